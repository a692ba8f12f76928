// Stand-in for Mod Menu's entrypoint type: a mod hands the mod list its config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
