// Stand-in for Minecraft 1.8's GlStateManager: hands the matrix and colour to GL11; the rest draws nothing.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager
{
	public static void func_179094_E()
	{
		GL11.glPushMatrix();
	}

	public static void func_179121_F()
	{
		GL11.glPopMatrix();
	}

	public static void func_179131_c(float red, float green, float blue, float alpha)
	{
		GL11.glColor4f(red, green, blue, alpha);
	}

	public static void func_179097_i()
	{
	}

	public static void func_179126_j()
	{
	}

	public static void func_179132_a(boolean mask)
	{
	}

	public static void func_179120_a(int sourceColour, int destColour, int sourceAlpha, int destAlpha)
	{
	}

	public static void func_179118_c()
	{
	}

	public static void func_179141_d()
	{
	}
}
