/*
 * Drives the header of the attendance detail screen: the user's name and avatar, the attendance
 * counts, a month calendar whose days are coloured by sign-in status, a day badge, the list of
 * apply records, and the schedule and confirm-work actions. Selecting a day, the arrow buttons and
 * the year-month picker all set mYear, mMonth, mDay and mDate, and then report either monthChange
 * or dateSelect through MonthChangeCallBack. When VersionUtil reports isMiniSo and the user is not
 * an admin, navigation is limited to the span from the first day of last month to the last day of
 * this month, and judgeLimitTime enforces it. The hosting activity feeds data in through setData,
 * setScheduleContent and setApplyContent, and reads startMonthTime and endMonthTime for month
 * queries.
 */
package com.teldatro.lib_sign.widget

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.haibin.calendarview.CalendarView
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.api.sign.SignApplyParamsSet
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.activity.ApplicationDetailActivity
import com.teldatro.lib_sign.activity.AttendanceNewDetailsActivity
import com.teldatro.lib_sign.adapter.ApplyRecordAdapter
import com.teldatro.lib_sign.presenter.AttendanceDetailsPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.sign.ApplyRecordBean
import com.teldatro.model.sign.AttendaceDetailsEntity
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment
import com.teldatro.widget.dialog.SweetAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Acts as its own calendar select, long-click and month-change listener, and as the click listener
 * for the views passed to setSomeOnClickListeners.
 */
class AttendanceDetailsHeadView(private val activity: AttendanceNewDetailsActivity) : BaseCustomView<ViewBinding>(activity), CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, View.OnClickListener, CalendarView.OnMonthChangeListener {

    var signDetailUsericon: CircularImageView? = null
    var tvUserName: TextView? = null
    var tvUserDes: TextView? = null
    var tvNeedAttendanceNum: TextView? = null
    var tvAttendanceNormalNum: TextView? = null
    var tvAttendanceErrorNum: TextView? = null
    var tvYearMonthChoose: TextView? = null
    var stateView: StateView? = null
    var mCalendarView: CalendarView? = null
    var tvDoApply: TextView? = null
    var tvSchedule: TextView? = null
    var tvConfirm: TextView? = null
    var tvWorkStatus: TextView? = null
    var tvSignNum: TextView? = null
    var  btnSchedule : TextView? = null

    /**
     * When this is null, onCalendarSelect stops before notifying anyone and before refreshing the
     * day badge.
     */
    private var callBack: MonthChangeCallBack? = null

    private lateinit var tvWeek: TextView
    private lateinit var tvDay: TextView
    private lateinit var tvMonth: TextView
    private lateinit var llHeadLayout: LinearLayout

    private var sweetYMDHMDialog: TeldaTroDatePickerBottomSheetDialogFragment? = null
    /**
     * Shared by startMonthTime and endMonthTime, so both bounds come out in the same "yyyy-MM-dd
     * HH:mm:ss" shape.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * mMonth is 1-based, as CalendarView reports it; the month getters subtract 1 before handing
     * it to java.util.Calendar.
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    /**
     * The selected day as text, which setApplyStatus parses. In initialize the day is not
     * zero-padded (month 3, day 5 gives "…-03-5"), while onCalendarSelect writes a fully padded
     * yyyy-MM-dd.
     */
    var mDate: String? = null
    private lateinit var ivPrevMonth: ImageView
    private lateinit var ivNextMonth: ImageView
    private lateinit var flApplyLayout: FrameLayout
    private var mApplyDialog: SweetAlertDialog? = null
    private var applyChooseView: ApplyChooseView? = null
    /**
     * Stays -1 until setData runs; 0 turns the confirm button grey and makes a click only show a
     * toast, and any other value turns it green and opens the confirmation dialog.
     */
    var isButtonDisplay = -1
    private lateinit var mApplyRecyclerView: RecyclerView
    private lateinit var mApplyAdapter: ApplyRecordAdapter
    private lateinit var rlLayout: RelativeLayout
    private lateinit var line: View
    private var mSweetDialog: SweetAlertDialog? = null
    private var presenter: AttendanceDetailsPresenter? = null
    private var popupWindow: CancelSubscribePop? = null
    /**
     * Put into the scheduling route's bundle under "id" only when it is non-null.
     */
    private var attendId : Int? = 0

