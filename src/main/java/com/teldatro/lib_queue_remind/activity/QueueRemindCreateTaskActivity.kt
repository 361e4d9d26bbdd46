/*
 * Collects a queue-reminder task's name, date range, day type, hourly periods, statistics
 * frequency and three limits, then sends the resulting AiTraceCreateTaskBean to the presenter to
 * save a new task or update an existing one. getIntentData picks create or edit mode by whether a
 * task bean came in the bundle, and initViews fills defaults and the wheel option lists and asks
 * the presenter for hourly chart data and the default config. The two presenter callbacks fill the
 * chart map and the limits, then render the clickable rule sentences. Click handlers open lazily
 * built dialogs that write back into the shared fields, and the submit handler reads those fields.
 */
package com.teldatro.lib_queue_remind.activity

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.api.ai.AiPeriodTimePositionBean
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.ActivityQueueRemindCreateTaskBinding
import com.teldatro.lib_queue_remind.dialog.QueueRemindPeriodTimeSelectDialog
import com.teldatro.lib_queue_remind.iview.IQueueRemindCreateTaskView
import com.teldatro.lib_queue_remind.presenter.QueueRemindCreateTaskPresenter
import com.teldatro.lib_queue_remind.view.QueueRemindWheelSelectDialog
import com.teldatro.lib_queue_remind.widget.QueueRemindPeriodTimeView
import com.teldatro.lib_queue_remind.widget.RoundBackgroundSpan
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.aitrace.AiChartPositionBean
import com.teldatro.model.ai.aitrace.AiDefaultConfigBean
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.model.ai.event.AiEventBean
import com.teldatro.model.ungroup.WheelBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.util.Date

import org.greenrobot.eventbus.EventBus

