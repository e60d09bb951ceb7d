/*
 * ClientDataUpdate kinds. The ordinal is what gets sent, so the order must match on both sides.
 */
package com.dranonix.packets;

public enum ClientUpdateType {
	CURRENT_SHOUT, SELECTED_SHOUT, SHOUT_LEVELS, FOUND_SHOUT;
}
