/*
 * Menu just shows or hides over content, where the real library slides it.
 */
package com.slidingmenu.lib.app;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.slidingmenu.lib.SlidingMenu;

/** Stand-in for the sliding-menu library: the menu is a layer over the content. */
public class SlidingFragmentActivity extends Activity {

	private final SlidingMenu slidingMenu = new SlidingMenu();
	private View menu;

	public void setBehindContentView(int layoutResId) {
		menu = getLayoutInflater().inflate(layoutResId, null);
		menu.setVisibility(View.GONE);
		getWindow().addContentView(menu, new FrameLayout.LayoutParams(-1, -1));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(View.GONE);
	}
}
