/*
 * Checks how ShoutsData reads, pads and writes a player's shout state under the shoutsdata entity
 * tag, how PlayerData.onTick counts a shout's duration and cooldown down, and how ClientShoutData
 * lists known shouts. Each test builds its own player over an empty world.
 */
package com.dranonix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dranonix.data.ClientShoutData;
import com.dranonix.data.PlayerData;
import com.dranonix.data.ShoutsData;
import com.dranonix.shout.Shouts;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShoutsDataTest
{
	@BeforeClass
	public static void registerShouts()
	{
		Shouts.init();
	}

	/**
	 * Tests read this same compound afterwards to see what ShoutsData wrote into it.
	 */
	private static EntityPlayerMP player(NBTTagCompound entityData)
	{
		return new EntityPlayerMP(new World(false, new HashMap<BlockPos, IBlockState>()), "Player", entityData);
	}

	@Test
	public void readsPadsAndWritesBackTheEntityData()
	{
		NBTTagCompound saved = new NBTTagCompound();
		saved.func_74768_a("selectedshout", 2);
		saved.func_74768_a("currentshout", 1);
		saved.func_74768_a("timeRemaining", 5);
		saved.func_74768_a("cooldown", 7);
		saved.func_74783_a("shoutlevels", new int[] { 1, 2, 3 });
		NBTTagCompound entityData = new NBTTagCompound();
		entityData.func_74782_a("shoutsdata", saved);

		ShoutsData data = new ShoutsData(player(entityData));
		assertEquals(2, data.getSelectedShout());
		assertEquals(1, data.getCurrentShout());
		assertEquals(5, data.getTimeRemaining());
		assertEquals(7, data.getCooldown());
		// Three saved levels come back as five, padded with zeros.
		assertArrayEquals(new int[] { 1, 2, 3, 0, 0 }, data.getShoutLevels());

		data.setShoutLevel(4, 2);
		// The setter writes through at once: index 4 becomes 2 in the stored array.
		assertArrayEquals(new int[] { 1, 2, 3, 0, 2 }, entityData.func_74775_l("shoutsdata").func_74759_k("shoutlevels"));
	}

	@Test
	public void newDataIsWrittenUnderItsOwnTag()
	{
		NBTTagCompound entityData = new NBTTagCompound();
		new ShoutsData(player(entityData)).setSelectedShout(3);
		// Fields never set default to -1, and the levels to five zeros.
		assertEquals("{shoutsdata:{cooldown:-1,currentshout:-1,selectedshout:3,shoutlevels:[0, 0, 0, 0, 0],timeRemaining:-1}}", entityData.toString());
	}

	@Test
	public void onTickRunsTheDurationThenTheCooldownThenClearsTheShout()
	{
		EntityPlayerMP player = player(new NBTTagCompound());
		ShoutsData data = new ShoutsData(player);
		PlayerData playerData = new PlayerData(player, data);
		data.setCurrentShout(0);
		data.setTimeRemaining(2);
		data.setCooldown(1);
		// Each pair is timeRemaining, cooldown after one tick: time falls 1, 0, -1 first, then
		// cooldown 0, -1, while the current shout stays 0.
		int[][] expected = { { 1, 1 }, { 0, 1 }, { -1, 1 }, { -1, 0 }, { -1, -1 } };
		for (int[] step : expected)
		{
			playerData.onTick();
			assertArrayEquals(step, new int[] { data.getTimeRemaining(), data.getCooldown() });
			assertEquals(0, data.getCurrentShout());
		}
		// Only the sixth tick, with both counters at -1, clears the shout, and the cleared value
		// reaches the NBT too.
		playerData.onTick();
		assertEquals(-1, data.getCurrentShout());
		assertEquals(-1, player.getEntityData().func_74775_l("shoutsdata").func_74762_e("currentshout"));
	}

	@Test
	public void aClientWithNoServerOfItsOwnListsItsKnownShoutsButSlowTime()
	{
		// The field is static, so this value persists into later tests; indexes 0 and 2 are
		// non-zero, yet only ICE_FORM is expected.
		ClientShoutData.shoutLevels = new int[] { 1, 0, 2, 0, 0 };
		assertEquals(Arrays.asList(Shouts.ICE_FORM), ClientShoutData.getKnownShouts());
	}
}
