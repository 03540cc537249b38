// Stand-in for Ice and Fire's IEntityLivingBaseRenderContext.
package com.github.alexthe666.iceandfire.client.model.util;

public interface IEntityLivingBaseRenderContext {

    void iceAndFire$setGlintContext(boolean glint);

    boolean iceAndFire$getGlintContext();

    void iceAndFire$setStoned(boolean stoned);

    boolean iceAndFire$getStoned();

    void iceAndFire$setStonedData(int data);

    int iceAndFire$getStonedData();
}
