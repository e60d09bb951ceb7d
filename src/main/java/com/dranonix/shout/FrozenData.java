/*
 * Holds a frozen entity's position, facing and remaining freeze ticks.
 */
package com.dranonix.shout;

import net.minecraft.util.Vec3;

public class FrozenData
{
	public Vec3 position;
	public float yaw;
	public float pitch;
	public int ticks;
}
