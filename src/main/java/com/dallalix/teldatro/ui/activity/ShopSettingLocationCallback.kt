/*
 * Receives a located address and copies it into the activity's bundle data and onto the address
 * button. It then reports the location through the activity's onModify.
 */
package com.dallalix.teldatro.ui.activity

import android.text.TextUtils
import com.dallalix.teldatro.listener.OnLocationEventListener
import com.teldatro.model.ungroup.DefLocation

class ShopSettingLocationCallback(private val shopSettingActivity: ShopSettingActivity): OnLocationEventListener {
    override fun onGetLocation(location: DefLocation) {
        // An empty address leaves the button and the stored coordinates unchanged.
        if (!TextUtils.isEmpty(location.address)) {
            shopSettingActivity.mBinding?.addressSettingButton?.modifySubTitle(location.address)
            shopSettingActivity.mBundleData?.latitude = location.latitude.toString()
            shopSettingActivity.mBundleData?.longitude = location.longitude.toString()
            shopSettingActivity.mBundleData?.address = location.address
        }
        // This runs even when the address is empty. In that case it passes the new address and
        // adCode along with the coordinates already in mBundleData.
        shopSettingActivity.onModify(
            200,
            location.address,
            location.adCode,
            shopSettingActivity.mBundleData?.latitude,
            shopSettingActivity.mBundleData?.longitude
        )
    }

    /**
     * Provider errors are ignored, so nothing is shown or saved.
     */
    override fun onLocationProviderError() {
    }
}
