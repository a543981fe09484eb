// Stand-in for the ad SDK (an ad service, not served): why an ad failed.
package com.jalnoren.sdk.adsdk.manager.model;

public final class AdError {
    public final String code;
    public final String msg;

    private AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError parseErr(String code, String msg) {
        return new AdError(code, msg);
    }

    @Override
    public String toString() {
        return "[" + code + "] " + msg;
    }
}
