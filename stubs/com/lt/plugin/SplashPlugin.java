// Stand-in for the app shell (not served): plug-ins the host's main activity asks for a splash.
package com.lt.plugin;

public interface SplashPlugin {
    /** True when the plug-in shows a splash. */
    boolean showSplash(ActivityBase activity);
}
