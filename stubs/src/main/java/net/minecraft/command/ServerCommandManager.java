// Stand-in for Minecraft 1.8's ServerCommandManager: registers commands and runs a typed one.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.util.ChatComponentText;

public class ServerCommandManager
{
	public final Map<String, CommandBase> commands = new TreeMap<String, CommandBase>();

	public void func_71560_a(CommandBase command)
	{
		commands.put(command.func_71517_b(), command);
	}

	public void func_71556_a(ICommandSender sender, String line)
	{
		// Keeps any leading slash in the name; Minecraft strips it first.
		String[] words = line.trim().split(" +");
		CommandBase command = commands.get(words[0]);
		try
		{
			if (command == null || !command.func_71519_b(sender))
				throw new CommandException("Unknown command: %s", words[0]);
			command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
		}
		catch (CommandException e)
		{
			sender.func_145747_a(new ChatComponentText(e.getMessage()));
		}
	}
}
