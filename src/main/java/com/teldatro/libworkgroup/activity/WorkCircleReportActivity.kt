/*
 * Shows a work circle report screen: people and message counts, a pie chart with a two-column
 * legend grid, and a horizontal list of XY statistics, all filled from one presenter result. A
 * right-side drawer holds the filters: four date-range sort views, start and end time pickers, and
 * a contact picker. The highlighted sort view is staged in tempIndex and only committed to
 * currentSelectedSortIndex on submit, while the date strings and selectUser change as soon as they
 * are picked. Submit, reset and the first load all call refresh, which asks the presenter for a
 * report; the presenter answers through onGetReport, onGetUser and updateTime.
 */
package com.teldatro.libworkgroup.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkCircleReportAdapter
import com.teldatro.libworkgroup.adapter.WorkCircleReportPieChartAdapter
import com.teldatro.libworkgroup.iview.IWorkCircleReportView
import com.teldatro.libworkgroup.presenter.WorkCircleReportPresenter
import com.teldatro.model.handover.HandoverBookReportModel
import com.teldatro.model.membership.PieChartVo
import com.teldatro.model.membership.XYStatisticalVo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.chart.ChartEventListener
import com.teldatro.widget.chart.ChartUtils
import com.teldatro.widget.chart.PieChartDialog
import com.teldatro.widget.workcircle.IWorkCircleSortClick
import com.teldatro.widget.workcircle.WorkCircleSummarizeDateSortView
import com.umeng.socialize.UMShareAPI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

