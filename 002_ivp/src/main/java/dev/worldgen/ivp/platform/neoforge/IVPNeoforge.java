/*
 * Runs the shared IVP initialisation when NeoForge constructs the mod.
 */
package dev.worldgen.ivp.platform.neoforge;

import dev.worldgen.ivp.IVP;

import net.neoforged.fml.common.Mod;

@Mod(IVP.MOD_ID)
public class IVPNeoforge {
    public IVPNeoforge() {
        IVP.init();
    }
}
