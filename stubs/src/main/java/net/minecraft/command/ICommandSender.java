// Stand-in for Minecraft 1.8's ICommandSender.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender
{
	void func_145747_a(IChatComponent component);
}
