/*
 * Client-side setup for the mod, run through registerClientStuff: it binds item models, puts the
 * mod's items and blocks on one creative tab, and registers two key bindings, both event handlers
 * and the client-bound packet. It then picks a texture installation. Each branch that needs the
 * player to choose sets ClientEvents.guiToOpen and returns early. Otherwise Shouts.initClient
 * runs, given the lone installation when there is exactly one. A failed initialization also ends
 * in a startup screen, which shows the failure text in place of a translation key.
 */
package com.dranonix.proxy;

import com.dranonix.Dranonix;
import com.dranonix.event.ClientEvents;
import com.dranonix.event.Events;
import com.dranonix.gui.GuiDownload;
import com.dranonix.gui.GuiSelectQualityLevel;
import com.dranonix.gui.GuiStartup;
import com.dranonix.packets.ClientDataUpdate;
import com.dranonix.packets.ClientDataUpdateHandler;
import com.dranonix.shout.Shouts;
import com.dranonix.util.InstallationHelper;
import com.dranonix.util.InstallationType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends ServerProxy
{
	/**
	 * Created in registerClientStuff, so both stay null until it has run.
	 */
	public static KeyBinding keybindingShout;
	public static KeyBinding keybindingOpenGUI;

	public ClientProxy()
	{
	}
	
	/**
	 * Creative tab whose icon is the unlocker item; the unlocker and both dungeon blocks are put
	 * on it in registerClientStuff.
	 */
	public static CreativeTabs tab = new CreativeTabs("dragonshoutsmod")
	{
		@Override
		public Item func_78016_d()
		{
			return Dranonix.UNLOCKER;
		}
	};
	
	@Override
	public void registerClientStuff()
	{
		// Models are bound for metadata 0 only. The names must match the "dranonix" model
		// resources, or these items render without a model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(
				Item.func_150898_a(Dranonix.DUNGEON_BLOCK), 0, new ModelResourceLocation("dranonix:dungeon_block", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(
				Item.func_150898_a(Dranonix.DUNGEON_HIEROGLYPHICS), 0, new ModelResourceLocation("dranonix:dungeon_block_hieroglyphics", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(
				Dranonix.UNLOCKER, 0, new ModelResourceLocation("dranonix:unlocker", "inventory"));

		Dranonix.UNLOCKER.func_77637_a(tab);
		Dranonix.DUNGEON_BLOCK.func_149647_a(tab);
		Dranonix.DUNGEON_HIEROGLYPHICS.func_149647_a(tab);
		
		// Default keys are Y to shout and G for the menu, both listed under one category in the
		// controls screen.
		keybindingShout = new KeyBinding("Shout", Keyboard.KEY_Y, "Dragon Shouts Mod");
		ClientRegistry.registerKeyBinding(keybindingShout);
		keybindingOpenGUI = new KeyBinding("Shouts Menu", Keyboard.KEY_G, "Dragon Shouts Mod");
		ClientRegistry.registerKeyBinding(keybindingOpenGUI);
		
		// Each handler instance is registered on both the Forge and FML buses, so its event
		// methods are reached whichever bus fires them.
		Object sideHandler = new Events();
		MinecraftForge.EVENT_BUS.register(sideHandler);
		FMLCommonHandler.instance().bus().register(sideHandler);

		sideHandler = new ClientEvents();
		MinecraftForge.EVENT_BUS.register(sideHandler);
		FMLCommonHandler.instance().bus().register(sideHandler);
		
		// Discriminator 0 is used for this message, handled on the client side.
		Dranonix.CLIENT_DATA_UPDATER.registerMessage(ClientDataUpdateHandler.class, ClientDataUpdate.class, 0, Side.CLIENT);
		
		InstallationType[] installations = InstallationHelper.getInstallations();
		InstallationType targetInstallation = null;
		
		// With no installation data at all, directories are created and the download screen comes
		// first, before any shift check.
		if (installations == null)
		{
			InstallationHelper.createDirectoryStuff();
			ClientEvents.guiToOpen = new GuiStartup(new GuiDownload(null));
			return;
		}
		else if (installations.length == 2 || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))
		{
			ClientEvents.guiToOpen = new GuiStartup(new GuiSelectQualityLevel(installations, "gui.selectQualityLevel"));
			return;
		}
		else if (installations.length == 1)
		{
			targetInstallation = installations[0];
		}
		else if (installations.length == 0)
		{
			ClientEvents.guiToOpen = new GuiStartup(new GuiSelectQualityLevel(installations, "gui.selectQualityLevel"));
			return;
		}

		if (!Shouts.initClient(targetInstallation))
		{
			ClientEvents.guiToOpen = new GuiStartup(new GuiSelectQualityLevel(new InstallationType[] {}, "Initialization failed."));
		}
	}
}
