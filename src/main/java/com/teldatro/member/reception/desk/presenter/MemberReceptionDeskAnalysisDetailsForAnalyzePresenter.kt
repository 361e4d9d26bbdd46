/*
 * Loads a member report in slices of 50 member ids, cut on the client from a JSON id list, and
 * sends a batch update of member registration type, passing each result to the attached view.
 * getReportPercentDetail first calls pagePersonIds, which sets loadList, pageNumber and
 * isLoadAllFinish. It then sends loadList as the id filter, always with server page 1 and size 50.
 * The callbacks read isLoadAllFinish to tell the view whether more may follow, and on a failed
 * load-more they roll pageNumber back so the same slice is requested again.
 * batchUpdateRegTypeByPersonId shares none of this paging state.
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
import com.teldatro.utils.JsonUtil

class MemberReceptionDeskAnalysisDetailsForAnalyzePresenter : BaseMvpPresenter<IMemberReceptionDeskAnalysisDetailsView?>() {
    /**
     * 统计信息
     *
     */
    fun getReportPercentDetail(
        context: HttpCycleContext, personIds: String?,
        depIds: String?, startTime: String?, endTime: String?, groupId: String?,
        type: Int, name: String?, organizeId: String?, newTagIds: String?, isRefresh: Boolean
    ) {
        // This must run first because it assigns loadList, which is lateinit and read in the next
        // statement, and it also moves the paging state for this request.
        pagePersonIds(isRefresh, personIds)

        // The ids are sent as loadList.toString(), so a slice holding 1, 2 and 3 goes out as "[1,
        // 2, 3]"; the page argument is always 1 because the slice itself does the paging.
        MemberShipApi.getInstance().getReportPercentDetail(MemberShipParamsSet.getReportPercentDetail(context, depIds, loadList.toString(), startTime, endTime, groupId, type, name, organizeId, newTagIds, 1, 50), object : OnResponseCallback2<CustomerBean?>() {
            public override fun onSuccess(customers: CustomerBean?) {
                super.onSuccess(customers)
                // Any exception here, such as a detached view or null customers hitting !!, is
                // caught and only printed.
                try {
                    if (isRefresh) {
                        view!!.getReportPercentDetailRefresh(customers!!.getList())
                    } else {
                        // The second argument is false once the last slice of ids has been sent,
                        // and true otherwise.
                        if (isLoadAllFinish) {
                            view!!.getReportPercentDetailLoad(customers!!.getList(), false)
                        } else {
                            view!!.getReportPercentDetailLoad(customers!!.getList(), true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // This undoes the increment made by pagePersonIds so the next load-more asks for
                // the same slice; it is skipped for a refresh or an empty id string, where
                // pageNumber was not incremented.
                if (!isRefresh && personIds != "") pageNumber--
                try {
                    view!!.getReportPercentDetailError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && personIds != "") pageNumber--
                try {
                    view!!.getReportPercentDetailError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 按页截取本次要请求的会员 id
     */
    private fun pagePersonIds(isRefresh: Boolean, personIds: String?) {
        // An empty id string gives an empty loadList and leaves pageNumber and isLoadAllFinish
        // untouched.
        if (personIds == "") {
            loadList = ArrayList()
        } else {
            var personIdList = JsonUtil.jsonToList(personIds) as List<Int>
            loadList = ArrayList()
            if (isRefresh) {
                pageNumber = 1
                refreshList = ArrayList()
                // With 50 or more ids only the first 50 are kept; pageNumber * loadPageSize equals
                // 50 here because pageNumber was just reset to 1.
                if (personIdList.size >= 50) {
                    personIdList = personIdList.subList(0, pageNumber * loadPageSize)
                }
                refreshList = personIdList
                loadList = refreshList
                isLoadAllFinish = false
            } else {
                // Example with 120 ids: after a refresh pageNumber is 1, so the first load takes
                // ids 50 to 99 and sets pageNumber to 2. The second load sees 150 > 120, takes ids
                // 100 to 119, sets isLoadAllFinish and moves pageNumber to 3. A further load gets
                // an empty slice because minOf clamps the start to 120.
                if ((pageNumber + 1) * loadPageSize > personIdList.size) {
                    loadList = personIdList.subList(minOf(pageNumber * loadPageSize, personIdList.size), personIdList.size)
                    isLoadAllFinish = true
                } else {
                    loadList = personIdList.subList(pageNumber * loadPageSize, (pageNumber + 1) * loadPageSize)
                    isLoadAllFinish = false
                }
                pageNumber++
            }
        }
    }

    /**
     * 转为老会员
     *
     */
    fun batchUpdateRegTypeByPersonId(context: HttpCycleContext, jsonPersonIdAndDepId: List<UpLoadCustomer?>?, regType: Int) {
        // The whole list and regType go out in one request; success and both error paths each call
        // a single view method, and no paging field changes.
        MemberShipApi.getInstance().batchUpdateRegTypeByPersonId(MemberShipParamsSet.batchUpdateRegTypeByPersonId(context, jsonPersonIdAndDepId, regType), object : OnResponseCallback<DefaultModel?>() {
            public override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.batchUpdateRegTypeByPersonId()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.batchUpdateRegTypeByPersonIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.batchUpdateRegTypeByPersonIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    public override fun initialize() {}
    /**
     * This is the number of ids in each client-side slice.
     */
    private var loadPageSize: Int = 50
    /**
     * This is the index of the next slice to send on load-more; it is 1 after a refresh because
     * slice 0 has already been sent.
     */
    private var pageNumber: Int = 1
    private lateinit var refreshList: List<Int>
    private lateinit var loadList: List<Int>
    /**
     * This is set when a load-more slice reached the end of the id list and cleared by a refresh.
     */
    private var isLoadAllFinish: Boolean = false
}
