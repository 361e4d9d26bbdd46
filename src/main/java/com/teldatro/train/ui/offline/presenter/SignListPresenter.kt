/*
 * Loads one page of attendance entries filtered by status and hands the list to the attached
 * ISignListView. The reply is unwrapped through data, data and then content, and the content array
 * is mapped to a list with Gson. Any failure reaches the view as null with false.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.AttendBean
import com.teldatro.train.ui.offline.view.ISignListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class SignListPresenter : BaseMvpPresenter<ISignListView>() {

    override fun initialize() {}

    /**
     * status, pageNumber and pageSize go to the parameter builder unchanged, and no range is
     * checked here.
     */
    fun selectAttendList(httpCycleContext: HttpCycleContext, status: Int, pageNumber: Int, pageSize: Int) {
        LiveApi.getInstance().selectAttendList(LiveParamSet.selectAttendListParam(httpCycleContext, status, pageNumber, pageSize),object:OnResponseCallback<String>(){
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                try{
                    val serverError = JSONObject(response).optBoolean("isError")
                    if (!serverError) {
                        val dataStr=JSONObject(response).optString("data")
                        val data=JSONObject(dataStr).optString("data")
                        // The list sits one level deeper than in the other presenters, e.g.
                        // {"data":{"data":{"content":[...]}}}, so content is read from the inner
                        // data object.
                        val content = JSONObject(data).optString("content")
                        // A TypeToken is needed because the list's element type would otherwise be
                        // lost to erasure.
                        val type = object : com.google.gson.reflect.TypeToken<List<AttendBean?>>() {}.type
                        val list: List<AttendBean> = GsonUtils.fromJson(content, type)
                        getView()?.getActivityList(list,true)
                    } else {
                        getView()?.getActivityList(null,false)
                    }
                }
                catch (e:Exception){
                    getView()?.getActivityList(null,false)
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getActivityList(null,false)
            }
        })
    }
}
