/*
 * Lets the player pick the low or high quality level of shout resources, given the levels already
 * installed. An installed level is shown green, and clicking it starts initialization through
 * Shouts.initClient before the screen closes. A missing level is shown red, and clicking it opens
 * GuiDownload for that level. Done returns to the main menu without initializing.
 */
package com.dranonix.gui;

import com.dranonix.shout.Shouts;
import com.dranonix.util.InstallationType;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.client.config.GuiButtonExt;

public class GuiSelectQualityLevel extends GuiScreen
{
	private boolean show;
	private InstallationType[] installations;
	private String message;
	private boolean init;
	private boolean initTextShown;
	private InstallationType initType;

	public GuiSelectQualityLevel(InstallationType[] installations, String message)
	{
		this.installations = installations;
		this.message = message;
	}

	@Override
	public void func_73866_w_()
	{
		// && binds tighter than ||, so a level counts as installed if the array has one entry
		// equal to it, or two entries with either one equal. For example, {HIGH} makes low red and
		// high green; null or any other length makes both red.
		boolean lowGreen = installations != null && (installations.length == 1 && installations[0] == InstallationType.LOW || installations.length == 2 &&
				(installations[0] == InstallationType.LOW || installations[1] == InstallationType.LOW));
		boolean highGreen = installations != null && (installations.length == 1 && installations[0] == InstallationType.HIGH || installations.length == 2 &&
				(installations[0] == InstallationType.HIGH || installations[1] == InstallationType.HIGH));
		field_146292_n.add(new GuiButtonExt(0, field_146294_l / 2 - 125, field_146295_m / 2, 100, 20, (lowGreen ? EnumChatFormatting.GREEN : EnumChatFormatting.RED) + I18n.func_135052_a("gui.low")));
		field_146292_n.add(new GuiButtonExt(1, field_146294_l / 2 + 25, field_146295_m / 2, 100, 20, (highGreen ? EnumChatFormatting.GREEN : EnumChatFormatting.RED) + I18n.func_135052_a("gui.high")));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, field_146295_m - 50, I18n.func_135052_a("gui.done")));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		// init is set by a click on an installed level; until then the message key passed to the
		// constructor is shown.
		if(!init)
			this.func_73732_a(field_146289_q, I18n.func_135052_a(message), field_146294_l / 2, field_146295_m / 2 - 35, Color.WHITE.getRGB());
		else
		{
			this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.initializing"), field_146294_l / 2, field_146295_m / 2 - 35, Color.WHITE.getRGB());

			// Initialize one frame later so the "initializing" text gets drawn first
			if(initTextShown)
			{
				System.out.println(initType);
				Shouts.initClient(initType);
				// Passing null closes this screen once initialization returns.
				Minecraft.func_71410_x().func_147108_a(null);
			}
			else
				initTextShown = true;
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch (button.field_146127_k)
		{
			case 0:
				// Same installed test as the button colours. A red level goes to its download, and
				// a green one arms the two-frame initialization in the draw method.
				boolean lowAvailable = installations != null && (installations.length == 1 && installations[0] == InstallationType.LOW || installations.length == 2 &&
						(installations[0] == InstallationType.LOW || installations[1] == InstallationType.LOW));

				if (!lowAvailable)
					this.field_146297_k.func_147108_a(new GuiDownload(InstallationType.LOW));
				else
				{
					init = true;
					initType = InstallationType.LOW;
				}
				break;
			case 1:
				boolean highAvailable = installations != null && (installations.length == 1 && installations[0] == InstallationType.HIGH || installations.length == 2 &&
						(installations[0] == InstallationType.HIGH || installations[1] == InstallationType.HIGH));

				if(!highAvailable)
					this.field_146297_k.func_147108_a(new GuiDownload(InstallationType.HIGH));
				else
				{
					init = true;
					initType = InstallationType.HIGH;
				}
				break;
			case 2:
				// Done opens a new main menu without initializing anything.
				Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
				break;
		}
	}
}
