/*
 * Implements the dragonshouts command, which sets one shout's level, or every shout's level, in
 * the sender's PlayerData. The arguments are set, then a shout index or all, then an optional
 * level from 0 to 3 that defaults to 1. Level 0 is reported as locked and any higher level as
 * unlocked. Each rejected input gets a translation-key message and leaves the data unchanged.
 */
package com.dranonix.util;

import com.dranonix.data.PlayerData;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

public class CommandShout extends CommandBase {

	@Override
	public String func_71517_b() {
		return "dragonshouts";
	}
	
	@Override
	public int func_82362_a() {
		return 2;
	}
	
	@Override
	public boolean func_71519_b(ICommandSender sender) {
		return true;
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "command.dragonshouts.usage";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {
		// Senders that are not players, or whose world has field_72995_K set, only get the console
		// message.
		if (sender instanceof EntityPlayer && !((EntityPlayer)sender).field_70170_p.field_72995_K) {

			// Fewer than two arguments, or a first argument other than set in any case, leads to
			// the usage key.
			if (args.length > 1) {
				
				String mode = args[0];
				if (mode.equalsIgnoreCase("set")) {
					
					String shoutArg = args[1];
					if (!shoutArg.equalsIgnoreCase("all")) {
						try {
							// A non-number and an index outside the list both end in
							// invalidSecondParameter, whose parameter is the highest valid index,
							// 4 with the five shouts from Shouts.init.
							Shout shout = Shouts.getShoutByIndex(Integer.parseInt(shoutArg));
							int level = 1;
							if (shout != null) {
								
								// The level is read only when exactly three arguments are given;
								// with four or more it stays at 1.
								if (args.length == 3) {
									try {
										level = Integer.parseInt(args[2]);
										if (level < 0 || level > 3) {
											sendMessage(sender, true, "command.dragonshouts.invalidThirdParameter");
											return;
										}
									} catch(NumberFormatException nfe) {
										sendMessage(sender, true, "command.dragonshouts.invalidThirdParameter");
										return;
									}
								}
								// PlayerData is keyed by the string form of the sender's
								// func_110124_au(), and the level is stored under the shout's list
								// index.
								PlayerData data = PlayerData.get(((EntityPlayer)sender).func_110124_au().toString());
								data.getActiveShoutData().setShoutLevel(Shouts.getIndexOfShout(shout), level);
								
								if (level > 0)
									sendMessage(sender, false, "command.dragonshouts.unlockedShout", shout.getName());
								else
									sendMessage(sender, false, "command.dragonshouts.lockedShout", shout.getName());
							} else
								sendMessage(sender, true, "command.dragonshouts.invalidSecondParameter", Shouts.getShoutCount() - 1);
							
						} catch(NumberFormatException e) {
							sendMessage(sender, true, "command.dragonshouts.invalidSecondParameter", Shouts.getShoutCount() - 1);
						}
					} else {
						int level = 1;
						if (args.length == 3) {
							try {
								level = Integer.parseInt(args[2]);
								if (level < 0 || level > 3) {
									sendMessage(sender, true, "command.dragonshouts.invalidThirdParameter");
									return;
								}
							} catch(NumberFormatException e) {
								sendMessage(sender, true, "command.dragonshouts.invalidThirdParameter");
								return;
							}
						}

						PlayerData data = PlayerData.get(((EntityPlayer)sender).func_110124_au().toString());
						// Each shout gets the same level, stored under its own index.
						for (Shout shout : Shouts.listShouts())
							data.getActiveShoutData().setShoutLevel(Shouts.getIndexOfShout(shout), level);
						
						if (level > 0)
							sendMessage(sender, false, "command.dragonshouts.unlockedAll");
						else
							sendMessage(sender, false, "command.dragonshouts.lockedAll");
					}
				} else
					sendMessage(sender, true, func_71518_a(sender));
			} else
				sendMessage(sender, true, func_71518_a(sender));
		} else {
			sendMessage(sender, true, "command.dragonshouts.cannotExecuteInConsole");
			return;
		}
	}
	
	private final void sendMessage(ICommandSender target, boolean warn, String messageKey, Object... parameters) {
		func_152373_a(target, this, messageKey, parameters);
	}
	
}
