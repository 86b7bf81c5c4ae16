package com.belrevia.autolayout.libarary.config;

public class LayoutConfig {

	/** 屏幕方向 1：横屏 2：竖屏，由 Lays.initLays 设置 */
	public static int orientation = 1;
}
