// Stand-in for Minecraft 1.8's CommandBase.
package net.minecraft.command;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ChatComponentText;

public abstract class CommandBase
{
	public abstract String func_71517_b();

	public abstract String func_71518_a(ICommandSender sender);

	public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

	public int func_82362_a()
	{
		return 4;
	}

	/**
	 * Always allows here; Minecraft checks the sender's permission level.
	 */
	public boolean func_71519_b(ICommandSender sender)
	{
		return true;
	}

	/** Sends the translated message to the sender. */
	public static void func_152373_a(ICommandSender sender, CommandBase command, String key, Object... parameters)
	{
		sender.func_145747_a(new ChatComponentText(I18n.func_135052_a(key, parameters)));
	}
}
