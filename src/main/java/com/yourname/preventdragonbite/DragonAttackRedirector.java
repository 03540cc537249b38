package com.yourname.preventdragonbite;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.ilexiconn.llibrary.server.animation.Animation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Shared utility to redirect dragon attacks to tail whack.
 * Used by all dragon attack mixins to ensure consistent behavior.
 */
public class DragonAttackRedirector {

    /**
     * Attempts to redirect a dragon's attack on a player to tail whack.
     * @param dragon the dragon attacking
     * @param target the entity being attacked
     * @return true if the attack should be cancelled (redirected to tail whack)
     */
    public static boolean shouldRedirectToTailWhack(EntityDragonBase dragon, Entity target) {
        // Non-player targets return false, so dragons still attack mobs and other entities
        // normally.
        if (!(target instanceof EntityPlayer)) {
            return false; // not targeting a player, allow normal attack
        }

        // if already in tailwhack or wingblast, don't re-trigger
        Animation anim = dragon.getAnimation();
        // Without this check, every blocked attack while the tail whack is already playing would
        // set the tail whack again.
        if (anim == EntityDragonBase.ANIMATION_TAILWHACK || anim == EntityDragonBase.ANIMATION_WINGBLAST) {
            return false; // allow the attack, we're already doing a safe move
        }

        // play tail whack instead of attacking
        dragon.setAnimation(EntityDragonBase.ANIMATION_TAILWHACK);
        // Callers treat true as "cancel the original attack method".
        return true; // cancel the original attack
    }
}
