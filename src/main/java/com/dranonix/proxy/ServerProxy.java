/*
 * Base proxy holding the server-side behaviour; the client proxy extends it and overrides
 * registerClientStuff.
 */
package com.dranonix.proxy;

import com.dranonix.data.PlayerData;
import com.dranonix.event.Events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class ServerProxy
{
	public void registerClientStuff()
	{
	}

	public final void registerServerStuff()
	{
		Events sideHandler = new Events();
		MinecraftForge.EVENT_BUS.register(sideHandler);
		FMLCommonHandler.instance().bus().register(sideHandler);
	}

	public void serverTick(EntityPlayer player)
	{
		// Players are keyed by UUID string; a player with no data yet is added instead of ticked
		// on that call.
		PlayerData data = PlayerData.get(player.func_110124_au().toString());

		if (data != null)
			data.onTick();
		else
			PlayerData.addPlayer(player);
	}
	
	public void clientTick(EntityPlayer player)
	{
	}
}
