/*
 * Drives a list of cruise records, keeping the filter state the screen edits and turning it into
 * paged calls to CruiseShopApi.findStatisticsOfTaskApp. created() must run first: it fills the
 * method and status filter lists from string arrays and loads the placeholder labels that
 * getRecord and queryTime compare dates against. getRecord picks the page, turns placeholder dates
 * into empty bounds, resolves method filters into an id list and sends the request; on success it
 * stamps each item with a day-based header id before passing the non-null items to the view. The
 * remaining methods open store, contact and date pickers or clear choices, and report each result
 * back through view callbacks.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.iview.ICruiseRecordView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The view type is nullable, so every call to the view is made through view? or inside a try block
 * and is skipped while no view is attached.
 */
class CruiseRecordPresenter : BaseMvpPresenter<ICruiseRecordView?>() {
    /**
     * 总数
     */
    private var mTotal = 0

    /**
     * 选中的门店或部门
     */
    var selectedDepartment: FavorShop? = null

    /**
     * 页码
     */
    private var pageNumber = 1

    /**
     * 分页大小
     */
    private val pageSize = 20

    /**
     * 巡店方式筛选条件
     */
    private val methodFilter: MutableList<ProblemFilterData?> = ArrayList<ProblemFilterData?>()

    /**
     * 状态筛选条件
     */
    private val statusFilter: MutableList<ProblemFilterData?> = ArrayList<ProblemFilterData?>()

    /**
     * 选中的联系人
     */
    private val selectedUsers: MutableList<User?> = ArrayList<User?>()
    /**
     * These start empty and only hold the real placeholder labels after created(). Date and
     * contact text equal to these labels means "no value chosen".
     */
    private var defaultStartTime: String? = ""
    private var defaultEndTime: String? = ""
    private var defaultContent = ""
    /**
     * True means the contact filter is off. clearContact sets it back to true, and queryContact
     * passes it to the picker so the picker opens in the matching state.
     */
    private var isAtAllContact = true

    /**
     * The order matters: the filter lists and placeholder strings must be ready before the view
     * asks for filters or before a query compares dates.
     */
    override fun created() {
        super.created()
        initFilterList()
        defaultStartTime = getContext().getString(R.string.start_time)
        defaultEndTime = getContext().getString(R.string.end_time)
        defaultContent = getContext().getString(R.string.all)
    }

    override fun setContext(context: Context) {
        super.setContext(context)
    }

    override fun isViewAttached(): Boolean {
        return super.isViewAttached()
    }

    /**
     * Each array entry must look like "name,id". The text before the comma and the integer after
     * it become a ProblemFilterData with a false flag, so "X,3" gives name X and id 3. An entry
     * with no comma, or with a non-numeric id, throws here. Both lists are cleared first, so
     * calling this again rebuilds them without adding duplicates.
     */
    private fun initFilterList() {
        methodFilter.clear()
        statusFilter.clear()
        val cruiseMethodStr =
            getContext().getResources().getStringArray(R.array.cruise_record_cruise_method_array)
        val cruiseStatusStr =
            getContext().getResources().getStringArray(R.array.cruise_record_cruise_status_array)
        for (method in cruiseMethodStr) {
            val filter: Array<String?> =
                method!!.split(",".toRegex()).toTypedArray()
            methodFilter.add(ProblemFilterData(filter[0], filter[1]!!.toInt(), false))
        }

        for (status in cruiseStatusStr) {
            val filter: Array<String?> =
                status!!.split(",".toRegex()).toTypedArray()
            statusFilter.add(ProblemFilterData(filter[0], filter[1]!!.toInt(), false))
        }
    }

