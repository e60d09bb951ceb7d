/*
 * Defines the unrelenting-force shout, which supplies only its frame textures, the words Fus Ro
 * Dah and an animation speed of 8; frames are cached in static arrays shared by all instances.
 */
package com.dranonix.shout;

import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;

import java.io.File;

public class ShoutUnrelentingForce extends Shout {

	private static ExternalTexture[] unrelentingForceTextures;
	private static ExternalTexture[] hieroglyphicsTextures;
	
	public ShoutUnrelentingForce() {
		super("unrelentingforce", 600);
	}

	@Override
	protected void initTextures(File assetDir, InstallationType type) {
		if (unrelentingForceTextures == null) {
			// Sixteen even-numbered frames come from a folder named by the lowercased type; i < 5
			// is the padding case, so i = 4 gives UMacht0008 and i = 15 gives UMacht0030.
			unrelentingForceTextures = new ExternalTexture[16];
			for (int i = 0; i < 16; i++)
				unrelentingForceTextures[i] = new ExternalTexture(
						assetDir.getAbsolutePath() + "/unrelentingforce/" + type.toString().toLowerCase() + "/UMacht00" + ((i < 5) ? ("0" + i * 2) : i * 2) + ".png");
		}
		if (hieroglyphicsTextures == null) {
			hieroglyphicsTextures = new ExternalTexture[3];
			for (int i = 0; i < 3; i++)
				hieroglyphicsTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/unrelentingforce/hiero" + (i + 1) + ".png");
		}
	}

	@Override
	public ExternalTexture[] getAnimationTextures() {
		return unrelentingForceTextures;
	}

	@Override
	public ExternalTexture[] getHieroglyphicsTextures() {
		return hieroglyphicsTextures;
	}
	
	@Override
	public String[] getWordsOfForce() {
		return new String[] { "Fus", "Ro", "Dah" };
	}

	@Override
	public int getAnimationSpeed() {
		return 8;
	}
	
	
}
