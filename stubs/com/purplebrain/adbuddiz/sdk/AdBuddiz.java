// Stand-in for the AdBuddiz interstitial SDK: shows and fetches nothing; it logs each call.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public class AdBuddiz {
	private static final AdBuddiz INSTANCE = new AdBuddiz();

	public static AdBuddiz getInstance() {
		return INSTANCE;
	}

	public void cacheAds(final Activity activity) {
		Log.d("AdBuddiz", "cacheAds");
	}

	public void showAd() {
		Log.d("AdBuddiz", "showAd");
	}

	public void onStart(final Activity activity) {
		Log.d("AdBuddiz", "onStart");
	}
}
