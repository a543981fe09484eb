package com.lt.plugin.tz;

/**
 * String resource ids, as the app build assigns them.
 */
public final class StringResources {
	public static final int p_tz_appid = R.string.p_tz_appid;
	public static final int p_tz_splash_uid = R.string.p_tz_splash_uid;
}
