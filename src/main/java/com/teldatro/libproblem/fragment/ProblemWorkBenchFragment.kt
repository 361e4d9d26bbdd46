/*
 * Shows problem lists on four tabbed ViewPager pages, with a slide-in filter panel, a sort dialog,
 * a "more" dialog and a shop picker above them. initViews merges the saved filter list with the
 * default asset list and applies intent extras to it. It then builds the filter fragment and the
 * four ProblemChangeFragment pages and wires the tabs and pager together. The fragment keeps
 * shared state: the four sort flags, the index of the page on screen (location), the checked
 * filter items and the selected shop ids. Most actions refresh only the page at location. The
 * fragment registers with EventBus in initViews and unregisters in onDestroy, so shop picks and
 * finished problem operations come back as events.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemChangeActivity
import com.teldatro.libproblem.activity.ProblemDeferAuditActivity
import com.teldatro.libproblem.activity.ProblemRecheckNewActivity
import com.teldatro.libproblem.databinding.FragmentProblemWorkbenchBinding
import com.teldatro.libproblem.event.ProblemShopEvent
import com.teldatro.libproblem.listener.IProblemActionCallback
import com.teldatro.libproblem.widgets.BottomMoreDialog
import com.teldatro.libproblem.widgets.BottomOrderDialog
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs binding from onCreateView before addEvents and initViews touch any view, and it uses
 * mContext as a ProblemChangeActivity when the back button is tapped.
 */
class ProblemWorkBenchFragment : BaseChangeFragment() {

    /**
     * Sort flag set by sort choices 2 (to 1) and 3 (to 0) and -1 otherwise; it starts at 0, so the
     * first load matches choice 3.
     */
    private var commonOrder = 0
    /**
     * Never reassigned here, so every page is created with 0 and the pager opens on the first tab.
     */
    private var currentItemPosition = 0
    private var eventType = 0
    /**
     * Created in initViews; the commit, tab and page callbacks read its allList as the current
     * filter selection.
     */
    internal var filterFragment: ProblemFilterFragment? = null
    /**
     * True only between a tap on the shop name and the handling of the ProblemShopEvent that
     * follows; the shop event handler does nothing while it is false.
     */
    var isShopRefresh = false
    /**
     * Index of the page on screen; filter commit, sort confirm and shop events act only on
     * fragments[location].
     */
    private var location = 0
    private lateinit var titles: Array<String>
    /**
     * Holds one page per tab, so list index equals tab index and pager position.
     */
    private val fragments = ArrayList<ProblemChangeFragment>()
    /**
     * Holds only the checked filter items, and is the same list object as allCheck in initViews,
     * so the intent-extra edits below change both.
     */
    private var allList = mutableListOf<ProblemFilterResult>()
    private val tabs = ArrayList<CustomTabEntity>()
    /**
     * Last confirmed sort choice; it starts at 3, in step with commonOrder = 0 and showState(3).
     */
    private var postionId = 3
    /**
     * Each of these three flags is 1 or 0 when its sort is active and -1 when it is not; the
     * confirm handler keeps at most one of the four flags off -1.
     */
    private var createOrder = -1
    private var priorityOrder = -1
    private var expirationOrder = -1
    private var titleList = listOf<String>()
    //1:列表视图 , 2:门店执行 , 3:巡检任务
    var modeType = 1
    private var bottomOrderDialog: BottomOrderDialog? = null
    private var bottomMoreDialog: BottomMoreDialog? = null
    /**
     * Numeric shop ids from the last picked shops, used as both key and value after "S_" is
     * stripped; handed to the store picker on the next shop-name tap.
     */
    val idList: HashMap<Int, Int> = HashMap()
    lateinit var binding: FragmentProblemWorkbenchBinding

