// Stand-in for FML's TickEvent: the player tick, on the side of the player's world.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

public class TickEvent extends Event
{
	public final Side side;

	public TickEvent(Side side)
	{
		this.side = side;
	}

	public static class PlayerTickEvent extends TickEvent
	{
		public final EntityPlayer player;

		public PlayerTickEvent(EntityPlayer player)
		{
			super(player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER);
			this.player = player;
		}
	}
}
