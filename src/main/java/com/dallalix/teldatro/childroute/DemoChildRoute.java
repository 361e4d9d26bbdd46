/*
 * Opens the country-picker screen for the video-guidance module, passing the current selection as
 * a list position and a country code. The pick comes back to the calling activity's
 * onActivityResult under request code 0.
 */
package com.dallalix.teldatro.childroute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallalix.teldatro.ui.ChooseCountryActivity;
import com.teldatro.lib_video_guidance.view.IDemoChildRoute;

public class DemoChildRoute implements IDemoChildRoute {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goToCountryCode(Activity activity, int defindex, String defCountryCode) {
        Intent intent = new Intent(activity, ChooseCountryActivity.class);
        intent.putExtra("COUNTRY_POSITION", defindex);
        intent.putExtra("COUNTRY_SORT", defCountryCode);
        activity.startActivityForResult(intent, 0);
    }
}
