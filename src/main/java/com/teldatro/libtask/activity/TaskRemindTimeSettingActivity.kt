/*
 * Lets the user pick reminder times for a task and returns them to the caller as a serializable
 * list under the same extra key it was opened with. There are three groups: preset offsets in
 * topList, one-off custom times in bottomList, and daily times in everydayTimeList. Each group is
 * shown by its own TaskRemindTimeAdapter. initViews must run before addEvents, because it parses
 * the task start and end limits, builds the presets and sorts incoming reminders into the groups.
 * Every add and the submit button call handlerRemindTime, which copies the adapter lists back into
 * bottomList and everydayTimeList, collects the selected items and sets hasErrorDate.
 */
package com.teldatro.libtask.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRemindTimeAdapter
import com.teldatro.libtask.databinding.ActivityTaskRemindTimeSettingBinding
import com.teldatro.model.calendar.TaskRemindTime
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TaskRemindTimeSettingActivity :ToolbarActivity() {

    private lateinit var binding:ActivityTaskRemindTimeSettingBinding

    companion object {

        const val REMIND_TIME_TYPE_15_MIN = 1

        const val REMIND_TIME_TYPE_ONE_HOUR = 2

        const val REMIND_TIME_TYPE_ONE_DAY = 3

        const val REMIND_TIME_TYPE_SELECT_TIME = 4

        const val REMIND_TIME_TYPE_SELECT_EVERYDAY_TIME = 5


        /**
         * Upper bound on selected reminders across all three groups. The add buttons refuse once
         * the count reaches it, so at most eight can be chosen.
         */
        private const val MAX_TIME_SELECTED = 8
    }

    /**
     * 任务开始时间  结束时间 年月日 时分作为选择截止时间的参考
     */
    private var startDate: Date? = null
    /**
     * Both stay null if parsing fails in initViews. They bound one-off custom times: now to
     * endDate when adding, and startDate to endDate at submit.
     */
    private var endDate: Date? = null

    /**
     * 选择截止时间正确性标识
     */
    private var hasErrorDate = false


    /**
     * 日期选择格式
     */
    internal val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:00")


    private val topList = mutableListOf<TaskRemindTime>()
    private lateinit var adapterTop: TaskRemindTimeAdapter

    /**
     * 选择截止时间——非每日
     */
    internal val bottomList = mutableListOf<TaskRemindTime>()
    internal lateinit var adapterBottom:TaskRemindTimeAdapter

    /**
     * 选择截止时间——每日
     */
    internal  val everydayTimeList = mutableListOf<TaskRemindTime>()
    internal  lateinit var adapterEveryDay:TaskRemindTimeAdapter

    lateinit var hmDialog: SweetYMDHMDialog
    /**
     * Text of the most recent pick, shared by both picker callbacks; it is set just before the
     * duplicate check that reads it.
     */
    internal  var selectTime: String? = null

    override fun addContentView() {
        binding = ActivityTaskRemindTimeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("SimpleDateFormat")
    override fun initViews() {
        setTitle(resources.getString(R.string.lib_task_task_create_remind_setting))
        val taskType = intent.getIntExtra("INTENT_TASK_TYPE", 0)
        //构建开始时间 结束时间作为限制条件
        val dateString = "yyyy-MM-dd HH:mm"
        val dateFormat = SimpleDateFormat(dateString)
        try {
            // The intent carries both limits as "yyyy-MM-dd HH:mm". A ParseException is only
            // printed, leaving that limit null.
            startDate = dateFormat.parse(intent.getStringExtra("INTENT_TASK_STARTTIME"))
            endDate = dateFormat.parse(intent.getStringExtra("INTENT_TASK_ENDTIME"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val array = mContext.resources.getStringArray(R.array.task_remind_time_list)
        val list = array.toList()
        // Presets are recognised by matching each array entry against the three reminder strings.
        // Entries matching none of them are dropped, so topList holds up to three items.
        for (str in list) {
            when (str) {
                mContext.getString(R.string.lib_task_task_remind_time_15) -> {
                    topList.add(TaskRemindTime(str, false, REMIND_TIME_TYPE_15_MIN))
                }
                mContext.getString(R.string.lib_task_task_remind_time_60) -> {
                    topList.add(TaskRemindTime(str, false, REMIND_TIME_TYPE_ONE_HOUR))
                }
                mContext.getString(R.string.lib_task_task_remind_time_1day) -> {
                    topList.add(TaskRemindTime(str, false, REMIND_TIME_TYPE_ONE_DAY))
                }
                else -> {

                }
            }
        }
        //判断是否有选中的提醒时间
        val extras = intent?.extras
        // Incoming reminders are routed by type: 4 goes to bottomList, 5 to everydayTimeList. Any
        // other type only marks the preset whose text is equal as selected, so a preset text with
        // no match is lost.
        val remindTimeList = extras?.getSerializable("INTENT_TASK_REMIND_TIEM_DATA") as MutableList<TaskRemindTime>
        if (remindTimeList.isNotEmpty()) {
            for (time in remindTimeList) {
                if (time.type == REMIND_TIME_TYPE_SELECT_TIME) {
                            bottomList.add(time)
                } else if (time.type == REMIND_TIME_TYPE_SELECT_EVERYDAY_TIME){
                    everydayTimeList.add(time)
                } else {
                    for (remindTime in topList) {
                        if (remindTime.time == time.time) {
                            remindTime.select = true
                        }
                    }
                }
            }
        }
        // Task type 1 hides the preset list, both add rows and the daily list. The one-off list
        // stays visible.
        if (taskType == 1) {
            binding.itemAddTimeLayout.visibility = View.GONE
            binding.llAddEverydayTime.visibility = View.GONE
            binding.recycleViewTop.visibility = View.GONE
            binding.recycleEveryday.visibility = View.GONE
        }
        adapterTop = TaskRemindTimeAdapter(this, false)
        // toList copies the list but shares the TaskRemindTime objects, so select flags changed on
        // them are seen through topList in handlerRemindTime.
        adapterTop.setList(topList.toList())
        binding.recycleViewTop.adapter = adapterTop
        binding.recycleViewTop.layoutManager = LinearLayoutManager(this)


        adapterBottom = TaskRemindTimeAdapter(this,true)
        binding.recycleViewBottom.layoutManager = LinearLayoutManager(this)
        // The custom adapters are attached to their RecyclerViews only when there is data.
        // Otherwise the first add in addEvents attaches them.
        if (bottomList.size > 0) {
            adapterBottom.setList(bottomList.toList())
            binding.recycleViewBottom.adapter = adapterBottom
        }

        adapterEveryDay = TaskRemindTimeAdapter(this, true)
        binding.recycleEveryday.layoutManager = LinearLayoutManager(this)
        if (everydayTimeList.size > 0) {
            adapterEveryDay.setList(everydayTimeList.toList())
            binding.recycleEveryday.adapter = adapterEveryDay
        }
    }

    override fun onClick(view: View) {
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun addEvents() {
        binding.itemTimeAddImg.setOnClickListener {
            // Counts only selected reminders from all groups, so with eight chosen a ninth add is
            // refused.
            if (handlerRemindTime().size >= MAX_TIME_SELECTED) {
                ToastUtil.showShortToast(this, String.format(
                    resources.getString(R.string.lib_task_task_remind_time_select_max_toast),
                    MAX_TIME_SELECTED
                ))
                return@setOnClickListener
            }
            try {
                hmDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

                        val calendar = Calendar.getInstance()
                        // Kotlin's indexed set calls Calendar.set(year, month, date, hour,
                        // minute). The picker month is one-based, so picker month 3 becomes
                        // Calendar month 2 (March).
                        calendar[year, month - 1, date, hour] = min
                        calendar[Calendar.SECOND] = 0
                        val afterSelectDate = calendar.time

                        // A one-off time must lie between the current moment and the task end; a
                        // time earlier than now is rejected even if the task has already started.
                        if (afterSelectDate.before(Calendar.getInstance().time) || afterSelectDate.after(endDate)) {
                            ToastUtil.showShortToast(
                                this@TaskRemindTimeSettingActivity,
                                resources.getString(R.string.lib_task_task_remind_time_select_outof_taskdate_toast)
                            )
                            return
                        }
                        selectTime = sdf.format(afterSelectDate)

                        /**
                         * 自定义时间判重
                         */
                        for (time in adapterBottom.list) {
                            // An exact text match against a time already in the list is rejected,
                            // so the same minute cannot be added twice.
                            if (time?.time == selectTime) {
                                ToastUtil.showShortToast(
                                    this@TaskRemindTimeSettingActivity,
                                    resources.getString(R.string.lib_task_task_remind_time_select_the_same_time_toast)
                                )
                                return
                            }
                        }

                        // After the first item, additions go only through the adapter, so
                        // bottomList falls behind until handlerRemindTime copies the adapter list
                        // back.
                        if (adapterBottom.list.size > 0) {
                            adapterBottom.addData(TaskRemindTime(selectTime!!, true, REMIND_TIME_TYPE_SELECT_TIME))
                        } else {
                            bottomList.add(TaskRemindTime(selectTime!!, true, REMIND_TIME_TYPE_SELECT_TIME))
                            adapterBottom.setList(bottomList.toList())
                            // Attaches the adapter that initViews left unattached because the list
                            // was empty.
                            binding.recycleViewBottom.adapter = adapterBottom
                        }
                        // Dismissal happens only on success, so after a rejection toast the dialog
                        // stays open for another pick.
                        hmDialog.dismiss()
                    }

                    override fun cancel() {
                        hmDialog.dismiss()
                    }
                },2)
                startDate?.let {
                    // Starts the picker at the task start time when one was parsed.
                    hmDialog.setPointTimeMills(it.time)
                }
                hmDialog.show()
            } catch (e: Exception) {
                CommonUtils.showToast(
                    this,
                    getString(R.string.lib_task_membership_prase_date_exception)
                )
            }
        }

        binding.ivAddEverydayTime.setOnClickListener {
            if (handlerRemindTime().size >= MAX_TIME_SELECTED) {
                ToastUtil.showShortToast(this, String.format(
                    resources.getString(R.string.lib_task_task_remind_time_select_max_toast),
                    MAX_TIME_SELECTED
                ))
                return@setOnClickListener
            }
            hmDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

                    // Built by hand in the same form as sdf, padding each part to two digits. For
                    // example hour 9 and minute 5 give "09:05:00". Daily times have no range check
                    // against the task dates.
                    selectTime = "${year}年${CommonUtils.intTo2String(month)}月${CommonUtils.intTo2String(date)}日 ${CommonUtils.intTo2String(hour)}:${CommonUtils.intTo2String(min)}:00"

                    /**
                     * 自定义时间判重
                     */
                    for (time in adapterEveryDay.list) {
                        if (time?.time == selectTime) {
                            ToastUtil.showShortToast(
                                this@TaskRemindTimeSettingActivity,
                                resources.getString(R.string.lib_task_task_remind_time_select_the_same_time_toast)
                            )
                            return
                        }
                    }

                    // Same first-item handling as the one-off list: seed everydayTimeList, then
                    // attach the adapter.
                    if (adapterEveryDay.list.size > 0) {
                        adapterEveryDay.addData(TaskRemindTime(selectTime!!, true, REMIND_TIME_TYPE_SELECT_EVERYDAY_TIME))
                    } else {
                        everydayTimeList.add(TaskRemindTime(selectTime!!, true, REMIND_TIME_TYPE_SELECT_EVERYDAY_TIME))
                        adapterEveryDay.setList(everydayTimeList.toList())
                        binding.recycleEveryday.adapter = adapterEveryDay
                    }
                    hmDialog.dismiss()
                }

                override fun cancel() {
                    hmDialog.dismiss()
                }
            },3)
            hmDialog.show()
        }

        binding.taskRemindTimeSubmit.setOnClickListener {
            hasErrorDate = false
            // Uses greater-than, so exactly eight reminders pass submission.
            if (handlerRemindTime().size > MAX_TIME_SELECTED) {
                ToastUtil.showShortToast(this, String.format(
                    resources.getString(R.string.lib_task_task_remind_time_select_max_toast),
                    MAX_TIME_SELECTED
                ))
                return@setOnClickListener
            }
            // hasErrorDate was set as a side effect of the handlerRemindTime call in the check
            // above.
            if (hasErrorDate) {
                ToastUtil.showShortToast(this, resources.getString(R.string.lib_task_task_remind_time_select_overdue_toast))
                return@setOnClickListener
            }
            val data = Intent()
            val bundle = Bundle()
            bundle.putSerializable(
                "INTENT_TASK_REMIND_TIEM_DATA",
                handlerRemindTime() as Serializable
            )
            data.putExtras(bundle)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * 采集数据
     */
    private fun handlerRemindTime(): MutableList<TaskRemindTime> {
        // Order of the result: selected presets first, then selected one-off times, then selected
        // daily times.
        val result: MutableList<TaskRemindTime> = mutableListOf()
        //选中自带的提醒时间点
        for (time in topList) {
            if (time.select) {
                result.add(time)
            }
        }
        bottomList.clear()
        // Re-syncs from the adapter, which holds every item added after the first, so checks and
        // the result see the current list.
        bottomList.addAll(adapterBottom.list)
        //判断自定义时间是否超出任务开始、结束时间
        if (bottomList.size > 0) {
            for (time in bottomList) {
                if (time.select) {
                    try {
                        // A selected one-off time before the task start or after its end flags the
                        // submission. An unparsable time is printed and still added to the result.
                        if (sdf.parse(time.time).before(startDate) || sdf.parse(time.time).after(endDate)) {
                            hasErrorDate = true
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    result.add(time)
                }
            }
        }
        everydayTimeList.clear()
        // Same re-sync as bottomList, since daily additions after the first go only to
        // adapterEveryDay.
        everydayTimeList.addAll(adapterEveryDay.list)
        if (everydayTimeList.isNotEmpty()) {
            for (time in everydayTimeList) {
                if (time.select) {
                    result.add(time)
                }
            }
        }
        return result
    }
}
