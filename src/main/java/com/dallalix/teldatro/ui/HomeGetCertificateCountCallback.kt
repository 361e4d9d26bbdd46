/*
 * Reads a total from the data object of a reply whose isError flag is false and posts it on the
 * default EventBus as cost-center info with message type 2.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HomeGetCertificateCountCallback : StringHttpRequestCallback() {
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        if (!JSONObject(result).optBoolean("isError")) {
            val data = JSONObject(result).optString("data")
            // A blank data field posts nothing, while a missing total reads as 0 and is still
            // posted.
            if (!StringUtils.isBlank(data)) {
                val total = JSONObject(data).optInt("total")
                val info = CrmHomeCostCenterInfo()
                info.number = total
                info.msgType = 2
                EventBus.getDefault().post(ShowCrmCostCenterEvent(info))
            }
        }
    }
}
