package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves: a layer over the content that
 * holds the behind view, shown by a swipe to the right (in the full-screen touch mode) and hidden
 * by the swipe back or showContent, while sliding is enabled. It takes the look settings and
 * ignores them: it draws no shadow or fade and does not slide.
 */
public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private boolean slidingEnabled = true;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void setBehind(View behind) {
		removeAllViews();
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	/**
	 * The library reads this dimension as the width of content left showing beside an open menu;
	 * this stub ignores it, so the behind view fills the whole layer.
	 */
	public void setBehindOffsetRes(int resId) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setSideNavigationWidth(int width) {
	}

	/** Shows the content: the behind view is hidden. */
	public void showContent() {
		setVisibility(GONE);
	}

	/** A swipe by dx, dy: a horizontal one to the right shows the menu, one to the left hides it. */
	public void swipe(float dx, float dy) {
		if (!slidingEnabled || Math.abs(dx) <= Math.abs(dy))
			return;
		if (dx < 0)
			showContent();
		else if (touchModeAbove == TOUCHMODE_FULLSCREEN)
			setVisibility(VISIBLE);
	}
}
