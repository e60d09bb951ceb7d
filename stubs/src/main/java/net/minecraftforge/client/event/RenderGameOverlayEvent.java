// Stand-in for Forge's RenderGameOverlayEvent: a cancelable Pre and a plain Post for each HUD element.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
	public enum ElementType
	{
		/**
		 * Lacks Forge's ALL, AIR, TEXT and other types.
		 */
		BOSSHEALTH, HELMET, PORTAL, CROSSHAIRS, HOTBAR, HEALTH, ARMOR, FOOD, HEALTHMOUNT, EXPERIENCE, PLAYER_LIST, CHAT
	}

	public final ScaledResolution resolution;
	public final ElementType type;

	/**
	 * No partialTicks, unlike Forge's event.
	 */
	public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type)
	{
		this.resolution = resolution;
		this.type = type;
	}

	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(ScaledResolution resolution, ElementType type)
		{
			super(resolution, type);
		}

		@Override
		public boolean isCancelable()
		{
			return true;
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(ScaledResolution resolution, ElementType type)
		{
			super(resolution, type);
		}
	}
}
