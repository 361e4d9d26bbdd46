/*
 * Drives the blacklist alarm report screen. Each public method fires one independent statistics
 * request for a department and time range, and routes the outcome to a matching pair of view
 * callbacks. Each method builds parameters with a MemberShipParamsSet factory and calls the
 * matching method on the MemberShipApi singleton. Its anonymous OnResponseCallback2 sends the data
 * to the view in onSuccess, and calls the error callback in both onSuccessError and onFailure. The
 * requests share no presenter state, so callers may start them in any order or together; nothing
 * here orders their responses.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistReportView
import com.teldatro.model.membership.BlacklistAgeModel
import com.teldatro.model.membership.BlacklistHistogramModel
import com.teldatro.model.membership.BlacklistPieModel
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.model.membership.BlacklistSexModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

class BlacklistReportPresenter : BaseMvpPresenter<IBlacklistReportView>() {
    /**
     * Fetches the overview summary: the endpoint answers with a list, but the view takes a single
     * report.
     */
    fun reportDetails(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        // Request tag carried inside the parameters; it differs from the one the detail presenter
        // sends to the same reportDetails endpoint.
        val requestInfo = "APP_REPORT_REQUEST_FOR_OVOR_VIEW"
        val parameter = MemberShipParamsSet.reportDetails(context, depid, startTime, endTime, requestInfo)
        MemberShipApi.getInstance().reportDetails(parameter, object : OnResponseCallback2<List<BlacklistReportModel>>() {
            override fun onSuccess(blacklistReportModels: List<BlacklistReportModel>?) {
                // The base callback's handler runs first, before the view is touched; every
                // handler in this class follows that order.
                super.onSuccess(blacklistReportModels)
                try {
                    // Only element 0 is forwarded. A response of three models shows the first and
                    // drops the other two. When ListUtils.isEmpty reports no models, the view
                    // receives null, so reportDetails on the view must accept a missing report.
                    if (!ListUtils.isEmpty(blacklistReportModels)) {
                        // Any exception thrown here is caught and only printed. That includes the
                        // NullPointerException from view!! when no view is set, so a response
                        // arriving after the view is gone leaves no trace on screen.
                        view!!.reportDetails(blacklistReportModels!![0])
                    } else {
                        view!!.reportDetails(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A result the server marks as an error and a transport failure are handled alike. The
            // result code and message go only to the base callback; the view just hears
            // reportDetailsError.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.reportDetailsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.reportDetailsError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 节假日工作日报警统计
     */
    fun workAndWeekAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        // Parameters for the working-day versus holiday split; unlike reportDetails, no request
        // tag is added.
        val parameter = MemberShipParamsSet.workAndWeekAnalyse(context, depid, startTime, endTime)
        MemberShipApi.getInstance().workAndWeekAnalyse(parameter, object : OnResponseCallback2<List<BlacklistHistogramModel>>() {
            override fun onSuccess(blacklistWeekendModels: List<BlacklistHistogramModel>?) {
                super.onSuccess(blacklistWeekendModels)
                try {
                    // The histogram list is forwarded unchanged, null or empty included, and the
                    // view decides how to draw it.
                    view!!.workAndWeekAnalyse(blacklistWeekendModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.workAndWeekAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.workAndWeekAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 告警按小时统计
     */
    fun hourlyAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        // Takes the same inputs and yields the same BlacklistHistogramModel list as
        // workAndWeekAnalyse; only the parameter factory, endpoint and view callbacks differ.
        val parameter = MemberShipParamsSet.hourlyAnalyse(context, depid, startTime, endTime)
        MemberShipApi.getInstance().hourlyAnalyse(parameter, object : OnResponseCallback2<List<BlacklistHistogramModel>>() {
            override fun onSuccess(blacklistHistogramModels: List<BlacklistHistogramModel>?) {
                super.onSuccess(blacklistHistogramModels)
                try {
                    view!!.hourlyAnalyse(blacklistHistogramModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.hourlyAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // onFailure receives an integer errorCode, while onSuccessError gets a string
            // resultCode; neither reaches the view.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.hourlyAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 按告警类型占比
     */
    fun typeAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        // The BlacklistPieModel list from this endpoint is handed to the view untouched, with no
        // sorting or percentage work done here.
        val parameter = MemberShipParamsSet.typeAnalyse(context, depid, startTime, endTime)
        MemberShipApi.getInstance().typeAnalyse(parameter, object : OnResponseCallback2<List<BlacklistPieModel>>() {
            override fun onSuccess(blacklistPieModels: List<BlacklistPieModel>?) {
                super.onSuccess(blacklistPieModels)
                try {
                    view!!.typeAnalyse(blacklistPieModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.typeAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.typeAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 按团队占比
     */
    fun teamNatureAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        val parameter = MemberShipParamsSet.teamNatureAnalyse(context, depid, startTime, endTime)
        // This request has its own parameter factory and endpoint, and its result is also a
        // BlacklistPieModel list.
        MemberShipApi.getInstance().teamNatureAnalyse(parameter, object : OnResponseCallback2<List<BlacklistPieModel>>() {
            override fun onSuccess(blacklistPieModels: List<BlacklistPieModel>?) {
                super.onSuccess(blacklistPieModels)
                try {
                    view!!.typeAnalyse(blacklistPieModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.typeAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.typeAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 按性别比例占比
     */
    fun sexAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        // The BlacklistSexModel list is forwarded as received; an empty or null answer still goes
        // through the success path.
        val parameter = MemberShipParamsSet.sexAnalyse(context, depid, startTime, endTime)
        MemberShipApi.getInstance().sexAnalyse(parameter, object : OnResponseCallback2<List<BlacklistSexModel>>() {
            override fun onSuccess(blacklistSexModels: List<BlacklistSexModel>?) {
                super.onSuccess(blacklistSexModels)
                try {
                    view!!.sexAnalyse(blacklistSexModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.sexAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.sexAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 按年龄占比
     */
    fun ageAnalyse(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?) {
        val parameter = MemberShipParamsSet.sexAnalyse(context, depid, startTime, endTime)
        // BlacklistAgeModel entries from the age endpoint go to the view as received, with the
        // same error routing as the other statistics.
        MemberShipApi.getInstance().ageAnalyse(parameter, object : OnResponseCallback2<List<BlacklistAgeModel>>() {
            override fun onSuccess(blacklistAgeModels: List<BlacklistAgeModel>?) {
                super.onSuccess(blacklistAgeModels)
                try {
                    view!!.ageAnalyse(blacklistAgeModels)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.ageAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.ageAnalyseError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Left empty: each request method builds its own parameters and callback on every call, so the
     * presenter needs no setup.
     */
    override fun initialize() {

    }
}
