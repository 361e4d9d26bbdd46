/*
 * Backs the screen that creates or edits a patrol subscription. When the presenter is created it
 * fills a local list of type filters from a string resource, which the view reads through
 * getmCruiseTypeList; it also queries an existing subscription's time settings and sends the
 * create-or-change request. Server results are forwarded to ICruiseAddSubscribeView, and every
 * view call sits inside try/catch so an exception there is only printed.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseAddSubscribeView
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.result.CruiseSelectSubscribeBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 新建巡更订阅界面的presenter
 */
class CruiseAddSubscribePresenter : BaseMvpPresenter<ICruiseAddSubscribeView>() {

    /**
     * Filled in created() and empty until then; getmCruiseTypeList hands out this same instance,
     * so changes made by callers are visible here.
     */
    private val mCruiseTypeList: MutableList<ProblemFilterData> = ArrayList()

    override fun initialize() {

    }

    override fun created() {
        super.created()
        initCruiseTypeList()
    }

    private fun initCruiseTypeList() {
        // Cleared first so a repeated created() does not append the entries twice.
        mCruiseTypeList.clear()
        val names = context.resources.getStringArray(R.array.cruise_add_subscribe_cruise_type)
        names.forEach { name ->
            // 每项格式为 "名称,id"
            val array = name.split(",".toRegex())
            // For example "Weekly,2" splits into ["Weekly","2"] and yields
            // ProblemFilterData("Weekly", 2, false); parts after the second are ignored. An entry
            // without a comma throws IndexOutOfBoundsException and a non-integer id throws
            // NumberFormatException, neither caught here.
            var typeName = array[0]
            val typeId = array[1].toInt()
            mCruiseTypeList.add(ProblemFilterData(typeName, typeId, false))
        }
    }

    /**
     * 查询订阅时间
     */
    fun selectSubscribe(httpCycleContext: HttpCycleContext?, taskid: String?) {
        CruiseShopApi.getInstance().selectSubscribe(
                CruiseShopParamsSet.getSelectSubscribe(httpCycleContext,taskid),
                object : OnResponseCallback<CruiseSelectSubscribeBean>() {


                    override fun onSuccess(cruiseSelectSubscribeBean: CruiseSelectSubscribeBean?) {
                        super.onSuccess(cruiseSelectSubscribeBean)
                        try {
                            view?.onSelectSubscribe(cruiseSelectSubscribeBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        try {
                            // A null stat or codename throws at the !!; the catch prints it and
                            // the view gets no error call.
                            view?.onError(stat?.codename!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * 新建或修改巡店订阅
     */
    fun addSubscribe(httpCycleContext: HttpCycleContext?,
                     taskId:String?,
                     taskName:String?,
                     userIds:String?,
                     taskType:Int?,
                     endTime:String?,
                     startTime:String?,
                     deptIds:String?) {
        CruiseShopApi.getInstance().addSubscribe(
                CruiseShopParamsSet.changeSubscribe(httpCycleContext,taskId,taskName,userIds,taskType,endTime,startTime,deptIds),
                object : OnPlatformCallback<String?>() {
                    override fun onSuccess(cruiseSubscribeChangeBean: String?) {
                        super.onSuccess(cruiseSubscribeChangeBean)
                        try {
                            view?.onSuccess(cruiseSubscribeChangeBean!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Transport failures are only logged; the view receives no call for them.
                        Log.e(TAG, "onFailure: errorCode"+errorCode+"msg"+msg)
                    }

                    override fun onSuccessError(resultCode: String?, msg: String?) {
                        super.onSuccessError(resultCode, msg)
                        try {
                            // A null message throws at the !! and is swallowed by the catch, so
                            // the view gets no onError.
                            view?.onError(msg!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        try {
                            // Here a missing stat or codename becomes an empty string instead of
                            // throwing.
                            view?.onError(stat?.codename ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun getmCruiseTypeList(): MutableList<ProblemFilterData> {
        return mCruiseTypeList
    }

    companion object {
        private const val TAG = "CruiseAddSubscribePrese"
    }
}
