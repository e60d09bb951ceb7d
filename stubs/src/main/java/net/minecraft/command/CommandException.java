// Stand-in for Minecraft 1.8's CommandException.
package net.minecraft.command;

public class CommandException extends Exception
{
	public CommandException(String message, Object... parameters)
	{
		super(String.format(message, parameters));
	}
}