    init{
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_attendace_detail_head
    }

    /**
     * Order matters: findView must fill the lateinit views before anything touches them, and mDate
     * must be built before setApplyStatus parses it.
     */
    override fun initialize() {
        findView()
        val currentUser = LoginUtils.getCachedUser()
        tvUserName?.text = currentUser?.showName
        if (!TextUtils.isEmpty(currentUser?.thumbUrl)) {
            signDetailUsericon?.loadImage(currentUser?.thumbUrl)
        }
        mCalendarView?.setOnCalendarSelectListener(this)
        mCalendarView?.setOnCalendarLongClickListener(this, false)
        mCalendarView?.setOnMonthChangeListener(this)
        // Seeds the selection from the calendar's current date. This throws if the layout has no
        // calendarView, because of the !! operator.
        mYear = mCalendarView!!.curYear
        mMonth = mCalendarView!!.curMonth
        mDay = mCalendarView!!.curDay
        val instance = VersionUtil.getInstance(activity)
        // Restricted users get a calendar range from the first day of last month to the last day
        // of this month, each read as "y-m-d" parts from TimeUtil.
        if (instance != null && instance.isMiniSo && !LoginUtils.isAdmin(activity)) {
            // 可选范围限定为上月初至本月末
            val time: List<String> = TimeUtil.getLastMonthFirstDay().split("-")
            val times: List<String> = TimeUtil.getMonthLastDay().split("-")
            mCalendarView?.setRange(time[0].toInt(), time[1].toInt(), time[2].toInt(), times[0].toInt(), times[1].toInt(), times[2].toInt())
        }
        mDate = mYear.toString() + "-" + CommonUtils.intTo2String(mMonth) + "-" + mDay
        setApplyStatus()
        // set year month
        setYearMonthShow()
        // set sweetYMDHMDialog
        initMonthSelectDialog()
        initApplyDialog()
        mSweetDialog = SweetAlertDialog(activity, 6)
        mApplyAdapter = ApplyRecordAdapter(mActivity)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mApplyRecyclerView.layoutManager = linearLayoutManager
        mApplyAdapter.setRecyclerView(mApplyRecyclerView)
        // A tapped record opens ApplicationDetailActivity with the record, its own state as the
        // apply state, and type -1.
        mApplyAdapter.setOnItemClick(object : ApplyRecordAdapter.SetApplyCallback {
            override fun setApplyClick(entity: ApplyRecordBean?) {
                val intent = Intent(activity, ApplicationDetailActivity::class.java)
                setIntentData(intent, entity, entity!!.state, -1)
                activity.startActivity(intent)
            }
        })
        // Sends clicks on the year-month label and the apply layout to dealClickAction.
        val views: Array<View?> = arrayOfNulls(2)
        views[0] = tvYearMonthChoose
        views[1] = flApplyLayout
        setSomeOnClickListeners(*views)
        // For restricted users, the arrow first checks the previous month against judgeLimitTime,
        // which shows the limit toast and blocks the scroll when that month is out of range.
        ivPrevMonth.setOnClickListener {
            val instance = VersionUtil.getInstance(activity)
            if (instance != null && instance.isMiniSo && !LoginUtils.isAdmin(activity)) {
                val dates: IntArray = TimeUtil.getLastMonth(mYear, mMonth)
                if (!judgeLimitTime(dates[0], dates[1], false)) {
                    return@setOnClickListener
                }
            }
            mCalendarView?.scrollToPre(true)
        }
        // Mirrors the previous-month handler, using the month after mYear/mMonth.
        ivNextMonth.setOnClickListener {
            val instance = VersionUtil.getInstance(activity)
            if (instance != null && instance.isMiniSo && !LoginUtils.isAdmin(activity)) {
                val dates: IntArray = TimeUtil.getNextMonth(mYear, mMonth)
                if (!judgeLimitTime(dates[0], dates[1], false)) {
                    return@setOnClickListener
                }
            }
            mCalendarView?.scrollToNext(true)
        }
    }

