// Stand-in for Minecraft 1.8's Gui: prints each string and image that it draws.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

import standin.Game;

public class Gui
{
	public void func_73732_a(FontRenderer font, String text, int x, int y, int colour)
	{
		func_73731_b(font, text, x - font.width(text) / 2, y, colour);
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int colour)
	{
		Game.draw(String.format("text \"%s\" at %s #%06x", text, GL11.at(x, y), colour & 0xFFFFFF));
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
		Game.quad(x, y, x + width, y + height);
	}
}
