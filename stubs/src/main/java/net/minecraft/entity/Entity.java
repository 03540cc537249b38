// Stand-in for Minecraft's Entity, with the members the mod calls under their SRG names.
package net.minecraft.entity;

public class Entity {

    private Entity ridingEntity;

    /** getRidingEntity */
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    /** startRiding */
    public boolean func_184220_m(Entity entity) {
        ridingEntity = entity;
        return true;
    }
}
