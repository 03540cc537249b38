package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.ilexiconn.llibrary.server.animation.Animation;
import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents the bite attack by blocking both the bite animation and damage dealing.
 * This mixin targets the base EntityDragonBase class.
 */
@Mixin(value = EntityDragonBase.class, remap = false)
public abstract class MixinDragonBite {

    /**
     * Blocks playing the bite and shake prey animations entirely.
     * When Ice and Fire tries to start these, we just cancel it.
     */
    @Inject(method = "setAnimation", at = @At("HEAD"), cancellable = true)
    private void preventBiteAnimation(Animation animation, CallbackInfo ci) {
        // Cancelling at HEAD leaves the current animation unchanged. Bite and shake prey can never
        // start, whatever the target.
        if (animation == EntityDragonBase.ANIMATION_BITE ||
            animation == EntityDragonBase.ANIMATION_SHAKEPREY) {
            // This applies to every target, not only players. The damage hook below likewise
            // returns false for every call.
            ci.cancel();
        }
    }

    /**
     * Blocks actual damage dealing from bite attacks.
     * This is a belt-and-suspenders approach in case something still calls this method.
     */
    @Inject(method = "doBiteAttack", at = @At("HEAD"), cancellable = true)
    private void preventBiteDamage(Entity target, CallbackInfoReturnable<Boolean> cir) {
        // just always return false, no damage happens
        cir.setReturnValue(false);
    }
}
