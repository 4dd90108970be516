// Stand-in for the ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A blank full-screen ad, loaded the way a blank AdView is; show() shows nothing.
 */
public class InterstitialAd {

	private final AdView adView;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		adView = new AdView(context);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public void setAdUnitId(String adUnitId) {
		adView.setAdUnitId(adUnitId);
	}

	public String getAdUnitId() {
		return adView.getAdUnitId();
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		adView.loadAd(adRequest);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
