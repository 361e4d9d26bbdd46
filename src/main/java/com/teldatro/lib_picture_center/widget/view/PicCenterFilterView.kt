/*
 * A filter panel for a picture list, built on BaseCustomView, that collects an organization
 * selection, a scene selection, a start and end date, and a set of checked source types, then
 * hands them to a PressCommitListener on commit. Organization and scene choices arrive by EventBus
 * events into pending "Temp" fields and are copied to the committed fields only when commit is
 * pressed, so restore() can throw them away. Dates come from a SublimePickerFragment whose
 * callback checks them against today and against each other. The instance registers with EventBus
 * in init and unregisters in onDestory, so onDestory must run when the panel is discarded.
 */
package com.teldatro.lib_picture_center.widget.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.activity.SceneSelectActivity
import com.teldatro.lib_picture_center.adapter.CheckWayAdapter
import com.teldatro.lib_picture_center.fragment.SublimePickerFragment
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicCenterFilterView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    /**
     * Set in init after initialize(); its click callback changes problemAppealBeanReasonList in
     * place and then redraws from it.
     */
    private lateinit var checkWayAdapter: CheckWayAdapter

    private var recycleCheck: RecyclerView? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var tvOrganization: TextView? = null
    private var tvScene: TextView? = null
    private var sceneLl: LinearLayout? = null
    private var tvDataStart: TextView? = null
    private var tvDataEnd: TextView? = null
    private var btnCommit: Button? = null
    private var btnReset: Button? = null

    /**
     * Committed organization ids; orgIdsTemp holds the pending value that events and reset change
     * until commit copies it here. The names and scene fields follow the same committed and
     * pending pattern.
     */
    private var orgIds: String? = ""
    private var orgIdsTemp: String? = ""
    private var orgNames = ""
    private var orgNamesTemp = ""
    private var sceneIds = ""
    private var sceneIdsTemp = ""
    private var sceneNames = ""
    private var sceneNamesTemp = ""
    /**
     * Hold the shown date texts copied at commit time, while startDateStr and endDateStr hold the
     * request form built by getDate4DoRequest, which is what the date checks compare.
     */
    private var startData = ""
    private var endData = ""
    private var startDateStr: String? = null
    private var endDateStr: String? = null
    private var sourceTypes = ""
    private var listener: PressCommitListener? = null
    private var pickerFrag: SublimePickerFragment? = null
    /**
     * Tells the single shared picker callback and the options getter whether the open picker edits
     * the start date or the end date.
     */
    private var isSublimePicker4start = true
    private var startHour: Int = 0
    private var startMinute: Int = 0
    /**
     * Both calendars start at the current moment, so the first picker opens on today until a date
     * is chosen.
     */
    private var startCalendar = Calendar.getInstance()
    private var endHour: Int = 0
    private var endMinute: Int = 0
    private var endCalendar = Calendar.getInstance()
    /**
     * Entry 0, with id -1, acts as a catch-all: it is checked when no other entry is, and it is
     * never sent in sourceTypes.
     */
    private val problemAppealBeanReasonList = ArrayList<ProblemAppealBean>()
    private val mFragmentCallback = object : SublimePickerFragment.Callback {
        override fun onCancelled() {

        }

        override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate, hourOfDay: Int,
                                             minute: Int,
                                             recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                             recurrenceRule: String?) {

            //今天以后不准选
            if (isOverToday(selectedDate.firstDate)) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.pic_ceneter_fiter_not_over_today))

                return
            }

            if (isSublimePicker4start) {
                startHour = hourOfDay
                startMinute = minute
                startCalendar = selectedDate.firstDate
                startDateStr = getDate4DoRequest(startCalendar)
                tvDataStart?.also { it.text = getDateStr(startCalendar) }
                // compareDate returns 1 when its first date is earlier and 0 when the dates are
                // equal or either one fails to parse, so the end date is pulled up to the new
                // start when it is earlier, equal, or not yet set. After this, endCalendar and
                // startCalendar point to the same Calendar object.
                if (compareDate(endDateStr, startDateStr) == 1 || compareDate(endDateStr, startDateStr) == 0) {
                    endHour = startHour
                    endMinute = startMinute
                    endCalendar = startCalendar
                    endDateStr = startDateStr
                    tvDataEnd!!.text = getDateStr(endCalendar)

                }
            } else {
                var date4DoRequestTemp = getDate4DoRequest(selectedDate.firstDate)
                // A new end date earlier than the start is refused. If startDateStr is null, the
                // parse fails, the result is 0, and any end date is accepted.
                if (compareDate(date4DoRequestTemp, startDateStr) == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.pic_ceneter_enddata_must_over_startdata))
                    return
                }

                endHour = hourOfDay
                endMinute = minute
                endCalendar = selectedDate.firstDate
                endDateStr = getDate4DoRequest(endCalendar)
                tvDataEnd!!.text = getDateStr(endCalendar)

            }

        }
    }

    protected override fun provideLayoutResourceID(): Int {
        return R.layout.pop_window_pic_center_filter
    }

    init {
        EventBus.getDefault().register(this)
        // initialize() must run first because it looks up recycleCheck, which is then dereferenced
        // with !! below.
        initialize()

        problemAppealBeanReasonList.add(ProblemAppealBean(-1, mContext.resources.getString(R.string.str_member_ship_reception_select_member_type), true, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(9, mContext.resources.getString(R.string.btn_manage_xianxun_video), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(8, mContext.resources.getString(R.string.store_home_cruise), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(3, mContext.resources.getString(R.string.video_inspection), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(4, mContext.resources.getString(R.string.manually_create), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(1, mContext.resources.getString(R.string.sence_common_task), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(10, mContext.resources.getString(R.string.str_capture_contrast), false, true))
        problemAppealBeanReasonList.add(ProblemAppealBean(11, mContext.resources.getString(R.string.str_real_time_monitoring), false, true))
        problemAppealBeanReasonList.add(ProblemAppealBean(2, mContext.resources.getString(R.string.one_key_inspection), false, false))
        problemAppealBeanReasonList.add(ProblemAppealBean(7, mContext.resources.getString(R.string.give_an_alarm), false, false))

        // Tapping entry 0 when it is unchecked clears all other entries, and tapping it again does
        // nothing. Tapping another entry toggles it: if any non-zero entry is left checked and the
        // tapped one is now on, entry 0 is cleared; if none are left, entry 0 is checked again.
        // For example, with only entry 2 checked, tapping entry 2 unchecks it and turns entry 0
        // back on.
        checkWayAdapter = CheckWayAdapter(mActivity) { position ->
            if (position == 0) {
                if (!problemAppealBeanReasonList[position].isCheck) {
                    problemAppealBeanReasonList.forEachIndexed { index, problemAppealBean -> if (index != 0) problemAppealBean.isCheck = false }
                    problemAppealBeanReasonList[0].isCheck = true
                }
            } else {
                problemAppealBeanReasonList[position].isCheck = !problemAppealBeanReasonList[position].isCheck
                if (isAllCheck()) {
                    if (problemAppealBeanReasonList[position].isCheck) {
                        problemAppealBeanReasonList[0].isCheck = false
                    }
                } else {
                    problemAppealBeanReasonList[0].isCheck = true
                }
            }
            checkWayAdapter.refreshList(problemAppealBeanReasonList)
        }
        checkWayAdapter.setList(problemAppealBeanReasonList)
        recycleCheck!!.adapter = checkWayAdapter


    }

    /**
     * Sets both the committed and pending ids so that a later restore() keeps this starting value.
     */
    fun setInitOrgIds(mOrgIds: String?) {
        orgIds = mOrgIds
        orgIdsTemp = mOrgIds
    }

    protected override fun initialize() {
        btnReset = root.findViewById(R.id.btn_reset)
        btnCommit = root.findViewById(R.id.btn_commit)
        tvOrganization = root.findViewById(R.id.tv_organization)
        tvScene = root.findViewById(R.id.tv_scene)
        tvDataStart = root.findViewById(R.id.tv_data_start)
        tvDataEnd = root.findViewById(R.id.tv_data_end)
        sceneLl = root.findViewById(R.id.ll_scene_sel)
        recycleCheck = root.findViewById(R.id.recycle_check)

        // Registers the root view as well, but dealClickAction has no branch for it, so tapping it
        // does nothing here.
        setSomeOnClickListeners(tvOrganization, tvScene, root, btnReset, btnCommit, tvDataStart, tvDataEnd)
    }

    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dealClickAction(v: View) {
        if (v === btnReset) {
            // The start request date is cleared and the end request date goes back to today while
            // the text fields are cleared. Nothing is sent to the listener until commit.
            startDateStr = null
            // The end request date is set to today, so a later start pick that is after today's
            // date would move the end; the start is null, so end picks are not checked against it.
            endDateStr = getDate4DoRequest(Calendar.getInstance())
            orgIdsTemp = ""
            orgNamesTemp = ""
            sceneIdsTemp = ""
            sceneNamesTemp = ""
            startData=""
            endData=""
            tvDataEnd!!.text = ""
            tvDataStart!!.text = ""
            setOrganizationContent(mActivity.resources.getString(R.string.all))
            setSceneContent(mActivity.resources.getString(R.string.all))

            // Clears the store selection kept by StoreIntentManager, so the next store picker
            // opens without earlier choices.
            StoreIntentManager.getInstance().clearMap()

            problemAppealBeanReasonList.forEachIndexed { index, problemAppealBean -> if (index != 0) problemAppealBean.isCheck = false }
            problemAppealBeanReasonList[0].isCheck = true
            checkWayAdapter.refreshList(problemAppealBeanReasonList)
        } else if (v === btnCommit) {
            // Copies every pending value into the committed fields; only commit does this.
            orgIds = orgIdsTemp
            sceneIds = sceneIdsTemp
            orgNames = orgNamesTemp
            sceneNames = sceneNamesTemp
            // The dates are sent as the shown text from getDateStr, not the request format. They
            // are empty after a reset.
            startData = tvDataStart!!.text.toString()
            endData = tvDataEnd!!.text.toString()

            //问题来源
            val stringBuilder = StringBuilder()
            // Builds a comma-terminated id list, such as "9,3," when those two are checked. When
            // only entry 0 is checked, sourceTypes is an empty string.
            problemAppealBeanReasonList.forEach {
                if (it.isCheck && it.id!=-1) {
                    stringBuilder.append(it.id).append(",")
                }
            }
            sourceTypes = stringBuilder.toString()
            listener?.pressCommit(orgIds, sceneIds, startData, endData, sourceTypes)

        } else if (v === tvScene) {
            val intent = Intent(mActivity, SceneSelectActivity::class.java)
            mActivity.startActivity(intent)
        } else if (v === tvOrganization) {
            // With no pending ids, the store picker opens with everything selected. Otherwise the
            // pending ids are passed in as the current selection.
            if ("".equals(orgIdsTemp, ignoreCase = true)) {
                IntentUtils.Builder(mActivity).setAllSelect(true).setClassName("PictureCenterHomeActivity").setIntentType(4).build().goToStoreSelect()
            } else {
                val idList = idList
                if (idList != null) {
                    IntentUtils.Builder(mActivity).setIntentType(4).setClassName("PictureCenterHomeActivity").setShopList(idList).build().goToStoreSelect()
                }
            }
        } else if (v === tvDataEnd) {
            isSublimePicker4start = false
            showSublimePiker()
        } else if (v === tvDataStart) {
            isSublimePicker4start = true
            showSublimePiker()
        }

    }


    private fun showSublimePiker() {
        pickerFrag = SublimePickerFragment()
        pickerFrag!!.setCallback(mFragmentCallback)
        pickerFrag!!.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val pair = options
        val bundle = Bundle()

        bundle.putParcelable("SUBLIME_OPTIONS", pair.second)
        pickerFrag!!.arguments = bundle
        // Assumes the host activity is a BaseActivity; any other activity makes this cast throw.
        pickerFrag!!.show((mActivity as BaseActivity).supportFragmentManager, "SUBLIME_PICKER")

    }


    fun isOverToday(calendar: Calendar): Boolean {
        val currentCalendar: Calendar = Calendar.getInstance()
        return calendar.timeInMillis > currentCalendar.timeInMillis
    }


    fun getDateTimeStr(calendar: Calendar, hourOfDay: Int, minute: Int): String {
        var stringBuilder = StringBuilder()
        stringBuilder.append(getDateStr(calendar))
                .append(" ")
                .append(intTo2String(hourOfDay))
                .append(":")
                .append(intTo2String(minute))

        return stringBuilder.toString()
    }

    /**
     * Month is Calendar's zero-based month plus 1, and month and day are padded to two digits
     * before being put into the formatted string resource.
     */
    fun getDateStr(calendar: Calendar): String {
        return mActivity.resources.getString(R.string.pic_ceneter_ymd, "" + calendar.get(Calendar.YEAR), intTo2String(calendar.get(Calendar.MONTH) + 1), intTo2String(calendar.get(Calendar.DAY_OF_MONTH)))
    }

    /**
     * The month is not padded but the day is, so month index 2 with day 5 gives year-3-05.
     * compareDate's "yyyy-MM-dd" pattern still parses this form.
     */
    fun getDate4DoRequest(calendar: Calendar): String {
        var stringBuilder = StringBuilder()
        stringBuilder.append(calendar.get(Calendar.YEAR))
                .append("-")
                .append(calendar.get(Calendar.MONTH) + 1)
                .append("-")
                .append(intTo2String(calendar.get(Calendar.DAY_OF_MONTH)))
        return stringBuilder.toString()
    }

    private val options: Pair<Boolean, SublimeOptions>
        private get() {
            var sublimeOptions = SublimeOptions()
            sublimeOptions.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)

            val displayOptions: Int = SublimeOptions.ACTIVATE_TIME_PICKER or SublimeOptions.ACTIVATE_DATE_PICKER
            // The picker opens on whichever calendar matches the side being edited.
            sublimeOptions.setDateParams(if (isSublimePicker4start) startCalendar else endCalendar)

            // Time is set only when hour or minute is nonzero, so a stored 00:00 leaves the picker
            // at its own default time.
            if (isSublimePicker4start && (startHour != 0 || startMinute != 0)) {
                sublimeOptions.setTimeParams(startHour, startMinute, false)
            }
            if (!isSublimePicker4start && (endHour != 0 || endMinute != 0)) {
                sublimeOptions.setTimeParams(endHour, endMinute, false)
            }
            sublimeOptions.setDisplayOptions(displayOptions)

            // Callers use only the second value; the first is always true.
            return Pair(true, sublimeOptions)


        }


    /**
     * Splits the pending ids on commas and maps each id to itself. Every piece must parse as an
     * Int or toInt throws, so the caller skips this when the ids are empty. A null value gives a
     * null map.
     */
    private val idList: MutableMap<Int, Int>?
        get() {
            val split = orgIdsTemp?.split(",")?.toTypedArray()
            var orgIdMaps: MutableMap<Int, Int>? = null
            if (split != null && split.isNotEmpty()) {
                orgIdMaps = HashMap()
                for (s in split) {
                    orgIdMaps!![s.toInt()] = s.toInt()
                }
            }
            return orgIdMaps
        }


    /**
     * Takes a View visibility constant; sceneLl must already be looked up, which initialize does
     * in init.
     */
    fun setSceneUiVis(vis: Int){
        sceneLl!!.visibility = vis
    }


    fun setSceneContent(sceneContent: String?) {
        tvScene?.text = sceneContent
    }

    fun setOrgNames(orgNames: String) {
        this.orgNames = orgNames
        orgNamesTemp = orgNames
    }


    fun setOrganizationContent(organizationContent: String?) {
        tvOrganization?.text = organizationContent
    }


    /**
     * For organization events, choosing all runs the reset branch through onClick(btnReset);
     * otherwise an empty name list is ignored and the pending values stay as they were. Scene
     * events are always applied, even when empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.type == "ORGANIZATION") {
            if (event.isAllChecked) {
                onClick(btnReset)
            } else {
                val names = event.names.toString().trim()
                if (!StringUtils.isEmpty(names)) {
                    orgNamesTemp = names
                    orgIdsTemp = event.ids.toString().trim()
                    setOrganizationContent(names)

                }
            }
        } else if (event.type == "SCENE") {
            sceneNamesTemp = event.names.toString().trim()
            sceneIdsTemp = event.ids.toString().trim()
            setSceneContent(sceneNamesTemp)
        }

    }


    fun setPressCommitListener(listener: PressCommitListener?) {
        this.listener = listener
    }


    /**
     * Drops unapplied organization and scene edits and redisplays the committed names, falling back to "all"
     * when none are committed.
     */
    fun restore() {
        // Start and end dates and the checked sources are not touched here.
        orgIdsTemp = orgIds
        orgNamesTemp = orgNames
        sceneIdsTemp = sceneIds
        sceneNamesTemp = sceneNames

        setOrganizationContent(if (StringUtils.isEmpty(orgNames)) mActivity.resources.getString(R.string.all) else orgNames)
        setSceneContent(if (StringUtils.isEmpty(sceneNames)) mActivity.resources.getString(R.string.all) else sceneNames)
    }

    companion object {

        /**
         * Returns 1 when DATE1 is before DATE2, -1 when it is after, and 0 when they are equal. It
         * also returns 0 when either date is null or cannot be parsed, because the exception is
         * caught.
         */
        fun compareDate(DATE1: String?, DATE2: String?): Int { // 比较两个日期
            val format = SimpleDateFormat("yyyy-MM-dd")
            try {
                val dt1 = format.parse(DATE1)
                val dt2 = format.parse(DATE2)
                if (dt1.before(dt2)) {
                    return 1
                }
                return if (dt2.before(dt1)) {
                    -1
                } else 0
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return 0
        }

        /**
         * Pads single digits only: 7 gives "07" and 12 gives "12".
         */
        fun intTo2String(num: Int): String {
            return if (num < 10) "0$num" else "$num"
        }
    }


    /**
     * Uses the button's click, so it runs the same reset branch of dealClickAction as a user tap
     * does.
     */
    fun resetFilter() {
        if (btnReset != null)
            btnReset!!.performClick()
    }


    interface PressCommitListener {
        /**
         * changeFilter defaults to true, and the commit branch relies on that default by passing
         * five arguments.
         */
        fun pressCommit(orgIds: String?, sceneIds: String, startData: String, endData: String, sourceTypes: String,changeFilter:Boolean=true)
        fun pressCommit(orgIds: String, sceneIds: String)
    }


    /**
     * Returns true as soon as any entry after index 0 is checked, and false when none are; index 0
     * itself is never read.
     */
    fun isAllCheck(): Boolean {
        for (i in 1 until problemAppealBeanReasonList.size) {
            if (problemAppealBeanReasonList[i].isCheck) {
                return true
            }
        }
        return false
    }

    override fun getThisChildObject(): Any {
        return this;
    }


}
