/*
 * Drives a filter panel for abnormal orders: it holds an organization, a date range, an examine
 * status and a set of abnormal-reason check boxes, and hands them to a PressCommitListener when
 * the commit button is pressed. Store choices arrive as ChooseStoreEvent over EventBus and land in
 * the Temp fields. Commit copies them into orgIds and orgNames, and restore copies them back, so
 * an uncommitted choice can be dropped. Dates come from a SublimePickerFragment whose callback
 * rejects future days and, once a start is chosen, rejects ends before it. The reason boxes keep
 * "all" exclusive with the single reasons, and commit turns checked boxes into numeric codes by
 * matching their text against string resources.
 */
package com.teldatro.abnormal.ui.view

import android.app.Activity
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.teldatro.abnormal.ui.activity.AbnormalOrderNewActivity
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.ui.fragment.SublimePickerFragment
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself with EventBus while being constructed, so onDestory must run to unregister it.
 */
class AbnormalOrderDrawView(activity: Activity) : BaseCustomView(activity) {
    var tvOrganization: TextView? = null
    var tvDataStart: TextView? = null
    var tvDataEnd: TextView? = null
    var btnReset: Button? = null
    var btnCommit: Button? = null
    var rgExamine: RadioGroup? = null
    var rbSystemExamine: RadioButton? = null
    var rbExamineAll: RadioButton? = null
    var cbReasonsAll: CheckBox? = null
    var cbReasonsAmount: CheckBox? = null
    var cbReasonsQuantity: CheckBox? = null
    var cbReasonsConsumptionFrequency: CheckBox? = null
    var cbReasonsDiscount: CheckBox? = null
    var cbReasonsReturn: CheckBox? = null
    var cbReasonsPay: CheckBox? = null
    var cbSpecialPay: CheckBox? = null
    var cbReasonsNoPerson: CheckBox? = null

    /**
     * Ids last committed; pressCommit always receives this list, not the pending orgIdsTemp.
     */
    private var orgIds: ArrayList<String> = arrayListOf()
    /**
     * Stays uninitialized until setInitOrgIds, a ChooseStoreEvent, reset or restore sets it. Commit
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var orgIdsTemp: ArrayList<String>
    /**
     * Committed organization name; restore shows it, or a placeholder when it is empty.
     */
    private var orgNames = ""
    /**
     * Pending name from the latest ChooseStoreEvent, reset or restore, copied to orgNames only on
     * commit.
     */
    private var orgNamesTemp = ""
    /**
     * Copies of the visible date texts taken at commit: the start text ends in " 00:00:00" and the
     * end text in " 23:59:59".
     */
    private var startData = ""
    private var endData = ""
    /**
     * "-1" all, "-2" system, "2" already examined, "0" to be examined, as the radio group listener
     * sets it; setExamineStatus can store any other string.
     */
    private var examineStatus = "-1"
    /**
     * Null until the first commit or setReason; every commit builds a new list.
     */
    private var reasonList: ArrayList<Int>? = null

    private var pickerFrag: SublimePickerFragment? = null
    //判断用户是否点击的是选择开始时间的控件
    private var isSublimePicker4start = true
    /**
     * Initial dates for the picker; after a start pick that moves the end, endCalendar is the same
     * object as startCalendar.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    /**
     * Day strings in getDate4DoRequest form, used only for the start/end comparisons in
     * compareDate.
     */
    private var startDateStr: String? = null
    private var endDateStr: String? = null
    /**
     * A pair of zeros counts as "no time picked", so options then passes no time to the picker; a
     * real 00:00 pick looks the same.
     */
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    private var isReset = false
    /**
     * The nine reason boxes in the order commit scans them, which fixes the order of codes in
     * reasonList.
     */
    private val checkBoxList = arrayListOf<CheckBox>()
    /**
     * Set during a commit when the "all" box is checked and cleared again at the end of that
     * commit.
     */
    private var abnormalReasonDefault = false

    private var listener: PressCommitListener? = null

