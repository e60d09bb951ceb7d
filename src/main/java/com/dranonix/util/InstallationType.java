/*
 * The two data qualities; their names are the lines stored in the marker file.
 */
package com.dranonix.util;

public enum InstallationType
{
   LOW, HIGH
}
