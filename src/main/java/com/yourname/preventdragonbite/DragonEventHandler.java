package com.yourname.preventdragonbite;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Forge event handler that blocks dragon damage to players unless the dragon is in an allowed attack animation.
 * This catches anything the mixins missed.
 */
public class DragonEventHandler {

    /**
     * Extracts the dragon entity from a damage source.
     * Checks both direct damage and indirect (via helper entity) damage.
     */
    private EntityDragonBase getDragonFromDamageSource(DamageSource source) {
        if (source == null) {
            return null;
        }

        // The true source is checked before the immediate one, so a hit whose true source is a
        // dragon is judged by that dragon.
        Entity trueSrc = source.func_76346_g();
        if (trueSrc instanceof EntityDragonBase) {
            return (EntityDragonBase) trueSrc;
        }

        Entity immediateSrc = source.func_76364_f();
        if (immediateSrc instanceof EntityDragonBase) {
            return (EntityDragonBase) immediateSrc;
        }

        // check for a source entity that is riding a dragon
        if (trueSrc != null && trueSrc.func_184187_bx() instanceof EntityDragonBase) {
            return (EntityDragonBase) trueSrc.func_184187_bx();
        }

        if (immediateSrc != null && immediateSrc.func_184187_bx() instanceof EntityDragonBase) {
            return (EntityDragonBase) immediateSrc.func_184187_bx();
        }

        return null;
    }

    /**
     * Checks if the dragon's current animation matches an allowed attack (tail whack, wing blast, or roar).
     */
    private boolean isAllowedDragonAttack(EntityDragonBase dragon) {
        if (dragon == null) {
            return false;
        }

        // Compares IDs rather than instances. Roar is allowed here, though the redirector never
        // sets it.
        int animId = dragon.getAnimation().getID();
        return animId == EntityDragonBase.ANIMATION_TAILWHACK.getID() ||
               animId == EntityDragonBase.ANIMATION_WINGBLAST.getID() ||
               animId == EntityDragonBase.ANIMATION_ROAR.getID();
    }

    /**
     * Blocks damage when LivingAttackEvent fires (before damage is applied).
     * This is the first defense layer.
     */
    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        // Only players are protected. Dragon damage to any other entity passes all three handlers
        // untouched.
        if (!(event.getEntity() instanceof EntityPlayer)) {
            return;
        }

        EntityDragonBase dragon = getDragonFromDamageSource(event.getSource());
        if (dragon == null) {
            return;
        }

        // Cancelling at this stage stops the hit before any damage processing runs.
        if (!isAllowedDragonAttack(dragon)) {
            event.setCanceled(true);
        }
    }

    /**
     * Zeroes damage when LivingHurtEvent fires.
     * This is the second defense layer.
     */
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) {
            return;
        }

        EntityDragonBase dragon = getDragonFromDamageSource(event.getSource());
        if (dragon == null) {
            return;
        }

        if (!isAllowedDragonAttack(dragon)) {
            // Cancelling and also zeroing the amount means a listener that still receives
            // cancelled events sees no damage.
            event.setCanceled(true);
            event.setAmount(0.0f);
        }
    }

    /**
     * Final safety check - zeroes damage when LivingDamageEvent fires.
     * This is the third and final defense layer.
     */
    @SubscribeEvent
    public void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) {
            return;
        }

        EntityDragonBase dragon = getDragonFromDamageSource(event.getSource());
        if (dragon == null) {
            return;
        }

        if (!isAllowedDragonAttack(dragon)) {
            // Same rule again at the last stage, where the amount already has armor and absorption
            // applied.
            event.setCanceled(true);
            event.setAmount(0.0f);
        }
    }

    /**
     * Prevents players from mounting dragons unless they own the dragon.
     */
    @SubscribeEvent
    public void onEntityMount(EntityMountEvent event) {
        // only care about mounting attempts
        if (!event.isMounting()) {
            return;
        }

        Entity rider = event.getEntityMounting();
        Entity mount = event.getEntityBeingMounted();

        // check if a player is trying to mount a dragon
        if (rider instanceof EntityPlayer && mount instanceof EntityDragonBase) {
            EntityDragonBase dragon = (EntityDragonBase) mount;

            // allow mounting only if the rider is the dragon's owner
            if (dragon.func_70902_q() != rider) {
                // This compares references, so only the exact owner entity may mount.
                // MixinPlayerMount runs the same owner check.
                event.setCanceled(true);
            }
        }
    }
}
