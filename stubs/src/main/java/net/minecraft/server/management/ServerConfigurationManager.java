// Stand-in for Minecraft 1.8's ServerConfigurationManager: sends a sound to the players near a point.
package net.minecraft.server.management;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.server.MinecraftServer;
import standin.Game;

public class ServerConfigurationManager
{
	private final MinecraftServer server;

	public ServerConfigurationManager(MinecraftServer server)
	{
		this.server = server;
	}

	/** Players of a dedicated server have no client here, so only an integrated server's player hears it. */
	public void func_148541_a(double x, double y, double z, double distance, int dimension, S29PacketSoundEffect packet)
	{
		for (Entity player : server.world.entities)
			if (player instanceof EntityPlayerMP && player.field_71093_bK == dimension && !server.func_71262_S()
					&& Math.pow(player.field_70165_t - x, 2) + Math.pow(player.field_70163_u - y, 2) + Math.pow(player.field_70161_v - z, 2) <= distance * distance)
				Game.sound(packet.sound, packet.volume, packet.pitch);
	}
}
