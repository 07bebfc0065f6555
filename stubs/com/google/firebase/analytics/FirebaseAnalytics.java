// Stand-in for Firebase Analytics: the analytics service is not rebuilt here; one instance answers.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

	private static final FirebaseAnalytics instance = new FirebaseAnalytics();

	public static FirebaseAnalytics getInstance(Context context) {
		return instance;
	}
}
