/*
 * Fetches one page of deferral requests for the audit list and turns the user's filter choices
 * into request body parameters. getProblemDeferList builds the parameters through
 * getPicListByPage, calls getProblemDeferAudit and hands the result list to the view. Each filter
 * entry's id decides which parameters it adds. relatedType is always sent first and the paging
 * values always last. The error callbacks only delegate to the superclass.
 */
package com.teldatro.libproblem.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.iview.IProblemDeferAuditView
import com.teldatro.model.problem.ProblemDeferAuditBean
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Function:问题整改延期审核列表
 */
class ProblemDeferAuditPresenter : BaseMvpPresenter<IProblemDeferAuditView>() {

    override fun initialize() {

    }


    /**
     * 获取延期申请列表
     */
    fun getProblemDeferList(cycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, relatedType: Int, pageNumber: Int, pageSize: Int) {

        // The parameters are built synchronously, before the request is sent.
        PromOperateApi.instance.getProblemDeferAudit(getPicListByPage(cycleContext, allList, relatedType, pageNumber, pageSize), object : OnResponseCallback2<List<ProblemDeferAuditBean>>() {

            override fun onSuccess(list: List<ProblemDeferAuditBean>?) {

                // The list is forced non-null before it reaches getDeferAuditList.
                view.getDeferAuditList(list!!)
            }

            // Errors go only to the superclass, and the view receives no call on this path or on
            // onFailure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }


        })
    }


    /**
     * 列表参数拼装
     */
    fun getPicListByPage(httpCycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, relatedType: Int, pageNumber: Int, pageSize: Int): OkHttpRequestParams {
        // The status and type builders are created once per call and collect comma-separated ids
        // for filters 4 and 5.
        val status = StringBuilder()

        val types = StringBuilder()


        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)

        // relatedType is added whatever filters are present.
        okHttpRequestParams.addBodyParameter("relatedType", relatedType)

        // When ListUtils reports the list as empty, the request carries only relatedType and the
        // paging parameters.
        if (!ListUtils.isEmpty(allList)) {

            for (problemFilterResult in allList!!) {
                // The entry's id selects the filter kind, and ids outside 0 to 5 add nothing.
                when (problemFilterResult.id) {

                    0 -> { //店铺
                        // A null shop or an empty id is skipped, because TextUtils.isEmpty is true
                        // for null.
                        if (!TextUtils.isEmpty(problemFilterResult.shop?.getId())) {
                            okHttpRequestParams.addBodyParameter("nodeIds", problemFilterResult.shop?.getId())
                        }
                    }


                    // Filters 1 and 2 both read the contact id but send it under different keys:
                    // creatorId here and checkerIds below.
                    1 -> { //创建人
                        if (!TextUtils.isEmpty(problemFilterResult.contact?.getId())) {
                            okHttpRequestParams.addBodyParameter("creatorId", problemFilterResult.contact?.getId())

                        }
                    }


                    2 -> {//审核人
                        if (!TextUtils.isEmpty(problemFilterResult.contact?.getId())) {
                            okHttpRequestParams.addBodyParameter("checkerIds", problemFilterResult.contact?.getId())
                        }
                    }


                    // The start time gets " 00:00:00" appended and the end time gets " 23:59:59",
                    // so a value holding only a day covers that whole day. Either bound can be
                    // sent without the other.
                    3 -> {//创建时间
                        if (!TextUtils.isEmpty(problemFilterResult.startTime)) {
                            okHttpRequestParams.addBodyParameter("startTime", problemFilterResult.startTime + " 00:00:00")
                        }

                        if (!TextUtils.isEmpty(problemFilterResult.endTime)) {
                            okHttpRequestParams.addBodyParameter("endTime", problemFilterResult.endTime + " 23:59:59")
                        }
                    }

                    4 -> {//审核状态
                        for (problemFilterData in problemFilterResult.list) {
                            if (problemFilterData.isChecked) {

                                // Option id 0 is never added to status, even when it is checked.
                                if (problemFilterData.id != 0)
                                    status.append(problemFilterData.id).append(",")
                            }
                        }


                        // The trailing comma is dropped; for example, checked ids 1 and 3 give
                        // "1,3," and then "1,3". No status parameter is sent when nothing
                        // qualifies.
                        if (!TextUtils.isEmpty(status.toString())) {
                            okHttpRequestParams.addBodyParameter("status", status.substring(0, status.toString().length - 1))
                        }

                    }

                    5 -> { //问题类型

                        for (problemFilterData in problemFilterResult.list) {
                            if (problemFilterData.isChecked) {
                                // Option id 2 is never added to types, even when it is checked.
                                if (problemFilterData.id != 2)
                                    types.append(problemFilterData.id).append(",")
                            }
                        }

                        // The same trim applies here, so checked ids 0 and 4 send "0,4".
                        if (!TextUtils.isEmpty(types.toString())) {
                            okHttpRequestParams.addBodyParameter("types", types.substring(0, types.toString().length - 1))
                        }



                    }


                }
            }
        }

        // The paging values are appended after all the filters, whether or not any filter applied.
        okHttpRequestParams.addBodyParameter("pageNumber", pageNumber)
        okHttpRequestParams.addBodyParameter("pageSize", pageSize)

        return okHttpRequestParams
    }


}
