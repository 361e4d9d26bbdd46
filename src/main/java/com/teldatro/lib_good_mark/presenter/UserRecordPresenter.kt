/*
 * Serves the mark record view with two queries: one user's records filtered by goods name and time
 * range, and enterprise records paged by pageNumber and pageSize. Both build their parameters with
 * GoodsMarkParamsSet and send them through the GoodsMarkApi singleton. Server and network errors
 * alike go to the view's getFailure.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IMarkRecordView
import com.teldatro.model.goodsmark.EnterpriseRecordBean
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 查询用户 与 查询企业记录
 */
class UserRecordPresenter : BaseMvpPresenter<IMarkRecordView>() {

    override fun initialize() {

    }

    /**
     * Returns the full UserRecord list in one call; the time range strings are passed through
     * without any parsing or checks here.
     */
    fun userRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?, startTime: String?, endTime: String?) {
        GoodsMarkApi.getInstance().getUserRecord(GoodsMarkParamsSet.userRecord(httpCycleContext, userId, goodsName, startTime, endTime), object : OnResponseCallback<List<UserRecord>>() {
            override fun onSuccess(list: List<UserRecord>?) {
                super.onSuccess(list)
                view?.getUserRecord(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }

    /**
     * The response bean wraps the page, and only its records list is handed to the view, so any
     * other fields of EnterpriseRecordBean stop here.
     */
    fun enterpriseRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?,pageNumber:Int,pageSize:Int) {
        GoodsMarkApi.getInstance().getEnterpriseRecord(GoodsMarkParamsSet.enterpriseRecord(httpCycleContext, userId, goodsName,pageNumber,pageSize), object : OnResponseCallback<EnterpriseRecordBean>() {
            override fun onSuccess(bean: EnterpriseRecordBean?) {
                super.onSuccess(bean)
                view?.getEnterpriseRecord(bean!!.records)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg)
            }
        })
    }
}
