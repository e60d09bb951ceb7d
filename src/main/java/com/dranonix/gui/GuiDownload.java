/*
 * Progress screen for installing one resource quality level; the title shows the mod's name when
 * the type is null. The first frame resets and starts InstallationHelper, and each later frame
 * polls its status to show failure or the stages reached, with the download percentage from
 * DownloadHelper. On DONE the type is recorded as installed and the only button reads done.
 * Pressing it in any state returns to GuiSelectQualityLevel with a fresh installation list.
 */
package com.dranonix.gui;

import com.dranonix.util.DownloadHelper;
import com.dranonix.util.InstallationHelper;
import com.dranonix.util.InstallationStatus;
import com.dranonix.util.InstallationType;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class GuiDownload extends GuiScreen
{
	private InstallationType typeToInstall;
	private boolean shouldInstall;
	private boolean done;

	public GuiDownload(InstallationType typeToInstall)
	{
		this.typeToInstall = typeToInstall;
		this.shouldInstall = true;
	}

	@Override
	public void func_73866_w_()
	{
		// The single button has id 0 and sits centred 80% down the screen; the draw method later
		// relabels it done.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, (int) (field_146295_m * 0.8), I18n.func_135052_a("gui.cancel")));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		// The install starts on the first frame and runs only once. shouldInstall stops it from
		// restarting on later frames. The status of an earlier install is cleared first, so that
		// it is not shown as this one's.
		if(shouldInstall)
		{
			InstallationHelper.reset();
			InstallationHelper.install(typeToInstall);
			shouldInstall = false;
		}

		// The title names the type through the key resolution.<type>.name; for example, HIGH gives
		// resolution.high.name.
		this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.installing") + " " + (typeToInstall == null ? "Dragon Shouts Mod" : I18n.func_135052_a("resolution." + typeToInstall.toString().toLowerCase() + ".name")), field_146294_l / 2, field_146295_m / 5, 0x2EF0F0);

		int currentPosition = field_146295_m / 3;
		InstallationStatus status = InstallationHelper.getStatus();

		if(status == InstallationStatus.FAILED)
			this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.installationFailed"), field_146294_l / 2, currentPosition, Color.RED.getRGB());
		else if(status == InstallationStatus.NONE)
		{

		}
		else
		{
			int color = Color.WHITE.getRGB();

			// Stage lines stack by status ordinal, so a later stage keeps the earlier lines on
			// screen, each 10 pixels below the last.
			if(status.ordinal() >= 0)
			{
				// Progress is divided by 1000 into a whole percent, so 45000 shows 45%; -1 is
				// shown as 100%.
				this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.downloadingResources") + " - " + (DownloadHelper.getCurrentProgress() == -1 ? "100%" : DownloadHelper.getCurrentProgress() / 1000 + "%"), field_146294_l / 2, currentPosition, color);
				currentPosition += 10;
			}

			if(status.ordinal() >= 1)
			{
				this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.extractingResources"), field_146294_l / 2, currentPosition, color);
				currentPosition += 10;
			}

			if(status.ordinal() >= 2)
			{
				this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.copyingResources"), field_146294_l / 2, currentPosition, color);
				currentPosition += 10;
			}

			// Once the files are extracted and copied, the type is recorded as installed and the
			// cancel button becomes done.
			if(status == InstallationStatus.DONE)
			{
				if(typeToInstall != null)
					InstallationHelper.setInstalled(typeToInstall);

				done = true;
				field_146292_n.get(0).field_146126_j = I18n.func_135052_a("gui.done");
				this.func_73732_a(field_146289_q, I18n.func_135052_a("gui.yeahDone"), field_146294_l / 2, currentPosition, color);
				currentPosition += 10;
			}
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// Any button leads back to the selection screen. Reading the installations again there
		// colours a level green once it is installed.
		this.field_146297_k.func_147108_a(new GuiSelectQualityLevel(InstallationHelper.getInstallations(), "gui.selectQualityLevel"));
	}
}
