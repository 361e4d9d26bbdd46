/*
 * Shows a store's inspection dashboard: recent inspection records, a score trend chart with
 * ranking figures, and problem rankings with their items. The inspector picker, the template
 * screen (answering through an EventBus event) and the time dialogs write the shared fields
 * checkerIds, templateIds, startTime and endTime, then call refreshData(), which sends three
 * requests that each read those fields. The responses go through updateRecords,
 * updateStorePerformance and updateIssueList, which refill the backing lists and notify the
 * record, issue and popup adapters. issueRankList is shared by chooseInspection and the popup
 * adapter built in getChildView, and itemPopIndex records which ranking is shown. config has to be
 * set through setChildData before initViews runs, because updateLayoutConfig reads it there to
 * decide which sections appear.
 */
package com.teldatro.lib_store_home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.haibin.calendarview.Calendar
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.event.cruiseshop.CruiseTemplateEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_common.databinding.ItemPopupRandArrowBinding
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreCruiseIssueAdapter
import com.teldatro.lib_store_home.adapter.StoreCruiseRecordAdapter
import com.teldatro.lib_store_home.databinding.FragmentStorePatrolBinding
import com.teldatro.lib_store_home.widget.BottomStoreCruiseTimeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.storehome.ScoreRate
import com.teldatro.model.storehome.StoreCruiseRecord
import com.teldatro.model.storehome.StoreIssue
import com.teldatro.model.storehome.StoreIssueRank
import com.teldatro.model.storehome.StorePerformance
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Passes itself to the inspection-item popup builder as its view callback, so getChildView below
 * is the override that fills the popup's list.
 */
class StoreCruisePatrolFragment() : BaseChangeFragment(), CommonPopupWindow.ViewInterface {
    val TAG: String = "StoreCruisePatrolFragment"

    /**
     * Created on the first tap of the time button and reused after that, so its listener keeps
     * writing to this fragment's fields.
     */
    private var bottomDialog: BottomStoreCruiseTimeDialog? = null
    var binding: FragmentStorePatrolBinding? = null

    //近5次巡店记录
    private val recordList: MutableList<StoreCruiseRecord> = ArrayList()
    private var recordsAdapter: StoreCruiseRecordAdapter? = null

    //问题分析
    private val issueList: MutableList<StoreIssue> = ArrayList()
    private var issueAdapter: StoreCruiseIssueAdapter? = null
    var issueRankList: MutableList<StoreIssueRank> = ArrayList()
    private var config: List<MenuConfigModel>? = null

    /**
     * Set to 1 by the percent radio button and 2 by the count radio button and sent with the
     * performance request; any value other than 1 also moves the start of the problem-list links
     * back to the first day of the three-month range.
     */
    private var performanceWhichType: Int = 1
    /**
     * Set to 1 by filterCurMonthRb and 2 by filter3MonthRb; sent with the issue request and passed
     * to the issue web page as INTENT_ID2_TAG.
     */
    private var issueWhichType: Int = 1
    /**
     * Stays -1 unless the two-argument constructor is used, and every request sends it as a
     * string, so the no-argument constructor queries with "-1".
     */
    private var depId: Int = -1
    /**
     * Flipped on each shrinkTv tap; false means the record list is held at a fixed height.
     */
    private var isRecordExpand = false
    /**
     * Handed to the contact picker as the current selection and replaced in place with whatever
     * the picker returns.
     */
    var selectUsers: MutableList<User> = ArrayList()
    /**
     * Comma-joined ids of selectUsers, e.g. users with ids 7 and 9 give "7,9"; an empty selection
     * gives "" rather than null.
     */
    var checkerIds: String? = null
    /**
     * Both stay null until a time option is picked; the custom range dialog writes them as
     * year-month-day joined by dashes, with the month and day padded to two digits.
     */
    var startTime: String? = null
    var endTime: String? = null
    private var templateIds: String? = null
    /**
     * Kept in step with the chart entries so the x-axis formatter can map an entry index back to
     * its category label.
     */
    private var dailyList: List<ScoreRate>? = null
    /**
     * Holds the last template selection so the template screen can be opened with it preselected.
     */
    private var selectTemplateList: MutableList<CruiseTemplateResult> = ArrayList()

    //筛选日期弹窗 日历
    val dialog: TeldaTroCalendarRangeMonthDialog = TeldaTroCalendarRangeMonthDialog()
    /**
     * Reused between openings so the range dialog is preset from the current startTime and
     * endTime.
     */
    var calendarStart: Calendar = Calendar()
    var calendarEnd: Calendar = Calendar()

    override fun getLayoutId(): Int {
        return -1;
    }

