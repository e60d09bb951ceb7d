/*
 * Fire breath is a constant shout with a cooldown of 800. On the client, activation sprays flame
 * and smoke particles along the player's look direction. Its animation and hieroglyph textures are
 * loaded from the asset directory into static arrays shared by every instance.
 */
package com.dranonix.shout;

import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;

import java.io.File;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.Vec3;

public class ShoutFireBreath extends Shout
{
	private static ExternalTexture[] fireBreathTextures;
	private static ExternalTexture[] hieroglyphicsTextures;

	public ShoutFireBreath()
	{
		super("firebreath", 800);
	}

	@Override
	protected void initTextures(File assetDir, InstallationType installationType)
	{
		// Loaded only once, so later calls keep the frames chosen for the first installation type.
		if (fireBreathTextures == null)
		{
			if (installationType == InstallationType.HIGH)
			{
				// High quality uses all 100 frames; for example, i = 7 gives Fire0007.png.
				fireBreathTextures = new ExternalTexture[100];
				for (int i = 0; i < 100; i++)
					fireBreathTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/firebreath/high/Fire00" + (i < 10 ? "0" + i : i) + ".png");
			}
			else
			{
				// Other types use every second frame, 49 in all. For example, i = 5 gives
				// Fire0010.png, and the last frame is Fire0096.png.
				fireBreathTextures = new ExternalTexture[49];
				for (int i = 0; i < 49; i++)
					fireBreathTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/firebreath/low/Fire00" + ((i * 2) < 10 ? "0" + (i * 2) : (i * 2)) + ".png");
			}
		}

		if (hieroglyphicsTextures == null)
		{
			hieroglyphicsTextures = new ExternalTexture[3];
			for (int i = 0; i < 3; i++)
				hieroglyphicsTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/firebreath/hiero" + (i + 1) + ".png");
		}
	}

	@Override
	public void activated(EntityPlayer player)
	{
		Vec3 lookVector = player.func_70040_Z();

		// A tenth of the look vector is the step between particles, so 100 steps reach about 10
		// blocks out.
		double x = lookVector.field_72450_a / 10;
		double y = lookVector.field_72448_b / 10;
		double z = lookVector.field_72449_c / 10;

		Random random = new Random();
		for (int i = 0; i < 100; i++)
		{
			// The jitter uses integer division, so it is a whole number from -4 to 3.
			double xCoord = player.field_70165_t + (x * i) + (random.nextInt(80) - 40) / 10;
			double yCoord = player.field_70163_u + (y * i) + (random.nextInt(80) - 40) / 10;
			double zCoord = player.field_70161_v + (z * i) + (random.nextInt(80) - 40) / 10;

			player.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, xCoord, yCoord, zCoord, x, y, z);
			// Smoke gets a 0 to 1 offset and moves at the full look vector.
			player.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, player.field_70165_t + (x * i) + random.nextDouble(), player.field_70163_u + (y * i) + random.nextDouble(),
					player.field_70161_v + (z * i) + random.nextDouble(), x * 10, y * 10, z * 10);
		}
	}

	@Override
	public ExternalTexture[] getAnimationTextures()
	{
		return fireBreathTextures;
	}

	@Override
	public ExternalTexture[] getHieroglyphicsTextures()
	{
		return hieroglyphicsTextures;
	}

	@Override
	public String[] getWordsOfForce()
	{
		return new String[] { "Yol", "Toor", "Shul" };
	}
}
