/*
 * A main-menu subclass that draws as its parent does on each draw call, then at once hands the
 * stored screen to func_147108_a on the Minecraft instance.
 */
package com.dranonix.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;

public class GuiStartup extends GuiMainMenu {
	private GuiScreen gui;
	
	public GuiStartup(GuiScreen gui) {
		super();
		this.gui = gui;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		Minecraft.func_71410_x().func_147108_a(gui);
	}
}