    /**
     * The only path that sets favorShop and depId; the name of favorShop is passed to the history
     * and report screens.
     */
    constructor(favorShop: FavorShop?, depId: Int) : this() {
        this.favorShop = favorShop
        this.depId = depId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so template events are received even
        // while the view is gone but the fragment still exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is kept across view recreation, so the binding is inflated once and later calls
        // return the same view tree.
        if (rootView == null) {
            binding = FragmentStorePatrolBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    /**
     * Only read by updateLayoutConfig, so a later call has no effect until the layout is rebuilt.
     */
    fun setChildData(model: List<MenuConfigModel>) {
        this.config = model
    }

    override fun addEvents() {
        binding?.btvInspector?.setOnClickListener {
            // Opens the picker in multi-select mode with selectUsers preselected; the result
            // replaces the selection and reloads every section.
            ContactManager.openContact(
                activity,
                "CONTACT_MUTI",
                false,
                true,
                false,
                selectUsers,
                object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        selectUsers.clear()
                        selectUsers.addAll(userList ?: emptyList())
                        checkerIds = selectUsers.map { user -> user.id }.joinToString(",")
                        // The button label follows the count: none shows the placeholder, one
                        // shows that user's name, more shows a formatted count, e.g. three users
                        // fill R.string.statistical_inspector with 3.
                        when (selectUsers.size) {
                            0 -> {
                                binding?.btvInspector?.text = "巡检人"
                            }

                            1 -> {
                                binding?.btvInspector?.text = selectUsers[0].showName
                            }

                            else -> {
                                binding?.btvInspector?.text =
                                    mContext.getString(R.string.statistical_inspector, selectUsers.size)
                            }
                        }
                        refreshData()
                    }

                })
        }

        // Hands the current selection to the template screen through EasyDataStore under the key
        // named in the bundle; the new selection comes back as a CruiseTemplateEvent.
        binding?.btvTemplate?.setOnClickListener {
            val bundle = Bundle()
            if (!ListUtils.isEmpty(selectTemplateList)) {
                EasyDataStore
                    .putData(requireContext(), "CRUISE_TEMPLATE", JSON.toJSONString(selectTemplateList))
                bundle.putString("list", "CRUISE_TEMPLATE")
            }
            bundle.putBoolean("template_search_by_user", true)
            OvoRouter.build("/lib_patrol_shop/CruiseTemplateActivity").with(bundle).navigation()
        }

        binding?.btvTime?.setOnClickListener {
            if (bottomDialog == null) {
                bottomDialog = BottomStoreCruiseTimeDialog(
                    requireActivity(),
                    object : BottomStoreCruiseTimeDialog.OnDialogClickListener {
                        override fun onConfirmClick(postion: Int) {
                            // Options 0 and 1 set a fixed range ending today; option 2 opens the
                            // custom range dialog, whose confirm callback sets the range itself.
                            when (postion) {
                                0 -> {
                                    startTime = DateChangeUtils.getFirstDayOfCurrentMonth()
                                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                                    binding?.btvTime?.text = getString(R.string.ai_this_month)
                                }

                                1 -> {
                                    startTime = DateChangeUtils.getFirstDayOfThreeMonth()
                                    endTime = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                                    binding?.btvTime?.text = getString(R.string.nearly_three_month)
                                }

                                2 -> {
                                    // Presets the dialog only when both strings split on "-" into
                                    // exactly three parts, each read as year, month and day; a
                                    // non-numeric part throws in toInt().
                                    if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
                                        var startArray = startTime!!.split("-")
                                        var endArray = endTime!!.split("-")
                                        if (startArray.size == 3 && endArray.size == 3) {
                                            calendarStart.year = startArray[0].toInt()
                                            calendarStart.month = startArray[1].toInt()
                                            calendarStart.day = startArray[2].toInt()
                                            calendarEnd.year = endArray[0].toInt()
                                            calendarEnd.month = endArray[1].toInt()
                                            calendarEnd.day = endArray[2].toInt()
                                        }
                                    }
                                    // Needs the host activity to be a BaseActivity for its
                                    // fragment manager; the range is set after show() is called.
                                    dialog.show((activity as BaseActivity).supportFragmentManager, "Dialog")
                                    dialog.setTimeRange(calendarStart, calendarEnd)
                                }
                            }
                            // Runs for every option, including 2, where the range still holds the
                            // previous values; confirming the dialog later triggers another
                            // refresh.
                            refreshData()
                        }
                    })
            }
            bottomDialog?.showDialog()
        }

        binding?.performanceHelpIv?.setOnClickListener {
            showRuleDialog(
                getString(R.string.store_performance),
                getString(R.string.store_performance_tips)
            )
        }


        binding?.issueHelpIv?.setOnClickListener {
            showRuleDialog(
                getString(R.string.store_issue_analysis),
                getString(R.string.store_issue_analysis)
            )
        }

        // Opens the problem list for this store with a range of this month up to today, widened to
        // three months when performanceWhichType is not 1; the inspector, template and time
        // filters are not passed.
        binding?.issueTv?.setOnClickListener {
            val bundle = Bundle()
            val info =
                SearchInfo(
                    DateChangeUtils.getFirstDayOfCurrentMonth(),
                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                )
            if (performanceWhichType != 1) {
                info.startTime = DateChangeUtils.getFirstDayOfThreeMonth()
            }
            bundle.putInt("id", depId)
            info.sourceTypes = "9,13,21,8,14,15,1,12,17"
            bundle.putString("tab_message", "3,4,5,-3,-5,-6,7,2,9")
            bundle.putSerializable("list", info)
            OvoRouter.build("/libproblem/ProblemActivity").with(bundle).navigation()

        }

