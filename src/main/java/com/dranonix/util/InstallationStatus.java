/*
 * Phases reported by the install thread, with NONE as the idle state.
 */
package com.dranonix.util;

public enum InstallationStatus
{
   DOWNLOADING, EXTRACTING, COPYING, DONE, FAILED, NONE
}
