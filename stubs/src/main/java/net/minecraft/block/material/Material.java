// Stand-in for Minecraft 1.8's Material.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151576_e = new Material(true);
	public static final Material AIR = new Material(false);
	public final boolean solid;

	/**
	 * Takes solidity directly; Minecraft's constructor takes a map colour.
	 */
	public Material(boolean solid)
	{
		this.solid = solid;
	}
}
