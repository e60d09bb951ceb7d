// Stand-in for Minecraft 1.8's client: the window, the player, the open screen and the parts that draw.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Timer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import standin.Game;

public class Minecraft
{
	/** Whether the game runs on a Mac. */
	public static boolean field_142025_a;
	private static Minecraft instance;
	public final File field_71412_D;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final EntityRenderer field_71460_t = new EntityRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final Gui field_71456_v = new Gui();
	public EntityPlayerSP field_71439_g;
	public World world;
	public GuiScreen currentScreen;
	private final Timer field_71428_T = new Timer();
	private final RenderItem renderItem = new RenderItem();

	public Minecraft(File dataDirectory)
	{
		field_71412_D = dataDirectory;
		instance = this;
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public RenderItem func_175599_af()
	{
		return renderItem;
	}

	/** Runs the task on the game thread: the stand-in hands messages over on that thread, so at once. */
	public void func_152344_a(Runnable task)
	{
		task.run();
	}

	public Timer timer()
	{
		return field_71428_T;
	}

	/** Closes the open screen and opens this one, or the main menu outside a world. */
	public void func_147108_a(GuiScreen screen)
	{
		if (currentScreen != null)
			currentScreen.func_146281_b();
		GuiOpenEvent event = new GuiOpenEvent(screen == null && world == null ? new GuiMainMenu() : screen);
		MinecraftForge.EVENT_BUS.post(event);
		currentScreen = event.gui;
		if (currentScreen != null)
		{
			Game.print("[gui]", "screen " + currentScreen.getClass().getSimpleName());
			ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
			currentScreen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}
}
