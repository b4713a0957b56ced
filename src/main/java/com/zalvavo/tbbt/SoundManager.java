/*
 * Base screen for a sound list. onInit lays out the page, loads a banner ad and then calls the
 * subclass hook onload, which fills the list through addSound. Each row gets play, stop and
 * options controls. Play and stop share one MediaPlayer and remember the single row whose buttons
 * are swapped, so starting a sound always stops the previous one first. The options control opens
 * a pop-up menu overlay, held in ctxMenu until removeContextMenu runs, whose entries copy the raw
 * resource to a file to download it, register it as a ringtone, notification or alarm sound, or
 * share it. The back key closes the menu first, then stops playback, and only then leaves the
 * screen.
 */
package com.zalvavo.tbbt;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

abstract class SoundManager extends BaseActivity {
	
	/**
	 * Container that addSound appends one inflated row to per call.
	 */
	private LinearLayout liste;
	/**
	 * Player for the sound now playing, or null when nothing plays; stopSound releases it and
	 * resets it to null.
	 */
	private MediaPlayer mp;
	/**
	 * Play and stop controls of the row now playing, so stopSound can swap them back; both are
	 * null when idle.
	 */
	private View lastPlay, lastStop;
	/**
	 * Open options overlay, or null when no menu is shown; onBackPressed checks it to decide what
	 * the back key closes.
	 */
	private RelativeLayout ctxMenu;
	
	@Override
	public void onInit() {
		setContentView(R.layout.main);

		// Makes the hardware volume keys change the music stream that MediaPlayer uses, even when
		// nothing is playing.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		liste = (LinearLayout)findViewById(R.id.liste);
		
		AdView pub = (AdView) findViewById(R.id.pub);
		AdMobAdapterExtras extras = new AdMobAdapterExtras().addExtra("color_bg", "ffcc00").addExtra("color_bg_top", "ff9900").addExtra("color_bg_bottom", "ff9900").addExtra("color_border", "ff6600").addExtra("color_link", "800000").addExtra("color_text", "000000").addExtra("color_url", "800000");
		AdRequest adreq = new AdRequest();
		adreq.setNetworkExtras(extras);
		pub.loadAd(adreq);

		// Runs last so that liste is already found when the subclass calls addSound from its hook.
		onload();
	}
	
	abstract void onload();
	
