/*
 * Looks up a user's goods add and delete records, filtered by goods name and a start and end time,
 * and hands the list to IGoodsRecordView. It uses GoodsMarkParamsSet.userRecord, the same
 * parameter builder as UserRecordPresenter. It sends the request to getGoodsRecord and parses
 * GoodsRecord items.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IGoodsRecordView
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 查询用户增删记录
 */
class GoodsRecordPresenter : BaseMvpPresenter<IGoodsRecordView>() {

    override fun initialize() {

    }

    /**
     * All filters are nullable strings passed through unchanged; error text from the server or the
     * transport goes to getFailure.
     */
    fun goodsRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?, startTime: String?, endTime: String?) {
        GoodsMarkApi.getInstance().getGoodsRecord(GoodsMarkParamsSet.userRecord(httpCycleContext, userId, goodsName, startTime, endTime), object : OnResponseCallback<List<GoodsRecord>>() {
            override fun onSuccess(list: List<GoodsRecord>?) {
                super.onSuccess(list)
                view?.getGoodsRecord(list!!)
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
