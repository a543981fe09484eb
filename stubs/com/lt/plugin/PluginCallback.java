// Stand-in for the app shell (not served): where a plug-in method's result goes back to JavaScript.
package com.lt.plugin;

public interface PluginCallback {
    void callback(int code, Object data);
}
