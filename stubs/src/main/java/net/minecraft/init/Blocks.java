// Stand-in for Minecraft 1.8's Blocks: the ones that the mod and the flat world use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks
{
	public static final Block field_150350_a = block("air", Material.AIR);
	public static final Block field_150480_ab = block("fire", Material.AIR);
	public static final Block STONE = block("stone", Material.field_151576_e);
	public static final Block GRASS = block("grass", Material.field_151576_e);

	private static Block block(String name, Material material)
	{
		Block block = new Block(material).func_149663_c(name);
		block.registryName = name;
		return block;
	}
}
