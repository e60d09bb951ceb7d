// Stand-in for Forge's LivingAttackEvent: a cancelled one deals no damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class LivingAttackEvent extends LivingEvent
{
	public final DamageSource source;
	public final float ammount;

	public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount)
	{
		super(entity);
		this.source = source;
		ammount = amount;
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}
}
