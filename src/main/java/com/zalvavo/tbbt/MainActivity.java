/*
 * Builds the home screen: it loads the main layout, makes eight character panels open their sound
 * screens by class name, requests a banner ad with custom colors, and empties the external cache
 * directory. The cache runs through removeAllFiles only on the first onInit of the process,
 * guarded by a static flag.
 */
package com.zalvavo.tbbt;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

import java.io.File;

public class MainActivity extends BaseActivity {
	/**
	 * Static, so it outlives activity recreation and resets only when the process restarts.
	 */
	private static boolean firstOpenning = true;
	
	@Override
	public void onInit() {
		setContentView(R.layout.activity_main);
		// The hardware volume keys then change the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setImage(R.id.sheldon,Sheldon.class.getName());
		setImage(R.id.leonard,Leonard.class.getName());
		setImage(R.id.penny,Penny.class.getName());
		setImage(R.id.howard,Howard.class.getName());
		setImage(R.id.raj,Raj.class.getName());
		setImage(R.id.bernadette,Bernadette.class.getName());
		setImage(R.id.amy,Amy.class.getName());
		setImage(R.id.mrswolowitz,MrsWolowitz.class.getName());
		
		AdView pub = (AdView)findViewById(R.id.pub);
		AdRequest adreq = new AdRequest();
		AdMobAdapterExtras extras = new AdMobAdapterExtras()
			.addExtra("color_bg", "ffcc00")
			.addExtra("color_bg_top", "ff9900")
			.addExtra("color_bg_bottom", "ff9900")
			.addExtra("color_border", "ff6600")
			.addExtra("color_link", "800000")
			.addExtra("color_text", "000000")
			.addExtra("color_url", "800000");
		adreq.setNetworkExtras(extras);
		pub.loadAd(adreq);
		// Clear the cache only once per process
		if (firstOpenning){
			removeAllFiles(getExternalCacheDir());
			firstOpenning = false;
		}
	}

	/**
	 * Deletes only direct children, and returns quietly when dir is null or cannot be listed;
	 * File.delete leaves a subdirectory that still holds files.
	 */
	public static void removeAllFiles(File dir){
		if (dir == null) {
			return;
		}
		String[] children = dir.list();
		if (children == null) {
			return;
		}
	    for (int i = 0; i < children.length; i++) {
	        new File(dir, children[i]).delete();
	    }
	}
	
	/**
	 * id must name a LinearLayout, or the cast fails; toOpen is a fully qualified activity class
	 * name.
	 */
	public void setImage(int id, final String toOpen){
		LinearLayout toSet = (LinearLayout)findViewById(id);
		final int bgColor = Color.TRANSPARENT;
		final int hoverBG = Color.rgb(230, 230, 230);
		toSet.setBackgroundColor(bgColor);
		Utils.changeHoverStyle(this,toSet, Utils.bgHoverColorChanger(bgColor, hoverBG));
		toSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// If the target activity is already in the task, the activities above it are
				// closed.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClassName(MainActivity.this,toOpen);
				startActivity(intent);
				runTransition();
			}
		});
	}

	@Override
	public boolean closeOnExit() {
		return false;
	}
}
