// Stand-in for Minecraft 1.8's client player: plays a sound to the user.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import standin.Game;

public class EntityPlayerSP extends EntityPlayer
{
	public EntityPlayerSP(World world, String name)
	{
		super(world, name);
	}

	public void func_85030_a(String sound, float volume, float pitch)
	{
		Game.sound(sound, volume, pitch);
	}
}
