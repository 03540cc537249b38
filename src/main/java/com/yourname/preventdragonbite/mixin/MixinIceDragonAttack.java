/*
 * Hooks the head of the ice dragon's func_70652_k. When DragonAttackRedirector sees a player
 * target and starts a tail whack, the method returns false before its body runs. Non-player
 * targets, or a dragon already in tail whack or wing blast, fall through to the original attack.
 */
package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.yourname.preventdragonbite.DragonAttackRedirector;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents Ice Dragons from biting/grabbing players and redirects to tail whack.
 */
@Mixin(value = EntityIceDragon.class, remap = false)
public abstract class MixinIceDragonAttack {

    @Inject(method = "func_70652_k", at = @At("HEAD"), cancellable = true)
    private void preventBiteAndGrab(Entity target, CallbackInfoReturnable<Boolean> cir) {
        if (DragonAttackRedirector.shouldRedirectToTailWhack((EntityDragonBase) (Object) this, target)) {
            // On a cancellable injector, setReturnValue both supplies false and stops the original
            // method here.
            cir.setReturnValue(false); // cancel the default attack
        }
    }
}
