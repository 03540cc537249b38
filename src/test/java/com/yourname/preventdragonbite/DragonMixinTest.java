/*
 * Checks the mixins' effects by calling entity methods directly, with no events posted. The bite
 * and shake-prey animations never get set. Fire, ice and lightning dragons turn an attack on a
 * player into a tail whack that returns false. Only the owner or a non-player can mount an owned
 * dragon. Every living entity gains its own render-context fields. Most of these expectations
 * contradict what the plain stub code returns, so they hold only once the mixins are applied as
 * the classes load.
 */
package com.yourname.preventdragonbite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.github.alexthe666.iceandfire.client.model.util.IEntityLivingBaseRenderContext;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.Test;

/**
 * The mixins at work on the game's entities.
 */
class DragonMixinTest {

    @Test
    void biteNeverStarts() {
        EntityDragonBase dragon = new EntityDragonBase(null);
        // ROAR is set first as a baseline. The bite and shake-prey sets that follow must leave it
        // in place, so getAnimation still returns that same ROAR object.
        dragon.setAnimation(EntityDragonBase.ANIMATION_ROAR);
        dragon.setAnimation(EntityDragonBase.ANIMATION_BITE);
        dragon.setAnimation(EntityDragonBase.ANIMATION_SHAKEPREY);
        assertSame(EntityDragonBase.ANIMATION_ROAR, dragon.getAnimation());
        // The stub's doBiteAttack returns true, so false here shows that this call is intercepted
        // as well.
        assertFalse(dragon.doBiteAttack(new EntityPlayer()));
    }

    @Test
    void attackOnPlayerBecomesTailWhack() {
        EntityFireDragon fire = new EntityFireDragon(null);
        EntityIceDragon ice = new EntityIceDragon(null);
        EntityLightningDragon lightning = new EntityLightningDragon(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture the fire dragon's console trace. It is
        // restored in finally, so a failing call cannot leave later output captured.
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            assertFalse(fire.func_70652_k(new EntityPlayer()));
        } finally {
            System.setOut(console);
        }
        assertTrue(out.toString().contains("[PDB] MixinFireDragonAttack.func_70652_k called"));
        assertTrue(out.toString().contains("[PDB] CANCELLED fire dragon attack"));
        // Only the fire dragon's output was captured; the ice and lightning calls run with the
        // normal console.
        assertFalse(ice.func_70652_k(new EntityPlayer()));
        assertFalse(lightning.func_70652_k(new EntityPlayer()));
        for (EntityDragonBase dragon : new EntityDragonBase[] {fire, ice, lightning}) {
            assertSame(EntityDragonBase.ANIMATION_TAILWHACK, dragon.getAnimation());
        }
    }

    @Test
    void attackRunsAsBeforeOnOtherTargetsAndDuringSafeMoves() {
        EntityIceDragon dragon = new EntityIceDragon(null);
        // Records the starting animation id (0 in the stub) to show that attacking a non-player
        // leaves the animation untouched.
        int noAnimation = dragon.getAnimation().getID();
        assertTrue(dragon.func_70652_k(new EntityLivingBase()));
        assertEquals(noAnimation, dragon.getAnimation().getID());
        // During wing blast and tail whack, an attack on a player returns true just as the stub
        // does, so these two moves skip the tail-whack redirect.
        dragon.setAnimation(EntityDragonBase.ANIMATION_WINGBLAST);
        assertTrue(dragon.func_70652_k(new EntityPlayer()));
        dragon.setAnimation(EntityDragonBase.ANIMATION_TAILWHACK);
        assertTrue(dragon.func_70652_k(new EntityPlayer()));
    }

    @Test
    void onlyOwnerMountsDragon() {
        EntityPlayer owner = new EntityPlayer();
        EntityPlayer stranger = new EntityPlayer();
        EntityDragonBase dragon = new EntityDragonBase(owner);
        assertFalse(stranger.func_184220_m(dragon));
        // A refused mount leaves func_184187_bx returning null, not the dragon.
        assertNull(stranger.func_184187_bx());
        assertTrue(owner.func_184220_m(dragon));
        assertSame(dragon, owner.func_184187_bx());
        // A non-player living entity still mounts an owned dragon, so the owner rule applies only
        // to players.
        assertTrue(new EntityLivingBase().func_184220_m(dragon));
    }

    @Test
    void eachEntityKeepsItsOwnRenderContext() {
        IEntityLivingBaseRenderContext player = (IEntityLivingBaseRenderContext) new EntityPlayer();
        IEntityLivingBaseRenderContext dragon = (IEntityLivingBaseRenderContext) new EntityDragonBase(null);
        assertFalse(player.iceAndFire$getGlintContext());
        assertFalse(player.iceAndFire$getStoned());
        assertEquals(0, player.iceAndFire$getStonedData());
        player.iceAndFire$setGlintContext(true);
        player.iceAndFire$setStoned(true);
        player.iceAndFire$setStonedData(7);
        assertTrue(player.iceAndFire$getGlintContext());
        assertTrue(player.iceAndFire$getStoned());
        assertEquals(7, player.iceAndFire$getStonedData());
        // The player's fields were changed to true, true and 7, yet a separate dragon still reads
        // false, false and 0, so each entity holds its own values.
        assertFalse(dragon.iceAndFire$getGlintContext());
        assertFalse(dragon.iceAndFire$getStoned());
        assertEquals(0, dragon.iceAndFire$getStonedData());
    }
}