    companion object {
        /**
         * Sets modeType before the fragment is attached; initViews later passes it to each page.
         */
        fun getInstance(modeType: Int): ProblemWorkBenchFragment {
            val fragment = ProblemWorkBenchFragment()
            fragment.modeType = modeType
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; when the view is requested again, the first root and binding are
        // reused.
        if (rootView == null) {
            binding = FragmentProblemWorkbenchBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    override fun addEvents(){
        binding.ivBack.setOnClickListener {
            (mContext as ProblemChangeActivity).finish()
        }
        binding.problemMoreBtn.setOnClickListener {
            // Reads the persisted mode (default 1) so the dialog reflects any mode chosen through
            // the more dialog.
            modeType = EasyDataStore.getData(mContext, "DATASTORE_PROBLEM_MODE", 1).toInt()
            bottomMoreDialog?.showDialog(modeType)
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_MORE.pageId, StatisticModuleNameId.BP_TODO_MORE.pageName, BuriedPointEventType.Click
            )
        }

        binding.dfabAdd.setOnClickListener{
            // Ignores a second tap that CommonUtils.isFastRepeatClick reports within its 600
            // window.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener

            val bundle = Bundle()
            // Tells the create screen it was opened from here with source type 4.
            bundle.putInt("INTENT_SOURCE_TYPE", 4)
            OvoRouter.build("/libproblem/ProblemCreateActivity").with(bundle).navigation()
            WDZBuriedPointManager.getInstance().addPoint(
                requireActivity(),
                StatisticModuleNameId.BP_TODO_NEW.pageId, StatisticModuleNameId.BP_TODO_NEW.pageName, BuriedPointEventType.Click
            )
        }
    }

    /**
     * Builds the whole screen in the order that the callbacks depend on: first the filter data,
     * then the filter fragment, then the pages and dialogs, and last the pager wiring.
     */
    override fun initViews(){
            // Must be paired with the unregister in onDestroy; both shop and operation-finished
            // events depend on it.
            EventBus.getDefault().register(this)
            titles = resources.getStringArray(R.array.problem_header)
            orderArray = resources.getStringArray(R.array.problem_order)

            if (!LoginUtils.isPrivileges("PROBLEM_CREATE")) {
                binding.dfabAdd.visibility = View.GONE
            }

            if (!LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE")) {
                binding.tvMargin.visibility = View.GONE
            }

            // The cached list falls back to the bundled default JSON, so on a first run both lists
            // parse from the same text.
            val defaultJson = AssetsUtils.loadText(requireContext(), "problem_filter_pending.json")
            val tempOldJson: String = SharedPreferencesUtils.getInstance("TeldatroCache")?.getParam(requireContext(), "problem_filter_pending", defaultJson) as String
            val newList = JSON.parseArray(defaultJson, ProblemFilterResult::class.java)
            var oldList = JSON.parseArray(tempOldJson, ProblemFilterResult::class.java)
            // Drops the item with id 21 from both lists, so it never shows and is never saved
            // back.
            newList.removeAll { it.id == 21 }
            oldList .removeAll { it.id == 21 }
            // An empty cache takes the defaults as is. A cache exactly two shorter than the
            // defaults gets the last default item appended; for example, 12 defaults against a
            // cache of 10 gives 11.
            if (oldList.size == 0) oldList = newList
            else {
                if (oldList.size == newList.size-2) {
                    oldList.add(newList.last())
                }
            }
            val allCheck = mutableListOf<ProblemFilterResult>()
            val filterList = mutableListOf<ProblemFilterResult>()
            // Walks the cached ids in cached order and copies each cached check flag onto the
            // matching default item. The result keeps the cached order and the other fields of the
            // default item, and it drops ids that are missing from the defaults. A cached id
            // listed twice adds its item twice.
            for (oldItem in oldList) {
                val oldId = oldItem.id
                newList?.forEach { newItem ->
                    if (newItem.id == oldId) {
                        newItem.check = oldItem.check
                        filterList.add(newItem)
                        if (oldItem.check) allCheck.add(newItem)
                    }
                }
            }
            // allList and the JSON handed to the filter fragment contain only the checked items,
            // while the cache below keeps checked and unchecked items alike.
            allList = allCheck
            val oldJson = Gson().toJson(allCheck)
            KLog.i("ToolbarActivity", "save json:" + Gson().toJson(filterList))
            // Writes the merged list back, so the next launch starts from it instead of from the
            // raw cache.
            SharedPreferencesUtils.getInstance("TeldatroCache")?.setParam(requireContext(), "problem_filter_pending", Gson().toJson(filterList))
            val stringArray: Array<String> = resources.getStringArray(R.array.problem_filter_category)
            titleList = stringArray.toList()
            eventType =requireActivity().intent.getIntExtra("type", 0)
            WaterConfigUtils.addPageWaterMark(mContext, 30, binding.tvWaterMark)
            (requireActivity().intent.getStringExtra("id"))?.let {id->
                val data=requireActivity().intent.getStringExtra("data")
                // A missing "boolean" extra counts as true and writes the shop id; false writes
                // the same "S_" value into userId instead.
                val isBalance=requireActivity().intent.getBooleanExtra("boolean",true)
                if(!StringUtils.isBlank(id)){
                    // An "id" extra of "42" becomes "S_42" on item 11; this only takes effect if
                    // item 11 is checked, because allList holds checked items only.
                    val shopId = "S_$id"
                    for (i in allList.indices) {
                        if (allList[i].id == 11) {
                            if(isBalance)
                            allList[i].shop?.id = shopId
                            else
                                allList[i].shop?.userId = shopId
                            allList[i].shop?.name = data
                        }
                    }
                }
            }
            // The start and end time extras go onto item 6, again only if that item is checked.
            val startTime= requireActivity().intent.getStringExtra("INTENT_START_TIME")
            val endTime= requireActivity().intent.getStringExtra("INTENT_END_TIME")

            if (!StringUtils.isBlank(startTime)) {
                for (i in allList.indices) {
                    if (allList[i].id == 6)
                        allList[i].startTime = startTime!!
                }
            }
            if (!StringUtils.isBlank(endTime)) {
                for (i in allList.indices) {
                    if (allList[i].id == 6)
                        allList[i].endTime = endTime!!
                }
            }
            // Commit collapses the panel and reloads the current page with the current sort flags
            // and the filter fragment's own allList; dismiss only collapses the panel.
            filterFragment = ProblemFilterFragment.getInstance(oldJson, allList, titleList, object : IProblemActionCallback {
                override fun onCommit() {
                    animateReveal(binding.problemCreateFilterLayout, false)
                    // Only the visible page gets the new filter; the other pages pick it up when
                    // they are selected.
                    fragments[location]!!.refreshProblemList(
                        createOrder,
                        commonOrder,
                        priorityOrder,
                        expirationOrder,
                        (filterFragment as ProblemFilterFragment).allList
                    )
                }

                override fun onDismiss() {
                    animateReveal(binding.problemCreateFilterLayout, false)
                }
            })
            (filterFragment as ProblemFilterFragment).let { filterFragment ->
                addFragment(R.id.problem_create_filter_layout, filterFragment, false)
                hideFragment(filterFragment)
            }
            // Builds four pages, so the problem_header array needs at least four titles. The two
            // dialogs are also rebuilt on each pass, so the fields end up holding the ones from
            // the last pass.
            for (i in 0..3) {
                ProblemChangeFragment.getInstance(i, currentItemPosition,modeType, object : ProblemChangeFragment.IProblemFragmentCallback {
                    override fun onScrollUp() {}

                    override fun onScrollDown() {}

                    override fun initPop(
                        problemType: Int,
                        reviewCount: Int,
                        modifyCount: Int,
                        complete: Int,
                        all: Int
                    ) {
                    }

                    override fun onRefreshEnd(problemType: Int) {}
                }).also {problemChangeFragment->
                    problemChangeFragment.setList(createOrder, commonOrder, priorityOrder, expirationOrder, allList)
                    fragments.add(problemChangeFragment)
                }
                tabs.add(TabEntity(titles[i]))
                BottomOrderDialog(requireActivity(), object : BottomOrderDialog.OnDialogClickListener {
                    // Choices 0 to 7 activate one flag each: even numbers set it to 1 and odd
                    // numbers to 0, and the rest go to -1. For example, choice 5 gives
                    // priorityOrder 0 with all others -1. Any other value leaves the flags as they
                    // were but still re-sorts the current page.
                    override fun onConfirmClick(postion: Int) {
                        postionId=postion
                        postionId?.let {
                            when (it) {
                                0 -> {
                                        createOrder = 1
                                        commonOrder = -1
                                        priorityOrder = -1
                                        expirationOrder = -1
                                        WDZBuriedPointManager.getInstance().addPoint(mContext,
                                            StatisticModuleNameId.BP_TODO_CREATE_TIME_ASC.pageId, StatisticModuleNameId.BP_TODO_CREATE_TIME_ASC.pageName, BuriedPointEventType.Click
                                        )
                                }
                                1 -> {
                                        createOrder = 0
                                        commonOrder = -1
                                        priorityOrder = -1
                                        expirationOrder = -1
                                        WDZBuriedPointManager.getInstance().addPoint(mContext,
                                            StatisticModuleNameId.BP_TODO_CREATE_TIME_DESC.pageId, StatisticModuleNameId.BP_TODO_CREATE_TIME_DESC.pageName, BuriedPointEventType.Click
                                        )
                                }
                                2 -> {
                                    createOrder = -1
                                    commonOrder = 1
                                    priorityOrder = -1
                                    expirationOrder = -1
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_RECTIFY_TIME_ASC.pageId, StatisticModuleNameId.BP_TODO_RECTIFY_TIME_ASC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                3 -> {
                                    createOrder = -1
                                    commonOrder = 0
                                    priorityOrder = -1
                                    expirationOrder = -1
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_RECTIFY_TIME_DESC.pageId, StatisticModuleNameId.BP_TODO_RECTIFY_TIME_DESC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                4 -> {
                                    createOrder = -1
                                    commonOrder = -1
                                    priorityOrder = 1
                                    expirationOrder = -1
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_PRIORITY_ASC.pageId, StatisticModuleNameId.BP_TODO_PRIORITY_ASC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                5 -> {
                                    createOrder = -1
                                    commonOrder = -1
                                    priorityOrder = 0
                                    expirationOrder = -1
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_PRIORITY_DESC.pageId, StatisticModuleNameId.BP_TODO_PRIORITY_DESC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                6 -> {
                                    createOrder = -1
                                    commonOrder = -1
                                    priorityOrder = -1
                                    expirationOrder = 1
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_DUE_TIME_ASC.pageId, StatisticModuleNameId.BP_TODO_DUE_TIME_ASC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                7 -> {
                                    createOrder = -1
                                    commonOrder = -1
                                    priorityOrder = -1
                                    expirationOrder = 0
                                    WDZBuriedPointManager.getInstance().addPoint(mContext,
                                        StatisticModuleNameId.BP_TODO_DUE_TIME_DESC.pageId, StatisticModuleNameId.BP_TODO_DUE_TIME_DESC.pageName, BuriedPointEventType.Click
                                    )
                                }
                                else -> {}
                            }
                        }
                        // Only the visible page is re-sorted now; other pages receive the flags
                        // through refreshProblemList when they are selected.
                        fragments[location]!!.setTimeSort(createOrder, commonOrder, priorityOrder, expirationOrder)
                    }
                }).also {
                        bottomOrderDialog = it
                        // Marks choice 3 as selected, which matches commonOrder starting at 0.
                        bottomOrderDialog!!.showState(3)
                    }
                BottomMoreDialog(requireActivity(),false,object : BottomMoreDialog.OnDialogClickListener {
                    override fun onConfirmClick(name: String) {
                        // Matches by localized label text, so these branches depend on the dialog
                        // sending exactly those strings.
                        when(name){
                            mContext.getString(R.string.list_mode)->{
                                // A mode switch reaches all four pages, and the value is then
                                // persisted for the more button to read back.
                                refreshDataWithModeType(1)
                                EasyDataStore.putData(mContext, "DATASTORE_PROBLEM_MODE",1)
                                WDZBuriedPointManager.getInstance().addPoint(mContext,
                                    StatisticModuleNameId.BP_TODO_LIST_MODE.pageId, StatisticModuleNameId.BP_TODO_LIST_MODE.pageName, BuriedPointEventType.Click
                                )
                            }
                            mContext.getString(R.string.task_store_execute)->{
                                refreshDataWithModeType(2)
                                EasyDataStore.putData(mContext, "DATASTORE_PROBLEM_MODE",2)
                                WDZBuriedPointManager.getInstance().addPoint(mContext,
                                    StatisticModuleNameId.BP_TODO_STORE_MODE.pageId, StatisticModuleNameId.BP_TODO_STORE_MODE.pageName, BuriedPointEventType.Click
                                )
                            }
                            mContext.getString(R.string.check_center_task)->{
                                refreshDataWithModeType(3)
                                EasyDataStore.putData(mContext, "DATASTORE_PROBLEM_MODE",3)
                                WDZBuriedPointManager.getInstance().addPoint(mContext,
                                    StatisticModuleNameId.BP_TODO_TASK_MODE.pageId, StatisticModuleNameId.BP_TODO_TASK_MODE.pageName, BuriedPointEventType.Click
                                )
                            }
                            mContext.getString(R.string.problem_re_check)->{
                                val mBundle = Bundle()
                                val showBatch:Boolean=CompanyConfigUtils.getProblemBatchCheck(mContext)
                                val rectifyReform:Boolean=CompanyConfigUtils.getProblemRectifyReform(mContext)
                                // When neither company setting is on, the bundle carries no
                                // INTENT_TAG_TYPE.
                                if (showBatch && rectifyReform){
                                    // 查询两个都显示
                                    mBundle.putString("INTENT_TAG_TYPE", "ALL");
                                } else if(showBatch){
                                    // 只查询复查
                                    mBundle.putString("INTENT_TAG_TYPE", "RECHECK");
                                }else if(rectifyReform){
                                    // 只查询复办
                                    mBundle.putString("INTENT_TAG_TYPE", "REFORM");
                                }
                                readyGo(ProblemRecheckNewActivity::class.java,mBundle)
                                WDZBuriedPointManager.getInstance().addPoint(mContext,
                                    StatisticModuleNameId.BP_TODO_BATCH_PROCESSING.pageId, StatisticModuleNameId.BP_TODO_BATCH_PROCESSING.pageName, BuriedPointEventType.Click
                                )
                            }
                            mContext.getString(R.string.approval_manage)->{
                                readyGo(ProblemDeferAuditActivity::class.java)
                                WDZBuriedPointManager.getInstance().addPoint(mContext,
                                    StatisticModuleNameId.BP_TODO_APPROVAL_MANAGEMENT.pageId, StatisticModuleNameId.BP_TODO_APPROVAL_MANAGEMENT.pageName, BuriedPointEventType.Click
                                )
                            }
                        }

                    }
                }).also {
                    bottomMoreDialog=it
                }
            }
            // The adapter must be set before setViewPager so the tab strip can bind to the pages.
            binding.problemViewpager.adapter = MyPagerAdapter(childFragmentManager)
            binding.problemTabLayout.setViewPager(binding.problemViewpager, titles)
            binding.problemTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tab taps and pager swipes run the same steps, which keeps location, the tab
                    // strip and the pager on one index. Each resets the filter panel and passes
                    // allCheck from this method plus the current shopIds to the newly selected
                    // page before reloading it.
                    filterFragment?.reset(false)
                    fragments[position].setAllList(allCheck,shopIds)
                    location=position
                    binding.problemViewpager.setCurrentItem(position)
                    fragments[location]!!.refreshProblemList(
                        createOrder,
                        commonOrder,
                        priorityOrder,
                        expirationOrder,
                        filterFragment?.allList
                    )
                }
                override fun onTabReselect(position: Int) {}
            })
            binding.problemViewpager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageScrollStateChanged(state: Int) {}
                // Covers swipes; it also syncs currentTab so the strip follows the pager.
                override fun onPageSelected(position: Int) {
                    filterFragment?.reset(false)
                    fragments[position].setAllList(allCheck,shopIds)
                    location = position

                    binding.problemTabLayout.currentTab = position
                    fragments[location]!!.refreshProblemList(
                        createOrder,
                        commonOrder,
                        priorityOrder,
                        expirationOrder,
                        filterFragment?.allList
                    )
                }
            })
            binding.problemViewpager.setCurrentItem(currentItemPosition)
            // A limit of 3 keeps the current page and the other three alive, so all four pages
            // stay in memory.
            binding.problemViewpager.offscreenPageLimit = 3

        //延迟后刷新筛选框数据
        lifecycleScope.launch(Dispatchers.Default) {
            // Waits 400 ms after setup before resetting the filter fragment.
            delay(400)
            filterFragment?.reset(false)
        }
            binding.problemSelectBtn.setOnClickListener{
                // Clears the shop flag, so a shop event that arrives after the filter is opened is
                // ignored here.
                isShopRefresh = false
                animateReveal(binding.problemCreateFilterLayout, true)
                WDZBuriedPointManager.getInstance().addPoint(
                    requireActivity(),
                    StatisticModuleNameId.BP_TODO_FILTER.pageId, StatisticModuleNameId.BP_TODO_FILTER.pageName, BuriedPointEventType.Click
                )
            }
            binding.problemSortBtn.setOnClickListener {
                // Uses the dialog assigned on the last pass of the page loop.
                bottomOrderDialog!!.showDialog()
                WDZBuriedPointManager.getInstance().addPoint(
                    requireActivity(),
                    StatisticModuleNameId.BP_TODO_SORT.pageId, StatisticModuleNameId.BP_TODO_SORT.pageName, BuriedPointEventType.Click
                )
            }

            binding.tvShopName.setOnClickListener{
                // Points the filter fragment at item 11, the shop item also edited above, and
                // opens the store picker with intent type 100 and the current idList; the result
                // returns as a ProblemShopEvent.
                isShopRefresh = true
                filterFragment?.selectId = 11
                IntentUtils.Builder(mContext)
                    .setIntentType(100)
                    .setClassName("ProblemChangeActivity")
                    .setShopList(idList)
                    .build()
                    .goToStoreSelect()
                WDZBuriedPointManager.getInstance().addPoint(
                    requireActivity(),
                    StatisticModuleNameId.BP_TODO_STORE.pageId, StatisticModuleNameId.BP_TODO_STORE.pageName, BuriedPointEventType.Click
                )
            }
    }

    override fun handlerMessage(message: Message?) {}

    /**
     * Serves pages and titles straight from fragments and titles, so the tab count equals
     * fragments.size.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }


        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * Reveals or collapses the filter panel as a circle centred on its top-right corner. The
     * radius is the diagonal, so a 1080x1920 panel gives about 2203.
     */
    private fun animateReveal(viewRoot: View, showOrHide: Boolean) {
        // Users without create privilege keep the add button hidden during both opening and
        // closing.
        if (LoginUtils.isPrivileges("PROBLEM_CREATE")) {
            binding.dfabAdd.visibility = if (showOrHide) View.GONE else View.VISIBLE
        }
        // The circle is centred at (width, 0), the top-right corner of the panel.
        val cx: Int = viewRoot.width
        val cy = 0
        val finalRadius = Math.hypot(viewRoot.width.toDouble(), viewRoot.height.toDouble())
        val circularReveal: Animator
        circularReveal = if (showOrHide) ViewAnimationUtils.createCircularReveal(
            viewRoot,
            cx,
            cy,
            0f,
            finalRadius.toFloat()
        ) else ViewAnimationUtils.createCircularReveal(
            viewRoot, cx, cy, finalRadius.toFloat(), 0f
        )
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                //绘制的动画结束之后执行的方法
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Shows the filter fragment as the circle starts to grow, so its content appears
                // during the opening animation.
                if (showOrHide) showFragment(filterFragment)
            }
        })
        circularReveal.duration = 300
        circularReveal.start()
        // On collapse, the filter fragment is hidden after 200 ms, before the 300 ms animation
        // ends, and only if it is still visible.
        if (!showOrHide) {
            mHandler.postDelayed({
                if (filterFragment != null) {
                    if (filterFragment!!.isVisible) hideFragment(filterFragment)
                }
            }, 200)
        }
    }

    override fun getLayoutId(): Int {
        // Returns -1; the view comes from the binding inflated in onCreateView.
        return -1
    }

    override fun onRealPause() {}

    override fun onRealResume() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When a problem operation finishes, every page reloads, not only the visible one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CheckProblemOperateFinishedEvent?) {
        if (event == null) return
        for (i in fragments.indices) {
            fragments[i].refreshDataNoneCancel()
        }
    }
    /**
     * The selected shops as "S_"-prefixed ids. Ids given without the prefix end with a trailing
     * comma, for example "S_3,S_7,"; the string is empty when all shops are chosen.
     */
    var shopIds = ""
    var orderArray= emptyArray<String>()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProblemShopEvent) {
        //Fragment数据
        if (event.isFromWorkBench){
            shopIds=""
            if (isShopRefresh) {
                idList.clear()
                if (event.shops.isAllChecked) {
                    binding.tvShopName.text=getString(R.string.all_shops)
                } else {
                    val shopNames: kotlin.String = event.shops.names.toString().trim()
                    if (!StringUtils.isBlank(shopNames)) {
                        binding.tvShopName.text = shopNames
                        val sharedCacheMe: kotlin.collections.List<kotlin.Any> = mutableListOf()
                        val ids = Regex(",").split(event.shops.ids)
                        for (i in ids.indices) {
                            idList.put(ids[i].replace("S_","").toInt(), ids[i].replace("S_","").toInt())
                        }
                    }
                    // Ids given without the prefix gain "S_" and a trailing comma, so "3,7"
                    // becomes "S_3,S_7,"; ids that already contain "S_" are kept unchanged.
                    if(!event.shops.ids.contains("S_", ignoreCase = true)){
                        event.shops.ids.split(",").forEach {
                            shopIds += "S_$it,"
                        }
                    }else {
                        shopIds = event.shops.ids.toString()
                    }
                }
                // Only the visible page gets the new shop ids, and the filter fragment's confirm
                // then runs; the other pages receive shopIds through setAllList when they are
                // selected.
                fragments[location]?.shopIds = shopIds
                filterFragment?.clickAudioConfirm()
                isShopRefresh = false
            }
        }
    }

    /**
     * Passes the mode to every page but does not persist it; the more-dialog handler saves it to
     * the data store after this call.
     */
    fun refreshDataWithModeType(modeType: Int) {
        for (i in fragments.indices) {
            fragments[i].refreshDataWithModeType(modeType)
        }
    }

}
