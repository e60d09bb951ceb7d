/*
 * A block type with no behaviour of its own; its constructor only fixes its name and settings.
 */
package com.dranonix.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockDungeon extends Block 
{

	public BlockDungeon()
	{
		super(Material.field_151576_e);
		this.func_149663_c("dungeon");
		this.func_149711_c(2f);
	}
	
}