    override fun initialize() {
        tvOrganization = root.findViewById(com.teldatro.abnormal.R.id.tv_organization)
        tvDataStart = root.findViewById(com.teldatro.abnormal.R.id.tv_data_start)
        tvDataEnd = root.findViewById(com.teldatro.abnormal.R.id.tv_data_end)
        btnReset = root.findViewById(com.teldatro.abnormal.R.id.btn_reset)
        btnCommit = root.findViewById(com.teldatro.abnormal.R.id.btn_commit)
        rgExamine = root.findViewById(com.teldatro.abnormal.R.id.rg_examine)
        rbSystemExamine = root.findViewById(com.teldatro.abnormal.R.id.rb_system_examine)
        rbExamineAll = root.findViewById(com.teldatro.abnormal.R.id.rb_examine_all)
        cbReasonsAll = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_all)
        cbReasonsAmount = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_amount)
        cbReasonsQuantity = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_quantity)
        cbReasonsConsumptionFrequency = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_consumption_frequency)
        cbReasonsDiscount = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_discount)
        cbReasonsReturn = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_return)
        cbReasonsPay = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_pay)
        cbSpecialPay = root.findViewById(com.teldatro.abnormal.R.id.cb_special_pay)
        cbReasonsNoPerson = root.findViewById(com.teldatro.abnormal.R.id.cb_reasons_no_person)

        setSomeOnClickListeners(tvOrganization, tvDataStart, tvDataEnd, root, rgExamine, btnReset, btnCommit)

        //监听
        cbReasonsAll!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsAmount!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsConsumptionFrequency!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsDiscount!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsPay!!.setOnCheckedChangeListener(checkBoxListener)
        cbSpecialPay!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsNoPerson!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsQuantity!!.setOnCheckedChangeListener(checkBoxListener)
        cbReasonsReturn!!.setOnCheckedChangeListener(checkBoxListener)

        // Order here matters: commit appends codes in this order, not in screen order.
        checkBoxList.add(cbReasonsAll!!)
        checkBoxList.add(cbReasonsAmount!!)
        checkBoxList.add(cbReasonsConsumptionFrequency!!)
        checkBoxList.add(cbReasonsDiscount!!)
        checkBoxList.add(cbReasonsPay!!)
        checkBoxList.add(cbSpecialPay!!)
        checkBoxList.add(cbReasonsNoPerson!!)
        checkBoxList.add(cbReasonsQuantity!!)
        checkBoxList.add(cbReasonsReturn!!)

        rgExamine!!.setOnCheckedChangeListener { _, checkedId ->
            if (isReset){
                isReset = false
                return@setOnCheckedChangeListener
            }
            // Ids outside these four, such as the -1 that clearCheck reports, leave examineStatus
            // unchanged.
            when (checkedId) {
                com.teldatro.abnormal.R.id.rb_examine_all -> examineStatus = "-1"
                com.teldatro.abnormal.R.id.rb_system_examine -> examineStatus = "-2"
                com.teldatro.abnormal.R.id.rb_already_examine -> examineStatus = "2"
                com.teldatro.abnormal.R.id.rb_to_be_examine -> examineStatus = "0"
            }
        }

    }


    /**
     * Finds which box changed by comparing its text with string resources. Checking any single
     * reason unchecks "all", and checking "all" unchecks all eight others. Unchecking does
     * nothing, so every box may end up unchecked. The programmatic unchecks re-enter this listener
     * with isChecked false, so nothing cascades.
     */
    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if ((buttonView as CheckBox).isChecked) {
            when {
                mContext.resources.getString(com.teldatro.abnormal.R.string.amount).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.goods_quantity).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.consumption_frequency).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.ticket_order_product_discount).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.return_goods).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.order_no_person).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.str_abnormal_pay).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.str_special_pay).contentEquals(buttonView.text) ->
                    cbReasonsAll!!.isChecked = false
                mContext.resources.getString(com.teldatro.abnormal.R.string.all).contentEquals(buttonView.text) ->
                    if (cbReasonsAll!!.isChecked) {
                        cbReasonsAmount!!.isChecked = false
                        cbReasonsConsumptionFrequency!!.isChecked = false
                        cbReasonsDiscount!!.isChecked = false
                        cbReasonsPay!!.isChecked = false
                        cbSpecialPay!!.isChecked = false
                        cbReasonsNoPerson!!.isChecked = false
                        cbReasonsQuantity!!.isChecked = false
                        cbReasonsReturn!!.isChecked = false
                    }
            }
        }
    }
    /**
     * Built anew on each read. The initial date follows isSublimePicker4start; a time is passed
     * only when the stored hour or minute is nonzero. Only the second element of the Pair is used
     * by showSublimePiker.
     */
    private val options: Pair<Boolean, SublimeOptions>
        get() {
            val options = SublimeOptions()

            // Set the pickers to be displayed
            options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)

            // Initial date
            options.setDateParams(if (isSublimePicker4start) startCalendar else endCalendar)

            // Initial time, only once one has been picked
            if (isSublimePicker4start) {
                if (startHour != 0 || startMinute != 0) options.setTimeParams(startHour, startMinute, false)
            } else {
                if (endHour != 0 || endMinute != 0) options.setTimeParams(endHour, endMinute, false)
            }

            // Date picker only
            options.setDisplayOptions(1)

            return Pair.create(true, options)
        }

    override fun provideLayoutResourceID(): Int {
        return com.teldatro.abnormal.R.layout.view_abnormal_order_draw
    }


    override fun dealClickAction(v: View) {
        // Branches are chosen by comparing the clicked view with the stored references.
        if (v == tvOrganization) {
            CommonIntentUtils.goToStoreChoose(this.mActivity, 99, AbnormalOrderNewActivity::class.java.simpleName)
        } else if (v === tvDataStart) {
            // The flag tells the picker callback whether to fill the start or the end field.
            isSublimePicker4start = true
            showSublimePiker()
        } else if (v === tvDataEnd) {
            isSublimePicker4start = false
            showSublimePiker()
        } else if (v === btnReset) {
            //恢复初始值
            startDateStr = null
            // The request start date is cleared and the end falls back to today, while the visible
            // fields are emptied. A commit right after reset therefore sends empty startData and endData.
            endDateStr = getDate4DoRequest(Calendar.getInstance())
            // Only the pending organization is cleared; orgIds and orgNames keep the committed
            // values until the next commit.
            orgIdsTemp = arrayListOf()
            orgNamesTemp = ""
            startData = ""
            endData = ""
            examineStatus = "-1"

            tvDataEnd!!.text = ""
            tvDataStart!!.text = ""

            setOrganizationContent(mActivity!!.resources.getString(R.string.str_member_ship_reception_select_shop))

            StoreIntentManager.getInstance().clearMap()
            // clearCheck reports -1, which matches no branch; rbExamineAll being checked below
            // sets examineStatus to "-1" again through the listener.
            rgExamine!!.clearCheck()

            // Unchecks every box, then cbReasonsAll is checked below, so a reset leaves only "all"
            // checked.
            cancelCheckBox()

            // Empties the list in place, so the list object passed to the last pressCommit is
            // emptied as well.
            if (!ListUtils.isEmpty(reasonList)) reasonList!!.clear()
            rbExamineAll!!.isChecked = true
            cbReasonsAll!!.isChecked = true
        } else if (v === btnCommit) {
            reasonList = arrayListOf()
            // From here orgIds and orgIdsTemp refer to the same list, as they also do after
            // setInitOrgIds and restore. Reset gives orgIdsTemp a new list, so orgIds is kept.
            orgIds = orgIdsTemp
            orgNames = orgNamesTemp
            startData = tvDataStart!!.text.toString()
            endData = tvDataEnd!!.text.toString()

            // Example: with discount and quantity checked, discount comes earlier in checkBoxList,
            // so reasonList becomes [5, 2].
            for (box in checkBoxList) {
                if (box.isChecked) {
                    when {
                        mContext.resources.getString(com.teldatro.abnormal.R.string.amount).contentEquals(box.text) -> {
                            reasonList!!.add(1)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.goods_quantity).contentEquals(box.text) -> {
                            reasonList!!.add(2)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.consumption_frequency).contentEquals(box.text) -> {
                            reasonList!!.add(3)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.ticket_order_product_discount).contentEquals(box.text) -> {
                            reasonList!!.add(5)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.return_goods).contentEquals(box.text) -> {
                            reasonList!!.add(4)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.order_no_person).contentEquals(box.text) -> {
                            reasonList!!.add(6)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.str_abnormal_pay).contentEquals(box.text) -> {
                            reasonList!!.add(7)
                            abnormalReasonDefault = false
                        }
                        mContext.resources.getString(com.teldatro.abnormal.R.string.str_special_pay).contentEquals(box.text) -> {
                            reasonList!!.add(9)
                            abnormalReasonDefault = false
                        }
                        // "all" adds no code; it only sets the flag that empties the list below.
                        mContext.resources.getString(com.teldatro.abnormal.R.string.all).contentEquals(box.text) -> abnormalReasonDefault = true

                    }
                }

            }
            if (!ListUtils.isEmpty(reasonList))
                setReason(reasonList!!)
            // With "all" checked the list is sent empty, the same as when no box is checked at
            // all.
            if (abnormalReasonDefault && !ListUtils.isEmpty(reasonList)) {
                reasonList!!.clear()
            }
            if (listener != null) {
                // reasonList is non-null here because this branch assigned it above; orgIds is the
                // same list object as orgIdsTemp.
                listener!!.pressCommit(orgIds,startData, endData, examineStatus, reasonList!!)
            }
            abnormalReasonDefault = false
        }
    }

    /**
     * Each uncheck passes through checkBoxListener with isChecked false, so it has no side
     * effects.
     */
    private fun cancelCheckBox() {
        cbReasonsAll!!.isChecked = false
        cbReasonsAmount!!.isChecked = false
        cbReasonsConsumptionFrequency!!.isChecked = false
        cbReasonsDiscount!!.isChecked = false
        cbReasonsPay!!.isChecked = false
        cbSpecialPay!!.isChecked = false
        cbReasonsNoPerson!!.isChecked = false
        cbReasonsQuantity!!.isChecked = false
        cbReasonsReturn!!.isChecked = false
    }

    /**
     * Creates a new fragment on every click. mActivity must be a BaseActivity: another type fails
     * the cast, and null fails the !!.
     */
    private fun showSublimePiker() {
        pickerFrag = SublimePickerFragment()
        pickerFrag!!.setCallback(mFragmentCallback)

        // Options
        pickerFrag!!.setStyle(1, 0)
        // Reads the options property, which builds fresh options from the current flag and
        // calendars.
        val options = options

        val bundle = Bundle()
        // The fragment receives the options under the key "SUBLIME_OPTIONS".
        bundle.putParcelable("SUBLIME_OPTIONS", options.second)
        pickerFrag!!.setArguments(bundle)
        pickerFrag!!.show((mActivity as BaseActivity?)!!.supportFragmentManager, "SUBLIME_PICKER")
    }


    private val mFragmentCallback = object : SublimePickerFragment.Callback {
        override fun onCancelled() {

        }

        override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate,
                                             hourOfDay: Int, minute: Int,
                                             recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                             recurrenceRule: String?) {
            // A date later than the current instant is refused with a toast and nothing is stored.
            if (isOverToday(selectedDate.firstDate)) {
                ToastUtil.showToast(mActivity, mActivity!!.getString(R.string.pic_ceneter_fiter_not_over_today))
                return
            }
            if (isSublimePicker4start) {
                startHour = hourOfDay
                startMinute = minute
                startCalendar = selectedDate.firstDate
                startDateStr = getDate4DoRequest(startCalendar)
                // The start field always shows 00:00:00, whatever hourOfDay the picker returned.
                if (tvDataStart != null) tvDataStart!!.text = getDateStr(startCalendar) + " " + "00:00:00"
                // compareDate gives 1 when end is before start and 0 when they are equal or either
                // fails to parse. Example: end on day 5 and start picked on day 9 gives 1, so the
                // end moves to day 9. On a first pick with no end, endDateStr is null, so the
                // result is 0 and the end is set as well.
                if (compareDate(endDateStr, startDateStr) == 1 || compareDate(endDateStr, startDateStr) == 0) {
                    endHour = startHour
                    endMinute = startMinute
                    // Assigns the same Calendar object, not a copy.
                    endCalendar = startCalendar
                    endDateStr = startDateStr
                    tvDataEnd!!.text = getDateStr(endCalendar) + " " + "23:59:59"
                }
            } else {
                // An end day before the start is refused. While startDateStr is null, after
                // construction or a reset, parsing fails and every end is accepted.
                if (compareDate(getDate4DoRequest(selectedDate.firstDate), startDateStr) == 1) {
                    ToastUtil.showToast(mActivity, mActivity!!.getString(R.string.pic_ceneter_enddata_must_over_startdata))
                    return
                }
                endHour = hourOfDay
                endMinute = minute
                endCalendar = selectedDate.firstDate
                endDateStr = getDate4DoRequest(endCalendar)
                tvDataEnd!!.text = getDateStr(endCalendar) + " " + "23:59:59"
            }
        }
    }

    /**
     * Kotlin runs initializers in source order, so checkBoxListener and mFragmentCallback above
     * already exist when initialize attaches them. Moving this block above them would attach null
     * listeners.
     */
    init {
        EventBus.getDefault().register(this)
        initialize()
    }

    /**
     * Strict comparison with the current instant in milliseconds.
     */
    fun isOverToday(calendar: Calendar): Boolean {
        val todayDate = Calendar.getInstance()
        return calendar.timeInMillis > todayDate.timeInMillis
    }

    /**
     * Example: hour 9 and minute 5 end in " 09:05" after the formatted date.
     */
    fun getDateTimeStr(calendar: Calendar, hourOfDay: Int, minute: Int): String {
        return getDateStr(calendar) + " " + intTo2String(hourOfDay) + ":" + intTo2String(minute)
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; the resource pattern receives the year and a
     * zero-padded month and day.
     */
    fun getDateStr(calendar: Calendar): String {
        return mActivity!!.resources.getString(R.string.pic_ceneter_ymd, ("" + calendar.get(Calendar.YEAR).toString()), intTo2String(calendar.get(Calendar.MONTH) + 1), intTo2String(calendar.get(Calendar.DAY_OF_MONTH)))
    }

    /**
     * The month is not padded but the day is, e.g. month index 2 and day 7 give "-3-07".
     * compareDate still parses this with yyyy-MM-dd.
     */
    fun getDate4DoRequest(calendar: Calendar): String {
        return ("" + calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + intTo2String(calendar.get(Calendar.DAY_OF_MONTH)))
    }


    override fun onDestory() {
        // The check keeps a second call from unregistering a subscriber that is already gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Receives the committed organization ids, the date texts, the examine status and the reason
     * codes, which are empty when "all" is chosen.
     */
    interface PressCommitListener {
        fun pressCommit(orgIds: List<String>, startData: String, endData: String, examineStatus: String, reasonList: List<Int>)
    }

    fun setPressCommitListener(listener: PressCommitListener) {
        this.listener = listener
    }


    /**
     * Runs on the main thread. It replaces the pending organization with the single chosen store
     * and updates the label, but orgIds stays as it is until commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (null != event) {
            val name = event.favorShop.name
            orgNamesTemp = name
            orgIdsTemp = ArrayList<String>().apply {
                add(event.favorShop.id.toString())
            }
            setOrganizationContent(name)
        }
    }

    fun setInitOrgIds(mOrgIds: List<String>) {
        // The cast needs an ArrayList at runtime, and orgIds and orgIdsTemp then share this list
        // object.
        orgIds = mOrgIds as ArrayList<String>
        orgIdsTemp = orgIds
    }

    fun setOrgNames(orgNames: String) {
        this.orgNames = orgNames
        orgNamesTemp = orgNames
    }

    fun setOrganizationContent(organizationContent: String) {
        if (tvOrganization != null) tvOrganization!!.text = organizationContent
    }

    /**
     * Changes only the stored value; the radio selection on screen is left as it is.
     */
    fun setExamineStatus(status: String) {
        this.examineStatus = status
    }

    fun setReason(reason: List<Int>?) {
        // The argument must be an ArrayList; null fails the cast.
        reasonList = reason as ArrayList<Int>
    }


    /**
     * Drops any pending store choice by copying the committed values back into the Temp fields.
     */
    fun restore() {
        orgIdsTemp = orgIds
        orgNamesTemp = orgNames
        val name: String
        if (StringUtils.isEmpty(orgNamesTemp)) {
            name = mActivity!!.resources.getString(R.string.str_member_ship_reception_select_shop)
        } else {
            name = orgNames
        }
        setOrganizationContent(name)
    }



    /**
     * Hides or shows only the system-examine radio button; examineStatus is left unchanged.
     */
    fun changeState(isHide: Boolean) {
        if (isHide) {
            rbSystemExamine!!.visibility = View.GONE
        } else {
            rbSystemExamine!!.visibility = View.VISIBLE
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    companion object {

        /**
         * Returns 1 when the first day is earlier, -1 when it is later, and 0 when they are the
         * same day or when either string is null or fails to parse. The exception is caught and
         * printed. A new formatter is made on each call.
         */
        fun compareDate(dateStr1: String?, dateStr2: String?): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var result = 0
            try {
                val date1 = sdf.parse(dateStr1)
                val date2 = sdf.parse(dateStr2)
                if (date1.before(date2)) {
                    result = 1
                } else if (date2.before(date1)) {
                    result = -1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }

        /**
         * 将传入的int的小于10的大小转换为两位
         */
        fun intTo2String(input: Int): String {
            // Pads only values below 10: 7 gives "07" and 12 stays "12"; a negative such as -3
            // gives "0-3".
            return if (input < 10) "0" + input else "" + input.toString()
        }
    }

}
