// Stand-in for the Sigmob SDK (an ad network, not served): the account Sigmob starts with.
package com.sigmob.windad;

public final class WindAdOptions {
    public final String appId;

    /**
     * The app key is dropped here, though Sigmob starts with both.
     */
    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
    }
}
