// Stand-in for Minecraft 1.8's EntityLivingBase: health, potion effects, and the Forge attack and update events.
package net.minecraft.entity;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EntityLivingBase extends Entity
{
	public float health = 20;
	public final Map<Integer, PotionEffect> effects = new TreeMap<Integer, PotionEffect>();

	public EntityLivingBase(World world)
	{
		super(world);
	}

	public boolean func_70685_l(Entity entity)
	{
		// Always true in this stub, unlike Minecraft's sight check, which ray-traces.
		return true;
	}

	public void func_70690_d(PotionEffect effect)
	{
		// Replaces an effect of the same id, where Minecraft combines them.
		effects.put(effect.id, effect);
	}

	/** A cancelled attack deals no damage, and neither does one in a client world. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || field_70170_p.field_72995_K)
			return false;
		health -= amount;
		return true;
	}

	@Override
	public void onUpdate()
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
		super.onUpdate();
		for (Iterator<PotionEffect> effect = effects.values().iterator(); effect.hasNext();)
			if (--effect.next().duration <= 0)
				effect.remove();
	}

	@Override
	public void copyState(Entity from)
	{
		super.copyState(from);
		health = ((EntityLivingBase) from).health;
	}

	@Override
	public String toString()
	{
		return super.toString() + " health " + health + (effects.isEmpty() ? "" : " effects " + effects.values());
	}
}
