package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's activity: a FragmentActivity whose sliding menu layer,
 * holding the behind view, lies over its content view and answers a person's swipes.
 */
public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;
	private GestureDetector swipes;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null)
			slidingMenu = new SlidingMenu(this);
		return slidingMenu;
	}

	public void setBehindContentView(int layoutResId) {
		setBehindContentView(getLayoutInflater().inflate(layoutResId, null));
	}

	/**
	 * The library throws IllegalStateException after onCreate if setBehindContentView was never
	 * called; this stub has no such check, so an activity without a behind view still starts.
	 */
	public void setBehindContentView(View view) {
		getSlidingMenu().setBehind(view);
		attach();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		attach();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (swipes == null)
			swipes = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
					getSlidingMenu().swipe(up.getX() - down.getX(), up.getY() - down.getY());
					return true;
				}
			});
		swipes.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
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
