// Stand-in for the ads SDK's InterstitialAd: loadAd makes an ad ready at once, and show() closes it at
// once through the listener, so the app's wait-dialog and ad cycle runs without an ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Always false here; the real ad loads asynchronously.
	 */
	public boolean isLoading() {
		return false;
	}

	public void show() {
		loaded = false;
		adListener.onAdClosed();
	}
}
