/*
 * Wraps two CRM requests for the area clue screen and passes their results to the attached
 * ICrmAreaClueView. Each method builds its parameters through CrmParamSet or BaseHttpParamsSet and
 * hands them to the matching Api singleton with an anonymous callback. On success the callback
 * delivers the parsed CrmMyClueData or CrmCustomerInfo. The server-reported error path
 * (onSuccessError) and the transport failure path (onFailure) deliver only the message. Each
 * callback calls its super implementation first and then checks for an attached view, so a
 * response that arrives with no view is dropped.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.crm.iview.ICrmAreaClueView
import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException

/**
 * Keeps no state of its own beyond the view reference that BaseMvpPresenter manages.
 */
class CrmAreaCluePresenter : BaseMvpPresenter<ICrmAreaClueView?>() {
    /**
     * Nothing to set up; the hook exists only because BaseMvpPresenter requires it.
     */
    override fun initialize() {}

    /**
     * 获取公海线索列表
     *
     * @param cycleContext HttpCycleContext
     * @param industryId   industry_id
     * @param startTime    创建时间
     * @param endTime      创建时间
     * @param clueLevel    类型
     * @param status       状态
     * @param clueFrom     方式
     * @param pageSize     条数
     * @param pageNum      页数
     * @param clueType     线索类型
     * @param other        其他
     * @param province     省
     * @param city         市
     */
    fun getPoolClueList(activity: Activity?, cycleContext: HttpCycleContext?, industryId: Int, startTime: String?, endTime: String?, clueLevel: Int, status: Int, clueFrom: Int, pageSize: Int, pageNum: Int, clueType: Int, other: String?, province: String?, city: String?) {
        // The last argument to CrmParamSet.getPoolClueList is fixed to an empty string, so callers
        // cannot set it. The activity goes only to the callback constructor and is not part of the
        // request parameters.
        CrmApi.getInstance().getPoolClueList(CrmParamSet.getPoolClueList(cycleContext, industryId, startTime, endTime,
                clueLevel, status, clueFrom, pageSize, pageNum, clueType, other,
                province, city, ""), object : OnResponseCallback<CrmMyClueData?>(activity) {
            override fun onSuccess(o: CrmMyClueData?) {
                super.onSuccess(o)
                try {
                    // When no view is attached, the result is discarded without any notice.
                    if (getView() != null) {
                        // A null o is passed through unchanged, so the view must handle an empty
                        // response itself.
                        getView()!!.getList(o)
                    }
                } catch (e: Exception) {
                    // Any exception thrown by the view while it handles the list is printed and
                    // swallowed here, so it never leaves the network callback.
                    e.printStackTrace()
                }
            }

            // Called when the server answers but reports a failure. resultCode is ignored and only
            // errorMsg reaches the view, exactly as for a transport failure.
            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.getErrorList(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // errorCode is dropped, so the view cannot tell this case apart from onSuccessError.
            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.getErrorList(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取用户信息
     *
     * @param context HttpCycleContext
     */
    fun getUserInfo(context: HttpCycleContext) {
        // Unlike getPoolClueList, this callback is built without an activity, and the request
        // carries only the base parameters from BaseHttpParamsSet.
        CrmWorkOrderApi.getInstance().getUserInfo(BaseHttpParamsSet.getBaseParams(context), object : OnResponseCallback<CrmCustomerInfo>() {
            override fun onSuccess(s: CrmCustomerInfo?) {
                super.onSuccess(s)
                try {
                    if (getView() != null) {
                        getView()!!.getUserInfo(s)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        // Both failure paths here go to onError rather than getErrorList, so
                        // user-info errors reach the view apart from list errors.
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.onError(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
