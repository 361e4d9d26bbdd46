/*
 * Lets the user ask for their tasks to be handed to an agent over a date range, then submit that
 * request through TaskAgentApplyPresenter. The handover type from the intent decides which rows
 * show. initViews sets the default range to today through six days later and queries the agent
 * tasks for it. Each confirmed range in the picker is written to the currentSelect fields, shown,
 * and queried again. getCurrentSelectDate turns those fields into slash-separated strings for both
 * the query and the submission. Presenter results come back through the ITaskAgentApplyView
 * callbacks, which fill the views and the executors and agentTaskList state.
 */
package com.teldatro.libtask.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskAgentApplyBinding
import com.teldatro.libtask.iview.ITaskAgentApplyView
import com.teldatro.libtask.presenter.TaskAgentApplyPresenter
import com.teldatro.libtask.widget.AgentTaskDialog
import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarSelectLimitRangeDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TaskAgentApplyActivity : BaseMvpActivity<ITaskAgentApplyView, TaskAgentApplyPresenter>(), ITaskAgentApplyView {

    companion object {
        val TAG: String = TaskAgentApplyActivity::class.java.simpleName
    }

    /**
     * Assigned in provideViewBindingView; every other method reads views through it, so none of
     * them may run before that call.
     */
    private lateinit var viewBinding: ActivityTaskAgentApplyBinding

    //巡店检查任务的移交类型
    //0--普通移交
    //1--高优移交
    //2--共享
    private var handoverType = 0
    //指派人选
    private val executors: MutableList<User> = ArrayList()
    //部分时间基准
    private val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value, Locale.getDefault())
    //当前选中的开始年月日
    private var currentSelectStartYear = 0
    private var currentSelectStartMonth = 0
    private var currentSelectStartDay = 0
    //当前选中的结束年月日
    private var currentSelectEndYear = 0
    private var currentSelectEndMonth = 0
    private var currentSelectEndDay = 0
    //加载最大范围的开始年月日
    private var limitRangeStartYear = 0
    private var limitRangeStartMonth = 0
    private var limitRangeStartDay = 0
    //加载最大范围的结束年月日
    private var limitRangeEndYear = 0
    private var limitRangeEndMonth = 0
    private var limitRangeEndDay = 0
    //代理任务列表
    private var agentTaskList: MutableList<TaskVo>? = null

    override fun createPresenter(): TaskAgentApplyPresenter {
        return TaskAgentApplyPresenter()
    }

    override fun provideViewBindingView(): View? {
        viewBinding = ActivityTaskAgentApplyBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Returns -1 rather than a layout id, because the content view is the binding root from
     * provideViewBindingView.
     */
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun getIntentData(bundle: Bundle?) {
        // A missing bundle or a missing key both give 0, the plain handover.
        handoverType = bundle?.getInt("INSPECTOR_HANDOVER_TYPE") ?: 0
    }

    override fun initViews() {
        setTitle(getString(R.string.lib_task_str_agent_apply))

        //巡店检查才会有的很多功能
        when (handoverType) {
            // Shared handover: show the audit row and ask the presenter for the users to list
            // there, which come back in getSubSelectUsersByKey.
            2 -> {
                //显示审核人
                viewBinding.llAuditPerson.visibility = View.VISIBLE
                getPresenter()?.getSubSelectUsersByKey(this)
            }
            1 -> {
                //将审核人变为代理人
                viewBinding.viewLine.visibility = View.GONE
                viewBinding.llAuditPerson.visibility = View.GONE
            }
            else -> {
                //普通巡店任务移交管理员换班的逻辑
                viewBinding.llAuditPerson.visibility = View.GONE
                viewBinding.viewLine.visibility = View.GONE
            }
        }

        //设置代理人的样式
        setAgentPersonStyle()

        //从今天开始，一个周的起始日期
        val today = sdf.format(DateChangeUtils.addDay(Date(), 0)!!)
        // getWeekDay takes year, month and day, so the formatted string is split back into its
        // three numbers.
        val todayWeek = getWeekDay(
            today.split("/")[0].toInt(),
            today.split("/")[1].toInt(),
            today.split("/")[2].toInt()
        )
        val endDate = sdf.format(DateChangeUtils.addDay(Date(), 6)!!)
        val endDateWeek = getWeekDay(
            endDate.split("/")[0].toInt(),
            endDate.split("/")[1].toInt(),
            endDate.split("/")[2].toInt()
        )
        viewBinding.tvStartDate.text = "$today $todayWeek"
        viewBinding.tvEndDate.text = "$endDate $endDateWeek"
        viewBinding.tvDateLength.text = getString(R.string.lib_task_str_continue_unit_1, "7")

        //保存当前日期的选择项
        currentSelectStartYear = today.split("/")[0].toInt()
        currentSelectStartMonth = today.split("/")[1].toInt()
        currentSelectStartDay = today.split("/")[2].toInt()
        currentSelectEndYear = endDate.split("/")[0].toInt()
        currentSelectEndMonth = endDate.split("/")[1].toInt()
        currentSelectEndDay = endDate.split("/")[2].toInt()

        // Runs after the currentSelect fields are set, since it reads them through
        // getCurrentSelectDate.
        getAgentTaskList()

        //设置日期选择器的加载最大范围
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is 0-based, so 1 is added below to match the 1-based fields the picker
        // and getWeekDay use.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        limitRangeStartYear = calendar.get(Calendar.YEAR)
        limitRangeStartMonth = calendar.get(Calendar.MONTH) + 1
        limitRangeStartDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Resets to now before adding 7; without this the end bound would be computed from the
        // shifted start, landing on today instead of today plus seven.
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        limitRangeEndYear = calendar.get(Calendar.YEAR)
        limitRangeEndMonth = calendar.get(Calendar.MONTH) + 1
        limitRangeEndDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun addEvents() {
        setSomeOnClickListeners(
            viewBinding.tvAgentPerson,
            viewBinding.ivAgentPerson,
            viewBinding.llDateSelect,
            viewBinding.tvStartDate,
            viewBinding.tvEndDate,
            viewBinding.llSeeAgentTask
        )
    }

    override fun dealClickAction(v: View?) {
        when(v) {
            viewBinding.tvAgentPerson, viewBinding.ivAgentPerson -> {
                //选择代理人
                getPresenter()?.getExecutor(executors, false, this, false)
            }
            viewBinding.llDateSelect, viewBinding.tvStartDate, viewBinding.tvEndDate -> {
                //选择时间区间
                selectDateDialog()
            }
            viewBinding.llSeeAgentTask -> {
                //查看代理任务
                if (agentTaskList == null || agentTaskList!!.isEmpty()) {
                    return
                }
                // The let binds only to the end-date text, so only that half loses its first five
                // characters when it contains TimeUtil.getYEAR(). The start text stays whole, giving
                // "start - end" with the end year dropped.
                val dateRange = viewBinding.tvStartDate.text.toString() + "-" + viewBinding.tvEndDate.text.toString().let {
                    if(it.contains(TimeUtil.getYEAR())) {
                        it.substring(5)
                    } else {
                        it
                    }
                }
                // Tapping a task in the dialog opens TaskDetailActivity; the id comes from taskId,
                // then id, then 0 when both are null.
                AgentTaskDialog(this, dateRange, agentTaskList!!) {
                    val args = Bundle()
                    args.putInt("INTENT_TASK_ID", it.taskId ?: it.id ?: 0)
                    args.putString("INTENT_TASK_START_TIME", it.startTime ?: "")
                    args.putString("INTENT_TASK_END_TIME", it.endTime ?: "")
                    IntentUtils.readyGo(this@TaskAgentApplyActivity, TaskDetailActivity::class.java, args)
                }.apply {
                    // The dialog can't be dismissed by tapping outside or pressing back.
                    isCancelable = false
                    show(supportFragmentManager, "AGENT_TASK_DIALOG")
                }
            }
        }
    }

    /**
     * 设置代理人的UI样式
     */
    private fun setAgentPersonStyle() {
        // A blank agent label is replaced by the "please select" text in the grey color; otherwise
        // the chosen name is shown in dark text.
        if (viewBinding.tvAgentPerson.text == null || viewBinding.tvAgentPerson.text.isEmpty()) {
            viewBinding.tvAgentPerson.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            viewBinding.tvAgentPerson.text = getString(R.string.lib_task_please_select)
        } else {
            viewBinding.tvAgentPerson.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        }
    }

    /**
     * 选择日期区间
     */
    private fun selectDateDialog() {
        // Opens the range picker limited to the bounds from initViews, with the current range
        // preselected.
        TeldaTroCalendarSelectLimitRangeDialog().apply {
            setCalendarRange(
                limitRangeStartYear, limitRangeStartMonth, limitRangeStartDay,
                limitRangeEndYear, limitRangeEndMonth, limitRangeEndDay
            )
            setSelectRange(
                currentSelectStartYear, currentSelectStartMonth, currentSelectStartDay,
                currentSelectEndYear, currentSelectEndMonth, currentSelectEndDay
            )
            setOnClick(object : TeldaTroCalendarSelectLimitRangeDialog.CallBack {
                override fun confirm(
                    calendarStart: com.haibin.calendarview.Calendar,
                    calendarEnd: com.haibin.calendarview.Calendar
                ) {
                    // Compares year, then month, then day; a start later than the end shows a
                    // toast, and the dialog stays open with nothing changed.
                    if (calendarStart.year > calendarEnd.year ||
                        (calendarStart.year == calendarEnd.year && calendarStart.month > calendarEnd.month) ||
                        (calendarStart.year == calendarEnd.year && calendarStart.month == calendarEnd.month && calendarStart.day > calendarEnd.day)
                    ) {
                        ToastUtil.showToast(
                            this@TaskAgentApplyActivity,
                            this@TaskAgentApplyActivity.getString(R.string.lib_task_str_plz_select_data_range)
                        )
                        return
                    }
                    currentSelectStartYear = calendarStart.year
                    currentSelectStartMonth = calendarStart.month
                    currentSelectStartDay = calendarStart.day
                    currentSelectEndYear = calendarEnd.year
                    currentSelectEndMonth = calendarEnd.month
                    currentSelectEndDay = calendarEnd.day
                    // Reformats the fields just stored, zero-padded, so the labels and the query
                    // use the same strings.
                    val (startDate, endDate) = getCurrentSelectDate()
                    KLog.d(TAG, "1StartDate: $startDate; EndDate: $endDate")
                    val startDateWeek = getWeekDay(
                        calendarStart.year,
                        calendarStart.month,
                        calendarStart.day
                    )
                    viewBinding.tvStartDate.text = "$startDate $startDateWeek"
                    val endDateWeek = getWeekDay(calendarEnd.year, calendarEnd.month, calendarEnd.day)
                    viewBinding.tvEndDate.text = "$endDate $endDateWeek"
                    // The interval is turned into an inclusive count: a start on day 1 and an end
                    // on day 7 give 6 + 1 = 7 days.
                    val diff = DateChangeUtils.getIntervalDays(
                        startDate.replace("/", "-"),
                        endDate.replace("/", "-")
                    ) + 1
                    viewBinding.tvDateLength.text =
                        this@TaskAgentApplyActivity.getString(R.string.lib_task_str_continue_unit_1, diff.toString())
                    dismiss()
                    // Re-queries only after a valid range is stored, so the task count always
                    // matches the labels.
                    getAgentTaskList()
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }.show(supportFragmentManager, "SELECT_DATE_DIALOG")
    }

    /**
     * 查询代理任务列表
     */
    private fun getAgentTaskList() {
        val (startDate, endDate) = getCurrentSelectDate()
        //查询代理任务展示列表
        KLog.d(TAG, "1StartDate: $startDate; EndDate: $endDate")
        // Widens the day range to whole days: from 00:00:00 on the start date to 23:59:59 on the
        // end date, with dashes in place of slashes.
        getPresenter()?.getAgentTaskList(
            this,
            "${startDate.replace("/", "-")} 00:00:00",
            "${endDate.replace("/", "-")} 23:59:59",
            null
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_text_bg, menu)
        val menuItem = menu.findItem(R.id.action_commit)
        // A menu item with its own action view does not pass its clicks to onOptionsItemSelected,
        // so this listener forwards them.
        menuItem.actionView?.setOnClickListener {
            onOptionsItemSelected(menuItem)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //提交
        if (executors.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.lib_task_str_please_select_agent))
        } else {
            val (startDate, endDate) = getCurrentSelectDate()
            KLog.d(TAG, "2StartDate: $startDate; EndDate: $endDate")
            // Sends the same whole-day window as the query, the remark text, and the id of the
            // first chosen agent; the result comes back in applyAgentSuccess or applyAgentError.
            getPresenter()?.applyTaskAgent(
                this,
                "${startDate.replace("/", "-")} 00:00:00",
                "${endDate.replace("/", "-")} 23:59:59",
                viewBinding.etRemark.text.toString(),
                executors[0].id!!
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 获取当前选中的年月日
     */
    private fun getCurrentSelectDate(): Pair<String, String> {
        // Pads months and days below 10 with a leading zero: year Y, month 3, day 5 gives
        // "Y/03/05", matching the sdf output in initViews.
        val startMonth = if (currentSelectStartMonth < 10) "0$currentSelectStartMonth" else currentSelectStartMonth.toString()
        val startDay =if (currentSelectStartDay < 10) "0$currentSelectStartDay" else currentSelectStartDay.toString()
        val endMonth = if (currentSelectEndMonth < 10) "0$currentSelectEndMonth" else currentSelectEndMonth.toString()
        val endDay = if (currentSelectEndDay < 10) "0$currentSelectEndDay" else currentSelectEndDay.toString()
        return Pair(
            "$currentSelectStartYear/$startMonth/$startDay",
            "$currentSelectEndYear/$endMonth/$endDay"
        )
    }

    /**
     * Maps TimeUtil's 0–6 result to localized names from Sunday to Saturday; any other value gives
     * an empty string.
     */
    fun getWeekDay(year: Int, month: Int, day: Int): String {
        return when (TimeUtil.getWeekDay(year, month, day)) {
            0 -> getString(R.string.lib_task_sunday)
            1 -> getString(R.string.lib_task_monday)
            2 -> getString(R.string.lib_task_tuesday)
            3 -> getString(R.string.lib_task_wednesday)
            4 -> getString(R.string.lib_task_thursday)
            5 -> getString(R.string.lib_task_friday)
            6 -> getString(R.string.lib_task_saturday)
            else -> ""
        }
    }

    override fun getAgentTaskListSuccess(list: List<TaskVo>?) {
        agentTaskList = list as MutableList<TaskVo>
        // Shows the number of tasks found for the current range.
        viewBinding.tvAgentTaskCount.text = if (agentTaskList!!.isEmpty()) "0" else agentTaskList!!.size.toString()
    }

    override fun getAgentTaskListError(errorMsg: String?) {
        ToastUtil.showToast(this@TaskAgentApplyActivity, errorMsg)
    }

    override fun getSubSelectUsersByKey(list: List<TaskPublisherUserModel>?) {
        if (!list.isNullOrEmpty()) {
            // Joins the names with a trailing comma after each, then cuts the last one: names A
            // and B give "A,B," and then "A,B".
            var userNames = ""
            list.forEach {
                userNames += "${it.showName},"
            }
            viewBinding.tvAuditPerson.text = userNames.substring(0, userNames.length - 1)
        }
    }

    override fun getSubSelectUsersByKeyError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onGetExecutor(users: List<User>?, isAtAll: Boolean) {
        // Replaces the whole selection rather than adding to it; an empty or null result clears
        // the agent label.
        executors.apply {
            clear()
            if (!users.isNullOrEmpty()) {
                addAll(users)
                viewBinding.tvAgentPerson.text = users[0].showName
                //如果高优移交，将审核人变成代理人
                if (handoverType == 1) {
                    viewBinding.tvAuditPerson.text = users[0].showName
                }
            } else {
                viewBinding.tvAgentPerson.text = ""
            }
        }
        // Runs on both branches so an emptied label falls back to the placeholder style.
        setAgentPersonStyle()
    }

    override fun applyAgentSuccess() {
        ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_success))
        // Reports RESULT_OK so the starting screen can tell that the request went through.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun applyAgentError(errorMsg: String?) {
        // Maps known server result codes to messages; two codes share the same message, and
        // anything else, including null, gets the general failure text.
        when(errorMsg) {
            "RESULT_TASK_AGENT_APPLY_IS_NOT_APPROVED" -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_is_not_approved))
            }
            "TASK_AGENT_APPLY_IS_HANDLED" -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_is_handled))
            }
            "APPLY_AGENT_USER_IS_APPLIED" -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_user_is_agent))
            }
            "APPLY_USER_IS_AGENT" -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_user_is_agent))
            }
            "APPLY_TIME_IS_EXIST" -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_time_is_exist))
            }
            else -> {
                ToastUtil.showToast(this, getString(R.string.lib_task_str_agent_apply_failed))
            }
        }
    }
}
