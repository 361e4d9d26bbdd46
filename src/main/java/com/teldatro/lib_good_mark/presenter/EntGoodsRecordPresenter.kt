/*
 * Loads one page of enterprise goods records for a userId and goodsName and shows them on an
 * IEntGoodsRecordView. The response arrives as an EnterpriseGoodsRecordBean wrapper, and only its
 * records list reaches the view. Errors from onSuccessError and onFailure both go to getFailure
 * after the base handler runs.
 */
package com.teldatro.lib_good_mark.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.iview.IEntGoodsRecordView
import com.teldatro.model.goodsmark.EnterpriseGoodsRecordBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EntGoodsRecordPresenter : BaseMvpPresenter<IEntGoodsRecordView>() {
    /**
     * pageNumber and pageSize are passed unchanged to GoodsMarkParamsSet.enterpriseRecord, so this
     * method applies no bounds or defaults of its own to paging.
     */
    fun entGoodsRecord(httpCycleContext: HttpCycleContext?, userId: String?, goodsName: String?, pageNumber: Int, pageSize: Int) {
        GoodsMarkApi.getInstance().getEnterpriseGoodsRecord(
            GoodsMarkParamsSet.enterpriseRecord(
                httpCycleContext,
                userId,
                goodsName,
                pageNumber,
                pageSize
            ), object : OnResponseCallback<EnterpriseGoodsRecordBean>() {
                override fun onSuccess(bean: EnterpriseGoodsRecordBean?) {
                    super.onSuccess(bean)
                    // Unwraps the page, so the view receives bean.records and not the bean itself.
                    view?.getEntGoodsRecord(bean!!.records)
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

    override fun initialize() {
    }
}
