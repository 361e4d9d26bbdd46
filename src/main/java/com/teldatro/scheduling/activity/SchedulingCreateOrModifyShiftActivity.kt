/*
 * Builds the screen for creating a new shift template or editing an existing one, then submits it
 * through the presenter. In edit mode the incoming ShiftDetailBean's space-separated "HH:mm-HH:mm"
 * ranges and rest times are parsed into TimeSelectBean objects, and the matching
 * ShiftTimeSelectView rows are filled in. Each picker callback checks the chosen time against
 * neighbouring segments and the first work segment, writes it into timesList or restTime, and
 * recomputes the total shown in allTimeTv. timesList must stay index-aligned with the children of
 * shiftTimesContainerLl, because row positions are used as list indices. The text of
 * tvChooseScheduling doubles as the regular/fixed shift-kind state that the commit handler reads.
 */
package com.teldatro.scheduling.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.SaveShiftBean
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.model.scheduling.ShiftTimeBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.databinding.ActivitySchedulingCreateModifyShiftBinding
import com.teldatro.scheduling.iview.ISchedulingCreateOrModifyShiftView
import com.teldatro.scheduling.model.TimeSelectBean
import com.teldatro.scheduling.presenter.SchedulingCreateOrModifyShiftPresenter
import com.teldatro.scheduling.widget.SelectKindDialog
import com.teldatro.scheduling.widget.ShiftTimeSelectView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * MVP activity; getIntentData decides the mode, initViews builds the rows and then calls addEvent,
 * and the presenter reports back through saveNewTemplateResult.
 */
