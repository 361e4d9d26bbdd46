/*
 * Builds a task filter panel as a RelativeLayout. Each radio group writes an integer code into a
 * field, and two date dialogs fill a start date and an end date. The submit button checks the date
 * range, saves five of the codes under keys that end with the cached user id, and passes all eight
 * values to OnFilterTaskListener if one was set. Views are built through Builder, whose
 * constructor chain runs initView before the listeners are stored. updateSelectDate pushes earlier
 * values back into the groups and fields. resetStatus restores the defaults, including dates
 * computed from day offsets kept in EasyDataStore.
 */
package com.teldatro.libtask.customview

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.PopFilterTaskSimpleBinding
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fields mirror the checked radio buttons. The radio listeners keep them in step when the user
 * taps, and resetStatus and updateSelectDate also assign them directly.
 */
class FilterTaskSimpleView(private var mContext: Activity) : RelativeLayout(mContext) {
    /**
     * Epoch milliseconds of the chosen start date. A value above zero makes the start dialog open
     * on that date.
     */
    private var startDateTimeStamp: Long = 0
    private var endDateTimeStamp: Long = 0
    lateinit var startTimeDialog: SweetYMDHMDialog
    lateinit var endTimeDialog: SweetYMDHMDialog

    /**
     * This must stay above the init block. Property initializers and init run in source order, and
     * initView reaches sdf through resetStatus and setDate, so moving it below init would leave it
     * unset at that point.
     */
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    /**
     * Date strings in the sdf format. setDate fills both at construction, and submit rejects the
     * case where only one of them is empty.
     */
    private var startDateStr = ""
    private var endDateStr = ""

    /**
     * Task object code: 0 created by me, 1 joined, 2 all.
     */
    private var mTaskObject = 2
    /**
     * Period code: 0 regular, 1 periodic, 2 all. It is sent to the listener but not saved on
     * submit.
     */
    private var mTaskIsPeriod = 2
    /**
     * Overdue code: -1 all, 0 none overdue, 1 has overdue.
     */
    private var mTaskOverdue = -1
    /**
     * Close status code: -1 all, 0 not closed, 1 closed. It starts at 0, and resetStatus also
     * returns it to 0 rather than to the all option.
     */
    private var mTaskCloseStatus = 0
    /**
     * Sort code: 1 creation time, 2 importance, 3 start time. The codes do not follow the order in
     * which the buttons are matched below.
     */
    private var mOrderByType = 1
    private var mTaskType = -1//任务类型
    private var mPopDismissListener: OnPopDismissListener? = null
    private var mOnFilterTaskListener: OnFilterTaskListener? = null
    private lateinit var binding: PopFilterTaskSimpleBinding

    /**
     * Delegating to the primary constructor runs initView first, and the listeners are stored only
     * afterwards. This works because both listeners are read only inside click handlers.
     */
    constructor(builder: Builder) : this(builder.mContext) {
        this.mContext = builder.mContext
        mPopDismissListener = builder.onPopDismissListener
        mOnFilterTaskListener = builder.onFilterTaskListener
    }

    init {
        initView()
    }

