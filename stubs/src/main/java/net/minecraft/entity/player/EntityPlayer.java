// Stand-in for Minecraft 1.8's EntityPlayer: a named player who reads chat and ticks with FML's player tick.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import standin.Game;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public final String name;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
		// Always the offline-mode UUID made from the name; the real player takes its id from a
		// GameProfile.
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void func_146105_b(IChatComponent component)
	{
		func_145747_a(component);
	}

	@Override
	public void func_145747_a(IChatComponent component)
	{
		Game.print("[chat]", component.toString());
	}

	@Override
	public void onUpdate()
	{
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(this));
		super.onUpdate();
	}

	@Override
	public String toString()
	{
		return super.toString() + " " + name;
	}
}
