/*
 * Client-side Forge event handlers that drive the shout effects from the state in ClientShoutData
 * and a few static fields here. Player ticks re-run the activation of a shout that was already
 * running once the data is synced, while living-update and render hooks apply the current shout to
 * entities. The overlay hook hides HUD elements while GuiShouts is open and draws the cooldown bar
 * and a timed caption. Key presses fire the selected shout or open GuiShouts. Logout deactivates
 * the shout and resets the shared state so the next session syncs again. guiToOpen, fovModifier,
 * textToRender and timeRemaining are public static hooks; these handlers only read them, apart
 * from clearing guiToOpen and counting timeRemaining down.
 */
package com.dranonix.event;

import com.dranonix.Dranonix;
import com.dranonix.data.ClientShoutData;
import com.dranonix.data.PlayerData;
import com.dranonix.gui.GuiShouts;
import com.dranonix.proxy.ClientProxy;
import com.dranonix.shout.Shout;
import com.dranonix.shout.ShoutIceForm;
import com.dranonix.shout.Shouts;
import com.dranonix.util.Reference;
import com.dranonix.util.ReflectionHelper;
import com.dranonix.util.SoundManager;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.opengl.GL11;

public class ClientEvents
{
	/**
	 * Makes the re-activation in playerTick happen once per session; onLogout clears it.
	 */
	private static boolean synchronizedCurrentShout = false;
	/**
	 * Screen to show in place of the next main menu; onGuiOpen sets it back to null when it is
	 * used.
	 */
	public static GuiScreen guiToOpen = null;
	// 1000 means no FOV override is active
	public static float fovModifier = 1000f;
	/**
	 * Caption drawn by the overlay handler while timeRemaining is not -1; timeRemaining counts
	 * down once per drawn frame, and the text fades over its last 10.
	 */
	public static String textToRender;
	public static int timeRemaining;

	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event)
	{
		if(event.side == Side.CLIENT)
		{
			// Nothing runs until the shout data has been synchronized
			if (!ClientShoutData.synced)
				return;

			// A shout still running when the data arrives (currentShout set, timeRemaining above
			// -1) is marked active and its activated hook is run again, so its client effects
			// resume.
			if (!synchronizedCurrentShout && ClientShoutData.currentShout != -1 && ClientShoutData.timeRemaining > -1)
			{
				ClientShoutData.active = true;
				Shouts.getShoutByIndex(ClientShoutData.currentShout).activated(event.player);
				synchronizedCurrentShout = true;
			}

			Dranonix.proxy.clientTick(event.player);
		}
	}

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent event)
	{
		// Only the main menu is replaced, and guiToOpen is cleared so the swap happens once; later
		// main menus open normally.
		if(event.gui instanceof GuiMainMenu && guiToOpen != null)
		{
			event.gui = guiToOpen;
			guiToOpen = null;
		}
	}

	@SubscribeEvent
	public void onLivingAttack(LivingAttackEvent event)
	{
		// Any attack on a frozen entity removes its freeze entry on the client, which also ends
		// the tint in onRenderLiving.
		if(ShoutIceForm.frozenData.containsKey(event.entityLiving))
			ShoutIceForm.frozenData.remove(event.entityLiving);
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		if(event.entityLiving.field_70170_p.field_72995_K && ClientShoutData.active)
		{
			// Per-entity client updates run only while a shout is set and its duration has not run
			// out; -1 marks none for both values.
			if(ClientShoutData.currentShout != -1 && ClientShoutData.timeRemaining != -1)
				Shouts.getShoutByIndex(ClientShoutData.currentShout).updateEntityClient(event.entityLiving);
		}
	}

	@SubscribeEvent
	public void onRenderLiving(RenderLivingEvent.Pre event)
	{
		if(ClientShoutData.active)
		{
			// Tints frozen entities light blue only while Ice Form is the active shout; the colour
			// is set before the entity renders.
			if(ClientShoutData.currentShout == Shouts.getIndexOfShout(Shouts.ICE_FORM))
			{
				if(ShoutIceForm.frozenData.containsKey(event.entity))
					GL11.glColor4f(0.39f, 0.84f, 1.0f, 1.0f);
			}
		}
	}

	@SubscribeEvent
	public void onLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		if(!event.player.field_70170_p.field_72995_K)
		{
			PlayerData.addPlayer(event.player);

			// When Dranonix.updateAvailable is set, the joining player gets a gold chat line that
			// opens updateURL on click.
			if(Dranonix.updateAvailable)
			{
				IChatComponent comp = new ChatComponentText(EnumChatFormatting.GOLD + "Click here to download a new version of Dragon Shouts Mod!");
				comp.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, Dranonix.updateURL));
				event.player.func_146105_b(comp);
			}
		}
	}

	@SubscribeEvent
	public void onLogout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		if(!event.player.field_70170_p.field_72995_K)
		{
			PlayerData.TOTAL_DATA.remove(event.player.func_110124_au().toString());
		}

		// Runs on either side. A shout still running is deactivated and the player's freeze entry
		// is dropped. All client shout state is then cleared so the next session syncs again and
		// playerTick can activate once more.
		if(ClientShoutData.currentShout != -1 && ClientShoutData.timeRemaining > -1)
			Shouts.getShoutByIndex(ClientShoutData.currentShout).deactivated(event.player);

		if(ShoutIceForm.frozenData.containsKey(event.player))
			ShoutIceForm.frozenData.remove(event.player);

		ClientShoutData.reset();
		synchronizedCurrentShout = false;
	}

	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent event)
	{
		if(GuiShouts.isOpen)
		{
			// While GuiShouts is open, these HUD elements are cancelled and the handler returns
			// before any bar or caption drawing.
			if(event.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH || event.type == RenderGameOverlayEvent.ElementType.ARMOR
					|| event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS || event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE
					|| event.type == RenderGameOverlayEvent.ElementType.FOOD || event.type == RenderGameOverlayEvent.ElementType.HEALTH
					|| event.type == RenderGameOverlayEvent.ElementType.HEALTHMOUNT || event.type == RenderGameOverlayEvent.ElementType.HELMET
					|| event.type == RenderGameOverlayEvent.ElementType.HOTBAR || event.type == RenderGameOverlayEvent.ElementType.PLAYER_LIST
					|| event.type == RenderGameOverlayEvent.ElementType.PORTAL || event.type == RenderGameOverlayEvent.ElementType.CHAT
					)
			{
				event.setCanceled(true);
				return;
			}
		}

		// The bar and caption are drawn only in the experience element's non-cancelable pass, not
		// in both passes.
		if(!event.isCancelable() && event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE)
		{
			// The cooldown bar shows only between shouts: a shout is set, its cooldown is counting
			// (above -1) and no duration is running.
			if(ClientShoutData.currentShout != -1 && ClientShoutData.cooldown > -1 && ClientShoutData.timeRemaining == -1)
			{
				int totalCooldown = Shouts.getShoutByIndex(ClientShoutData.currentShout).getCooldown();

				// Share of cooldown left, scaled to the 200-pixel bar. For example, 30 of 60 gives
				// 100. Below 10 the bar fades: 2 of 60 gives 6, so alpha 0.6.
				int fillWidth = (int) (((float) ClientShoutData.cooldown / totalCooldown) * 200);

				if(fillWidth < 10)
					GL11.glColor4f(1.0f, 1.0f, 1.0f, (float) fillWidth / 10);

				// Inverted so the fill grows as the cooldown runs down: 6 left becomes 194 pixels
				// of fill.
				fillWidth = 200 - fillWidth;

				GuiShouts.barFill.bind();
				Gui gui = new Gui();
				// Fill and outline share one origin, 100 left of centre and 20 down; the outline
				// is always the full 200 wide.
				gui.func_73729_b(event.resolution.func_78326_a() / 2 - 100, 20, 0, 0, fillWidth, 30);
				GuiShouts.barOutline.bind();
				gui.func_73729_b(event.resolution.func_78326_a() / 2 - 100, 20, 0, 0, 200, 30);
			}
			
			if(textToRender != null && timeRemaining != -1)
			{
				GL11.glPushMatrix();
				// Coordinates are doubled by the scale, so width/2 and height/4 land at the
				// horizontal centre and a quarter down. For example, a scaled width of 480 gives
				// 240/2 = 120, which is drawn at 240.
				GL11.glScaled(2, 2, 2);

				if(timeRemaining < 10)
					GL11.glColor4f(1.0f, 1.0f, 1.0f, timeRemaining / 10f);

				Gui gui = new Gui();
				ScaledResolution res = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
				int width = res.func_78326_a() / 2;
				int height = res.func_78328_b() / 2;
				gui.func_73732_a(Minecraft.func_71410_x().field_71466_p, textToRender, width / 2, height / 4, Color.WHITE.getRGB());
				// A starting value of N is drawn N+1 times before it reaches -1 and the caption
				// stops.
				timeRemaining--;
				
				GL11.glPopMatrix();
			}
		}
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event)
	{
		if(ClientProxy.keybindingShout.func_151470_d())
		{
			Shout shout = Shouts.getShoutByIndex(ClientShoutData.selectedShout);

			// Fires only if the cooldown allows, the selected index maps to a shout and its level
			// is above 0. Otherwise a click sound plays, unless a shout is still running.
			if (ClientShoutData.canUseNextShout() && shout != null && ClientShoutData.getShoutLevel(shout) > 0)
			{
				ClientShoutData.shout(shout, ClientShoutData.getShoutLevel(shout));
				SoundManager.playServerSound("dranonix:shout", Minecraft.func_71410_x().field_71439_g, 0.8f, 1.0f);
			}
			else if(ClientShoutData.timeRemaining == -1)
				SoundManager.playClientSound("dranonix:click", Minecraft.func_71410_x().field_71439_g, 1, 1);
		}

		if(ClientProxy.keybindingOpenGUI.func_151470_d())
		{
			// The blur shader is loaded through reflection before GuiShouts opens; the flag passed
			// tells the menu whether Slow Motion is the active shout.
			ReflectionHelper.executeMethod(Minecraft.func_71410_x().field_71460_t, Reference.METHOD_ENTITYRENDERER_LOADSHADER, new Class[]{ResourceLocation.class}, new ResourceLocation("shaders/post/blur.json"));
			Minecraft.func_71410_x().func_147108_a(new GuiShouts(ClientShoutData.currentShout == Shouts.getIndexOfShout(Shouts.SLOW_MOTION) && ClientShoutData.active));
		}
	}

	@SubscribeEvent
	public void onFOVCalc(FOVUpdateEvent event)
	{
		// 1000 is the no-override marker. Values up to 1.5 scale this update's FOV, e.g. 1.0 × 0.5
		// = 0.5; larger values are written into the fovSetting option through reflection instead.
		if(fovModifier != 1000f && fovModifier <= 1.5f)
		{
			event.newfov = event.fov * fovModifier;
		}
		else if(fovModifier != 1000f)
			ReflectionHelper.setField(Minecraft.func_71410_x().field_71474_y, "fovSetting", fovModifier);
	}
}
