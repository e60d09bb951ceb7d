/*
 * Applies a ServerDataUpdate on the server thread to the sending player's PlayerData, found by the
 * string of that player's func_110124_au. NEW_SHOUT starts the shout only if it exists, the
 * player's level for it is at least 1 and the stored cooldown is -1; it then sets the time and
 * cooldown and calls ServerShoutProcessor.activated. PROCESS_ENTITY applies the current shout to
 * the entity with the sent id, and only while a current shout has timeRemaining above -1.
 * CHANGE_ACTIVE_SHOUT stores the sent index as the selected shout. onMessage always returns null.
 */
package com.dranonix.packets;

import com.dranonix.data.PlayerData;
import com.dranonix.shout.ServerShoutProcessor;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ServerDataUpdateHandler implements IMessageHandler<ServerDataUpdate, IMessage> {

	@Override
	public IMessage onMessage(final ServerDataUpdate message, final MessageContext ctx) {
		// Taken in on the network thread, the message is handled on the server thread.
		MinecraftServer.func_71276_C().func_152344_a(new Runnable() {
			@Override
			public void run() {
				final PlayerData data = PlayerData.get(ctx.getServerHandler().field_147369_b.func_110124_au().toString());
				switch (message.getType()) {
				case NEW_SHOUT:
					final Shout shout = Shouts.getShoutByIndex(message.getShout());
					// As on the client: a shout the player knows, with the last one's cooldown over.
					if (shout == null || data.getActiveShoutData().getShoutLevels()[message.getShout()] < 1 || data.getActiveShoutData().getCooldown() != -1)
						break;
					data.getActiveShoutData().setCurrentShout(message.getShout());
					// Time left starts at the shout's duration and cooldown at its full cooldown.
					// A later NEW_SHOUT is refused until the cooldown is back to -1.
					data.getActiveShoutData().setTimeRemaining(shout.getDuration());
					data.getActiveShoutData().setCooldown(shout.getCooldown());
					ServerShoutProcessor.activated(ctx.getServerHandler().field_147369_b, shout);
					break;
				case PROCESS_ENTITY:
					if (data.getActiveShoutData().getCurrentShout() != -1 && data.getActiveShoutData().getTimeRemaining() > -1) {
						// The entity is looked up in the sending player's own world by the id the
						// client sent. If none is found, a warning is printed and nothing else
						// happens.
						final Entity entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.getEntityID());
						if (entity != null) {
							ServerShoutProcessor.processEntity(entity, Shouts.getShoutByIndex(data.getActiveShoutData().getCurrentShout()));
						} else {
							System.err.println("WARN: Entity == null");
						}
					}
					break;
				case CHANGE_ACTIVE_SHOUT:
					// Only the selection changes; nothing starts until a NEW_SHOUT arrives.
					data.getActiveShoutData().setSelectedShout(message.getShout());
					break;
				}
			}
		});
		return null;
	}
}
