package com.lt.plugin.tz.model;

/**
 * Parameters of an ad call, filled from the call's JSON.
 */
public class AdParams {
    /**
     * Ad unit id for the call; an empty id makes the ad fail.
     */
    public String adId;
}
