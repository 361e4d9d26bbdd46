/*
 * Runs list and detail queries for three ticket kinds (POS, normal, expiry) through TicketApi and
 * reports the results to the attached ITicketListView. Each method builds its parameters with
 * TicketParamsSet and passes an anonymous callback. That callback either receives a typed model or
 * parses a raw JSON envelope by checking isError and unwrapping data. Null bodies and parse
 * failures reach queryError with an empty message, while server and transport failures forward
 * their message. getView() may return null, so every view call is null-safe and is then skipped.
 */
package com.teldatro.lib_pos.activity.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.lib_pos.activity.iview.ITicketListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ticket.ExpiryDataModel
import com.teldatro.model.ticket.TicketJsonModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ListNumberGoodsEx
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONException
import org.json.JSONObject

class TicketListPresenter: BaseMvpPresenter<ITicketListView>() {

    /**
     * runCatching swallows anything thrown by the view's error handler, so reporting an error
     * never crashes the network callback.
     */
    private fun queryError(errorMsg: String?) {
        kotlin.runCatching {
            getView()?.onQueryError(errorMsg)
        }
    }

    /**
     * 票据目录查询
     */
    fun getPosList(
        httpCycleContext: HttpCycleContext?, pageNum: Int, pageSize: Int,
        deptId: String?, startTime: String?, endTime: String?,
        needReturnGoods: Boolean, keyword: String?
    ) {
        // The body arrives as a string: an isError flag, plus a data field that is itself a JSON
        // string whose infos field holds the ticket array.
        TicketApi.getInstance().getIposList(
            TicketParamsSet.getIposList(
                httpCycleContext, pageNum, pageSize,
                deptId, startTime, endTime, needReturnGoods, keyword
            ), object : OnResponseCallback2<String?>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    runCatching {
                        // The body is re-parsed for each field read. Any exception from parsing or
                        // Gson lands in onFailure and becomes queryError("").
                        if (!JSONObject(result).optBoolean("isError")) {
                            val data = JSONObject(result).optString("data")
                            val infos = JSONObject(data).optString("infos")
                            // If Gson returns null, the run block is skipped and the view gets no
                            // callback at all.
                            GsonUtils.fromJson<List<IposTicket>>(
                                infos,
                                IposTicketListToken().type
                            )?.run {
                                getView()?.onGetPosList(this)
                            }
                        } else {
                            // A server-flagged error is shown as an empty list, not as an error.
                            getView()?.onGetPosList(emptyList())
                        }
                    }.onFailure {
                        queryError("")
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    queryError(message)
                }

                override fun onFailure(code: Int, error: String?) {
                    super.onFailure(code, error)
                    queryError(error)
                }
            }
        )
    }

    /**
     * 普通票据查询
     */
    fun getTicketList(
        httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int,
        keyword: String?, deptId: String?, startTime: String?, endTime: String?
    ) {
        // TicketParamsSet takes deptId last, after the time range, so the arguments are reordered
        // from this method's signature.
        TicketApi.getInstance().getListNumber(
            TicketParamsSet.getListNumber(
                httpCycleContext, pageNumber,
                pageSize, keyword, startTime, endTime, deptId
            ), object : OnResponseCallback2<TicketJsonModel>() {
                override fun onSuccess(result: TicketJsonModel?) {
                    super.onSuccess(result)
                    runCatching {
                        // result!! throws on a null body, and runCatching turns that into
                        // queryError(""). The second argument is true only for the first page:
                        // pageNumber 1 gives true and 3 gives false.
                        getView()?.onGetTicketList(result!!.records, pageNumber == 1)
                    }.onFailure {
                        queryError("")
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    queryError(message)
                }

                override fun onFailure(code: Int, error: String?) {
                    super.onFailure(code, error)
                    queryError(error)
                }
            }
        )
    }

    /**
     * 商品有效期查询
     */
    fun getExpiryList(
        httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int,
        keyword: String?, deptId: String?, startTime: String?, endTime: String?
    ) {
        TicketApi.getInstance().getExpiryList(
            TicketParamsSet.getExpiryList(
                httpCycleContext, pageNumber,
                pageSize, keyword, startTime, endTime, deptId
            ), object : OnResponseCallback2<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // Malformed JSON is reported with an empty message.
                    try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        // Expiry records sit under data.records, whereas POS lists use data.infos.
                        val records = JSONObject(data).optString("records")
                        val list = GsonUtils.fromJson<List<ExpiryDataModel>>(records, ExpiryDataListToken().type)
                        // A null or empty Gson result is passed on as an empty list, so a
                        // non-error response always ends in onGetExpiryDataList when parsing
                        // succeeds.
                        if (!ListUtils.isEmpty(list)) {
                            getView()?.onGetExpiryDataList(list!!)
                        } else {
                            getView()?.onGetExpiryDataList(emptyList())
                        }
                    } else {
                        getView()?.onGetExpiryDataList(emptyList())
                    }
                    } catch (e: JSONException) {
                        queryError("")
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    queryError(message)
                }

                override fun onFailure(code: Int, error: String?) {
                    super.onFailure(code, error)
                    queryError(error)
                }
            }
        )
    }

    /**
     * 普通票据详情查询
     */
    fun getListNumberGoods(httpCycleContext: HttpCycleContext?, listId: Int, index: Int, isDialog: Boolean) {
        TicketApi.getInstance().getListNumberGoods(
            TicketParamsSet.getListNumberGoods(httpCycleContext, listId),
            object : OnResponseCallback2<ListNumberGoodsEx>() {
                override fun onSuccess(result: ListNumberGoodsEx?) {
                    super.onSuccess(result)
                    runCatching {
                        // result!! turns a null body into queryError(""). index and isDialog come
                        // back to the view as given.
                        getView()?.onGetTicket(result!!, index, isDialog)
                    }.onFailure {
                        queryError("")
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    queryError(message)
                }

                override fun onFailure(code: Int, error: String?) {
                    super.onFailure(code, error)
                    queryError(error)
                }
            }
        )
    }

    /**
     * POS单详情查询
     */
    fun getSingleInfo(httpCycleContext: HttpCycleContext?, id: Int?, index: Int, isDialog: Boolean) {
        // Only onSuccess is overridden here, so transport failures are left to the
        // OnResponseCallback base class and are not reported to the view by this presenter.
        TicketApi.getInstance().getSingleInfo(
            TicketParamsSet.getSingleInfo(httpCycleContext, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val result = JSONObject(data).optString("data")
                            // The POS detail is nested twice, in data and then data again. An
                            // empty inner string produces no view callback and no error.
                            val dataStr = JSONObject(result).optString("data")
                            if (!TextUtils.isEmpty(dataStr)) {
                                val result = GsonUtils.fromJson(dataStr, IposTicket::class.java)
                                getView()?.onGetPos(result, index, isDialog)
                            }
                        } else {
                            // On isError, the errno field becomes the message. optString yields an
                            // empty string when the field is missing.
                            val result = JSONObject(data).optString("errno")
                            queryError(result)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        queryError("")
                    }
                }
            }
        )
    }

    /**
     * 商品有效期详情查询
     */
    fun getSingleExpiry(httpCycleContext: HttpCycleContext?, id: Int?, index: Int, isDialog: Boolean) {
        TicketApi.getInstance().getSingleExpiry(
            TicketParamsSet.getSingleExpiry(httpCycleContext, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            // Unlike the POS detail, the expiry detail is unwrapped only one
                            // level.
                            val dataStr = JSONObject(data).optString("data")
                            if (!TextUtils.isEmpty(dataStr)) {
                                val result = GsonUtils.fromJson(dataStr, ExpiryDataModel::class.java)
                                getView()?.onGetExpiryData(result, index, isDialog)
                            }
                        } else {
                            // For expiry details the error text is read from the result field
                            // rather than errno.
                            val result = JSONObject(data).optString("result")
                            queryError(result)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        queryError("")
                    }
                }
            }
        )
    }


    override fun initialize() {

    }
}
