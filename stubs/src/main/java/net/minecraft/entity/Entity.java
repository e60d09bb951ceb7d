// Stand-in for Minecraft 1.8's Entity: it moves by its motion once a tick, then the motion is spent.
package net.minecraft.entity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity
{
	private static int lastId;
	private int id = ++lastId;
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70122_E;
	public int field_71093_bK;
	/** Ticks left burning. */
	public int fire;
	protected UUID uuid = UUID.randomUUID();
	protected NBTTagCompound entityData = new NBTTagCompound();

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public int func_145782_y()
	{
		return id;
	}

	public void func_145769_d(int id)
	{
		this.id = id;
	}

	public UUID func_110124_au()
	{
		return uuid;
	}

	public NBTTagCompound getEntityData()
	{
		return entityData;
	}

	/** Sets the position; the entity stands on the ground where the block below is solid. */
	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		// Minecraft's setPosition leaves onGround alone and moves the bounding box instead.
		field_70122_E = field_70170_p.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c().func_149637_q();
	}

	public Vec3 func_174791_d()
	{
		return new Vec3(field_70165_t, field_70163_u, field_70161_v);
	}

	public Vec3 func_70040_Z()
	{
		double yaw = Math.toRadians(field_70177_z);
		double pitch = Math.toRadians(field_70125_A);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Minecraft first lowers the time by any fire protection on armour.
	 */
	public void func_70015_d(int seconds)
	{
		fire = Math.max(fire, seconds * 20);
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public void onUpdate()
	{
		// Minecraft's base onUpdate neither moves the entity by its motion nor zeroes it.
		func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		field_70159_w = field_70181_x = field_70179_y = 0;
		// Only counts down here; Minecraft also deals damage every 20 ticks.
		if (fire > 0)
			fire--;
	}

	/** Takes the position, rotation and fire of the same entity in the other world. */
	public void copyState(Entity from)
	{
		func_70107_b(from.field_70165_t, from.field_70163_u, from.field_70161_v);
		field_70177_z = from.field_70177_z;
		field_70125_A = from.field_70125_A;
		fire = from.fire;
	}

	@Override
	public String toString()
	{
		return String.format(Locale.ROOT, "%d %s at %.2f,%.2f,%.2f yaw %.1f pitch %.1f%s fire %d", id, getClass().getSimpleName(), field_70165_t, field_70163_u, field_70161_v,
				field_70177_z, field_70125_A, field_70122_E ? " on ground" : "", fire);
	}
}
