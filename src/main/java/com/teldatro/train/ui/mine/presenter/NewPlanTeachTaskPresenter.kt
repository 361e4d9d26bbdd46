/*
 * Loads one page of teaching-plan tasks, filtered by review types, a sort status and a time-limit
 * flag, and delivers them as a mutable list of MainPlanNewTask. The response is unwrapped as the
 * top-level "data" and then its "content" array. The boolean given to the view reflects only
 * whether the request itself succeeded. A true isError or a parse exception still reports true
 * with an empty list, and only onFailure reports false.
 */
package com.teldatro.train.ui.mine.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.MainPlanNewTask
import com.teldatro.train.ui.mine.view.NewPlanTeachTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject
import java.util.ArrayList

class NewPlanTeachTaskPresenter: BaseMvpPresenter<NewPlanTeachTaskView>(){

    override fun initialize() {

    }

    /**
     * httpCycleContext may be null here and is handed on unchanged. The page number precedes the
     * page size, matching the order used for getTeachMainTaskList.
     */
    fun getMainInspectTaskList(httpCycleContext: HttpCycleContext?, pageNumber:Int, pageSize:Int, reviewsTypeList:ArrayList<String>, sortStatus:Int, isLimitTime:Int) {
        LiveApi.getInstance().getMainTeacherPlanList(
            LiveParamSet.getTeachMainTaskList(httpCycleContext, pageNumber, pageSize, reviewsTypeList, sortStatus, isLimitTime),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)

                    // A throw from JSONObject or Gson is caught here and becomes an empty list
                    // with true. The exception is not logged.
                    try {
                        val objectIsError = JSONObject(data).optBoolean("isError")
                        if(!objectIsError) {
                            val dataTemp = JSONObject(data).optString("data")
                            val dataTemp2 = JSONObject(dataTemp).optString("content")

                            val mainInspectTaskList = GsonUtils.fromJson<List<MainPlanNewTask>>(dataTemp2,object: TypeToken<List<MainPlanNewTask>>(){}.type)
                            // toMutableList puts the parsed tasks into a new list that the view
                            // receives as a MutableList.
                            view?.getPlanMainList(true,mainInspectTaskList.toMutableList())
                        } else {
                            view?.getPlanMainList(true,mutableListOf())
                        }
                    } catch (e: Exception) {
                        view?.getPlanMainList(true,mutableListOf())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // This is the only path that reports false, because the request itself did not
                    // succeed.
                    view?.getPlanMainList(false,mutableListOf())
                }
            }
        )
    }
}
