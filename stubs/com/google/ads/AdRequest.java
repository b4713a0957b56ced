// Stand-in for the old AdMob SDK's AdRequest (an ad service, not rebuilt here): no ad is ever requested.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class AdRequest {
	/**
	 * The extras are dropped here. The real request carries them to the ad network.
	 */
	public AdRequest setNetworkExtras(AdMobAdapterExtras extras) {
		return this;
	}
}
