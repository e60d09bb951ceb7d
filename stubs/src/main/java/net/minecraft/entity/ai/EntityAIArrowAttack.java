// Stand-in for Minecraft 1.8's EntityAIArrowAttack: its private attack time.
package net.minecraft.entity.ai;

public class EntityAIArrowAttack
{
	private int field_75325_h = 60;

	@Override
	public String toString()
	{
		return "attack time " + field_75325_h;
	}
}
