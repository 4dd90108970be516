package com.jalvitia.faralivangi.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Ad unit ids kept in the "user_data" preferences, each key holding a JSON array of ids, such as
 * ["banner-about","banner-detail"].
 */
public class UserDataPreferences {

	public static final String PREF_NAME = "user_data";
	public static final String BANNER_IDS = "banner_ids";
	public static final String FULLSCREEN_IDS = "fullscreen_ids";

	public static JSONArray getBannerIds(Context context) {
		return getIds(context, BANNER_IDS);
	}

	public static JSONArray getFullscreenIds(Context context) {
		return getIds(context, FULLSCREEN_IDS);
	}

	/**
	 * Null when nothing is stored under the key or the text is not a JSON array.
	 */
	private static JSONArray getIds(Context context, String key) {
		String ids = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
		try {
			return ids == null ? null : new JSONArray(ids);
		} catch (JSONException e) {
			return null;
		}
	}
}
