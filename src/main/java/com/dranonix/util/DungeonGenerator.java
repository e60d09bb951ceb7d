package com.dranonix.util;

import com.dranonix.Dranonix;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Builds one small dungeon room underground in about one chunk of ten: floor, walls and ceiling of
 * dungeon blocks, hollow inside, with a hieroglyphics block set in the middle of its north wall.
 */
public class DungeonGenerator implements IWorldGenerator
{
	private static final int WIDTH = 7;
	private static final int HEIGHT = 5;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		if (random.nextInt(10) != 0)
			return;

		int x = chunkX * 16 + random.nextInt(16 - WIDTH);
		int y = 10 + random.nextInt(40);
		int z = chunkZ * 16 + random.nextInt(16 - WIDTH);

		for (int dx = 0; dx < WIDTH; dx++)
		{
			for (int dy = 0; dy < HEIGHT; dy++)
			{
				for (int dz = 0; dz < WIDTH; dz++)
				{
					boolean shell = dx == 0 || dy == 0 || dz == 0 || dx == WIDTH - 1 || dy == HEIGHT - 1 || dz == WIDTH - 1;
					world.func_175656_a(new BlockPos(x + dx, y + dy, z + dz), (shell ? Dranonix.DUNGEON_BLOCK : Blocks.field_150350_a).func_176223_P());
				}
			}
		}
		world.func_175656_a(new BlockPos(x + WIDTH / 2, y + HEIGHT / 2, z), Dranonix.DUNGEON_HIEROGLYPHICS.func_176223_P());
	}
}
