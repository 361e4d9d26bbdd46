/*
 * Fetches membership statistics and selection lists through the MemberShipApi singleton and hands
 * the results to an IMemberShipStatementView. Each report method takes prepared request params,
 * starts one asynchronous call, and forwards the result on success to the view method of the same
 * name. A failing result code or a transport failure goes to the matching ...Error method instead.
 * For shop selection, saveShop stores the chosen shop as JSON per cached user, and getSaveShop
 * reads it back, falling back to a server request when nothing usable is stored. Every view call
 * is wrapped in try/catch, so a null view or a null payload ends in a printed stack trace rather
 * than a crash.
 */
package com.teldatro.lib_member_statement.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.activity.MemberShipStatementActivity
import com.teldatro.lib_member_statement.view.IMemberShipStatementView
import com.teldatro.model.membership.MemberBatchFlowModel
import com.teldatro.model.membership.MemberShipDeviceBean
import com.teldatro.model.membership.MemberShipFormDepConversionModel
import com.teldatro.model.membership.PercentVo
import com.teldatro.model.membership.XY4StatisticalChartVo
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.model.ungroup.ShopFlowTagData
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

/**
 * Holds no fields of its own; the view and context it reads come from BaseMvpPresenter. If the
 * view is null when a response arrives, view!! throws inside the try, and the result is dropped
 * after a printed stack trace.
 */
class MemberShipStatementPresenter : BaseMvpPresenter<IMemberShipStatementView>() {

