// Stand-in for Minecraft 1.8's GuiButton.
package net.minecraft.client.gui;

public class GuiButton extends Gui
{
	public int field_146127_k;
	public String field_146126_j;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		field_146127_k = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		field_146126_j = text;
	}

	/**
	 * Checks bounds only; Minecraft's mousePressed also needs the button enabled and visible.
	 */
	boolean contains(int mouseX, int mouseY)
	{
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	@Override
	public String toString()
	{
		return "button " + field_146127_k + " at " + x + "," + y + " " + width + "x" + height + " \"" + field_146126_j + "\"";
	}
}
