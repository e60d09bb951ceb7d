/*
 * Defines the whirlwind-sprint shout. Activation sets ClientEvents.fovModifier to 1.5F and pushes
 * the player along the vector from func_70040_Z(), scaled by shout level. Deactivation sets
 * fovModifier to 1000.0F. Sixteen even-numbered WSprint frames load once, from a folder named by
 * the lowercased type, into static arrays shared by all instances.
 */
package com.dranonix.shout;

import com.dranonix.data.ClientShoutData;
import com.dranonix.event.ClientEvents;
import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

public class ShoutWhirlwindSprint extends Shout {

	private static ExternalTexture[] whirlWindTextures;
	private static ExternalTexture[] hieroglyphicsTextures;
	
	public ShoutWhirlwindSprint() {
		super("whirlwindsprint", 350, 15);
	}

	@Override
	protected void initTextures(File assetDir, InstallationType type) {
		if (whirlWindTextures == null) {
			whirlWindTextures = new ExternalTexture[16];
			for (int i = 0; i < 16; i++)
				whirlWindTextures[i] = new ExternalTexture(
						assetDir.getAbsolutePath() + "/whirlwindsprint/" + type.toString().toLowerCase() + "/WSprint00" + ((i < 5) ? ("0" + i * 2) : i * 2) + ".png");
		}
		if (hieroglyphicsTextures == null) {
			hieroglyphicsTextures = new ExternalTexture[3];
			for (int i = 0; i < 3; i++)
				hieroglyphicsTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/whirlwindsprint/hiero" + (i + 1) + ".png");
		}
	}

	@Override
	public ExternalTexture[] getAnimationTextures() {
		return whirlWindTextures;
	}

	@Override
	public ExternalTexture[] getHieroglyphicsTextures() {
		return hieroglyphicsTextures;
	}

	@Override
	public int getAnimationSpeed() {
		return 8;
	}

	@Override
	public String[] getWordsOfForce() {
		return new String[] { "Wuld", "Nah", "Kest" };
	}

	@Override
	public void activated(EntityPlayer player) {
		ClientEvents.fovModifier = 1.5F;
		
		Vec3 vec = player.func_70040_Z().func_72432_b();
		int level = ClientShoutData.getShoutLevel(this);
		// Only field_70159_w and field_70179_y are overwritten, from the vector's field_72450_a
		// and field_72449_c parts; for example, level 2 gives factor 8, so a part of 0.5 becomes
		// 4.0.
		int factor = level * 4;
		
		player.field_70159_w = vec.field_72450_a * factor;
		player.field_70179_y = vec.field_72449_c * factor;
		
		// When field_70122_E is false, both values are divided by level * 2, so the level 2 case
		// above drops from 4.0 to 1.0.
		if (!player.field_70122_E) {
			player.field_70159_w /= level * 2;
			player.field_70179_y /= level * 2;
		}
	}

	@Override
	public void deactivated(EntityPlayer player) {
		ClientEvents.fovModifier = 1000.0F;
	}
	
}
