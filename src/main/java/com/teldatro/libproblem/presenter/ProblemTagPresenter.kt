package com.teldatro.libproblem.presenter

import android.app.Activity
import android.content.Context
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemTagView
import com.teldatro.model.problem.ProblemTagBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.socks.library.KLog

class ProblemTagPresenter : BaseMvpPresenter<IProblemTagView?>() {
    private val TAG = "ProblemTagPresenter"

    override fun initialize() {}

    /**
     * 获取问题标签列表
     *
     * @param activity
     * @param httpCycleContext
     */
    fun getProblemTags(activity: Activity?, httpCycleContext: HttpCycleContext?,all:Boolean) {
        PromOperateApi.getInstance().getTags(PromOperateParamSet.getTag(httpCycleContext,all),
            object : OnResponseCallback<List<ProblemTagBean>>(activity, R.string.loading_tips) {
                override fun onSuccess(result: List<ProblemTagBean>?) {
                    super.onSuccess(result)
                    view?.getTagSuccess(result!!)
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getTagFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTagFailure(msg)
                }
            })
    }

    /**
     * 保存新标签
     */
    fun addNewTag(context: Context, tagName: String) {
        PromOperateApi.getInstance().addNewTag(PromOperateParamSet.saveTag(null, tagName),
            object : OnResponseCallback<String>(context, R.string.loading_tips) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG, "on success$result")
                    if (!result.isNullOrEmpty()) {
                        val parseObject = JSON.parseObject(result)
                        if (parseObject.getBoolean("isError")) {
                            view?.saveNewTagSuccess(null, parseObject.getString("message"))
                        } else {
                            val problemTagId = parseObject.getIntValue("data")
                            val problemTagBean = ProblemTagBean(problemTagId, tagName,true,"")
                            view?.saveNewTagSuccess(problemTagBean, "")
                        }
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    KLog.e(TAG, "onFailure" + errorMsg + ",errorCode:" + errorCode)
                    view?.saveNewTagSuccess(null, errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.e(TAG, "onFailure" + msg + ",errorCode:" + errorCode)
                    view?.saveNewTagSuccess(null, msg)
                }
            })
    }


}
