/*
 * Wraps a Context to read and write the reader's text settings in the default SharedPreferences,
 * each under a key taken from string resources. The getters map the stored strings to values a
 * TextView takes: a whole-number size, a Typeface style, a Gravity, a line-spacing multiplier and
 * a color. It also builds store view intents and holds shared constants: the font asset name,
 * page-type keys with null-safe matchers, and sort codes. Setters use commit, so the value is
 * written before they return.
 */
package com.jalvitia.faralivangi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;

public class Commons {

	public static final String TYPEFACE_GUJ = "SHRUTI.TTF";
	
	/**
	 * Used by every preference method and by both intent builders, so it must not be null.
	 */
	private Context context;
	
	public Commons(Context con) {
		context = con;
	}
	
	/**
	 * Page-type strings; the is* checks return false for null or empty input and compare ignoring
	 * case, so "PAGE_LIKE" matches LIKE.
	 */
	public static class Page {
		public static final String TYPE = "page";
		public static final String CATEGORY = "page_category";
		public static final String RANDOM = "page_random";
		public static final String INDEX = "page_index";
		public static final String LIKE = "page_like";
		public static final String STATUS = "page_status";
		public static final String SORT = "page_sort";
		public boolean isEmpty(String s){
			return  (s == null || s.length() <= 0) ? true : false;
		}
		public static boolean isRandom(String s){
			return  (s != null && s.length() > 0  && s.equalsIgnoreCase(RANDOM)) ? true : false;
		}
		public static boolean isLike(String s){
			return  (s != null && s.length() > 0  && s.equalsIgnoreCase(LIKE)) ? true : false;
		}
		public static boolean isIndex(String s){
			return  (s != null && s.length() > 0  && s.equalsIgnoreCase(INDEX) ) ? true : false;
		}
	}

	public static class Sort {
		public static final int NEW_OLD = 0;
		public static final int OLD_NEW = 1;
		public static final int A_Z = 2;
		public static final int Z_A = 3;
	}

	/**
	 * Points at the store listing of whatever package the wrapped Context belongs to.
	 */
	public Intent getRateUsIntent() {
		Intent intRateUs = new Intent(Intent.ACTION_VIEW);
		intRateUs.setData(Uri.parse("market://details?id=" + context.getPackageName()));
		return intRateUs;
	}
	
	public Intent getMoreAppsIntent() {
		Intent intMoreApps = new Intent(Intent.ACTION_VIEW);
		intMoreApps.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Studio"));
		return intMoreApps;
	}
	
	public static final String DEFAULT_TEXT_SIZE = "18";
	public static final String DEFAULT_TEXT_STYLE = "Center";
	public static final String DEFAULT_TEXT_ALIGNMENT = "Center";
	public static final String DEFAULT_TEXT_SPACING = "0.75x";
	public static final String DEFAULT_TEXT_COLOR = "Default";
	
	/**
	 * The size is kept as a string; a stored value that is not a whole number makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public int getTextSize() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return Integer.valueOf(prefs.getString(context.getString(R.string.pref_text_size_key), DEFAULT_TEXT_SIZE));
	}
	
	public void setTextSize(int text_size) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// Stored as a string, e.g. 20 is saved as "20", so getTextSize can parse it back.
		editor.putString(context.getString(R.string.pref_text_size_key), String.valueOf(text_size));
		editor.commit();
	}
	
	/**
	 * "Bold" and "Italic" are matched case-insensitively. Every other value, including the default
	 * "Center", gives Typeface.NORMAL.
	 */
	public int getTextStyle() {
		int val = Typeface.NORMAL;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String entry_val = prefs.getString(context.getString(R.string.pref_text_style_key), DEFAULT_TEXT_STYLE);
		if (entry_val.equalsIgnoreCase("Bold")) {
			val = Typeface.BOLD; 
		} else if (entry_val.equalsIgnoreCase("Italic")) {
			val = Typeface.ITALIC; 
		}
		return val;
	}
	
	/**
	 * Takes the raw label, e.g. "Bold", which getTextStyle maps when it is read.
	 */
	public void setTextStyle(String text_style) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(context.getString(R.string.pref_text_style_key), text_style);
		editor.commit();
	}
	
	/**
	 * Left and Right are matched ignoring case; the default "Center" and any other value give
	 * Gravity.CENTER.
	 */
	public int getTextAlignment() {
		int val = Gravity.CENTER;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String entry_val = prefs.getString(context.getString(R.string.pref_text_alignment_key), DEFAULT_TEXT_ALIGNMENT);
		if (entry_val.equalsIgnoreCase("Left")) {
			val = Gravity.LEFT; 
		} else if (entry_val.equalsIgnoreCase("Right")) {
			val = Gravity.RIGHT; 
		}
		return val;
	}
	
	/**
	 * Maps labels to multipliers, e.g. the default "0.75x" gives 0.75; an unknown label such as
	 * "1x" falls through to 1.0.
	 */
	public double getTextSpacing() {
		double val = 1.0;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String entry_val = prefs.getString(context.getString(R.string.pref_text_spacing_key), DEFAULT_TEXT_SPACING);
		if (entry_val.equalsIgnoreCase("0.5x")) {
			val = 0.5; 
		} else if (entry_val.equalsIgnoreCase("0.75x")) {
			val = 0.75; 
		} else if (entry_val.equalsIgnoreCase("2x")) {
			val = 2.0; 
		} else if (entry_val.equalsIgnoreCase("3x")) {
			val = 3.0; 
		}
		return val;
	}
	
	/**
	 * Red, Black, Green and Blue map to the Color constants; "Default" and any other label keep
	 * rgb(31, 91, 94).
	 */
	public int getTextColor() {
		int val = Color.rgb(31, 91, 94);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String entry_val = prefs.getString(context.getString(R.string.pref_text_color_key), DEFAULT_TEXT_COLOR);
		if (entry_val.equalsIgnoreCase("Red")) {
			val = Color.RED; 
		} else if (entry_val.equalsIgnoreCase("Black")) {
			val = Color.BLACK; 
		} else if (entry_val.equalsIgnoreCase("Green")) {
			val = Color.GREEN; 
		} else if (entry_val.equalsIgnoreCase("Blue")) {
			val = Color.BLUE; 
		}
		return val;
	}
	
	/**
	 * Saves the label as given; getTextColor resolves it when read.
	 */
	public void setTextColor(String text_color) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(context.getString(R.string.pref_text_color_key), text_color);
		editor.commit();
	}
}
