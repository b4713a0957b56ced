// Stand-in for the old AdMob SDK's AdMobAdapterExtras (an ad service, not rebuilt here): the ad colours go nowhere.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
	/**
	 * The key and value are discarded here, whereas the real class stores them.
	 */
	public AdMobAdapterExtras addExtra(String key, Object value) {
		return this;
	}
}
