package com.teldatro.libworkgroup.activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback

/**
 * Answer of workCircle/caulatorBook: data lists the results as the request lists the inputs
 * ({id, data}); each result is shown in the calculation-result view of the same confId.
 */
class CalculatorRequestCallback(private val activity: WorkCircleCreateNewActivity) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        val temp = JSON.parseObject(result) ?: return
        if (temp.getBooleanValue("isError")) return
        val results = temp.getJSONArray("data") ?: return
        for (i in 0 until results.size) {
            val item = results.get(i) as? JSONObject ?: continue
            val id = item.getString("id")
            val value = item.getString("data")
            for (moduleView in activity.moduleViewList) {
                for (resultView in moduleView.resultViews) {
                    if (resultView.subItemBo.confId.toString() == id) {
                        resultView.result.text = value
                    }
                }
            }
        }
    }
}