    /**
     * Binds the views from root, creates the schedule popup once, and wires the schedule text and
     * schedule button.
     */
    private fun findView() {
        signDetailUsericon = root.findViewById(R.id.sign_detail_usericon)
        tvUserName = root.findViewById(R.id.tv_user_name)//用户
        tvNeedAttendanceNum = root.findViewById(R.id.tv_need_attendance_num)//应打卡天数
        tvAttendanceNormalNum = root.findViewById(R.id.tv_attendance_normal_num)//已打卡天数
        tvAttendanceErrorNum = root.findViewById(R.id.tv_attendance_error_num)//未打卡天数
        tvYearMonthChoose = root.findViewById(R.id.tv_year_month_choose)//头部时间
        stateView = root.findViewById(R.id.month_calendar_list_stateview)
        mCalendarView = root.findViewById(R.id.calendarView)
        tvDoApply = root.findViewById(R.id.tv_do_apply)//发起申请
        tvSchedule = root.findViewById(R.id.tv_schedule)//排班
        tvConfirm = root.findViewById(R.id.tv_confirm)//确定工作
        tvWorkStatus = root.findViewById(R.id.tv_work_status)
        mApplyRecyclerView = root.findViewById(R.id.recycler_view)
        rlLayout = root.findViewById(R.id.rl_layout)
        tvWeek = root.findViewById(R.id.tv_week)
        tvDay = root.findViewById(R.id.tv_day)
        tvMonth = root.findViewById(R.id.tv_month)
        llHeadLayout = root.findViewById(R.id.ll_head_layout)
        ivPrevMonth = root.findViewById(R.id.iv_previous_month)
        ivNextMonth = root.findViewById(R.id.iv_next_month)
        flApplyLayout = root.findViewById(R.id.fl_apply_layout)
        tvSignNum = root.findViewById(R.id.tv_sign_time)
        line = root.findViewById(R.id.line_long)
        btnSchedule = root.findViewById(R.id.btn_schedule)

        if (popupWindow == null)
            popupWindow = CancelSubscribePop(activity, null)

        // Tapping the schedule text shows its current content in the popup, anchored to that text
        // view.
        tvSchedule?.setOnClickListener {

            popupWindow?.setText(tvSchedule?.text.toString())
            popupWindow?.show(tvSchedule)
        }

        // The dates here come from the device's current month, not from the selected month.
        btnSchedule?.setOnClickListener{
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val cal = Calendar.getInstance()
            //获取某月最大天数
            cal.time = Date()
            // The last day is formatted before DATE is reset to the minimum, so both ends of the
            // month are captured from the same Calendar.
            cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
            val lastDate = dateFormat.format(cal.time)
            //获取某月最小天数
            cal[Calendar.DATE] = cal.getActualMinimum(Calendar.DATE)
            //格式化日期
            val firstDateString = dateFormat.format(cal.time)
            // Carries the month bounds under "data" and "tab_message", the optional attendId under
            // "id", and two fixed flags to the scheduling web route.
            var bundle = Bundle()
            bundle.putString("data",firstDateString)
            bundle.putString("tab_message",lastDate)
            attendId?.let { bundle.putInt("id", it) }
            bundle.putBoolean("boolean",false)
            bundle.putBoolean("INTENT_BOOLEAN",true)
            OvoRouter.build("/scheduling/SchedulingWebActivity").with(bundle).navigation()
        }

    }

