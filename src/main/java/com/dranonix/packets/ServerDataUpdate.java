/*
 * Carries a client request to the server in one of three forms set by the constructor. NEW_SHOUT
 * starts a shout at a level, PROCESS_ENTITY acts on an entity by id, and CHANGE_ACTIVE_SHOUT
 * changes the selected shout. Shouts travel as their index from Shouts.getIndexOfShout. On the
 * wire the type ordinal comes first, followed by the shout and level, the entity id, or the shout
 * alone.
 */
package com.dranonix.packets;

import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ServerDataUpdate implements IMessage {
	private ServerUpdateType type;
	private int entityID;
	private int shout;
	private int level;
	
	/**
	 * Used for receiving; fromBytes sets every field that the type carries.
	 */
	public ServerDataUpdate() {
		
	}
	
	public ServerDataUpdate(Entity entity) {
		shout = -1;
		level = -1;
		entityID = entity.func_145782_y();
		type = ServerUpdateType.PROCESS_ENTITY;
	}
	
	public ServerDataUpdate(Shout shout, int level) {
		this.shout = Shouts.getIndexOfShout(shout);
		this.level = level;
		entityID = -1;
		type = ServerUpdateType.NEW_SHOUT;
	}

	public ServerDataUpdate(Shout shout) {
		this.shout = Shouts.getIndexOfShout(shout);
		level = -1;
		entityID = -1;
		type = ServerUpdateType.CHANGE_ACTIVE_SHOUT;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Fields the sender sets to -1 but does not send read as 0 here; for example, a received
		// CHANGE_ACTIVE_SHOUT has level 0.
		this.type = ServerUpdateType.values()[buf.readInt()];
		if (this.type == ServerUpdateType.NEW_SHOUT) {
			shout = buf.readInt();
			level = buf.readInt();
		} else if (this.type == ServerUpdateType.PROCESS_ENTITY) {
			entityID = buf.readInt();
		} else {
			shout = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.type.ordinal());
		if (type == ServerUpdateType.NEW_SHOUT) {
			buf.writeInt(shout);
			buf.writeInt(level);
		} else if (type == ServerUpdateType.PROCESS_ENTITY) {
			buf.writeInt(entityID);
		} else {
			buf.writeInt(shout);
		}
	}

	public ServerUpdateType getType() {
		return type;
	}
	
	public int getEntityID() {
		return entityID;
	}

	public int getShout() {
		return shout;
	}
	
	public int getLevel() {
		return level;
	}

}
