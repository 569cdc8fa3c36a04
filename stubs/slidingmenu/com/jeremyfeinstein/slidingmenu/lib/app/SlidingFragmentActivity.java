package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's activity: a FragmentActivity whose sliding menu layer,
 * holding the behind view, lies over its content view.
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null)
			slidingMenu = new SlidingMenu(this);
		return slidingMenu;
	}

	public void setBehindContentView(int layoutResId) {
		setBehindContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	public void setBehindContentView(View view) {
		getSlidingMenu().setBehind(view);
		attach();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		attach();
	}

	/** Puts the menu layer over the current content, so that its views are found and shown. */
	private void attach() {
		SlidingMenu menu = getSlidingMenu();
		if (menu.getParent() != null)
			((ViewGroup) menu.getParent()).removeView(menu);
		addContentView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