class QueueRemindCreateTaskActivity :
    BaseMvpBindingActivity<IQueueRemindCreateTaskView, QueueRemindCreateTaskPresenter, ActivityQueueRemindCreateTaskBinding>(),
    IQueueRemindCreateTaskView {

    /**
     * The three ids come from the intent extras, but getIntentData overwrites them when an
     * existing task bean is passed; deptId is used only for the hourly flow request, sceneId for
     * the config request and the submitted bean.
     */
    private var deptId: String? = null
    private var sceneId: String? = null
    private var picArea: String? = null
    /**
     * Non-null means edit mode: it sets the button text, makes submit call updateCashierTask with
     * its taskId, and makes getDefaultConfigResult restore fields from it instead of using
     * defaults.
     */
    private var orginDataBean: AiTraceCreateTaskBean? = null

    /**
     * Both dates are year, month and day joined by dashes, with month and day passed through
     * CommonUtils.intTo2String by the date dialogs; initViews seeds them and edit mode replaces
     * them with the saved task's values.
     */
    var startTimeStr: String? = null
    var endTimeStr: String? = null

    /**
     * Built on the first click and reused afterwards, so a second open keeps the same dialog
     * instance.
     */
    var startTimeDialog: SweetYMDHMDialog? = null
    var endTimeDialog: SweetYMDHMDialog? = null

    private var frequencySelectDialog: QueueRemindWheelSelectDialog? = null

    private var aiPeriodTimeSelectDialog: QueueRemindPeriodTimeSelectDialog? = null

    /**
     * Starts at 5, the first entry of frequencyList, and is sent as a string; edit mode overwrites
     * it from the saved task.
     */
    var frequency: Int = 5

    override fun createPresenter(): QueueRemindCreateTaskPresenter {
        return QueueRemindCreateTaskPresenter()
    }

    /**
     * Reads the plain extras first, then lets the serialized task bean override them, so in edit
     * mode the saved task's scene, picture area and department win over any extras.
     */
    override fun getIntentData(bundle: Bundle) {
        sceneId = bundle.getString("sceneId")
        picArea = bundle.getString("picArea")
        deptId = bundle.getString("deptId")

        orginDataBean = bundle.getSerializable("checkTaskBean") as AiTraceCreateTaskBean?
        if (orginDataBean != null) {
            sceneId = orginDataBean!!.sceneId
            picArea = orginDataBean!!.pictureArea
            deptId = orginDataBean!!.deptId
        }
    }

    override fun addEvents() {
        // Period rows take their axes from getXYData, which depends on the selected tab, so
        // switching tabs rebuilds the rows against that tab's chart data.
        binding?.tablayoutAiDayRules?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                addPeriodTimeView()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Checks run in order, trimmed task name first and then at least one period, and each
        // failure shows a toast and stops the submit.
        binding?.tvAiCreateTask?.setOnClickListener {
            if(StringUtils.isBlank(binding?.etAiDelTaskName?.text.toString().trim())) {
                ToastUtil.showToast(this, getString(R.string.ai_please_input_task_name))
                return@setOnClickListener
            }

            if (ListUtils.isEmpty(periodTimeList)) {
                ToastUtil.showToast(this, getString(R.string.ai_trace_add_period_time))
                return@setOnClickListener
            }

            val aiTraceCreateTaskBean = AiTraceCreateTaskBean()
            aiTraceCreateTaskBean.sceneId = sceneId
            aiTraceCreateTaskBean.taskName = binding?.etAiDelTaskName?.text.toString().trim()
            // Each period's time is followed by a comma and the last comma is cut off, e.g.
            // "9:00-12:00" and "14:00-16:00" become "9:00-12:00,14:00-16:00".
            if (!ListUtils.isEmpty(periodTimeList)) {
                var stringBuilder = StringBuilder()
                for (i in periodTimeList.indices) {
                    stringBuilder.append(periodTimeList[i].time).append(",")
                }
                aiTraceCreateTaskBean.periodTime = stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
            }
            aiTraceCreateTaskBean.startTime = startTimeStr
            aiTraceCreateTaskBean.endTime = endTimeStr
            aiTraceCreateTaskBean.frequency = frequency.toString()
            aiTraceCreateTaskBean.numberLimit = personLimit.toString()
            // The single time limit is sent twice joined by a comma, e.g. 10 becomes "10,10"; edit
            // mode reads back only the first part.
            aiTraceCreateTaskBean.timeLimit = "$timeLimit,$timeLimit"
            aiTraceCreateTaskBean.orderLimit = orderLimit.toString()

            // Tab index 0 to 3 maps to dayType "1" to "4", the inverse of the mapping in
            // getDefaultConfigResult; any other value leaves dayType unset.
            when(binding?.tablayoutAiDayRules?.currentTab) {
                0 -> aiTraceCreateTaskBean.dayType = "1"
                1 -> aiTraceCreateTaskBean.dayType = "2"
                2 -> aiTraceCreateTaskBean.dayType = "3"
                3 -> aiTraceCreateTaskBean.dayType = "4"
            }

            aiTraceCreateTaskBean.pictureArea = picArea
            // The !! throws if there is no cached user at submit time.
            aiTraceCreateTaskBean.creatorId = LoginUtils.getCachedUser()!!.id.toString()

            // Create and edit differ only in the presenter call and in carrying the original
            // taskId; the results arrive in saveCashierTaskResult or updateCashierTaskResult.
            if (orginDataBean == null) {
                presenter.saveCashierTask(this, this, aiTraceCreateTaskBean)
            } else {
                aiTraceCreateTaskBean.taskId = orginDataBean!!.taskId
                presenter.updateCashierTask(this, this, aiTraceCreateTaskBean)
            }
        }

        // Both rule sentences embed personLimit, so a choice here updates the label and re-renders
        // both sentences.
        binding?.rlAiPersonLimit?.setOnClickListener {
            if (personLimitSelectDialog == null) {
                personLimitSelectDialog = QueueRemindWheelSelectDialog(
                    this, getString(R.string.ai_trace_cashier_person_number),
                    personLimitList, object : QueueRemindWheelSelectDialog.Callback {
                        override fun onConfimClick(position: Int) {
                            // realValue is the numeric string of the chosen entry, one of 5
                            // through 40 from initViews.
                            personLimit = personLimitList[position].realValue.toInt()
                            binding?.tvAiPersonLimit?.text = getString(R.string.ai_trace_person_limit, personLimit.toString())
                            setRule1()
                            setRule2()
                        }
                    }
                )
            }
            personLimitSelectDialog?.showDialog()
        }

        // Options run from 5 to 30 in steps of 5; the choice updates only the frequency field and
        // its label.
        binding?.rlAiTraceFrequency?.setOnClickListener {
            if (frequencySelectDialog == null) {
                frequencySelectDialog = QueueRemindWheelSelectDialog(
                    this, getString(R.string.ai_trace_statistics_frequency),
                    frequencyList, object : QueueRemindWheelSelectDialog.Callback {
                        override fun onConfimClick(position: Int) {
                            frequency = frequencyList[position].realValue.toInt()
                            binding?.tvAiTraceFrequency?.text = getString(R.string.ai_trace_frequency, frequency.toString())
                        }

                    }
                )
            }
            frequencySelectDialog?.showDialog()
        }

        binding?.imgCircleDel?.setOnClickListener {
            binding?.etAiDelTaskName?.setText("")
        }
        // Only year, month and day are kept from the picker; hour and minute arguments are
        // ignored. The day count is recomputed from the text of both date views, so it stays in
        // step whichever date changes.
        binding?.llAiStartTime?.setOnClickListener {
            if (null == startTimeDialog) {
                startTimeDialog = SweetYMDHMDialog(
                    this,
                    object : MonthSelectView.CallBack {
                        override fun cancel() {
                            startTimeDialog!!.dismiss()
                        }

                        override fun confirm(
                            year: Int,
                            month: Int,
                            day: Int,
                            hour: Int,
                            min: Int,
                            selectsHour: Int,
                            selectsMin: Int
                        ) {
                            startTimeStr = "$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(day)}"
                            binding?.tvStartTime?.text = startTimeStr
                            binding?.tvAiDays?.text = "${DateChangeUtils.getIntervalDays(binding?.tvStartTime?.text.toString(), binding?.tvEndTime?.text.toString())}${resources.getString(R.string.ai_check_day)}"

                            startTimeDialog!!.dismiss()
                        }

                    },

                        1)
            }
            startTimeDialog!!.show()
        }

        // Same flow as the start date dialog, writing endTimeStr and recomputing the same day
        // count.
        binding?.llAiEndTime?.setOnClickListener {
            if (null == endTimeDialog) {
                endTimeDialog = SweetYMDHMDialog(
                    this,
                    object : MonthSelectView.CallBack {
                        override fun cancel() {
                            endTimeDialog!!.dismiss()
                        }

                        override fun confirm(
                            year: Int,
                            month: Int,
                            day: Int,
                            hour: Int,
                            min: Int,
                            selectsHour: Int,
                            selectsMin: Int
                        ) {
                            endTimeStr = "$year-${CommonUtils.intTo2String(month)}-${CommonUtils.intTo2String(day)}"
                            binding?.tvEndTime?.text = endTimeStr
                            binding?.tvAiDays?.text = "${DateChangeUtils.getIntervalDays(binding?.tvStartTime?.text.toString(), binding?.tvEndTime?.text.toString())}${resources.getString(R.string.ai_check_day)}"

                            endTimeDialog!!.dismiss()
                        }

                    },

                    1)
            }
            endTimeDialog!!.show()
        }

        // The dialog is built once with an initial selection of positions 0 and 3, but its axes
        // are reset before every show, so it follows the current tab and the latest chart data.
        binding?.rlAiAddTime?.setOnClickListener {
            if (null == aiPeriodTimeSelectDialog) {
                aiPeriodTimeSelectDialog = QueueRemindPeriodTimeSelectDialog(this, object : QueueRemindPeriodTimeSelectDialog.Callback {
                    override fun onConfirmClick(startPosition: Int, endPosition: Int) {
                        // The chosen indexes are looked up in the x axis to build the label, e.g.
                        // with the default hours 9 to 21, positions 0 and 3 give "9:00-12:00"; the
                        // indexes are stored alongside the text.
                        val timeStr = StringBuilder().append(getXYData()!!.getxLine()[startPosition]).append(":00-").append(getXYData()!!.getxLine()[endPosition]).append(":00")
                        val aiPeriodTimePositionBean = AiPeriodTimePositionBean()
                        aiPeriodTimePositionBean.startPosition = startPosition
                        aiPeriodTimePositionBean.endPosition = endPosition
                        aiPeriodTimePositionBean.time = timeStr.toString()
                        periodTimeList.add(aiPeriodTimePositionBean)
                        addPeriodTimeView()
                    }

                })
                aiPeriodTimeSelectDialog!!.setStartEndPosition(0, 3)
            }
            aiPeriodTimeSelectDialog!!.setXY(getXYData()!!.getxLine(), getXYData()!!.getyLine())
            aiPeriodTimeSelectDialog!!.showDialog()
        }
    }

    /**
     * Runs after getIntentData, so orginDataBean is already known here.
     */
    override fun initViews() {
        setTitle(getString(R.string.ai_trace_set_rule))

        // Seeds all four day-type keys with the default axes so getXYData returns data before the
        // flow result arrives; all four entries share the same two arrays.
        map = HashMap<String, AiChartPositionBean>(4)
        map["1"] = AiChartPositionBean(xLine, yLine)
        map["2"] = AiChartPositionBean(xLine, yLine)
        map["3"] = AiChartPositionBean(xLine, yLine)
        map["4"] = AiChartPositionBean(xLine, yLine)

        if (orginDataBean != null) {
            binding?.tvAiCreateTask?.text = getString(R.string.ai_modify_task)
            binding?.etAiDelTaskName?.setText(orginDataBean!!.taskName)
        } else {
            binding?.tvAiCreateTask?.text = getString(R.string.message_submit)
        }

        binding?.tablayoutAiDayRules?.setTabData(
            arrayOf(
                getString(R.string.ai_trace_day_type_daily),
                getString(R.string.ai_trace_day_type_weekend),
                getString(R.string.ai_trace_day_type_activityday),
                getString(R.string.ai_trace_day_type_all)
            )
        )

        // Default range is today through today plus 30 days, shown with its day count.
        startTimeStr = DateChangeUtils.getDate(Date(System.currentTimeMillis()))
        endTimeStr = DateChangeUtils.addDay(startTimeStr!!, 30)
        binding?.tvStartTime?.text = startTimeStr
        binding?.tvEndTime?.text = endTimeStr
        binding?.tvAiDays?.text = "${DateChangeUtils.getIntervalDays(binding?.tvStartTime?.text.toString(), binding?.tvEndTime?.text.toString())}${resources.getString(R.string.ai_check_day)}"

        binding?.tvAiTraceFrequency?.text = getString(R.string.ai_trace_frequency, frequency.toString())

        // Each WheelBean pairs a display label with the realValue that the confirm callbacks parse
        // to Int.
        frequencyList = arrayListOf()
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "5"), "5"
            )
        )
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "10"), "10"
            )
        )
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "15"), "15"
            )
        )
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "20"), "20"
            )
        )
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "25"), "25"
            )
        )
        frequencyList.add(
            WheelBean(
                getString(R.string.ai_trace_frequency, "30"), "30"
            )
        )

        // 36 options, person limits 5 through 40.
        personLimitList = arrayListOf()
        for (i in 5..40) {
            personLimitList.add(
                WheelBean(
                    getString(R.string.ai_trace_person_limit, i.toString()), i.toString()
                )
            )
        }

        // Time limit and order limit both offer 1 through 30, built in the same loop.
        timeLimitList = arrayListOf()
        orderLimitList = arrayListOf()
        for (i in 1..30) {
            timeLimitList.add(
                WheelBean(
                    i.toString() + getString(R.string.minute), i.toString()
                )
            )
            orderLimitList.add(
                WheelBean(
                    getString(R.string.ai_trace_order, i.toString()), i.toString()
                )
            )
        }

        // The two requests are independent; their results come back through
        // getFlowGroupByHourTotalResult and getDefaultConfigResult in whatever order they finish.
        presenter.getFlowGroupByHourTotal(this, this, deptId)
        presenter.getDefaultConfig(this, this, sceneId)
    }

    /**
     * Clears the container and rebuilds one row per period with its current index, so after a
     * removal the remaining rows get fresh indexes that match periodTimeList again.
     */
    fun addPeriodTimeView() {
        binding?.llAiPeriodTimeContainer?.removeAllViews()
        if (!ListUtils.isEmpty(periodTimeList)) {
            for (i in periodTimeList.indices) {
                binding?.llAiPeriodTimeContainer?.addView(QueueRemindPeriodTimeView(this, getXYData()!!.getxLine(), getXYData()!!.getyLine(), periodTimeList[i], i, object : QueueRemindPeriodTimeView.Callback {
                    override fun onRemove(position: Int) {
                        // Removes by the row's index and rebuilds, which keeps each later row's
                        // index equal to its list position.
                        periodTimeList.removeAt(position)
                        addPeriodTimeView()
                    }

                }))
            }
        }
    }

    /**
     * Ordered list of chosen periods; its time strings are what the submit handler joins and
     * sends.
     */
    val periodTimeList: MutableList<AiPeriodTimePositionBean> = mutableListOf()

    /**
     * These stay -1 until getDefaultConfigResult assigns them, either from defaults or from the
     * saved task.
     */
    var personLimit = -1
    var timeLimit = -1
    var orderLimit = -1

    var frequencyList: MutableList<WheelBean> = mutableListOf()

    var personLimitList: MutableList<WheelBean> = mutableListOf()
    var timeLimitList: MutableList<WheelBean> = mutableListOf()
    var orderLimitList: MutableList<WheelBean> = mutableListOf()

    /**
     * All four dialogs are created on first use and reused on later taps.
     */
    private var personLimitSelectDialog: QueueRemindWheelSelectDialog? = null
    private var timeLimitDialog: QueueRemindWheelSelectDialog? = null
    private var timeLimit2Dialog: QueueRemindWheelSelectDialog? = null
    private var orderLimitDialog: QueueRemindWheelSelectDialog? = null

    /**
     * The formatted resource text is split at its "#" marker, and the clickable time limit is
     * inserted in its place; e.g. formatted text "A#B" with timeLimit 10 renders as "A", a
     * tappable "10", then "B".
     */
    fun setRule1() {
        binding?.tvAiEfficiencyRule1?.text = ""
        var rule1 = getString(R.string.ai_trace_efficiency_rule1, personLimit.toString())
        val first = rule1.indexOf("#")
        val rule1_p1 = rule1.substring(0, first)
        val rule1_p2 = rule1.substring(first + 1)

        // Both spans cover every digit of timeLimit, one for the tap and one for the colored round
        // background.
        var timeLimitSpannable: SpannableString? = SpannableString(timeLimit.toString())
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (null == timeLimitDialog) {
                    timeLimitDialog = QueueRemindWheelSelectDialog(
                        this@QueueRemindCreateTaskActivity,
                        getString(R.string.minute),
                        timeLimitList,
                        object : QueueRemindWheelSelectDialog.Callback {
                            // Rule 2 shows the same time limit, so both sentences are re-rendered
                            // after a change.
                            override fun onConfimClick(position: Int) {
                                timeLimit = timeLimitList[position].realValue.toInt()
                                setRule1()
                                setRule2()
                            }

                        }

                    )
                }
                timeLimitDialog!!.showDialog()
            }
        }
        timeLimitSpannable!!.setSpan(clickableSpan, 0, timeLimit.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        timeLimitSpannable.setSpan(RoundBackgroundSpan(this, R.color.color_FF2998FF, R.color.white), 0, timeLimit.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.tvAiEfficiencyRule1?.text = rule1_p1
        binding?.tvAiEfficiencyRule1?.append(timeLimitSpannable)
        binding?.tvAiEfficiencyRule1?.append(rule1_p2)
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
        binding?.tvAiEfficiencyRule1?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The formatted text has two markers, "#" for the time limit and "*" for the order limit,
     * giving three plain parts; e.g. "A#B*C" with timeLimit 10 and orderLimit 5 renders as "A",
     * "10", "B", "≤5", "C".
     */
    fun setRule2() {
        binding?.tvAiEfficiencyRule2?.text = ""
        var rule2 = getString(R.string.ai_trace_efficiency_rule2, personLimit.toString())
        val first = rule2.indexOf("#")
        val second = rule2.indexOf("*")

        val rule2_p1 = rule2.substring(0, first)
        val rule2_p2 = rule2.substring(first + 1, second)
        val rule2_p3 = rule2.substring(second + 1)

        var timeLimitSpannable: SpannableString? = SpannableString(timeLimit.toString())
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This dialog is separate from the one in setRule1 but writes the same timeLimit
                // field and re-renders both sentences.
                if (null == timeLimit2Dialog) {
                    timeLimit2Dialog = QueueRemindWheelSelectDialog(
                        this@QueueRemindCreateTaskActivity,
                        getString(R.string.minute),
                        timeLimitList,
                        object : QueueRemindWheelSelectDialog.Callback {
                            override fun onConfimClick(position: Int) {
                                timeLimit = timeLimitList[position].realValue.toInt()

                                setRule2()
                                setRule1()
                            }

                        }

                    )
                }
                timeLimit2Dialog!!.showDialog()
            }
        }
        timeLimitSpannable!!.setSpan(clickableSpan, 0, timeLimit.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        timeLimitSpannable.setSpan(RoundBackgroundSpan(this, R.color.color_FF2998FF, R.color.white), 0, timeLimit.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The order span text carries the "≤" prefix, and its span length is taken from the same
        // string so the prefix is covered too.
        var orderLimitSpannable: SpannableString? = SpannableString("≤$orderLimit")
        orderLimitSpannable!!.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (null == orderLimitDialog) {
                    orderLimitDialog = QueueRemindWheelSelectDialog(
                        this@QueueRemindCreateTaskActivity,
                        getString(R.string.ai_trace_order_num),
                        orderLimitList,
                        object : QueueRemindWheelSelectDialog.Callback {
                            // Only rule 2 shows the order limit, so only it is re-rendered.
                            override fun onConfimClick(position: Int) {
                                orderLimit = orderLimitList[position].realValue.toInt()
                                setRule2()
                            }

                        }

                    )
                }
                orderLimitDialog!!.showDialog()
            }

        }, 0, "≤$orderLimit".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        orderLimitSpannable.setSpan(RoundBackgroundSpan(this, R.color.color_FF2998FF, R.color.white), 0, "≤$orderLimit".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.tvAiEfficiencyRule2?.text = rule2_p1
        binding?.tvAiEfficiencyRule2?.append(timeLimitSpannable)
        binding?.tvAiEfficiencyRule2?.append(rule2_p2)
        binding?.tvAiEfficiencyRule2?.append(orderLimitSpannable)
        binding?.tvAiEfficiencyRule2?.append(rule2_p3)
        // Without this line the two spans in this sentence would not respond to taps.
        binding?.tvAiEfficiencyRule2?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The !! on bean throws if the presenter passes null. Create mode takes personLimit from the
     * config with fixed time 10 and order 5; edit mode restores dates, tab, limits, frequency and
     * periods from the saved task.
     */
    override fun getDefaultConfigResult(bean: AiDefaultConfigBean?) {
        binding?.tvAiCashierNumber?.text = getString(R.string.ai_trace_cashier_number, bean!!.machineNum)
        if (orginDataBean == null) {
            personLimit = bean!!.defaultNumberLimit.toInt()
            timeLimit = 10
            orderLimit = 5
        } else {
            startTimeStr = orginDataBean!!.startTime
            endTimeStr = orginDataBean!!.endTime

            binding?.tvStartTime?.text = startTimeStr
            binding?.tvEndTime?.text = endTimeStr
            binding?.tvAiDays?.text = "${DateChangeUtils.getIntervalDays(binding?.tvStartTime?.text.toString(), binding?.tvEndTime?.text.toString())}${resources.getString(R.string.ai_check_day)}"

            // The inverse of the submit mapping: dayType "1" to "4" selects tab 0 to 3, and any
            // other value leaves the tab unchanged.
            when (orginDataBean!!.dayType) {
                "1" -> {
                    binding?.tablayoutAiDayRules?.currentTab = 0
                }
                "2" -> {
                    binding?.tablayoutAiDayRules?.currentTab = 1
                }
                "3" -> {
                    binding?.tablayoutAiDayRules?.currentTab = 2
                }
                "4" -> {
                    binding?.tablayoutAiDayRules?.currentTab = 3
                }
            }

            personLimit = orginDataBean!!.numberLimit.toInt()
            // Only the first part of the saved pair is used, e.g. "10,10" gives 10.
            timeLimit = orginDataBean!!.timeLimit.split(",".toRegex()).toTypedArray()[0].toInt()
            orderLimit = orginDataBean!!.orderLimit.toInt()
            frequency = orginDataBean!!.frequency.toInt()
            binding?.tvAiTraceFrequency?.text = getString(R.string.ai_trace_frequency, frequency.toString())

            // The saved text carries no axis indexes, so each restored period gets fixed positions
            // 0 and 1 and keeps only its text. split returns at least one element, so an empty
            // periodTime gives one entry with an empty time.
            val periods = orginDataBean!!.periodTime.split(",".toRegex()).toTypedArray()
            if (periods.isNotEmpty()) {
                for (i in periods.indices) {
                    val aiPeriodTimePositionBean = AiPeriodTimePositionBean()
                    aiPeriodTimePositionBean.startPosition = 0
                    aiPeriodTimePositionBean.endPosition = 1
                    aiPeriodTimePositionBean.time = periods[i]
                    periodTimeList.add(aiPeriodTimePositionBean)
                }
                addPeriodTimeView()
            }
        }

        // Runs in both modes, so the label and both rule sentences always show the values just
        // assigned.
        binding?.tvAiPersonLimit?.text = getString(R.string.ai_trace_person_limit, personLimit.toString())

        setRule1()
        setRule2()
    }

    /**
     * Success posts an AiEventBean on the default EventBus and closes the screen; failure only
     * shows a toast and keeps the form for another try.
     */
    override fun saveCashierTaskResult(isSuc: Boolean) {
        if (isSuc) {
            ToastUtil.showToast(this, getString(R.string.success))
            EventBus.getDefault().post(AiEventBean())
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.failed))
        }
    }

    /**
     * Success reports RESULT_OK to the caller instead of posting an event; failure keeps the
     * screen open.
     */
    override fun updateCashierTaskResult(isSuc: Boolean) {
        if (isSuc) {
            setResult(Activity.RESULT_OK)
            ToastUtil.showToast(this, getString(R.string.success))
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.failed))
        }
    }

    //9-21点 横坐标
    private val xLine = intArrayOf(9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21)

    //13个纵坐标值
    private val yLine = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)

    /**
     * Keyed "1" to "4" to match dayType, and read through getXYData.
     */
    private var map: MutableMap<String, AiChartPositionBean> = mutableMapOf()

    /**
     * The server result replaces the whole map; a null result leaves an empty map, after which
     * getXYData returns null.
     */
    override fun getFlowGroupByHourTotalResult(map: Map<String, AiChartPositionBean>?) {
        this.map = map?.toMutableMap() ?: mutableMapOf()
    }

    /**
     * Maps the selected tab to its dayType key; any other tab value, including a null binding,
     * falls back to key "1".
     */
    fun getXYData(): AiChartPositionBean? {
        when (binding?.tablayoutAiDayRules?.currentTab) {
            0 -> return map["1"]
            1 -> return map["2"]
            2 -> return map["3"]
            3 -> return map["4"]
        }
        return map["1"]
    }

    /**
     * Overrides with no behavior on this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun dealClickAction(v: View?) {

    }
}
