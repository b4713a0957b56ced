/*
 * Tests the press feedback and click rules behind a menu entry, using MainActivity's Raj entry.
 * Pressing shows a light-grey background; a release inside the entry clears it and opens Raj's
 * screen, while a release outside or a cancel only clears it. A hold of about half a second fires
 * the long-press listener and suppresses the click. Each test starts from a fresh menu built in
 * openMenu.
 */
package com.zalvavo.tbbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Utils.changeHoverStyle, as the menu's entries use it
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private MainActivity menu;
	private View entry;

	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		entry = menu.findViewById(R.id.raj);
	}

	/**
	 * x is fixed at 5; callers choose y, where a negative value lies above the entry's top edge.
	 */
	private void touch(int action, float y) {
		entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
	}

	/**
	 * Returns null when no activity was started.
	 */
	private String opened() {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void highlightsWhilePressedAndClicksOnlyWhenReleasedInside() {
		touch(MotionEvent.ACTION_DOWN, 5);
		assertEquals(Color.rgb(230, 230, 230), ((ColorDrawable)entry.getBackground()).getColor());
		// A release at y = -5 falls outside the entry, so the highlight clears but nothing opens.
		touch(MotionEvent.ACTION_UP, -5);
		// Zero is Color.TRANSPARENT, the cleared background.
		assertEquals(0, ((ColorDrawable)entry.getBackground()).getColor());
		assertNull(opened());
		touch(MotionEvent.ACTION_DOWN, 5);
		touch(MotionEvent.ACTION_CANCEL, 5);
		assertEquals(0, ((ColorDrawable)entry.getBackground()).getColor());
		assertNull(opened());
		touch(MotionEvent.ACTION_DOWN, 5);
		touch(MotionEvent.ACTION_UP, 5);
		assertEquals(Raj.class.getName(), opened());
	}

	@Test
	public void longPressFiresAfterHalfASecondAndIsNotAlsoAClick() {
		// A one-element array lets the lambda record the long press.
		final boolean[] longPressed = {false};
		entry.setOnLongClickListener(v -> longPressed[0] = true);
		touch(MotionEvent.ACTION_DOWN, 5);
		touch(MotionEvent.ACTION_UP, 5);
		// Releasing before the delay, then waiting 600 ms, must not fire a long press; the tap
		// counts as an ordinary click.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertFalse(longPressed[0]);
		assertEquals(Raj.class.getName(), opened());
		touch(MotionEvent.ACTION_DOWN, 5);
		// Holding for 600 ms, past half a second, fires the long press, and the release that
		// follows must not open Raj's screen.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertTrue(longPressed[0]);
		touch(MotionEvent.ACTION_UP, 5);
		assertNull(opened());
	}
}
