package com.dranonix.packets;

/**
 * The types of packets sent to the server.
 */
public enum ServerUpdateType {
	NEW_SHOUT, CHANGE_ACTIVE_SHOUT, PROCESS_ENTITY;
}
