/*
 * Second step of opening a cruise task. It builds a ShopListObj from the task's shop id and name
 * plus the first manager's coordinates and stores it in the extras. It then branches on the push
 * sub-id to set type and open a patrol-shop screen or, for sub-id "1", fetch devices first through
 * GoCruiseTaskShopDeviceCallback.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.os.Bundle

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CompanyConfigUtils

import kotlin.jvm.internal.Ref

class GoCruiseTaskShopManagerCallback(
    val mShopListObj: Ref.ObjectRef<ShopListObj>,
    val id: Int,
    val data: CruiseLiveTaskResult?,
    val extras: Bundle?,
    val bean: PushCallBackData?,
    val context: Context
) : OnResponseCallback2<List<ShopManagerResult>?>() {

    override fun onSuccess(response: List<ShopManagerResult>?) {
        // The holder passed in by GoCruiseTaskCallback starts empty, so the object is created
        // here.
        if (mShopListObj.element == null) {
            mShopListObj.element = ShopListObj()
        }
        mShopListObj.element?.id = id
        mShopListObj.element?.name = data?.deptName
        // Coordinates come only from the first manager; a null or empty list leaves both null.
        mShopListObj.element?.latitude = if (response != null && response.isNotEmpty() && response[0] != null)
            response[0].latitude else null
        mShopListObj.element?.longitude = if (response != null && response.isNotEmpty() && response[0] != null)
            response[0].longitude else null
        if (mShopListObj.element != null)
            extras?.putSerializable("shop_list", mShopListObj.element)

        // A null bean or any sub-id not listed below opens nothing.
        when(bean?.subId) {
            "0" -> {
                extras?.putInt("type", 0)
                if (CompanyConfigUtils.isNewCruiseUI(context)) {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopChangeActivity").with(extras).navigation()
                } else {
                    OvoRouter.build("/lib_patrol_shop/CruiseShopUnionActivity").with(extras).navigation()
                }
            }

            "1" -> {
                extras?.putInt("type", 1)
                extras?.putBoolean("datatype", false)
                // Navigation moves to the device callback, which opens a screen only if devices
                // come back.
                CruiseShopApi.getInstance().getDeviceList(
                    CruiseShopParamsSet.getDeviceList(id),
                    GoCruiseTaskShopDeviceCallback(extras, context)
                )
            }

            "12", "17" -> {
                // Unlike sub-id "0", these always open the change screen without checking company
                // config.
                extras?.putInt("type", 2)
                OvoRouter.build("/lib_patrol_shop/CruiseShopChangeActivity").with(extras).navigation()
            }
        }
    }

}
