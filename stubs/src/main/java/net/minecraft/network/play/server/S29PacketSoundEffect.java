// Stand-in for Minecraft 1.8's sound packet.
package net.minecraft.network.play.server;

public class S29PacketSoundEffect
{
	public final String sound;
	public final float volume;
	public final float pitch;

	/**
	 * Drops the position, unlike Minecraft.
	 */
	public S29PacketSoundEffect(String sound, double x, double y, double z, float volume, float pitch)
	{
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
	}
}
