/*
 * Loads the user's circles and handles joining and quitting a circle for IWorkGroupMyCircleView.
 * Success is reported through the view with either the circle list or the affected circle id.
 * Errors appear as short toasts on the given activity instead of going to the view. joinCircle and
 * quiteCircle receive a raw string and check its isError flag themselves, so an error can show up
 * either there or in onSuccessError, each with its own toast prefix. Their callbacks are also
 * built with the activity, which getWorkGroupCircleList does not pass to its callback.
 */
package com.teldatro.libworkgroup.presenter

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupMyCircleView
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ToastUtil

class WorkGroupMyCirclePresenter : BaseMvpPresenter<IWorkGroupMyCircleView>() {
    override fun initialize() {}
    /**
     * The whole list goes to the view without the joinFlag filtering done in the circle feed
     * presenter.
     */
    fun getWorkGroupCircleList(activity: Activity?, cycleContext: HttpCycleContext?) {
        WorkGroupApi.getInstance().getCircleList(WorkGroupParamsSet.getCircleList(cycleContext), object : OnResponseCallback2<List<CircleDetailBean>>() {
            override fun onSuccess(circleArticlePageData: List<CircleDetailBean>?) {
                super.onSuccess(circleArticlePageData)
                try {
                    view?.getCircleList(circleArticlePageData!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The toast joins the result code and message with no separator; for example, code
                // 500 with message busy shows getCircleList onsuccessError:500busy.
                ToastUtil.showShortToast(activity, "getCircleList onsuccessError:$resultCode$errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showShortToast(activity, "  error:$errorCode$msg")
            }
        })
    }

    /**
     * circleId is sent in the request and echoed back to quitWorkGroupCircle when the server
     * reports no error.
     */
    fun quiteCircle(activity: Activity?, httpCycleContext: HttpCycleContext?, circleId: Int) {
        WorkGroupApi.getInstance().quiteCircle(WorkGroupParamsSet.quitCircle(httpCycleContext, circleId), object : OnResponseCallback<String?>(activity) {
            override fun onSuccess(o: String?) {
                super.onSuccess(o)
                try {
                    val jsonObject = JSONObject.parseObject(o)
                    // A success callback can still carry isError true. In that case the server
                    // message is toasted under the same prefix as onSuccessError, and the view is
                    // not called.
                    if (!jsonObject.getBoolean("isError")) {
                        view?.quitWorkGroupCircle(circleId)
                    } else {
                        ToastUtil.showShortToast(activity, "quit onSuccessError:" + jsonObject.getString("message"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The quit flow can show three toast forms: the message from an isError body, a result
            // code with message, or a failure code with message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showShortToast(activity, "quit onSuccessError:$resultCode$errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showShortToast(activity, "quit onFailure:$errorCode$msg")
            }
        })
    }

    fun joinCircle(activity: Activity?, httpCycleContext: HttpCycleContext?, joinId: Int) {
        // joinId is sent in the request and echoed back to joinWorkGroupCircle on success,
        // following the same pattern as quitting.
        WorkGroupApi.getInstance().joinCircle(WorkGroupParamsSet.joinCircle(httpCycleContext, joinId), object : OnResponseCallback<String>(activity) {
            override fun onSuccess(o: String?) {
                super.onSuccess(o)
                try {
                    val jsonObject = JSONObject.parseObject(o)
                    // As with quitting, an isError body toasts the server message and the view is
                    // not called. A parse exception is only printed, so no toast appears.
                    if (!jsonObject.getBoolean("isError")) {
                        view?.joinWorkGroupCircle(joinId)
                    } else {
                        ToastUtil.showShortToast(activity, "join onSuccessError:" + jsonObject.getString("message"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showShortToast(activity, "join onSuccessError:$resultCode$errorMessage")
            }

            // Network failures toast the numeric code followed directly by the message, under the
            // join onFailure prefix.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showShortToast(activity, "join onFailure:$errorCode$msg")
            }
        })
    }
}
