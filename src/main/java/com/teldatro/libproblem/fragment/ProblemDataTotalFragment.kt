/*
 * Hosts a problem-data board with two tabs, an analysis child fragment and a details child
 * fragment, plus an end-side drawer holding a filter fragment. A caller builds it through
 * getInstance, which stores the mode and an optional start and end time. initViews then turns
 * those times into yyyy-MM-dd strings, seeds the filter from intent extras and an asset JSON, and
 * adds the child fragments. The shared mStartTime and mEndTime are rewritten by the preset bottom
 * dialog or the calendar range dialog, shown in tvTime and pushed to the analysis fragment through
 * refreshData. Filter commits close the drawer and go to the analysis fragment's filterData.
 */
package com.teldatro.libproblem.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.fastjson.JSON
import com.haibin.calendarview.Calendar
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemChangeActivity
import com.teldatro.libproblem.databinding.FragmentProblemTotalBoardBinding
import com.teldatro.libproblem.widgets.BottomDataTimeDialog
import com.teldatro.libproblem.widgets.BottomDataTimeDialog.OnDialogClickListener
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle.YYYY_MM_DD
import com.teldatro.utils.DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
import com.teldatro.utils.DateChangeUtils.StringToString
import com.teldatro.utils.DateChangeUtils.getFirstDayOfCurrentMonth
import com.teldatro.utils.DateChangeUtils.getLastWeekFirstDay
import com.teldatro.utils.DateChangeUtils.getLastWeekLastDay
import com.teldatro.utils.DateChangeUtils.getLatestTimeString
import com.teldatro.utils.DateChangeUtils.getPreviousMonthStartAndEnd
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import org.greenrobot.eventbus.EventBus
import java.util.Date

class ProblemDataTotalFragment : BaseChangeFragment() {
    /**
     * Assigned only on the first onCreateView, and every other member reads it, so they must run
     * after the view exists.
     */
    lateinit var binding: FragmentProblemTotalBoardBinding
    private var mProblemDataAnalysisFragment: ProblemDataAnalysisFragment? = null
    var mNewProblemDateManageFragment: NewProblemDateManageFragment? = null
    /**
     * Passed unchanged to NewProblemDateManageFragment.getInstance; stays 1 when getInstance does
     * not set it.
     */
    var modeType = 1
    /**
     * Before initViews these may hold full date-time strings from getInstance; afterwards they
     * hold yyyy-MM-dd strings, which the custom-range branch relies on when it splits them on '-'.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    /**
     * 自定义筛选的creatorList
     */
    private var creatorList: MutableList<ProblemAppealBean> = mutableListOf()

    /**
     * 模版筛选的tplList
     */
    private var tplList: MutableList<ProblemAppealBean> = mutableListOf()

    /**
     * Becomes true when a caller supplied a time, and is handed to BottomDataTimeDialog when that
     * dialog is built.
     */
    private var isFromCustomTime = false
    /**
     * Created in initViews; the tvTime click handler uses it, so that click works only after
     * initViews has run.
     */
    private lateinit var timeBottomDialog: BottomDataTimeDialog

    /**
     * 日历控件
     */
    var calendarStart = Calendar()
    /**
     * Together with calendarStart, holds the range the calendar dialog opens on; only the
     * custom-range branch updates them.
     */
    var calendarEnd = Calendar() //全局结束时间
    /**
     * Month range dialog shared by every custom pick; its confirm callback is installed once in
     * initViews.
     */
    val dialog = TeldaTroCalendarRangeMonthDialog()

