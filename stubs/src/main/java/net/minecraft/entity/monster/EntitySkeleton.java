// Stand-in for Minecraft 1.8's EntitySkeleton: its private arrow attack.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityLivingBase
{
	private EntityAIArrowAttack field_85037_d = new EntityAIArrowAttack();

	public EntitySkeleton(World world)
	{
		super(world);
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + field_85037_d;
	}
}
