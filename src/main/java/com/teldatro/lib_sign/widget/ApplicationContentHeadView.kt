package com.teldatro.lib_sign.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.data.DataManager
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.data.ApplyTypesEntity
import com.teldatro.lib_sign.data.ApplyUserShiftGroup
import com.teldatro.lib_sign.data.VacationRule
import com.teldatro.lib_sign.databinding.ViewApplicationContentHeaderBinding
import com.teldatro.lib_sign.dialog.SweetStartEndYMDDialog
import com.teldatro.lib_sign.event.MyApplysNeedRefreshEvent
import com.teldatro.lib_sign.presenter.ApplicationContentPresenter
import com.teldatro.lib_sign.view.IChildRoute
import com.teldatro.listener.RefreshListener
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The form at the head of an attendance application (66 leave, 67 retroactive sign, 68 overtime,
 * 69 paid leave, 70 business travel, 71 field work, 72 attendance switch): the leave type, the
 * time or time range, the address, the switch date and kind, the reason and a proof picture, and
 * the approvers' state. The screen's presenter saves it; the screen shows the approvers below it.
 */
class ApplicationContentHeadView(
    activity: Activity,
    private val cycleContext: HttpCycleContext?,
    private val presenter: ApplicationContentPresenter,
    private val applicationType: Int,
    private val intentDateStr: String,
    private val refreshListener: RefreshListener,
    private val leaveCallBack: LeaveCallBack
) : BaseCustomView<ViewApplicationContentHeaderBinding>(activity), SettingView.onSettingViewItemClickListener {

    /** The address picked for business travel or field work. */
    interface CallBack {
        fun getLocation(location: DefLocation?)
    }

    /** A leave type was chosen: its type, name and whether its balance is shown (1). */
    interface LeaveCallBack {
        fun leaveTypeCallbcak(leaveType: Int, name: String, show: Int)
    }

    /** The address of business travel or field work as picked or typed back by the map screen. */
    @set:JvmName("updateOutAddress")
    var outAddress: String? = null
        set(value) {
            field = value
            binding.svLeaveAddress.modifySubTitle(value ?: "", 0)
        }

    /** Address, longitude and latitude of the picked place. */
    val locationInfos = arrayOfNulls<String>(3)

    val address: String?
        get() = outAddress

    private val startCal: Calendar = Calendar.getInstance()
    private val endCal: Calendar = Calendar.getInstance()
    private var isTimeChosen = false

    /** 0 by day, 1 by hour (the vacation rule's unit) and the part of the day (1 am, 2 pm, 3 all day). */
    private var unit = 0
    private var dayTime = 8

    private var applyTypes: List<ApplyTypesEntity> = ArrayList()
    private var vacationRules: List<VacationRule> = ArrayList()
    private var leaveType = 1
    private var leaveName = ""

    /** Attendance switch: the shift group of the chosen date, the kind (0 with another, 1 own). */
    private var shiftGroup: ApplyUserShiftGroup? = null
    private var changeType = 1
    private var changeDate: String? = null

    private var rangeDialog: SweetStartEndYMDDialog? = null

    init {
        initViews()
    }

    override fun provideLayoutResourceID(): Int = -1

    override fun initialize() {}

    override fun getThisChildObject(): Any = this

    private fun initViews() {
        val isLeave = applicationType == 66
        val hasAddress = applicationType == 70 || applicationType == 71
        val isSwitch = applicationType == 72
        initSetting(binding.svLeaveType, mActivity.getString(R.string.apply_head_type), TAG_TYPE)
        initSetting(binding.svDate, mActivity.getString(
                if (applicationType == 67) R.string.apply_head_retroactive_time else R.string.apply_head_time), TAG_DATE)
        initSetting(binding.svLeaveAddress, mActivity.getString(R.string.apply_head_address), TAG_ADDRESS)
        initSetting(binding.svAttendanceSwitch, mActivity.getString(R.string.apply_head_switch_date), TAG_SWITCH_DATE)
        initSetting(binding.svAttendanceSwitchType, mActivity.getString(R.string.attend_switch_type), TAG_SWITCH_TYPE)
        binding.svLeaveType.visibility = if (isLeave) View.VISIBLE else View.GONE
        binding.svDate.visibility = if (isSwitch) View.GONE else View.VISIBLE
        binding.svLeaveAddress.visibility = if (hasAddress) View.VISIBLE else View.GONE
        binding.svAttendanceSwitch.visibility = if (isSwitch) View.VISIBLE else View.GONE
        binding.svAttendanceSwitchType.visibility = if (isSwitch) View.VISIBLE else View.GONE
        binding.svAttendanceSwitchType.modifySubTitle(mActivity.getString(R.string.attend_switch_type_with_self), 0)
        binding.llRemainTime.visibility = View.GONE
        binding.tvLeaveDescribe.visibility = View.GONE
        binding.tvGetting.visibility = View.GONE
        // A date handed in by the caller (yyyy-MM-dd) is the default day of the application.
        if (!StringUtils.isBlank(intentDateStr)) {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(intentDateStr)
                if (date != null) {
                    startCal.time = date
                    endCal.time = date
                    startOfDay(startCal)
                    endOfDay(endCal)
                    isTimeChosen = true
                    showTime()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (isLeave) {
            presenter.getAllApplyType()
        }
    }

    private fun initSetting(settingView: SettingView, title: String, tagId: Int) {
        val data = SettingData()
        data.title = title
        data.tagId = tagId
        val item = SettingViewItemData()
        item.data = data
        item.isClickable = true
        item.itemView = BasicItemViewH(mActivity)
        settingView.setAdapter(item)
        settingView.modifySubTitleColor(R.color.color_999999, 0)
        settingView.modifySubTitle("", 0)
        settingView.setOnSettingViewItemClickListener(this)
    }

    override fun onItemClick(index: Int, tagId: Int) {
        when (tagId) {
            TAG_TYPE -> chooseLeaveType()
            TAG_DATE -> if (applicationType == 67) chooseRetroactiveTime() else chooseRange()
            TAG_ADDRESS -> {
                val route = ARouter.getInstance().build("/app/child_route_parent").navigation() as? IChildRoute
                route?.goToFindAddress(mActivity, HeadViewLocationCallback(this))
            }
            TAG_SWITCH_DATE -> chooseSwitchDate()
            TAG_SWITCH_TYPE -> chooseSwitchType()
        }
    }

    override fun dealClickAction(v: View) {}

    private fun chooseLeaveType() {
        val shown = applyTypes.filter { type -> isShown(type.leaveType) }
        if (shown.isEmpty()) {
            return
        }
        AlertDialog.Builder(mActivity)
                .setTitle(R.string.apply_head_type)
                .setItems(shown.map { it.name }.toTypedArray()) { dialog, which ->
                    selectLeaveType(shown[which])
                    dialog.dismiss()
                }.show()
    }

    private fun isShown(type: Int): Boolean {
        val rule = vacationRules.firstOrNull { it.vacationType == type } ?: return true
        return rule.isShow != 0
    }

    private fun selectLeaveType(type: ApplyTypesEntity) {
        leaveType = type.leaveType
        leaveName = type.name
        binding.svLeaveType.modifySubTitle(leaveName, 0)
        val rule = vacationRules.firstOrNull { it.vacationType == leaveType }
        if (rule != null) {
            initSweetYMDHMDialog(rule.unit, rule.dayTime)
            binding.tvLeaveDescribe.visibility = if (StringUtils.isBlank(rule.describe)) View.GONE else View.VISIBLE
            binding.tvLeaveDescribe.text = rule.describe
        } else {
            binding.tvLeaveDescribe.visibility = View.GONE
        }
        leaveCallBack.leaveTypeCallbcak(leaveType, leaveName, rule?.isShow ?: 1)
        if (isTimeChosen) {
            refreshListener.refreshLeaveStatusNew(dayCount(), getDate4DoRequest(startCal), getDate4DoRequest(endCal))
        }
    }

    /** A range of whole days; by hour (unit 1) the times of the first and last day follow. */
    private fun chooseRange() {
        if (rangeDialog == null) {
            rangeDialog = SweetStartEndYMDDialog(mActivity, object : ChooseStartAndEndDateView.CallBack {
                override fun confirm(startyear: Int, startmonth: Int, startdate: Int, endyear: Int, endmonth: Int, enddate: Int) {
                    rangeDialog?.dismiss()
                    startCal.set(startyear, startmonth - 1, startdate)
                    endCal.set(endyear, endmonth - 1, enddate)
                    startOfDay(startCal)
                    endOfDay(endCal)
                    if (unit == 1) {
                        chooseHour(startCal) { chooseHour(endCal) { rangeChosen() } }
                    } else {
                        rangeChosen()
                    }
                }

                override fun cancel() {
                    rangeDialog?.dismiss()
                }
            })
        }
        rangeDialog?.setPointTimeMills(if (isTimeChosen) startCal.timeInMillis else 0L, if (isTimeChosen) endCal.timeInMillis else 0L)
        rangeDialog?.show()
    }

    private fun rangeChosen() {
        isTimeChosen = true
        showTime()
        if (applicationType == 66) {
            refreshListener.refreshLeaveStatusNew(dayCount(), getDate4DoRequest(startCal), getDate4DoRequest(endCal))
        } else {
            refreshListener.refreshApplyStatus(dayCount())
        }
    }

    private fun chooseHour(calendar: Calendar, then: () -> Unit) {
        TimePickerDialog(mActivity, { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            then()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    /** The retroactive sign is one moment: a day, then its time. */
    private fun chooseRetroactiveTime() {
        DatePickerDialog(mActivity, { _, year, month, dayOfMonth ->
            startCal.set(year, month, dayOfMonth)
            chooseHour(startCal) {
                endCal.timeInMillis = startCal.timeInMillis
                isTimeChosen = true
                showTime()
            }
        }, startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun chooseSwitchDate() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(mActivity, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            changeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            binding.svAttendanceSwitch.modifySubTitle(changeDate ?: "", 0)
            shiftGroup = null
            presenter.getUserShiftGroup(changeDate ?: "")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun chooseSwitchType() {
        val names = arrayOf(mActivity.getString(R.string.attend_switch_type_with_other), mActivity.getString(R.string.attend_switch_type_with_self))
        AlertDialog.Builder(mActivity)
                .setTitle(R.string.attend_switch_type)
                .setItems(names) { dialog, which ->
                    changeType = which
                    binding.svAttendanceSwitchType.modifySubTitle(names[which], 0)
                    dialog.dismiss()
                }.show()
    }

    private fun showTime() {
        val format = if (applicationType == 67 || unit == 1) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd"
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val text = if (applicationType == 67) sdf.format(startCal.time) else sdf.format(startCal.time) + " - " + sdf.format(endCal.time)
        binding.svDate.modifySubTitle(text, 0)
    }

    private fun startOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    private fun endOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** Days the range touches: 1 for a single day. */
    private fun dayCount(): Int {
        val start = startCal.clone() as Calendar
        val end = endCal.clone() as Calendar
        startOfDay(start)
        startOfDay(end)
        return ((end.timeInMillis - start.timeInMillis) / DAY_MILLIS).toInt() + 1
    }

    /** Whether the approvers are missing, with the message to show ("" or null hides it). */
    fun setGetApproversStatus(isNoApprovers: Boolean, msg: String?) {
        if (isNoApprovers && !StringUtils.isBlank(msg)) {
            binding.tvGetting.visibility = View.VISIBLE
            binding.tvGetting.text = msg
        } else {
            binding.tvGetting.visibility = View.GONE
        }
    }

    /**
     * The balance of the application type: total, still available and already used (hours or
     * days as the rule counts them). Leave shows it only for types with a limited balance.
     */
    fun setRemainTime(state: Int, totalTime: Double?, availableTime: Double?, useTime: Double?, applicationType: Int, leaveType: Int?) {
        if (state != 1) {
            binding.llRemainTime.visibility = View.GONE
            return
        }
        binding.llRemainTime.visibility = View.VISIBLE
        binding.tvCanUse.text = mActivity.getString(R.string.apply_head_available, formatTime(availableTime))
        binding.tvApplied.text = mActivity.getString(R.string.apply_head_used, formatTime(useTime))
        binding.tvOvertimeTotalTime.visibility = if (applicationType == 68) View.VISIBLE else View.GONE
        binding.tvOvertimeTotalTime.text = mActivity.getString(R.string.apply_head_total, formatTime(totalTime))
        val isPaidLeave = applicationType == 69
        binding.tvRemainPaidLeaveTime.visibility = if (isPaidLeave) View.VISIBLE else View.GONE
        binding.tvApplyPaidLeaveTime.visibility = if (isPaidLeave) View.VISIBLE else View.GONE
        binding.tvRemainPaidLeaveTime.text = mActivity.getString(R.string.apply_head_available, formatTime(availableTime))
        binding.tvApplyPaidLeaveTime.text = mActivity.getString(R.string.apply_head_used, formatTime(useTime))
        binding.tvAnnualLeaveTime.visibility = if (applicationType == 66 && leaveType == 9) View.VISIBLE else View.GONE
        binding.tvAnnualLeaveTime.text = mActivity.getString(R.string.apply_head_available, formatTime(availableTime))
    }

    private fun formatTime(value: Double?): String {
        val v = value ?: 0.0
        return if (v == Math.floor(v)) v.toLong().toString() else v.toString()
    }

    /** The rule's unit (0 by day, 1 by hour) and the part of the day that a day counts. */
    fun initSweetYMDHMDialog(unit: Int, dayTime: Int) {
        this.unit = unit
        this.dayTime = dayTime
        if (isTimeChosen) {
            showTime()
        }
    }

    fun updateVacationRules(rules: List<VacationRule>) {
        vacationRules = rules
    }

    /** The leave types; the first shown one is the default. */
    fun getApplyTypes(isSuccess: Boolean, types: List<ApplyTypesEntity>?) {
        if (!isSuccess || types.isNullOrEmpty()) {
            return
        }
        applyTypes = types
        val first = types.firstOrNull { isShown(it.leaveType) } ?: types[0]
        leaveType = first.leaveType
        leaveName = first.name
        binding.svLeaveType.modifySubTitle(leaveName, 0)
        if (first !== types[0]) leaveCallBack.leaveTypeCallbcak(leaveType, leaveName, 1)
    }

    fun getDate4DoRequest(calendar: Calendar): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)
    }

    /** START_TIME or END_TIME in ms (0 before a time is chosen). */
    fun getLongTime(which: String): Long {
        if (!isTimeChosen) {
            return 0L
        }
        return if (which == "END_TIME") endCal.timeInMillis else startCal.timeInMillis
    }

    fun setOutAddress(tip: String?) {
        outAddress = tip
    }

    fun setAddressInfo(infos: Array<String?>) {
        for (i in locationInfos.indices) {
            locationInfos[i] = infos.getOrNull(i)
        }
    }

    /** The local path of the proof picture, null when none is added. */
    fun getRetroactiveUrlPath(): String? {
        return binding.sedtApplyGrid.images.firstOrNull { !StringUtils.isBlank(it.path) }?.path
    }

    /** Checks what the form needs before it is sent, with the app's message when something lacks. */
    fun doCheckCommit(): Boolean {
        if (applicationType == 72) {
            if (StringUtils.isBlank(changeDate) || shiftGroup == null) {
                CommonUtils.showToast(mActivity, mActivity.getString(R.string.apply_head_switch_group_missing))
                return false
            }
        } else if (!isTimeChosen) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.select_date_tip))
            return false
        }
        if (StringUtils.isBlank(binding.sedtApplyDes.text.toString().trim())) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.please_fill_reason))
            return false
        }
        return true
    }

    /** Sends the application, with the uploaded proof picture's url ("" for none). */
    fun doCommit(url: String?) {
        val more = binding.sedtApplyDes.text.toString().trim()
        val start = getDate4DoRequest(startCal)
        val end = getDate4DoRequest(endCal)
        val json: String
        val action: String
        when (applicationType) {
            66 -> {
                json = presenter.equireRequestBaseJsonData(leaveType.toString(), start, end, "", more, "", "", "", "", url)
                action = DataManager.OA.SAVE_APPLY_LEAVE
            }
            67 -> {
                json = presenter.equireRequestBaseJsonData("", "", "", start, more, "", "", "", "", url)
                action = DataManager.OA.SAVE_APPLY_RETROACTIVE
            }
            70, 71 -> {
                json = presenter.equireRequestBaseJsonData("", start, end, "", more, outAddress,
                        locationInfos[1] ?: "", locationInfos[2] ?: "", "", url)
                action = if (applicationType == 70) DataManager.OA.SAVE_APPLY_BUSINESS_TRAVEL else DataManager.OA.SAVE_APPLY_WORK_OUTSIDE
            }
            72 -> {
                val group = shiftGroup
                val user = LoginUtils.getCachedUser()
                val source = group?.shiftTemplates?.getOrNull(0)
                val target = group?.shiftTemplates?.getOrNull(1) ?: source
                json = presenter.equireRequestSwitchJsonData(group?.id, user?.id, changeType, changeDate,
                        user?.id, user?.showName, source?.templateId, source?.templatename, target?.templateId, target?.templatename, more, url)
                action = DataManager.OA.SAVE_APPLY_SHIFT
            }
            else -> {
                json = presenter.equireRequestBaseJsonData(start, end, more, url)
                action = if (applicationType == 69) DataManager.OA.SAVE_APPLY_PAID_LEAVE else DataManager.OA.SAVE_APPLY_OVOTIME
            }
        }
        presenter.doSaveApplyRequest(cycleContext, json, action)
    }

    /** 1 saved: the lists reload and the screen closes; otherwise the failure is shown. */
    fun doSaveApplyRequestResult(state: Int, data: Any?) {
        if (state == 1) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.apply_head_commit_success))
            EventBus.getDefault().post(MyApplysNeedRefreshEvent())
            mActivity.finish()
        } else {
            val msg = data as? String
            CommonUtils.showToast(mActivity, if (StringUtils.isBlank(msg)) mActivity.getString(R.string.apply_head_commit_failed) else msg!!)
        }
    }

    /** The shift group of the chosen switch date (1 found). */
    fun getApplyUserShiftGroupResult(state: Int, data: ApplyUserShiftGroup?) {
        shiftGroup = if (state == 1) data else null
        if (state != 1 || data == null) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.apply_head_switch_group_missing))
        }
    }

    override fun onDestory() {
        rangeDialog?.dismiss()
    }

    companion object {
        private const val TAG_TYPE = 1
        private const val TAG_DATE = 2
        private const val TAG_ADDRESS = 3
        private const val TAG_SWITCH_DATE = 4
        private const val TAG_SWITCH_TYPE = 5
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
