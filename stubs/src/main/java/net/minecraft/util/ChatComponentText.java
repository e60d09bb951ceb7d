// Stand-in for Minecraft 1.8's ChatComponentText.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent
{
	private final String text;
	private final ChatStyle style = new ChatStyle();

	public ChatComponentText(String text)
	{
		this.text = text;
	}

	@Override
	public ChatStyle func_150256_b()
	{
		return style;
	}

	/**
	 * Minecraft prints a TextComponent{…} form, not plain text.
	 */
	@Override
	public String toString()
	{
		return text + style;
	}
}
