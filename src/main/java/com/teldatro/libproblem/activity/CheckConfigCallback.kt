/*
 * Handles the response of a check-configuration request. On success it reads the raw JSON string,
 * takes the string in "data", parses that string again and pulls "checkUsers" from it as a single
 * CheckBean. It posts that bean on the default EventBus, wrapped in a one-element list, for
 * subscribers to receive. Parse errors and request failures are only logged or printed.
 */
package com.teldatro.libproblem.activity

import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.utils.TLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CheckConfigCallback internal constructor() : OnResponseCallback<String>() {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        TLog.d("ProblemEditActivity", s.toString())
        val checkBeanList = ArrayList<ProblemCheckResult.DataBean.CheckBean>()
        try {
            val obj = JSONObject(s)
            val data = obj.optString("data")
            // "data" holds JSON text, not a nested object, so it goes through a second parse.
            val dataObj = JSONObject(data)
            val ss = dataObj.optString("checkUsers")
            val checkUser = JSON.parseObject(ss, ProblemCheckResult.DataBean.CheckBean::class.java)
                ?: return
            checkBeanList.add(checkUser)
            // Subscribers receive an ArrayList, so they must listen for that list type rather than
            // a single bean.
            EventBus.getDefault().post(checkBeanList)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: com.alibaba.fastjson.JSONException) {
            e.printStackTrace()
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onFailure(code: Int, msg: String?) {
        super.onFailure(code, msg)
        // A failure is only logged, so subscribers get no event.
        TLog.d("ProblemEditActivity", "code --> $code msg --> $msg")
    }

}
