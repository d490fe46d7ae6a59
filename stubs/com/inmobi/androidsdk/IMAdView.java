// Stand-in for InMobi's banner view: shows nothing and fetches nothing; it logs each call.
package com.inmobi.androidsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IMAdView extends View {
	public IMAdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIMAdRequest(final IMAdRequest request) {
		Log.d("IMAdView", "setIMAdRequest");
	}

	public void loadNewAd() {
		Log.d("IMAdView", "loadNewAd");
	}
}
