/*
 * Loads the training accounts available to a group and saves a customer's chosen training account,
 * reporting both to the attached view. The list call passes the typed records through and turns a
 * null reply or null records into an empty list. It also echoes the caller's isClick flag without
 * sending it. The save call reads the raw JSON reply itself to decide between success and error.
 * In both methods a server error status is reported through onError with its codename, and a
 * transport failure with its message.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmTrainingAccountEditView
import com.teldatro.model.crm.CrmTrainingAccountUserListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmTrainingAccountEditPresenter : BaseMvpPresenter<ICrmTrainingAccountEditView>() {

    override fun initialize() {
    }

    /**
     * 获取培训账号接口
     */
    fun getTrainingAccountUserList(httpCycleContext: HttpCycleContext?, groupId: Int, usercode: String?, isClick: Boolean) {
        // usercode may be null and is passed as given to the parameter builder.
        CrmApi.getInstance().getTrainingAccountUserList(CrmParamSet.getTrainingAccountUserList(httpCycleContext, groupId, usercode), object : OnResponseCallback<CrmTrainingAccountUserListData>() {
            override fun onSuccess(data: CrmTrainingAccountUserListData?) {
                super.onSuccess(data)
                view?.let {
                    it.onGetTrainingAccountUserList(data?.records ?: emptyList(), isClick)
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

    /**
     * 更新培训账号
     */
    fun updateTrainingAccount(httpCycleContext: HttpCycleContext?, customerId: Int, groupId: Int, trainingUserId: Int, trainingAccount: String, trainingPassword: String) {
        CrmApi.getInstance().updateCustomerTrainingAccount(CrmParamSet.updateCustomerTrainingAccount(httpCycleContext, customerId, groupId, trainingUserId, trainingAccount, trainingPassword), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val jsonObject = JSONObject.parseObject(data)
                // Only an explicit isError of true is an error; false or a missing flag counts as
                // saved. Example: {"isError":true,"result":"msg"} sends "msg" to onError, while {}
                // calls onSaveSuccess.
                if (jsonObject.getBoolean("isError") != true) {
                    view?.let {
                        it.onSaveSuccess()
                    }
                } else {
                    view?.let {
                        it.onError(jsonObject.getString("result"))
                    }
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
