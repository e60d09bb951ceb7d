// Stand-in for Minecraft 1.8's ClickEvent.
package net.minecraft.event;

public class ClickEvent
{
	public enum Action
	{
		/**
		 * Minecraft's enum has more actions.
		 */
		OPEN_URL
	}

	private final Action action;
	private final String value;

	public ClickEvent(Action action, String value)
	{
		this.action = action;
		this.value = value;
	}

	@Override
	public String toString()
	{
		return "[click: " + action + " " + value + "]";
	}
}
