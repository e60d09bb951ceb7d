// Stand-in for Minecraft 1.8's PotionEffect.
package net.minecraft.potion;

public class PotionEffect
{
	public final int id;
	public int duration;
	public final int amplifier;

	/**
	 * Ambient and particle flags ignored, unlike Minecraft.
	 */
	public PotionEffect(int id, int duration, int amplifier, boolean ambient, boolean showParticles)
	{
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString()
	{
		return Potion.BY_ID[id].name + " " + duration + " ticks amplifier " + amplifier;
	}
}
