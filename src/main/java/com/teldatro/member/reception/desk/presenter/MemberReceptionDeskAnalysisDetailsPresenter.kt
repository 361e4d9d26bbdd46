/*
 * Loads a member report page by page from the server, 50 rows a page, and sends a batch update of
 * member registration type, handing each result to the attached view. getReportPercentDetail sets
 * pageNumber before the request: 1 on a refresh, one more on a load-more. Its error callbacks step
 * pageNumber back after a failed load-more. pageNumber is the only state and every call shares it,
 * so overlapping requests move the same counter.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAnalysisDetailsView
import com.teldatro.model.membership.CustomerBean
import com.teldatro.model.membership.UpLoadCustomer
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberReceptionDeskAnalysisDetailsPresenter : BaseMvpPresenter<IMemberReceptionDeskAnalysisDetailsView?>() {

    /**
     * 统计信息
     *
     * @param isRefresh   true 下拉刷新  false 上拉加载
     */
    fun getReportPercentDetail(
        context: HttpCycleContext, depIds: String?,
        startTime: String?, endTime: String?, groupId: String?, type: Int,
        name: String?, organizeId: String?, newTagIds: String?, isRefresh: Boolean
    ) {
        // Example: a refresh sends page 1 and a load-more sends page 2; if that fails, the error
        // callback returns pageNumber to 1 so the next load-more asks for page 2 again.
        if (isRefresh) pageNumber = 1 else pageNumber++
        MemberShipApi.getInstance().getReportPercentDetail(
            MemberShipParamsSet.getReportPercentDetail(
                context,
                depIds,
                startTime,
                endTime,
                groupId,
                type,
                name,
                organizeId,
                newTagIds,
                pageNumber,
                50
            ),
            object : OnResponseCallback2<CustomerBean?>() {
                override fun onSuccess(customers: CustomerBean?) {
                    super.onSuccess(customers)
                    // Exceptions such as a detached view or null customers hitting !! are caught
                    // and only printed.
                    try {
                        if (isRefresh) {
                            view!!.getReportPercentDetailRefresh(customers!!.getList())
                        } else {
                            // A load-more always passes true here, whatever number of rows came
                            // back.
                            view!!.getReportPercentDetailLoad(customers!!.getList(), true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // This undoes the increment made at the start of the call; a refresh leaves
                    // pageNumber at 1.
                    if (!isRefresh) pageNumber--
                    try {
                        view!!.getReportPercentDetailError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (!isRefresh) pageNumber--
                    try {
                        view!!.getReportPercentDetailError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 转为老会员
     */
    fun batchUpdateRegTypeByPersonId(
        context: HttpCycleContext,
        jsonPersonIdAndDepId: List<UpLoadCustomer?>,
        regType: Int
    ) {
        // The whole list goes out in one request; success and both error paths each call a single
        // view method, and pageNumber is not touched.
        MemberShipApi.getInstance().batchUpdateRegTypeByPersonId(
            MemberShipParamsSet.batchUpdateRegTypeByPersonId(
                context,
                jsonPersonIdAndDepId,
                regType
            ),
            object : OnResponseCallback<DefaultModel?>() {
                override fun onSuccess(defaultModel: DefaultModel?) {
                    super.onSuccess(defaultModel)
                    try {
                        view!!.batchUpdateRegTypeByPersonId()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.batchUpdateRegTypeByPersonIdError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.batchUpdateRegTypeByPersonIdError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    override fun initialize() {}
    /**
     * This is the last page requested; it starts at 1 and each refresh resets it.
     */
    private var pageNumber = 1
}
