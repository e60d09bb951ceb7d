// Stand-in for Minecraft 1.8's GuiScreen: a screen with buttons that the launcher draws, clicks and types into.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import standin.Game;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	public FontRenderer field_146289_q;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (GuiButton button : field_146292_n)
			Game.draw(button.toString());
	}

	/**
	 * Draws nothing in this stub; Minecraft draws the default background here.
	 */
	public void func_146276_q_()
	{
	}

	public void func_146281_b()
	{
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (mouseButton == 0)
			for (GuiButton button : field_146292_n)
				if (button.contains(mouseX, mouseY))
				{
					func_146284_a(button);
					return;
				}
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Escape only closes the screen here; Minecraft also returns focus to the game.
		if (keyCode == Keyboard.KEY_ESCAPE)
			field_146297_k.func_147108_a(null);
	}

	/** The launcher's way in: a left click, or a key when key is 0 or more. */
	public void input(int mouseX, int mouseY, int key) throws IOException
	{
		if (key < 0)
			func_73864_a(mouseX, mouseY, 0);
		else
			func_73869_a('\0', key);
	}
}
