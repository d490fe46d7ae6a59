// Stand-in for InMobi's ad request: it logs each call.
package com.inmobi.androidsdk;

import android.util.Log;

public class IMAdRequest {
	/**
	 * Only logs; InMobi's request keeps the flag for its fetches.
	 */
	public void setTestMode(final boolean testMode) {
		Log.d("IMAdRequest", "setTestMode " + testMode);
	}
}
