// Stand-in for Minecraft 1.8's Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item
{
	public static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();
	public String registryName;
	public String unlocalizedName = "item.null";
	public int maxStackSize = 64;
	public CreativeTabs tab;

	public static Item func_150898_a(Block block)
	{
		return BLOCK_ITEMS.get(block);
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = "item." + name;
		return this;
	}

	public Item func_77625_d(int size)
	{
		maxStackSize = size;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.tab = tab;
		return this;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public boolean func_77636_d(ItemStack stack)
	{
		// Always false in this stub; Minecraft's glints when the stack is enchanted.
		return false;
	}
}
