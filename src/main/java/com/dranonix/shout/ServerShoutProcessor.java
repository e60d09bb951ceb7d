/*
 * Applies shout effects on the server. activated runs once per use of fire breath, unrelenting
 * force or ice form. It takes the shout level from the player's active shout data and acts on
 * living entities the player can see nearby. processEntity applies the per-call effects of slow
 * motion and ice form to one entity. Both use frozenData: activated adds or refreshes entries, and
 * processEntity slows frozen entities and drops entries at 0 ticks.
 */
package com.dranonix.shout;

import com.dranonix.Dranonix;
import com.dranonix.data.PlayerData;
import com.dranonix.data.ShoutsData;
import com.dranonix.util.Reference;
import com.dranonix.util.ReflectionHelper;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public final class ServerShoutProcessor
{
	/**
	 * A repeat freeze resets an entity's ticks but keeps the position and facing stored the first
	 * time.
	 */
	public static final HashMap<EntityLivingBase, FrozenData> frozenData = new HashMap<EntityLivingBase, FrozenData>();
	
	public static final void activated(EntityPlayerMP player, Shout shout)
	{
		if (shout == Shouts.FIRE_BREATH)
		{
			// The level is read by the shout's index in the per-player levels array.
			ShoutsData data = PlayerData.get(player.func_110124_au().toString()).getActiveShoutData();
			int level = data.getShoutLevels()[Shouts.getIndexOfShout(Shouts.FIRE_BREATH)];

			for (EntityLivingBase entity : getAllSeenEntities(player, 8))
			{
				// Burn time is 3 + 2·level seconds, for example 7 at level 2, and a fire block is
				// also placed at each entity's position.
				entity.func_70015_d(3 + level * 2);
				player.field_70170_p.func_175656_a(new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), Blocks.field_150480_ab.func_176223_P());
			}

			Vec3 look = player.func_70040_Z();
			// The fireball starts 2 blocks along the look vector and 1 block up, flies along the
			// look vector, and has an explosion strength equal to the level.
			EntityLargeFireball ball = new EntityLargeFireball(player.field_70170_p, player.field_70165_t + look.field_72450_a * 2, player.field_70163_u + look.field_72448_b * 2 + 1, player.field_70161_v + look.field_72449_c * 2, look.field_72450_a, look.field_72448_b, look.field_72449_c);
			ball.field_92057_e = level;
			player.field_70170_p.func_72838_d(ball);
		}
		else if (shout == Shouts.UNRELENTING_FORCE)
		{
			ShoutsData data = PlayerData.get(player.func_110124_au().toString()).getActiveShoutData();
			int level = data.getShoutLevels()[Shouts.getIndexOfShout(Shouts.UNRELENTING_FORCE)];

			for (EntityLivingBase entity : getAllSeenEntities(player, 6))
			{
				// The push is the player-to-entity vector scaled by level. For example, an entity
				// 3 blocks east at level 2 gets x velocity 6. Vertical velocity is always 5.
				Vec3 offset = entity.func_174791_d().func_178788_d(player.func_174791_d());
				entity.field_70159_w = offset.field_72450_a * level;
				entity.field_70181_x = 5;
				entity.field_70179_y = offset.field_72449_c * level;

				// Damage is 2·level, dealt as coming from the player.
				entity.func_70097_a(DamageSource.func_76365_a(player), level * 2);
			}
		}
		else if (shout == Shouts.ICE_FORM)
		{
			ShoutsData data = PlayerData.get(player.func_110124_au().toString()).getActiveShoutData();
			int level = data.getShoutLevels()[Shouts.getIndexOfShout(Shouts.ICE_FORM)];

			for (EntityLivingBase entity : getAllSeenEntities(player, 10))
			{
				if (ServerShoutProcessor.frozenData.containsKey(entity))
				{
					FrozenData d = ServerShoutProcessor.frozenData.get(entity);
					// A freeze lasts level × 3 seconds at 20 ticks a second, for example 120 ticks
					// at level 2.
					d.ticks = level * 3 * 20;
				}
				else
				{
					FrozenData d = new FrozenData();
					d.position = entity.func_174791_d();
					d.ticks = level * 3 * 20;
					d.pitch = entity.field_70125_A;
					d.yaw = entity.field_70177_z;

					ServerShoutProcessor.frozenData.put(entity, d);
				}
			}
		}
	}

	public static final void processEntity(Entity entity, Shout shout)
	{
		if (shout == Shouts.SLOW_MOTION)
		{
			// Horizontal motion is zeroed and falling is stopped, while upward motion is kept.
			entity.field_70159_w = 0;
			if (entity.field_70181_x < 0)
				entity.field_70181_x = 0;
			entity.field_70179_y = 0;

			try
			{
				if (entity instanceof EntityCreeper)
				{
					EntityCreeper creeper = (EntityCreeper) entity;

					int timeSinceIgnited = (int) ReflectionHelper.getField(creeper, Reference.VARIABLE_ENTITYCREEPER_TIMESINCEIGNITED);
					// Only a creeper not yet ignited gets the fuse of 120.
					if (timeSinceIgnited < 1)
						ReflectionHelper.setField(creeper, Reference.VARIABLE_ENTITYCREEPER_FUSETIME, 120);
				}
				else if (entity instanceof EntitySkeleton)
				{
					EntitySkeleton skeleton = (EntitySkeleton) entity;

					EntityAIArrowAttack attack = (EntityAIArrowAttack) ReflectionHelper.getField(skeleton, Reference.VARIABLE_ENTITYSKELETON_AIARROWATTACK);
					ReflectionHelper.setField(attack, Reference.VARIABLE_ENTITYAIARROWATTACK_MAXRANGEDATTACKTIME, 180);
				}
			}
			catch (Exception e)
			{
				Dranonix.LOGGER.warn("Failed to change creeper's/sekelton's attack values.");
			}
		}
		else if (shout == Shouts.ICE_FORM)
		{
			if (ServerShoutProcessor.frozenData.containsKey(entity))
			{
				// Ticks are only read here. At 0 the entry is removed. Otherwise a living entity
				// gets slowness for 5 ticks at amplifier 100 with no particles, renewed on each
				// call while the entry stays.
				int ticks = ServerShoutProcessor.frozenData.get(entity).ticks;
				if (ticks == 0)
				{
					ServerShoutProcessor.frozenData.remove(entity);
				}
				else if (entity instanceof EntityLivingBase)
				{
	            	((EntityLivingBase)entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 5, 100, false, false));
				}
			}
		}
	}

	/**
	 * Collects living entities, other than the player, that are in its line of sight and within
	 * radius blocks of it on each axis.
	 */
	private static final EntityLivingBase[] getAllSeenEntities(EntityPlayerMP player, int radius)
	{
		ArrayList<EntityLivingBase> list = new ArrayList<EntityLivingBase>();
		
		for (Entity entity : player.field_70170_p.func_72839_b(player,
				AxisAlignedBB.func_178781_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70165_t, player.field_70163_u, player.field_70161_v).func_72314_b(radius, radius, radius)))
		{
			if (entity instanceof EntityLivingBase && player.func_70685_l(entity))
				list.add((EntityLivingBase) entity);
		}
		
		EntityLivingBase[] entities = new EntityLivingBase[list.size()];
		for (int i = 0; i < entities.length; i++)
			entities[i] = list.get(i);
		
		return entities;
	}
	
	/**
	 * Scans y from 0 to 254 and returns the highest y whose block passes the check, or 0 if none
	 * does.
	 */
	private static int getWorldHeightAt(World world, int x, int z) 
	{
		int height = 0;
		
		for (int i = 0; i < 255; i++) 
		{
			if (world.func_180495_p(new BlockPos(x, i, z)).func_177230_c().func_149637_q()) 
				height = i;
		}
		
		return height;
	}
}
