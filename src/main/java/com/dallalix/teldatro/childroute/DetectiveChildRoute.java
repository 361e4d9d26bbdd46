/*
 * Lets the detective module pick a place on a map. goToFindAddress hands a bundle to
 * PositionMapUtils.requestPlace and passes the returned location to the caller's callback. init
 * does nothing, so no setup call has to come first.
 */
package com.dallalix.teldatro.childroute;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dallalix.teldatro.helper.PositionMapUtils;
import com.dallalix.teldatro.listener.OnLocationEventListener;
import com.teldatro.lib_shop_detective.activity.AddDetectiveTaskActivity;
import com.teldatro.lib_shop_detective.view.IDetectiveChildRoute;
import com.teldatro.model.ungroup.DefLocation;

public class DetectiveChildRoute implements IDetectiveChildRoute{

	@Override
	public void init(Context context) {
	}

	@Override
	public void goToFindAddress(Activity activity, final AddDetectiveTaskActivity.CallBack callBack) {
		Bundle bundle=new Bundle();
		// The bundle's "type" entry is read by requestPlace, not here.
		bundle.putInt("type", 1001);
		PositionMapUtils.requestPlace(activity,bundle, new OnLocationEventListener() {

			@Override
			public void onGetLocation(DefLocation location) {
				// A null location is dropped. A provider error is ignored too, so in those cases
				// the callback is never called.
				if (location != null) {
                    callBack.getLocation(location);
                }
			}

			@Override
			public void onLocationProviderError() {
			}
		});
		
	}

}
