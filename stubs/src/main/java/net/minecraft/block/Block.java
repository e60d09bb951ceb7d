// Stand-in for Minecraft 1.8's Block.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Block
{
	public final Material material;
	public String registryName;
	public String unlocalizedName = "tile.null";
	public float hardness;
	public float resistance;
	public float light;
	public CreativeTabs tab;
	private final IBlockState state = () -> this;

	public Block(Material material)
	{
		this.material = material;
	}

	public Block func_149663_c(String name)
	{
		unlocalizedName = "tile." + name;
		return this;
	}

	/**
	 * Only sets hardness; Minecraft also raises resistance to at least five times the hardness.
	 */
	public Block func_149711_c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	/**
	 * Stores the value as given; Minecraft multiplies it by three.
	 */
	public Block func_149752_b(float resistance)
	{
		this.resistance = resistance;
		return this;
	}

	public Block func_149715_a(float light)
	{
		this.light = light;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public IBlockState func_176223_P()
	{
		return state;
	}

	public boolean func_149637_q()
	{
		return material.solid;
	}

	public Item func_180660_a(IBlockState state, Random random, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
}
