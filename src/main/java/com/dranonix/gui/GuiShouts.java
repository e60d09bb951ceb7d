/*
 * Draws a menu of the shouts the client knows, taken from ClientShoutData when the screen is
 * built, and sends the player's pick to the server. Each draw call sets the static isOpen flag,
 * paints the background and lists the shout names, recording the row under the mouse in
 * currentShout. For that shout it then shows the upper-cased name, the wrapped description, the
 * words of force, the glyph textures and a looping animation, and an arrow marks the selected
 * shout. A left click on a row sends a ServerDataUpdate that selects or clears that shout. The
 * static textures come from init, which has to run before the screen is first drawn.
 */
package com.dranonix.gui;

import com.dranonix.Dranonix;
import com.dranonix.data.ClientShoutData;
import com.dranonix.packets.ServerDataUpdate;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;
import com.dranonix.util.ExternalTexture;
import com.dranonix.util.OS;
import com.dranonix.util.ReflectionHelper;
import com.dranonix.util.SoundManager;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.resources.I18n;

import org.lwjgl.opengl.GL11;

 /**
 * Client-only shout menu. Renders the known shouts, the words of force and
 * the description of the hovered shout.
 */
public class GuiShouts extends GuiScreen {
	/**
	 * Vertical distance between list rows. Only the top 10 pixels of each row react to the mouse,
	 * so the last 5 are a dead gap.
	 */
	private static final int GAP_SIZE = 15;
	private static ExternalTexture background;
	private static ExternalTexture arrow;
	public static ExternalTexture barFill;
	public static ExternalTexture barOutline;
	/**
	 * Animation clock: it grows by the shout's animation speed on each draw, and counter / 5 picks
	 * the frame.
	 */
	private int counter = 0;
	/**
	 * Index of the hovered shout as given by Shouts.getIndexOfShout, or -1 before any row has been
	 * hovered. It is not reset when the mouse leaves, so the last hovered shout stays shown.
	 */
	private int currentShout = -1;
	private boolean desaturation;
	private final ArrayList<Shout> availableShouts;
	
	/**
	 * Whether the shout menu is currently being drawn.
	 */
	public static boolean isOpen = false;
	
	public GuiShouts (boolean doDesaturation) {
		super();
		// Decides whether leaving the screen calls SLOW_MOTION.activated(null).
		this.desaturation = doDesaturation;
		availableShouts = ClientShoutData.getKnownShouts();
	}
	
	@Override
	public void func_146281_b() {
		field_146297_k.field_71460_t.func_175071_c();
		if (desaturation) {
			// Only when the screen was built with doDesaturation; isOpen is cleared in either
			// case.
			Shouts.SLOW_MOTION.activated(null);
		}
		isOpen = false;
	}
	
