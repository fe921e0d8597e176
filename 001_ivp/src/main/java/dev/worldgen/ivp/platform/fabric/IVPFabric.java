/*
 * Fabric entry point that runs the shared IVP.init on mod initialization.
 */
package dev.worldgen.ivp.platform.fabric;

import dev.worldgen.ivp.IVP;

import net.fabricmc.api.ModInitializer;

public class IVPFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        IVP.init();
    }
}
