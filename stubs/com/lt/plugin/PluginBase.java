// Stand-in for the app shell (not served): base of plug-ins that send events to JavaScript.
package com.lt.plugin;

public abstract class PluginBase implements JsPlugin {
    public interface EventListener {
        void onEvent(String type, String event, String data);
    }

    private EventListener eventListener;

    /** The host's side, where events go. */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    protected void sendEvent(String type, String event, String data) {
        if (eventListener != null)
            eventListener.onEvent(type, event, data);
    }
}
