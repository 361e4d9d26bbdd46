/*
 * Fetches the department tree used to pick organisations on the audit screens and hands it to
 * IProblemOrgView as a list of lists of AuditOrgBean. The raw string response is parsed by hand,
 * and errors reach only the base callback.
 */
package com.teldatro.lib_problem_audit.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IProblemOrgView
import com.teldatro.model.problemaudit.AuditOrgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemOrgPresenter : BaseMvpPresenter<IProblemOrgView>() {

    /**
     * 获取部门列表
     */
    fun getLevelTree(httpCycleContext: HttpCycleContext) {
        ProblemAuditApi.getInstance().getAuditOrg(ProblemAuditParamsSet.getLevelTree(httpCycleContext), object : OnResponseCallback<String>() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                val jsonObject = JSONObject.parseObject(response)
                if (jsonObject != null) {
                    val dataStr = jsonObject.getString("data")

                    // A TypeReference subclass is needed because the nested generic type
                    // ArrayList<ArrayList<AuditOrgBean>> is erased at runtime; with a plain class,
                    // fastjson could not build the inner AuditOrgBean objects.
                    val list = JSON.parseObject(
                        dataStr,
                        object : TypeReference<ArrayList<ArrayList<AuditOrgBean>>>() {}
                    )

                    // Unlike the list presenters, there is no empty check on data, so whatever the
                    // parser returns for a missing data field reaches getOrgList.
                    view?.getOrgList(list)
                }
            }

            // Neither server errors nor transport failures are reported to the view.
            override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                super.onSuccessError(errorCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
            }
        })
    }

    override fun initialize() {

    }

}
