/*
 * Shows the recipe titles read from the database as a full-screen list, and opens a recipe's
 * detail or the About screen over it through the support fragment back stack. onCreate first
 * stores the screen size, font and theme colour in Utils, then builds the database and the list.
 * showFragment hides the list and pushes a fragment. A back-stack listener shows the list and the
 * app-name title again once the stack is empty. setActionbarTitle reaches the action bar through a
 * static reference, so it works only after onCreate has run.
 */
package com.jalvitia.faralivangi;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher: lists the recipe titles and opens the detail and About screens in the list's place.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Item ids that onOptionsItemSelected switches on; the tests click items by these same values.
	 */
	public static final int MENU_ABOUT = 1, MENU_RATE_US = 2, MENU_MORE_APPS = 3;

	public static int selectedPosition = 0;

	/**
	 * Holds the most recently created instance so the static setActionbarTitle can reach an action
	 * bar.
	 */
	private static MainActivity mainActivity;
	private ListView listView;
	private ArrayList<FastRecipe> recipes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Utils.screenWidth = metrics.widthPixels;
		Utils.screenHeight = metrics.heightPixels;
		Utils.fontCalibri = Typeface.SANS_SERIF;
		Utils.getColor(this);
		// Utils.getColor must run first, because it fills colorCode with the saved theme colour or
		// its default.
		getActionBar().setBackgroundDrawable(new ColorDrawable(Utils.colorCode));

		DatabaseHelper DB = new DatabaseHelper(this);
		// An IOException is only printed, and startup still goes on to query the database.
		try {
			DB.CreateDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Titles are built in the same order as recipes, so adapter position i always maps to
		// recipes.get(i) in the click handler.
		recipes = DB.getAllStory();
		ArrayList<String> titles = new ArrayList<String>();
		for (FastRecipe recipe : recipes) {
			titles.add(recipe.getTitle());
		}

		listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle args = new Bundle();
				args.putString("title", recipes.get(position).getTitle());
				// The id goes in as text, so a recipe with id 2 is passed as "2".
				args.putString("id", String.valueOf(recipes.get(position).getId()));
				Fragment fragment = new FastRecipeDetailFragment();
				fragment.setArguments(args);
				showFragment(fragment);
			}
		});
		// The list becomes the child of android.R.id.content, the same container that fragments
		// are later placed into.
		setContentView(listView);

		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				// Only an empty stack restores the list; popping one of two stacked fragments
				// leaves the list hidden.
				if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
					listView.setVisibility(View.VISIBLE);
					setActionbarTitle(getString(R.string.app_name), null);
				}
			}
		});
	}

	private void showFragment(Fragment fragment) {
		// replace swaps only fragments, not the list view that shares the container, so the list
		// must be hidden by hand or it would show under the fragment.
		listView.setVisibility(View.GONE);
		// Adding to the back stack lets Back pop the fragment, and the pop fires the listener
		// registered in onCreate.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
				.addToBackStack(null).commit();
	}

	/**
	 * Shows the title in the action bar, in the given face unless it is null.
	 */
	public static void setActionbarTitle(String title, Typeface tf) {
		SpannableString text = new SpannableString(title);
		// With a null face the title stays plain text with no span.
		if (tf != null)
			text.setSpan(new TypefaceSpan(tf), 0, text.length(), 0);
		mainActivity.getActionBar().setTitle(text);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_ABOUT, 0, "About");
		menu.add(0, MENU_RATE_US, 0, "Rate Us");
		menu.add(0, MENU_MORE_APPS, 0, "More Apps");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Commons SC = new Commons(this);
		switch (item.getItemId()) {
		case MENU_ABOUT:
			showFragment(new AboutFragment());
			return true;
		case MENU_RATE_US:
			startActivity(SC.getRateUsIntent());
			return true;
		case MENU_MORE_APPS:
			startActivity(SC.getMoreAppsIntent());
			return true;
		}
		// Any other id falls through to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
