package com.lt.plugin.imei;

/**
 * String resource ids, as the app build assigns them.
 */
public final class ImeiResources {
	public static final int plugin_imei_f = R.string.plugin_imei_f;
}
