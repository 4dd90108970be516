/*
 * Holds app-wide static state and helpers: screen size and fonts, default ad unit ids, and color
 * saving. ShowAds adds a smart banner to a layout, makes the layout visible when an ad loads and
 * hides it on close or failure. ShowFullScreenAds builds an interstitial that shows itself on load
 * only if checkFullscreen is true, the flag fragments raise in onResume and lower in onDestroy. Ad
 * ids passed in as a two-entry JSONArray override the defaults at the same index.
 */
package com.jalvitia.faralivangi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;

public class Utils {

	 public static String APIPath = "http://api.example/";

	
	public static int screenWidth=0,screenHeight=0,colorCode=500716;

	public static Typeface fontHari,fontCalibri;

	public static String  COLOR_PREF = "color_code";
	
	private static final String FONT_PREF = "fonts";
	
	static int ad_counter = 0,count=0;

	/**
	 * Default ids, picked by index 0 or 1; an empty id means no ad request is sent.
	 */
	public static String[] ad_unit_id = {"","",};
	public static String[] ad_interstitial_id = {"",""};
	private static volatile boolean isTimerLoaded = false;


	public static volatile Boolean checkFullscreen = false;

	private static InterstitialAd interstitial;
	public static void ShowAds(final LinearLayout adViewLayout, Context mContext, int index, JSONArray banner)
	{
		try {
			String adID = ad_unit_id[index];
			// Only a list of exactly two entries overrides the default; any other length keeps
			// ad_unit_id[index]. An out-of-range index throws and is caught below.
			if(banner != null && banner.length() == 2)
				adID = banner.getString(index);
			com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
			com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					adViewLayout.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}


				@Override
				public void onAdClosed() {
					adViewLayout.setVisibility(View.GONE);
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					adViewLayout.setVisibility(View.GONE);
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when the ad is displayed.
					super.onAdOpened();
				}
			};

			com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(mContext);
			adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			adView.setAdUnitId(adID);
			// The view is added even without an id; the layout's visibility then follows the
			// listener's callbacks.
			adViewLayout.addView(adView);
			if(!adView.getAdUnitId().equals(""))
				adView.loadAd(adRequest);
			adView.setAdListener(listener);

		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static void ShowFullScreenAds(Context mContext, int index, JSONArray FullscreenIDs) {
		try {
			isTimerLoaded = false;
			String adID = ad_interstitial_id[index];
			if (FullscreenIDs != null && FullscreenIDs.length() == 2)
				adID = FullscreenIDs.getString(index);
			com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

			// A new interstitial is made only when ad_counter equals count, and ad_counter is then
			// reset to 0.
			if (ad_counter == count) {

				interstitial = new InterstitialAd(mContext);
				interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdLoaded() {
						// Show the interstitial only while a fragment still wants it
						if (interstitial.isLoaded()) {
							isTimerLoaded = true;
							// Shows at most once per load: both flags are cleared afterwards, so a
							// later load needs a fragment to raise checkFullscreen again.
							if (isTimerLoaded && checkFullscreen)
								interstitial.show();
							isTimerLoaded = false;
							checkFullscreen = false;
						}

					}
				});
				interstitial.setAdUnitId(adID);
				if (!interstitial.getAdUnitId().equals(""))
					interstitial.loadAd(adRequest);
				ad_counter = 0;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void saveColor(Context mContext, int colorCode)
	{
		SharedPreferences settings = mContext.getSharedPreferences(COLOR_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("colorCode", colorCode);
        // apply writes in the background; getColor reads the value back into the static colorCode.
        editor.apply();
	}
	
	public static void getColor(Context mContext)
	{
		SharedPreferences settings = mContext.getSharedPreferences(COLOR_PREF, Context.MODE_PRIVATE);
        // Stores into the static field instead of returning; with nothing saved, colorCode becomes
        // opaque argb(255, 7, 163, 236).
        colorCode	= settings.getInt("colorCode",Color.argb(255, 7, 163, 236));
	}



	}
