// Stand-in for Minecraft 1.8's EntityLargeFireball: it moves once by its heading and keeps its power.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLargeFireball extends Entity
{
	public int field_92057_e = 1;

	public EntityLargeFireball(World world)
	{
		super(world);
	}

	public EntityLargeFireball(World world, double x, double y, double z, double accelerationX, double accelerationY, double accelerationZ)
	{
		super(world);
		func_70107_b(x, y, z);
		field_70159_w = accelerationX;
		field_70181_x = accelerationY;
		field_70179_y = accelerationZ;
	}

	@Override
	public String toString()
	{
		return super.toString() + " power " + field_92057_e;
	}
}
