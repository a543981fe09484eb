package com.lt.plugin.tz.model;

/**
 * Banner parameters: margin from the top, or from the bottom when a "bottom" key is given, in dp;
 * remove detaches the banner.
 */
public class BannerParams extends AdParams {
    public int top;
    public int bottom;
    /**
     * Removing when no banner is shown still answers success, with no event.
     */
    public boolean remove;
}
