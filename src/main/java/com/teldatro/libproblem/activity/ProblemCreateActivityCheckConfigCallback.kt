package com.teldatro.libproblem.activity

import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.utils.TLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ProblemCreateActivityCheckConfigCallback internal constructor() :
    OnResponseCallback<String>() {
    override fun onStart() {
        super.onStart()
    }

    /**
     * "data" holds an object whose string form is parsed again to reach "checkUsers". The single
     * check bean is posted as an ArrayList, so subscribers must take an ArrayList. Only
     * org.json and fastjson JSONException are caught here.
     */
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        TLog.d("ToolbarActivity", result.toString())
        val list = ArrayList<ProblemCheckResult.DataBean.CheckBean>()
        try {
            val jsonObject = JSONObject(result)
            val data = jsonObject.optString("data")
            val dataJson = JSONObject(data)
            val checkUsersJson = dataJson.optString("checkUsers")
            val checkBean = JSON.parseObject(checkUsersJson, ProblemCheckResult.DataBean.CheckBean::class.java)
                ?: return
            list.add(checkBean)
            EventBus.getDefault().post(list)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: com.alibaba.fastjson.JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)
        TLog.d(
            "ToolbarActivity",
            "code --> $code msg --> $msg"
        )
    }
}
