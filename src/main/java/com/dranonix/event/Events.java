/*
 * Server-side handlers for player data and for the freeze effect held in
 * ServerShoutProcessor.frozenData. Login adds and logout removes the player's PlayerData entry,
 * and each player tick goes to the proxy's serverTick. Living updates pin each frozen entity in
 * place until its tick count is spent, and attacks either thaw the target or are cancelled when
 * they come from a frozen entity.
 */
package com.dranonix.event;

import com.dranonix.Dranonix;
import com.dranonix.data.PlayerData;
import com.dranonix.shout.FrozenData;
import com.dranonix.shout.ServerShoutProcessor;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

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
		// Hitting a frozen entity thaws it at once. Otherwise, an attack whose source resolves to
		// a frozen entity is cancelled.
		if(ServerShoutProcessor.frozenData.containsKey(event.entityLiving))
			ServerShoutProcessor.frozenData.remove(event.entityLiving);
		else if(event.source.func_76346_g() != null && ServerShoutProcessor.frozenData.containsKey(event.source.func_76346_g()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		// Runs without a side check, dropping the player's data entry and any freeze entry.
		PlayerData.TOTAL_DATA.remove(event.player.func_110124_au().toString());

		if(ServerShoutProcessor.frozenData.containsKey(event.player))
			ServerShoutProcessor.frozenData.remove(event.player);
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		// A frozen entity is put back where it froze, without motion, until its ticks run out.
		// ServerShoutProcessor.processEntity drops the entry at 0.
		if(ServerShoutProcessor.frozenData.containsKey(event.entityLiving))
		{
			FrozenData data = ServerShoutProcessor.frozenData.get(event.entityLiving);
			if(data.ticks > 0)
			{
				EntityLivingBase entity = event.entityLiving;
				entity.func_70107_b(data.position.field_72450_a, data.position.field_72448_b, data.position.field_72449_c);
				entity.field_70177_z = data.yaw;
				entity.field_70125_A = data.pitch;
				entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0;
				// One tick is spent per update: an entry with 40 ticks holds the entity for 40
				// updates.
				data.ticks--;
			}
		}
	}
}
