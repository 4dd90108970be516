/*
 * Builds the About screen and fills its name, version and rights text views. On attach it keeps
 * the host MainActivity, and on view creation it loads banner and interstitial ids from
 * UserDataPreferences and starts both ad kinds through Utils. It also sets the action bar title
 * and sizes the logo. The version comes from the installed package info. Utils.checkFullscreen is
 * raised in onResume and lowered in onDestroy, so an interstitial that finishes loading is shown
 * only while a fragment that raised the flag is live.
 */
package com.jalvitia.faralivangi;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvitia.faralivangi.util.UserDataPreferences;

import org.json.JSONArray;

public class AboutFragment extends BaseFragment{


	public static final String TAG = "About";
	
	private MainActivity mainActivity;
	private Typeface tf;
	private JSONArray bannerArray,fullscreenArray;

	private TextView txtCompanyName, txtName, txtVersion,txtRights,txtWebsite;
	private ImageView imageView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is a MainActivity; onCreateView later hands this reference to
		// UserDataPreferences to read the stored ad ids.
		mainActivity = (MainActivity) activity;
	}

    @Override
    public void onResume() {
        // Lets the interstitial listener in Utils show its ad when loading ends; that listener
        // clears the flag again after one load.
        Utils.checkFullscreen = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Utils.checkFullscreen = false;
        super.onDestroy();
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		MainActivity.selectedPosition = 0;
		View view = inflater.inflate(R.layout.frg_about, container, false);
        bannerArray  = UserDataPreferences.getBannerIds(mainActivity);
        fullscreenArray = UserDataPreferences.getFullscreenIds(mainActivity);
        Utils.ShowAds(view.findViewById(R.id.adViewLayout), getActivity(), 0,bannerArray);
        Utils.ShowFullScreenAds(getActivity(), 0,fullscreenArray);

		MainActivity.setActionbarTitle("About US", Utils.fontCalibri);

		tf = Typeface.createFromAsset( getActivity().getAssets(), Commons.TYPEFACE_GUJ);

		txtName = view.findViewById(R.id.txtName);
		txtName.setTypeface(tf,Typeface.BOLD);
		txtName.setText("ફરાળી વાનગીઓ");

		txtVersion = view.findViewById(R.id.txtVersion);
		txtVersion.setTypeface(Utils.fontCalibri,Typeface.NORMAL);
		
		try {
			PackageManager manager = getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
			txtVersion.setText("Version " + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Falls back to a fixed version label when the package lookup fails, so the text view
			// is never left empty.
			txtVersion.setText("Version 1.0.0");
		}
		
		txtRights = view.findViewById(R.id.txtRights);
		txtRights.setTypeface(Utils.fontCalibri,Typeface.NORMAL);
		txtRights.setText("All rights reserved.");

		imageView = view.findViewById(R.id.imageView);
		// A square whose side is a quarter of the screen height, e.g. 1920 px gives 480 px;
		// Utils.screenHeight starts at 0 until something sets it.
		imageView.getLayoutParams().height = Utils.screenHeight/4;
		imageView.getLayoutParams().width = Utils.screenHeight/4;
		return view;
	}
}
