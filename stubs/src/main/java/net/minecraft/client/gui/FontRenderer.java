// Stand-in for Minecraft 1.8's FontRenderer: every glyph is 6 pixels wide, and lines wrap between words.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public int field_78288_b = 9;
	private int textColor;

	private void resetStyles()
	{
		textColor = 0xFFFFFF;
	}

	public int width(String text)
	{
		return text.replaceAll("\u00a7.", "").length() * 6;
	}

	public List<String> func_78271_c(String text, int wrapWidth)
	{
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n"))
		{
			String line = "";
			for (String word : paragraph.split(" "))
			{
				// A word wider than wrapWidth stays whole here; Minecraft splits it.
				if (!line.isEmpty() && width(line + " " + word) > wrapWidth)
				{
					lines.add(line);
					line = word;
				}
				else
					line = line.isEmpty() ? word : line + " " + word;
			}
			lines.add(line);
		}
		return lines;
	}
}
