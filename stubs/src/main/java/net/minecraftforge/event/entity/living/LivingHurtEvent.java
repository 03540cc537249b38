// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class LivingHurtEvent extends LivingEvent {

    /**
     * Accepts any Entity, whereas Forge's constructor takes an EntityLivingBase.
     */
    public LivingHurtEvent(Entity entity, DamageSource source, float amount) {
        super(entity, source, amount);
    }
}
