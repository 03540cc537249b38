/*
 * Checks both halves of loading in one test. A plain EntityLivingBase implementing the
 * render-context interface shows the mixins took effect. A dragon's attack event on a player
 * coming back cancelled from post shows the handler is on MinecraftForge.EVENT_BUS.
 */
package com.yourname.preventdragonbite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.client.model.util.IEntityLivingBaseRenderContext;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

import org.junit.jupiter.api.Test;

/**
 * The mod as the game loads it: its mixin config applied and its event handler registered.
 */
class PreventDragonBiteTest {

    @Test
    void loadAppliesMixinsAndRegistersHandler() {
        assertTrue(new EntityLivingBase() instanceof IEntityLivingBaseRenderContext);
        EntityDragonBase dragon = new EntityDragonBase(null);
        assertTrue(MinecraftForge.EVENT_BUS.post(
                new LivingAttackEvent(new EntityPlayer(), new DamageSource(dragon, dragon), 5.0f)));
    }
}
