/*
 * Adds three per-entity state values to every EntityLivingBase and exposes them through the
 * IEntityLivingBaseRenderContext accessors, so code holding any living entity can cast it to that
 * interface. Each getter returns whatever its paired setter last stored on that same entity, with
 * no checks or conversion.
 */
package com.yourname.preventdragonbite.mixin;

import com.github.alexthe666.iceandfire.client.model.util.IEntityLivingBaseRenderContext;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Implements the Ice and Fire IEntityLivingBaseRenderContext interface on EntityLivingBase,
 * storing the render context state in fields added to the entity.
 */
@Mixin(value = EntityLivingBase.class, remap = false)
public abstract class MixinEntityLivingBaseRenderContext implements IEntityLivingBaseRenderContext {

    /**
     * Java defaults leave this flag and the two fields below at false, false and 0 until a setter
     * runs.
     */
    private boolean iceAndFire$glintContext;

    private boolean iceAndFire$stoned;

    private int iceAndFire$stonedData;

    @Override
    public void iceAndFire$setGlintContext(boolean glint) {
        this.iceAndFire$glintContext = glint;
    }

    @Override
    public boolean iceAndFire$getGlintContext() {
        return this.iceAndFire$glintContext;
    }

    @Override
    public void iceAndFire$setStoned(boolean stoned) {
        this.iceAndFire$stoned = stoned;
    }

    @Override
    public boolean iceAndFire$getStoned() {
        return this.iceAndFire$stoned;
    }

    @Override
    public void iceAndFire$setStonedData(int data) {
        this.iceAndFire$stonedData = data;
    }

    @Override
    public int iceAndFire$getStonedData() {
        return this.iceAndFire$stonedData;
    }
}
