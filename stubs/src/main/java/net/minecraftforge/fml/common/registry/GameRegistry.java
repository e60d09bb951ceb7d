// Stand-in for FML's GameRegistry: blocks (each with its item), items and world generators, by name.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry
{
	public static final Map<String, Block> BLOCKS = new LinkedHashMap<String, Block>();
	public static final Map<String, Item> ITEMS = new LinkedHashMap<String, Item>();
	public static final Map<IWorldGenerator, Integer> GENERATORS = new LinkedHashMap<IWorldGenerator, Integer>();

	public static Block registerBlock(Block block, String name)
	{
		block.registryName = name;
		BLOCKS.put(name, block);
		// A plain Item is made for the block here, where FML registers an ItemBlock.
		Item item = new Item();
		item.unlocalizedName = block.unlocalizedName;
		Item.BLOCK_ITEMS.put(block, item);
		registerItem(item, name);
		return block;
	}

	public static Item registerItem(Item item, String name)
	{
		item.registryName = name;
		ITEMS.put(name, item);
		return item;
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int weight)
	{
		GENERATORS.put(generator, weight);
	}
}
