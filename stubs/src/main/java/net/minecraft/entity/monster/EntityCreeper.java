// Stand-in for Minecraft 1.8's EntityCreeper: its private ignition time and fuse.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityCreeper extends EntityLivingBase
{
	private int field_70833_d;
	private int field_82225_f = 30;

	public EntityCreeper(World world)
	{
		super(world);
	}

	@Override
	public String toString()
	{
		return super.toString() + " ignited " + field_70833_d + " fuse " + field_82225_f;
	}
}
