/*
 * Defines the slow-time shout. Activation reads the Timer from the Minecraft object via
 * reflection, sets its field_74278_d from the shout level and loads the desaturate post shader.
 * Deactivation sets that field back to 1.0F and calls field_71460_t.func_175071_c(). Frames are
 * held in static arrays, so all instances share one set.
 */
package com.dranonix.shout;

import com.dranonix.Dranonix;
import com.dranonix.data.ClientShoutData;
import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;
import com.dranonix.util.Reference;
import com.dranonix.util.ReflectionHelper;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Timer;

public class ShoutSlowTime extends Shout {

	private static ExternalTexture[] slowMotionTextures;
	private static ExternalTexture[] hieroglyphicsTextures;
	
	public ShoutSlowTime() {
		super("slowtime", 800, 200);
	}

	@Override
	public void deactivated(EntityPlayer player) {
		// Any exception from the reflective lookup or the renderer call is caught and logged, so
		// this method never throws.
		try {
			// Reset game speed to normal
			Timer timer = (Timer) ReflectionHelper.getField(Minecraft.func_71410_x(), Reference.VARIABLE_MINECRAFT_TIMER);
			timer.field_74278_d = 1.0F;
			
			// a little workaround to get rid of the desaturate effect
			Minecraft.func_71410_x().field_71460_t.func_175071_c();
		} catch(Exception e) {
			Dranonix.LOGGER.fatal("The private field field_71428_T in Minecraft.class could not be found. Disabling slow motion.");
		}
	}

	@Override
	public void activated(EntityPlayer player) {
		Minecraft mc = Minecraft.func_71410_x();
		
		try {
			// Adjust game speed
			Timer timer = (Timer) ReflectionHelper.getField(mc, Reference.VARIABLE_MINECRAFT_TIMER);
			// The level is read for the registered Shouts.SLOW_MOTION instance rather than this
			// one; for example, level 2 gives 0.4 + 0.2 = 0.6.
			timer.field_74278_d = 0.4F + 0.1F * ClientShoutData.getShoutLevel(Shouts.SLOW_MOTION);
			
			// Apply color shader
			ReflectionHelper.executeMethod(mc.field_71460_t, Reference.METHOD_ENTITYRENDERER_LOADSHADER,
											new Class<?>[] { ResourceLocation.class },
											new ResourceLocation("shaders/post/desaturate.json"));
		} catch(Exception e) {
			Dranonix.LOGGER.fatal("The private field field_71428_T in Minecraft.class could not be found. Disabling slow motion.");
		}
	}

	@Override
	protected void initTextures(File assetDir, InstallationType type) {
		// Because of the null check, only the first call loads frames; a later call with another
		// type keeps the first set.
		if (slowMotionTextures == null) {
			if (type == InstallationType.HIGH) {
				// HIGH loads 100 frames, SlowTime0000 to SlowTime0099, and the ternary pads single
				// digits, so i = 7 gives SlowTime0007.
				slowMotionTextures = new ExternalTexture[100];
				for (int i = 0; i < 100; i++)
					slowMotionTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/slowtime/high/SlowTime00" + (i < 10 ? ("0" + i) : i) + ".png");
			} else {
				// Any other type loads 50 frames with even numbers only: i = 3 gives SlowTime0006,
				// and the last is SlowTime0098.
				slowMotionTextures = new ExternalTexture[50];
				for (int i = 0; i < 50; i++)
					slowMotionTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/slowtime/low/SlowTime00" + (i * 2 < 10 ? ("0" + i * 2) : i * 2) + ".png");
			}
		}
		if (hieroglyphicsTextures == null) {
			hieroglyphicsTextures = new ExternalTexture[3];
			for (int i = 0; i < 3; i++)
				hieroglyphicsTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/slowtime/hiero" + (i + 1) + ".png");
		}
	}

	@Override
	public ExternalTexture[] getAnimationTextures() {
		return slowMotionTextures;
	}

	@Override
	public ExternalTexture[] getHieroglyphicsTextures() {
		return hieroglyphicsTextures;
	}

	@Override
	public String[] getWordsOfForce() {
		return new String[] { "Tiid", "Klo", "Ul" };
	}
	
}
