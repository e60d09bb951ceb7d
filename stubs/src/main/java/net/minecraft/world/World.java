// Stand-in for Minecraft 1.8's World: flat (stone up to y 62, grass at 63, air above), placed blocks kept by position.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;

public class World
{
	public final boolean field_72995_K;
	/** Shared by the server world and the client world of one game. */
	public final Map<BlockPos, IBlockState> blocks;
	public final List<Entity> entities = new ArrayList<Entity>();
	public final Map<EnumParticleTypes, Integer> particles = new EnumMap<EnumParticleTypes, Integer>(EnumParticleTypes.class);

	public World(boolean remote, Map<BlockPos, IBlockState> blocks)
	{
		field_72995_K = remote;
		this.blocks = blocks;
	}

	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return (pos.y < 63 ? Blocks.STONE : pos.y == 63 ? Blocks.GRASS : Blocks.field_150350_a).func_176223_P();
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		blocks.put(pos, state);
		return true;
	}

	public boolean func_72838_d(Entity entity)
	{
		// Posts no EntityJoinWorldEvent and never refuses the entity, unlike Forge's world.
		entities.add(entity);
		return true;
	}

	public Entity func_73045_a(int id)
	{
		for (Entity entity : entities)
			if (entity.func_145782_y() == id)
				return entity;
		return null;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box)
	{
		List<Entity> found = new ArrayList<Entity>();
		// Tests one point per entity, where Minecraft intersects each entity's bounding box with
		// the box.
		for (Entity entity : entities)
			if (entity != except && box.contains(entity.func_174791_d()))
				found.add(entity);
		return found;
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters)
	{
		Integer count = particles.get(type);
		particles.put(type, count == null ? 1 : count + 1);
	}
}
