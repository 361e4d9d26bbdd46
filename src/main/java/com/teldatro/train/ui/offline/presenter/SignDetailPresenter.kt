/*
 * Fetches a schedule's attendance role and its activity details from LiveApi and passes each
 * result to the attached ISignAttendDetailView. Both methods build their request parameters from
 * the HttpCycleContext and scheduleId. They then unwrap the reply the same way: check isError,
 * read data twice and map the innermost object with Gson. On success the view gets the object with
 * true; a server error, a parsing exception or a transport failure gives it null with false. The
 * two calls are independent and may be made in any order.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ActivityBeanInfo
import com.teldatro.model.train.AttendRole
import com.teldatro.train.ui.offline.view.ISignAttendDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignDetailPresenter : BaseMvpPresenter<ISignAttendDetailView>() {
    override fun initialize() {

    }

    /**
     * 获取角色
     *
     */
    fun getAttendRole(httpCycleContext: HttpCycleContext, scheduleId:Int) {
        // The response is nested two levels deep, e.g. {"isError":false,"data":{"data":{...role
        // fields...}}}, and only the innermost object is handed to Gson.
        LiveApi.getInstance().getAttendRole(LiveParamSet.getAttendRoleParam(httpCycleContext, scheduleId),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    // optBoolean returns false when isError is absent, so a reply without that key
                    // is handled as a success.
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        val data=JSONObject(dataStr).optString("data")
                        // The anonymous TypeToken subclass captures AttendRole as the target type
                        // for GsonUtils.fromJson.
                        val type = object : com.google.gson.reflect.TypeToken<AttendRole>() {}.type
                        val role: AttendRole = GsonUtils.fromJson(data, type)
                        getView()?.getAttendRole(role,true)
                    } else {
                        getView()?.getAttendRole(null,false)
                    }
                }
                catch (e:Exception){
                    getView()?.getAttendRole(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getAttendRole(null,false)
            }
        })
    }


    /**
     * 获取详情
     *
     */
    fun getActivityInfo(httpCycleContext: HttpCycleContext, scheduleId:Int) {
        // Uses the same unwrapping and error mapping as getAttendRole, with ActivityBeanInfo as
        // the result type.
        LiveApi.getInstance().getActivityInfo(LiveParamSet.getAttendInfoParam(httpCycleContext,scheduleId),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        val data=JSONObject(dataStr).optString("data")
                        val type = object : com.google.gson.reflect.TypeToken<ActivityBeanInfo>() {}.type
                        val liveBeanInfo: ActivityBeanInfo = GsonUtils.fromJson(data, type)
                        getView()?.getActivityInfo(liveBeanInfo,true)
                    } else {
                        getView()?.getActivityInfo(null,false)
                    }
                }
                catch (e:Exception){
                    getView()?.getActivityInfo(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getActivityInfo(null,false)
            }
        })
    }

}