    /**
     * Requests the conversion report with params built by the caller. Of the three callbacks
     * below, one handles success, and the other two both end in getDepConversionError, so the view
     * cannot tell a server-side result error from a network failure.
     */
    fun getDepConversion(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getDepConversion(
            params,
            object :
                OnResponseCallback2<MemberShipFormDepConversionModel>() {

                // The base callback runs first, then the model is forwarded. A null body makes the
                // !! throw, which is caught, so in that case the view gets neither data nor an
                // error call.
                override fun onSuccess(memberShipFormDepConversionModel: MemberShipFormDepConversionModel?) {
                    super.onSuccess(memberShipFormDepConversionModel)
                    try {
                        view!!.getDepConversion(memberShipFormDepConversionModel!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Reached when the request completed but the server reported a failing result
                // code; the code and message are passed only to the base callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDepConversionError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Transport-level failure path; errorCode and msg also stop at the base callback.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDepConversionError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })


    }

    /**
     * Same three-way pattern as getDepConversion, for a list of PercentVo shares; an empty list is
     * forwarded as is, and only a null list is swallowed by the catch.
     */
    fun getCustomerTypeReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getCustomerTypeReport(params,
            object : OnResponseCallback2<List<PercentVo>>() {
                override fun onSuccess(percentVos: List<PercentVo>?) {
                    super.onSuccess(percentVos)
                    try {
                        view!!.getCustomerTypeReport(percentVos!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getCustomerTypeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getCustomerTypeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }


    /**
     * Gender breakdown, handled exactly like getCustomerTypeReport but routed to the gender view
     * methods.
     */
    fun getCustomerGenderReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getCustomerGenderReport(params,
            object : OnResponseCallback2<List<PercentVo>>() {
                override fun onSuccess(percentVos: List<PercentVo>?) {
                    super.onSuccess(percentVos)
                    try {
                        view!!.getCustomerGenderReport(percentVos!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getCustomerGenderReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getCustomerGenderReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })

    }

    /**
     * Age distribution, using the same list-of-PercentVo flow with its own success and error view
     * methods.
     */
    fun getCustomerAgeDistributeReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getCustomerAgeDistributeReport(params,
            object : OnResponseCallback2<List<PercentVo>>() {
                override fun onSuccess(percentVos: List<PercentVo>?) {
                    super.onSuccess(percentVos)
                    try {
                        view!!.getCustomerAgeDistributeReport(percentVos!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getCustomerAgeDistributeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getCustomerAgeDistributeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Returns chart data as one XY4StatisticalChartVo; as with the other report calls, a null body
     * is dropped by the caught !!.
     */
    fun getDepVipNumReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getDepVipNumReport(params,
            object : OnResponseCallback2<XY4StatisticalChartVo>() {
                override fun onSuccess(xy4StatisticalChartVo: XY4StatisticalChartVo?) {
                    super.onSuccess(xy4StatisticalChartVo)
                    try {
                        view!!.getDepVipNumReport(xy4StatisticalChartVo!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDepVipNumReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDepVipNumReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Time-based report with the same chart type and callback shape as getDepVipNumReport.
     */
    fun getCustomerTimeReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getCustomerTimeReport(params,
            object : OnResponseCallback2<XY4StatisticalChartVo>() {
                override fun onSuccess(xy4StatisticalChartVo: XY4StatisticalChartVo?) {
                    super.onSuccess(xy4StatisticalChartVo)
                    try {
                        view!!.getCustomerTimeReport(xy4StatisticalChartVo!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getCustomerTimeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getCustomerTimeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Batch flow records; unlike the other report calls, this success path does not assert
     * non-null.
     */
    fun getBatchFlowRecord(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getBatchFlowRecord(
            params,
            object :
                OnResponseCallback2<List<MemberBatchFlowModel>>() {
                override fun onSuccess(data: List<MemberBatchFlowModel>?) {
                    super.onSuccess(data)
                    try {
                        // data is passed without !!, so a null body reaches the view's
                        // getBatchFlowRecord instead of being caught here.
                        view!!.getBatchFlowRecord(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getBatchFlowRecordError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getBatchFlowRecordError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        )
    }

    //人流标签
    fun getShopFlowTags(httpCycleContext: MemberShipStatementActivity, deptId: Int) {
        // Builds its own params from the activity and the department id as a string, then turns
        // the nested tag tree into a flat selection list.
        MemberShipApi.getInstance().getShopFlowTags(
            MemberShipParamsSet.getShopFlowTags(httpCycleContext, deptId.toString()),
            object : OnResponseCallback2<List<ShopFlowTagData>>() {
                override fun onSuccess(data: List<ShopFlowTagData>?) {
                    super.onSuccess(data)
                    try {
                        val list = arrayListOf<MemberShipSelectData>()
                        // The list always starts with an entry that uses -1 for both ids, the
                        // localized "all" label and 3 as its last value, so the view's first
                        // choice is not a real tag.
                        list.add(
                            MemberShipSelectData(
                                -1,
                                context.getString(R.string.all),
                                -1,
                                3
                            )
                        )
                        // Only the children of each tag type are added, each with last value 1;
                        // the parent types themselves never appear. Example: types with 2 and 3
                        // children give 6 entries, counting the leading one. Empty data gives only
                        // the leading entry, while null data throws here, is caught, and the view
                        // gets nothing.
                        for (type in data!!) {
                            // A type whose childs is null is skipped rather than failing the whole
                            // list.
                            if (type.childs != null) {
                                for (tag in type.childs) {
                                    list.add(
                                        MemberShipSelectData(
                                            tag.id,
                                            tag.name,
                                            tag.id,
                                            1
                                        )
                                    )
                                }
                            }
                        }
                        // The list reaches the view only after the whole tree has been walked, so
                        // an exception partway through leaves the view with no list at all.
                        view!!.getShopFlowTags(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Both failure paths of the tag request report through getDeviceError, the same
                // view method the device list uses.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    //保存最后
    fun saveShop(shop: ShopListObj) {
        // Writes the shop as JSON under the fixed string plus the cached user's id, so each user
        // keeps their own last shop; getSaveShop reads with the same two values, so they must stay
        // in step. getCachedUser()!! requires a cached user, and without one this throws out of
        // saveShop.
        SharedPreferencesUtils.setString(
            context,
            "MEMBER_SHIP_FORM_DEPT_ID",
            LoginUtils.getCachedUser()!!.id.toString(),
            GsonUtils.toJson(shop)
        )
    }

    /**
     * Fetches the devices of a department and flattens them into a selection list shaped like the
     * one getShopFlowTags produces, with a leading "all" entry.
     */
    fun getDeviceList(httpCycleContext: HttpCycleContext, deptId: Int) {
        MemberShipApi.getInstance().getDeviceList(
            MemberShipParamsSet.getDeviceList(httpCycleContext, deptId.toString()),
            object : OnResponseCallback2<List<MemberShipDeviceBean>>() {
                override fun onSuccess(data: List<MemberShipDeviceBean>?) {
                    super.onSuccess(data)
                    try {
                        val list = arrayListOf<MemberShipSelectData>()
                        // Uses the three-argument constructor, unlike the tag list: -1, the
                        // localized "all" label and 3.
                        list.add(
                            MemberShipSelectData(
                                -1,
                                context.getString(R.string.all),
                                3
                            )
                        )
                        // Each device becomes one entry keyed by its deviceMac, with last value 2,
                        // so three devices give a four-entry list. A null body throws at data!!,
                        // is caught, and the view gets neither a list nor an error.
                        for (type in data!!) {
                            list.add(
                                MemberShipSelectData(
                                    type.deviceMac,
                                    type.deviceName,
                                    2
                                )
                            )
                        }
                        view!!.getDevice(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Result-code errors and transport failures both end in getDeviceError.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDeviceError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Restores the last shop chosen by the current user, or asks the server for a default one. The
     * shop comes back through the view's getSaveShop, or getSaveShopError is called when the
     * server offers none.
     */
    fun getSaveShop(httpCycleContext: HttpCycleContext) {
        // Read with the same fixed string and user id that saveShop writes, defaulting to "" when
        // nothing is stored. The cached-user !! sits outside any try, so it throws to the caller
        // if no user is cached.
        val shopStr = SharedPreferencesUtils.getString(
            context,
            "MEMBER_SHIP_FORM_DEPT_ID",
            LoginUtils.getCachedUser()!!.id.toString(),
            ""
        )
        // Nothing is saved yet, so the shop comes from the server instead.
        if (StringUtils.isBlank(shopStr)) {
            getShopTop(httpCycleContext)
            return;
        }
        try {
            // A stored value that no longer parses as ShopListObj throws here and falls through to
            // the catch; a null view throws on the next line and takes the same route.
            val shop = GsonUtils.fromJson(shopStr, ShopListObj::class.java)
            view!!.getSaveShop(shop)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while parsing or calling the view falls back to the server request. With
            // a null view, that request's callbacks then fail the same way and are caught.
            getShopTop(httpCycleContext)
        }

    }

    /**
     * Asks the server for candidate shops and uses the first one as the default selection.
     */
    private fun getShopTop(httpCycleContext: HttpCycleContext) {
        MemberShipApi.getInstance().getShopTop(
            MemberShipParamsSet.getShopTop(httpCycleContext),
            object : OnResponseCallback2<List<ShopListObj>>() {
                // Overrides the two-argument onSuccess, which also carries sum; sum is passed only
                // to the base callback.
                override fun onSuccess(data: List<ShopListObj>?, sum: Int?) {
                    super.onSuccess(data, sum)
                    try {
                        // Only the first shop is used; a null or empty list becomes the
                        // member_ship_select_again message rather than an exception.
                        if (!data.isNullOrEmpty()) {
                            view!!.getSaveShop(data[0])
                        } else {
                            view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Server-side result errors and transport failures end in that same message, so
                // the view sees one error text whatever went wrong.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getSaveShopError(context.getString(R.string.member_ship_select_again))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })


    }

    /**
     * Empty: nothing is prepared here, and each method above runs without prior setup.
     */
    override fun initialize() {

    }
}
