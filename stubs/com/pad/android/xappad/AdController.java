// Stand-in for the notification and icon ad SDK: shows and fetches nothing; it logs each call.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(final Context context, final String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.d("AdController", "loadNotification " + sectionId);
	}

	public void loadIcon() {
		Log.d("AdController", "loadIcon " + sectionId);
	}
}