class WorkCircleReportActivity : BaseMvpActivity<IWorkCircleReportView, WorkCircleReportPresenter>(),
    IWorkCircleReportView, IWorkCircleSortClick, ChartEventListener {

    private lateinit var mDrawer: DrawerLayout
    // header
    private lateinit var ivBack: ImageView
    private lateinit var ivFilter: ImageView
    private lateinit var ivShare: ImageView

    // drawlayout
    private lateinit var llDrawlayout: RelativeLayout
    private var defaultContact: String? = null
    private var defaulStartTime: String? = null
    private var defaultEndTime: String? = null
    private lateinit var mDate: TextView
    private lateinit var mPerson: TextView
    private lateinit var mPeopleCount: TextView
    private lateinit var mMsgCount: TextView
    private lateinit var mPieChart: PieChart
    private lateinit var mDateSortLayout: LinearLayout
    private lateinit var mStartTime: TextView
    private lateinit var mEndTime: TextView
    private lateinit var mContact: TextView
    private lateinit var mClear: ImageView
    private lateinit var mReset: TextView
    private lateinit var mSubmit: TextView
    private lateinit var mSortLayout: LinearLayout
    private lateinit var mStateView: StateView

    private lateinit var recyclerView : RecyclerView
    private lateinit var mScroll: ScrollView
    private lateinit var recyChartIcon: RecyclerView

    private var workCircleReportAdapter: WorkCircleReportAdapter? = null

    /**
     * Dates are kept here in dash form and shown with slashes; refresh turns any slashes back into
     * dashes before the query.
     */
    private var startTimeStr = ""
    private var endTimeStr = ""
    /**
     * Committed sort index, 0 to 3 for a sort view or -1 for a custom range picked with the time
     * pickers; the first resetSort overwrites the START default with 0.
     */
    private var currentSelectedSortIndex = START  // 当前按照什么类别排序
    private val sortViews: MutableList<WorkCircleSummarizeDateSortView> = ArrayList()

    // 初始化日期工具类
    private var sdfYMD = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD_EN.value,
            Locale.getDefault())

    private var selectUser : User? = null
    /**
     * Sort view highlighted while the drawer is open, or -1 after a manual time pick;
     * onDrawerOpened copies the committed index into it.
     */
    private var tempIndex: Int = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_workcirclereport
    }

    override fun createPresenter(): WorkCircleReportPresenter {
        return WorkCircleReportPresenter()
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    /**
     * findViews must run first because every lateinit view is assigned there; initViews also uses
     * those views, so it relies on this having run before it.
     */
    override fun addEvents() {
        findViews()
        ivBack.setOnClickListener { finishAfterTransition() }
        ivShare.setOnClickListener{
            // Ignores a second share tap within 600 ms so the scroll view is not captured twice.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // The whole scroll content, not just the visible part, is captured as the bitmap that
            // is passed to the share bar.
            val bitmap = BitmapUtils.shotScrollView(mScroll)
            val shareKeyModel = ShareUtils.getTotalShowMap(true)
            ShareModeBar.showShareMode(this, shareKeyModel, 10001, "", bitmap, "", "", "", null, null)
        }
        ivFilter.setOnClickListener{ mDrawer.openDrawer(Gravity.RIGHT) }
        mDateSortLayout.setOnClickListener{ mDrawer.openDrawer(Gravity.RIGHT) }
        // Clearing stages the placeholder "all contacts" user with id -1; mPerson keeps its old
        // text until submit.
        mClear.setOnClickListener{
            selectUser = User()
            selectUser?.id = -1
            selectUser?.showName = resources.getString(R.string.contact_all)
            mContact.text = selectUser?.showName
            mClear.visibility = View.GONE
        }
        mDrawer.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // When the committed index is -1, sortViews[-1] throws and the catch swallows it, so
            // the drawer opens with every sort view unselected.
            override fun onDrawerOpened(drawerView: View) {
                try {
                    tempIndex = currentSelectedSortIndex
                    resetSortViews()
                    sortViews[tempIndex].select()
                } catch (e: Exception) {

                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })
        mContact.setOnClickListener{ presenter?.queryContact(selectUser, this) }
        // The current value goes first and the other bound second, with the type code; the picked
        // time comes back through updateTime.
        mStartTime.setOnClickListener{ presenter?.queryTime(this, startTimeStr, endTimeStr, START) }
        mEndTime.setOnClickListener{ presenter?.queryTime(this, endTimeStr, startTimeStr, END) }
        // resetSort always sets the index to 0, so only the sort view branch runs here, and it
        // replaces the "today" text resetSort just wrote. substring(5) drops the year from the end
        // date, so two dates in yyyy-MM-dd form give title + "yyyy/MM/dd-MM/dd".
        mReset.setOnClickListener{
            resetSort()
            mDate.text = if (currentSelectedSortIndex == -1) this.getString(R.string.workcircle_report_custom)
            else sortViews[currentSelectedSortIndex].title + startTimeStr.replace(
                    "-",
                    "/") + "-" + endTimeStr.substring(
                    5).replace("-", "/")
            refresh()
        }
        // Commits the staged sort index and person; the date strings were already updated while
        // picking.
        mSubmit.setOnClickListener{
            currentSelectedSortIndex = tempIndex
            mDrawer.closeDrawers()
            mPerson.text = selectUser?.showName
            mDate.text = if (currentSelectedSortIndex == -1) this.getString(R.string.workcircle_report_custom)
            else sortViews[currentSelectedSortIndex].title + startTimeStr.replace(
                    "-",
                    "/") + "-" + endTimeStr.substring(
                    5).replace("-", "/")
            refresh()
        }
    }

    private fun findViews() {
        mDrawer = findViewById(R.id.workcircle_report_drawer)
        ivBack = findViewById(R.id.iv_back)
        ivFilter = findViewById(R.id.iv_filter)
        ivShare = findViewById(R.id.iv_share )
        llDrawlayout = findViewById(R.id.workcirclereport_ll_drawlayout)
        mDate = findViewById(R.id.workcirclereport_tv_date)
        mPerson = findViewById(R.id.workcirclereport_person)
        mPeopleCount = findViewById(R.id.workcircle_report_people_count)
        mMsgCount = findViewById(R.id.workcircle_report_msg_count)
        mPieChart = findViewById(R.id.workcircle_report_pie_chart)
        mDateSortLayout = findViewById(R.id.workcircle_report_date_sort)
        mStartTime = findViewById(R.id.cruise_record_start_time)
        mEndTime = findViewById(R.id.cruise_record_end_time)
        mContact = findViewById(R.id.cruise_record_contact)
        mClear = findViewById(R.id.cruise_record_contact_clear)
        mReset = findViewById(R.id.cruise_record_sort_reset)
        mSubmit = findViewById(R.id.cruise_record_sort_submit)
        mSortLayout = findViewById(R.id.workcircle_sort_view_layout)
        mStateView = findViewById(R.id.workcircle_report_stateview)
        recyclerView = findViewById(R.id.workcircle_report_recycler_list)
        mScroll = findViewById(R.id.workcircle_report_scroll)
        recyChartIcon = findViewById(R.id.rcy_count_list)
    }

    /**
     * Each of the four sort views gets its index 0 to 3 and this activity as its click callback,
     * so taps arrive in onViewClick. The views must exist before resetSort indexes into them, and
     * the adapter must be set before refresh, whose result is delivered to it.
     */
    override fun initViews() {
        defaulStartTime = resources.getString(R.string.start_time)
        defaultEndTime = resources.getString(R.string.end_time)
        defaultContact = resources.getString(R.string.contact_all)
        sortViews.clear()
        for (i in 0..3) {
            val view = WorkCircleSummarizeDateSortView(this, this, i)
            sortViews.add(view)
            mSortLayout.addView(view)
        }
        selectUser = User()
        selectUser?.id = -1
        selectUser?.showName = resources.getString(R.string.contact_all)
        resetSort()
        initRecyclerView()
        refresh()
    }

    /**
     * Returns every filter to a single-day range for today and to all contacts, and closes the
     * drawer. Only the first part of the comma-separated string from getOneDay is used, for both
     * start and end. On the first call the committed index is still START, so sort view 1 is the
     * one unselected.
     */
    private fun resetSort() {
        val date = WorkCircleUtils.getOneDay(Date())
        val arr = date.split(",".toRegex()).toTypedArray()
        mStartTime.text = arr[0]
        mEndTime.text = arr[0]
        startTimeStr = arr[0]
        endTimeStr = arr[0]
        mDate.text = "${this.getString(R.string.workcircle_sort_view_today)}${sdfYMD.format(Date())}"
        sortViews[0].select()
        if (currentSelectedSortIndex != -1) {
            sortViews[currentSelectedSortIndex].unSelect()
        }
        currentSelectedSortIndex = 0
        selectUser = User()
        selectUser?.id = -1
        selectUser?.showName = resources.getString(R.string.contact_all)
        mContact.text = selectUser?.showName
        mPerson.text = selectUser?.showName
        mDrawer.closeDrawers()
    }

    /**
     * While the drawer is open, any key closes it and is consumed instead of reaching the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The people count is shown only for the all-contacts filter (id -1).
     */
    override fun onGetReport(reportModel: HandoverBookReportModel) {
        if (selectUser?.id == -1) {
            val peopleCountStr: CharSequence = getString(R.string.workcircle_report_people_count, reportModel.userNum )
            val ss = SpannableString(peopleCountStr)
            val countStr = reportModel.userNum.toString()
            // The spans cover as many leading characters as the number has digits, so for userNum
            // 128 the first three characters are enlarged 2.5 times and recolored; this expects
            // the formatted string to start with the number.
            val length = countStr.length
            ss.setSpan(RelativeSizeSpan(2.5f), 0, length, 0)
            val color = mContext.resources.getColor(R.color.main_text_black_color)
            ss.setSpan(ForegroundColorSpan(color), 0, length, 0)
            mPeopleCount.text = ss
            mPeopleCount.visibility = View.VISIBLE
        } else {
            mPeopleCount.visibility = View.GONE
        }
        // The font is read from assets on every report, and the same typeface is set on both count
        // views.
        val typeface = Typeface.createFromAsset(mContext.assets, "font/sz_teldatro_regular.otf")
        mPeopleCount.typeface = typeface

        val msgCountStr: CharSequence = getString(R.string.workcircle_report_msg_count, reportModel.handoverBookNum)
        val ss = SpannableString(msgCountStr)
        val countStr = reportModel.handoverBookNum.toString()
        val length = countStr.length
        ss.setSpan(RelativeSizeSpan(2.5f), 0, length, 0)
        val color = mContext.resources.getColor(R.color.main_text_black_color)
        ss.setSpan(ForegroundColorSpan(color), 0, length, 0)
        mMsgCount.text = ss
        mMsgCount.typeface = typeface
        ChartUtils.initPieChartWorkCircle(reportModel.pieChart, mPieChart, true, this, this)
        mPieChart.setDescription(null) //设置描述不显示
        mPieChart.invalidate()

        val entries: MutableList<PieEntry> = ArrayList()

        // percentVoList is force-unwrapped, so a report without it throws here. Each legend entry
        // has value 0 and only carries a label built from the slice name and count.
        for (vo in reportModel.pieChart.percentVoList!!) {
            entries.add(PieEntry(0F, this.getString(R.string.workgroup_report_chart_name_count, vo.name, vo.count)))
        }
        val adapter = WorkCircleReportPieChartAdapter(this)
        adapter.list = entries
        recyChartIcon.layoutManager = GridLayoutManager(this, 2)
        recyChartIcon.adapter = adapter

        // Stays 0 when there are no XY points, because getMaxCount cannot take an empty list.
        var maxCount = 0
        if (!ListUtils.isEmpty(reportModel.xyChart.getxYStatistical())) {
            val xYStatistical: List<XYStatisticalVo> = reportModel.xyChart.getxYStatistical()
            maxCount = getMaxCount(xYStatistical)
        }
        workCircleReportAdapter?.setList(reportModel.xyChart.getxYStatistical(), maxCount)
        workCircleReportAdapter?.notifyDataSetChanged()
    }

    /**
     * Only stages the picked user and shows the clear button; the report is not refreshed and
     * mPerson is not changed until submit.
     */
    override fun onGetUser(user: User) {
        selectUser = user
        mClear.visibility = View.VISIBLE
        mContact.text = user.showName
    }

    /**
     * select() returns the range as "start,end" in dash form. Tapping the view that is already
     * staged does nothing, and -1 means no view is highlighted, so there is nothing to unselect.
     */
    override fun onViewClick(position: Int) {
        if (tempIndex != position) {
            val split =
                sortViews[position].select().split(",".toRegex()).toTypedArray()
            startTimeStr = split[0]
            endTimeStr = split[1]
            if (tempIndex != -1) {
                sortViews[tempIndex].unSelect()
            }
            tempIndex = position
            mStartTime.text = startTimeStr.replace("-", "/")
            mEndTime.text = endTimeStr.replace("-", "/")
        }
    }

    private fun resetSortViews() {
        for (sortView in sortViews) {
            sortView.unSelect()
        }
    }

    /**
     * Finds the slice whose name equals the entry label and whose percent equals the entry value
     * truncated to an Int. With no match, index stays 0, so the dialog opens on the first slice.
     * The last argument is true when there are more than three slices.
     */
    override fun OnClickListener(pieChartVo: PieChartVo, selectedEntry: PieEntry) {
        var index = 0
        var i = 0
        val l = pieChartVo.percentVoList.size
        while (i < l) {
            if (!StringUtils.isEmpty(pieChartVo.percentVoList[i].name)
                    && pieChartVo.percentVoList[i].name == selectedEntry.label
                    && selectedEntry.y.toInt() == pieChartVo.percentVoList[i].getPercent()) {

                index = i
                break
            }
            i++
        }
        val dialog = PieChartDialog(pieChartVo, index, this, pieChartVo.percentVoList.size > 3)
        dialog.show()
    }

    /**
     * Sends dash-form dates and the user id, where -1 stands for all contacts.
     */
    private fun refresh() {
        presenter?.getReport(this, startTimeStr.replace("/", "-"), endTimeStr.replace("/", "-"), selectUser?.id)
    }

    /**
     * Any manual time pick switches to custom mode: both indexes become -1, so a later submit
     * shows the custom label instead of a sort view title.
     */
    override fun updateTime(time: String, type: Int) {
        if (tempIndex != -1) {
            sortViews[tempIndex].unSelect()
        }
        currentSelectedSortIndex = -1
        tempIndex = -1
        when (type) {
            START -> {
                mStartTime.text = time.replace("-", "/")
                startTimeStr = time
            }
            END -> {

                mEndTime.text = time.replace("-", "/")
                endTimeStr = time
            }
            // ALL only changes the two labels and leaves startTimeStr and endTimeStr as they were.
            ALL -> {
                mStartTime.text = time
                mEndTime.text = time
            }
            else -> {

            }
        }
    }

    /**
     * Values are truncated before comparison, so y values of 3.7 and 5.2 give 3 and 5 and a result
     * of 5. Collections.max throws on an empty list, which is why the caller checks for emptiness
     * first.
     */
    private fun getMaxCount(xyStatisticalVos: List<XYStatisticalVo>): Int {
        val list: MutableList<Int> = ArrayList()
        for (vo in xyStatisticalVos) {
            list.add(vo.y.toInt())
        }

        return Collections.max(list)
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        workCircleReportAdapter = WorkCircleReportAdapter(this)
        recyclerView.adapter = workCircleReportAdapter
    }

    /**
     * Type codes passed to queryTime and returned in updateTime; START also serves as the initial
     * sort index.
     */
    companion object {
        private const val ALL = 0
        private const val START = 1
        private const val END = 2
    }

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    /**
     * Forwards activity results to the UMeng share SDK so that it can finish share flows started
     * from the share bar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this@WorkCircleReportActivity).onActivityResult(requestCode, resultCode,
            data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this@WorkCircleReportActivity).release()
    }

}
