package com.zalvavo.tbbt;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses build their screen in onInit, which runs only after the base onCreate has
		// finished.
		onInit();
	}

	public abstract void onInit();

	// true: back closes the screen, false: back sends the app to the background
	public abstract boolean closeOnExit();

	public void runTransition() {
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	@Override
	public void onBackPressed() {
		if(closeOnExit()) {
			finish();
			// The transition is set after finish, so the closing screen fades out.
			runTransition();
		}
		else moveTaskToBack(true);
	}
}
