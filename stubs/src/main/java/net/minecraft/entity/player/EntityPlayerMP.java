// Stand-in for Minecraft 1.8's server player, with the entity data kept from the last login.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public final NetHandlerPlayServer handler = new NetHandlerPlayServer(this);

	public EntityPlayerMP(World world, String name, NBTTagCompound saved)
	{
		super(world, name);
		entityData = saved;
	}
}
