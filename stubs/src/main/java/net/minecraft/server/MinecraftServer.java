// Stand-in for Minecraft 1.8's server, integrated or dedicated: one world, its commands and its players; the console is a command sender.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import standin.Game;

public class MinecraftServer implements ICommandSender
{
	private static MinecraftServer running;
	public final World world;
	private final boolean dedicated;
	private final ServerCommandManager commands = new ServerCommandManager();
	private final ServerConfigurationManager players = new ServerConfigurationManager(this);

	public MinecraftServer(boolean dedicated, World world)
	{
		this.dedicated = dedicated;
		this.world = world;
		running = this;
	}

	public static MinecraftServer func_71276_C()
	{
		return running;
	}

	public static void stop()
	{
		running = null;
	}

	/** Runs the task on the game thread: the stand-in hands messages over on that thread, so at once. */
	public void func_152344_a(Runnable task)
	{
		task.run();
	}

	public boolean func_71262_S()
	{
		return dedicated;
	}

	public ServerCommandManager func_71187_D()
	{
		return commands;
	}

	public ServerConfigurationManager func_71203_ab()
	{
		return players;
	}

	@Override
	public void func_145747_a(IChatComponent component)
	{
		Game.print("[log]", component.toString());
	}
}