	/**
	 * Loads the four textures from files in the mod directory. background and arrow stay null
	 * until this runs, so it must come before the first draw.
	 */
	public static final void init() {
		File dir = OS.getModDirectory();
		background = new ExternalTexture(dir.getAbsolutePath() + "/gui_shouts.png");
		arrow = new ExternalTexture(dir.getAbsolutePath() + "/arrow.png");
		barFill = new ExternalTexture(dir.getAbsolutePath() + "/shout_bar_fill.png");
		barOutline = new ExternalTexture(dir.getAbsolutePath() + "/shout_bar_outline.png");
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		isOpen = true;
		// The id of the texture bound before the background quad is saved and bound again
		// afterwards, so the drawing that follows starts from the same binding.
		int id = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		GlStateManager.func_179094_E();
		drawFullScreenQuad(background);
		GlStateManager.func_179121_F();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
		// Top of the list, centring the rows a little below mid-screen. For height 240 and 4
		// shouts it is 120 + 10 - 60 / 2 = 100, giving rows at 100, 115, 130 and 145.
		int startPosition = field_146295_m / 2 + 10 - (GAP_SIZE * availableShouts.size()) / 2;
		
		int pos = 0;
		int selectedShoutPos = -1;
		for (Shout shout : availableShouts) {
			// The hit box lies between width/2+80 and width/2+150, just right of where the names
			// start at width/2+75. Vertically it covers 10 pixels from the row's top.
			if (mouseX > field_146294_l / 2 + 80 && mouseX < field_146294_l / 2 + 150 && mouseY >= startPosition + pos * GAP_SIZE && mouseY < startPosition + pos * GAP_SIZE + 10) {
				currentShout = Shouts.getIndexOfShout(shout);
			}
			if (Shouts.getIndexOfShout(shout) == ClientShoutData.selectedShout) {
				// Offset from the middle of the screen, used to shift the full-screen arrow quad.
				// With the numbers above and the second row selected it is 100 - 120 + 15 - 2 =
				// -7.
				selectedShoutPos = startPosition - field_146295_m / 2 + pos * GAP_SIZE - 2;
			}
			if (currentShout != -1 && Shouts.getIndexOfShout(shout) == currentShout) {
				// The hovered shout is drawn white and the rest grey. Both branches use pos++
				// after reading pos, so each shout takes the next row.
				this.func_73731_b(field_146289_q, I18n.func_135052_a("shout." + shout.getName() + ".name"), field_146294_l / 2 + 75, startPosition + pos++ * GAP_SIZE, Color.WHITE.getRGB());
			} else {
				this.func_73731_b(field_146289_q, I18n.func_135052_a("shout." + shout.getName() + ".name"), field_146294_l / 2 + 75, startPosition + pos++ * GAP_SIZE, Color.GRAY.getRGB());
			}
		}
		
		if (currentShout != -1) {
			float scale = 1.3F;
			GL11.glPushMatrix();
			GL11.glScalef(scale, scale, 1.0F);
			// The coordinates are divided by the scale so that, after glScalef, the name lands at
			// (width/4+32, height/2+6) in unscaled pixels.
			this.func_73732_a(this.field_146289_q, I18n.func_135052_a(I18n.func_135052_a("shout." + Shouts.getShoutByIndex(currentShout).getName() + ".name")).toUpperCase(), (int) ((field_146294_l / 4 + 32) / scale), (int) ((field_146295_m / 2 + 6) / scale), Color.WHITE.getRGB());
			GL11.glPopMatrix();
		}
		
		if (currentShout != -1) {
			//Renders the force words of the shout
			Shout shout = Shouts.getShoutByIndex(currentShout);
			// level is how many words of force the player has; the words past it are drawn in dark
			// grey.
			int level = ClientShoutData.getShoutLevel(shout);
			String description = I18n.func_135052_a(shout.getDescriptionKey());
			this.drawSplitString(field_146289_q, description, field_146294_l / 3 - 5, field_146295_m / 2 + 60, 140, Color.WHITE.getRGB());
	
			int cLevel = 0;
			for (String s : shout.getWordsOfForce()) {
				// cLevel is incremented before the test, so with level 1 the first word is white
				// and the rest are grey. Words sit 55 pixels apart.
				boolean renderInGrey = ++cLevel > level;
				this.func_73732_a(field_146289_q, shout.getWordsOfForce()[cLevel - 1], field_146294_l / 5 + ((cLevel - 1) * 55), field_146295_m / 2 + 42, renderInGrey ? Color.DARK_GRAY.getRGB() : Color.white.getRGB());
			}
			
			cLevel = 0;
			// The colour is reset to white once before the glyph loop. Since cLevel only grows,
			// once a glyph turns grey every later one is grey too, so no reset is needed inside
			// the loop.
			GL11.glColor4f(1, 1, 1, 1);
			for (ExternalTexture hieroglyphics : shout.getHieroglyphicsTextures()) {
				boolean renderInGrey = ++cLevel > level;
				if (renderInGrey) {
					GL11.glColor4f(0.5F, 0.5F, 0.5F, 1.0F);
				}
				GL11.glPushMatrix();
				// Each glyph texture is stretched over the whole screen, so its placement comes
				// from the image itself.
				this.drawFullScreenQuad(hieroglyphics);
				GL11.glPopMatrix();
			}
			
			GL11.glPushMatrix();
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glScaled(0.4, 0.4, 0.4);
			counter += shout.getAnimationSpeed();
			// Wraps the clock so that counter / 5 stays a valid frame index. With 4 frames and
			// speed 2 it runs 0, 2 … 18, shows frames 0 to 3 and resets on reaching 20.
			if (counter >= shout.getAnimationTextures().length * 5)
				counter = 0;
			shout.getAnimationTextures()[counter / 5].bind();
			// This is drawn under the 0.4 scale, so position 240,30 lands at 96,12 in GUI
			// coordinates and the 256-pixel region ends up about 102 pixels wide.
			field_146297_k.field_71456_v.func_73729_b(240, 30, 0, 0, 256, 256);
			GL11.glPopMatrix();
		}
		
		if (selectedShoutPos != -1) {
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glPushMatrix();
			GL11.glTranslated(0, selectedShoutPos, 0);
			this.drawFullScreenQuad(arrow);
			GL11.glPopMatrix();
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int button) throws IOException {
	    // Only the left button in the name column counts. The click sound plays for any such
	    // click, even one in a gap or outside the list.
	    if (button == 0 && mouseX >= field_146294_l / 2 + 80 && mouseX < field_146294_l / 2 + 150) {
	    	SoundManager.playClientSound("dranonix:click", Minecraft.func_71410_x().field_71439_g, 1, 1);
			// This is the same start position the drawing uses, so clicks and hovering share one
			// layout.
			int startPosition = field_146295_m / 2 + 10 - (GAP_SIZE * availableShouts.size()) / 2;
			float delta = mouseY - startPosition;
	        // delta must fall inside the list and within the top 10 pixels of a row: delta 22
	        // gives 22 % 15 = 7 and hits, while delta 27 gives 12 and misses. The shout sent is
	        // currentShout, the last one hovered.
	        if (this.currentShout != -1 && delta >= 0 && delta < GAP_SIZE * availableShouts.size() && delta % GAP_SIZE < 10) {
	        	// Clicking the shout that is already selected sends null, so a second click clears
	        	// the choice.
	        	Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(currentShout == ClientShoutData.selectedShout ? null : Shouts.getShoutByIndex(currentShout)));
	        }
	    }
	}
	
