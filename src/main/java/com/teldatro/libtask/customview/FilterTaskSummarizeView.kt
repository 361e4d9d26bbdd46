/*
 * A pop-up filter panel for task summaries, built on RelativeLayout and inflated from its own
 * layout, where the user picks executors or creators through the contact picker, stores through
 * the store selector, an execution date range and an optional creation date range. Picks are held
 * in fields as comma-joined id strings, User lists and date strings in the sdf pattern; date
 * dialogs check each range as it is edited, and the submit button checks both ranges again before
 * passing every field to OnFilterTaskListener. Store picks reach this view only through
 * setDeptData, called by the host. The Builder path runs initView before applying page type,
 * listeners and needFilterUser, which click handlers read only when clicked.
 */
package com.teldatro.libtask.customview

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.PopFilterTaskSummarizeBinding
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 筛选总结的popwindow
 *
 */
class FilterTaskSummarizeView : RelativeLayout {

    internal lateinit var binding: PopFilterTaskSummarizeBinding
    lateinit var startTimeDialog: SweetYMDHMDialog
    lateinit var endTimeDialog: SweetYMDHMDialog
    lateinit var createStartTimeDialog: SweetYMDHMDialog
    lateinit var createEndTimeDialog: SweetYMDHMDialog
    internal var mContext: Activity
    /**
     * Epoch millis of the chosen days, used only to open each dialog on the current pick; 0 means
     * none yet, so the dialog keeps its own default.
     */
    private var startDateTimeStamp: Long = 0L
    private var endDateTimeStamp: Long = 0L
    private var createStartDateTimeStamp: Long = 0L
    private var createEndDateTimeStamp: Long = 0L
    /**
     * Comma-joined ids of the chosen executors, with no trailing comma; empty means no executor
     * filter.
     */
    internal var userIds: String = ""
    internal var creatorIds: String = ""
    private var depIds: String = ""
    /**
     * Parses and formats every date string here, so strings built in the dialogs and sent to the
     * listener share this pattern and compare at day precision.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    private var startDateStr: String = ""
    private var endDateStr: String = ""
    private var createStartTime: String = ""
    private var createEndTime: String = ""
    /**
     * Chosen store ids keyed and valued by the same id; handed to the store selector so it can
     * show the current picks.
     */
    private val executeStoresMap = mutableMapOf<Int, Int>()
    internal var selectExecutorList: MutableList<User> = mutableListOf()
    internal var selectCreatorList: MutableList<User> = mutableListOf()
    /**
     * 0 shows the executor row and hides the store row; any other value does the reverse.
     */
    private var mPageType: Int = 0
    private var mPopDismissListener: OnPopDismissListener? = null
    private var mOnFilterTaskListener: OnFilterTaskListener? = null
    /**
     * Passed to both contact pickers; for the creator picker it also turns off setShowChannel.
     */
    private var needFilterUser = false


    companion object {
        //最大日期范围
        const val MAX_DATE_RANGE = 30

        /**
         * Cap on picks in both contact pickers and in the store selector.
         */
        const val MAX_USER_OR_DEPT_COUNT = 50
    }


    /**
     * Property initializers such as sdf run before this body, so initView can already parse and
     * format dates.
     */
    constructor(context: Activity) : super(context) {
        mContext = context
        initView()
    }


    /**
     * The delegated constructor has already run initView with page type 0 and no listeners, so
     * page type is applied again here and listeners are set only afterwards.
     */
    constructor(builder: Builder) : this(builder.mContext) {
        mContext = builder.mContext
        setPageType(builder.pageType)
        mPopDismissListener = builder.onPopDismissListener
        mOnFilterTaskListener = builder.onFilterTaskListener
        needFilterUser = builder.needFilterUser
    }


