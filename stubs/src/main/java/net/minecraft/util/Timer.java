// Stand-in for Minecraft 1.8's Timer: its speed is kept and shown.
package net.minecraft.util;

public class Timer
{
	public float field_74278_d = 1.0F;
}
