// Stand-in for Forge's LivingEvent, holding what the three living damage events share.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's LivingEvent holds only the entity; source and amount live in its subclasses there.
 */
public class LivingEvent extends Event {

    private final Entity entity;
    private final DamageSource source;
    private float amount;

    public LivingEvent(Entity entity, DamageSource source, float amount) {
        this.entity = entity;
        this.source = source;
        this.amount = amount;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
