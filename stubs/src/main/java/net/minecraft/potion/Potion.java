// Stand-in for Minecraft 1.8's Potion: the one that the mod gives.
package net.minecraft.potion;

public class Potion
{
	public static final Potion[] BY_ID = new Potion[32];
	public static final Potion field_76421_d = new Potion(2, "slowness");
	public final int field_76415_H;
	public final String name;

	private Potion(int id, String name)
	{
		field_76415_H = id;
		this.name = name;
		BY_ID[id] = this;
	}
}
