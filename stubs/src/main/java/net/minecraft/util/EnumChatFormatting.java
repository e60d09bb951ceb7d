// Stand-in for Minecraft 1.8's EnumChatFormatting: the codes that the mod uses.
package net.minecraft.util;

public enum EnumChatFormatting
{
	BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), GOLD('6'), BOLD('l');

	private final char code;

	EnumChatFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
