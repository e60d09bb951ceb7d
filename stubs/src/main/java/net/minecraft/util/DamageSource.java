// Stand-in for Minecraft 1.8's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
	private final Entity entity;

	/**
	 * Minecraft's takes a type name instead.
	 */
	public DamageSource(Entity entity)
	{
		this.entity = entity;
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new DamageSource(player);
	}

	public Entity func_76346_g()
	{
		return entity;
	}
}
