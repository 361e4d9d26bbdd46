package com.teldatro.libproblem.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.iview.UnreadProblemView
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class UnreadProblemPresenter : BaseMvpPresenter<UnreadProblemView?>() {
    override fun initialize() {}
    fun getMessageByClassify(
        cycleContext: HttpCycleContext?, category: String?,
        index: Int, num: Int
    ) {
        CruiseShopApi.getInstance().getMessageByClassify(
            CruiseShopParamsSet.getMessageByClassify(cycleContext, category, index, num),
            object : OnResponseCallback2<List<WdzMsgBean>>() {
                override fun onSuccess(list: List<WdzMsgBean>?) {
                    view?.getMsgSuccess(list!!)
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    /**
     * 查询问题存在问题类型
     */
    fun getProblemSorceType(cycleContext: HttpCycleContext?, problemId: Int) {
        PromOperateApi.getInstance().getProblemSource(
            PromOperateParamSet.getProblemSorceType(cycleContext, problemId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    if (!JSONObject(s).optBoolean("isError")) {
                        val anInt = JSONObject(s).optInt("data")
                        view?.getSorceType(anInt, problemId)
                    } else {
                        val msg = JSONObject(s).optString("message")
                        view?.getFailure(msg)
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }

    fun updateMsg(cycleContext: HttpCycleContext?, msgId: String?) {
        CruiseShopApi.getInstance().updateMsg(CruiseShopParamsSet.updateMsg(cycleContext, msgId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    // 标记已读，无需处理返回结果
                }
            })
    }
}
