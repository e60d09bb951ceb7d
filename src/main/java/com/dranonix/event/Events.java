package com.dranonix.event;

import com.dranonix.Dranonix;
import com.dranonix.data.PlayerData;
import com.dranonix.shout.ServerShoutProcessor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Server-side counterparts of ClientEvents. Freeze state here lives in
 * ServerShoutProcessor.frozenData.
 */
public class Events
{
	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event)
	{
		if(event.side == Side.SERVER)
		{
			Dranonix.proxy.serverTick(event.player);
		}
	}

	@SubscribeEvent
	public void onLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		EntityPlayer player = event.player;

		if(!player.field_70170_p.field_72995_K)
		{
			PlayerData.addPlayer(event.player);
		}
	}

	@SubscribeEvent
	public void onAttack(LivingAttackEvent event)
	{
		// An attack on a frozen entity unfreezes it. Otherwise, an attack whose source entity is
		// frozen is cancelled, so frozen entities deal no damage.
		if(ServerShoutProcessor.frozenData.containsKey(event.entityLiving))
			ServerShoutProcessor.frozenData.remove(event.entityLiving);
		else if(event.source.func_76346_g() != null && ServerShoutProcessor.frozenData.containsKey(event.source.func_76346_g()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Player data is dropped on every logout, while login adds it only when field_72995_K is
		// false.
		PlayerData.TOTAL_DATA.remove(event.player.func_110124_au().toString());

		if(ServerShoutProcessor.frozenData.containsKey(event.player))
			ServerShoutProcessor.frozenData.remove(event.player);
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		if(ServerShoutProcessor.frozenData.containsKey(event.entityLiving))
		{
		}
	}
}
