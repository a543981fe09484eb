// Stand-in for the ad SDK (an ad service, not served): what the SDK starts with.
package com.jalnoren.sdk.adsdk;

public final class AdInitConfig {
    final String appId;

    private AdInitConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdInitConfig build() {
            return new AdInitConfig(appId);
        }
    }
}
