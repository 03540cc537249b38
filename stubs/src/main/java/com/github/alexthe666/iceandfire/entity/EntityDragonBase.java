// Stand-in for Ice and Fire's EntityDragonBase.
package com.github.alexthe666.iceandfire.entity;

import net.ilexiconn.llibrary.server.animation.Animation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityDragonBase extends EntityLivingBase {

    public static final Animation ANIMATION_BITE = new Animation(1);
    public static final Animation ANIMATION_SHAKEPREY = new Animation(2);
    public static final Animation ANIMATION_TAILWHACK = new Animation(3);
    public static final Animation ANIMATION_WINGBLAST = new Animation(4);
    public static final Animation ANIMATION_ROAR = new Animation(5);

    private final EntityLivingBase owner;
    private Animation animation = new Animation(0);

    /** A wild dragon has a null owner. */
    public EntityDragonBase(EntityLivingBase owner) {
        this.owner = owner;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The bite lands. */
    public boolean doBiteAttack(Entity target) {
        return true;
    }

    /** getOwner */
    public EntityLivingBase func_70902_q() {
        // Returns the owner passed to the constructor directly, whereas Minecraft's tameable
        // entities look the owner up from a stored UUID.
        return owner;
    }
}
