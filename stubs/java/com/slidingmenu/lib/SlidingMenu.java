package com.slidingmenu.lib;

/** Stand-in for the sliding-menu library's settings, all ignored. */
public class SlidingMenu {

	public static final int TOUCHMODE_MARGIN = 0;

	public void setShadowWidth(int width) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setBehindOffset(int offset) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setTouchModeAbove(int mode) {
	}
}
