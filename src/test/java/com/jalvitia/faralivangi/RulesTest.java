/*
 * Robolectric tests of the rules the screens depend on. They cover how Commons turns stored
 * preference text into sizes, typeface styles, gravity, spacing and colours, with defaults when
 * nothing is stored. They also cover case-insensitive page-key matching, lookup of a missing
 * recipe id, and the default theme colour. store writes raw strings under a key named by a
 * resource, without going through the Commons setters.
 */
package com.jalvitia.faralivangi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the screens rest on: preference mappings, page keys, recipe queries, theme colour.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Commons SC = new Commons(context);

	private void store(int key, String value) {
		// commit writes synchronously, so the next getter call already sees the value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), value).commit();
	}

	@Test
	public void preferencesDefaultWhenNothingIsStored() {
		// With nothing stored the defaults are size 18, normal style, centred text, spacing 0.75
		// and colour rgb(31, 91, 94).
		assertEquals(18, SC.getTextSize());
		assertEquals(Typeface.NORMAL, SC.getTextStyle());
		assertEquals(Gravity.CENTER, SC.getTextAlignment());
		assertEquals(0.75, SC.getTextSpacing(), 0);
		assertEquals(Color.rgb(31, 91, 94), SC.getTextColor());
	}

	@Test
	public void storedPreferencesMapToDisplayValues() {
		SC.setTextSize(24);
		assertEquals(24, SC.getTextSize());
		// The lower-case name "italic" is accepted and maps to Typeface.ITALIC.
		SC.setTextStyle("italic");
		assertEquals(Typeface.ITALIC, SC.getTextStyle());
		store(R.string.pref_text_alignment_key, "Right");
		assertEquals(Gravity.RIGHT, SC.getTextAlignment());
		store(R.string.pref_text_spacing_key, "3x");
		assertEquals(3.0, SC.getTextSpacing(), 0);
		// An unrecognised multiplier such as "4x" falls back to 1.0, which is different from the
		// 0.75 used when nothing is stored.
		store(R.string.pref_text_spacing_key, "4x");
		assertEquals(1.0, SC.getTextSpacing(), 0);
		SC.setTextColor("Blue");
		assertEquals(Color.BLUE, SC.getTextColor());
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericStoredSizeThrows() {
		// The size is stored as text and parsed when read, so non-numeric text makes the getter
		// throw.
		store(R.string.pref_text_size_key, "large");
		SC.getTextSize();
	}

	@Test
	public void pageKeysMatchIgnoringCase() {
		assertTrue(Commons.Page.isRandom("PAGE_RANDOM"));
		assertTrue(Commons.Page.isLike(Commons.Page.LIKE));
		assertTrue(Commons.Page.isIndex("Page_Index"));
		// A null key matches no page, and the empty string counts as empty while a real key does
		// not.
		assertFalse(Commons.Page.isIndex(null));
		assertFalse(Commons.Page.isLike(Commons.Page.RANDOM));
		assertTrue(new Commons.Page().isEmpty(""));
		assertFalse(new Commons.Page().isEmpty(Commons.Page.TYPE));
	}

	@Test
	public void unknownRecipeIdGivesEmptyRecipe() throws Exception {
		DatabaseHelper DB = new DatabaseHelper(context);
		DB.CreateDatabase();
		// A missing id gives an empty FastRecipe with id 0 and a null title, not null.
		FastRecipe none = DB.getStoryById(99);
		assertEquals(0, none.getId());
		assertNull(none.getTitle());
		assertEquals("રાજગરાનો શીરો", DB.getStoryById(3).getTitle());
	}

	@Test
	public void themeColourDefaultsWhenNoneIsSaved() {
		Utils.getColor(context);
		// With no saved colour, getColor sets colorCode to argb(255, 7, 163, 236).
		assertEquals(Color.argb(255, 7, 163, 236), Utils.colorCode);
	}
}
