/*
 * Drives the dragon handler only through MinecraftForge.EVENT_BUS, where nothing in these tests
 * registers it, and then reads back what happened to each posted event. One hit is three events
 * that share a target, a source and a 5.0 amount, so every test covers all three stages of damage.
 */
package com.yourname.preventdragonbite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import net.ilexiconn.llibrary.server.animation.Animation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.jupiter.api.Test;

/**
 * DragonEventHandler as registered on the game's event bus.
 */
class DragonEventHandlerTest {

    /**
     * A wild dragon with a null owner. JUnit 5 builds a new test instance for each test by
     * default, so an animation set in one test starts over in the next.
     */
    private final EntityDragonBase dragon = new EntityDragonBase(null);

    /** Posts the three damage events of one hit and returns them. */
    private static List<LivingEvent> hit(Entity target, DamageSource source) {
        List<LivingEvent> events = Arrays.asList(new LivingAttackEvent(target, source, 5.0f),
                new LivingHurtEvent(target, source, 5.0f), new LivingDamageEvent(target, source, 5.0f));
        events.forEach(MinecraftForge.EVENT_BUS::post);
        return events;
    }

    private static void assertBlocked(List<LivingEvent> events) {
        for (LivingEvent event : events) {
            assertTrue(event.isCanceled());
            // A blocked hit keeps the attack event at 5.0, while the hurt and damage events must
            // read 0.0.
            assertEquals(event instanceof LivingAttackEvent ? 5.0f : 0.0f, event.getAmount());
        }
    }

    private static void assertLeftAlone(List<LivingEvent> events) {
        for (LivingEvent event : events) {
            assertFalse(event.isCanceled());
            assertEquals(5.0f, event.getAmount());
        }
    }

    @Test
    void dragonDamageToPlayerIsBlocked() {
        assertBlocked(hit(new EntityPlayer(), new DamageSource(dragon, null)));
    }

    @Test
    void dragonIsFoundAsImmediateSourceOrMount() {
        // Here the dragon appears only as the immediate source, behind a player as the true
        // source. The next two hits carry a rider of a dragon instead, first as the true source
        // and then as the immediate source.
        assertBlocked(hit(new EntityPlayer(), new DamageSource(new EntityPlayer(), dragon)));
        EntityPlayer rider = new EntityPlayer();
        // The rider owns this dragon, so the mount goes through, and the dragon is reached through
        // what the rider is riding.
        rider.func_184220_m(new EntityDragonBase(rider));
        assertBlocked(hit(new EntityPlayer(), new DamageSource(rider, null)));
        assertBlocked(hit(new EntityPlayer(), new DamageSource(null, rider)));
    }

    @Test
    void allowedAttacksAndOtherHitsAreLeftAlone() {
        // Tail whack, wing blast and roar are exempt: the dragon's own hit on a player during each
        // of them stays uncancelled at 5.0.
        for (Animation allowed : new Animation[] {EntityDragonBase.ANIMATION_TAILWHACK,
                EntityDragonBase.ANIMATION_WINGBLAST, EntityDragonBase.ANIMATION_ROAR}) {
            dragon.setAnimation(allowed);
            assertLeftAlone(hit(new EntityPlayer(), new DamageSource(dragon, dragon)));
        }
        EntityDragonBase wild = new EntityDragonBase(null);
        assertLeftAlone(hit(new EntityLivingBase(), new DamageSource(wild, wild)));
        assertLeftAlone(hit(new EntityPlayer(), new DamageSource(new EntityPlayer(), new EntityLivingBase())));
        // A null source must neither cancel the events nor throw out of post.
        assertLeftAlone(hit(new EntityPlayer(), null));
    }

    @Test
    void onlyOwnerMountEventPasses() {
        EntityPlayer owner = new EntityPlayer();
        EntityDragonBase owned = new EntityDragonBase(owner);
        // A stranger mounting is cancelled; the owner mounting is not, and neither is any dismount
        // (last argument false).
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityMountEvent(new EntityPlayer(), owned, true)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityMountEvent(owner, owned, true)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityMountEvent(new EntityPlayer(), owned, false)));
    }
}