    /**
     * Before the month picker opens it is preset to the calendar's selected day; this needs
     * mCalendarView to be non-null.
     */
    override fun dealClickAction(v: View) {
        if (v === tvYearMonthChoose) {
            if (sweetYMDHMDialog != null) {
                sweetYMDHMDialog!!.setPointTimeMills(mCalendarView!!.selectedCalendar.getTimeInMillis())
            }
            sweetYMDHMDialog?.show(activity.supportFragmentManager, "dialog")
        } else if (v === flApplyLayout) {
            mApplyDialog?.show()
        }
    }


    /**
     * Packs the record as Serializable, along with its state and type, under the companion keys.
     */
    fun setIntentData(intent: Intent, entity: ApplyRecordBean?, applyState: Int, type: Int) {
        val bundle = Bundle()
        bundle.putSerializable(KEY_APPLY_ENTITY, entity)
        bundle.putInt(KEY_APPLY_STATE, applyState)
        bundle.putInt(KEY_APPLY_TYPE, type)
        intent.putExtras(bundle)
    }

    /**
     * The picker is not cancelable, so it closes only through confirm, cancel, or a failed range
     * check.
     */
    private fun initMonthSelectDialog() {
        sweetYMDHMDialog =
            TeldaTroDatePickerBottomSheetDialogFragment(0)
        sweetYMDHMDialog!!.setCancelable(false)
        sweetYMDHMDialog?.setOnClick(object : TeldaTroDatePickerBottomSheetDialogFragment.CallBack{
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // A pick is accepted when there is no version info, when the build is not
                // isMiniSo, when the user is an admin, or when judgeLimitTime passes; on rejection
                // judgeLimitTime has already dismissed the picker and shown the toast.
                val instance = VersionUtil.getInstance(activity)
                if (instance == null || !instance.isMiniSo
                    || LoginUtils.isAdmin(activity)
                    || judgeLimitTime(year, month, true)
                ) {
                    // An accepted pick always lands on day 1 of the chosen month and is reported
                    // as a month change, not as a date selection.
                    mYear = year
                    mMonth = month
                    mDay = 1
                    setYearMonthShow()
                    mCalendarView?.scrollToCalendar(mYear, mMonth, mDay, false)
                    sweetYMDHMDialog?.dismiss()
                    if (callBack != null) {
                        callBack?.monthChange()
                    }
                }
            }

            override fun cancel() {
                sweetYMDHMDialog?.dismiss()
            }
        })

    }

    /**
     * Builds the apply chooser dialog once; the chooser's cancel callback closes the dialog, and a
     * tap outside also dismisses it.
     */
    private fun initApplyDialog() {
        mApplyDialog = SweetAlertDialog(mActivity, 6)
        applyChooseView = ApplyChooseView(mActivity)
        applyChooseView!!.setCancelCallback(object : ApplyChooseView.CancelCallback {
            override fun cancel() {
                mApplyDialog?.dismiss()
            }
        })
        applyChooseView?.setData()
        mApplyDialog?.setCancelable(true)
        mApplyDialog?.setCanceledOnTouchOutside(true)
        mApplyDialog?.setCustomView(applyChooseView?.root)
    }

    /**
     * monthChange is computed before the fields are overwritten. For example, moving from month 4
     * to a day in month 5 reports monthChange, while another day in month 4 reports dateSelect
     * with the new day.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        val date = Date(calendar.getTimeInMillis())
        mDate = DateChangeUtils.getDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value)?.format(date)
        val year = calendar.year
        val month = calendar.month
        val monthChange = mYear != year || mMonth != month
        mYear = year
        mMonth = month
        mDay = calendar.day
        setYearMonthShow()
        // Prefills the apply chooser with the selected day at 09:00:00.
        applyChooseView?.setSelectDateStr("$mDate 09:00:00")
        if (callBack == null) {
            return
        }
        if (monthChange) {
            callBack?.monthChange()
        } else {
            callBack?.dateSelect(mDay)
        }
        setApplyStatus()
    }

    override fun onCalendarLongClick(calendar: com.haibin.calendarview.Calendar) {}

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}

    override fun onCalendarLongClickOutOfRange(calendar: com.haibin.calendarview.Calendar) {}

    override fun onDestory() {}

    /**
     * Redraws the day badge from mDate: the two-digit month, the day (zero-padded up to 10 through
     * intTo2String), a red background on weekends, and the last character of the Chinese weekday
     * name.
     */
    private fun setApplyStatus() {
        // 获取日期
        tvMonth.text = CommonUtils.intTo2String(DateChangeUtils.getMonth(mDate))
        if (DateChangeUtils.getDay(mDate) > 10) {
            tvDay.text = DateChangeUtils.getDay(mDate).toString()
        } else {
            tvDay.text = CommonUtils.intTo2String(DateChangeUtils.getDay(mDate))
        }
        val length = DateChangeUtils.getWeek(mDate)?.name_cn?.length ?: 0
        if (DateChangeUtils.isWeekend(mDate)) {
            llHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head_red)
        } else {
            llHeadLayout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_date_head)
        }
        tvWeek.text = DateChangeUtils.getWeek(mDate)?.name_cn.toString().substring(length - 1, length)
    }

    /**
     * Only status 1 (green) and status 2 (light red) get a mark, and other statuses are skipped.
     * Year and month come from mYear/mMonth, not from the bean's date.
     */
    private fun setCalendarScheme(list: List<AttendaceDetailsEntity.ShiftSignShowUserBeansBean>) {
        val schemes: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
        for (bean in list) {
            val date = bean.date
            // Takes the text before the first space and uses its third "-" part as the day; for
            // example, "…-07 08:30" gives day 7. A date with no space makes substring throw.
            val ymd = date.substring(0, date.indexOf(" ")).split("-".toRegex()).toTypedArray()
            val status = bean.status
            when (status) {
                1 -> {
                    // The map is keyed by the scheme Calendar's toString, so two beans on the same
                    // day keep only the later colour.
                    schemes[getSchemeCalendar(
                        mYear,
                        mMonth,
                        ymd[2].toInt(),
                        mContext.resources.getColor(R.color.message_green)
                    ).toString()] = getSchemeCalendar(
                        mYear,
                        mMonth,
                        ymd[2].toInt(),
                        mContext.resources.getColor(R.color.message_green)
                    )
                }
                2 -> {
                    schemes[getSchemeCalendar(
                        mYear,
                        mMonth,
                        ymd[2].toInt(),
                        mContext.resources.getColor(R.color.message_red_light)
                    ).toString()] = getSchemeCalendar(
                        mYear,
                        mMonth,
                        ymd[2].toInt(),
                        mContext.resources.getColor(R.color.message_red_light)
                    )
                }
            }
        }
        // 标记日期
        mCalendarView?.setSchemeDate(schemes)
    }

    /**
     * 构造带标记颜色的日历对象
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int): com.haibin.calendarview.Calendar {
        // Only year, month, day and schemeColor are set; everything else keeps the library's
        // defaults.
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        return calendar
    }

    /**
     * A null entity leaves every view unchanged.
     */
    fun setData(entity: AttendaceDetailsEntity?) {
        if (entity != null) {
            if (TextUtils.isEmpty(entity.groupName)) {
                tvUserDes?.visibility = View.GONE
            } else {
                tvUserDes?.text = entity.groupName
                tvUserDes?.visibility = View.VISIBLE
            }
            tvNeedAttendanceNum?.text = "" + entity.attendanceTime
            tvAttendanceNormalNum?.text = "" + entity.signDate
            tvAttendanceErrorNum?.text = "" + entity.noSignDate
            // Colours black the span from index 4 up to two characters before the end of the
            // formatted have_sign_times text, so the styling depends on that string's layout.
            val spannableString = SpannableString(activity.getString(R.string.have_sign_times, entity.signNum.toString()))
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.black
                    )
                ), 4, spannableString.length - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            tvSignNum?.text = spannableString
            // An empty or null shift list leaves the existing calendar marks in place.
            if (!ListUtils.isEmpty(entity.shiftSignShowUserBeans)) {
                setCalendarScheme(entity.shiftSignShowUserBeans)
            }
            isButtonDisplay = entity.isButtonDisplay //    0 不显示  1 显示
            if (isButtonDisplay == 0) {
                tvConfirm?.setBackgroundResource(R.drawable.circle_bg_gray)
            } else {
                tvConfirm?.setBackgroundResource(R.drawable.circle_bg_green)
            }
            // The listener is replaced on each setData and reads isButtonDisplay at click time, so
            // it follows the most recent entity.
            tvConfirm?.setOnClickListener {
                if (isButtonDisplay == 0) {
                    CommonUtils.showToast(activity, activity.getString(R.string.confirmed))
                    return@setOnClickListener
                }
                mSweetDialog?.setTitleText(activity.getString(R.string.is_confirm_work))
                mSweetDialog?.setCancelText(activity.getString(R.string.cancel))
                mSweetDialog?.setConfirmText(activity.getString(R.string.confirm))
                mSweetDialog?.setCancelClickListener { mSweetDialog?.dismissWithAnimation() }
                mSweetDialog?.setConfirmClickListener {
                    mSweetDialog?.dismissWithAnimation()
                    // Confirming sends confirmWorkRecord through the presenter set in setConfirm;
                    // if no presenter has been set, nothing is sent.
                    presenter?.confirmWork(SignApplyParamsSet.confirmWorkRecord(activity))
                }
                mSweetDialog?.show()
            }
        }
    }

    fun setConfirm(presenter: AttendanceDetailsPresenter?) {
        this.presenter = presenter
    }

    /**
     * The schedule button shows only when the user holds SIGN_IN_WORKING_SCHEDULE and isScheduling
     * is true; empty content falls back to the no_schedule_attendance text.
     */
    fun setScheduleContent(scheduleContent: String?, isScheduling : Boolean , attendId : Int?) {
        this.attendId = attendId
        if(LoginUtils.isPrivileges("SIGN_IN_WORKING_SCHEDULE") && isScheduling){
            btnSchedule?.visibility = View.VISIBLE
        }else{
            btnSchedule?.visibility = View.GONE
        }

        tvSchedule?.text = if (TextUtils.isEmpty(scheduleContent)) activity.getString(R.string.no_schedule_attendance) else scheduleContent
    }

    /**
     * A non-empty list replaces the adapter's contents. The divider line appears only when the
     * apply layout is visible, and an empty or null list hides both the list and the line.
     */
    fun setApplyContent(list: List<ApplyRecordBean>?) {
        val flag = ListUtils.isEmpty(list)
        if (!flag) {
            mApplyRecyclerView.visibility = View.VISIBLE
            if (flApplyLayout.visibility == View.VISIBLE) {
                line.visibility = View.VISIBLE
            }
            mApplyAdapter.clearList()
            mApplyAdapter.setList(list)
            mApplyAdapter.notifyDataSetChanged()
        } else {
            mApplyRecyclerView.visibility = View.GONE
            line.visibility = View.GONE
        }
    }

    /**
     * The start of the selected month at 00:00:00; for example, mMonth 2 becomes Calendar month
     * index 1, day 1, formatted as "…-02-01 00:00:00".
     */
    val startMonthTime: String
        get() {
            val calendar = Calendar.getInstance()
            calendar[mYear, mMonth - 1, 1, 0, 0] = 0
            return simpleDateFormat.format(calendar.time)
        }

    /**
     * The end of the selected month at 23:59:59, using the day count from DateFormatUtil; for
     * example, a 30-day mMonth 4 gives "…-04-30 23:59:59".
     */
    val endMonthTime: String
        get() {
            val calendar = Calendar.getInstance()
            val day = DateFormatUtil.getOneMonthDays(mYear, mMonth)
            calendar[mYear, mMonth - 1, day, 23, 59] = 59
            return simpleDateFormat.format(calendar.time)
        }

    fun setSignRecordVisibility(visibility: Int) {
        rlLayout.visibility = visibility
    }

    /**
     * Chinese system locales show the year, the year resource, a space, the month number and the
     * month resource; all others show the year, a dot and the short month name from
     * DateChangeUtils.
     */
    private fun setYearMonthShow() {
        if (LanguageUtils.getSysLanguage(mContext).language.equals("zh", ignoreCase = true)) {
            tvYearMonthChoose?.text =
                mYear.toString() + activity.getString(R.string.year) + " " + mMonth + activity.getString(R.string.month)
        } else {
            tvYearMonthChoose?.text = mYear.toString() + "." + DateChangeUtils.getMonthShortDot(mMonth.toString())
        }
    }

    /**
     * Checks year/month against the window from last month's first day to this month's last day.
     * On failure it shows the limit toast, dismisses the picker when dialog is true, and returns
     * false.
     */
    private fun judgeLimitTime(year: Int, month: Int,dialog: Boolean): Boolean {
        val time: List<String> = TimeUtil.getLastMonthFirstDay().split("-")
        val times: List<String> = TimeUtil.getMonthLastDay().split("-")
        // Same-year window: only the calendar's current year is accepted, with a month from last
        // month to this month; for example, with current month 6, months 5 and 6 pass and month 4
        // fails.
        if (time[0].toInt() == times[0].toInt()) {
            if (mCalendarView == null || year != mCalendarView!!.curYear || (month >= time[1].toInt() && month <= times[1].toInt())) {
                if (mCalendarView != null && year == mCalendarView!!.curYear) {
                    return true
                }
            }
            if (dialog){
                sweetYMDHMDialog?.dismiss()
            }
            CommonUtils.showToast(activity, activity.getString(R.string.limit_date))
            return false
        } else {
            // Cross-year window, when the current month is January: the empty branches reject
            // anything before December of last year or after January of this year, and only the
            // final else returns true.
            if (year == time[0].toInt() && month < time[1].toInt()) {
            } else if (year < time[0].toInt()) {
            } else if (year == times[0].toInt() && month > times[1].toInt()) {
            } else if (year > times[0].toInt()) {
            } else {
                return true
            }
           if (dialog){
               sweetYMDHMDialog?.dismiss()
           }
            CommonUtils.showToast(activity, activity.getString(R.string.limit_date))
            return false
        }
    }

    /**
     * Shows or hides the divider together with the apply layout.
     */
    fun setApplyBtnVisibility(visibility: Int) {
        flApplyLayout.visibility = visibility
        line.visibility = visibility
    }

    /**
     * monthChange fires for a selection in another month or for a picker confirm; dateSelect fires
     * for another day within the same month.
     */
    interface MonthChangeCallBack {
        fun monthChange()
        fun dateSelect(day: Int)
    }

    fun setCallBack(callBack: MonthChangeCallBack?){
        this.callBack = callBack
    }

    /**
     * Left empty, so swiping the calendar by itself does not change mYear or mMonth.
     */
    override fun onMonthChange(year: Int, month: Int) {}

    override fun getThisChildObject() = this
    /**
     * Extras keys written by setIntentData; the state goes under the "KEY_IS_JUST_SHOW" string.
     */
    companion object {
        private const val KEY_APPLY_ENTITY: String = "APPLY_ENTITY"
        private const val KEY_APPLY_STATE: String = "KEY_IS_JUST_SHOW"
        private const val KEY_APPLY_TYPE: String = "KEY_APPLY_TYPE"
    }
}
