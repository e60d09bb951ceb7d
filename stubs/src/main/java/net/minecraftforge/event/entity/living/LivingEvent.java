// Stand-in for Forge's LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event
{
	public final EntityLivingBase entityLiving;

	public LivingEvent(EntityLivingBase entity)
	{
		entityLiving = entity;
	}

	public static class LivingUpdateEvent extends LivingEvent
	{
		/**
		 * Not cancelable here, unlike Forge's.
		 */
		public LivingUpdateEvent(EntityLivingBase entity)
		{
			super(entity);
		}
	}
}
