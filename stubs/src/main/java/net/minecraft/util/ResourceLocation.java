// Stand-in for Minecraft 1.8's ResourceLocation.
package net.minecraft.util;

public class ResourceLocation
{
	public final String domain;
	public final String path;

	public ResourceLocation(String location)
	{
		int colon = location.indexOf(':');
		// Unlike Minecraft, keeps the case.
		domain = colon < 0 ? "minecraft" : location.substring(0, colon);
		path = location.substring(colon + 1);
	}

	@Override
	public String toString()
	{
		return domain + ":" + path;
	}
}
