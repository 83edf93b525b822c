// Stand-in for the ad service's interstitial: loadAd finishes a second later on the main thread,
// as a network load would, and a loadAd while one is under way adds none; show uses the loaded ad
// up. It shows nothing, and says each step in the log under the tag "Ads".
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PublisherInterstitialAd {
	private static final long LOAD_MILLIS = 1000;
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private boolean loading, loaded;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
		if (loading)
			return;
		loading = true;
		mainThread.postDelayed(new Runnable() {
			public void run() {
				loading = false;
				loaded = true;
				Log.i("Ads", "interstitial loaded");
			}
		}, LOAD_MILLIS);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("Ads", "interstitial shown");
		}
	}
}
