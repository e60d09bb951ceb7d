/*
 * Plays a named sound, either through the running server with a sound packet or directly through a
 * client player.
 */
package com.dranonix.util;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.server.MinecraftServer;

public class SoundManager
{
   public static final void playServerSound(String sound, Entity entity, float volume, float pitch)
   {
      // The sound packet and the broadcast call get the same three entity fields. The range grows
      // with volume only above 1, so 2.0 gives 32.0 while 0.5 stays 16.0.
      MinecraftServer.func_71276_C().func_71203_ab().func_148541_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, (volume > 1.0F ? 16.0F * volume : 16.0D), entity.field_71093_bK,
            new S29PacketSoundEffect(sound, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, volume, pitch));
   }

   /**
    * volume and pitch are ints here, so a fractional value such as 0.5 cannot be passed through
    * this method.
    */
   public static final void playClientSound(String sound, EntityPlayerSP player, int volume, int pitch)
   {
      player.func_85030_a(sound, volume, pitch);
   }
}
