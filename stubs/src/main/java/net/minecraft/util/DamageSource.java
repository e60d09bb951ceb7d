// Stand-in for Minecraft 1.8's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
	public final String type;
	private final Entity entity;

	public DamageSource(String type, Entity entity)
	{
		this.type = type;
		this.entity = entity;
	}

	public static DamageSource func_76365_a(EntityPlayer player)
	{
		return new DamageSource("player", player);
	}

	public Entity func_76346_g()
	{
		return entity;
	}
}
