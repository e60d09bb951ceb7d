/*
 * Carries shout state to the client in one of four forms, picked by the constructor used. On the
 * wire the type's ordinal comes first as an int. It is followed by three ints (current shout, time
 * remaining, cooldown) for CURRENT_SHOUT, one int (selected shout) for SELECTED_SHOUT, or two ints
 * (shout, level) for SHOUT_LEVELS and FOUND_SHOUT. fromBytes must read in the same order that
 * toBytes writes. Fields that the type does not send stay 0 on the receiving side.
 */
package com.dranonix.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ClientDataUpdate implements IMessage {
	private int selectedShoutID;
	private int currentShoutID;
	private int timeRemaining;
	private int cooldown;
	private int shout;
	private int level;
	private ClientUpdateType type;
	
	/**
	 * Leaves type null until fromBytes fills it, so it only suits receiving.
	 */
	public ClientDataUpdate() {
		
	}

	public ClientDataUpdate(int currentShoutID, int timeRemaining, int cooldown) {
		this.currentShoutID = currentShoutID;
		this.timeRemaining = timeRemaining;
		this.cooldown = cooldown;
		this.type = ClientUpdateType.CURRENT_SHOUT;
	}

	public ClientDataUpdate(int selectedShoutID) {
		this.selectedShoutID = selectedShoutID;
		this.type = ClientUpdateType.SELECTED_SHOUT;
	}
	
	public ClientDataUpdate(int shout, int newlevel) {
		this.shout = shout;
		this.level = newlevel;
		this.type = ClientUpdateType.SHOUT_LEVELS;
	}
	
	/**
	 * inform is not stored. The extra parameter only makes this signature differ from the
	 * SHOUT_LEVELS one, and it selects FOUND_SHOUT.
	 */
	public ClientDataUpdate(int foundShout, int newLevel, boolean inform) {
		this.shout = foundShout;
		this.level = newLevel;
		this.type = ClientUpdateType.FOUND_SHOUT;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// A type int outside the enum's range throws ArrayIndexOutOfBoundsException. Reordering
		// ClientUpdateType changes what every sent ordinal means.
		this.type = ClientUpdateType.values()[buf.readInt()];
		if (type == ClientUpdateType.CURRENT_SHOUT) {
			this.currentShoutID = buf.readInt();
			this.timeRemaining = buf.readInt();
			this.cooldown = buf.readInt();
		} else if (type == ClientUpdateType.SELECTED_SHOUT){
			this.selectedShoutID = buf.readInt();
		} else {
			this.shout = buf.readInt();
			this.level = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.type.ordinal());
		if (type == ClientUpdateType.CURRENT_SHOUT) {
			buf.writeInt(this.currentShoutID);
			buf.writeInt(this.timeRemaining);
			buf.writeInt(this.cooldown);
		} else if (type == ClientUpdateType.SELECTED_SHOUT) {
			buf.writeInt(this.selectedShoutID);
		} else {
			buf.writeInt(this.shout);
			buf.writeInt(this.level);
		}
	}


	public int getSelectedShoutID() {
		return selectedShoutID;
	}


	public int getCurrentShoutID() {
		return currentShoutID;
	}


	public int getTimeRemaining() {
		return timeRemaining;
	}


	public int getCooldown() {
		return cooldown;
	}
	
	public ClientUpdateType getType() {
		return type;
	}

	public int getLevel() {
		return level;
	}
	
	public int getShout() {
		return shout;
	}
}
