// Stand-in for Forge's RenderLivingEvent.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event
{
	public final EntityLivingBase entity;

	/**
	 * Carries no renderer or coordinates, unlike Forge's.
	 */
	public RenderLivingEvent(EntityLivingBase entity)
	{
		this.entity = entity;
	}

	public static class Pre extends RenderLivingEvent
	{
		public Pre(EntityLivingBase entity)
		{
			super(entity);
		}

		@Override
		public boolean isCancelable()
		{
			return true;
		}
	}
}
