package com.dranonix.shout;

import com.dranonix.gui.GuiShouts;
import com.dranonix.util.InstallationType;
import com.dranonix.util.OS;

import java.io.File;
import java.util.ArrayList;

public final class Shouts {
	
	private Shouts() {
	}
	
	private static final ArrayList<Shout> SHOUTS;
	private static InstallationType type;
	
	static {
		SHOUTS = new ArrayList<Shout>();
	}
	
	public static final void init() {
		SHOUTS.add(SLOW_MOTION);
		SHOUTS.add(FIRE_BREATH);
		SHOUTS.add(ICE_FORM);
		SHOUTS.add(UNRELENTING_FORCE);
		SHOUTS.add(WHIRLWIND_SPRINT);
	}
	
	public static final boolean initClient(InstallationType type) {
		Shouts.type = type;
		
		GuiShouts.init();
		File assetDir = OS.getModDirectory();
		for (Shout shout : SHOUTS)
			try {
				shout.initTextures(assetDir, type);
			} catch(Exception e) {
				e.printStackTrace();
				return false;
			}
		
		return true;
	}
	
	public static final InstallationType getQualityType() {
		return type;
	}

	/**************************************************
	 ************** COLLECTION FUNCTIONS **************
	 **************************************************/
	
	/**
	 * Finds the index of a Shout in the collection of all shouts
	 * @param shout
	 * @return Index of the Shout in the collection or -1 if not found
	 */
	public static final int getIndexOfShout(Shout shout) {
		return SHOUTS.indexOf(shout);
	}
	
	/**
	 * Retrieves the Shout with the specified index
	 * @param i
	 * @return Shout with the specified index or null if the index is invalid
	 */
	public static final Shout getShoutByIndex(int i) {
		return (i < SHOUTS.size() && i >= 0) ? SHOUTS.get(i) : null;
	}
	
	/**
	 * Finds a Shout in the collection of all shouts by its String identifier
	 * @param name
	 * @return Shout with the specified identifier or null when it doesn't exist
	 */
	public static final Shout getShoutByName(String name) {
		for (Shout shout : SHOUTS)
			if (shout.getName().equals(name))
				return shout;
		
		return null;
	}
	
	/**
	 * Retrieves the amount of shouts
	 * @return
	 */
	public static final int getShoutCount() {
		return SHOUTS.size();
	}
	
	/**
	 * Retrieves the ArrayList with all the Shout instances
	 * @return
	 */
	public static final ArrayList<Shout> listShouts() {
		return SHOUTS;
	}
	
	/***************************************
	 ************** SHOUT LIST *************
	 ***************************************/
	
	public static final Shout
	SLOW_MOTION = new ShoutSlowTime(), FIRE_BREATH = new ShoutFireBreath(),
	ICE_FORM = new ShoutIceForm(), UNRELENTING_FORCE = new ShoutUnrelentingForce(),
	WHIRLWIND_SPRINT = new ShoutWhirlwindSprint();
	
}
