// Stand-in for Minecraft 1.8's IChunkProvider: handed to world generators, which do not call it.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
}
