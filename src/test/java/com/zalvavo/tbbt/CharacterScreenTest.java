/*
 * Drives each character screen under Robolectric as a user would, by tapping rows, the options
 * popup and the back key, and then checks the resulting views, dialogs, files, media players,
 * content-resolver inserts and started intents. The helpers build a screen, find rows in the list
 * container, open a row's options popup and click an option by its label. Each tap is followed by
 * draining the main looper so queued main-thread work has run before anything is asserted. Failure
 * paths are forced by putting a directory where the sound file would be written, so the write
 * fails and an "Error" dialog must appear.
 */
package com.zalvavo.tbbt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CharacterScreenTest {

	/**
	 * setup() runs the activity through create, start, resume and visible; idling the looper
	 * afterwards runs anything queued during that startup.
	 */
	private static <T extends SoundManager> T open(Class<T> character) {
		T screen = Robolectric.buildActivity(character).setup().get();
		ShadowLooper.idleMainLooper();
		return screen;
	}

	/**
	 * The index is a child position inside the R.id.liste container. An index past the end gives
	 * null from getChildAt, so the caller's next findViewById throws.
	 */
	private static View row(Activity screen, int index) {
		return ((ViewGroup)screen.findViewById(R.id.liste)).getChildAt(index);
	}

	private static String text(View row, int id) {
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	/**
	 * The menu is looked up from the whole activity rather than from the row, so this returns null
	 * when no popup is attached.
	 */
	private static ViewGroup openOptions(Activity screen, int index) {
		row(screen, index).findViewById(R.id.options_container).performClick();
		ShadowLooper.idleMainLooper();
		return (ViewGroup)screen.findViewById(R.id.context_menu);
	}

	/**
	 * Every child whose label equals the text exactly is clicked. A mistyped label clicks nothing,
	 * and the test then fails later at its dialog or intent check.
	 */
	private static void choose(Activity screen, int index, String option) {
		ViewGroup menu = openOptions(screen, index);
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (text(menu.getChildAt(i), R.id.option_text).equals(option)) {
				menu.getChildAt(i).performClick();
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Play and stop must swap visibility: while playing, play is GONE and stop is VISIBLE; when
	 * idle it is the reverse.
	 */
	private static void assertPlaying(View row, boolean playing) {
		assertEquals(playing ? View.GONE : View.VISIBLE, row.findViewById(R.id.play_container).getVisibility());
		assertEquals(playing ? View.VISIBLE : View.GONE, row.findViewById(R.id.stop_container).getVisibility());
	}

	/**
	 * Only the most recently shown AlertDialog is examined. Checking its title first makes sure
	 * later button clicks go to the expected dialog.
	 */
	private static AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void screensListTheirSoundsInOrder() {
		Sheldon sheldon = open(Sheldon.class);
		// Sheldon's list holds 11 rows, and row 6 must read Bazinga, season 2, episode 23;
		// MrsWolowitz's list holds only 2, so list sizes differ per screen.
		assertEquals(11, ((ViewGroup)sheldon.findViewById(R.id.liste)).getChildCount());
		View bazinga = row(sheldon, 6);
		assertEquals("Bazinga", text(bazinga, R.id.sound_title));
		assertEquals("2", text(bazinga, R.id.sound_season));
		assertEquals("23", text(bazinga, R.id.sound_episode));
		assertEquals(2, ((ViewGroup)open(MrsWolowitz.class).findViewById(R.id.liste)).getChildCount());
	}

	@Test
	public void playShowsStopUntilStoppedEndedReplacedOrBack() {
		// Every player reports a 1000 ms duration and no preparation delay, so idling 2 s later
		// lets a sound run to completion. The create listener keeps each player's shadow so their
		// final states can be checked.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// A controller is kept instead of using open() so the activity can be destroyed at the
		// end.
		ActivityController<Leonard> controller = Robolectric.buildActivity(Leonard.class).setup();
		Leonard leonard = controller.get();
		View first = row(leonard, 0), second = row(leonard, 1);
		first.findViewById(R.id.play_container).performClick();
		assertPlaying(first, true);
		first.findViewById(R.id.stop_container).performClick();
		assertPlaying(first, false);
		first.findViewById(R.id.play_container).performClick();
		// Starting a second row must stop the first; only one row shows stop at a time.
		second.findViewById(R.id.play_container).performClick();
		assertPlaying(first, false);
		assertPlaying(second, true);
		// Two seconds is past the 1000 ms duration, so completion must return the row to its play
		// state.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertPlaying(second, false);
		second.findViewById(R.id.play_container).performClick();
		// On this screen, back while a sound plays only stops it and the screen stays open.
		leonard.onBackPressed();
		assertPlaying(second, false);
		assertFalse(leonard.isFinishing());
		second.findViewById(R.id.play_container).performClick();
		// Five players are expected, one per play tap (first row twice, then the second row three
		// times). Destroying the screen must bring every one of them to the END state.
		controller.destroy();
		assertEquals(5, players.size());
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void optionsMenuOpensOverScreenAndClosesOnOutsideTapOrBack() {
		Penny penny = open(Penny.class);
		ViewGroup menu = openOptions(penny, 0);
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(3, menu.getChildCount());
		assertEquals("Download", text(menu.getChildAt(0), R.id.option_text));
		assertEquals("Add to ringtone", text(menu.getChildAt(1), R.id.option_text));
		assertEquals("Share", text(menu.getChildAt(2), R.id.option_text));
		((View)menu.getParent()).performClick();
		assertNull(penny.findViewById(R.id.context_menu));
		openOptions(penny, 0);
		// With the popup open, back closes only the popup and leaves the screen running.
		penny.onBackPressed();
		assertNull(penny.findViewById(R.id.context_menu));
		assertFalse(penny.isFinishing());
	}

	@Test
	public void optionsMenuGoesAboveTheButtonWhenItWouldOverflowTheBottom() {
		Sheldon sheldon = open(Sheldon.class);
		int[] button = new int[2], menu = new int[2];
		View options = row(sheldon, 0).findViewById(R.id.options_container);
		options.getLocationOnScreen(button);
		openOptions(sheldon, 0).getLocationOnScreen(menu);
		// For the top row the popup's top edge sits at the button's bottom edge (button y plus its
		// height).
		assertEquals(button[1] + options.getHeight(), menu[1]);
		// Back closes the first popup before the last row's popup is opened.
		sheldon.onBackPressed();
		options = row(sheldon, 10).findViewById(R.id.options_container);
		options.getLocationOnScreen(button);
		ViewGroup above = openOptions(sheldon, 10);
		above.getLocationOnScreen(menu);
		// For row 10, the last of Sheldon's 11, the popup flips so its bottom edge meets the
		// button's top edge.
		assertEquals(button[1], menu[1] + above.getHeight());
		assertEquals(View.VISIBLE, above.getVisibility());
	}

	@Test
	public void downloadWritesTheSoundAndOffersToOpenOrCancel() throws Exception {
		Raj raj = open(Raj.class);
		choose(raj, 2, "Download");
		// The download goes to the public Downloads folder under the raw resource's name and must
		// match its bytes exactly.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "american_accent.mp3");
		try (InputStream raw = raj.getResources().openRawResource(R.raw.american_accent)) {
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		dialog("File downloaded").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent open = shadowOf(raj).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("audio/mpeg", open.getType());
		// The positive button opens the downloaded file itself as audio/mpeg.
		assertEquals(Uri.fromFile(file), open.getData());
		choose(raj, 2, "Download");
		dialog("File downloaded").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The negative button deletes the file that was just written.
		assertFalse(file.exists());
		// A directory at the download path makes the next write fail.
		assertTrue(file.mkdir());
		choose(raj, 2, "Download");
		dialog("Error");
	}

	@Test
	public void ringtoneChoicesCopyTheSoundAndRegisterItAsThatType() {
		// The order matches the dialog items: item 0 is notification, item 1 ringtone and item 2
		// alarm.
		String[] flags = {MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM};
		Howard howard = open(Howard.class);
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "batman.mp3");
		for (int choice = 0; choice < flags.length; choice++) {
			choose(howard, 4, "Add to ringtone");
			shadowOf(dialog("Select ringtone type")).clickOnItem(choice);
			ShadowLooper.idleMainLooper();
			List<ShadowContentResolver.InsertStatement> inserts = shadowOf(howard.getContentResolver()).getInsertStatements();
			ContentValues row = inserts.get(inserts.size() - 1).getContentValues();
			// Each pass must add exactly one insert, so after choice n there are n + 1 rows. Each
			// row carries that type's flag, the sound's title and the copied file's path.
			assertEquals(choice + 1, inserts.size());
			assertTrue(row.getAsBoolean(flags[choice]));
			assertEquals("I'm Batman", row.getAsString(MediaStore.MediaColumns.TITLE));
			assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
			assertTrue(file.exists());
			dialog("Sound added to ringtone");
		}
		// With a directory in place of batman.mp3 the copy fails; the count staying at 3 shows
		// nothing is inserted after a failed copy.
		assertTrue(file.delete() && file.mkdir());
		choose(howard, 4, "Add to ringtone");
		shadowOf(dialog("Select ringtone type")).clickOnItem(0);
		ShadowLooper.idleMainLooper();
		dialog("Error");
		assertEquals(3, shadowOf(howard.getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void shareSendsACopyThroughAChooser() {
		Bernadette bernadette = open(Bernadette.class);
		choose(bernadette, 3, "Share");
		Intent chooser = shadowOf(bernadette).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Sharing sends a copy placed in the external cache with type audio/mp3 and the sound's
		// title as the subject.
		assertEquals("audio/mp3", send.getType());
		File copy = new File(bernadette.getExternalCacheDir(), "pew.mp3");
		assertTrue(copy.exists());
		assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Pew", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Blocking the cache copy with a directory must show Error and start no chooser.
		assertTrue(copy.delete() && copy.mkdir());
		choose(bernadette, 3, "Share");
		dialog("Error");
		assertNull(shadowOf(bernadette).getNextStartedActivity());
	}

	@Test
	public void backClosesTheScreenWithTheTransition() {
		Amy amy = open(Amy.class);
		// Amy's screen closes on back, and BaseActivity's transition leaves fade-out as the exit
		// animation.
		amy.onBackPressed();
		assertTrue(amy.isFinishing());
		assertEquals(R.anim.fadeout, shadowOf(amy).getPendingTransitionExitAnimationResourceId());
	}
}
