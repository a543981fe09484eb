// Stand-in for the app shell (not served): what marks a class as a plug-in the host routes calls to.
package com.lt.plugin;

public interface JsPlugin {
}
