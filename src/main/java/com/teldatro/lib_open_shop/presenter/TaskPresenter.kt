/*
 * Loads task data for TaskView in three independent requests: a sorted list of tasks in one state,
 * a per-key task count and a calendar map of task lists. Each reply is checked for isError and
 * unwrapped from a nested data field. The list and the calendar are parsed with Gson through
 * TypeToken types, so the generic element types are kept. Any error flag, server error, network
 * failure or exception yields an empty list or null for that view call. The methods share no
 * state, so they can be called in any order.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.lib_open_shop.view.TaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskPresenter: BaseMvpPresenter<TaskView>() {
    override fun initialize() {

    }

    /**
     * position is sent as the state filter, and selectOrgId as depId when it is not blank; at most
     * one of createSort, startSort or endSort is sent, and sortType values outside 0 to 5 add
     * none.
     */
    fun refreshData(position:Int,selectOrgId:String,sortType:Int){
        val params = OkHttpRequestParams()
        // sortType picks the sort field (create/start/end) and its direction (1 or 2)
        when(sortType){
            // Example: sortType 3 sends startSort=2, and sortType 4 sends endSort=1.
            0->{
                params.addBodyParameter("createSort",1)
            }
            1->{
                params.addBodyParameter("createSort",2)
            }
            2->{
                params.addBodyParameter("startSort",1)
            }
            3->{
                params.addBodyParameter("startSort",2)
            }
            4->{
                params.addBodyParameter("endSort",1)
            }
            5->{
                params.addBodyParameter("endSort",2)
            }
        }
        params.addBodyParameter("state",position)

        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("depId", selectOrgId)
        }

        OkHttpRequest.post("/open-shop/app/getOpenShopsByState",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body produces no getTaskList call.
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val  datas = JSONObject(data).optString("data")
                            // The anonymous TypeToken subclass keeps List<ReportBean> available at
                            // runtime, which a plain class literal would lose to erasure.
                            val listType = object : TypeToken<List<ReportBean>>() {}.type
                            val bean: List<ReportBean> = GsonUtils.fromJson(
                                JSONObject(datas).optString("data"),
                                listType
                            )
                            getView()?.getTaskList(bean)
                        }else{
                            getView()?.getTaskList(emptyList())
                        }
                    }catch (e : java.lang.Exception){
                        getView()?.getTaskList(emptyList())
                    }
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getTaskList(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getTaskList(emptyList())
            }
        })
    }

    /**
     * Uses GET with no parameters, and unlike the other requests here it also reports a blank
     * body, as null.
     */
    fun getTaskCount(){
        val params = OkHttpRequestParams()
        OkHttpRequest.get("/open-shop/app/getTaskCount", params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?){
                super.onSuccess(data)
                if (StringUtils.isBlank(data)) {
                    getView()?.getTaskCount(null)
                } else {
                    try {
                        val obj = JSONObject(data)
                        if (obj.optBoolean("isError")) {
                            getView()?.getTaskCount(null)
                        } else {
                            // optJSONObject needs data to be a real JSON object at both levels; a
                            // string value or a missing key gives null here, which is reported as
                            // a null map rather than thrown.
                            val datas = obj.optJSONObject("data")
                            val datas1 = datas?.optJSONObject("data")
                            if (datas1 == null) {
                                getView()?.getTaskCount(null)
                            } else {
                                val map = HashMap<String, Int>()
                                val iterator = datas1.keys()
                                while (iterator.hasNext()){
                                    val key=iterator.next().toString()
                                    // optInt falls back to 0 for a value it cannot read as a
                                    // number, so one bad entry does not void the map; e.g.
                                    // {"a":2,"b":"x"} becomes {a=2, b=0}.
                                    map[key] = datas1.optInt(key,0)
                                }
                                getView()?.getTaskCount(map)
                            }
                        }
                    }catch (e : java.lang.Exception){
                        getView()?.getTaskCount(null)
                    }
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getTaskCount(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getTaskCount(null)
            }
        })
    }

    /**
     * taskStatus, startTime and endTime are always sent exactly as given, with no time of day
     * added; the organisation goes in depIds here, not depId as in refreshData.
     */
    fun getCalenderTaskData(startTime: String,endTime: String,taskStatus: Int,selectOrgId: String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskStatus",taskStatus)
        params.addBodyParameter("startTime",startTime)
        params.addBodyParameter("endTime",endTime)
        if (!StringUtils.isBlank(selectOrgId)) {
            params.addBodyParameter("depIds", selectOrgId)
        }
        OkHttpRequest.post("/open-shop/app/getTaskCalendar",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val datas = JSONObject(data).optString("data")
                            // The inner data is read as a map from string keys to lists of
                            // ReportBean, with the TypeToken keeping both generic types at
                            // runtime.
                            val mapType = object : TypeToken<Map<String, List<ReportBean>>>() {}.type
                            val bean: Map<String, List<ReportBean>> = GsonUtils.fromJson(
                                JSONObject(datas).optString("data"),
                                mapType
                            )
                            getView()?.getCalendarTaskList(bean)
                        }else{
                            getView()?.getCalendarTaskList(null)
                        }
                    }catch (e : java.lang.Exception){
                        getView()?.getCalendarTaskList(null)
                    }
                }

            }

            // Every failure path delivers null, so the view must handle a missing map as well as
            // an empty one.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getCalendarTaskList(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getCalendarTaskList(null)
            }
        })
    }

}
