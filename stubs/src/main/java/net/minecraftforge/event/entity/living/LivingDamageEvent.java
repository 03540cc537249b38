// Stand-in for Forge's LivingDamageEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class LivingDamageEvent extends LivingEvent {

    /**
     * Accepts any Entity, whereas Forge's constructor takes an EntityLivingBase.
     */
    public LivingDamageEvent(Entity entity, DamageSource source, float amount) {
        super(entity, source, amount);
    }
}
