/*
 * Opens the place picker for a shop's address from the store-info screen and returns the chosen
 * location through the screen's callback. The request bundle carries the shop itself, a fixed type
 * code and a display name for the shop.
 */
package com.dallalix.teldatro.childroute;

import android.app.Activity;
import android.os.Bundle;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.helper.PositionMapUtils;
import com.dallalix.teldatro.listener.OnLocationEventListener;
import com.teldatro.lib_store_home.callback.IChildFillRoute;
import com.teldatro.lib_store_home.ui.StoreInfoActivity;
import com.teldatro.model.ungroup.DefLocation;
import com.teldatro.model.ungroup.ShopStatus;
import com.teldatro.utils.StringUtils;

public class ChildFillStoreInfoRoute implements IChildFillRoute {


    @Override
    public void goToFindAddress(Activity activity, ShopStatus shopStatus, StoreInfoActivity.CallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", shopStatus);
        bundle.putInt("type", 1002);

        // A blank department name falls back to the app's default shop-name string, so the "DATA"
        // key is set on both branches.
        if (!StringUtils.isBlank(shopStatus.getDepName())) {
            bundle.putString("DATA", shopStatus.getDepName());
        } else {
            bundle.putString("DATA", activity.getString(R.string.cruise_shop_name));
        }

        PositionMapUtils.requestPlace(activity, bundle, new OnLocationEventListener() {
            @Override
            public void onGetLocation(DefLocation defLocation) {
                // A null location is dropped here, so callBack.getLocation is only ever handed a
                // non-null value.
                if (defLocation != null) {
                    callBack.getLocation(defLocation);
                }
            }

            @Override
            public void onLocationProviderError() {

            }
        });
    }
}
