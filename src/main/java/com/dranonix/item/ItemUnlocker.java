/*
 * An item that stacks to one and unlocks every shout when func_77659_a runs. Where field_72995_K
 * is false, it sets each shout's level to 3 in the PlayerData found by the string of the player's
 * func_110124_au. Where it is true, it puts a gold "unlocked all" message into ClientEvents with
 * timeRemaining 200. The stack is returned unchanged.
 */
package com.dranonix.item;

import com.dranonix.data.PlayerData;
import com.dranonix.event.ClientEvents;
import com.dranonix.shout.Shout;
import com.dranonix.shout.Shouts;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemUnlocker extends Item {

	public ItemUnlocker() {
		this.func_77655_b("unlocker");
		this.func_77625_d(1);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) {
			PlayerData data = PlayerData.get(playerIn.func_110124_au().toString());
			for (Shout shout : Shouts.listShouts()) {
				data.getActiveShoutData().setShoutLevel(Shouts.getIndexOfShout(shout), 3);
			}
		} else {
			ClientEvents.timeRemaining = 200;
			ClientEvents.textToRender = EnumChatFormatting.GOLD + I18n.func_135052_a("command.dragonshouts.unlockedAll");
		}
		return itemStackIn;
	}
	
	@Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }
}