class SchedulingCreateOrModifyShiftActivity :
    BaseMvpActivity<ISchedulingCreateOrModifyShiftView, SchedulingCreateOrModifyShiftPresenter>(),
    ISchedulingCreateOrModifyShiftView {

    /**
     * Holds one ShiftTimeSelectView per work segment, in the same order as timesList, so child
     * index i and timesList[i] describe the same segment.
     */
    lateinit var shiftTimesContainerLl: LinearLayout
    lateinit var addShiftTimeTv: TextView
    lateinit var restContainerLl: LinearLayout
    /**
     * Its checked state, together with the visibility of restTimeContainerLl, decides whether a
     * rest period is counted in setAllTime and required on commit.
     */
    lateinit var restSelectSwitch: Switch
    /**
     * Always holds exactly one ShiftTimeSelectView (added in both initViews branches);
     * clearRestTime and the edit-mode fill-in read it with getChildAt(0).
     */
    lateinit var restTimeContainerLl: LinearLayout

    /**
     * 是否编辑, 如果不是编辑就是新增.
     */
    private var isModify = false

    /**
     * Nullable, so reads use ?. ; on commit, nameInputEt?.text.toString() yields the literal text
     * "null" when the view is missing.
     */
    var nameInputEt: EditText? = null
    lateinit var commitShiftTv: TextView
    private var shiftDetailBean: ShiftDetailBean? = null
    /**
     * One TimeSelectBean per work segment; the *AllMins fields are minutes from midnight, with
     * 1440 added to an end that falls on the next day.
     */
    private val timesList: MutableList<TimeSelectBean> = ArrayList()
    /**
     * Shows the net working time as hours plus minutes, written only by setAllTime.
     */
    lateinit var allTimeTv: TextView
    /**
     * The single rest period; it is replaced with a fresh bean by clearRestTime whenever the first
     * work segment's times change.
     */
    private var restTime: TimeSelectBean = TimeSelectBean()

    // 选择班次管理
    lateinit var llChooseKindLayout: LinearLayout

    /**
     * Computed in the commit handler and then reused there to pick bean.rest and to copy the rest
     * times.
     */
    private var needRest = false
    /**
     * Recreated on each click of the kind selector, with a new listener each time.
     */
    private var mSelectKindDialog: SelectKindDialog? = null


    override fun createPresenter(): SchedulingCreateOrModifyShiftPresenter {
        return SchedulingCreateOrModifyShiftPresenter()
    }

    /**
     * Reads the optional "data" extra. If it is present, it must be a ShiftDetailBean, otherwise
     * the cast throws.
     */
    override fun getIntentData(bundle: Bundle) {
        val temp = bundle.getSerializable("data")
        if (temp != null) {
            shiftDetailBean = temp as ShiftDetailBean
        }
        // Edit mode is chosen only when a bean came in; every later branch between add and edit
        // depends on this flag.
        isModify = null != shiftDetailBean
    }

    private lateinit var binding: ActivitySchedulingCreateModifyShiftBinding

    /**
     * Inflates the view binding that the tvChooseScheduling and llAddNewTimeLayout lookups depend
     * on; it has to run before initViews uses binding.
     */
    override fun provideViewBindingView(): View? {
        binding = ActivitySchedulingCreateModifyShiftBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * findViewById must run first because every branch below uses the lateinit views, and addEvent
     * runs last so listeners attach only after the initial switch and row state is set.
     */
    override fun initViews() {
        findViewById()
        // New template: default to the regular kind, one empty work segment, and the rest switch
        // turned on.
        if (!isModify) {
            // 默认 常规班次
            binding.tvChooseScheduling.text = this.getString(R.string.str_choose_normal)
            // Set before addEvent attaches the change listener, so this does not trigger
            // setAllTime.
            restSelectSwitch.isChecked = true
            title = getString(R.string.scheduling_add_shift)

            // 添加第一段工作时间
            addShiftTime()

            // 休息时间
            restTimeContainerLl.addView(
                ShiftTimeSelectView(
                    this, true, 0,
                    object : ShiftTimeSelectView.Callback {

                        // The rest row is fixed and cannot be removed, so a delete request is
                        // ignored.
                        override fun onDeleteClick(position: Int) {
                            // nothing

                        }

                        override fun onStartTimeClick(
                            position: Int,
                            isRest: Boolean,
                            hour: Int,
                            min: Int
                        ): Int {
                            return onRestTimeStartTimeClick(position, isRest, hour, min)
                        }

                        override fun onEndTimeClick(
                            position: Int,
                            isRest: Boolean,
                            hour: Int,
                            min: Int
                        ): Int {
                            return onRestTimeEndTimeClick(position, isRest, hour, min)
                        }
                    })
            )

            // 设置休息时间
            if (restSelectSwitch.isChecked) {
                // The switch was just checked, so this branch always makes the rest row visible
                // here.
                restTimeContainerLl.visibility = View.VISIBLE
            } else {
                restTimeContainerLl.visibility = View.GONE
            }
        } else {
            // 编辑
            title = getString(R.string.scheduling_modify_shift)

            // 设置 班次名称
            nameInputEt?.setText(shiftDetailBean?.templateName)
            // 设置班次时间
            // 格式: 09:00-14:00 19:00-02:00
            val temp = shiftDetailBean
                ?.shiftTime

            // A stored value such as "09:00-14:00 19:00-02:00" splits into two range tokens.
            val times = temp
                ?.split(" ".toRegex())
                ?.toTypedArray()
            // 循环解析
            if (times != null && times.isNotEmpty()) {
                for (i in times.indices) {
                    // Skips empty tokens, which appear when ranges are separated by more than one
                    // space.
                    if (!StringUtils.isBlank(times[i])) {
                        val time = times[i].trim()
                        // Splits "19:00-02:00" into start "19:00" and end "02:00"; a token without
                        // "-" or ":" throws here and is not caught.
                        val split1 = time.split("-".toRegex())
                            .toTypedArray()
                        val split2 = split1[0].split(":".toRegex())
                            .toTypedArray()
                        val split3 = split1[1].split(":".toRegex())
                            .toTypedArray()
                        val startHour = split2[0].toInt()
                        val startMin = split2[1].toInt()
                        val endHour = split3[0].toInt()
                        val endMin = split3[1].toInt()
                        // The end is on the next day when it is earlier than the start; for
                        // example, 19:00-02:00 gives 2 < 19, so isNext is true.
                        var isNext = endHour < startHour || endHour == startHour && endMin < startMin
                        val itemT = TimeSelectBean()
                        itemT.startHour = startHour
                        itemT.startMin = startMin
                        itemT.endHour = endHour
                        itemT.endMin = endMin
                        // For 19:00-02:00: startAllMins = 1140 and endAllMins = 120 + 1440 = 1560,
                        // so the segment lasts 420 minutes.
                        itemT.startAllMins = startHour * 60 + startMin
                        // 次日则加上一天的分钟数
                        itemT.endAllMins = endHour * 60 + endMin + (if (isNext) 1440 else 0)
                        itemT.isNextDay = isNext
                        timesList.add(itemT)
                    }
                }
            }
            // isRest == 2 marks the fixed kind, which has no work-time rows; in that case the
            // container stays empty and the fill-in loop below does nothing.
            if (shiftDetailBean?.isRest != 2) {
                // 工作时间段-如果有-动态添加
                if (!ListUtils.isEmpty(timesList)) {
                    for (i in timesList.indices) {
                        // Each row is built with position i, so its callbacks address timesList[i]
                        // directly.
                        shiftTimesContainerLl.addView(
                            ShiftTimeSelectView(
                                this, false, i,
                                object : ShiftTimeSelectView.Callback {
                                    override fun onDeleteClick(position: Int) {
                                        removeShiftTime(position)
                                    }

                                    override fun onStartTimeClick(
                                        position: Int,
                                        isRest: Boolean,
                                        hour: Int,
                                        min: Int
                                    ): Int {
                                        return onWorkTimeStartTimeClick(
                                            position,
                                            isRest,
                                            hour,
                                            min
                                        )
                                    }

                                    override fun onEndTimeClick(
                                        position: Int,
                                        isRest: Boolean,
                                        hour: Int,
                                        min: Int
                                    ): Int {
                                        return onWorkTimeEndTimeClick(position, isRest, hour, min)
                                    }
                                })
                        )
                    }
                } else {
                    // A regular template whose shiftTime produced no ranges is reported with the
                    // generic exception message, and the screen is left without rows.
                    ToastUtil.showToast(this, getString(R.string.exception))
                }
            }
            // 设置工作时间-数据回显-从view中get出来
            val count = shiftTimesContainerLl.childCount
            // Child count equals timesList size here because rows were created one per list entry.
            for (i in 0 until count) {
                val child = shiftTimesContainerLl.getChildAt(i)
                val selectView = child as ShiftTimeSelectView
                // Writes each time as two-digit values, for example "09:00". A null hour or minute
                // would be rendered by the string template as "null".
                selectView.setRightStartText(
                    timesList[i].startHour?.let { CommonUtils.intTo2String(it) } +
                            ":" + timesList[i].startMin?.let { CommonUtils.intTo2String(it) }
                )
                // Next-day ends get the next-day label in front, for example the label followed by
                // "02:00".
                if (timesList[i].isNextDay) {
                    // 次日
                    selectView.setRightEndText(
                        getString(R.string.scheduling_next_day) +
                                timesList[i].endHour?.let { CommonUtils.intTo2String(it) } +
                                ":" +
                                timesList[i].endMin?.let { CommonUtils.intTo2String(it) }
                    )
                } else {
                    selectView.setRightEndText(
                        timesList[i].endHour?.let { CommonUtils.intTo2String(it) } +
                                ":" +
                                timesList[i].endMin?.let { CommonUtils.intTo2String(it) }
                    )
                }
            }
            // 休息时间
            restTimeContainerLl.addView(
                ShiftTimeSelectView(
                    this, true, 0,
                    object : ShiftTimeSelectView.Callback {
                        // The rest row has no delete action in edit mode either.
                        override fun onDeleteClick(position: Int) {
                            return
                        }

                        override fun onStartTimeClick(
                            position: Int,
                            isRest: Boolean,
                            hour: Int,
                            min: Int
                        ): Int {
                            return onRestTimeStartTimeClick(position, isRest, hour, min)
                        }

                        override fun onEndTimeClick(
                            position: Int,
                            isRest: Boolean,
                            hour: Int,
                            min: Int
                        ): Int {
                            return onRestTimeEndTimeClick(position, isRest, hour, min)
                        }
                    })
            )
            // 固定班次显示一个班次名称和编辑及删除
            if (shiftDetailBean?.isRest == 2) {
                // 当前是固定班次
                binding.tvChooseScheduling.text = this.getString(R.string.no_sign_time)
                // The fixed kind hides the add-segment area, and setAllTime then reports zero
                // minutes because it only sums while that area is visible.
                binding.llAddNewTimeLayout.visibility = View.GONE
            } else {
                // 当前是常规班次
                binding.tvChooseScheduling.text = this.getString(R.string.str_choose_normal)
                binding.llAddNewTimeLayout.visibility = View.VISIBLE
            }

            // 设置是否存在休息时间
            if (shiftDetailBean?.isRest == 1) {
                //有休息时间
                restSelectSwitch.isChecked = true
                // Any failure while parsing the stored rest times turns the rest switch off
                // instead of crashing.
                try {
                    // Keeps the text after the first "T" and splits it on ":"; without a "T",
                    // indexOf returns -1 and the whole string is used.
                    var startTime =
                        shiftDetailBean!!.restStartTime.substring(shiftDetailBean!!.restStartTime.indexOf("T") + 1)
                            .split(":".toRegex())
                            .toTypedArray()
                    var endTime =
                        shiftDetailBean!!.restAfterTime.substring(shiftDetailBean!!.restAfterTime.indexOf("T") + 1)
                            .split(":".toRegex())
                            .toTypedArray()

                    //开始时间:比较判断是否为隔天
                    val startHour = startTime[0].toInt()
                    val startMin = startTime[1].toInt()
                    val endHour = endTime[0].toInt()
                    val endMin = endTime[1].toInt()

                    // Uses the same next-day rule as work segments, so a 23:30 start with a 00:30
                    // end gives endAllMins = 30 + 1440 = 1470.
                    val isNext = endHour < startHour || endHour == startHour && endMin < startMin
                    restTime.startHour = startHour
                    restTime.startMin = startMin
                    restTime.endHour = endHour
                    restTime.endMin = endMin
                    restTime.startAllMins = startHour * 60 + startMin
                    restTime.endAllMins = endHour * 60 + endMin + (if (isNext) 1440 else 0)
                    restTime.isNextDay = isNext
                    // 设置休息时间段-数据回显
                    val child = restTimeContainerLl.getChildAt(0)
                    // The rest row is the only child of restTimeContainerLl, added just above.
                    val selectView = child as ShiftTimeSelectView
                    selectView.setRightStartText(
                        CommonUtils.intTo2String(restTime.startHour!!)
                                + ":" + CommonUtils.intTo2String(
                            restTime.startMin!!
                        )
                    )
                    if (restTime.isNextDay) {
                        // 次日
                        selectView.setRightEndText(
                            getString(R.string.scheduling_next_day) +
                                    CommonUtils.intTo2String(restTime.endHour!!) + ":" +
                                    CommonUtils.intTo2String(restTime.endMin!!)
                        )
                    } else {
                        selectView.setRightEndText(
                            CommonUtils.intTo2String(restTime.endHour!!) +
                                    ":" +
                                    CommonUtils.intTo2String(restTime.endMin!!)
                        )
                    }
                } catch (e: Exception) {
                    // The catch turns the switch off but leaves the rest container visible; the
                    // container's visibility is also checked by setAllTime and by the commit.
                    e.printStackTrace()
                    // 休息时间数据异常, 关闭休息时间
                    restSelectSwitch.isChecked = false
                }
            } else {
                // 没有休息时间
                restSelectSwitch.isChecked = false
                //设置休息时间是否显示
                restTimeContainerLl.visibility = View.GONE
            }
            // 设置UI
            setShiftTimesUiNeedDelete()

            // 更新全天班次时长
            setAllTime(-1)
        }
        // Attached after initial state is set, so later switch changes and kind picks recompute
        // the total.
        addEvent()
    }

    /**
     * Binds the views used throughout the activity; each lookup is cast, so a missing or different
     * view type fails at startup.
     */
    private fun findViewById() {
        shiftTimesContainerLl =
            findViewById(R.id.ll_scheduling_shift_times_container) as LinearLayout
        restContainerLl = findViewById(R.id.ll_scheduling_rest_container) as LinearLayout
        restTimeContainerLl = findViewById(R.id.ll_scheduling_rest_time_container) as LinearLayout
        restSelectSwitch = findViewById(R.id.switch_scheduling_rest_select) as Switch
        addShiftTimeTv = findViewById(R.id.tv_scheduling_add_shift_time) as TextView
        commitShiftTv = findViewById(R.id.tv_scheduling_commit_shift) as TextView
        nameInputEt = findViewById(R.id.et_scheduling_name_input) as EditText
        allTimeTv = findViewById(R.id.tv_scheduling_all_time) as TextView
        llChooseKindLayout = findViewById(R.id.ll_choose_kind_layout) as LinearLayout
    }

    /**
     * Wires the commit, rest switch, add-segment and kind selector actions; validation for each
     * action happens inside its listener.
     */
    private fun addEvent() {

        // 提交
        commitShiftTv.setOnClickListener {
            // 1. 判断名称
            if (StringUtils.isEmpty(nameInputEt?.text.toString())) {
                // Commit is refused while the name is empty, and the user is asked to enter the
                // shift name.
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity,
                    getString(R.string.please_input) +
                            getString(R.string.scheduling_shift_name)
                )
                return@setOnClickListener
            }
            // 2. 判断班次种类
            if (binding.tvChooseScheduling.text.toString().length == 0) {
                // An empty kind label means no shift kind has been chosen.
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity,
                    this@SchedulingCreateOrModifyShiftActivity.getString(R.string.str_choose_scheduling_kind)
                )
                return@setOnClickListener
            }

            // 3. 判断班次时间类型
            if (binding.tvChooseScheduling.text.toString() ==
                this@SchedulingCreateOrModifyShiftActivity.getString(R.string.str_choose_normal)
            ) {
                // 4. 判断所有班次是否都已经填写时间
                for (i in timesList.indices) {
                    // Every regular segment needs both a start and an end hour before saving; a
                    // freshly added row that is still empty blocks the commit.
                    if (timesList[i].startHour == null || timesList[i].endHour == null) {
                        ToastUtil.showToast(
                            this@SchedulingCreateOrModifyShiftActivity,
                            getString(R.string.please_set) + getString(R.string.scheduling_work_after_time)
                        )
                        return@setOnClickListener
                    }
                }
                // 5. 有一段上班时间并且勾选了必须休息时长并且设置了
                needRest = (timesList.size == 1 && restSelectSwitch.isChecked
                        && restTimeContainerLl.visibility == View.VISIBLE
                        )
                // A rest period counts only with exactly one work segment and the rest row
                // switched on and visible; then both of its ends must be set.
                if (needRest) {
                    // 6. 有一段上班时间且设置了必须休息时长并且没有设置
                    if (restTime.startHour == null || restTime.endHour == null) {
                        ToastUtil.showToast(
                            this@SchedulingCreateOrModifyShiftActivity,
                            getString(R.string.please_set) + getString(R.string.scheduling_rest_time)
                        )
                        return@setOnClickListener
                    }
                }
            }

            // 7. 构建bean
            val bean = SaveShiftBean()
            // 设置班次名称
            bean.templatename = nameInputEt?.text.toString()
            // 设置企业id
            bean.enterpriseId = AppDataAttach.getUser()?.groupId?.toInt()
            // 设置是否有休息时间
            if (binding.tvChooseScheduling.text.toString() ==
                getString(R.string.str_choose_normal)
            ) {
                // rest is 1 for a regular shift with a counted rest period, 0 for a regular shift
                // without one, and 2 for the fixed kind.
                if (needRest) {
                    bean.rest = 1
                } else {
                    bean.rest = 0
                }
            } else {
                // The fixed kind sends an empty shiftTimes list, because segments are only copied
                // for the regular kind.
                bean.rest = 2
            }

            // 设置休息时间
            if (needRest) {
                // Times are joined without zero padding, so 12:05 is sent as "12:5".
                bean.restStartTime = "${restTime.startHour}:${restTime.startMin}"
                bean.restAfterTime = "${restTime.endHour}:${restTime.endMin}"
            }
            val shifts: MutableList<ShiftTimeBean> =
                ArrayList()
            // 8. 常规班次需要设置 shift time

            if (binding.tvChooseScheduling.text.toString() == getString(R.string.str_choose_normal)) {
                // Each segment is sent as two-digit "HH:mm" start and end strings; the next-day
                // flag is not sent separately.
                for (i in timesList.indices) {
                    val item = ShiftTimeBean()
                    // For 19:00-02:00 this produces startwork "19:00" and afterwork "02:00".
                    item.setStartwork(
                        timesList[i].startHour?.let { CommonUtils.intTo2String(it) } + ":" +
                                timesList[i].startMin?.let { CommonUtils.intTo2String(it) }
                    )
                    item.setAfterwork(
                        timesList[i].endHour?.let { CommonUtils.intTo2String(it) } + ":" +
                                timesList[i].endMin?.let { CommonUtils.intTo2String(it) }
                    )
                    shifts.add(item)
                }
            }
            // 添加
            bean.shiftTimes = shifts
            // Only an edit carries the existing templateId, which lets the presenter treat the
            // request as a change to that template rather than a new one. The result comes back
            // through saveNewTemplateResult.
            if (isModify) {
                bean.templateId = shiftDetailBean?.templateId
            }
            // 请求
            presenter!!.saveNewTemplate(
                this@SchedulingCreateOrModifyShiftActivity,
                this@SchedulingCreateOrModifyShiftActivity,
                bean
            )
        }

        // 休息时间
        restSelectSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Showing or hiding the rest row changes whether setAllTime subtracts the rest
                // period, so the total is refreshed below.
                restTimeContainerLl.visibility = View.VISIBLE
            } else {
                restTimeContainerLl.visibility = View.GONE
            }
            // Passing -1 recomputes the total without clearing the rest period.
            setAllTime(-1)
        }
        // 添加时间段
        addShiftTimeTv.setOnClickListener {
            // 判断现在是否可以再添加,规定班次时间段最多3段
            if (timesList.size < 3) {
                // 判断是否已经选择了时间
                for (i in timesList.indices) {
                    // A new segment is only allowed once every existing segment has both a start
                    // and an end time.
                    if (timesList[i].startHour == null
                        || timesList[i].endHour == null
                    ) {
                        ToastUtil.showToast(
                            this@SchedulingCreateOrModifyShiftActivity,
                            this@SchedulingCreateOrModifyShiftActivity
                                .getString(R.string.scheduling_shift_time_not_select, (i + 1).toString())
                        )
                        return@setOnClickListener
                    }
                    // No segment may follow one that ends on the next day, because the order
                    // checks in judgeTimeIsReasonable require each later segment to come after the
                    // previous one.
                    if (timesList[i].isNextDay) {
                        ToastUtil.showToast(
                            this@SchedulingCreateOrModifyShiftActivity,
                            this@SchedulingCreateOrModifyShiftActivity
                                .getString(R.string.scheduling_has_next_day)
                        )
                        return@setOnClickListener
                    }
                }
                // 是可以添加
                addShiftTime()
            } else {
                // 时间超过3段不允许添加
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity,
                    this@SchedulingCreateOrModifyShiftActivity
                        .getString(R.string.scheduling_add_shift_max, "3")
                )
            }
        }


        // The kind label set here is the only record of the kind, and both the commit and the
        // total calculation compare against it.
        llChooseKindLayout.setOnClickListener {
            mSelectKindDialog = SelectKindDialog(
                this@SchedulingCreateOrModifyShiftActivity,
                getString(R.string.str_choose_kind)
            )

            mSelectKindDialog!!.setListener(object : SelectKindDialog.IWheelCommListener {

                override fun onConfirm(currentRealValue: String?) {
                    // A blank choice falls back to the regular kind, with the add-segment area
                    // shown.
                    if (StringUtils.isBlank(currentRealValue)) {
                        binding.tvChooseScheduling.text = getString(R.string.str_choose_normal)
                        binding.llAddNewTimeLayout.visibility = View.VISIBLE
                        setAllTime(-1)
                        return
                    }
                    // Any value other than the regular-kind label is treated as the fixed kind:
                    // the segment area is hidden and the total drops to zero.
                    binding.tvChooseScheduling.text = currentRealValue
                    if (binding.tvChooseScheduling.text
                            .toString() == getString(R.string.str_choose_normal)
                    ) {
                        binding.llAddNewTimeLayout.visibility = View.VISIBLE
                        //更新全天时长
                        setAllTime(-1)
                    } else {
                        binding.llAddNewTimeLayout.visibility = View.GONE
                        //更新全天时长
                        setAllTime(-1)
                    }
                }

                // Cancelling resets to the regular kind even if fixed was chosen before.
                override fun onCancel() {
                    binding.tvChooseScheduling.text = getString(R.string.str_choose_normal)
                    binding.llAddNewTimeLayout.visibility = View.VISIBLE
                    setAllTime(-1)
                }
            })
            // The dialog was just created, so it shows unless its constructor already displayed
            // it.
            if (!mSelectKindDialog!!.isShowing) {
                mSelectKindDialog?.show()
            }
        }
    }

    /**
     * Clicks are handled by the listeners set in addEvent, so the base-class hook does nothing.
     */
    override fun dealClickAction(v: View) {
    }

    /**
     * Events are attached from initViews through addEvent instead of this base-class hook.
     */
    override fun addEvents() {
    }

    /**
     * 删除 shift time
     *
     * @param index 角标
     */
    private fun removeShiftTime(index: Int) {
        // Removes the row and its list entry at the same index, which keeps the container and
        // timesList aligned. Only the last row shows a delete icon when there is more than one, so
        // the remaining rows keep matching positions.
        shiftTimesContainerLl.removeViewAt(index)
        timesList.removeAt(index)
        setShiftTimesUiNeedDelete()
        setAllTime(-1)
    }

    /**
     * 添加 班次时间段
     */
    private fun addShiftTime() {
        // The new row's position is the current list size, which is the index the bean appended
        // below will have.
        shiftTimesContainerLl.addView(
            ShiftTimeSelectView(
                this,
                false,
                timesList.size,
                object : ShiftTimeSelectView.Callback {
                    override fun onDeleteClick(position: Int) {
                        removeShiftTime(position)
                    }

                    override fun onStartTimeClick(
                        position: Int,
                        isRest: Boolean,
                        hour: Int,
                        min: Int
                    ): Int {
                        return onWorkTimeStartTimeClick(position, isRest, hour, min)
                    }

                    override fun onEndTimeClick(
                        position: Int,
                        isRest: Boolean,
                        hour: Int,
                        min: Int
                    ): Int {
                        return onWorkTimeEndTimeClick(position, isRest, hour, min)
                    }
                })
        )
        // The empty bean has null hours, so the segment counts as unset until its pickers succeed.
        timesList.add(TimeSelectBean())
        //设置 删除按钮是否显示
        setShiftTimesUiNeedDelete()
    }

    /**
     * 设置 工作时间段第 count - 1 个可以删除
     */
    private fun setShiftTimesUiNeedDelete() {
        // Enables delete only on the last row, and only when there are at least two rows, so the
        // first segment can never be removed.
        val count = shiftTimesContainerLl.childCount
        for (i in 0..count - 1) {
            val child = shiftTimesContainerLl.getChildAt(i)
            val selectView = child as ShiftTimeSelectView

            // With three rows, only row 2 gets the icon; with one row, none does.
            if (i == shiftTimesContainerLl.childCount - 1 && i != 0) {
                selectView.setDeleteIcon(true)
            } else {
                selectView.setDeleteIcon(false)
            }
        }
        // The rest option is shown only while there is exactly one work segment, which matches the
        // size == 1 checks in the rest validation and setAllTime.
        if (shiftTimesContainerLl.childCount == 1) {
            // 有一段班次的时候才会存在休息时间选项
            restContainerLl.visibility = View.VISIBLE
        } else {
            restContainerLl.visibility = View.GONE
        }
    }

    /////////////////view  --  interface////////////////////////////////////////////////////////////
    override fun saveNewTemplateResult(isSuc: Boolean, code: String?) {

        // On success it returns RESULT_OK to the caller and closes; on failure the screen stays
        // open for another try.
        if (isSuc) {
            ToastUtil.showToast(
                this@SchedulingCreateOrModifyShiftActivity,
                getString(R.string.success)
            )
            // 设置回执结果
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // This response code is shown with the "shift already exists" message; any other
            // failure gets the generic failed message.
            if ("INVALID_FILE_FORMAT" == code) {
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity, getString(R.string
                        .scheduling_shift_has_exist)
                )
            } else {
                ToastUtil.showToast(this@SchedulingCreateOrModifyShiftActivity, getString(R.string.failed))
            }
        }
    }

    /////////////////点击事件////////////////////////////////////////////////////////////////////

    /**
     * 休息时间中 校验点击区赋值是否合理
     *
     * @param isStart 是否为开始时间
     * @param hour   时
     * @param min    分
     * @return 开始时间: 101 当天 102 次日
     * 结束时间: 1001 当天 1002 次日
     * -1 不合理
     */
    private fun judgeRestTimeIsReasonable(isStart: Boolean, hour: Int, min: Int): Int {
        // Rest times are only valid with exactly one work segment, and must fall strictly inside
        // it. It returns 101/102 for a start on the same or next day, 1001/1002 for an end on the
        // same or next day, and -1 otherwise.
        if (!ListUtils.isEmpty(timesList) && timesList.size == 1) {
            //有一段上班时间,休息时间受约束
            if (isStart) {
                // The pick is tried first as a same-day minute and then shifted by 1440, so it can
                // land in the part of an overnight segment that falls on the next day.
                val workStartTime = hour * 60 + min
                val times1: Int = workStartTime
                val times2: Int = workStartTime + 1440
                if (times1 > timesList[0].startAllMins && times1 < timesList[0].endAllMins
                    && (restTime.endHour == null || times1 < restTime.endAllMins)
                ) {
                    return 101
                }
                // Example: work 22:00-06:00 (1320..1800), rest start 02:00 gives times1 = 120,
                // which is outside, and times2 = 1560, which is inside, so the result is 102.
                if (times2 > timesList[0].startAllMins && times2 < timesList[0].endAllMins
                    && (restTime.endHour == null || times2 < restTime.endAllMins)
                ) {
                    return 102
                }
            } else {
                // The end must lie strictly inside the work segment and after the rest start; the
                // same-day reading is tried first.
                val workEndTime = hour * 60 + min
                val times1 = workEndTime
                val times2 = workEndTime + 1440
                // Example: work 09:00-18:00 (540..1080), rest start 720, end 13:00 gives times1 =
                // 780 > 720, so the result is 1001.
                if (times1 > timesList[0].startAllMins && times1 < timesList[0].endAllMins
                    && times1 > restTime.startAllMins
                ) {
                    return 1001
                }

                if (times2 > timesList[0].startAllMins && times2 < timesList[0].endAllMins
                    && times2 > restTime.startAllMins
                ) {
                    return 1002
                }
            }
        }
        return -1
    }

    /**
     * shift中 校验点击区赋值是否合理
     *
     * @param hour       时
     * @param min        分
     * @param isNextDay  是否次日
     * @return
     */
    private fun judgeTimeIsReasonable(
        isStart: Boolean, position: Int, isRest: Boolean,
        hour: Int, min: Int, isNextDay: Boolean
    ): Boolean {
        // Returns true only when the picked minute falls after the previous segment, before the
        // next one, and on the correct side of this segment's other end.
        var checkPre = false
        var checkAfter = false
        // Start picks are read as same-day minutes only; an overnight start is not accepted.
        if (isStart) {
            val time = hour * 60 + min
            // At position 0, timesList[-1] throws; the catch counts a missing neighbour as
            // passing. The same applies to position + 1 past the end of the list.
            try {
                // 越过上一段
                checkPre = time > timesList[position - 1].startAllMins &&
                        time > timesList[position - 1].endAllMins
            } catch (e: Exception) {
                e.printStackTrace()
                // 没有上一段也是成立
                checkPre = true
            }

            // Example: segments 09:00-12:00 and an unset second row; a start of 13:00 (780) is
            // after 540 and 720 at position 0, and there is no next row, so it passes.
            try {
                // 越过下一段
                checkAfter = time < timesList[position + 1].startAllMins &&
                        time < timesList[position + 1].endAllMins
            } catch (e: Exception) {
                e.printStackTrace()
                // 没有下一段也是成立
                checkAfter = true
            }
            // 有结束时间并且时间不小于结束时间则不成立
            if (timesList[position].endHour != null
                && time >= timesList[position].endAllMins
            ) {
                // 任何一段都不成立
                checkPre = false
                checkAfter = false
            }
        } else {
            // The end pick gets 1440 added when judgeIsNextDay found it earlier than this
            // segment's start.
            val time = if (isNextDay) {
                hour * 60 + min + 1440
            } else {
                hour * 60 + min
            }
            try {
                // 越过上一段
                checkPre = time > timesList[position - 1].startAllMins &&
                        time > timesList[position - 1].endAllMins
            } catch (e: Exception) {
                e.printStackTrace()
                // 没有上一段也是成立
                checkPre = true
            }

            try {
                // 越过下一段
                checkAfter = time < timesList[position + 1].startAllMins &&
                        time < timesList[position + 1].endAllMins
            } catch (e: Exception) {
                e.printStackTrace()
                // 没有下一段也是成立
                checkAfter = true
            }
            // 不大于所选开始时间则不成立
            if (time <=
                timesList[position].startAllMins
            ) {
                // 任何一段都不成立
                checkPre = false
                // An end at or before this segment's start always fails; for example, an end equal
                // to the start gives equal minutes and is rejected.
                checkAfter = false
            }
        }
        // Both neighbour checks must pass.
        return checkPre && checkAfter
    }

    /**
     * 判断当时是否为次日
     *
     * @param hour
     * @param min
     * @return
     */
    private fun judgeIsNextDay(
        position: Int,
        isRest: Boolean,
        hour: Int,
        min: Int
    ): Boolean {
        // 结束时间早于开始时间则为次日
        if (timesList[position].startHour != null) {
            // 大小判断
            if (hour < timesList[position].startHour!!) {
                // An end hour below the start hour means the end falls on the next day; for
                // example, start 22:00 and end 06:00.
                return true
            }
            // 小时相等再判断分钟
            if (timesList[position].startHour != null &&
                hour == timesList[position].startHour
            ) {
                // With equal hours, an earlier minute also means the next day; an identical time
                // is not next day, and is then rejected because it is not after the start.
                if (min < timesList[position].startMin!!) {
                    return true
                }
            }
        }
        // Also false while the start hour is unset, although onWorkTimeEndTimeClick already stops
        // before that case.
        return false
    }


    /**
     * 设置 上班时长
     */
    fun setAllTime(position: Int) {

        //如果是第一段的话,清除必须休息时间
        if (position == 0) {
            // A change to the first work segment clears the rest period, because the rest period
            // is validated against that segment's bounds.
            clearRestTime()
        }

        // The total stays 0 unless the regular-kind segment area is visible, so the fixed kind
        // always shows zero.
        var AllMins = 0

        // Only segments with both ends set are summed, so half-filled rows add nothing.
        if (binding.llAddNewTimeLayout.visibility == View.VISIBLE) {
            // 上班时间
            if (!ListUtils.isEmpty(timesList)) {
                for (i in timesList.indices) {
                    if (timesList[i].startHour != null &&
                        timesList[i].endHour != null
                    ) {
                        AllMins += timesList[i].endAllMins -
                                timesList[i].startAllMins
                    }
                }
            }
            // 必须休息时间
            if (!ListUtils.isEmpty(timesList) && timesList.size == 1
                && restSelectSwitch.isChecked && restTimeContainerLl.visibility == View.VISIBLE
                && restTime.startHour != null && restTime.endHour != null
            ) {
                //设置了必要休息时间
                val restTimes = restTime.endAllMins - restTime.startAllMins
                // The rest period is subtracted only under the same single-segment, switch-on,
                // row-visible conditions used on commit.
                AllMins -= restTimes
            }
        }
        // Example: 09:00-18:00 is 540 minutes; with a 60-minute rest that leaves 480, shown as 8
        // hours and 0 minutes.
        val result = "" + AllMins / 60 + getString(R.string.hour) +
                AllMins % 60 + getString(R.string.minute)
        allTimeTv.text = result
    }

    /**
     * 清除必须休息时间
     */
    private fun clearRestTime() {
        // Resets both the rest data and the rest row's displayed texts; this relies on the rest
        // row already being at index 0.
        restTime = TimeSelectBean()
        //清除视图
        val child = restTimeContainerLl.getChildAt(0)
        val selectView = child as ShiftTimeSelectView
        selectView.setRightStartText("")
        selectView.setRightEndText("")
    }


    /**
     * 设置 工作时间 - 开始时间点击区 点击事件
     *
     * @param position 时间段坐标
     * @param isRest   是否为休息时间
     * @param hour     选择时间的小时值
     * @param min      选择时间的分钟数值
     * @return -101 设置成功
     * else 对应 应该清除重设
     */
    private fun onWorkTimeStartTimeClick(
        position: Int,
        isRest: Boolean,
        hour: Int,
        min: Int
    ): Int {
        // On success the start is stored and -101 is returned. On failure the row's own position
        // is returned, which the picker treats as a rejected value to be reset.
        if (judgeTimeIsReasonable(true, position, isRest, hour, min, false)) {
            timesList[position].startHour = hour
            timesList[position].startMin = min
            timesList[position].startAllMins = hour * 60 + min
            // 设置班次时长
            setAllTime(position)
            // setAllTime(position) also clears the rest period when position is 0.
            return -101
        }
        // Returning the position rather than a negative code signals that the pick was not stored.
        return position
    }

    /**
     * 设置 工作时间 - 结束时间点击区 点击事件
     *
     * @param position 时间段坐标
     * @param isRest   是否为休息时间
     * @param hour     选择时间的小时值
     * @param min      选择时间的分钟数值
     * @return -101 当天 -102 次日
     * else 对应 应该清除重设
     */
    private fun onWorkTimeEndTimeClick(position: Int, isRest: Boolean, hour: Int, min: Int): Int {
            // 先检测有没有开始点击
            if (timesList[position].startHour == null) {
                //开始时间都没点击
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity,
                    getString(R.string.scheduling_please_select_start_time_first)
                )
                // 10001 tells the row that the end cannot be set before its start.
                return 10001
            }

            // The next-day decision comes from comparing with this segment's stored start, before
            // the range check.
            val nextDay = judgeIsNextDay(position, isRest, hour, min)
            if (judgeTimeIsReasonable(false, position, isRest, hour, min, nextDay)) {
                timesList[position].endHour = hour
                timesList[position].endMin = min
                // 当自己的开始点击大于结束点击, 说明跨天了
                var AllMins = hour * 60 + min
                // Example: start 22:00 and end 06:00 give 360 + 1440 = 1800.
                AllMins += if (nextDay) 1440 else 0
                timesList[position].endAllMins = AllMins
                timesList[position].isNextDay = nextDay
                // 设置班次时长
                setAllTime(position)
                // -102 lets the row show the end as next day; -101 means same day.
                if (nextDay) {
                    return -102
                }
                return -101
            }
            return position

    }


    /**
     * 设置 休息时间 - 开始时间点击区 点击事件
     *
     * @param position 时间段坐标
     * @param isRest   是否为休息时间
     * @param hour     选择时间的小时值
     * @param min      选择时间的分钟数值
     * @return -101 当天 -102 次日
     * else 对应 应该清除重设
     */
    private fun onRestTimeStartTimeClick(
        position: Int,
        isRest: Boolean,
        hour: Int,
        min: Int
    ): Int {
        // Both ends of the first work segment must be set, because the rest period is checked
        // against it.
        if (timesList[0].startHour != null && timesList[0].endHour != null) {
            // 先检查是否合理
            // 返回值:
            // 101 当天 102 次日 -1 不合理
            val result = judgeRestTimeIsReasonable(true, hour, min)
            // A -1 from judgeRestTimeIsReasonable rejects the pick and hands back the row
            // position.
            if (result < 0) {
                // 想重新设置
                return position
            }
            // 101 stores the start as a same-day minute; otherwise the start is stored 1440 later,
            // inside the next-day part of an overnight segment.
            if (result == 101) {
                // 在上班时间
                restTime.startHour = hour
                restTime.startMin = min
                restTime.isNextDay = false
                restTime.startAllMins = hour * 60 + min
            } else {
                // 次日上班时间
                restTime.startHour = hour
                restTime.startMin = min
                restTime.isNextDay = true
                // Example: a 02:00 start inside 22:00-06:00 is stored as 120 + 1440 = 1560.
                restTime.startAllMins = hour * 60 + min + 1440
            }
            // 设置班次时长
            setAllTime(-1)
            if (result == 101) {
                // 当天
                return -101
            }
            // Any accepted result other than 101 is 102 here, so the row marks the start as next
            // day.
            return -102
        }
        // 没选1段上班时间
        ToastUtil.showToast(
            this@SchedulingCreateOrModifyShiftActivity,
            getString(
                R.string.scheduling_shift_time_not_select,
                1.toString()
            )
        )
        // 重新点
        return 10001

    }

    /**
     * 设置 休息时间 - 结束时间点击区 点击事件
     *
     * @param position 时间段坐标
     * @param isRest   是否为休息时间
     * @param hour     选择时间的小时值
     * @param min      选择时间的分钟数值
     * @return -101 当天 -102 次日
     * else 对应 应该清除重设
     */
    private fun onRestTimeEndTimeClick(
        position: Int,
        isRest: Boolean,
        hour: Int,
        min: Int
    ): Int {
        // The same first-segment requirement applies to the rest end; otherwise the user is asked
        // to pick segment 1 first.
        if (timesList[0].startHour != null && timesList[0].endHour != null) {
            // 先检测有没有开始点击
            if (restTime.startHour == null) {
                //开始时间都没点击
                ToastUtil.showToast(
                    this@SchedulingCreateOrModifyShiftActivity,
                    getString(R.string.scheduling_select_rest_start_time_first)
                )
                return 10001
            }

            // The end must come after the stored rest start, which itself lies inside the first
            // segment.
            val result = judgeRestTimeIsReasonable(false, hour, min)
            if (result < 0) {
                // 想重新设置
                return position
            }
            // 1001 stores a same-day end; 1002 stores the end 1440 later and marks the rest period
            // as next day.
            if (result == 1001) {
                // 在上班时间
                restTime.endHour = hour
                restTime.endMin = min
                restTime.isNextDay = false
                restTime.endAllMins = hour * 60 + min
            } else {
                // 次日上班时间
                restTime.endHour = hour
                restTime.endMin = min
                restTime.isNextDay = true
                // Example: a rest from 02:00 (1560) to 03:00 (180 + 1440 = 1620) inside
                // 22:00-06:00 subtracts 60 minutes from the total.
                restTime.endAllMins = hour * 60 + min + 1440
            }
            // 设置班次时长
            setAllTime(-1)
            if (result == 1001) {
                // 当天
                return -101
            }
            // Returned for 1002 so the row displays the end as next day.
            return -102

        }
        // 没选上班时间
        ToastUtil.showToast(
            this@SchedulingCreateOrModifyShiftActivity,
            getString(
                R.string.scheduling_shift_time_not_select,
                1.toString()
            )
        )
        // 重新点
        return 10001

    }
}
