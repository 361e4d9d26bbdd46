/*
 * Turns a successful content response into MoreInfoBean items and hands them, together with the
 * department config groups, to getContentVoListData.
 */
package com.teldatro.lib_contacts.ui

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_contacts.data.DepCustomConfigBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import org.json.JSONObject

internal class ContactAddActivityContentVoCallback(private val configs: MutableList<DepCustomConfigBean.ConfigGroup>?, private val activity: ContactAddActivity): StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        if(!JSONObject(result).optBoolean("isError")){
            val contentVos = JSON.parseArray(JSONObject(result).optString("data"), MoreInfoBean::class.java)
            // Nothing is handed on when configs is empty, and configs is forced non-null only
            // after this check; a response whose isError is true is ignored entirely.
            if(!ListUtils.isEmpty(configs)){
                activity.getContentVoListData(contentVos, configs!!)
            }
        }
    }
}
