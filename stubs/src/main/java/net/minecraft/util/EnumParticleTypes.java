// Stand-in for Minecraft 1.8's EnumParticleTypes: the ones that the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes
{
	FLAME, SMOKE_NORMAL
}
