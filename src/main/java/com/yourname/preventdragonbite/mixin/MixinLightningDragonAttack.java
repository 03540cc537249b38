/*
 * Applies the same tail-whack redirect to the lightning dragon's func_70652_k. Player targets,
 * when the dragon is not already in tail whack or wing blast, make the method return false at its
 * head. Any other target, or a dragon already in one of those two animations, runs the original
 * attack.
 */
package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.yourname.preventdragonbite.DragonAttackRedirector;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents Lightning Dragons from biting/grabbing players and redirects to tail whack.
 */
@Mixin(value = EntityLightningDragon.class, remap = false)
public abstract class MixinLightningDragonAttack {

    @Inject(method = "func_70652_k", at = @At("HEAD"), cancellable = true)
    private void preventBiteAndGrab(Entity target, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets this mixin class pass itself as the EntityDragonBase it is
        // merged into.
        if (DragonAttackRedirector.shouldRedirectToTailWhack((EntityDragonBase) (Object) this, target)) {
            cir.setReturnValue(false); // cancel the default attack
        }
    }
}
