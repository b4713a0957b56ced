// Stand-in for the old AdMob SDK's AdRequest (an ad service, not rebuilt here): holds the extras it is given.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class AdRequest {
	private AdMobAdapterExtras extras;

	public AdRequest setNetworkExtras(AdMobAdapterExtras extras) {
		this.extras = extras;
		return this;
	}
}
