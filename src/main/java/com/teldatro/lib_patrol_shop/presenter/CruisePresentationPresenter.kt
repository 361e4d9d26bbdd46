/*
 * Loads a paged list of cruise presentation reports and deletes single reports, passing the
 * results to an ICruisePresentationView. When the presenter is created, it builds the cruise type
 * filter entries from a string array resource. getRecord picks the page to request, turns the
 * "records" field of the response into ReportMessage objects, and passes them to the view along
 * with the refresh flag. removeItem sends the delete request and passes the list position back to
 * the view on every outcome. The only state that changes between requests is pageNumber, and only
 * the success callback updates it.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruisePresentationView
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CruisePresentationPresenter : BaseMvpPresenter<ICruisePresentationView>() {

    /**
     * Holds the cruise type filter entries; initFilterList clears it first, so rebuilding does not
     * duplicate entries.
     */
    private val mSelectCruiseFilter: MutableList<ProblemFilterData> = ArrayList()
    private val mSelectTimeFilter: MutableList<ProblemFilterData> = ArrayList()

    /**
     * Holds the index of the last loaded page; it starts at 0, so the first load-more call without
     * a refresh requests page 1.
     */
    private var pageNumber = 0
    private val pageSize = 10

    override fun created() {
        super.created()

        initFilterList()
    }

    override fun initialize() {

    }

    /**
     * isDown true restarts at page 0 (refresh); false requests the next page. pageNumber advances
     * only once the requested page has loaded, so a failed request is retried on the next call.
     */
    fun getRecord(httpCycleContext: HttpCycleContext, startTime: String, endTime: String, isRead: String, isDown: Boolean) {
        val requestPage = if (isDown) {
            0
        } else {
            pageNumber + 1
        }
        CruiseShopApi.getInstance().getCruisePresentationList(
                CruiseShopParamsSet.findCruisePresentationList(httpCycleContext, startTime, endTime, requestPage, pageSize, isRead),
                object : OnResponseCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        try {
                            // The data must be a fastjson JSONObject whose "records" field is
                            // re-parsed as a list; a cast or parse failure is caught below and
                            // leaves both pageNumber and the view unchanged.
                            val mainObject = data as JSONObject
                            val reportArray = mainObject.getString("records")
                            var datum = JSONObject.parseArray(reportArray, ReportMessage::class.java)
                            // For example, after pages 0 and 1 have loaded, a load-more call
                            // requests page 2, and pageNumber becomes 2 here.
                            pageNumber = requestPage
                            view?.onQueryRecord(datum, isDown)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        queryError()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        queryError()
                    }
                })
    }

    private fun initFilterList() {
        mSelectCruiseFilter.clear()
        // Each entry has the form "name,type"
        for (filter in context.resources.getStringArray(R.array.cruise_select_cruise_type_array)) {
            // An entry without a comma throws on da[1], and a non-integer type throws in toInt().
            val da = filter.split(",".toRegex()).toTypedArray()
            val typeData = ProblemFilterData(da[0], da[1].toInt(), false)
            mSelectCruiseFilter.add(typeData)
        }
    }

    private fun queryError() {
        try {
            // Server-reported errors and transport failures from getRecord both end here with the
            // same message, so the view cannot tell them apart.
            view?.onQueryError(context.getString(R.string.get_data_exception))
        } catch (e: Exception) {

        }

    }

    fun removeItem(httpCycleContext: HttpCycleContext, reportId: Int, pos: Int) {
        var params = OkHttpRequestParams(httpCycleContext)
        // If reportId is zero or negative, the request is sent without an id body parameter.
        if (reportId > 0) {
            params.addBodyParameter("id", reportId)
        }
        CruiseShopApi.getInstance().removeItem(params, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG, "" + data)
                // pos is never sent to the server; it only tells the view which row the result
                // belongs to.
                view?.onDeleteItemSuccess(pos)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onDeleteItemFailed(pos, resultCode!!, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The numeric transport error code is turned into a string so that it matches the
                // string result code of server-side errors.
                view?.onDeleteItemFailed(pos, errorCode.toString(), msg)
            }
        })
    }


    companion object {
        private const val TAG = "CruisePresenter"
    }
}
