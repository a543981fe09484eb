/*
 * Holds fixed integer resource ids as compile-time constants whose values run consecutively.
 * Tz.showSplash reads p_tz_bottom as a boolean resource through getResources().getBoolean, so the
 * constants must match ids in the packaged app's resource table.
 */
package com.lt.plugin.tz;

public final class TzResourceIds {
	public static final int abc_action_bar_embed_tabs = 2130968576;
	public static final int abc_config_actionMenuItemAllCaps = 2130968577;
	public static final int m3_sys_typescale_body_large_text_all_caps = 2130968578;
	public static final int m3_sys_typescale_body_medium_text_all_caps = 2130968579;
	public static final int m3_sys_typescale_body_small_text_all_caps = 2130968580;
	public static final int m3_sys_typescale_display_large_text_all_caps = 2130968581;
	public static final int m3_sys_typescale_display_medium_text_all_caps = 2130968582;
	public static final int m3_sys_typescale_display_small_text_all_caps = 2130968583;
	public static final int m3_sys_typescale_headline_large_text_all_caps = 2130968584;
	public static final int m3_sys_typescale_headline_medium_text_all_caps = 2130968585;
	public static final int m3_sys_typescale_headline_small_text_all_caps = 2130968586;
	public static final int m3_sys_typescale_label_large_text_all_caps = 2130968587;
	public static final int m3_sys_typescale_label_medium_text_all_caps = 2130968588;
	public static final int m3_sys_typescale_label_small_text_all_caps = 2130968589;
	public static final int m3_sys_typescale_title_large_text_all_caps = 2130968590;
	public static final int m3_sys_typescale_title_medium_text_all_caps = 2130968591;
	public static final int m3_sys_typescale_title_small_text_all_caps = 2130968592;
	public static final int mtrl_btn_textappearance_all_caps = 2130968593;
	/**
	 * If this value does not name a boolean resource in the running app, getBoolean throws
	 * Resources.NotFoundException and showSplash fails before launching the splash.
	 */
	public static final int p_tz_bottom = 2130968594;
	public static final int statusBarDarkText = 2130968595;
}
