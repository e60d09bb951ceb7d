/*
 * Applies a ClientDataUpdate to the static ClientShoutData on the game thread. Depending on the
 * type it sets the current shout with its timer and cooldown, the selected shout or one shout's
 * level, or shows a found-shout message with a sound. After any of these it may end the client's
 * active shout, then marks the data as synced. onMessage always returns null.
 */
package com.dranonix.packets;

import com.dranonix.data.ClientShoutData;
import com.dranonix.event.ClientEvents;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;
import com.dranonix.util.SoundManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientDataUpdateHandler implements IMessageHandler<ClientDataUpdate, IMessage> {

	@Override
	public IMessage onMessage(final ClientDataUpdate message, MessageContext ctx) {
		// Taken in on the network thread, the message is handled on the game thread.
		Minecraft.func_71410_x().func_152344_a(new Runnable() {
			@Override
			public void run() {
				switch (message.getType()) {
				case CURRENT_SHOUT:
					ClientShoutData.currentShout = message.getCurrentShoutID();
					ClientShoutData.timeRemaining = message.getTimeRemaining();
					ClientShoutData.cooldown = message.getCooldown();
					break;
				case SELECTED_SHOUT:
					ClientShoutData.selectedShout = message.getSelectedShoutID();
					break;
				case SHOUT_LEVELS:
					// The shout id is used directly as an index into shoutLevels, so an id outside
					// the array throws.
					ClientShoutData.shoutLevels[message.getShout()] = message.getLevel();
					break;
				case FOUND_SHOUT:
					final Shout foundShout = Shouts.getShoutByIndex(message.getShout());
					final int foundLevel = message.getLevel();
					ClientEvents.timeRemaining = 200;
					// Levels 1 to 3 become I, II and III; any other level shows no numeral.
					ClientEvents.textToRender = EnumChatFormatting.BLUE + I18n.func_135052_a("shout." + foundShout.getName() + ".name") + EnumChatFormatting.RED + " " + (foundLevel == 1 ? "I" : foundLevel == 2 ? "II" : foundLevel == 3 ? "III" : "");
					SoundManager.playClientSound("dranonix:found", Minecraft.func_71410_x().field_71439_g, 1, 1);
					break;
				}
				// Runs after every message type: an active shout is deactivated once timeRemaining
				// is -1 and cooldown still equals that shout's full cooldown.
				if (ClientShoutData.active && ClientShoutData.timeRemaining == -1 && ClientShoutData.cooldown == Shouts.getShoutByIndex(ClientShoutData.currentShout).getCooldown()) {
					ClientShoutData.active = false;
					Shouts.getShoutByIndex(ClientShoutData.currentShout).deactivated(Minecraft.func_71410_x().field_71439_g);
				}
				// Set after every message, including ones that changed nothing.
				ClientShoutData.synced = true;
			}
		});
		return null;
	}
}
