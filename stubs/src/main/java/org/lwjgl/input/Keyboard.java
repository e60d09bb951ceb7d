// Stand-in for LWJGL 2's Keyboard: answers for the keys that the user holds.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_Y = 21;
	public static final int KEY_G = 34;
	public static final int KEY_LSHIFT = 42;
	public static final Set<Integer> HELD = new HashSet<Integer>();

	public static boolean isKeyDown(int key)
	{
		return HELD.contains(key);
	}
}
