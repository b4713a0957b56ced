/*
 * Static view helpers: inflating a row and appending it to a container, giving a view press
 * feedback with its own click and long-click handling, reading a view's size once layout has run,
 * and finding view positions. changeHoverStyle takes its feedback from a HoverListener, and the
 * factories below build ones that swap a background, an image or a text colour on press and
 * release. The shared Handler is bound to the thread that first loads the class and runs the
 * delayed long-click checks.
 */
package com.zalvavo.tbbt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

public class Utils {
	/**
	 * Milliseconds a finger must stay down before a long click fires.
	 */
	private static final int TIME_FOR_LONGCLICK = 500;
	private static final Handler HANDLER = new Handler();

	/**
	 * Inflates resource into parent so it gets parent's layout parameters, then moves it to the
	 * end. With children A and B, the inflated view R lands at index 0, everything is removed, and
	 * A, B, R are added back. If the resource has several top-level views, only the first is kept.
	 */
	public static View createViewFromResource(Context ctx, int resource, ViewGroup parent) {
		View[] children = new View[parent.getChildCount()];
		for(int i = 0; i < children.length; i++) {
			children[i] = parent.getChildAt(i);
		}
		parent.removeAllViews();
		LayoutInflater.from(ctx).inflate(resource, parent);
		View res = parent.getChildAt(0);
		parent.removeAllViews();
		for(int i = 0; i < children.length; i++) {
			parent.addView(children[i]);
		}
		parent.addView(res);
		return res;
	}

	public static interface HoverListener {
		void onTouchHover(View v, MotionEvent e);
		void onTouchExit(View v, MotionEvent e);
	}
	
	public static void changeHoverStyle(final Activity ctx, final View v, final HoverListener onEvent) {
		// One-element arrays let the listener change these counters. exitID counts releases so a
		// pending long-click check can tell whether the finger lifted in the meantime.
		final int[] exitID = {0};
		final boolean[] longClicked = {false};

	    v.setOnTouchListener(new View.OnTouchListener() { public boolean onTouch(final View view, MotionEvent motionEvent) {
			switch(motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					longClicked[0] = false;
					onEvent.onTouchHover(view, motionEvent);
					final int aExitID = exitID[0];
					HANDLER.postDelayed(new Runnable() { public void run() {
						// Example: DOWN sees exitID 3, UP at 200 ms raises it to 4, and the check
						// at 500 ms finds 4 ≠ 3 and does nothing.
						if(exitID[0] == aExitID && view.performLongClick()) {
							longClicked[0] = true;
						}
					}}, TIME_FOR_LONGCLICK);
				break;
				case MotionEvent.ACTION_MOVE:
				break;
				case MotionEvent.ACTION_UP:
					exitID[0]++;
					onEvent.onTouchExit(view, motionEvent);
					// A release after a long click, or outside the view's bounds, does not count
					// as a click.
					if(!longClicked[0] && isPointInsideView(motionEvent.getX(), motionEvent.getY(), view)) {
						view.performClick();
					}
				break;
				case MotionEvent.ACTION_CANCEL:
				default:
					exitID[0]++;
					onEvent.onTouchExit(view, motionEvent);
				break;
			}
	    	// The event is also passed to the activity, and returning true means this listener
	    	// takes every event in the gesture.
	    	ctx.onTouchEvent(motionEvent);
	        return true;
	    }});
	}

	public static HoverListener bgHoverDrawableChanger(final Drawable normalDrawable, final Drawable hoverDrawable) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { v.setBackgroundDrawable(hoverDrawable); };
			public void onTouchExit(View v, MotionEvent e) { v.setBackgroundDrawable(normalDrawable); };
		};
	}
	public static HoverListener bgHoverResChanger(final int normalResource, final int hoverResource) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { v.setBackgroundResource(hoverResource); };
			public void onTouchExit(View v, MotionEvent e) { v.setBackgroundResource(normalResource); };
		};
	}
	public static HoverListener bgHoverColorChanger(final int normalColor, final int hoverColor) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { v.setBackgroundColor(hoverColor); };
			public void onTouchExit(View v, MotionEvent e) { v.setBackgroundColor(normalColor); };
		};
	}
	public static HoverListener imgHoverDrawableChanger(final Drawable normalDrawable, final Drawable hoverDrawable) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { ((ImageView)v).setImageDrawable(hoverDrawable); };
			public void onTouchExit(View v, MotionEvent e) { ((ImageView)v).setImageDrawable(normalDrawable); };
		};
	}
	public static HoverListener imgHoverResChanger(final int normalRes, final int hoverRes) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { ((ImageView)v).setImageResource(hoverRes); };
			public void onTouchExit(View v, MotionEvent e) { ((ImageView)v).setImageResource(normalRes); };
		};
	}
	public static HoverListener hoverColorChanger(final int normalColor, final int hoverColor) {
		return new HoverListener() {
			public void onTouchHover(View v, MotionEvent e) { ((TextView)v).setTextColor(hoverColor); };
			public void onTouchExit(View v, MotionEvent e) { ((TextView)v).setTextColor(normalColor); };
		};
	}
	
	/**
	 * x and y are in the view's own coordinates, so the bounds are 0 to width and 0 to height,
	 * with the far edges excluded.
	 */
	public static boolean isPointInsideView(float x, float y, View view){
	    return (x >= 0 && y >= 0)&&(x < view.getWidth() && y < view.getHeight());
	}
	
	/**
	 * Reads the platform's status bar dimension by name, or returns 0 if the resource is not
	 * found.
	 */
	public static int getStatusBarHeight(Context ctx) { 
		int result = 0;
		int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = ctx.getResources().getDimensionPixelSize(resourceId);
		} 
		return result;
	}
	
	public static interface MeasureListener {
		void onMeasure(View v, int width, int height);
	}
	/**
	 * A view that already has a non-zero width or height is reported at once; otherwise the report
	 * waits for the next layout pass.
	 */
	public static void measureView(final View v, final MeasureListener callBack) {
		if(v.getWidth() > 0 || v.getHeight() > 0) {
			callBack.onMeasure(v, v.getWidth(), v.getHeight());
		}
		else {
			reMeasureView(v, callBack);
		}
	}
	public static void reMeasureView(final View v, final MeasureListener callBack) {
		v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { public void onGlobalLayout() {
			// Removing itself first makes each call report only once.
			v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			callBack.onMeasure(v, v.getWidth(), v.getHeight());
		}});
	}

	public static int getAbsoluteLeft(Context ctx, View myView) {
		int[] xy = new int[2];
		myView.getLocationInWindow(xy);
		return xy[0];
	}
	/**
	 * Screen position of myView minus the window position of globalView. For example, a view at
	 * screen y 500 under a container at window y 80 gives 420.
	 */
	public static int getAbsoluteTop(Activity ctx, View myView, View globalView) {
		int[] locInWindow = new int[2];
		globalView.getLocationInWindow(locInWindow);
		int[] loc = new int[2];
		myView.getLocationOnScreen(loc);
		return loc[1] - locInWindow[1];
	}
}
