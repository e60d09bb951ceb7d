// Stand-in for Minecraft 1.8's EntityRenderer: keeps the post-processing shader that is loaded.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class EntityRenderer
{
	public String shader;

	private void func_175069_a(ResourceLocation location)
	{
		shader = location.toString();
	}

	public void func_175071_c()
	{
		shader = null;
	}
}
