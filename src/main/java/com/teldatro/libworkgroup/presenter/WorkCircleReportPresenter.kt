/*
 * Fetches a report for one user over a date range and passes it to the view. It also opens a
 * single-contact picker and a date picker whose choices return through onGetUser and updateTime.
 * Unlike the summary presenter, the error and failure callbacks only call super, so the view is
 * not told when a report request fails. queryTime also accepts slash-separated dates by turning
 * them into dashes before parsing.
 */
package com.teldatro.libworkgroup.presenter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkCircleReportView
import com.teldatro.model.handover.HandoverBookReportModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class WorkCircleReportPresenter : BaseMvpPresenter<IWorkCircleReportView>() {

    /**
     * 日报查询
     * @param httpCycleContext : Activity context
     */
    fun getReport(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?
        , userId: Int?) {
        // userId and the date range are packed into the request through
        // WorkCircleParamsSet.getReport.
        WorkCircleApi.getInstance().getReport(
            WorkCircleParamsSet.getReport(httpCycleContext, userId, startTime, endTime)
            , object : OnResponseCallback<HandoverBookReportModel>() {
                override fun onSuccess(reportModel: HandoverBookReportModel?) {
                    super.onSuccess(reportModel)
                    try {
                        // A null success body throws at the !!, and the exception is caught and
                        // printed, so the view is not called at all.
                        view?.onGetReport(reportModel!!)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // Only the base handling runs; the view receives no callback for a server error.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                // Same for transport failures: the view is not notified.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    override fun setContext(context: Context) {
        super.setContext(context)
    }

    override fun initialize() {}

    /**
     * 请求人员显示数据
     * @param activity [Activity] 从当前页面获取
     */
    fun queryContact(selectedUser: User?, activity: Activity) {
        // Preselects the picker with zero or one user, depending on whether a user is already
        // selected.
        val `is` = ArrayList<User>()
        if (selectedUser != null) {
            `is`.add(selectedUser)
        }
        ContactManager.openContact(activity, "CONTACT_SINGLE", false, false, false, `is`, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                try {
                    // Only the first returned user is used; an empty or null list leaves the view
                    // untouched.
                    if (!ListUtils.isEmpty(userList) && userList != null) {
                        val phoneBean = userList[0]
                        // Elements may still be null, so the first one is checked before it is
                        // passed on.
                        if (phoneBean != null) {
                            view?.onGetUser(phoneBean)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 查询时间
     * @param acitvity [Context]
     */
    fun queryTime(acitvity: Context, selectedTime: String?, conditionTime: String?, type: Int) {
        try {
            // A null selectedTime or conditionTime throws at the !!, which is caught below and
            // shows the parse-error toast.
            val selected = if (selectedTime!!.contains("/")) selectedTime.replace("/", "-") else selectedTime
            val conditionT = if (conditionTime!!.contains("/")) conditionTime.replace("/", "-") else conditionTime
            // Once slashes become dashes, both strings must match this dash pattern to parse.
            val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(selected)
            val datePickerDialog = DatePickerDialog(acitvity,
                    DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                        val monthStr = monthOfYear + 1
                        val curTime = year.toString() + "-" + (if (monthStr < 10) "0$monthStr" else monthStr.toString()) + "-" + (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString())
                        try {
                            view!!.updateTime(curTime, type)
                        } catch (e: java.lang.Exception) {
                            Log.e("SHAWN", e.toString())
                        }
                    }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
            //开始时间不能大于结束时间
            if (type == START) {
                // As in the summary presenter, the start bound is capped by the end date, and any
                // other type sets the earliest allowed day from the start date.
                datePickerDialog.datePicker.maxDate = sdf.parse(conditionT).time
            } else {
                datePickerDialog.datePicker.minDate = sdf.parse(conditionT).time
            }
            datePickerDialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Unlike the summary presenter, the stack trace is also printed before the toast.
            CommonUtils.showToast(context, context.getString(R.string.membership_prase_date_exception))
        }

    }

    companion object {
        private const val START = 1
    }
}
