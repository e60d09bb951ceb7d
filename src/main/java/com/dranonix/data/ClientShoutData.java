package com.dranonix.data;

import com.dranonix.Dranonix;
import com.dranonix.packets.ServerDataUpdate;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import scala.util.Random;

/**
 * Stores client shout data.
 */
public final class ClientShoutData 
{
	
	/**
	 * No instance.
	 */
	private ClientShoutData()
	{}
	
	//Fields//
	public static int selectedShout;
	/**
	 * This is an index into Shouts, and -1 means no shout.
	 */
	public static int currentShout;
	
	/**
	 * The number of ticks remaining until the current shout stops.
	 */
	public static int timeRemaining;
	
	/**
	 * Number of ticks before next shout.
	 */
	public static int cooldown;
	
	public static boolean active;
	public static boolean synced;
	
	/**
	 * In form: {level1,level2,...}
	 * Levels: 0-3
	 */
	public static int[] shoutLevels = new int[Shouts.getShoutCount()];
	
	/**
	 * Converts the current shout's index to the actual Shout object.
	 */
	public static final Shout getCurrentShout()
	{
		return Shouts.getShoutByIndex(currentShout);
	}
	
	/**
	 * Returns true if the cooldown has run out.
	 */
	public static final boolean canUseNextShout()
	{
		// The counters stop at -1, so -1 means no cooldown is pending.
		return cooldown == -1;
	}
	
	public static final void shout(Shout shout, int level)
	{
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(shout, level));
		
		shout.activated(Minecraft.func_71410_x().field_71439_g);
		// A constant shout leaves active false.
		active = !shout.isConstant();
	}
	
	public static final void reset()
	{
		currentShout = -1;
		timeRemaining = -1;
		selectedShout = -1;
		cooldown = -1;
		
		active = false;
		synced = false;
		shoutLevels = new int[Shouts.getShoutCount()];
	}
	
	/**
	 * Lists all shouts known by the client player.
	 * The slow motion shout is only listed on an integrated server.
	 */
	public static final ArrayList<Shout> getKnownShouts()
	{
		ArrayList<Shout> shoutList = new ArrayList<Shout>();
		// With no server in this game the client plays on a remote one.
		boolean isIntegratedServer = MinecraftServer.func_71276_C() != null && !MinecraftServer.func_71276_C().func_71262_S();
		for (int i = 0; i < Shouts.getShoutCount(); i++)
		{
			Shout shout = Shouts.getShoutByIndex(i);
			// A shout is listed only when its level is above zero.
			if ((shout != Shouts.SLOW_MOTION || isIntegratedServer) && shoutLevels[i] > 0)
			{
				shoutList.add(shout);
			}
		}
		return shoutList;
	}
	
	/**
	 * Gets the current level of specified shout.
	 * @param shout
	 */
	public static final int getShoutLevel(Shout shout)
	{
		int index = Shouts.getIndexOfShout(shout);
		// The value is clamped to 0..3, so a bad stored level can never exceed the maximum. For
		// example, 5 becomes 3 and -1 becomes 0.
		return Math.max(0,Math.min(shoutLevels[index],3));
	}
	
	/**
	 * Returns in the format:
	 * {shout index,shout level}
	 */
	public static final int[] getRandomShoutWithNewLevel()
	{
		ArrayList<Integer> shouts = new ArrayList<Integer>();
		ArrayList<Integer> levels = new ArrayList<Integer>();
		
		for (Shout s : Shouts.listShouts())
		{
			int level;
			// Level 3 is the maximum, so those shouts are never picked.
			if ((level = getShoutLevel(s)) != 3)
			{
				shouts.add(Shouts.getIndexOfShout(s));
				levels.add(level);
			}
		}
		
		// If every shout is at level 3 the list is empty and nextInt(0) throws. The level returned
		// here is the current one, not the next one.
		int random = new Random().nextInt(shouts.size());
		return new int[] { shouts.get(random),levels.get(random) };
	}
	
}
