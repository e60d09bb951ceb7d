// Stand-in for FML's GuiButtonExt.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

/**
 * Draws as a plain GuiButton here, unlike FML's, which overrides drawing.
 */
public class GuiButtonExt extends GuiButton
{
	public GuiButtonExt(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
	}
}
