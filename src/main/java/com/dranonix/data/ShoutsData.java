/*
 * Holds one player's server-side shout state and keeps it in the player's entity data under its
 * own sub-compound. The constructor sets every value to its default of -1 or zero levels, overlays
 * whatever is saved, and sends it all to the client. The level and selection setters save and sync
 * at once. The current-shout, time and cooldown setters only change fields, so callers such as
 * PlayerData.onTick must call writeData and sync afterwards. It also picks a random shout below
 * level 3 for an upgrade.
 */
package com.dranonix.data;

import com.dranonix.Dranonix;
import com.dranonix.packets.ClientDataUpdate;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

import scala.util.Random;

/**
 * Server-side shout data of a player.
 * This class cannot be extended.
 */
public final class ShoutsData 
{
	
	/**
	 * These key strings must stay unchanged, or values saved earlier will no longer be read back.
	 */
	private static final String TAG_SHOUTS_DATA = "shoutsdata";
	private static final String KEY_SELECTED_SHOUT = "selectedshout";
	private static final String KEY_CURRENT_SHOUT = "currentshout";
	private static final String KEY_TIME_REMAINING = "timeRemaining";
	private static final String KEY_COOLDOWN = "cooldown";
	private static final String KEY_SHOUT_LEVELS = "shoutlevels";

	/**
	 * May be null, in which case readData and writeData do nothing; sync casts it to
	 * EntityPlayerMP.
	 */
	private final EntityPlayer player;
	private int selectedShout;
	/**
	 * For currentShout and selectedShout, -1 means no shout; for timeRemaining and cooldown, -1
	 * means finished, since PlayerData.onTick only counts down values above -1.
	 */
	private int currentShout;
	private int timeRemaining;
	private int cooldown;
	
	/**
	 * In form: {level1,level2,...}
	 * Levels: 0-3
	 */
	private int[] shoutLevels;
	
	public ShoutsData(EntityPlayer player)
	{
		this.player = player;
		
		//Resetting values
		selectedShout = -1;
		// Defaults are set before readData so that any key absent from the saved data keeps its -1
		// or zero value.
		currentShout = -1;
		timeRemaining = -1;
		cooldown = -1;
		shoutLevels = new int[Shouts.getShoutCount()];
		
		readData();
		// Constructing an instance sends packets right away, so a non-null player must be an
		// EntityPlayerMP or the cast in sync throws.
		sync();
	}
	
