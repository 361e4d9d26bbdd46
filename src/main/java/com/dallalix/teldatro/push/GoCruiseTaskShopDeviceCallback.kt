/*
 * Final step for sub-id "1". Given the shop's device list, it stores it in the extras as "list"
 * and opens the remote or video change screen depending on company config.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.os.Bundle

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.utils.CompanyConfigUtils

import java.io.Serializable

class GoCruiseTaskShopDeviceCallback(val extras: Bundle?, val context: Context) : OnResponseCallback<List<Device>>() {

    override fun onSuccess(response: List<Device>?) {
        // A null or empty list opens no screen and shows nothing.
        if (!ListUtils.isEmpty(response)) {
            extras?.putSerializable("list", response as Serializable)
            if (CompanyConfigUtils.isNewCruiseUI(context)) {
                OvoRouter.build("/lib_patrol_shop/CruiseRemoteChangeActivity").with(extras).navigation()
            } else {
                OvoRouter.build("/lib_patrol_shop/CruiseVideoChangeActivity").with(extras).navigation()
            }
        }
    }
}
