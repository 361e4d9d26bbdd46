/*
 * First step of opening a cruise task from a push. It stops with an expiry toast when the server
 * disallows continuing. Otherwise it fills the shared extras Bundle with the shop id, the result
 * and an optional template id, then requests the shop's managers. GoCruiseTaskShopManagerCallback
 * receives all of this and finishes the routing.
 */
package com.dallalix.teldatro.push

import android.content.Context
import android.os.Bundle

import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.ungroup.PushCallBackData
import com.teldatro.result.ShopListObj
import com.teldatro.utils.ToastUtil

import java.io.Serializable

import kotlin.jvm.internal.Ref

class GoCruiseTaskCallback(val context: Context, val extras: Bundle?, val bean: PushCallBackData?) : OnResponseCallback<CruiseLiveTaskResult?>() {
    override fun onSuccess(response: CruiseLiveTaskResult?) {
        super.onSuccess(response)
        if (response != null && !response.isAllowContinue) {
            ToastUtil.showToast(context, R.string.cruise_task_expired)
            return
        }
        // A null response still proceeds, with shop id -1 and a null data entry.
        val id = response?.deptId ?: -1
        extras?.putString("INTENT_SHOP_ID", id.toString())
        extras?.putSerializable("data", response as Serializable?)
        // template_id is stored only when the template may not be modified.
        if (response != null && !response.isTemplateAllowModify && response != null) {
            val templateId = response.templateId
            if (templateId != null) {
                extras?.putInt("template_id", templateId.toInt())
            }
        }
        // A fresh holder whose element is null; the manager callback creates the ShopListObj.
        val mShopListObj: Ref.ObjectRef<ShopListObj> = Ref.ObjectRef()
        CruiseShopApi
            .getInstance()
            .getShopManager(
                CruiseShopParamsSet.getShopManager(id),
                GoCruiseTaskShopManagerCallback(mShopListObj, id, response, extras, bean, context))
    }
}
