// Stand-in for Minecraft's DamageSource, with the members the mod calls under their SRG names.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

    private final Entity trueSource;
    private final Entity immediateSource;

    public DamageSource(Entity trueSource, Entity immediateSource) {
        this.trueSource = trueSource;
        this.immediateSource = immediateSource;
    }

    /** getTrueSource */
    public Entity func_76346_g() {
        return trueSource;
    }

    /** getImmediateSource */
    public Entity func_76364_f() {
        return immediateSource;
    }
}