        // Same target as issueTv, with the reform and claim counts both limited by condition "3"
        // and value "0", and a tab list that also includes -4.
        binding?.unResolveTv?.setOnClickListener {
            val bundle = Bundle()
            val info =
                SearchInfo(
                    DateChangeUtils.getFirstDayOfCurrentMonth(),
                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, 0)
                )
            if (performanceWhichType != 1) {
                info.startTime = DateChangeUtils.getFirstDayOfThreeMonth()
            }
            bundle.putInt("id", depId)
            info.sourceTypes = "9,13,21,8,14,15,1,12,17"
            info.reformNumCond = "3"
            info.reformNum = "0"
            info.claimNumCond = "3"
            info.claimNum = "0"
            bundle.putString("tab_message", "3,4,5,-3,-4,-5,-6,7,2,9")
            bundle.putSerializable("list", info)
            OvoRouter.build("/libproblem/ProblemActivity").with(bundle).navigation()
        }

        // The percent and count buttons reload only the performance section; records and issues
        // keep their current data.
        binding?.unqualifiedRadiobtnPercent?.setOnClickListener {
            performanceWhichType = 1
            getStorePerformance(depId.toString())
        }
        binding?.unqualifiedRadiobtnCount?.setOnClickListener {
            performanceWhichType = 2
            getStorePerformance(depId.toString())
        }

        // These buttons reload only the issue rankings, and the response resets the chosen ranking
        // to index 0.
        binding?.filterCurMonthRb?.setOnClickListener {
            issueWhichType = 1
            getISSueList(depId.toString())
        }
        binding?.filter3MonthRb?.setOnClickListener {
            issueWhichType = 2
            getISSueList(depId.toString())
        }

        binding?.inspectionItemTv?.setOnClickListener {
            KLog.i(TAG, "inspectionItemTv~click")

            // The popup is built once; its list is filled by getChildView through the
            // ViewInterface callback.
            if (popupWindow == null) {
                popupWindow = CommonPopupWindow.Builder(requireActivity())
                    .setView(R.layout.dialog_simple_recycler)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create()
            }
            popupWindow?.showAsDropDown(binding?.inspectionItemTv)
        }

        // Opens the history for the whole store; the start time, end time and completion filter
        // are sent as null instead of the current filters.
        binding?.cruiseRecordTv?.setOnClickListener {
            val orgId = depId.toString()
            val clz = "/lib_patrol_shop/CruiseShopHistoryActivity"
            OvoRouter.build(clz)
                .withString("INTENT_ROOT_ID_TAG", orgId)
                .withString("INTENT_START_TIME", null)
                .withString("INTENT_END_TIME", null)
                .withString("INTENT_IS_COMPLETE", null)
                .withString("INTENT_SHOP_NAME", favorShop?.name)
                .withInt("INTENT_TAG_TYPE", 1)
                .navigation()
        }

        //展开收起
        binding?.shrinkTv?.setOnClickListener {
            isRecordExpand = !isRecordExpand
            var params = binding?.cruiseRecyclerView?.layoutParams as ConstraintLayout.LayoutParams
            // Collapsing builds new layout params, which drops the old constraints, so topToBottom
            // is set again; the 90dp height given to the constructor is replaced by 130dp before
            // use.
            if (!isRecordExpand) {
                //收起列表
                params = ConstraintLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dip2px(requireActivity(), 90f)
                )
                params.height = UIUtils.dip2px(requireActivity(), 130f)
                params.topToBottom = R.id.divider1

                binding?.shrinkTv?.text = resources.getString(R.string.handover_expand)
                val expandDrawable =
                    ActivityCompat.getDrawable(requireContext(), R.drawable.icon_clue_select_arrow_down)
                expandDrawable?.setBounds(
                    0, 0, expandDrawable.minimumWidth,
                    expandDrawable.minimumHeight
                )
                binding?.shrinkTv?.setCompoundDrawables(null, null, expandDrawable, null)
            } else {
                //展开列表
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Expanding keeps the existing params and only changes the height to wrap the
                // content, so all rows show.
                params.topToBottom = R.id.divider1

                binding?.shrinkTv?.text = resources.getString(R.string.task_detail_shrink)
                val shrinkDrawable = ActivityCompat.getDrawable(requireContext(), R.drawable.ico_up_arrow)
                shrinkDrawable?.setBounds(
                    0,
                    0,
                    shrinkDrawable.minimumWidth,
                    shrinkDrawable.minimumHeight
                )
                binding?.shrinkTv?.setCompoundDrawables(null, null, shrinkDrawable, null)
            }
            // The new params take effect only when assigned back to the view.
            binding?.cruiseRecyclerView?.layoutParams = params
        }


    }

    /**
     * Order matters: the layout is rebuilt from config first, the adapters exist before
     * refreshData() sends the requests whose callbacks notify them, and the chart axes are set up
     * before data arrives.
     */
    override fun initViews() {
        updateLayoutConfig()
        //巡店记录
        recordsAdapter = StoreCruiseRecordAdapter(activity, R.layout.item_store_cruise_record, recordList)
        binding?.cruiseRecyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.cruiseRecyclerView?.adapter = recordsAdapter
        recordsAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // Opens the report for the tapped record with CRUISE_TYPE 6, keyed by the record's
                // historyId, using request code 0x101.
                var record = recordList[position]
                if (null != record) {
                    val bundle = Bundle()
                    bundle.putInt("CRUISE_TYPE", 6)
                    bundle.putString("messageId", record.historyId)
                    bundle.putString("shop_name", favorShop?.name ?: null)
                    bundle.putString(
                        "record_create_time",
                        record.taskCreateTime
                    )
                    OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle)
                        .navigation(requireActivity(), 0x101)
                }
            }

            override fun onItemLongClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })

        binding?.issueRecyclerView?.layoutManager = LinearLayoutManager(activity)
        issueAdapter = StoreCruiseIssueAdapter(activity, R.layout.item_store_cruise_issue, issueList)
        binding?.issueRecyclerView?.adapter = issueAdapter
        // The tapped row's position is not used: the page gets the store, the issue range type and
        // the chosen ranking as a 1-based index, e.g. the third ranking sends 3.
        issueAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                itemView: View?,
                viewHolder: RecyclerView.ViewHolder?,
                position: Int
            ) {
                //开门店数据分析webview
                val bundle = Bundle()
                bundle.putInt("WEBVIEW_TYPE", 117)
                bundle.putInt("INTENT_ID_TAG", depId)
                bundle.putInt("INTENT_ID2_TAG", issueWhichType)
                bundle.putInt("INTENT_ID3_TAG", itemPopIndex + 1)
                OvoRouter.build("/lib_base_webview/UpLoadWebActivity").with(bundle).navigation()
            }

            override fun onItemLongClick(itemView: View?, viewHolder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })

        // Keeps future days unselectable in the range dialog.
        dialog.setDisableFutureDates(true)//设置弹窗中不能选择未来的日期
        //设置回调
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {

            override fun confirm(mCalendarStart: com.haibin.calendarview.Calendar, mCalendarEnd: com.haibin.calendarview.Calendar?) {

                dialog.setTimeRange(mCalendarStart, mCalendarEnd)

                // Pads the month and day to two digits, e.g. month 3 and day 7 become "03" and
                // "07", giving year-03-07.
                var sM = if (mCalendarStart.month < 10) "0" + mCalendarStart.month else mCalendarStart.month.toString()
                var sD = if (mCalendarStart.day < 10) "0" + mCalendarStart.day else mCalendarStart.day.toString()
                startTime = mCalendarStart.year.toString() + "-" + sM + "-" + sD
                // A missing end date means a single-day range, so the end equals the start.
                if (mCalendarEnd == null) {
                    endTime = startTime
                } else {
                    var eM = if (mCalendarEnd.month < 10) "0" + mCalendarEnd.month else mCalendarEnd.month.toString()
                    var eD = if (mCalendarEnd.day < 10) "0" + mCalendarEnd.day else mCalendarEnd.day.toString()
                    endTime = mCalendarEnd.year.toString() + "-" + eM + "-" + eD

                }
                dialog.dismiss()

                // The label shows both dates joined by a full-width tilde, and all three sections
                // reload with the new range.
                binding?.btvTime?.text =
                    "" + startTime + " ～ " + endTime
                refreshData()
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })

        initLineChart()

        refreshData()

    }

    /**
     * Removes every child of rootLayout and adds back the filter bar, then each section named in
     * config in config order; entries with isHidden equal to 1 or an unknown moduleName are
     * skipped. The section views are captured before removal so they can be re-added. With null
     * config only the filter bar remains.
     */
    private fun updateLayoutConfig() {
        KLog.i(TAG, "updateLayoutConfig~config:" + config?.size.toString())
        val llFilter = binding?.llFilter
        val clInfo = binding?.clInfo
        val performanceLayout = binding?.performanceLayout
        val issueLayout = binding?.issueSolveLayout
        binding?.rootLayout?.removeAllViews()
        binding?.rootLayout?.addView(llFilter)

        config?.forEach {
            if (1 != it?.isHidden) {
                when (it?.moduleName) {
                    "PATROL_INSPECTION_RECORD" -> {
                        binding?.rootLayout?.addView(clInfo)
                    }
                    "STORE_PERFORMANCE" -> {
                        binding?.rootLayout?.addView(performanceLayout)
                    }
                    "STORE_ISSUES" -> {
                        binding?.rootLayout?.addView(issueLayout)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets up the axes, formatters and legend once; data is attached later by the two-argument
     * overload.
     */
    private fun initLineChart() {

        binding?.lineChart?.setNoDataText("--");

        // enable / disable grid background
        binding?.lineChart?.setDrawGridBackground(false);
        // no description text
        binding?.lineChart?.getDescription()?.isEnabled = false;

        binding?.lineChart?.setBackgroundColor(Color.WHITE)
        // disable touch gestures
        binding?.lineChart?.isTouchEnabled = false;

        // enable scaling and dragging
        binding?.lineChart?.isDragEnabled = true;
        binding?.lineChart?.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        binding?.lineChart?.setPinchZoom(false);

        binding?.lineChart?.setDrawGridBackground(false);

        // Sets how far from a touch, in pixels, a value can still be highlighted.
        binding?.lineChart?.maxHighlightDistance = 300f

        var x: com.github.mikephil.charting.components.XAxis? = binding?.lineChart?.xAxis
        x?.setEnabled(true)
        x?.setTextColor(Color.BLACK);
        // Asks for about six labels without forcing exactly six.
        x?.setLabelCount(6, false);
        x?.setDrawGridLines(false)
        x?.setAxisLineColor(Color.WHITE);
        x?.position = XAxis.XAxisPosition.BOTTOM;

        if (x != null) {
            // The formatter reads dailyList on each call, so data that arrives later is labelled
            // too. The x value is the entry index assigned in initLineChart(lineChart, list).
            x?.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    var timestr: String? = null;
                    // The x value is the entry index, e.g. 2.0 becomes 2 and reads dailyList[2].
                    var index: Int = value.toInt();

                    // An index at or past the list end prints the raw float, e.g. "7.0", which
                    // also covers a null dailyList.
                    if (index < (dailyList?.size ?: 0)) {
                        // Drops everything up to the first "-" and turns the remaining dashes into
                        // slashes, e.g. "A-B-C" becomes "B/C"; without a dash, indexOf gives -1
                        // and the whole string is kept.
                        timestr = dailyList?.get(index)?.category?.let {
                            it.substring(it.indexOf("-") + 1)?.replace("-","/")
                        }
                    } else {
                        return value.toString();
                    }
                    // Falls back to the full category, then to the raw value, when the trimmed
                    // label is null.
                    return timestr ?: (dailyList?.get(index)?.category ?: value.toString())
                }
            }
        }

        var leftAxis = binding?.lineChart?.axisLeft;
        if (leftAxis != null) {
            leftAxis.setXOffset(10f);
            leftAxis.setLabelCount(6, false);
            leftAxis.textColor = Color.BLACK;
            leftAxis.position = com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            leftAxis.setAxisLineColor(Color.WHITE);
            // Rates are shown as percentages up to 100, labelled as whole numbers, e.g. 87.6 shows
            // as "87%".
            leftAxis.axisMaximum = 100f;
            leftAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    return value.toInt().toString() + "%";
                }
            }
            // An alpha of 0.1 × 255 = 25.5, truncated to 25, gives a faint black grid line.
            leftAxis.setGridColor(
                Color.argb(
                    (0.1 * 0xff).toInt(),
                    0x00,
                    0x00,
                    0x00
                )
            );
            leftAxis.setDrawGridLines(
                true
            );
        }
        binding?.lineChart?.axisRight?.setEnabled(false);

        // get the legend
        val l: Legend? = binding?.lineChart?.legend
        // modify the legend ...
        l?.verticalAlignment = Legend.LegendVerticalAlignment.TOP;

        binding?.lineChart?.invalidate();
    }


    /**
     * The dialog is created once and refilled with the new title and text before each show.
     */
    private fun showRuleDialog(title: String, desc: String) {
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(requireActivity())
        }
        mRuleDialog?.setData(title, desc, null)
        mRuleDialog?.show()
    }

    /**
     * Sends three independent requests with the current filters; their responses may arrive in any
     * order, and each only touches its own section.
     */
    fun refreshData() {
        //请求列表
        getRecordTop5(depId.toString())
        getStorePerformance(depId.toString())
        getISSueList(depId.toString())

    }

    private fun updateStorePerformance(data: StorePerformance?) {
        KLog.i(TAG, "updateStorePerformance~data:" + data)
        // Responses can arrive after the fragment leaves its activity, and the resources used
        // below need it attached.
        if (!isAdded || isDetached) {
            KLog.w(TAG, "Fragment is detached, skip update performance")
            return
        }
        
        // dailyList is set before the chart is rebuilt so the x-axis formatter labels the new
        // entries.
        dailyList = data?.dailyScoreRateVos?.filterNotNull()
        binding?.lineChart?.let { initLineChart(it, data?.dailyScoreRateVos?.filterNotNull()) }
        // Missing values show as 0, e.g. a null rate shows "0%".
        binding?.averageScoreTv?.text = (data?.storeScoreRate ?: 0).toString() + "%"
        binding?.rankTv?.text = (data?.storeScoreRateRank ?: 0).toString()

        // The rate comparison gets "%" appended before colouring; a null comparison becomes "0%",
        // which shows "±0".
        binding?.compareLastTv?.text = setTextColorByDigital(binding?.compareLastTv, (data?.storeScoreRateComparison ?: "0") + "%")
        binding?.compareRankTv?.text = setTextColorByDigital(binding?.compareRankTv, data?.storeScoreRateRankComparison)

        binding?.issueTv?.text = (data?.unqualifiedNum ?: 0).toString()
        binding?.rankTv2?.text = (data?.unqualifiedNumRank ?: 0).toString()

        binding?.compareLastTv2?.text = setTextColorByDigital(binding?.compareLastTv2, data?.unqualifiedNumComparison)
        binding?.compareRankTv2?.text = setTextColorByDigital(binding?.compareRankTv2, data?.unqualifiedNumRankComparison)

        binding?.unResolveTv?.text = (data?.notCirculatedProblemNum ?: 0).toString()
        binding?.rankTv3?.text = (data?.notCirculatedProblemNumRank ?: 0).toString()

        binding?.compareLastTv3?.text = setTextColorByDigital(binding?.compareLastTv3, data?.notCirculatedProblemNumComparison)
        binding?.compareRankTv3?.text = setTextColorByDigital(binding?.compareRankTv3, data?.notCirculatedProblemNumRankComparison ?: "0")
    }

    /**
     * Parses the text after removing "%": a positive value turns the view red and adds "+", e.g.
     * "5%" gives "+5%"; a negative one turns it green and keeps the text, e.g. "-3%" parses to
     * -3.0, whose string contains "-", so "-3%" is returned; zero or null turns it gray and gives
     * "±0". Non-numeric text throws NumberFormatException, which the try in the performance
     * callback catches, leaving the later fields unchanged.
     */
    private fun setTextColorByDigital(tv: TextView?, _value: String?): String {
        //规范格式："xxxxx%"  如：95%
        var value: Float = _value?.replace("%","")?.toFloat() ?: 0f
        var valueString = value.toString()

        if (value > 0f) {
            tv?.setTextColor(resources.getColor(R.color.color_FF1111))
            return "+$_value"
        } else if (value < 0f) {
            tv?.setTextColor(resources.getColor(R.color.color_1CBB61))
            if (valueString.contains("-")) {
                return _value.toString()
            } else {
                return "-$_value"
            }

        } else {
            tv?.setTextColor(resources.getColor(R.color.color_B2B2B2))
            return "±0"
        }
    }

    /**
     * An empty or null list returns before anything changes, so the chart keeps its earlier data.
     * Otherwise each list position becomes the x value of one store entry and one enterprise
     * entry.
     */
    private fun initLineChart(lineChart: LineChart, list: List<ScoreRate>?) {
        KLog.i(TAG, "initLineChart~list:" + list?.size.toString())
        if (ListUtils.isEmpty(list)) {
            return
        }

        lineChart.animateXY(2000, 2000);

        // 创建集合，并且添加水平坐标对应的数据
        if (null != list) {
            val entryStoreValues = ArrayList<Entry>()
            val entryOrgValues = ArrayList<Entry>()

            var storeSumCount = 0f
            var orgSumCount = 0f
            for (j in list.indices) {
                // A missing rate is drawn as 0, e.g. a null storeScoreRate at index 4 gives the
                // point (4, 0).
                storeSumCount = list[j].storeScoreRate?.toFloat() ?: 0f
                orgSumCount = list[j].enterpriseScoreRate?.toFloat() ?: 0f
                entryStoreValues.add(Entry(j.toFloat(), storeSumCount))
                entryOrgValues.add(Entry(j.toFloat(), orgSumCount))
            }

            val sets = ArrayList<ILineDataSet>()

            // Both sets use the same blue, fully opaque for the enterprise line and at alpha 122
            // for the store line and both fills.
            val blueStr: Int = Color.argb(255, 0x20, 0x8B, 0xEE)
            val backgroundStr = Color.argb(122, 0x20, 0x8B, 0xEE)
            // 创建一个数据集,并给它一个类型
            val storeSet = LineDataSet(entryStoreValues, "门店")
            storeSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            storeSet.cubicIntensity = 0.2f
            storeSet.setDrawFilled(true)
            storeSet.setDrawCircles(false)
            storeSet.lineWidth = 1.8f
            storeSet.circleRadius = 4f
            storeSet.setCircleColor(Color.WHITE)

            storeSet.setDrawIcons(false)

            storeSet.highLightColor = backgroundStr
            storeSet.color = backgroundStr
            storeSet.fillColor = backgroundStr
            storeSet.fillAlpha = 15
            storeSet.setDrawHorizontalHighlightIndicator(false)
            // Fills each curve down to the left axis minimum instead of to zero.
            storeSet.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding?.lineChart?.axisLeft?.axisMinimum!! }

            val enterSet = LineDataSet(entryOrgValues, "企业")
            enterSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            enterSet.cubicIntensity = 0.2f
            enterSet.setDrawFilled(true)
            enterSet.setDrawCircles(false)
            enterSet.lineWidth = 1.8f
            enterSet.circleRadius = 4f
            enterSet.setDrawIcons(false)

            enterSet.setHighLightColor(blueStr)
            enterSet.color = blueStr
            enterSet.fillColor = backgroundStr
            enterSet.fillAlpha = 15
            enterSet.setDrawHorizontalHighlightIndicator(false)
            enterSet.fillFormatter =
                IFillFormatter { dataSet, dataProvider -> binding?.lineChart?.axisLeft?.axisMinimum!! }


            // add the datasets
            sets.add(storeSet)
            sets.add(enterSet)

            // create a data object with the datasets
            val data = LineData(sets)
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            // set data
            lineChart.data = data
        }
        lineChart.invalidate()
    }


    /**
     * 执行云端商户外部标签列表
     */
    private fun getStoreTags(depId: String) {
        // Fetches the store's tags and copies the first result's lastTaskDays and score into the
        // first record row; it is called after each record update, and an empty result throws,
        // which the catch below absorbs.
        KLog.i(TAG, "getStoreTags~depId:" + depId)
        StoreHomeApi.getInstance().getShopDataTags(
            StoreHomeParamsSet.getStoreTag(depId, getCachedUser().groupId),
            object : OnResponseCallback<List<StoreDataModel?>?>() {
                override fun onSuccess(vos: List<StoreDataModel?>?) {
                    super.onSuccess(vos)
                    try {
                        KLog.i(TAG, "getStoreTags~vos-size:" + vos?.size.toString())
                        updateRecordTags(vos?.get(0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Loads the records for the current filters; updateRecords then replaces the list and asks for
     * the tags.
     */
    private fun getRecordTop5(depId: String) {
        StoreHomeApi.getInstance().getCruiseRecordList(
            StoreHomeParamsSet.getCruiseRecord(depId, checkerIds, templateIds, startTime, endTime),
            object : OnResponseCallback<List<StoreCruiseRecord>?>() {
                override fun onSuccess(vos: List<StoreCruiseRecord>?) {
                    super.onSuccess(vos)
                    try {
                        updateRecords(vos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Builds its parameters with the same helper as the issue request, passing
     * performanceWhichType as the type.
     */
    private fun getStorePerformance(depId: String) {
        KLog.i(TAG, "getStorePerformance~depId:" + depId)
        StoreHomeApi.getInstance().getPerformanceList(
            StoreHomeParamsSet.getISSueList(depId, performanceWhichType, checkerIds, templateIds, startTime, endTime),
            object : OnResponseCallback<StorePerformance?>() {
                override fun onSuccess(vo: StorePerformance?) {
                    super.onSuccess(vo)
                    try {
                        KLog.i(TAG, "getStorePerformance~vos-size:" + vo?.dailyScoreRateVos?.size)
                        updateStorePerformance(vo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Parses the raw response: when isError is false, the rankings text under data is parsed into
     * StoreIssueRank objects and passed on; a blank body or any parse error leaves the issue
     * section unchanged.
     */
    private fun getISSueList(depId: String) {
        KLog.i(TAG, "getStorePerformance~depId:" + depId)
        StoreHomeApi.getInstance().getCruiseIssueList(
            StoreHomeParamsSet.getISSueList(depId, issueWhichType, checkerIds, templateIds, startTime, endTime),
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseInfo: String?) {
                    super.onSuccess(responseInfo)
                    if (!StringUtils.isBlank(responseInfo)) {
                        try {
                            val jsonObject = JSONObject(responseInfo)
                            if (!jsonObject.optBoolean("isError")) {
                                val `object` = jsonObject.optJSONObject("data")
                                val result = `object`.optString("rankings")
                                val sessionBeans = JSON.parseArray(result, StoreIssueRank::class.java)
                                KLog.i(TAG, "getStorePerformance~sessionBeans:" + sessionBeans?.size.toString())
                                updateIssueList(sessionBeans!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Both error callbacks only log, so the previous rankings stay on screen.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "getStorePerformance~onSuccessError:" + resultCode + "," + errorMessage)
                }

                override fun onFailure(exception: Int, error: String?) {
                    super.onFailure(exception, error)
                    KLog.i(TAG, "getStorePerformance~onFailure:" + exception + "," + error)
                }
            }
        )
    }


    /**
     * Replaces the rankings and shows the first one. chooseInspection(0) returns early on an empty
     * list, so the issue rows, the indicator label and the popup rows are cleared here in that
     * case.
     */
    private fun updateIssueList(sessionBeans: List<StoreIssueRank>) {
        KLog.i(TAG, "updateIssueList~sessionBeans:" + sessionBeans.size)

        issueRankList.clear()
        // chooseInspection(0) returns early on an empty list, so the issue rows, the indicator
        // label and the popup rows are cleared here in that case.
        if (null != sessionBeans) {
            issueRankList.addAll(sessionBeans)
            if (issueRankList.isEmpty()) {
                issueList.clear()
                issueAdapter?.notifyDataSetChanged()
                inspectionAdapter?.notifyDataSetChanged()
                binding?.inspectionItemTv?.text = ""
            }
            chooseInspection(0)
        }
    }

    /**
     * Index of the ranking now shown, kept in step with the isCheck flags and sent to the issue
     * web page.
     */
    private var itemPopIndex = 0
    var popupWindow: CommonPopupWindow? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    /**
     * Makes the ranking at pos the only checked one, puts its name on the indicator label and
     * copies its items into the issue list; a pos at or past the end is logged and ignored.
     */
    fun chooseInspection(pos: Int) {
        if (pos >= issueRankList.size) {
            KLog.e(
                TAG, "chooseInspection~pos :"
                        + pos + " out index:" + issueRankList.size
            )
            return
        }
        itemPopIndex = pos
        binding?.inspectionItemTv?.text = issueRankList[pos].indicatorName
        for ((i, rank) in issueRankList.withIndex()) {
            rank.isCheck = (i == pos)
            if (i == pos) {
                // A ranking whose list is null leaves the previous issue rows in place, while the
                // label and checkmark still move.
                rank.list?.let {
                    issueList.clear()
                    issueList.addAll(it)
                    issueAdapter?.notifyDataSetChanged()
                }
            }
        }
        inspectionAdapter?.notifyDataSetChanged()
    }

    private var favorShop: FavorShop? = null
    /**
     * Writes into the first record in place and redraws only row 0; the list must already hold at
     * least one record.
     */
    private fun updateRecordTags(data: StoreDataModel?) {
        recordList[0]?.lastTaskDays = data?.lastTaskDays
        recordList[0]?.lastscore = data?.score
        recordsAdapter?.notifyItemChanged(0)
    }

    /**
     * A null response leaves the old records and skips the tag request; the expand button is
     * hidden when fewer than two records are held.
     */
    private fun updateRecords(datas: List<StoreCruiseRecord?>?) {
        KLog.i(TAG, "updateRecords~size:" + datas?.size.toString())

        if (null != datas) {
            recordList.clear()
            recordList.addAll(datas as MutableList<StoreCruiseRecord>)
            recordsAdapter?.notifyDataSetChanged()
            getStoreTags(depId.toString())
        }
        if (recordList.size < 2) {
            binding?.shrinkTv?.visibility = View.GONE
        } else {
            binding?.shrinkTv?.visibility = View.VISIBLE
        }
    }

    var inspectionAdapter: BaseRecyclerViewAdapter<StoreIssueRank>? = null
    /**
     * Fills the popup's list. The adapter is created once and reused; the list reference is set
     * again each call so the rows show the current rankings.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
        KLog.i(TAG, "getChildView~layoutResId:" + layoutResId)
        val recyclerView = view?.findViewById<View>(R.id.recycler_view) as RecyclerView?

        if (null == inspectionAdapter) {
            inspectionAdapter = object : BaseRecyclerViewAdapter<StoreIssueRank>(activity) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

                    val binding = ItemPopupRandArrowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    binding.root.background = parent.resources.getDrawable(R.drawable.bg_rect_gray_line_shape)
                    return ViewHolder(binding)
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                    (holder as ViewHolder).binding.nameTv.text = issueRankList[position]?.indicatorName
                    holder.binding.leftIv.setImageResource(R.drawable.manage_check_qualified_brush_save)

                    if (issueRankList[position]?.isCheck == true) {
                        holder.binding.leftIv.visibility = View.VISIBLE
                    } else {
                        holder.binding.leftIv.visibility = View.INVISIBLE;
                    }

                    // Picking a row switches the shown ranking and closes the popup.
                    holder.binding.root.setOnClickListener {
                        KLog.i(TAG, "getChildView~click inspection item :" + position)
                        chooseInspection(position)
                        popupWindow?.dismiss()
                    }
                }
            }
        }
        inspectionAdapter?.list  = issueRankList
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = inspectionAdapter
    }

    /**
     * Receives the template screen's result on the main thread; a non-empty list sets templateIds
     * and the button label, an empty one clears them, and every event reloads all sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseTemplateEvent?) {
        selectTemplateList.clear()
        if (event?.list!!.size > 0) {
            // The field now holds the event's list object rather than a copy, so the clear() at
            // the top of the next event runs on that object.
            selectTemplateList = event.list as MutableList<CruiseTemplateResult>
            // Comma-joined template ids, e.g. templates 4 and 11 give "4,11".
            templateIds = selectTemplateList.map { result -> result.id }.joinToString(",")
            when (selectTemplateList.size) {
                0 -> {
                    binding?.btvTemplate?.text = getString(R.string.inspection_template)
                }

                1 -> {
                    binding?.btvTemplate?.text = selectTemplateList[0].name
                }

                else -> {
                    binding?.btvTemplate?.text =
                        mContext.getString(R.string.statistical_template, selectTemplateList.size)
                }
            }
        } else {
            templateIds = null
            binding?.btvTemplate?.text = getString(R.string.inspection_template)
        }
        refreshData()
    }


    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    override fun handlerMessage(message: Message?) {
    }
}
