/*
 * Hooks the head of the fire dragon's func_70652_k and asks DragonAttackRedirector whether to swap
 * the attack for a tail whack. On yes the method returns false and its body never runs; otherwise
 * it runs unchanged. Every call and every cancellation is printed to standard output.
 */
package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.yourname.preventdragonbite.DragonAttackRedirector;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents Fire Dragons from biting/grabbing players and redirects to tail whack.
 */
@Mixin(value = EntityFireDragon.class, remap = false)
public abstract class MixinFireDragonAttack {

    @Inject(method = "func_70652_k", at = @At("HEAD"), cancellable = true)
    private void preventBiteAndGrab(Entity target, CallbackInfoReturnable<Boolean> cir) {
        System.out.println("[PDB] MixinFireDragonAttack.func_70652_k called, target=" + target);
        // The cast through Object lets this mixin class stand in for the dragon it is merged into
        // at runtime.
        if (DragonAttackRedirector.shouldRedirectToTailWhack((EntityDragonBase) (Object) this, target)) {
            System.out.println("[PDB] CANCELLED fire dragon attack on " + target);
            cir.setReturnValue(false); // cancel the default attack
        }
    }
}
