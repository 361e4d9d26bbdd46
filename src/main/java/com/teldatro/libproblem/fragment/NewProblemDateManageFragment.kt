/*
 * Runs a problem-management screen that joins a list fragment in fl_list with a filter panel
 * fragment, a sort dialog and a "more" dialog. initViews merges the bundled filter definitions
 * with the saved copy, applies the shop and time range passed in the launching intent, then
 * creates both child fragments and wires their callbacks. Sort choices become four order fields
 * that are pushed to the list, and committing a filter refreshes the list with the filter
 * fragment's own list. Shop choices come back over EventBus and are kept in idList and shopIds,
 * which are shared with both children. initViews registers with EventBus and onDestroy unregisters
 * it.
 */
package com.teldatro.libproblem.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemBatchForwardActivity
import com.teldatro.libproblem.activity.ProblemDeferAuditActivity
import com.teldatro.libproblem.activity.ProblemRecheckNewActivity
import com.teldatro.libproblem.databinding.FragmentProblemDataStatisticsBinding
import com.teldatro.libproblem.event.DataManageFilterEvent
import com.teldatro.libproblem.event.ProblemShopEvent
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.widgets.BottomMoreDialog
import com.teldatro.libproblem.widgets.BottomOrderDialog
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ActivityUtils
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewProblemDateManageFragment : BaseChangeFragment() {
    /**
     * Created in initViews; its onCommit callback reads this field's allList, so it must be
     * assigned before the panel can be committed.
     */
    var filterFragment: ProblemDataManageTotalFilterFragment? = null
    var statisticsFragment: ProblemStatisticsFragment? = null
    /**
     * Filled from problem_header in initViews and not read anywhere else in this class.
     */
    private var titles: Array<String>? = null
    /**
     * One of four sort fields passed together to the list: 1 or 0 marks the active sort and -1
     * marks an inactive one. It starts at 0 while the others start at -1, which is the same state
     * that sort row 3 (the default postionId) sets.
     */
    private var commonOrder: Int = 0
    /**
     * Holds only the checked filter items after the merge in initViews, and is mutated in place by
     * the intent shop and time handling.
     */
    private var allList = mutableListOf<ProblemFilterResult>()
    /**
     * Read from the launching intent's "type" extra, with 0 as the default.
     */
    private var eventType = 0
    private var bottomMoreDialog: BottomMoreDialog? = null
    /**
     * Selected row of the sort dialog, 0 to 7. Each pair of rows drives one order field (0/1
     * creation, 2/3 common, 4/5 priority, 6/7 expiration).
     */
    private var postionId = 3//0-7
    private var createOrder = -1
    private var priorityOrder = -1
    private var expirationOrder = -1
    private var bottomOrderDialog: BottomOrderDialog? = null
    private var titleList: List<String> = listOf()
    /**
     * Set only by the shop-name click and cleared by the filter button and after handling, so the
     * ProblemShopEvent handler acts only on the selection started from the header.
     */
    var isShopRefresh = false
    var modeType = 1//默认1，列表模式 2，门店执行模式 3，任务模式
    /**
     * Maps each numeric shop id to itself (for example "S_12" becomes 12 -> 12) and is handed to
     * the store selector as the current selection.
     */
    val idList = mutableMapOf<Int, Int>()
    /**
     * Comma-separated shop ids with an "S_" prefix; null or empty means all shops.
     */
    var shopIds: String? = ""
    var orderArray: Array<String> = arrayOf()
    lateinit var binding: FragmentProblemDataStatisticsBinding


    companion object {
        /**
         * Sets modeType before the fragment is attached, so initViews and the statistics fragment
         * see the requested mode.
         */
        fun getInstance(modeType: Int): NewProblemDateManageFragment {
            return NewProblemDateManageFragment().apply {
                this.modeType = modeType
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once and then reuses the cached root; binding is lateinit, so any code
        // that touches it before this first call throws.
        if (rootView == null) {
            binding = FragmentProblemDataStatisticsBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        // The click opens bottomMoreDialog through ?., so nothing shows until initViews has
        // created the dialog.
        binding.problemMoreBtn.setOnClickListener { view ->
            bottomMoreDialog?.showDialog(modeType)
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_MORE.pageId,
                StatisticModuleNameId.BP_TODO_MORE.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Offers the guide only when the fragment becomes visible again while the app is in the
        // foreground.
        if (!hidden && ActivityUtils.isForeground(mContext)) {
            firstGuide()
        }
    }

    override fun handlerMessage(message: Message) {

    }
    override fun initViews() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
        titles = resources.getStringArray(R.array.problem_header)
        orderArray = resources.getStringArray(R.array.problem_order)
        // Bundled filter definitions; the saved copy falls back to them when nothing has been
        // stored yet.
        val originalJson = AssetsUtils.loadText(requireContext(), "problem_filter_pending.json")
        val saveJson = SharedPreferencesUtils.getInstance("TeldatroCache")?.getParam(
            requireContext(),
            "problem_filter_pending_data_manage",
            originalJson
        ) as String
        val originalRawList =
            JSON.parseArray(
                originalJson,
                ProblemFilterResult::class.java
            )
        var saveRawList = JSON.parseArray(saveJson, ProblemFilterResult::class.java)
        // Item 21 is forced to checked. Because specialItem is the same object as the entry in
        // originalRawList, the merge below keeps check=true only when the saved list lacked item
        // 21 and it was appended here.
        var specialItem: ProblemFilterResult? = null
        for (item in originalRawList) {
            if (item.id == 21) {
                specialItem = item
                break
            }
        }
        specialItem?.check = true
        if (saveRawList.isEmpty()) {
            saveRawList = originalRawList
        } else {
            if (saveRawList.none { it.id == 21 }) {
                specialItem?.let { saveRawList.add(it) }
            }
        }
        val result = mutableListOf<ProblemFilterResult>()
        val allRawList = mutableListOf<ProblemFilterResult>()
        // Rebuilds the list in saved order from the bundled objects, so saved ids that are absent
        // from the assets are dropped, and bundled ids that are absent from the saved list are
        // dropped too. Example: saved [3 checked, 7 unchecked] plus appended 21 gives allRawList
        // [3, 7, 21] and result [3, 21].
        for (save in saveRawList) {
            val saveId = save.id
            if (originalRawList != null) {
                for (raw in originalRawList) {
                    if (raw.id == saveId) {
                        raw.check = save.check
                        allRawList.add(raw)
                        if (save.check) {
                            result.add(raw)
                        }
                    }
                }
            }
        }
        allList = result
        // JSON of only the checked items, passed to the filter fragment as its starting state.
        val originalJson2 = Gson().toJson(result)
        KLog.i("ToolbarActivity", "save json:" + Gson().toJson(allRawList))
        // Writes the merged list back, so pruned ids and the added item 21 persist for the next
        // launch.
        SharedPreferencesUtils.getInstance("TeldatroCache")
            ?.setParam(
                requireContext(),
                "problem_filter_pending_data_manage",
                Gson().toJson(allRawList)
            )
        val list = resources.getStringArray(R.array.problem_filter_category).toList()
        titleList = list
        eventType = requireActivity().intent.getIntExtra("type", 0)
        WaterConfigUtils.addPageWaterMark(mContext, 30, binding.tvWaterMark);
        val shopId = requireActivity().intent.getStringExtra("id")
        val shopName = requireActivity().intent.getStringExtra("data")
        val isInspect = requireActivity().intent.getBooleanExtra("boolean", true)
        // A shop id from the intent is stored as "S_<id>" on filter item 11, for example "42"
        // becomes "S_42". It goes into shop.id when the "boolean" extra is true (the default) and
        // into shop.userId otherwise.
        if (!StringUtils.isBlank(shopId)) {
            var personString = "S_$shopId"
            for (i in allList.indices) {
                if (allList[i].id == 11) {
                    if (isInspect) {
                        allList[i].shop?.id = personString
                    } else {
                        allList[i].shop?.userId = personString
                    }
                    allList[i].shop?.name = shopName
                }
            }
        }
        // Intent times in YYYY_MM_DD_HH_MM_SS form are cut to YYYY_MM_DD on filter item 6. Only
        // the end time also switches timeRange to -1, so a start time alone leaves the preset
        // range in place.
        val startTime =  requireActivity().intent.getStringExtra("INTENT_START_TIME")
        val endTime = requireActivity().intent.getStringExtra("INTENT_END_TIME")
        if (!StringUtils.isBlank(startTime)) {
            for (i in allList.indices) {
                if (allList[i].id == 6) {
                    allList[i].startTime =
                        DateChangeUtils.StringToString(
                            startTime,
                            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                            DateChangeUtils.DateStyle.YYYY_MM_DD
                        )
                }
            }
        }
        if (!StringUtils.isBlank(endTime)) {
            for (i in allList.indices) {
                if (allList[i].id == 6) {
                    allList[i].endTime = DateChangeUtils.StringToString(
                        endTime,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                        DateChangeUtils.DateStyle.YYYY_MM_DD
                    )
                    allList[i].timeRange = -1//自定义
                }
            }
        }
        // Of the callbacks, only totalCount acts: it hides tvTotal on the first report and
        // otherwise shows a shop total in mode 2 or a task total in mode 3. In mode 1 the text is
        // left unchanged.
        statisticsFragment =
            ProblemStatisticsFragment.getInstance(
                5,
                modeType,
                object : ProblemStatisticsFragment.IProblemFragmentCallback {
                    override fun initPop(
                        status: Int,
                        totalProblemCount: Int,
                        totalMeasureCount: Int,
                        checkStateCount: Int,
                        totalCount: Int
                    ) {
                    }

                    override fun onRefreshEnd(status: Int) {
                    }

                    override fun totalCount(totalCount: Int, isFrist: Boolean) {
                        binding.tvTotal.visibility = if (isFrist) View.GONE else View.VISIBLE
                        if (modeType == 2) {//门店

                            binding.tvTotal.text = mContext.getString(R.string.str_shop_total,totalCount)
                        } else if (modeType == 3) {
                            binding.tvTotal.text = mContext.getString(R.string.str_task_total,totalCount)
                            //任务
                        }

                    }
                })
        // Seeds the list with the initial orders (-1, 0, -1, -1) and the merged filter items
        // before the fragment is added.
        statisticsFragment?.setList(createOrder, commonOrder, priorityOrder, expirationOrder, allList)
        addFragment(R.id.fl_list, statisticsFragment, false)
        filterFragment = ProblemDataManageTotalFilterFragment.getInstance(
            originalJson2,
            allList,
            titleList,
            object : IProblemActionCallback {
                // Hides the panel and reloads the list from filterFragment's allList rather than
                // this class's allList, so the list sees the panel's edits.
                override fun onCommit() {
                    animateReveal(binding.problemCreateFilterLayout, false)
                    statisticsFragment?.refreshProblemList(
                        createOrder,
                        commonOrder,
                        priorityOrder,
                        expirationOrder,
                        filterFragment!!.allList
                    )
                }

                override fun onDismiss() {
                    animateReveal(binding.problemCreateFilterLayout, false)
                }
            })
        // Added and then hidden at once, so the panel exists with its views but stays invisible
        // until animateReveal shows it.
        addFragment(R.id.problem_create_filter_layout, filterFragment, false)
        hideFragment(filterFragment)
        bottomOrderDialog = BottomOrderDialog(
            requireActivity(),
            object : BottomOrderDialog.OnDialogClickListener {
                // Even rows set their field to 1 and odd rows set it to 0, with all other fields
                // reset to -1; row 0 (createOrder=1) is logged as creation time ascending. A
                // position outside 0 to 7 changes no field, but it is still stored and setTimeSort
                // is still called.
                override fun onConfirmClick(postion: Int) {
                    postionId = postion
                    when (postionId) {
                        0 -> {
                            createOrder = 1
                            commonOrder = -1
                            priorityOrder = -1
                            expirationOrder = -1
                            WDZBuriedPointManager.getInstance().addPoint(
                                mContext,
                                StatisticModuleNameId.BP_TODO_CREATE_TIME_ASC.pageId,
                                StatisticModuleNameId.BP_TODO_CREATE_TIME_ASC.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                        1 -> {
                            createOrder = 0
                            commonOrder = -1
                            priorityOrder = -1
                            expirationOrder = -1
                            WDZBuriedPointManager.getInstance().addPoint(
                                mContext,
                                StatisticModuleNameId.BP_TODO_CREATE_TIME_DESC.pageId,
                                StatisticModuleNameId.BP_TODO_CREATE_TIME_DESC.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                        2 -> {
                            createOrder = -1
                            commonOrder = 1
                            priorityOrder = -1
                            expirationOrder = -1
                        }
                        3 -> {
                            createOrder = -1
                            commonOrder = 0
                            priorityOrder = -1
                            expirationOrder = -1
                        }
                        4 -> {
                            createOrder = -1
                            commonOrder = -1
                            priorityOrder = 1
                            expirationOrder = -1
                        }
                        5 -> {
                            createOrder = -1
                            commonOrder = -1
                            priorityOrder = 0
                            expirationOrder = -1
                        }
                        6 -> {
                            createOrder = -1
                            commonOrder = -1
                            priorityOrder = -1
                            expirationOrder = 1
                        }
                        7 -> {
                            createOrder = -1
                            commonOrder = -1
                            priorityOrder = -1
                            expirationOrder = 0
                        }
                    }
                    statisticsFragment?.setTimeSort(
                        createOrder,
                        commonOrder,
                        priorityOrder,
                        expirationOrder
                    )
                }
            })
        // Marks the default row 3 in the dialog so it matches the initial commonOrder=0.
        bottomOrderDialog?.showState(postionId)
        bottomMoreDialog =
            BottomMoreDialog(requireActivity(), true, object : BottomMoreDialog.OnDialogClickListener {
                // Actions are chosen by comparing the tapped label with string resources, so a
                // label must equal its resource text exactly to match. The list is refreshed with
                // the new mode before modeType itself is updated.
                override fun onConfirmClick(position: String) {
                    if (position == mContext.getString(R.string.list_mode)) {
                        refreshDataWithModeType(1)
                        modeType = 1
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_TODO_LIST_MODE.pageId,
                            StatisticModuleNameId.BP_TODO_LIST_MODE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else if (position == mContext.getString(R.string.task_store_execute)) {
                        refreshDataWithModeType(2)
                        modeType = 2
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_TODO_STORE_MODE.pageId,
                            StatisticModuleNameId.BP_TODO_STORE_MODE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else if (position == mContext.getString(R.string.check_center_task)) {
                        refreshDataWithModeType(3)
                        modeType = 3
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_TODO_TASK_MODE.pageId,
                            StatisticModuleNameId.BP_TODO_TASK_MODE.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else if (position == mContext.getString(R.string.problem_re_check)) {
                        val bundle = Bundle()
                        // The tag is "ALL" when both company settings are on and "RECHECK" or
                        // "REFORM" when only one is; with neither, the bundle carries no tag.
                        val hasBatchCheck = CompanyConfigUtils.getProblemBatchCheck(mContext)
                        val hasReform = CompanyConfigUtils.getProblemRectifyReform(mContext)
                        if (hasBatchCheck && hasReform) bundle.putString("INTENT_TAG_TYPE", "ALL")
                        else if (hasBatchCheck) bundle.putString("INTENT_TAG_TYPE", "RECHECK")
                        else if (hasReform) bundle.putString("INTENT_TAG_TYPE", "REFORM")
                        readyGo(ProblemRecheckNewActivity::class.java, bundle)
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_TODO_BATCH_PROCESSING.pageId,
                            StatisticModuleNameId.BP_TODO_BATCH_PROCESSING.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else if (position == mContext.getString(R.string.approval_manage)) {
                        readyGo(ProblemDeferAuditActivity::class.java)
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_TODO_APPROVAL_MANAGEMENT.pageId,
                            StatisticModuleNameId.BP_TODO_APPROVAL_MANAGEMENT.pageName,
                            BuriedPointEventType.Click
                        )
                    }
                    else if (position == mContext.getString(R.string.batch_forward)) {
                        readyGo(ProblemBatchForwardActivity::class.java)
                    }
                }
            })
        // Clears isShopRefresh, so the shop handler below ignores ProblemShopEvents that arrive
        // while the filter panel is open.
        binding.problemSelectBtn.setOnClickListener { view ->
            isShopRefresh = false
            animateReveal(binding.problemCreateFilterLayout, true)
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_FILTER.pageId,
                StatisticModuleNameId.BP_TODO_FILTER.pageName,
                BuriedPointEventType.Click
            )
        }
        binding.problemSortBtn.setOnClickListener { view ->
            bottomOrderDialog!!.showDialog()
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_SORT.pageId,
                StatisticModuleNameId.BP_TODO_SORT.pageName,
                BuriedPointEventType.Click
            )
        }
        // Marks the coming ProblemShopEvent as a header selection and opens the store picker with
        // intent type 100 and the current idList preselected.
        binding.tvShopName.setOnClickListener { view ->
            isShopRefresh = true
            IntentUtils.Builder(mContext)
                .setIntentType(100)
                .setClassName("ProblemChangeActivity")
                .setShopList(idList)
                .build()
                .goToStoreSelect()
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_STORE.pageId,
                StatisticModuleNameId.BP_TODO_STORE.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    /**
     * The event is posted before the animation starts, in both directions. The circle is centred
     * on the top-right corner (width, 0) and runs between radius 0 and the diagonal over 300
     * ms.
     */
    private fun animateReveal(viewRoot: View, showOrHide: Boolean) {
        // Example: a 1080 x 1920 panel gives maxRadius = sqrt(1080^2 + 1920^2), about 2203 px.
        EventBus.getDefault().post(DataManageFilterEvent(showOrHide))
        val maxRadius = Math.hypot(viewRoot.width.toDouble(), viewRoot.height.toDouble())
        val anim: Animator = if (showOrHide) {
            ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width,
                0,
                0f,
                maxRadius.toFloat()
            )
        } else {
            ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width,
                0,
                maxRadius.toFloat(),
                0f
            )
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Showing the fragment at animation start makes the panel visible while the circle
                // grows.
                if (showOrHide) {
                    showFragment(filterFragment)
                }
            }
        })
        anim.duration = 300
        anim.start()
        // The hide runs after 200 ms, before the 300 ms shrink ends. It checks isVisible first, so
        // a panel that was already hidden is not hidden twice.
        if (!showOrHide) {
            mHandler.postDelayed({
                if (filterFragment != null && filterFragment!!.isVisible) {
                    hideFragment(filterFragment)
                }

            }, 200)
        }
    }

    /**
     * Builds a three-page guide keyed by the cached user id, so each user sees it separately. Page
     * 1 points at the filter button, page 2 at the save area inside the panel, and page 3 at the
     * quick filter; "next" clicks the real control and waits 200 ms so the panel is laid out
     * before the next page. Each exit path that leaves the panel open also calls
     * animateReveal(false).
     */
    private fun firstGuide() {
        GuideMask.with(mContext)
            .setLabel("problem_data_manage${LoginUtils.getCachedUserId()}")
            .addGuidePage(GuidePage.newInstance().apply {
                addHighLight(
                    binding.problemSelectBtn,
                    HighLight.Shape.ROUND_RECTANGLE,
                    8,
                    20
                )
            }.setEverywhereCancelable(false)
                .setOnLayoutInflatedListener { view, controller ->
                    val iKnowButton = view.findViewById<TextView>(R.id.btv_i_know)
                    iKnowButton.setOnClickListener {
                        controller.remove()
                    }
                    val nextStepButton = view.findViewById<TextView>(R.id.btv_next_step)
                    nextStepButton.setOnClickListener {
                        binding.problemSelectBtn.performClick()
                        mHandler.postDelayed({
                            controller.showNextPage()
                        }, 200)
                    }
                }.setLayoutRes(
                    R.layout.view_guide_problem_data_manage_1,
                    R.id.btv_next_step
                ))
            .addGuidePage(GuidePage.newInstance().apply {
                addHighLight(
                    filterFragment?.mDataManageFilterFragment?.binding?.llSave,
                    HighLight.Shape.ROUND_RECTANGLE,
                    20,
                    20
                )
            }.setEverywhereCancelable(false)
                .setOnLayoutInflatedListener { view, controller ->
                    val iKnowButton = view.findViewById<TextView>(R.id.btv_i_know)
                    iKnowButton.setOnClickListener {
                        animateReveal(binding.problemCreateFilterLayout, false)
                        controller.remove()
                    }
                    val nextStepButton = view.findViewById<TextView>(R.id.btv_next_step)
                    nextStepButton.setOnClickListener {
                        filterFragment?.binding?.cslQuickFilter?.performClick()
                        mHandler.postDelayed({
                            controller.showNextPage()
                        }, 200)

                    }
                }.setLayoutRes(
                    R.layout.view_guide_problem_data_manage_2,
                    R.id.btv_next_step
                ))
            .addGuidePage(GuidePage.newInstance().apply {
                addHighLight(
                    filterFragment?.binding?.cslQuickFilter,
                    HighLight.Shape.ROUND_RECTANGLE,
                    20,
                    20
                )
            }.setEverywhereCancelable(false)
                .setOnLayoutInflatedListener { view, controller ->
                    val iKnowButton = view.findViewById<TextView>(R.id.btv_finish)
                    // Finishing clicks cslFilter and closes the panel before removing the guide,
                    // so the screen returns to the plain list.
                    iKnowButton.setOnClickListener {
                        filterFragment?.binding?.cslFilter?.performClick()
                        animateReveal(binding.problemCreateFilterLayout, false)
                        controller.remove()
                    }
                }.setLayoutRes(
                    R.layout.view_guide_problem_data_manage_3,
                    R.id.btv_finish
                ))
            .alwaysShow(false)//显示引导层(只显示一次)
            .show()
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    /**
     * The view is built in onCreateView through the binding rather than from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initViews so the destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckProblemOperateFinishedEvent?) {
        // After any problem operation finishes, the list reloads through refreshDataNoneCancel; a
        // null event does nothing.
        if (event != null) {
            if (statisticsFragment != null) {
                statisticsFragment!!.refreshDataNoneCancel()
            }
        }
    }

    // 门店
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemShopEvent) {
        // shopIds is reset to "" for every event that is not from the workbench, even when
        // isShopRefresh is false and nothing else changes.
        if (!event.isFromWorkBench) {
            shopIds = ""
            if (isShopRefresh) {
                idList.clear()
                if (!event.shops.isAllChecked) {
                    // idList is refilled only when the names text is not blank. Each id has "S_"
                    // stripped and is parsed with toInt, so a non-numeric part throws
                    // NumberFormatException; for example "S_12,S_40" gives {12:12, 40:40}.
                    val text = event.shops.names.toString().trim()
                    if (!StringUtils.isBlank(text)) {
                        binding.tvShopName.text = text
                        for (i in event.shops.ids.split(",").toTypedArray().indices) {
                            idList[event.shops.ids.split(",").toTypedArray()[i].replace("S_", "")
                                .toInt()] =
                                event.shops.ids.split(",").toTypedArray()[i].replace("S_", "").toInt()
                        }
                    }
                    // Bare ids get the prefix added, for example "12,40" becomes "S_12,S_40";
                    // dropLast removes the trailing comma.
                    if (!event.shops.ids.contains("S_", true)) {
                        for (shop in event.shops.ids.split(",").toTypedArray()) {
                            shopIds += "S_$shop,"
                        }
                        shopIds = shopIds?.dropLast(1)
                    } else {
                        shopIds = event.shops.ids.toString()
                    }
                    filterFragment?.updateShopInfo(shopIds, text)
                } else {
                    binding.tvShopName.text = getString(R.string.all_shops)
                    filterFragment?.updateShopInfo(null, null)
                }
                // Both children receive the new shop ids; clickAudioConfirm then lets the filter
                // panel apply them, and the flag is cleared so later events are ignored.
                statisticsFragment?.shopIds = shopIds
                filterFragment?.clickAudioConfirm()
                isShopRefresh = false
            }
        }
    }

    /**
     * Only forwards the mode to the list; the caller updates modeType itself.
     */
    fun refreshDataWithModeType(modeType: Int) {
        statisticsFragment?.refreshDataWithModeType(modeType)
    }

    /**
     * Replaces idList and shopIds and shares them with the list. Null or empty ids show the
     * all-shops label; otherwise each part has "S_" stripped, and empty parts are skipped, so
     * "S_5," yields {5:5}.
     */
    fun updateShopInfo(shopIds: String?, shopNames: String?) {
        idList.clear()
        this.shopIds = shopIds
        statisticsFragment?.shopIds = shopIds
        if (shopIds.isNullOrEmpty()) {
            binding.tvShopName.text = getString(R.string.all_shops)
        } else {
            binding.tvShopName.text = shopNames
            val idsArray = shopIds.split(",").toTypedArray()
            for (i in idsArray.indices) {
                idsArray[i].replace("S_", "").also {
                    if (!it.isNullOrEmpty()) {
                        idList[idsArray[i].replace("S_", "").toInt()] =
                            idsArray[i].replace("S_", "").toInt()
                    }
                }

            }
        }
    }
}