    /**
     * Loads one page of records. isDown true reloads from page 1; false moves to the next page.
     * Results go to view.onQueryRecord together with isDown, so the view can tell a replace from
     * an append. The three click flags choose which groups of method ids are sent.
     */
    fun getRecord(
        httpCycleContext: HttpCycleContext?,
        startTimeArg: String,
        endTimeArg: String,
        isMyRecord: Int?,
        isDown: Boolean,
        templateIdArr: String?,
        cruiseClick: Boolean,
        cruiseTaskClick: Boolean,
        inspectionPlanClick: Boolean,
        fromSortSubmit: Boolean
    ) {
        // The page number changes before the request is sent, whether or not the request then
        // succeeds.
        if (isDown) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        // A placeholder label becomes an empty bound. Any other value is widened to a whole day,
        // so a picked "yyyy-MM-dd" start is sent as "yyyy-MM-dd 00:00:00" and the end as
        // "yyyy-MM-dd 23:59:59".
        var startTime = if (startTimeArg == defaultStartTime) "" else "$startTimeArg 00:00:00"
        val endTime = if (endTimeArg == defaultEndTime) "" else "$endTimeArg 23:59:59"
        // After a sort submit, every method filter is unchecked and its visibility is reset. The
        // flags are tested in order: cruiseClick shows every entry, otherwise cruiseTaskClick
        // shows only the three named entries, otherwise inspectionPlanClick shows only
        // btn_manage_xianxun. When no flag is set, every entry is shown.
        if (fromSortSubmit) {
            if (cruiseClick) {
                for (i in methodFilter.indices) {
                    methodFilter[i]!!.isHide = false
                    methodFilter[i]!!.isChecked = false
                }
            } else if (cruiseTaskClick) {
                for (i in methodFilter.indices) {
                    methodFilter[i]!!.isHide =
                        !(methodFilter[i]!!.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)) && !(methodFilter[i]!!.name == getContext()
                            .getResources()
                            .getString(R.string.btn_manage_xianxun_video)) && !(methodFilter[i]!!.name == getContext()
                            .getResources()
                            .getString(R.string.stores_introspection))
                    methodFilter[i]!!.isChecked = false
                }
            } else if (inspectionPlanClick) {
                for (i in methodFilter.indices) {
                    methodFilter[i]!!.isHide = !(methodFilter[i]!!.name == getContext().getResources()
                        .getString(R.string.btn_manage_xianxun))
                    methodFilter[i]!!.isChecked = false
                }
            } else {
                for (i in methodFilter.indices) {
                    methodFilter[i]!!.isHide = false
                    methodFilter[i]!!.isChecked = false
                }
            }
            view?.clearCheckMethod()
        }
        // This runs after the reset above. On a sort submit nothing is checked, so the fallback id
        // list for the chosen flag combination is what gets sent.
        val methodIds =
            getCheckedItemIds(methodFilter, cruiseClick, cruiseTaskClick, inspectionPlanClick)

