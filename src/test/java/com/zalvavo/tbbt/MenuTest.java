/*
 * Tests the launcher menu, MainActivity, and the older Main menu. The package's launch intent must
 * resolve to MainActivity, all eight entries must be shown, and entries must start their character
 * screens with the fade transition. The external cache must be emptied only on the first opening
 * in a process, and back must move the task to the background instead of finishing. The cache test
 * sets the private static firstOpenning by reflection, because a static keeps its value across
 * activity instances.
 */
package com.zalvavo.tbbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The eight entry ids that must all be visible once the menu starts.
	 */
	private static final int[] ENTRIES = {R.id.sheldon, R.id.leonard, R.id.penny, R.id.howard, R.id.raj, R.id.bernadette, R.id.amy, R.id.mrswolowitz};

	/**
	 * getNextStartedActivity removes the intent it returns, so successive calls give successive
	 * starts.
	 */
	private static String opened(Activity menu, int entry) {
		menu.findViewById(entry).performClick();
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherShowsEntriesAndOpensCharactersWithTransition() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalvavo.tbbt");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		for (int entry : ENTRIES) {
			assertTrue(menu.findViewById(entry).isShown());
		}
		assertEquals(Sheldon.class.getName(), opened(menu, R.id.sheldon));
		assertEquals(MrsWolowitz.class.getName(), opened(menu, R.id.mrswolowitz));
		// After two openings, the pending transition reflects the later call.
		assertEquals(R.anim.fadein, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fadeout, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void externalCacheIsEmptiedOncePerProcess() throws Exception {
		Field firstOpenning = MainActivity.class.getDeclaredField("firstOpenning");
		firstOpenning.setAccessible(true);
		// Forcing firstOpenning to true makes the result independent of menus opened earlier in
		// the process.
		firstOpenning.set(null, true);
		File shared = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "bazinga.mp3");
		assertTrue(shared.createNewFile());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(shared.exists());
		assertTrue(shared.createNewFile());
		// The flag is now false, so this second opening must leave the cache file in place.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(shared.exists());
	}

	@Test
	public void backOnMenuSendsAppToBackground() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.onBackPressed();
		assertTrue(shadowOf(menu).isTaskMovedToBack());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void oldMenuHighlightsPressedEntryAndOpensIt() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		View entry = main.findViewById(R.id.howard);
		// The touches happen at (5, 5), inside the entry. A press sets the background to rgb(255,
		// 102, 0), and the release 50 ms later turns it transparent and leads to Howard's screen
		// once the looper idles.
		entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(Color.rgb(255, 102, 0), ((ColorDrawable)entry.getBackground()).getColor());
		entry.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(Color.TRANSPARENT, ((ColorDrawable)entry.getBackground()).getColor());
		ShadowLooper.idleMainLooper();
		assertEquals(Howard.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
