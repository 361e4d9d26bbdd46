/*
 * Fetches the training accounts for a group, optionally narrowed by a usercode that may be null,
 * and gives them to the attached view. A missing reply or missing records reaches the view as an
 * empty list, never null. A server error status is reported through onError with its codename, and
 * a transport failure with its message. Nothing is retained between calls.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmTrainingAccountSelectView
import com.teldatro.model.crm.CrmTrainingAccountUserListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmTrainingAccountSelectPresenter : BaseMvpPresenter<ICrmTrainingAccountSelectView>() {
    override fun initialize() {
    }

    /**
     * 获取培训账号接口
     */
    fun getTrainingAccountUserList(httpCycleContext: HttpCycleContext?, groupId: Int, usercode: String?) {
        CrmApi.getInstance().getTrainingAccountUserList(CrmParamSet.getTrainingAccountUserList(httpCycleContext, groupId, usercode), object : OnResponseCallback<CrmTrainingAccountUserListData>() {
            override fun onSuccess(data: CrmTrainingAccountUserListData?) {
                super.onSuccess(data)
                view?.let {
                    it.onGetTrainingAccountUserList(data?.records ?: emptyList())
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                view?.let {
                    it.onError(stat?.codename)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.let {
                    it.onError(msg)
                }
            }
        })
    }
}
