package com.app.speakeslenglish;

import com.google.android.gms.ads.MobileAds;

/** Start-up work that onCreate runs before it sets up analytics and ads: initialises the ads SDK with the app id. */
public class StartupTask {

	private SpeakEslEnglishActivity activity;

	public StartupTask(SpeakEslEnglishActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// appId is read only when run is called, so it must be set on the activity by then.
		MobileAds.initialize(activity, activity.appId);
	}
}
