/*
 * Builds a menu screen where six layout entries each open a character activity by class name, then
 * loads an ad into the layout's ad view. setImage gives each entry a press highlight and a click
 * that starts the named activity.
 */
package com.zalvavo.tbbt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class Main extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Makes the hardware volume keys adjust the media stream while this screen is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setImage(R.id.sheldon,Sheldon.class.getName());
		setImage(R.id.leonard,Leonard.class.getName());
		setImage(R.id.penny,Penny.class.getName());
		setImage(R.id.howard,Howard.class.getName());
		setImage(R.id.raj,Raj.class.getName());
		setImage(R.id.bernadette,Bernadette.class.getName());
		AdView pub = (AdView) findViewById(R.id.pub);
				// Colour overrides for the ad, given as hex strings without a leading hash.
				AdMobAdapterExtras extras = new AdMobAdapterExtras()
			      	.addExtra("color_bg", "ffcc00")
			    .addExtra("color_bg_top", "ff9900")
			    .addExtra("color_bg_bottom", "ff9900")
			    .addExtra("color_border", "ff6600")
			    .addExtra("color_link", "800000")
			    .addExtra("color_text", "000000")
			    .addExtra("color_url", "800000");
		AdRequest adreq = new AdRequest();
		adreq.setNetworkExtras(extras);
		pub.loadAd(adreq);
	}
	
	public void setImage(int id,String toOpen){
		LinearLayout toSet = (LinearLayout)findViewById(id);
		// Alpha 0 makes the idle background fully transparent.
		int reg = Color.argb(0, 0, 0, 0);
		final int hoverBG = Color.argb(255, 255, 102, 0);
		toSet.setBackgroundColor(reg);
		// highlight the entry while it is pressed
		toSet.setOnTouchListener(new View.OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						v.setBackgroundColor(hoverBG);
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					default:
						// Any action other than down or move, such as up or cancel, clears the
						// highlight, while move keeps it.
						v.setBackgroundColor(reg);
						break;
				}
				// When this returns false, the view keeps handling the touch, so the click
				// listener still fires.
				return onTouchEvent(event);
			}
		});
		toSet.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
			    // If the target activity is already in the task, the activities above it are
			    // closed instead of a new copy being stacked.
			    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClassName(Main.this,toOpen);
				startActivity(intent);
			}
		});
	}
}
