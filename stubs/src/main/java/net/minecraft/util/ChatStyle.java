// Stand-in for Minecraft 1.8's ChatStyle: holds a click event.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle
{
	private ClickEvent click;

	public ChatStyle func_150241_a(ClickEvent event)
	{
		click = event;
		return this;
	}

	@Override
	public String toString()
	{
		return click == null ? "" : " " + click;
	}
}
