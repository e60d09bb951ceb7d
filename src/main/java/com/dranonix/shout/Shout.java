/*
 * Base type for a shout, holding a name, a cooldown and either a fixed duration or none. With no
 * duration the shout is constant and its duration is -1, as set by the chosen constructor.
 * Subclasses supply textures, words of force and client-side reactions to activation and
 * deactivation.
 */
package com.dranonix.shout;

import com.dranonix.Dranonix;
import com.dranonix.packets.ServerDataUpdate;
import com.dranonix.util.ExternalTexture;
import com.dranonix.util.InstallationType;

import java.io.File;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class Shout
{
	protected final String name;
	private final boolean constant;
	protected final int cooldown;
	protected final int duration;
	protected int progress;

	public Shout(String name, int cooldown)
	{
		this.name = name;
		this.cooldown = cooldown;
		this.duration = -1;
		this.constant = true;
	}

	public Shout(String name, int cooldown, int duration)
	{
		this.name = name;
		this.cooldown = cooldown;
		this.duration = duration;
		this.constant = false;
	}

	public final int getCooldown()
	{
		return this.cooldown;
	}

	public final int getDuration()
	{
		return this.duration;
	}

	public final boolean isConstant()
	{
		return this.constant;
	}

	public final String getName()
	{
		return this.name;
	}

	/**
	 * For example, the name "firebreath" gives "shout.firebreath.description".
	 */
	public final String getDescriptionKey()
	{
		return "shout." + this.name + ".description";
	}
	
	public int getAnimationSpeed()
	{
		return 2;
	}

	public final int getInitializationProgress()
	{
		return this.progress;
	}

	@SideOnly(Side.CLIENT)
	public void activated(EntityPlayer player)
	{
	}

	@SideOnly(Side.CLIENT)
	public void deactivated(EntityPlayer player)
	{
	}

	/**
	 * By default every entity passed in is sent to the server; ice form overrides this to send
	 * only frozen entities.
	 */
	@SideOnly(Side.CLIENT)
	public void updateEntityClient(Entity entity)
	{
		Dranonix.SERVER_DATA_UPDATER.sendToServer(new ServerDataUpdate(entity));
	}

	/**
	 * Called with the asset directory and the chosen installation; implementations may throw.
	 */
	protected abstract void initTextures(File assetDir, InstallationType installationType) throws Exception;

	public abstract ExternalTexture[] getAnimationTextures();

	public abstract ExternalTexture[] getHieroglyphicsTextures();

	public abstract String[] getWordsOfForce();

}
