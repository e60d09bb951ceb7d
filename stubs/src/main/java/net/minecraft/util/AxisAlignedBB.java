// Stand-in for Minecraft 1.8's AxisAlignedBB.
package net.minecraft.util;

public class AxisAlignedBB
{
	private final double[] min;
	private final double[] max;

	private AxisAlignedBB(double[] min, double[] max)
	{
		this.min = min;
		this.max = max;
	}

	public static AxisAlignedBB func_178781_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return new AxisAlignedBB(new double[] { Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2) }, new double[] { Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2) });
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return func_178781_a(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z);
	}

	/**
	 * Counts points on the faces as inside; Minecraft's isVecInside test is strict.
	 */
	public boolean contains(Vec3 point)
	{
		return point.field_72450_a >= min[0] && point.field_72450_a <= max[0] && point.field_72448_b >= min[1] && point.field_72448_b <= max[1]
				&& point.field_72449_c >= min[2] && point.field_72449_c <= max[2];
	}
}
