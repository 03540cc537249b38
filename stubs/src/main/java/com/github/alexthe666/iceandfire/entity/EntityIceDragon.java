// Stand-in for Ice and Fire's EntityIceDragon.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class EntityIceDragon extends EntityDragonBase {

    public EntityIceDragon(EntityLivingBase owner) {
        super(owner);
    }

    /** attackEntityAsMob: the attack lands. */
    public boolean func_70652_k(Entity target) {
        return true;
    }
}