	/**
	 * Sends data to client.
	 */
	public void sync()
	{
		// One sync sends two packets plus one per listed shout.
		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(currentShout,timeRemaining,cooldown), (EntityPlayerMP) player);
		Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(selectedShout), (EntityPlayerMP) player);
		
		//index corresponds to shout index.
		int counter = 0;
		for (Shout shout : Shouts.listShouts())
		{
			// The counter pairs the n-th listed shout with shoutLevels[n], which relies on
			// listShouts returning shouts in index order. An array shorter than the list would
			// throw here, which readData's padding prevents.
			Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(Shouts.getIndexOfShout(shout),shoutLevels[counter++]), (EntityPlayerMP) player);
		}
	}
	
	public void readData()
	{
		if (player != null)
		{
			NBTTagCompound generalData = player.getEntityData();
			NBTTagCompound data = generalData.func_74775_l(TAG_SHOUTS_DATA);
			
			// Each saved value replaces its default only when its key is present.
			if (data.func_74764_b(KEY_SELECTED_SHOUT))
			{
				selectedShout = data.func_74762_e(KEY_SELECTED_SHOUT);
			}
			if (data.func_74764_b(KEY_CURRENT_SHOUT))
			{
				currentShout = data.func_74762_e(KEY_CURRENT_SHOUT);
			}
			if (data.func_74764_b(KEY_TIME_REMAINING))
			{
				timeRemaining = data.func_74762_e(KEY_TIME_REMAINING);
			}
			if (data.func_74764_b(KEY_COOLDOWN))
			{
				cooldown = data.func_74762_e(KEY_COOLDOWN);
			}
			if (data.func_74764_b(KEY_SHOUT_LEVELS))
			{
				// Takes the saved array as is, so its length follows the saved data, not the
				// current shout count.
				shoutLevels = data.func_74759_k(KEY_SHOUT_LEVELS);
			}
			// Pads a short saved array with zeros, e.g. {2, 1} with four shouts becomes {2, 1, 0,
			// 0}. A longer array is kept unchanged.
			if (shoutLevels.length < Shouts.getShoutCount())
			{
				int[] newShoutLevels = new int[Shouts.getShoutCount()];
				
				for (int i = 0; i < newShoutLevels.length; i++)
				{
					if (i < shoutLevels.length)
					{
						newShoutLevels[i] = shoutLevels[i];
					}
					else
					{
						newShoutLevels[i] = 0;
					}
				}
				
				shoutLevels = newShoutLevels;
			}
		}
	}
	
	public void writeData()
	{
		if (player != null)
		{
			NBTTagCompound generalData = player.getEntityData();
			
			//Reuses the existing compound so other stored values are kept
			NBTTagCompound data = generalData.func_74775_l(TAG_SHOUTS_DATA);
			if (!generalData.func_74764_b(TAG_SHOUTS_DATA))
			{
				generalData.func_74782_a(TAG_SHOUTS_DATA, data);
			}
			
			// All five values are written on every call, overwriting earlier ones.
			data.func_74768_a(KEY_SELECTED_SHOUT, selectedShout);
			data.func_74768_a(KEY_CURRENT_SHOUT, currentShout);
			data.func_74768_a(KEY_TIME_REMAINING, timeRemaining);
			data.func_74768_a(KEY_COOLDOWN, cooldown);
			data.func_74783_a(KEY_SHOUT_LEVELS, shoutLevels);
		}
	}
	
	public EntityPlayer getPlayer()
	{
		return this.player;
	}
	
	public int getSelectedShout()
	{
		return this.selectedShout;
	}
	
	public int getTimeRemaining()
	{
		return this.timeRemaining;
	}
	
	public int getCooldown()
	{
		return this.cooldown;
	}
	
	public int getCurrentShout()
	{
		return this.currentShout;
	}
	
	public int[] getShoutLevels()
	{
		// Returns the live array, so changes made through it are neither saved nor synced.
		return this.shoutLevels;
	}
	
	/**
	 * Also saves and syncs data.
	 * @param shout
	 * @param level
	 */
	public void setShoutLevel(int shout, int level)
	{
		// There is no range check: an index outside the array throws, and the level is stored
		// without clamping.
		this.shoutLevels[shout] = level;
		this.writeData();
		this.sync();
	}
	
	public void setShoutLevels(int[] shoutLevels)
	{
		// Keeps the caller's array itself; its length should match the shout count, or sync can
		// run past its end.
		this.shoutLevels = shoutLevels;
		this.writeData();
		this.sync();
	}
	
	public void setCooldown(int cooldown)
	{
		// Only sets the field, with no save or sync.
		this.cooldown = cooldown;
	}
	
	/**
	 * In case you want to reset it, pass in negative number.
	 * @param selectedShout
	 */
	public void setSelectedShout(int selectedShout)
	{
		this.selectedShout = selectedShout;
		this.writeData();
		this.sync();
	}
	
	public void setCurrentShout(int currentShout)
	{
		this.currentShout = currentShout;
	}
	
	public void setTimeRemaining(int timeRemaining)
	{
		this.timeRemaining = timeRemaining;
	}
	
	/**
	 * Returns in the format:
	 * {shout index,shout level}
	 */
	public final int[] getRandomShoutWithNewLevel()
	{
		ArrayList<Integer> shouts = new ArrayList<Integer>();
		ArrayList<Integer> levels = new ArrayList<Integer>();
		
		for (Shout s : Shouts.listShouts())
		{
			int index = Shouts.getIndexOfShout(s);
			int level;
			// Only shouts below level 3 are candidates, each paired with its level plus one. E.g.
			// levels {3, 0, 2} give candidates index 1 with level 1 and index 2 with level 3.
			if ((level = shoutLevels[index]) != 3)
			{
				shouts.add(index);
				levels.add(level + 1);
			}
		}
		
		// Each candidate is equally likely. With no candidates the list is empty and nextInt(0)
		// throws, which BlockDungeonHieroglyphics catches.
		int random = new Random().nextInt(shouts.size());
		return new int[] { shouts.get(random),levels.get(random) };
	}
	
}
