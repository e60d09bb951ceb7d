// Stand-in for Minecraft 1.8's main menu: the launcher's `play` line stands for its buttons.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen
{
}