    private fun initView() {
        val view = View.inflate(mContext, R.layout.pop_filter_task_summarize, this)
        binding = PopFilterTaskSummarizeBinding.bind(view)
        // At this point mPageType is still 0, so the executor row shows until a caller sets
        // another type.
        setPageType(mPageType)
        setDefaultTime()
        binding.tvExecutor.setOnClickListener {
            ContactIntentManager.Builder(mContext)
                    .setType("CONTACT_MUTI")
                    .setMaxCount(MAX_USER_OR_DEPT_COUNT)
                    .setSelectList(selectExecutorList)
                    .setUserOrganizeFilter(needFilterUser)
                    .setShowChannel(true)
                    .setForbidSwitch(true)
                    .setCallback(object : OnContactResultCallback {
                        // Rebuilds the executor picks from scratch on each result: an empty or
                        // null list clears the filter and shows the "all" label.
                        override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                            selectExecutorList.clear()
                            var userNames = ""
                            userIds = ""
                            if (!ListUtils.isEmpty(userList)) {
                                selectExecutorList.addAll(userList!!.toList())
                                for (user in userList) {
                                    userIds += user.id.toString() + ","
                                    userNames += user.showName + ","
                                }
                                // Cuts the trailing comma left by the loop; safe on length because
                                // this branch runs only for a non-empty list. Ids 3 and 8 give
                                // "3,8," and then "3,8".
                                userIds = userIds.removeRange(userIds.length - 1, userIds.length)
                                binding.tvExecutor.text = userNames.removeRange(userNames.length - 1, userNames.length)
                            } else {
                                binding.tvExecutor.text = mContext.getString(R.string.lib_task_all)
                            }
                        }
                    }).build().goToContact()
        }
        // Opens the store selector with current picks preselected; this view does not read its
        // result, which arrives through setDeptData.
        binding.tvStore.setOnClickListener {
            IntentUtils.Builder(mContext)
                    .setAllSelect(false)
                    .setClassName(mContext.javaClass.simpleName)
                    .setIntentType(100)
                    .setWhateverSelectAllMode(true)
                    .setShowClosedShop(false)
                    .setLimitSelectNum(MAX_USER_OR_DEPT_COUNT)
                    .setShopList(executeStoresMap)
                    .build().goToStoreSelect()
        }
        // Same flow as the executor picker, but fills creatorIds and selectCreatorList.
        binding.tvCreator.setOnClickListener {
            ContactIntentManager.Builder(mContext)
                    .setType("CONTACT_MUTI")
                    .setMaxCount(MAX_USER_OR_DEPT_COUNT)
                    .setSelectList(selectCreatorList)
                    .setUserOrganizeFilter(needFilterUser)
                    .setShowChannel(!needFilterUser)
                    .setForbidSwitch(true)
                    .setCallback(object : OnContactResultCallback {
                        override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                            selectCreatorList.clear()
                            var userNames = ""
                            creatorIds = ""
                            if (!ListUtils.isEmpty(userList)) {
                                selectCreatorList.addAll(userList!!.toList())
                                for (user in userList) {
                                    creatorIds += user.id.toString() + ","
                                    userNames += user.showName + ","
                                }
                                creatorIds = creatorIds.removeRange(creatorIds.length - 1, creatorIds.length)
                                binding.tvCreator.text = userNames.removeRange(userNames.length - 1, userNames.length)
                            } else {
                                binding.tvCreator.text = mContext.getString(R.string.lib_task_all)
                            }
                        }

                    }).build().goToContact()
        }
        // The creation start dialog keeps only year, month and day; hour and finer fields are
        // dropped when timeStr is built.
        createStartTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val timeStr = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                // The local date shadows the callback's day parameter; parse must succeed because
                // timeStr is built in the pattern sdf expects.
                val date = sdf.parse(timeStr)!!
                // Compared only when a creation end is set; Date.after is strict, so the same day
                // for start and end is accepted.
                if (!StringUtils.isEmpty(createEndTime) && date.after(sdf.parse(createEndTime))) {
                    //开始时间不能大于结束时间
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_starttime_not_later_than_endtime))
                    // Returning before dismiss keeps the dialog open so the user can pick again.
                    return
                }

                binding.tvCreateStartTime.text = timeStr
                createStartTime = timeStr
                createStartDateTimeStamp = date.time
                createStartTimeDialog.dismiss()
            }

            override fun cancel() {
                createStartTimeDialog.dismiss()
            }

        }, 1)
        createEndTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val timeStr = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                val date = sdf.parse(timeStr)!!
                // Mirror of the start check: an end before the chosen creation start is rejected,
                // the same day is allowed.
                if (!StringUtils.isEmpty(createStartTime) && date.before(sdf.parse(createStartTime))) {
                    //结束时间必须大于等于开始时间
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_start_greater))
                    return
                }

                binding.tvCreateEndTime.text = timeStr
                createEndTime = timeStr
                createEndDateTimeStamp = date.time
                createEndTimeDialog.dismiss()
            }

            override fun cancel() {
                createEndTimeDialog.dismiss()
            }

        }, 1)

        // Reopens the dialog on the current pick when one exists, else leaves the dialog at its
        // default time.
        binding.tvCreateStartTime.setOnClickListener {
            createStartTimeDialog.show()
            if (createStartDateTimeStamp > 0) {
                createStartTimeDialog.setPointTimeMills(createStartDateTimeStamp)
            }
        }
        binding.tvCreateEndTime.setOnClickListener {
            createEndTimeDialog.show()
            if (createEndDateTimeStamp > 0) {
                createEndTimeDialog.setPointTimeMills(createEndDateTimeStamp)
            }
        }



        startTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val timeStr = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                val date = sdf.parse(timeStr)!!
                // endDateStr is always filled by setDefaultTime and never cleared, so this parse
                // has a value to read.
                if (date.after(sdf.parse(endDateStr))) {
                    //开始时间不能大于结束时间
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_starttime_not_later_than_endtime))
                    return
                }
                // Earliest start allowed is 30 days before the end: with the end on day 40, day 10
                // passes and day 9 is rejected.
                val maxTime = DateChangeUtils.addDay(sdf.parse(endDateStr), -MAX_DATE_RANGE)
                if (date.before(maxTime)) {
                    //时间范围限制
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_time_range_max_day, MAX_DATE_RANGE))
                    return
                }
                binding.tvStartTime.text = timeStr
                startDateStr = timeStr
                startDateTimeStamp = date.time
                startTimeDialog.dismiss()
            }

            override fun cancel() {
                startTimeDialog.dismiss()
            }

        }, 1)
        endTimeDialog = SweetYMDHMDialog(mContext, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val timeStr = year.toString() + "-" + CommonUtils.intTo2String(month) + "-" + CommonUtils.intTo2String(date)
                val date = sdf.parse(timeStr)!!
                if (date.before(sdf.parse(startDateStr))) {
                    //结束时间必须大于等于开始时间
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_start_greater))
                    return
                }
                // Latest end allowed is 30 days after the start, so the execution range never
                // spans more than MAX_DATE_RANGE days.
                val maxTime = DateChangeUtils.addDay(sdf.parse(startDateStr), MAX_DATE_RANGE)
                if (date.after(maxTime)) {
                    //时间范围限制
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_time_range_max_day, MAX_DATE_RANGE))
                    return
                }
                binding.tvEndTime.text = timeStr
                endDateStr = timeStr
                endDateTimeStamp = date.time
                endTimeDialog.dismiss()
            }

            override fun cancel() {
                endTimeDialog.dismiss()
            }

        }, 1)

        binding.tvStartTime.setOnClickListener {
            startTimeDialog.show()
            if (startDateTimeStamp > 0) {
                startTimeDialog.setPointTimeMills(startDateTimeStamp)
            }
        }
        binding.tvEndTime.setOnClickListener {
            endTimeDialog.show()
            if (endDateTimeStamp > 0) {
                endTimeDialog.setPointTimeMills(endDateTimeStamp)
            }
        }

        // Wired last, once all dialogs exist.
        addOnClickEvent()

    }

    private fun addOnClickEvent() {
        binding.btnSubmit.setOnClickListener {
            try {
                // The two one-sided checks for each range stop submission when only one bound is
                // set and show which bound is missing.
                if (startDateStr.isEmpty() && endDateStr.isNotEmpty()) {
                    //结束时间和开始时间必须同时存在或同时不存在
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_please_select_start_time))
                    return@setOnClickListener
                }
                if (endDateStr.isEmpty() && startDateStr.isNotEmpty()) {
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_please_select_end_time))
                    return@setOnClickListener
                }
                // Repeats the order check from the dialogs on the stored strings just before the
                // result is sent.
                if (sdf.parse(startDateStr).after(sdf.parse(endDateStr))) {
                    //时间范围限制
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_task_create_start_greater))
                    return@setOnClickListener
                }
                ///////////////////////////创建时间////////////////////////////////
                if (createStartTime.isEmpty() && createEndTime.isNotEmpty()) {
                    //结束时间和开始时间必须同时存在或同时不存在
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_please_select_start_time))
                    return@setOnClickListener
                }
                if (createEndTime.isEmpty() && createStartTime.isNotEmpty()) {
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_please_select_end_time))
                    return@setOnClickListener
                }
                // An unparsable date string, which includes an unset creation range, throws
                // ParseException here and skips straight to the catch, so the remaining checks are
                // skipped but the listener is still called.
                if (sdf.parse(createStartTime).after(sdf.parse(createEndTime))) {
                    //时间范围限制
                    ToastUtil.showToast(context, mContext?.getString(R.string.lib_task_task_create_start_greater))
                    return@setOnClickListener
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Argument order is creation range, execution range, executor ids, creator ids, store
            // ids; unset filters arrive as empty strings.
            mOnFilterTaskListener?.onFilterTask(createStartTime, createEndTime, startDateStr, endDateStr, userIds, creatorIds, depIds)
        }
        binding.btnReset.setOnClickListener {
            // Reset changes only this view; nothing is sent to the listener until submit.
            resetStatus()
        }
        // The root covers the area around the panel, so a tap outside asks the host to dismiss it.
        binding.popFilterTaskRlRoot.setOnClickListener {
            //点击区域的外围
            mPopDismissListener?.onPopDismiss()

        }
    }

    /**
     * Clears every people and store pick, restores the "all" labels, and puts both date ranges
     * back to their defaults.
     */
    private fun resetStatus() {
        userIds = ""
        binding.tvExecutor.text = mContext.getString(R.string.lib_task_all)
        selectExecutorList.clear()
        creatorIds = ""
        binding.tvCreator.text = mContext.getString(R.string.lib_task_all)
        selectCreatorList.clear()
        depIds = ""
        binding.tvStore.text = mContext.getString(R.string.lib_task_all)
        executeStoresMap.clear()
        //默认时间 近7天
        setDefaultTime()
    }

    /**
     * Clears the creation range and sets the execution range to the 7 days up to today, with
     * millis kept so the dialogs open on these days.
     */
    private fun setDefaultTime() {
        createStartTime = ""
        binding.tvCreateStartTime.text = createStartTime
        binding.tvCreateStartTime.hint = mContext.getString(R.string.lib_task_please_select)
        createStartDateTimeStamp = 0L

        createEndTime = ""
        binding.tvCreateEndTime.text = createEndTime
        binding.tvCreateEndTime.hint = mContext.getString(R.string.lib_task_please_select)
        createEndDateTimeStamp = 0L

        startDateStr = sdf.format(DateChangeUtils.addDay(Date(), -7))
        binding.tvStartTime.text = startDateStr
        // Computed again from a new Date rather than from startDateStr, so this millis value keeps
        // the current time of day.
        startDateTimeStamp = DateChangeUtils.addDay(Date(), -7)!!.time
        endDateStr = sdf.format(System.currentTimeMillis())
        binding.tvEndTime.text = endDateStr
        endDateTimeStamp = System.currentTimeMillis()
    }

    /**
     * Called both from initView and by the Builder path; it only switches row visibility and
     * stores the type.
     */
    fun setPageType(pageType: Int) {
        mPageType = pageType
        when (pageType) {
            0 -> {
                binding.llSelectExecuteLayout.visibility = View.VISIBLE
                binding.llSelectStoreLayout.visibility = View.GONE
            }
            else -> {
                binding.llSelectExecuteLayout.visibility = View.GONE
                binding.llSelectStoreLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Host entry point for the store selector result; empty names leave the current picks
     * untouched.
     */
    fun setDeptData(names: String, ids: String) {
        if (StringUtils.isEmpty(names)) return
        val nameList = names.split(",").toMutableList()
        var finalName = ""
        // One name is shown as is; several show the first name and the count through a format
        // string, such as first name with 3 for three stores.
        if (nameList.size == 1) {
            finalName = nameList[0]
        } else {
            finalName = mContext.getString(R.string.lib_task_task_store_count, nameList[0], nameList.size)
        }
        binding.tvStore.text = finalName
        if (!StringUtils.isEmpty(ids)) {
            // Strips the "S_" prefix in any case before splitting; any id that is then not an
            // integer makes toInt throw NumberFormatException. "S_12,S_7" yields map entries 12
            // and 7 and depIds "12,7,".
            val idList = ids.replace("S_", "", true).split(",").toMutableList()
            // The store map and depIds are rebuilt only when ids is non-empty; with names but no
            // ids only the label changes.
            executeStoresMap.clear()
            depIds = ""
            idList.forEach {
                executeStoresMap[it.toInt()] = it.toInt()
                depIds += it + ","
            }
        }
    }

    /**
     * Fired when the user taps outside the panel.
     */
    interface OnPopDismissListener {
        fun onPopDismiss()
    }

    /**
     * Receives every filter value on a submit that passes the checks.
     */
    interface OnFilterTaskListener {
        fun onFilterTask(createStartTime: String, createEndTime: String, startDateStr: String, endDateStr: String, userIds: String, creatorIds: String, depIds: String)
    }

    /**
     * Gathers the values the view needs; build passes itself to the Builder constructor, which
     * applies them after the view is inflated.
     */
    class Builder constructor(val mContext: Activity, val needFilterUser: Boolean) {

        var onPopDismissListener: OnPopDismissListener? = null
        var onFilterTaskListener: OnFilterTaskListener? = null

        fun setOnPopDismissListener(listener: OnPopDismissListener): Builder {
            this.onPopDismissListener = listener
            return this
        }

        fun setOnFilterTaskListener(listener: OnFilterTaskListener): Builder {
            this.onFilterTaskListener = listener
            return this
        }

        /**
         * Defaults to 0, the executor layout, when setPageType is not called.
         */
        var pageType: Int = 0

        fun setPageType(pageType: Int): Builder {
            this.pageType = pageType
            return this
        }

        fun build(): FilterTaskSummarizeView {
            return FilterTaskSummarizeView(this)
        }
    }

}
