/*
 * A block that, when a player activates it, raises one randomly chosen shout of that player that
 * is below level 3 by one level. It then swaps itself for Dranonix.DUNGEON_BLOCK and tells that
 * player's client the new level. This only runs when the world flag checked below is false. The
 * player's data is looked up by UUID string, so PlayerData.addPlayer must have registered the
 * player beforehand.
 */
package com.dranonix.block;

import com.dranonix.Dranonix;
import com.dranonix.data.PlayerData;
import com.dranonix.data.ShoutsData;
import com.dranonix.packets.ClientDataUpdate;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockDungeonHieroglyphics extends Block
{
	
	public BlockDungeonHieroglyphics()
	{
		super(Material.field_151576_e);
		this.func_149663_c("dungeon_hieroglyphics");
		this.func_149752_b(20f);
		this.func_149752_b(Float.MAX_VALUE);
		this.func_149711_c(Float.MAX_VALUE);
		this.func_149715_a(5f);
	}
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return null;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		if (!worldIn.field_72995_K)
		{
			try
			{
				// For a player missing from PlayerData, get returns null and this line throws; the
				// outer catch turns that into a warning.
				ShoutsData data = PlayerData.get(playerIn.func_110124_au().toString()).getActiveShoutData();
				
				try
				{
					// The pair is {index, next level}, e.g. a shout at index 2 with level 1 gives
					// {2, 2}. When every shout is already at level 3 the pick throws, the empty
					// inner catch swallows it, and the block is left in place.
					int[] newShout = data.getRandomShoutWithNewLevel();
					data.setShoutLevel(newShout[0], newShout[1]);
					// The swap comes after the level has been stored, so a failed pick never uses
					// up the block.
					worldIn.func_175656_a(pos, Dranonix.DUNGEON_BLOCK.func_176223_P());
					
					Dranonix.CLIENT_DATA_UPDATER.sendTo(new ClientDataUpdate(newShout[0], newShout[1], true), (EntityPlayerMP) playerIn);
				}
				catch (Exception ex)
				{
				}
			}
			catch (Exception e)
			{
				Dranonix.LOGGER.warn("Unregistered player data.");
			}
		}
		// Returns true on every path, including when nothing was upgraded.
		return true;
	}
	
}
