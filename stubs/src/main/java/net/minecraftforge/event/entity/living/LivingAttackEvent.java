// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

/**
 * Inherits setAmount here, whereas Forge's LivingAttackEvent has no setter for its amount.
 */
public class LivingAttackEvent extends LivingEvent {

    public LivingAttackEvent(Entity entity, DamageSource source, float amount) {
        super(entity, source, amount);
    }
}