    private fun initView() {
        // binding has to be assigned before anything else here, because resetStatus and every
        // listener setup below go through it.
        binding = PopFilterTaskSimpleBinding.bind(inflate(mContext, R.layout.pop_filter_task_simple, this))
        // Without the privilege the close-status group is hidden, but mTaskCloseStatus keeps its
        // value and is still saved and sent on submit.
        val privileges = LoginUtils.isPrivileges("TASK_VIEW_CLOSED_LIST")
        if(privileges){
            binding.tvCloseStatus.visibility = View.VISIBLE
            binding.popFilterRgTaskCloseStatus.visibility = View.VISIBLE
        } else {
            binding.tvCloseStatus.visibility = View.GONE
            binding.popFilterRgTaskCloseStatus.visibility = View.GONE
        }
        // This runs before any OnCheckedChangeListener is attached, so its check() calls fire
        // nothing and the fields it assigns directly are what count.
        resetStatus()
        binding.popFilterRgObj.setOnCheckedChangeListener { _, _ ->
            when {
                binding.popFilterRgObj.checkedRadioButtonId == R.id.pop_filter_task_my_join -> {
                    //只看我参与的
                    mTaskObject = 1
                }
                binding.popFilterRgObj.checkedRadioButtonId == R.id.pop_filter_task_rb_me_create -> {
                    //只看我创建的
                    mTaskObject = 0
                }
                binding.popFilterRgObj.checkedRadioButtonId == R.id.pop_filter_task_rb_obj_all -> {
                    //全部任务
                    mTaskObject = 2
                }

            }
        }

        // The trailing 1 is passed as is to SweetYMDHMDialog. Only year, month and day from
        // confirm are used; hour through millisecond are ignored.
        startTimeDialog = SweetYMDHMDialog(mContext,
                object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // The start date is accepted without comparing it to the end date. An
                        // inverted range is caught only by the submit check.
                        val dateStr = "$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(date)}"
                        binding.tvStartTime.text = dateStr
                        startDateStr = dateStr
                        // The timestamp is kept in step with startDateStr so that reopening the
                        // dialog can point at this date.
                        startDateTimeStamp = sdf.parse(dateStr).time

                        startTimeDialog.dismiss()
                    }

                    override fun cancel() {
                        startTimeDialog.dismiss()
                    }
                }, 1)

        endTimeDialog = SweetYMDHMDialog(mContext,
                object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        val dateStr = "$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(date)}"
                        // before() is strict, so an end date on the same day as the start passes.
                        // An end date one day earlier shows a toast and returns without
                        // dismissing, which leaves the dialog open.
                        val before = sdf.parse(dateStr)
                        // If startDateStr cannot be parsed, the ParseException is only logged and
                        // the end date is accepted unchecked.
                        try {
                            if (before.before(sdf.parse(startDateStr))) {
                                ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_start_greater) )
                                return
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        binding.tvEndTime.text = dateStr
                        endDateStr = dateStr
                        endDateTimeStamp = sdf.parse(dateStr).time

                        endTimeDialog.dismiss()
                    }

                    override fun cancel() {
                        endTimeDialog.dismiss()
                    }
                }, 1)

        // show() comes first, and the stored timestamp is applied after it, so the open dialog
        // moves to the last chosen date when one exists.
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

        binding.popFilterRgTaskType.setOnCheckedChangeListener { _, _ ->

            when {
                binding.popFilterRgTaskType.checkedRadioButtonId == R.id.pop_filter_task_type_all -> {
                    //任务类型:全部
                    mTaskIsPeriod = 2
                }
                binding.popFilterRgTaskType.checkedRadioButtonId == R.id.pop_filter_task_type_period -> {
                    //任务类型:周期任务
                    mTaskIsPeriod = 1
                }
                binding.popFilterRgTaskType.checkedRadioButtonId == R.id.pop_filter_task_type_normal -> {
                    //任务类型:常规任务
                    mTaskIsPeriod = 0
                }
            }
        }
        binding.popFilterRgTaskOverdueStatus.setOnCheckedChangeListener { _, _ ->
            when {
                binding.popFilterRgTaskOverdueStatus.checkedRadioButtonId == R.id.pop_filter_task_overdue_status_all -> {
                    //任务超期状态：全部
                    mTaskOverdue = -1
                }
                binding.popFilterRgTaskOverdueStatus.checkedRadioButtonId == R.id.pop_filter_task_not_overdue -> {
                    //任务超期状态：无超期
                    mTaskOverdue = 0
                }
                binding.popFilterRgTaskOverdueStatus.checkedRadioButtonId == R.id.pop_filter_task_has_overdue -> {
                    //任务超期状态：有超期
                    mTaskOverdue = 1
                }
            }
        }
        binding.popFilterRgTaskCloseStatus.setOnCheckedChangeListener { _, _ ->
            when {
                binding.popFilterRgTaskCloseStatus.checkedRadioButtonId == R.id.pop_filter_task_close_status_all -> {
                    //任务终止状态:全部
                    mTaskCloseStatus = -1
                }
                binding.popFilterRgTaskCloseStatus.checkedRadioButtonId == R.id.pop_filter_task_not_close -> {
                    //任务终止状态:无终止
                    mTaskCloseStatus = 0
                }
                binding.popFilterRgTaskCloseStatus.checkedRadioButtonId == R.id.pop_filter_task_has_close -> {
                    //任务终止状态：有终止
                    mTaskCloseStatus = 1
                }
            }
        }

        binding.popFilterRgTaskSortType.setOnCheckedChangeListener { _, _ ->
            when {
                binding.popFilterRgTaskSortType.checkedRadioButtonId == R.id.pop_filter_task_sort_type_create_time -> {
                    mOrderByType = 1
                }
                binding.popFilterRgTaskSortType.checkedRadioButtonId == R.id.pop_filter_task_sort_type_start_time -> {
                    mOrderByType = 3
                }
                binding.popFilterRgTaskSortType.checkedRadioButtonId == R.id.pop_filter_task_sort_type_importance -> {
                    mOrderByType = 2
                }
            }
        }

        // This listener uses the checkedId argument directly, unlike the groups above, which read
        // checkedRadioButtonId.
        binding.rgTaskType.setOnCheckedChangeListener { _, checkedId: Int ->
            when (checkedId) {
                R.id.rb_task_type_all -> mTaskType = -1
                R.id.rb_task_type_execute -> mTaskType = 0
                R.id.rb_task_type_read -> mTaskType = 1
            }
        }

        addOnClickEvent()
    }

    private fun addOnClickEvent() {
        // Validation runs in this order: one-sided ranges first, then start after end. Any toast
        // returns early, so nothing is saved or sent.
        binding.popFilterTaskBtnSubmit.setOnClickListener {
            try {
                if (startDateStr.isEmpty() && endDateStr.isNotEmpty()) {
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_please_select_start_time) )
                    return@setOnClickListener
                }
                if (endDateStr.isEmpty() && startDateStr.isNotEmpty()) {
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_please_select_end_time) )
                    return@setOnClickListener
                }

                // after() is strict, so equal start and end dates pass. If either string cannot be
                // parsed (for example when both are empty), the ParseException is caught below and
                // logged, and submission continues.
                if (sdf.parse(startDateStr).after(sdf.parse(endDateStr))) {
                    ToastUtil.showToast(context, mContext.getString(R.string.lib_task_task_create_start_greater) )
                    return@setOnClickListener
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Each key has the cached user id appended, so the saved filter is kept per user.
            // mTaskIsPeriod and the two dates are not saved here.
            EasyDataStore.putData(mContext, "PREF_KEY_INT_TASK_OBJ" + LoginUtils.getCachedUserId(), mTaskObject)
            EasyDataStore.putData(mContext, "PREF_KEY_INT_TASK_OVERDUE_STATUS" + LoginUtils.getCachedUserId(), mTaskOverdue)
            EasyDataStore.putData(mContext, "PREF_KEY_INT_TASK_STOP_STATUS" + LoginUtils.getCachedUserId(), mTaskCloseStatus)
            EasyDataStore.putData(mContext, "PREF_KEY_INT_TASK_SORT_TYPE" + LoginUtils.getCachedUserId(), mOrderByType)
            EasyDataStore.putData(mContext, "PREF_KEY_INT_TASK_TYPE" + LoginUtils.getCachedUserId(), mTaskType)
            // The safe call makes this a no-op when the Builder had no listener. The values above
            // are saved either way.
            mOnFilterTaskListener?.onFilterTask(mTaskObject, startDateStr, endDateStr, mTaskIsPeriod, mTaskOverdue, mTaskCloseStatus, mOrderByType, mTaskType)
        }

        // Reset changes only the panel. Nothing is saved or sent until submit is pressed again.
        binding.tvReset.setOnClickListener { resetStatus() }

        // This only notifies the listener; nothing in this class hides the panel.
        binding.popFilterTaskRlRoot.setOnClickListener { mPopDismissListener?.onPopDismiss() }
    }

    /**
     * Restores an earlier filter into the panel. Each when checks the matching radio button, which
     * can fire that group's listener and set the same field. The plain assignment after each when
     * also covers codes outside the cases: for example, a taskType of 5 leaves the group on its
     * old button but sets mTaskObject to 5.
     */
    fun updateSelectDate(startDateStr: String, endDateStr: String, taskType: Int, taskPeriodType: Int, taskOverdue: Int, taskCloseStatus: Int, orderByType: Int, taskTypeNew: Int, pageType: Int) {
        when (taskType) {
            0 -> {//创建的任务
                binding.popFilterRgObj.check(R.id.pop_filter_task_rb_me_create)
            }
            1 -> {//我参与的
                binding.popFilterRgObj.check(R.id.pop_filter_task_my_join)
            }
            2 -> {//全部任务
                binding.popFilterRgObj.check(R.id.pop_filter_task_rb_obj_all)
            }
        }
        mTaskObject = taskType

        // setDate treats an empty string as "use the stored default offset", so empty dates passed
        // here are replaced with defaults, not cleared.
        setDate(startDateStr, endDateStr)

        when (taskPeriodType) {
            0 -> {
                //任务类型:常规
                binding.popFilterRgTaskType.check(R.id.pop_filter_task_type_normal)
            }
            1 -> {
                //任务类型:周期
                binding.popFilterRgTaskType.check(R.id.pop_filter_task_type_period)
            }
            2 -> {
                //任务类型:全部
                binding.popFilterRgTaskType.check(R.id.pop_filter_task_type_all)
            }
        }
        mTaskIsPeriod = taskPeriodType

        when (taskOverdue) {
            -1 -> {
                //任务超期状态：全部
                binding.popFilterRgTaskOverdueStatus.check(R.id.pop_filter_task_overdue_status_all)
            }
            0 -> {
                //任务超期状态 :无超期
                binding.popFilterRgTaskOverdueStatus.check(R.id.pop_filter_task_not_overdue)
            }
            1 -> {
                //任务超期状态 :有超期
                binding.popFilterRgTaskOverdueStatus.check(R.id.pop_filter_task_has_overdue)
            }
        }
        mTaskOverdue = taskOverdue

        when (taskCloseStatus) {
            -1 -> {
                //任务终止状态:全部
                binding.popFilterRgTaskCloseStatus.check(R.id.pop_filter_task_close_status_all)
            }
            0 -> {
                //任务终止状态：无终止
                binding.popFilterRgTaskCloseStatus.check(R.id.pop_filter_task_not_close)
            }
            1 -> {
                //任务终止状态：有终止
                binding.popFilterRgTaskCloseStatus.check(R.id.pop_filter_task_has_close)
            }
        }
        mTaskCloseStatus = taskCloseStatus

        when (orderByType) {
            1 -> {
                //排序方式:按创建时间
                binding.popFilterRgTaskSortType.check(R.id.pop_filter_task_sort_type_create_time)
            }
            2 -> {
                //排序方式:按优先级
                binding.popFilterRgTaskSortType.check(R.id.pop_filter_task_sort_type_importance)
            }
            3 -> {
                //排序方式:按开始时间
                binding.popFilterRgTaskSortType.check(R.id.pop_filter_task_sort_type_start_time)
            }
        }
        mOrderByType = orderByType
        when (taskTypeNew) {
            -1 -> {
                //类型全部
                binding.rgTaskType.check(R.id.rb_task_type_all)
            }
            0 -> {
                //执行任务
                binding.rgTaskType.check(R.id.rb_task_type_execute)
            }
            1 -> {
                //阅读任务
                binding.rgTaskType.check(R.id.rb_task_type_read)
            }
        }
        mTaskType = taskTypeNew

        // pageType only controls visibility. When the task-type group is hidden, mTaskType keeps
        // its value and is still sent on submit.
        if (pageType == 0 || pageType == 1) {
            binding.rgTaskType.visibility = View.VISIBLE
            binding.tvTaskType.visibility = View.VISIBLE
        } else {
            binding.rgTaskType.visibility = View.GONE
            binding.tvTaskType.visibility = View.GONE
        }
    }

    /**
     * Defaults are: object all, period all, overdue all, close status not closed, sort by creation
     * time, task type all, and dates from setDate's stored offsets.
     */
    private fun resetStatus() {
        setDate("", "")

        mTaskObject = 2
        binding.popFilterRgObj.check(R.id.pop_filter_task_rb_obj_all)

        mTaskIsPeriod = 2
        binding.popFilterRgTaskType.check(R.id.pop_filter_task_type_all)

        mTaskOverdue = -1
        binding.popFilterRgTaskOverdueStatus.check(R.id.pop_filter_task_overdue_status_all)

        mTaskCloseStatus = 0
        binding.popFilterRgTaskCloseStatus.check(R.id.pop_filter_task_not_close)

        mOrderByType = 1
        binding.popFilterRgTaskSortType.check(R.id.pop_filter_task_sort_type_create_time)

        binding.rgTaskType.check(R.id.rb_task_type_all)
        mTaskType = -1
    }

    /**
     * For an empty argument, the date is today shifted by a day count read from EasyDataStore as a
     * string. The start uses minus TASK_FILTER_QUERY_TIME_BEFORE_DAYS (default "7"), and the end
     * uses plus TASK_FILTER_QUERY_TIME_AFTER_DAYS (default "0"). With both defaults the range runs
     * from seven days before today to today. Non-empty arguments are shown and parsed as given.
     */
    private fun setDate(startDate: String, endDate: String) {
        if (startDate.isEmpty()) {
            val defaultDays = EasyDataStore.getData(mContext, "TASK_FILTER_QUERY_TIME_BEFORE_DAYS", "7")
            val defaultStartMillis = Integer.parseInt(defaultDays)
            //当前时间之前X天
            val startStr = DateChangeUtils.addDay(TimeUtil.getYMD(), -defaultStartMillis) ?: ""
            binding.tvStartTime.text = startStr
            startDateStr = startStr
            // The timestamp is refreshed together with the text so the dialogs reopen on the date
            // shown.
            startDateTimeStamp = sdf.parse(startStr).time
        } else {
            binding.tvStartTime.text = startDate
            startDateStr = startDate
            startDateTimeStamp = sdf.parse(startDate).time
        }

        if (endDate.isEmpty()) {
            val defaultDays = EasyDataStore.getData(mContext, "TASK_FILTER_QUERY_TIME_AFTER_DAYS", "0")
            val defaultEndMillis = Integer.parseInt(defaultDays)
            //当前时间之后X天
            val endStr = DateChangeUtils.addDay(TimeUtil.getYMD(), defaultEndMillis) ?: ""

            binding.tvEndTime.text = endStr
            endDateStr = endStr
            endDateTimeStamp = sdf.parse(endStr).time
        } else {
            binding.tvEndTime.text = endDate
            endDateStr = endDate
            endDateTimeStamp = sdf.parse(endDate).time
        }
    }

    /**
     * Collects the optional listeners. build() calls the secondary constructor, and either
     * listener may be left null.
     */
    class Builder(val mContext: Activity) {
        var onPopDismissListener: OnPopDismissListener? = null
        var onFilterTaskListener: OnFilterTaskListener? = null

        /**
         * apply returns this Builder, so setter calls can be chained before build().
         */
        fun setOnPopDismissListener(listener: OnPopDismissListener) = apply { this.onPopDismissListener = listener }

        fun setOnFilterTaskListener(listener: OnFilterTaskListener) = apply { this.onFilterTaskListener = listener }

        fun build(): FilterTaskSimpleView {
            return FilterTaskSimpleView(this)
        }
    }

    interface OnPopDismissListener {
        fun onPopDismiss()
    }

    /**
     * Parameters arrive in the same order as the submit call: object, start, end, period, overdue,
     * close status, sort, task type. The codes follow the mappings noted on the fields above.
     */
    interface OnFilterTaskListener {
        fun onFilterTask(taskObject: Int, startDateStr: String, endDateStr: String, taskPeriodType: Int, taskOverdue: Int, taskCloseStatus: Int, orderByType: Int, taskType: Int)
    }

}
