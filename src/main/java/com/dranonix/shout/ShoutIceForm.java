/*
 * Ice form on the client is a timed shout with a cooldown of 550 and a duration of 300. When
 * activated, it records every living entity the player can see within 10 blocks in its own
 * frozenData map. While an entity has ticks left, updateEntityClient counts them down and forwards
 * the entity to the server through the base class. Textures load once into static arrays, as in
 * fire breath.
 */
package com.dranonix.shout;

import com.dranonix.data.ClientShoutData;
import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;

public class ShoutIceForm extends Shout
{
	private static ExternalTexture[] iceFormTextures;
	private static ExternalTexture[] hieroglyphicsTextures;

	/**
	 * Kept apart from the server's map of the same name. Entries lose one tick per
	 * updateEntityClient call.
	 */
	public final static HashMap<EntityLivingBase, FrozenData> frozenData = new HashMap<EntityLivingBase, FrozenData>();

	public ShoutIceForm()
	{
		super("iceform", 550, 300);
	}
	
	@Override
	protected void initTextures(File assetDir, InstallationType installationType)
	{
		// Loaded once; a later call with another installation type does not reload.
		if (iceFormTextures == null)
		{
			// High quality uses 100 frames, Ice0000.png to Ice0099.png. Other types use 50
			// even-numbered frames, IceLow0000.png to IceLow0098.png.
			if (installationType == InstallationType.HIGH)
			{
				iceFormTextures = new ExternalTexture[100];
				for (int i = 0; i < 100; i++)
					iceFormTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/iceform/high/Ice00" + (i < 10 ? "0" + i : i) + ".png");
			}
			else
			{
				iceFormTextures = new ExternalTexture[50];
				for (int i = 0; i < 50; i++)
					iceFormTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/iceform/low/IceLow00" + ((i * 2) < 10 ? "0" + (i * 2) : (i * 2)) + ".png");
			}
		}

		if (hieroglyphicsTextures == null)
		{
			hieroglyphicsTextures = new ExternalTexture[3];
			for (int i = 0; i < 3; i++)
				hieroglyphicsTextures[i] = new ExternalTexture(assetDir.getAbsolutePath() + "/iceform/hiero" + (i + 1) + ".png");
		}
	}

	/**
	 * Only frozen entities are sent to the server, and each send counts their ticks down. An entry
	 * at 0 ticks is dropped without sending.
	 */
	@Override
	public void updateEntityClient(Entity entity)
	{
		if (frozenData.containsKey(entity))
		{
			int ticks = frozenData.get(entity).ticks;
			if (ticks == 0)
			{
				frozenData.remove(entity);
			}
			else
			{
				frozenData.get(entity).ticks--;
				super.updateEntityClient(entity);
			}
		}
	}

	@Override
	public void activated(EntityPlayer player)
	{
		// Uses the server's radius, 10, so the client marks the same entities that the server
		// freezes.
		int level = ClientShoutData.getShoutLevel(Shouts.ICE_FORM);
		for (EntityLivingBase entity : getAllSeenEntities(player, 10))
		{
			if (frozenData.containsKey(entity))
			{
				FrozenData data = frozenData.get(entity);
				// A freeze lasts level × 3 × 20 ticks, for example 180 at level 3. A refreeze
				// resets the ticks but keeps the first stored position and facing.
				data.ticks = level * 3 * 20;
			}
			else
			{
				FrozenData data = new FrozenData();
				data.ticks = level * 3 * 20;
				data.position = entity.func_174791_d();
				data.yaw = entity.field_70177_z;
				data.pitch = entity.field_70125_A;

				frozenData.put(entity, data);
			}
		}
	}
	
	@Override
	public ExternalTexture[] getAnimationTextures()
	{
		return iceFormTextures;
	}

	@Override
	public ExternalTexture[] getHieroglyphicsTextures()
	{
		return hieroglyphicsTextures;
	}

	@Override
	public String[] getWordsOfForce()
	{
		return new String[] { "Iiz", "Slen", "Nuz" };
	}
	
	/**
	 * Same search as on the server: living entities other than the player, in its line of sight,
	 * within radius blocks on each axis.
	 */
	private static final EntityLivingBase[] getAllSeenEntities(EntityPlayer player, int radius)
	{
		ArrayList<EntityLivingBase> list = new ArrayList<EntityLivingBase>();
		
		for (Entity entity : player.field_70170_p.func_72839_b(player,
				AxisAlignedBB.func_178781_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70165_t, player.field_70163_u, player.field_70161_v).func_72314_b(radius, radius, radius)))
		{
			if (entity instanceof EntityLivingBase && player.func_70685_l(entity))
				list.add((EntityLivingBase) entity);
		}
		
		// The array is sized to the match count and is empty if nothing matches.
		EntityLivingBase[] entities = new EntityLivingBase[list.size()];
		for (int i = 0; i < entities.length; i++)
			entities[i] = list.get(i);
		
		return entities;
	}
}
