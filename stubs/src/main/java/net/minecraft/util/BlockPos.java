// Stand-in for Minecraft 1.8's BlockPos.
package net.minecraft.util;

public class BlockPos
{
	public final int x;
	public final int y;
	public final int z;

	public BlockPos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z)
	{
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof BlockPos && ((BlockPos) other).x == x && ((BlockPos) other).y == y && ((BlockPos) other).z == z;
	}

	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + z;
	}

	/**
	 * Minecraft prints BlockPos{x=…, y=…, z=…}, but this stub prints x,y,z.
	 */
	@Override
	public String toString()
	{
		return x + "," + y + "," + z;
	}
}