	/**
	 * Draws texture stretched over the whole scaled screen at depth -90, with texture coordinates
	 * from 0 to 1 on both axes.
	 */
	public void drawFullScreenQuad(ExternalTexture texture) {
		ScaledResolution scaledRes = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
		GlStateManager.func_179097_i();
	    GlStateManager.func_179132_a(false);
	    GlStateManager.func_179120_a(770, 771, 1, 0);
	    GlStateManager.func_179118_c();
	    texture.bind();
		Tessellator tessellator = Tessellator.func_178181_a();
	    WorldRenderer worldrenderer = tessellator.func_178180_c();
	    worldrenderer.func_178970_b();
		// The corners go bottom-left, bottom-right, top-right, top-left. Screen y grows downward,
		// so v = 1 sits on the bottom edge.
		worldrenderer.func_178985_a(0.0D, scaledRes.func_78328_b(), -90.0D, 0.0D, 1.0D);
		worldrenderer.func_178985_a(scaledRes.func_78326_a(), scaledRes.func_78328_b(), -90.0D, 1.0D, 1.0D);
		worldrenderer.func_178985_a(scaledRes.func_78326_a(), 0.0D, -90.0D, 1.0D, 0.0D);
		worldrenderer.func_178985_a(0.0D, 0.0D, -90.0D, 0.0D, 0.0D);
		tessellator.func_78381_a();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179126_j();
		GlStateManager.func_179141_d();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	}
	
	/**
	 * Draws a split string. Is compatible with color formats.
	 */
	public void drawSplitString(FontRenderer fr, String str, int x, int y, int wrapWidth, int textColor) {
        // resetStyles and textColor are reached by name through ReflectionHelper before drawing,
        // so the text starts from textColor whatever the renderer drew last.
        ReflectionHelper.executeMethod(fr, "resetStyles", new Class[] {});
        ReflectionHelper.setField(fr, "textColor", textColor);
        str = this.trimStringNewline(str);
        this.renderSplitString(fr, str, x, y, wrapWidth, textColor);
    }
	
	//_____________________________________________Helper_Functions____________________________________________
 	
 	private void renderSplitString(FontRenderer fr, String str, int x, int y, int wrapWidth, int color)
     {
 		// One entry for each line that func_78271_c returns for str and wrapWidth; each line is
 		// drawn at x and the current y.
 		List<String> list = fr.func_78271_c(str, wrapWidth);
         Iterator<String> iterator = list.iterator();

         while (iterator.hasNext())
         {
             String line = iterator.next();
             func_73732_a(fr, line, x, y, color);
             // The line height comes from this screen's own font renderer, field_146289_q, not
             // from fr.
             y += this.field_146289_q.field_78288_b;
         }
     }
 
    private String trimStringNewline(String text)
    {
        // Strips every trailing newline, not just one; null is returned as it is.
        while (text != null && text.endsWith("\n"))
        {
            text = text.substring(0, text.length() - 1);
        }
 
        return text;
    }

}
