/*
 * Drives a data-summary screen by sending three WorkCircleApi requests: summary data, display
 * config and users by organization. Each result goes to the attached view, and null is passed
 * instead when the server answers with an error or the request fails, so the view handles all
 * three outcomes in one method. It also opens a contact picker and a date picker, whose choices
 * return through onGetUser and updateTime. The presenter keeps no state between calls; paging,
 * selection and the isRefreshAll flag come from the caller on every request.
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
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkCircleDataSummarizeView
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigModel
import com.teldatro.model.handover.HandoverBookSummarizeDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WorkCircleDataSummarizePresenter : BaseMvpPresenter<IWorkCircleDataSummarizeView>() {

 /**
  * 获取团队每日数据
  * @param moudleId 对应类型数据id
  * @param queryType 1.选中门店 2  选中人员 3 选中类型
  * @param httpCycleContext : Activity context
  */
 fun getSummarizeData(httpCycleContext: HttpCycleContext
    ,startTime: String ,endTime: String
    ,moudleId: Int
    ,queryType: Int
    ,pageNum: Int
    ,pageSize: Int
    ,userList: List<User>
    , isRefreshAll :Boolean
    ,storeIds: String
    ,isSelectAll:Boolean
) {
  // isRefreshAll is not put into the request parameters; the callbacks only capture it and hand it
  // back unchanged, so the view can tell which kind of load produced the result.
  WorkCircleApi.getInstance().getSummarizeData(WorkCircleParamsSet.getSumData(httpCycleContext, startTime, endTime, moudleId,queryType, pageNum, pageSize, userList,storeIds,isSelectAll), object : OnResponseCallback<HandoverBookSummarizeDataModel>() {
   override fun onSuccess(reportModel: HandoverBookSummarizeDataModel?) {
    super.onSuccess(reportModel)
    try {
     // An exception thrown while the view handles the result is caught and printed here, so it
     // does not propagate out of the response callback.
     view?.onGetSumData(reportModel,isRefreshAll)
    } catch (e: Exception) {
     e.printStackTrace()
    }
   }

   // The server answered but reported an error; the view gets null with the same isRefreshAll,
   // exactly as on a transport failure below.
   override fun onSuccessError(resultCode: String?, errorMessage: String?) {
    super.onSuccessError(resultCode, errorMessage)
    try {
     view?.onGetSumData(null,isRefreshAll)
    } catch (e: Exception) {
     e.printStackTrace()
    }
   }

   override fun onFailure(errorCode: Int, msg: String?) {
    super.onFailure(errorCode, msg)
    try {
     view?.onGetSumData(null,isRefreshAll)
    } catch (e: Exception) {
     e.printStackTrace()
    }
   }
  })
 }
 /**
  * Requests the users of the given organization ids; the second argument to onGetUserByOrgId is
  * true only on success and false on both error paths.
  */
 fun getUsersByOrgId(
    httpCycleContext: HttpCycleContext
    , orgList: List<Int>
 ) {
  WorkCircleApi.getInstance().getUsersByOrgId(
   WorkCircleParamsSet.getUsersByOrgId(httpCycleContext, orgList),
   object : OnResponseCallback<List<User>?>() {
    override fun onSuccess(t: List<User>?) {
     super.onSuccess(t)
     try {
      view?.onGetUserByOrgId(t, true)
     } catch (e: Exception) {
      e.printStackTrace()
     }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
     super.onSuccessError(resultCode, errorMessage)
     // Unlike onSuccess, the error paths are not wrapped in try, so an exception thrown by the
     // view here propagates.
     view?.onGetUserByOrgId(null, false)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
     super.onFailure(errorCode, msg)
     view?.onGetUserByOrgId(null, false)
    }
   }
  )
 }
    /**
     * 查询数据配置
     * @param httpCycleContext : Activity context
     */
    fun getSummarizeDataShowConfig(httpCycleContext: HttpCycleContext, moudleId: Int) {
        // Fetches the display configuration for one module id; the view receives the model on
        // success and null on either error path.
        WorkCircleApi.getInstance().getSummarizeDataShowConfig(WorkCircleParamsSet.getSumDataConfig(httpCycleContext, moudleId), object : OnResponseCallback<HandoverBookSummarizeDataConfigModel>() {
            override fun onSuccess(configModel: HandoverBookSummarizeDataConfigModel?) {
                super.onSuccess(configModel)
                view?.onGetSumDataConfig(configModel)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetSumDataConfig(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetSumDataConfig(null)
            }
        })
    }

    override fun setContext(context: Context) {
        super.setContext(context)
    }

    override fun initialize() {
    }

    /**
     * 请求人员显示数据
     * @param isAtAll 是否多选
     * @param userList 已选用户
     * @param activity [Activity] 从当前页面获取
     */
    fun queryContact(userList: List<User>, allUserList: List<User>, activity: Activity,isAtAll:Boolean) {

        // The current selection and the full user list are passed to the picker, and isAtAll sets
        // whether it allows multiple selection.
        ContactManager.openServiceContact(activity, isAtAll, true, false, userList, allUserList, "", -1, object : OnContactResultCallback {
            override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                // isAtAll here is the picker's callback value, which shadows the method parameter,
                // so the view gets whatever the picker reports.
                view?.onGetUser(userList as MutableList<User>?, isAtAll)
            }
        })
    }

    /**
     * 查询时间
     * @param acitvity [Context]
     */
    fun queryTime(acitvity: Context, selectedTime: String?, conditionTime: String?, type: Int) {
        // The whole body is inside try, so any parse failure falls to the toast in the catch block
        // instead of opening the dialog.
        try {
            val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
            val calendar = Calendar.getInstance()
            // selectedTime must match the YYYY_MM_DD style pattern; a null or non-matching string
            // throws here.
            calendar.time = sdf.parse(selectedTime)
            val datePickerDialog = DatePickerDialog(acitvity,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val monthStr = monthOfYear + 1
                        // DatePicker months are zero-based, so monthOfYear 2 becomes month 3,
                        // written as "03"; day 5 becomes "05", and values of 10 and above are
                        // written as they are.
                        val curTime = year.toString() + "-" + (if (monthStr < 10) "0$monthStr" else monthStr.toString()) + "-" + (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString())
                        try {
                            // type is passed back unchanged so the view knows which bound was
                            // picked.
                            view!!.updateTime(curTime, type)
                        } catch (e: Exception) {
                            Log.e("SHAWN", e.toString())
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            //开始时间不能大于结束时间
            if (type == START) {
                // For the start bound, conditionTime is the end date and caps the picker; for any
                // other type it is the start date and sets the earliest allowed day.
                datePickerDialog.datePicker.maxDate = sdf.parse(conditionTime).time
            } else {
                datePickerDialog.datePicker.minDate = sdf.parse(conditionTime).time
            }
            datePickerDialog.show()
        } catch (e: Exception) {
            // The toast uses the presenter's own context, not the acitvity argument.
            CommonUtils.showToast(context, context.getString(R.string.membership_prase_date_exception))
        }

    }

 companion object {
  /**
   * Only this value marks the start bound; every other type value is treated as the end bound.
   */
  private const val START = 1
 }
}