        // The department id is null when nothing is chosen. userIds and the status ids are
        // comma-joined strings, empty when nothing is selected.
        CruiseShopApi.getInstance().findStatisticsOfTaskApp(
            CruiseShopParamsSet.findStatisticsOfTaskApp(
                httpCycleContext,
                startTime,
                endTime,
                methodIds,
                if (selectedDepartment != null) selectedDepartment!!.id else null,
                userIds,
                isMyRecord,
                getCheckedItemIds(statusFilter),
                templateIdArr,
                pageSize,
                pageNumber
            ), object : OnResponseCallback2<List<CheckAndProblemAppData?>?>() {
                override fun onSuccess(
                    data: List<CheckAndProblemAppData?>?,
                    total: Int?
                ) {
                    // The total is only overwritten when the server sends one, so a missing total
                    // keeps the previous value.
                    super.onSuccess(data, total)
                    try {
                        if (total != null) {
                            mTotal = total
                        }
                        // Header ids are set before the view sees the data, so the view can group
                        // rows by day. If data is null, the !! throws inside the try and the view
                        // is not called.
                        setDataHeaderId(data)
                        view?.onQueryRecord(data!!.filterNotNull(), isDown)
                    } catch (e: Exception) {
                    }
                }

                // A business error code and a transport failure produce the same message in the
                // view.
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

    private fun queryError() {
        try {
            view?.onQueryError(getContext().getString(R.string.get_data_exception))
        } catch (_: Exception) {
        }
    }

    /**
     * 选择门店或部门
     */
    fun queryDepartment(activity: Activity) {
        // Opens the store chooser from the given activity with request code 99 and the tag
        // "CruiseRecordActivity". selectedDepartment is a public var, so whoever receives the
        // choice can set it, and getRecord then reads it.
        CommonIntentUtils.goToStoreChoose(
            activity,
            99,
            "CruiseRecordActivity"
        )
    }

    /**
     * 选择联系人
     */
    fun queryContact() {
        // Opens the picker in multi-select mode. It passes the current all-contacts flag and a
        // filterNotNull copy of selectedUsers as the preselection.
        ContactManager.openContact(
            getContext(),
            "CONTACT_MUTI",
            isAtAllContact,
            true,
            true,
            selectedUsers.filterNotNull(),
            object : OnContactResultCallback {
                override fun onResult(
                    contactType: String?,
                    selectedContact: List<User>?,
                    isAtAll: Boolean,
                    viewIdIndex: Int
                ) {
                    try {
                        val selectedContact = selectedContact as MutableList<User?>?
                        if (isAtAll) {
                            if (selectedContact != null) {
                                selectedContact.clear()
                            }
                            isAtAllContact = true
                            view?.updateContact(defaultContent, false)
                        } else {
                            // A specific choice replaces selectedUsers completely and joins the
                            // display names with commas, dropping the trailing comma, so users A
                            // and B show as "A,B". An empty choice still passes true, but with the
                            // default label.
                            isAtAllContact = false
                            selectedUsers.clear()
                            val sb = StringBuilder()
                            if (!ListUtils.isEmpty<User?>(selectedContact)) {
                                selectedUsers.addAll(selectedContact!!)
                                for (user in selectedContact) {
                                    sb.append(user!!.showName).append(",")
                                }
                            }
                            if (sb.length > 0) {
                                val selectContactStr: String =
                                    sb.substring(0, sb.length - 1)
                                view?.updateContact(selectContactStr, true)
                            } else {
                                view?.updateContact(defaultContent, true)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            })
    }

    /**
     * 清空联系人
     */
    fun clearContact() {
        // Resets the contact filter to "all" and empties the selection, so userIds becomes empty
        // on the next query.
        try {
            isAtAllContact = true
            selectedUsers.clear()
            view?.updateContact(defaultContent, false)
        } catch (_: Exception) {
        }
    }

    /**
     * 清空组织架构
     */
    fun clearOrg() {
        // Drops the department, so the next query sends a null department id, and shows the
        // default label.
        try {
            if (selectedDepartment != null) {
                selectedDepartment = null
            }
            view?.updateOrg(defaultContent, false)
        } catch (_: Exception) {
        }
    }

    /**
     * 巡店方式
     */
    fun getMethodFilter(): MutableList<ProblemFilterData?> {
        // Only entries not hidden by the last sort submit are returned. The list is new, but its
        // elements are the same objects as in methodFilter, so checking one in the view changes
        // what getRecord sends.
        val methodList: MutableList<ProblemFilterData?> = ArrayList<ProblemFilterData?>()
        for (i in methodFilter.indices) {
            if (!methodFilter[i]!!.isHide) {
                methodList.add(methodFilter[i])
            }
        }
        return methodList
    }

    /**
     * 巡店状态
     */
    fun getStatusFilter(): MutableList<ProblemFilterData?> {
        // Returns the live list itself, so check changes made by the caller apply directly to the
        // status ids sent in queries.
        return statusFilter
    }

    /**
     * 选择日期
     */
    fun queryTime(selectedTime: String, conditionTime: String, type: Int) {
        // type is START or END. The picker opens on today when selectedTime is the placeholder for
        // that type, and on the parsed yyyy-MM-dd value otherwise. conditionTime is the opposite
        // bound and limits which dates can be picked.
        try {
            val calendar = Calendar.getInstance()
            if (selectedTime == (if (type == START) defaultStartTime else defaultEndTime)) {
                calendar.setTime(Date())
            } else {
                @SuppressLint("SimpleDateFormat") val sf: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd")
                val curdate: java.util.Date = sf.parse(selectedTime)
                calendar.setTime(curdate)
            }
            val dpDialog: DatePickerDialog = DatePickerDialog(
                getContext(),
                { picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    var date = (year.toString() + "-"
                            + (if ((month + 1) < 10) "0" + (month + 1) else (month + 1)) + "-"
                            + (if (dayOfMonth < 10) "0" + dayOfMonth else dayOfMonth))
                    try {
                        view!!.updateTime(date, type)
                    } catch (_: Exception) {
                    }
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // A start date cannot be later than the chosen end date. No limit is set when the end
            // is still the placeholder, because for START the inline condition always compares
            // against defaultEndTime.
            if (type == START) {
                if (conditionTime
                    != (if (type == START) defaultEndTime else defaultStartTime)
                ) {
                    @SuppressLint("SimpleDateFormat") val endTimeDate: java.util.Date =
                        SimpleDateFormat("yyyy-MM-dd").parse(conditionTime)
                    dpDialog.getDatePicker().setMaxDate(endTimeDate.getTime())
                }
            } else {
                // An end date is capped at the current time, and it cannot be earlier than the
                // start date when a start has been chosen.
                dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis())
                if (conditionTime
                    != (if (type == START) defaultEndTime else defaultStartTime)
                ) {
                    @SuppressLint("SimpleDateFormat") val startTimeDate: java.util.Date =
                        SimpleDateFormat("yyyy-MM-dd").parse(conditionTime)
                    dpDialog.getDatePicker().setMinDate(startTimeDate.getTime())
                }
            }
            dpDialog.show()
        } catch (_: Exception) {
            // Any parse failure, of either selectedTime or conditionTime, ends here with a toast,
            // and no dialog is shown.
            CommonUtils.showToast(
                getContext(),
                getContext().getString(R.string.membership_prase_date_exception)
            )
        }
    }

    /**
     * Joins the ids of checked items with commas, in list order, for example "2,5". Returns ""
     * when nothing is checked, which the query sends as no status filter.
     */
    private fun getCheckedItemIds(checkedItems: MutableList<ProblemFilterData?>): String {
        val sb = StringBuilder()
        for (checkedItem in checkedItems) {
            if (checkedItem!!.isChecked) {
                sb.append(checkedItem.id).append(",")
            }
        }
        if (sb.length > 0) {
            return sb.substring(0, sb.length - 1)
        }
        return ""
    }

    /**
     * Resolves method ids from the three source flags. Each flag combination has its own branch.
     * In each branch, checked items add their own id and/or fixed extra ids, depending on whether
     * their name matches btn_manage_xianxun, btn_manage_xianxun_video or stores_introspection.
     * When nothing is added, the branch returns its own fixed fallback list.
     */
    private fun getCheckedItemIds(
        checkedItems: MutableList<ProblemFilterData?>,
        isChoiceCruise: Boolean,
        isChoiceCruiseTask: Boolean,
        isChoiceInspectionPlan: Boolean
    ): String {
        val sb = StringBuilder()
        // cruise only: just the ids of checked items, or "1,8,9,12" when none is checked.
        if (isChoiceCruise && !isChoiceCruiseTask && !isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    sb.append(checkedItem.id).append(",")
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "1,8,9,12"
        } else if (!isChoiceCruise && isChoiceCruiseTask && !isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)
                    ) {
                        sb.append(14).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun_video)
                    ) {
                        sb.append(13).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.stores_introspection)
                    ) {
                        sb.append(17).append(",")
                    }
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "13,14,17"
        } else if (!isChoiceCruise && !isChoiceCruiseTask && isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.name == getContext().getResources()
                        .getString(R.string.btn_manage_xianxun)
                ) {
                    sb.append(15).append(",")
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "15"
        } else if (isChoiceCruise && isChoiceCruiseTask && !isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(14).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun_video)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(13).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.stores_introspection)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(17).append(",")
                    } else {
                        sb.append(checkedItem.id).append(",")
                    }
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "1,8,9,12,13,14,17"
        } else if (isChoiceCruise && !isChoiceCruiseTask && isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(15).append(",")
                    } else {
                        sb.append(checkedItem.id).append(",")
                    }
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "1,8,9,12,15"
        } else if (!isChoiceCruise && isChoiceCruiseTask && isChoiceInspectionPlan) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)
                    ) {
                        sb.append(14).append(",")
                        sb.append(15).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun_video)
                    ) {
                        sb.append(13).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.stores_introspection)
                    ) {
                        sb.append(17).append(",")
                    }
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "13,14,15,17"
        }  else if ((!isChoiceCruise && !isChoiceCruiseTask && !isChoiceInspectionPlan)
            || (isChoiceCruise && isChoiceCruiseTask && isChoiceInspectionPlan)) {
            for (checkedItem in checkedItems) {
                if (checkedItem!!.isChecked) {
                    if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(14).append(",")
                        sb.append(15).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.btn_manage_xianxun_video)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(13).append(",")
                    } else if (checkedItem.name == getContext().getResources()
                            .getString(R.string.stores_introspection)
                    ) {
                        sb.append(checkedItem.id).append(",")
                        sb.append(17).append(",")
                    } else {
                        sb.append(checkedItem.id).append(",")
                    }
                }
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return "1,8,9,12,13,14,15,17"
        } else {
            return ""
        }
    }

    /**
     * Recomputed on every read from selectedUsers alone. Ids are joined with commas, giving ""
     * when empty, and isAtAllContact is not consulted.
     */
    private val userIds: String?
        get() {
            val sb = StringBuilder()
            for (user in selectedUsers) {
                sb.append(user!!.id).append(",")
            }
            if (sb.length > 0) {
                return sb.substring(0, sb.length - 1)
            }
            return ""
        }

    /**
     * Resets contact, organisation, both dates, the template and the view's data. The method and
     * status check states are left as they are.
     */
    fun resetOptions() {
        try {
            clearContact()
            clearOrg()
            view?.updateTime(defaultStartTime, START)
            view?.updateTime(defaultEndTime, END)
            selectedDepartment = null
            view?.clearTemplate(defaultContent)
            view?.clearDataSource()
        } catch (_: Exception) {
        }
    }

    /**
     * headerId becomes the millisecond value of midnight, in the default time zone, for the first
     * 10 characters of createTime. Items created on the same day therefore share a header. A null,
     * shorter or unparsable createTime throws inside the try and gives headerId 0.
     */
    private fun setDataHeaderId(appDataList: List<CheckAndProblemAppData?>?) {
        if (appDataList != null) {
            for (appData in appDataList) {
                if (appData != null) {
                    try {
                        @SuppressLint("SimpleDateFormat")
                        val sdf: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd")
                        val timeStr: String? =
                            if (appData.getCreateTime() != null) appData.getCreateTime()!!
                                .substring(0, 10) else null
                        appData.setHeaderId(sdf.parse(timeStr).getTime())
                    } catch (_: java.lang.Exception) {
                        if (appData != null) {
                            appData.setHeaderId(0)
                        }
                    }
                }
            }
        }
    }

    override fun initialize() {}

    companion object {
        private const val ALL = 0
        /**
         * START and END are the type codes passed to queryTime and to view.updateTime, telling
         * which bound a date belongs to.
         */
        private const val START = 1
        private const val END = 2
    }
}
