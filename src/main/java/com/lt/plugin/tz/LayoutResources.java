package com.lt.plugin.tz;

/**
 * Layout resource ids, as the app build assigns them.
 */
public final class LayoutResources {
	public static final int plg_general_native = R.layout.plg_general_native;
}
