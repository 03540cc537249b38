package com.yourname.preventdragonbite;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zone.rong.mixinbooter.ILateMixinLoader;

/**
 * Prevents players from being bitten by Ice and Fire dragons while allowing tail whack,
 * wing blast and roar to keep working.
 *
 * The mixins are loaded late through MixinBooter.
 */
@Mod(
    modid = PreventDragonBite.MODID,
    name = PreventDragonBite.NAME,
    version = PreventDragonBite.VERSION,
    dependencies = "required-after:iceandfire;required-after:mixinbooter",
    acceptedMinecraftVersions = "[1.12.2]"
)
public class PreventDragonBite implements ILateMixinLoader {

    /**
     * Used in the mod annotation and as the logger name. Changing it changes the mod id the game
     * sees.
     */
    public static final String MODID = "preventdragonbite";
    public static final String NAME = "Prevent Dragon Bite";
    public static final String VERSION = "1.0.0";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    /**
     * Tells MixinBooter which mixin configs to load for this mod.
     */
    @Override
    public List<String> getMixinConfigs() {
        // Must match the mixin config resource shipped with the mod. Late loading is what lets
        // these mixins target Ice and Fire classes.
        return Collections.singletonList("mixins.preventdragonbite.json");
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // register our event handlers that catch dragon damage as a fallback
        MinecraftForge.EVENT_BUS.register(new DragonEventHandler());

        LOGGER.info("Prevent Dragon Bite loaded - dragon bite attacks will be disabled.");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // nothing to do here, preInit handles everything
    }
}