	/**
	 * soundName is the shown label and media title, soundID the raw resource to play or copy, and
	 * soundTitle the file name used without its extension.
	 */
	protected void addSound(final String soundName, final int soundID, final String soundTitle, final int season, final int episode) {
		// The row is appended after any rows added earlier, so rows appear in call order.
		final LinearLayout toAdd = (LinearLayout)Utils.createViewFromResource(this, R.layout.sound, liste);
		((TextView)toAdd.findViewById(R.id.sound_title)).setText(soundName);
		((TextView)toAdd.findViewById(R.id.sound_season)).setText(String.valueOf(season));
		((TextView)toAdd.findViewById(R.id.sound_episode)).setText(String.valueOf(episode));
		int buttonBGh = Color.rgb(204, 204, 204);
		final LinearLayout
			playContainer = (LinearLayout)toAdd.findViewById(R.id.play_container),
			stopContainer = (LinearLayout)toAdd.findViewById(R.id.stop_container);
		
		// Each row's listeners capture its own containers, so the row that was tapped is the one
		// whose buttons swap.
		playContainer.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { playSound(playContainer, stopContainer, soundID); } });
		Utils.changeHoverStyle(this, playContainer, Utils.bgHoverColorChanger(Color.TRANSPARENT, buttonBGh));
		stopContainer.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { stopSound(); } });
		Utils.changeHoverStyle(this, stopContainer, Utils.bgHoverColorChanger(Color.TRANSPARENT, buttonBGh));
		
		toAdd.findViewById(R.id.options_container).setOnClickListener(new View.OnClickListener() { public void onClick(final View view) {
			final ViewGroup container = (ViewGroup)findViewById(R.id.drawer_layout);
			// Each tap inflates a new overlay over the whole drawer layout; ctxMenu then refers to
			// this newest overlay.
			ctxMenu = (RelativeLayout)Utils.createViewFromResource(SoundManager.this, R.layout.options, container);
			final LinearLayout contextMenu = (LinearLayout)ctxMenu.findViewById(R.id.context_menu);
			final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)contextMenu.getLayoutParams();
			lp.rightMargin = 0;
			// Places the menu just below the tapped button. For example, a button whose top is 900
			// px down the container and which is 60 px high gives a top margin of 960.
			lp.topMargin = Utils.getAbsoluteTop(SoundManager.this, view, container) + view.getHeight();
			// A negative bottom margin equal to the top margin keeps the pushed-down menu at its
			// own height instead of being squeezed.
			lp.bottomMargin = -lp.topMargin;
			contextMenu.setLayoutParams(lp);

			addOption(contextMenu, "Download", new Runnable() { public void run() {downloadSound(soundTitle, soundID); removeContextMenu();} });
			addOption(contextMenu, "Add to ringtone", new Runnable() { public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(SoundManager.this, android.R.style.Theme_Holo_Light_Dialog));
				builder.setTitle("Select ringtone type");
				// The item order differs from the SOUND_ constants, so the switch below maps index
				// 0 to notification, 1 to calls and 2 to alarm.
				builder.setItems(new CharSequence[] {
						"Notifications", "Phone calls", "Alarm"
				}, new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int res) {
					switch(res) {
						case 0: addRingtone(soundName, soundID, soundTitle, SOUND_NOTIFICATION); break;
						case 1: addRingtone(soundName, soundID, soundTitle, SOUND_CALLS); break;
						case 2: addRingtone(soundName, soundID, soundTitle, SOUND_ALARM); break;
					}
				}});
				builder.show();
				// The menu closes at once; the type dialog stays open on its own.
				removeContextMenu();
			}});
			addOption(contextMenu, "Share", new Runnable() { public void run() {shareRecording(soundID, soundTitle, soundName); removeContextMenu();} });

			// show the menu above the button when it would overflow the bottom of the screen
			Utils.measureView(contextMenu, new Utils.MeasureListener() { public void onMeasure(View v, int width, int height) {
				// Continuing the example, a 200 px menu in a 1100 px container reaches 1160, so it
				// moves up to 960 − (60 + 200) = 700 and ends at the button's top edge.
				if(lp.topMargin+height >= container.getHeight()) {
					lp.topMargin -= view.getHeight() + height;
					lp.bottomMargin = -lp.topMargin;
					contextMenu.setLayoutParams(lp);

					// Waits for the next layout pass so the menu is shown only at its moved
					// position.
					Utils.reMeasureView(v, new Utils.MeasureListener() {
						public void onMeasure(View v, int width, int height) {
							contextMenu.setVisibility(View.VISIBLE);
						}
					});
				}
				else {
					contextMenu.setVisibility(View.VISIBLE);
				}
			}});
			
			// tapping outside the menu closes it
			ctxMenu.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { removeContextMenu(); }});
		}});
		Utils.changeHoverStyle(this, toAdd.findViewById(R.id.options_container), Utils.bgHoverColorChanger(Color.TRANSPARENT, buttonBGh));
	}
	/**
	 * Appends one entry to the menu with press colours from resources; tapping it runs the given
	 * action.
	 */
	private void addOption(ViewGroup options, String text, final Runnable onClick) {
		final LinearLayout optionItem = (LinearLayout)Utils.createViewFromResource(this, R.layout.option_item, options);
		((TextView)optionItem.findViewById(R.id.option_text)).setText(text);
		Utils.changeHoverStyle(this, optionItem, Utils.bgHoverColorChanger(getResources().getColor(R.color.options_bg), getResources().getColor(R.color.options_bgh)));
		optionItem.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { onClick.run(); }});
	}
	
	private void playSound(View playContainer, View stopContainer, int soundID) {
		// Releases any earlier player and restores the earlier row's buttons before this row takes
		// over.
		stopSound();
		mp = MediaPlayer.create(this, soundID);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer fMP) {
				// Natural completion takes the same path as a manual stop, so the row returns to
				// its play button.
				stopSound();
			}
		});
		lastPlay = playContainer;
		lastStop = stopContainer;
		lastPlay.setVisibility(View.GONE);
		lastStop.setVisibility(View.VISIBLE);
	}
	private void stopSound() {
		if(mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
		if(lastStop != null) {
			lastStop.setVisibility(View.GONE);
			lastStop = null;
		}
		if(lastPlay != null) {
			lastPlay.setVisibility(View.VISIBLE);
			lastPlay = null;
		}
	}
	
	/**
	 * Copies a raw resource to path, creating missing parent folders. On an IOException it shows
	 * an error dialog and returns null, and every caller stops there.
	 */
	private File createFileFromResource(String path, int resource) {
		try {
			InputStream is = getResources().openRawResource(resource);
			File file = new File(path);
			new File(file.getParent()).mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			copyFile(is, fos);
			return file;
		}
		catch(IOException ioe) {
			inform("Error", "The sound could not be saved.");
			return null;
		}
	}
	
	/**
	 * Streams in 1 KB chunks until read returns −1, then closes both streams, so callers must not
	 * reuse them.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		out.close();
		in.close();
	}

	/**
	 * Saves the sound to the public downloads folder as soundTitle plus ".mp3". The result dialog
	 * can open the file in an audio viewer, keep it, or delete it again through Cancel.
	 */
	protected void downloadSound(String soundTitle, int resourceId) {
		final File soundFile = createFileFromResource(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"/"+soundTitle+".mp3", resourceId);
		if(soundFile == null) return;
		getMessage("File downloaded", "Sound downloaded successfully to the downloads folder.")
			.setPositiveButton("Open", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.fromFile(soundFile), "audio/mpeg");
				startActivity(i);
			}
		}).setNeutralButton("Ok", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
		}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
			soundFile.delete();
		}
		}).show();
	}

	/**
	 * Ring types for addRingtone; any other value registers the file with no ring flag and uses
	 * RingtoneManager.TYPE_ALL.
	 */
	static final public int SOUND_CALLS = 0;
	static final public int SOUND_NOTIFICATION = 1;
	static final public int SOUND_ALARM = 2;
    protected void addRingtone(String soundName, int resourceId, String soundTitle, int ringType) {
		// Writes the file into the public ringtones folder before the media store learns about it.
		File newSoundFile = createFileFromResource(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath()+"/"+soundTitle+".mp3", resourceId);
		if(newSoundFile == null) return;
    	ContentValues values = new ContentValues();
    	values.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
    	values.put(MediaStore.MediaColumns.TITLE, soundName);
    	values.put(MediaStore.MediaColumns.SIZE, 215454);
    	values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
    	values.put(MediaStore.Audio.AudioColumns.ARTIST, "TBBT");
        int ringtoneType = RingtoneManager.TYPE_ALL;
    	switch(ringType) {
    		case SOUND_CALLS:
    			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
    			ringtoneType = RingtoneManager.TYPE_RINGTONE;
    		break;
    		case SOUND_NOTIFICATION:
    			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
    			ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
    		break;
    		case SOUND_ALARM:
    			values.put(MediaStore.Audio.Media.IS_ALARM, true);
    			ringtoneType = RingtoneManager.TYPE_ALARM;
    		break;
    	}

    	// Chooses the internal or external audio table from the file's path.
    	Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());

    	// The new media row's URI becomes the default sound for the chosen type on the next line.
    	Uri newUri = getContentResolver().insert(uri, values);
    	
		RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
		
		inform("Sound added to ringtone", "The sound \""+soundName+"\" has been successfully added to your ringtones.");
    }
    
	/**
	 * Returns the builder unshown so callers can add their own buttons before calling show.
	 */
	protected AlertDialog.Builder getMessage(String title, String txt) {
		return new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog)).setTitle(title).setMessage(txt);
	}
	protected void inform(String title, String txt) {
		// A no-op action makes Ok simply close the dialog.
		inform(title, txt, new Runnable() { public void run() {} });
	}
	protected void inform(String title, String txt, final Runnable onValid) {
		getMessage(title, txt).setPositiveButton("Ok", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
			onValid.run();
		}
		}).show();
	}
	
	/**
	 * Detaches the overlay from whatever parent it was added to; only call this while ctxMenu is
	 * non-null.
	 */
	private void removeContextMenu() {
		((ViewGroup)ctxMenu.getParent()).removeView(ctxMenu);
		ctxMenu = null;
	}
	@Override
	public void onBackPressed() {
		if(ctxMenu != null) {
			removeContextMenu();
		}
		else if(mp != null) {
			// After a sound ends by itself mp is already null, so the next back press leaves the
			// screen.
			stopSound();
		}
		else super.onBackPressed();
	}
	@Override
	public boolean closeOnExit() {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player so audio does not outlive the screen.
		stopSound();
	}
	private void shareRecording(int soundID, final String soundTitle, String soundName) {
		// Copies into the app's external cache folder, then offers the file through a share
		// chooser with soundName as the subject.
		File recordingFile = createFileFromResource(getExternalCacheDir().getPath()+"/"+soundTitle+".mp3", soundID);
		if(recordingFile == null) return;
		
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		i.setType("audio/mp3");
		Uri fileUri = Uri.fromFile(recordingFile);
		i.putExtra(Intent.EXTRA_STREAM, fileUri);
		i.putExtra(Intent.EXTRA_SUBJECT, soundName);
		i.putExtra(Intent.EXTRA_TEXT, "Sent from TBBT Epic Sounds\nhttps://play.google.com/store/apps/details?id=com.example.soundboard");
		startActivity(Intent.createChooser(i, "Share \""+soundName+"\""));
	}
}
