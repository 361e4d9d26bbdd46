/*
 * Reads the JSON reply to an engine-list request. Unless "isError" is true, it parses "data" as
 * EngineBean items and writes the sessionId of the first item matching aiType into the activity.
 * When that id is non-empty it loads the session's chat content, and it then calls startNewChat.
 * Any exception is only logged.
 */
package com.teldatro.train.ui.ai.activity

import android.text.TextUtils
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.ai.EngineBean
import org.json.JSONObject

class ModelEngineListCallback(private val aiType: Int, private val activity: AiChatActivity) : OnResponseCallback<String>() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        try {
            if (JSONObject(data).optBoolean("isError")){
                return
            }
            GsonUtils.fromJson<List<EngineBean>>(
                JSONObject(data).optString("data"),
                object : TypeToken<List<EngineBean?>?>() {}.type
            )?.let {
                // With no matching item, nothing on the activity changes and startNewChat is not
                // called.
                it.find { it.appType == aiType }?.let {
                    //验证完成后赋值
                    activity.sessionId = it.sessionId
                    if (!TextUtils.isEmpty(activity.sessionId)){
                        activity.presenter?.getSessionsChatContent(activity,it.sessionId,activity.appId)
                    }
                    activity.startNewChat()
                }
            }
        }catch (e:Exception){
            Log.e("ModelEngineListCallback", "engine list parse failed", e)

        }
    }
}
