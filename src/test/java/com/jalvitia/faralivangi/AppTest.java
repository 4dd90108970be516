/*
 * Robolectric tests that drive MainActivity the way a user would, from the start of the activity
 * through taps, menu items and Back. Tests that depend on stored settings, ad ids or a theme
 * colour write them before start(), because the screens read them as they are created. The helpers
 * find the list view, click menu items and idle the main looper, so that committed fragment
 * transactions and posted ad callbacks run before the assertions.
 */
package com.jalvitia.faralivangi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalvitia.faralivangi.util.UserDataPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as a user drives it: started from MainActivity, tapped and sent menu items.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private MainActivity activity;

	private void start() {
		// setup() takes the activity through create, start and resume, so the list already exists
		// and onResume has run.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ListView list() {
		// setContentView put the list first in the content container, and fragment views are added
		// after it, so index 0 is still the list while a fragment is shown.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void open(int menuItem) {
		shadowOf(activity).clickMenuItem(menuItem);
		// Fragment commits and ad callbacks are posted to the main looper; idling runs them, so
		// the new screen exists when the test looks at it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startCopiesDatabaseAndListsEveryTitle() {
		start();
		// The database file exists only if CreateDatabase wrote it during onCreate.
		assertTrue(activity.getDatabasePath(DatabaseHelper.DATABASE_NAME_NEW).exists());
		assertEquals(4, list().getAdapter().getCount());
		assertEquals("સાબુદાણાની ખીચડી", list().getAdapter().getItem(0));
	}

	@Test
	public void tapOpensRecipeWithStoredSettingsAndBackReturnsToList() {
		Context context = RuntimeEnvironment.getApplication();
		// Bold style goes through Commons, while colour and alignment are written straight under
		// their preference keys; all of this happens before start so the detail screen reads them.
		new Commons(context).setTextStyle("Bold");
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.pref_text_color_key), "Red")
				.putString(context.getString(R.string.pref_text_alignment_key), "Left").commit();
		start();
		// Position 1 is the second recipe, whose id is 2, as the expected body on the assertion
		// below shows.
		list().performItemClick(null, 1, 0);
		shadowOf(Looper.getMainLooper()).idle();

		CharSequence title = activity.getActionBar().getTitle();
		assertEquals("ફરાળી પેટીસ", title.toString());
		// A span with a non-null face shows that the detail screen passes a typeface to
		// setActionbarTitle, not null.
		assertNotNull(((Spanned) title).getSpans(0, title.length(), TypefaceSpan.class)[0].getTypeface());
		TextView detail = (TextView) activity.findViewById(R.id.story_detail);
		// The detail shows the stored recipe body followed by one newline.
		assertEquals(new DatabaseHelper(activity).getStoryById(2).getRecipe() + "\n", detail.getText().toString());
		assertEquals(Color.RED, detail.getCurrentTextColor());
		assertEquals(Typeface.BOLD, detail.getTypeface().getStyle());
		// Style is bold, yet the face is not the platform's default bold instance.
		assertNotSame(Typeface.defaultFromStyle(Typeface.BOLD), detail.getTypeface());
		// The mask drops the vertical gravity bits so only the horizontal alignment is compared.
		assertEquals(Gravity.LEFT, detail.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertNotNull(((ImageView) activity.findViewById(R.id.iv_juiceimg)).getDrawable());
		assertEquals(View.GONE, list().getVisibility());

		// Back pops the detail fragment, and dispatchKeyEvent returns true because the key was
		// handled.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertEquals(View.VISIBLE, list().getVisibility());
	}

	@Test
	public void aboutShowsNameVersionRightsAndQuarterHeightImage() {
		start();
		open(MainActivity.MENU_ABOUT);
		assertEquals("About US", activity.getActionBar().getTitle().toString());
		assertEquals("ફરાળી વાનગીઓ", text(R.id.txtName));
		assertEquals("Version 1.0", text(R.id.txtVersion));
		assertEquals("All rights reserved.", text(R.id.txtRights));
		// The image height is a quarter of the Utils.screenHeight recorded in onCreate; for
		// example, a 1920-pixel-high screen gives 480. Checking side > 0 makes sure a zero height
		// cannot pass.
		int side = activity.findViewById(R.id.imageView).getLayoutParams().height;
		assertTrue(side > 0);
		assertEquals(Utils.screenHeight / 4, side);
	}

	@Test
	public void storedAdIdsShowBannerAndInterstitialWhileResumed() {
		// Ids are stored as JSON arrays in the form that UserDataPreferences parses; the About
		// banner is expected to use the first banner id.
		RuntimeEnvironment.getApplication().getSharedPreferences(UserDataPreferences.PREF_NAME, 0).edit()
				.putString(UserDataPreferences.BANNER_IDS, "[\"banner-about\",\"banner-detail\"]")
				.putString(UserDataPreferences.FULLSCREEN_IDS, "[\"full-0\",\"full-1\"]").commit();
		start();
		open(MainActivity.MENU_ABOUT);
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.adViewLayout);
		// The AdView used here posts onAdLoaded to the main looper for every load, so the idle in
		// open() delivers it and the banner becomes visible.
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("banner-about", ((AdView) banner.getChildAt(0)).getAdUnitId());
		// The interstitial was shown, which lowers the flag that onResume raised.
		assertEquals(false, Utils.checkFullscreen);
	}

	@Test
	public void noValidAdIdsMakeNoRequest() {
		// Text that is not an array makes getBannerIds return null, and no fullscreen ids are
		// stored, so no ad is requested.
		RuntimeEnvironment.getApplication().getSharedPreferences(UserDataPreferences.PREF_NAME, 0).edit()
				.putString(UserDataPreferences.BANNER_IDS, "not an array").commit();
		start();
		open(MainActivity.MENU_ABOUT);
		// The banner stays hidden and the fullscreen flag keeps the value it had before any ad was
		// shown.
		assertEquals(View.GONE, activity.findViewById(R.id.adViewLayout).getVisibility());
		assertEquals(true, Utils.checkFullscreen);
	}

	@Test
	public void rateUsAndMoreAppsStartPlayStoreLinks() {
		start();
		open(MainActivity.MENU_RATE_US);
		assertEquals("market://details?id=com.jalvitia.faralivangi",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// getNextStartedActivity consumes the Rate Us intent, so this call returns the More Apps
		// one.
		open(MainActivity.MENU_MORE_APPS);
		assertEquals("http://play.google.com/store/search?q=pub:Example Studio",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void startLoadsStoredThemeColour() {
		// The colour is saved before start so that Utils.getColor in onCreate loads it into
		// colorCode.
		Utils.saveColor(RuntimeEnvironment.getApplication(), Color.MAGENTA);
		start();
		assertEquals(Color.MAGENTA, Utils.colorCode);
	}
}
