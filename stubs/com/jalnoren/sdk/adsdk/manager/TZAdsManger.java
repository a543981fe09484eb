// Stand-in for the ad SDK (an ad service, not served): state shared by all ads of the process.
package com.jalnoren.sdk.adsdk.manager;

public final class TZAdsManger {
    private static final TZAdsManger INSTANCE = new TZAdsManger();

    public boolean hasSIGInit;
    public String lastSIGAID = "";

    private TZAdsManger() {
    }

    public static TZAdsManger getInstance() {
        return INSTANCE;
    }
}
