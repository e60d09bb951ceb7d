/*
 * Keeps one shout-data holder per player in a static map keyed by the player's UUID string, and
 * advances that player's shout timers on each onTick call. addPlayer must run before get, which
 * returns null for unknown keys. onTick counts down the active shout's time, then its cooldown,
 * then clears the shout, saving and syncing on every such tick.
 */
package com.dranonix.data;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Includes lots of data related to player.
 */
public final class PlayerData 
{
		
	public static final HashMap<String, PlayerData> TOTAL_DATA = new HashMap<String, PlayerData>();
	
	private EntityPlayer player;
	private ShoutsData data;
	
	public PlayerData(EntityPlayer player, ShoutsData data)
	{
		this.player = player;
		this.data = data;
	}
	
	public static final void addPlayer(EntityPlayer player)
	{
		// An already registered player keeps the existing entry, so repeated calls do not reset
		// its data.
		if (!TOTAL_DATA.containsKey(player.func_110124_au().toString()))
		{
			PlayerData container = new PlayerData(player, new ShoutsData(player));
			TOTAL_DATA.put(player.func_110124_au().toString(), container);
		}
	}
	
	public static final PlayerData get(String uuid)
	{
		return TOTAL_DATA.get(uuid);
	}
	
	public ShoutsData getActiveShoutData()
	{
		return this.data;
	}
	
	public void onTick()
	{
		if (data.getCurrentShout() != -1)
		{
			int timeRemaining;
			// cooldown starts at 0 so that a tick which only lowered timeRemaining never clears the
			// shout.
			int cooldown = 0;
			
			// Example with timeRemaining 0 and cooldown 1: successive ticks give -1, then cooldown
			// 0, then -1, and the tick after that reads both as -1 and clears the shout.
			if ((timeRemaining = data.getTimeRemaining()) > -1)
			{
				data.setTimeRemaining(timeRemaining-1);
			}
			else if ((cooldown = data.getCooldown()) > -1)
			{
				data.setCooldown(cooldown-1);
			}
			
			if (timeRemaining == -1 && cooldown == -1)
			{
				data.setCurrentShout(-1);
			}
			
			// While a shout is current, every tick saves and sends two packets plus one per shout
			// to the client.
			data.writeData();
			data.sync();
		}
	}
	
}
