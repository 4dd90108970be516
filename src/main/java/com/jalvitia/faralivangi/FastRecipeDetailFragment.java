/*
 * Shows one recipe. onCreateView reads the "title" and "id" arguments, loads that row through
 * DatabaseHelper.getStoryById, puts the recipe text and its drawable on screen, and styles the
 * text from the reader's settings in Commons. Banner and interstitial ids come from
 * UserDataPreferences and go to Utils. A key listener on the root view turns the back key into a
 * pop of the fragment back stack. onResume and onDestroy raise and lower Utils.checkFullscreen,
 * the flag the interstitial listener checks before showing.
 */
package com.jalvitia.faralivangi;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvitia.faralivangi.util.UserDataPreferences;

import org.json.JSONArray;

public class FastRecipeDetailFragment extends BaseFragment {

    public static final String TAG = "Category List";

    private MainActivity mainActivity;
    private Typeface tf,tfHindi;
    private ImageView iv_juiceimg;
    private ListView listView;
    private JSONArray bannerArray,fullscreenArray;
    private String unique_id,storyID = "";


    private DatabaseHelper DB;
    private FastRecipe story;
    private Drawable img;
    private Commons SC;
    private TextView story_detail;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        MainActivity.selectedPosition = 0;
        View view = inflater.inflate(R.layout.story_detail, container, false);

        bannerArray  = UserDataPreferences.getBannerIds(mainActivity);
        fullscreenArray = UserDataPreferences.getFullscreenIds(mainActivity);
        Utils.ShowFullScreenAds(getActivity(), 0,fullscreenArray);
        // Index 1 selects the second banner id, where the About screen uses the first.
        Utils.ShowAds(view.findViewById(R.id.adViewLayout), getActivity(), 1,bannerArray);
        Utils.ShowFullScreenAds(getActivity(), 0,fullscreenArray);
        tf = Typeface.createFromAsset( getActivity().getAssets(), Commons.TYPEFACE_GUJ);
        MainActivity.setActionbarTitle(getArguments().getString("title"), tf);
        SC = new Commons(getActivity());
        // The id argument is a string; a value that is not a whole number makes Integer.parseInt
        // below throw.
        storyID = getArguments().getString("id");

        story_detail = view.findViewById(R.id.story_detail);
        iv_juiceimg = view.findViewById(R.id.iv_juiceimg);

        DB = new DatabaseHelper(getActivity());
        story = DB.getStoryById(Integer.parseInt(storyID));
        story_detail.setText(story.getRecipe() + "\n");


        img = getImage(story.getImage());
        iv_juiceimg.setImageDrawable(img);
        setUserSettings();
        // The view must be focusable and focused to receive key events for the listener set below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.d("Back Fragment==>", "" + getActivity().getSupportFragmentManager().getBackStackEntryCount());
                        // With an entry, popping returns to the previous fragment and true
                        // consumes the key; with none, false lets the activity handle back as
                        // usual.
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return view;
    }

    public Drawable getImage(String name) {
        Resources res = mainActivity.getResources();
        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int resId = res.getIdentifier(name, "drawable", mainActivity.getPackageName());
        Drawable image = res.getDrawable(resId);
        return image;
    }

    private void setUserSettings() {
        // TextView.setTextSize(float) uses sp, so the stored 18 means 18 sp.
        story_detail.setTextSize(SC.getTextSize());
        story_detail.setTypeface(tf, SC.getTextStyle());
        story_detail.setGravity(SC.getTextAlignment());
        // Adds no extra spacing and takes the multiplier from settings, e.g. "2x" doubles the line
        // height.
        story_detail.setLineSpacing(0, (float) SC.getTextSpacing());
        story_detail.setTextColor(SC.getTextColor());
    }

    @Override
    public void onResume() {
        Utils.checkFullscreen = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Utils.checkFullscreen = false;
        super.onDestroy();
    }
}