    /**
     * Reuses the cached rootView when the view is recreated, so the binding is inflated only once
     * and the child fragments and listeners stay on the same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentProblemTotalBoardBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Returns -1 because the layout is inflated through the view binding in onCreateView.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Wires the tab headers, the time label and the filter icon; the two tab handlers mirror each
     * other, swapping bold or grey text, underline visibility and which child fragment is shown.
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            (mContext as ProblemChangeActivity).finish()
        }
        binding.cslAnalysis.setOnClickListener {
            binding.tvAnalysis.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvAnalysis.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF000000))
            binding.viewAnalysis.visibility = View.VISIBLE
            binding.tvDetails.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvDetails.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF7F7F7F))
            binding.viewDetails.visibility = View.INVISIBLE
            // The filter icon appears only on the analysis tab, since committed filters go only to
            // the analysis fragment.
            binding.cslFilter.visibility = View.VISIBLE
            showFragment(mProblemDataAnalysisFragment)
            hideFragment(mNewProblemDateManageFragment)
        }
        binding.cslDetails.setOnClickListener {
            binding.tvAnalysis.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tvAnalysis.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF7F7F7F))
            binding.viewAnalysis.visibility = View.INVISIBLE
            binding.tvDetails.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tvDetails.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF000000))
            binding.viewDetails.visibility = View.VISIBLE
            binding.cslFilter.visibility = View.GONE
            showFragment(mNewProblemDateManageFragment)
            hideFragment(mProblemDataAnalysisFragment)
        }
        binding.tvTime.setOnClickListener {
            timeBottomDialog.showDialog()
        }
        binding.ivFilter.setOnClickListener{
            //切换侧边筛选项
            toggleRightSliding()
        }
    }

    /**
     * Order matters here: the filter list is patched before both the filter fragment and the
     * analysis fragment receive it, and the times are normalised before the bottom dialog and the
     * analysis fragment are created.
     */
    override fun initViews() {
        val intentList = mContext.intent.getSerializableExtra("INTENT_SERVICE_LIST")
        if (intentList != null) {
            // Creators passed by the caller preselect the creator filter.
            creatorList = (intentList as MutableList<ProblemAppealBean>)
        }
        val integerList = mContext.intent.getIntegerArrayListExtra("INTENT_EXTRA_LIST")
        /**
         * 模板筛选
         */
        if (integerList != null) {
            tplList = (integerList as MutableList<ProblemAppealBean>)
        }
        val dm = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(dm)
        val layoutParams = binding.problemFilterLayout.layoutParams as DrawerLayout.LayoutParams
        // The drawer panel is the screen width minus 30 pixels, e.g. 1080 becomes 1050, leaving a
        // strip of the page visible.
        layoutParams.width =  dm.widthPixels - 30
        binding.problemFilterLayout.layoutParams = layoutParams
        val json = AssetsUtils.loadText(mContext, "problem_analysis_filter.json")
        // Entry 1 of the asset list carries the creator contact and entry 0 the template, so the
        // asset must keep that order and have at least two entries.
        val filterList = JSON.parseArray(json, ProblemFilterResult::class.java)
        if (creatorList.isNotEmpty()) {
            // Several selections are stored as comma-joined strings, e.g. creators with ids 3 and
            // 5 named A and B give id "3,5" and name "A,B".
            filterList[1].contact?.let { contact ->
                contact.id = creatorList.joinToString(",") { it.id.toString() }
                contact.name = creatorList.joinToString(",") { it.name }
            }
        }
        if (tplList.isNotEmpty()) {
            val tplFilterResult = filterList[0].tempate
            tplFilterResult?.let { filterResult ->
                filterResult.id = tplList.joinToString(",") { it.id.toString() }
                filterResult.name = tplList.joinToString(",") { it.name }
            }
        }
        // The filter fragment gets both the raw JSON and the patched list; onCommit closes the
        // drawer and applies the filters to the analysis fragment, doing nothing if that fragment
        // is still null.
        filterFragment = ProblemAnalysisFilterFragment.getInstance(json, filterList, arrayListOf(), object : ProblemAnalysisFilterFragment.IProblemDataActionCallback {
            override fun onCommit(allList: List<ProblemFilterResult>) {
                toggleRightSliding()
                mProblemDataAnalysisFragment?.filterData(allList)
            }

            override fun onDismiss() {}
        })
        //设置默认值
        if (creatorList.isNotEmpty()) {
            // The same preselection is mirrored into the filter fragment's own user and template
            // lists so its UI starts with them selected.
            val users = creatorList.map { problemAppealBean ->
                User().also { user ->
                    user.id = problemAppealBean.id
                    user.name = problemAppealBean.name
                }
            }.toMutableList()
            filterFragment.createrUsers = users
        }
        if (tplList.isNotEmpty()) {
            val cruiseTemplateResults = tplList.map { problemAppealBean ->
                CruiseTemplateResult(problemAppealBean.id.toString()).also { cruiseTemplateResult ->
                    cruiseTemplateResult.name = problemAppealBean.name
                }
            }.toMutableList()
            filterFragment.selectTemplateList = cruiseTemplateResults
        }
        addFragment(R.id.problem_filter_layout, filterFragment,false)
        showFragment(filterFragment)


        // Future days cannot be picked in the range dialog.
        dialog.setDisableFutureDates(true)
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack{
            override fun confirm(mCalendarStart: Calendar,mCalendarEnd: Calendar?) {
                dialog.setTimeRange(mCalendarStart, mCalendarEnd)
                // Month and day are zero-padded to two digits, e.g. month 3 and day 7 give "03"
                // and "07", so the strings match the yyyy-MM-dd form parsed by the custom branch;
                // mMaxDate holds the day.
                val mMinDate =if(mCalendarStart.month < 10)"0"+mCalendarStart.month else mCalendarStart.month.toString()
                val mMaxDate = if(mCalendarStart.day < 10)"0"+mCalendarStart.day else mCalendarStart.day.toString()
                mStartTime = (mCalendarStart.year.toString())+ "-" + (mMinDate.toString()) + "-" + (mMaxDate.toString())
                // A single-day pick with no end gives a range that starts and ends on the same
                // day.
                if(mCalendarEnd == null)mEndTime = mStartTime
                else {
                    val mMinDate = if(mCalendarEnd.month < 10)"0"+mCalendarEnd.month else mCalendarEnd.month.toString()
                    val mMaxDate = if(mCalendarEnd.day < 10)"0"+mCalendarEnd.day else mCalendarEnd.day.toString()
                    mEndTime = (mCalendarEnd.year.toString()) + "-" +  (mMinDate.toString()) + "-" + (mMaxDate.toString())
                }

                // Confirming updates the label and the analysis data directly, because the bottom
                // dialog's own refresh for the custom option ran earlier with the old range.
                dialog.dismiss()
                binding.tvTime.setText("$mStartTime ～ $mEndTime")
                mProblemDataAnalysisFragment?.refreshData(mStartTime, mEndTime)
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })

        //获取上级穿过来的时间
        if (mStartTime.isNullOrEmpty()) {
            if (mEndTime.isNullOrEmpty()) {
                mStartTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6) //近7天
                mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
            } else {
                mStartTime = StringToString(mStartTime, YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD) //完整时间后缀
                mEndTime = StringToString(mEndTime, YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD) //完整时间结束
                isFromCustomTime = true
            }
        } else {
            mStartTime = StringToString(mStartTime, YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD) //完整时间后缀
            mEndTime = StringToString(mEndTime, YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD) //完整时间结束
            isFromCustomTime = true
        }
        // Each preset position maps to a range computed from the current day, and every branch but
        // 7 sets both ends before the shared label update and refresh below.
        timeBottomDialog = BottomDataTimeDialog(mContext, isFromCustomTime,object : OnDialogClickListener{
            override fun onConfirmClick(postion: Int) {
                when (postion) {
                    0 ->
                    {//本周
                        mStartTime = DateChangeUtils.getOfWeekStartString(DateChangeUtils.DateStyle.YYYY_MM_DD)
                        mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                    }
                    1 ->
                    {//上周
                        mStartTime = getLastWeekFirstDay(DateChangeUtils.DateStyle.YYYY_MM_DD)
                        mEndTime = getLastWeekLastDay(DateChangeUtils.DateStyle.YYYY_MM_DD)
                    }

                    2 ->
                    {//本月
                        mStartTime = getFirstDayOfCurrentMonth()
                        mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                    }

                    3 ->
                    {//上月
                        val lastMonthArray = getPreviousMonthStartAndEnd(Date(System.currentTimeMillis()))
                        mStartTime = lastMonthArray.first
                        mEndTime = lastMonthArray.second
                    }

                    4 ->
                    { //最近7天
                        // Offsets of -6, -13 and -29 days with today as the end give spans of 7,
                        // 14 and 30 days counting today.
                        mStartTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
                        mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                    }

                    5 ->
                    {//最近14天
                        mStartTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -13)
                        mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                    }

                    6 ->
                    {//最近30天
                        mStartTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, -29)
                        mEndTime = getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                    }

                    7 ->
                    {//自定义
                        // The current yyyy-MM-dd strings are parsed into the calendars so the
                        // dialog opens on the active range; input that does not split into three
                        // parts leaves the calendars unchanged.
                        if(!mStartTime.isNullOrEmpty() && !mEndTime.isNullOrEmpty()){
                            val splitStart = mStartTime!!.split("-")
                            val splitEnd = mEndTime!!.split("-")
                            if(splitStart.size == 3 && splitEnd.size == 3){
                                calendarStart.year = splitStart[0].toInt()
                                calendarStart.month = splitStart[1].toInt()
                                calendarStart.day = splitStart[2].toInt()
                                calendarEnd.year = splitEnd[0].toInt()
                                calendarEnd.month = splitEnd[1].toInt()
                                calendarEnd.day = splitEnd[2].toInt()
                            }
                        }
                        // The cast assumes the host activity is a BaseActivity, whose fragment
                        // manager shows the dialog.
                        val activity = activity as BaseActivity
                        dialog.show(activity.supportFragmentManager,"Dialog")
                        dialog.setTimeRange(calendarStart,calendarEnd)
                    }
                }
                // Runs for every position, including 7, where the times are unchanged; a new
                // custom range arrives later through the calendar confirm callback.
                binding.tvTime.text = "$mStartTime ～ $mEndTime"
                mProblemDataAnalysisFragment?.refreshData(mStartTime, mEndTime)
            }
        })
        binding.tvTime.text = "$mStartTime ～ $mEndTime"
        // The analysis fragment is created with the normalised times and the patched filter list.
        mProblemDataAnalysisFragment =
            ProblemDataAnalysisFragment.getInstance(mStartTime, mEndTime, filterList)
        addFragment(R.id.fl_data_analysis, mProblemDataAnalysisFragment, false)
        mNewProblemDateManageFragment =
            modeType.let { NewProblemDateManageFragment.getInstance(it) }
        addFragment(R.id.fl_data_details, mNewProblemDateManageFragment, false)
        // Analysis is the default tab, so the details fragment starts hidden.
        hideFragment(mNewProblemDateManageFragment)
        // binding.root is the DrawerLayout; while the drawer is open the activity's ll_bottom view
        // is hidden, and it is shown again on close.
        binding.root.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                activity?.findViewById<View>(R.id.ll_bottom)?.visibility = View.GONE
            }

            override fun onDrawerClosed(drawerView: View) {
                activity?.findViewById<View>(R.id.ll_bottom)?.visibility = View.VISIBLE
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }

    lateinit var filterFragment: ProblemAnalysisFilterFragment

     /**
      * Opens or closes the end-side drawer that holds the filter fragment; called by the filter
      * icon and after a filter commit.
      */
     fun toggleRightSliding() {
        if (binding.root.isDrawerOpen(GravityCompat.END)) {
            binding.root.closeDrawer(GravityCompat.END)
        } else {
            binding.root.openDrawer(GravityCompat.END)
        }

    }

    override fun handlerMessage(msg: Message) {}
    override fun onRealPause() {}
    override fun onRealResume() {}
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forwards the shop selection to the details fragment and does nothing if that fragment is
     * still null.
     */
    fun updateShopInfo(shopIds: String?, shopNames: String?) {
        mNewProblemDateManageFragment?.updateShopInfo(shopIds, shopNames)
    }
    companion object {
        private const val TAG = "ProblemDataTotalFragment"
        /**
         * Values are stored on the instance fields directly, not in a Bundle; the times may be
         * full yyyy-MM-dd HH:mm:ss strings, which initViews converts to dates.
         */
        fun getInstance(modeType: Int, mStartTime: String?, mEndTime: String?): ProblemDataTotalFragment {
            val problemDataTotalFragment = ProblemDataTotalFragment()
            problemDataTotalFragment.modeType = modeType
            problemDataTotalFragment.mStartTime = mStartTime
            problemDataTotalFragment.mEndTime = mEndTime
            return problemDataTotalFragment
        }
    }
}
