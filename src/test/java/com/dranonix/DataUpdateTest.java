/*
 * Runs a server world, a server player and a client player inside this JVM, then sends each
 * message kind through the registered channels and reads what its handler changed. Each assertion
 * follows its send directly, so the handler has run before the send returns. The world and the
 * player are static and shared by all three tests, so the client data one test leaves is what the
 * next one starts from.
 */
package com.dranonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranonix.data.ClientShoutData;
import com.dranonix.data.PlayerData;
import com.dranonix.data.ShoutsData;
import com.dranonix.event.ClientEvents;
import com.dranonix.packets.ClientDataUpdate;
import com.dranonix.packets.ClientDataUpdateHandler;
import com.dranonix.packets.ServerDataUpdate;
import com.dranonix.packets.ServerDataUpdateHandler;
import com.dranonix.shout.ServerShoutProcessor;
import com.dranonix.shout.Shouts;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** Each type of message, from the server to the client and back, reaches its handler intact. */
public class DataUpdateTest
{
	private static World world;
	private static EntityPlayerMP player;

	@BeforeClass
	public static void startSinglePlayer() throws IOException
	{
		I18n.load(Dranonix.MODID);
		Shouts.init();
		Dranonix.SERVER_DATA_UPDATER.registerMessage(ServerDataUpdateHandler.class, ServerDataUpdate.class, 0, Side.SERVER);
		Dranonix.CLIENT_DATA_UPDATER.registerMessage(ClientDataUpdateHandler.class, ClientDataUpdate.class, 0, Side.CLIENT);
		world = new World(false, new HashMap<BlockPos, IBlockState>());
		new MinecraftServer(false, world);
		player = new EntityPlayerMP(world, "Player", new NBTTagCompound());
		player.func_70107_b(0, 64, 0);
		world.func_72838_d(player);
		// The client player gets a client-side world built over the same block map as the server
		// world.
		new Minecraft(new File("target")).field_71439_g = new EntityPlayerSP(new World(true, world.blocks), "Player");
		// PlayerData must hold this player before the server test reads its shout data.
		PlayerData.addPlayer(player);
	}

	@Test
	public void clientUpdatesReachTheClientsShoutData()
	{
		// Three ints carry the current shout, time remaining and cooldown; one int carries the
		// selected shout; two ints carry an index and its level.
		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(2, 40, 300), player);
		assertEquals(2, ClientShoutData.currentShout);
		assertEquals(40, ClientShoutData.timeRemaining);
		assertEquals(300, ClientShoutData.cooldown);

		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(3), player);
		assertEquals(3, ClientShoutData.selectedShout);

		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(4, 2), player);
		assertEquals(2, ClientShoutData.shoutLevels[4]);

		// Index 1 at level 3 with the flag set yields the shout name plus III as the text to
		// render, and marks the data synced.
		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(1, 3, true), player);
		assertEquals("\u00a79Fire Breath\u00a7c III", ClientEvents.textToRender);
		assertTrue(ClientShoutData.synced);
	}

	@Test(timeout = 10000)
	public void aClientTickBeforeTheSyncPassesAndTheSyncStillArrives()
	{
		// After the reset, the client ticks once before any sync; the timeout fails the test if
		// that tick or the later send hangs.
		ClientShoutData.reset();
		new ClientEvents().playerTick(new TickEvent.PlayerTickEvent(Minecraft.func_71410_x().field_71439_g));
		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(-1, -1, -1), player);
		assertTrue(ClientShoutData.synced);
	}

	@Test
	public void serverUpdatesReachThePlayersShoutData()
	{
		// The data object is fetched once, so every later send must change this same object for
		// the assertions to pass.
		ShoutsData data = PlayerData.get(player.func_110124_au().toString()).getActiveShoutData();
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(Shouts.WHIRLWIND_SPRINT));
		assertEquals(4, data.getSelectedShout());

		EntityLivingBase mob = new EntityLivingBase(world);
		mob.func_70107_b(3, 64, 0);
		world.func_72838_d(mob);
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(Shouts.ICE_FORM, 2));
		// Ice form at level 0 is refused and no shout runs.
		assertEquals(-1, data.getCurrentShout());
		data.setShoutLevel(2, 2);
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(Shouts.ICE_FORM, 2));
		assertEquals(2, data.getCurrentShout());
		assertEquals(300, data.getTimeRemaining());
		assertEquals(550, data.getCooldown());
		// The mob three blocks from the player is frozen for 120 ticks at level 2.
		assertEquals(120, ServerShoutProcessor.frozenData.get(mob).ticks);
		data.setTimeRemaining(10);
		// While 10 ticks of a shout remain, a new shout is ignored and the time stays at 10.
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(Shouts.ICE_FORM, 2));
		assertEquals(10, data.getTimeRemaining());

		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(mob));
		assertEquals("[slowness 5 ticks amplifier 100]", mob.effects.values().toString());
	}
}
