// Stand-in for the old AdMob SDK's AdView (an ad service, not rebuilt here): a blank view that shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * loadAd does nothing here, whereas the real view fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
