package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents players from mounting dragons they don't own.
 */
@Mixin(Entity.class)
public abstract class MixinPlayerMount {

    /**
     * Intercepts the start riding method and cancels it if a player tries to
     * mount a dragon they don't own.
     */
    @Inject(method = "func_184220_m", at = @At("HEAD"), cancellable = true, remap = false)
    private void preventDragonMount(Entity mount, CallbackInfoReturnable<Boolean> cir) {
        // only care if this entity is a player trying to mount
        if ((Object) this instanceof EntityPlayer) {
            // only care if the mount being ridden is a dragon
            if (mount instanceof EntityDragonBase) {
                // This runs for every entity that starts riding, so the player and dragon checks
                // guard the cast. Returning false at HEAD skips the riding logic for non-owners.
                // Owner identity is compared by reference.
                EntityDragonBase dragon = (EntityDragonBase) mount;

                // allow mounting only if the player owns the dragon
                if (dragon.func_70902_q() != (Object) this) {
                    // cancel the mount!
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
