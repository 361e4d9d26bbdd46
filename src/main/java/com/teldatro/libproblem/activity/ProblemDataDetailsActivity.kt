/*
 * Shows problem statistics in four dimension pages (department, store, person and check item)
 * inside a ViewPager2 with a tab strip, plus a filter fragment in an end-side drawer. initViews
 * reads the intent extras and loads the default filter sections from an asset JSON. It then builds
 * the filter and detail fragments and selects the starting page after a 200 ms delay, while
 * addEvents wires the back, orientation, horizontal-bar and filter buttons. mCurrentPosition is
 * the shared index every handler uses to pick a fragment in mFragments order, and filterMap keeps
 * one saved filter list per index so returning to a page restores its filter. In landscape the tab
 * strip is swapped for a horizontal bar that mirrors the current page's title and total, and
 * EventBus events go to the page at mCurrentPosition.
 */
package com.teldatro.libproblem.activity

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.event.problem.CheckSelectToProblemDataEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityProblemDataDetailsBinding
import com.teldatro.libproblem.fragment.ProblemDataDetailsFragment
import com.teldatro.libproblem.fragment.ProblemDataFilterFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.UnfinishedDept
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AssetsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问题数据 - 数据维度详情
 */
class ProblemDataDetailsActivity : ToolbarActivity() {

    lateinit var binding: ActivityProblemDataDetailsBinding

    /**
     * Pages in ViewPager2 order: index 0 department, 1 store, 2 person, 3 check item; every entry
     * is a ProblemDataDetailsFragment, which the cast in the tvShop click relies on.
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Raw strings from the "id" and "extra_id" extras, passed unchanged to every detail fragment.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    /**
     * Index of the visible page, 0 to 3 in mFragments order; the filter commit, the landscape bar,
     * the EventBus handlers and updateHorizontalTab all branch on it, so it must be updated before
     * they run.
     */
    var mCurrentPosition = 0

    /**
     * 筛选Fragment
     */
    lateinit var filterFragment: ProblemDataFilterFragment

    /**
     * 筛选数据
     */
    var filterMap = HashMap<Int, List<ProblemFilterResult>>()

    /**
     * 巡检模板数据源
     */
    var tempate: ProblemFilterObj? = null

    /**
     * 巡检人
     */
    var contact: ProblemFilterObj? = null

    /**
     * tab数据
     */
    val mTabs = ArrayList<CustomTabEntity>()

    /**
     * 部门巡检详情Fragmnet
     */
    lateinit var departmentFragment: ProblemDataDetailsFragment

    /**
     * 门店巡检详情Fragmnet
     */
    lateinit var shopFragment: ProblemDataDetailsFragment

    /**
     * 人员维度详情Fragmnet
     */
    lateinit var userFragment: ProblemDataDetailsFragment

    /**
     * 检查项维度详情Fragment
     */
    lateinit var itemFragment: ProblemDataDetailsFragment

    /**
     * 未完成巡检的部门
     */
    var unfinishedDepts: MutableList<UnfinishedDept> = ArrayList()

    /**
     * Labels from the data_dimension string array, assigned in initViews before any detail
     * fragment is created and handed to all four.
     */
    lateinit var orderArray: Array<String>

    override fun onClick(v: View) {

    }



    /**
     * binding is assigned here and every other method reads it, so this must run before addEvents
     * or initViews touch any view.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityProblemDataDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {

        binding.ivBack.setOnClickListener{
            finish()
        }

        // Toggles between landscape and unspecified orientation; the view changes are posted to
        // the root, so they run on a later main-thread pass after the orientation request rather
        // than inline.
        binding.ivSwitch.setOnClickListener {
            if (this@ProblemDataDetailsActivity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this@ProblemDataDetailsActivity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // Leaving landscape: each page shows its store selector again, and the title and
                // tab strip replace the horizontal bar and filter button.
                binding.root.post {

                    shopFragment.showOrHideShop(true)

                    departmentFragment.showOrHideShop(true)

                    userFragment.showOrHideShop(true)

                    itemFragment.showOrHideShop(true)

                    binding.tvTitle.visibility = View.VISIBLE
                    binding.ctlTabLayout.visibility = View.VISIBLE
                    binding.llHorizontal.visibility = View.GONE
                    binding.problemSelectBtn.visibility = View.GONE
                }
            } else {
                this@ProblemDataDetailsActivity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                binding.root.post {
                    // Entering landscape: the bar copies the current page's title, e.g.
                    // mCurrentPosition 2 reads userFragment; an index outside 0 to 3 gives an
                    // empty title.
                    binding.tvShop.text = when (mCurrentPosition) {
                        0 -> {
                            departmentFragment.getSelectTitle()
                        }
                        1 -> {
                            shopFragment.getSelectTitle()
                        }
                        2 -> {
                            userFragment.getSelectTitle()
                        }
                        3 -> {
                            itemFragment.getSelectTitle()
                        }
                        else -> {
                            ""
                        }
                    }
                    // An index outside 0 to 3 keeps the existing total text rather than clearing
                    // it.
                    binding.tvTotal.text = when (mCurrentPosition) {
                        0 -> departmentFragment.getTotalNum()
                        1 -> shopFragment.getTotalNum()
                        2 -> userFragment.getTotalNum()
                        3 -> itemFragment.getTotalNum()
                        else -> binding.tvTotal.text
                    }
                    binding.problemSelectBtn.visibility = View.VISIBLE

                    shopFragment.showOrHideShop(false)


                    departmentFragment.showOrHideShop(false)

                    userFragment.showOrHideShop(false)

                    itemFragment.showOrHideShop(false)

                    binding.tvTitle.visibility = View.GONE
                    binding.ctlTabLayout.visibility = View.GONE
                    binding.llHorizontal.visibility = View.VISIBLE
                }
            }
        }

        //点击门店维度
        binding.llStore.setOnClickListener {
            // Each horizontal-bar entry sets the index first, then moves the pager and restyles
            // the bar, because updateHorizontalTab reads mCurrentPosition; store is index 1 and
            // department is index 0.
            mCurrentPosition = 1
            binding.viewPager.setCurrentItem(1)

            updateHorizontalTab()

            //更新title
            binding.tvShop.text = shopFragment.getSelectTitle()

            //更新总数
            binding.tvTotal.text = shopFragment.getTotalNum()
        }

        //点击部门维度
        binding.llGroup.setOnClickListener {
            mCurrentPosition = 0
            binding.viewPager.setCurrentItem(0)
            updateHorizontalTab()

            //更新title
            binding.tvShop.text = departmentFragment.getSelectTitle()

            //更新总数

            binding.tvTotal.text = departmentFragment.getTotalNum()
        }

        //点击人员维度
        binding.llPerson.setOnClickListener {
            mCurrentPosition = 2
            binding.viewPager.setCurrentItem(2)
            updateHorizontalTab()

            //更新title
            binding.tvShop.text = userFragment.getSelectTitle()
            binding.tvTotal.text = userFragment.getTotalNum()
        }

        //点击检查项维度
        binding.llItem.setOnClickListener {
            mCurrentPosition = 3
            binding.viewPager.setCurrentItem(3)
            updateHorizontalTab()

            //更新title
            binding.tvShop.text = itemFragment.getSelectTitle()
            binding.tvTotal.text = itemFragment.getTotalNum()
        }

        // Forwards a tap on the landscape title to the current page; the cast holds because all
        // four pages are ProblemDataDetailsFragment.
        binding.tvShop.setOnClickListener {
            val fragment = mFragments[mCurrentPosition] as ProblemDataDetailsFragment
            fragment.selectShopAutoClick()
        }


        //点击切换筛选
        binding.problemSelectBtn.setOnClickListener {
            // This button is made visible only when entering landscape; it opens or closes the
            // filter drawer.
            toggleRightSliding()

        }

    }

    override fun initViews() {


        //获取手机高宽
        val outMetrics = DisplayMetrics()
        // Drawer width is screen width minus 30 pixels; for example, a 1080 px wide screen gives a
        // 1050 px drawer.
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val width = outMetrics.widthPixels

        var layoutParams = binding.problemFilterLayout.layoutParams

        // The cast assumes problemFilterLayout is a direct child of a DrawerLayout; any other
        // parent type throws ClassCastException.
        layoutParams = layoutParams as DrawerLayout.LayoutParams

        //设置侧面的长度
        layoutParams.width = width - 30

        binding.problemFilterLayout.layoutParams = layoutParams


        val param1: Any? = intent.getSerializableExtra("data")
        // Both extras are optional: a missing or non-ProblemFilterObj value leaves tempate or
        // contact null, and each is applied below only when its id is non-empty.
        tempate = if (param1 is ProblemFilterObj) {
            param1
        } else {
            null
        }

        val param2: Any? = intent.getSerializableExtra("datatype")
        contact = if (param2 is ProblemFilterObj) {
            param2
        } else {
            null
        }
        // The asset JSON holds the default filter sections; it is parsed once here, and the raw
        // text is also passed to the filter fragment.
        var filterData = AssetsUtils.loadText(this, "problem_data_filter.json")

        // The check-method labels come from a string array and are passed to the filter fragment
        // as a list.
        val checkMethod = { resources.getStringArray(R.array.problem_check_method) }()
        //转换成 list
        val mCheckMethod = checkMethod.asList()

        //转化为 集合
        val mDataSource = JSON.parseArray(filterData, ProblemFilterResult::class.java)
        //设置巡检模板数据源

        if (tempate?.id?.isNotEmpty() == true) {
            // Indexes 2 and 3 are treated as the template and inspector sections, so the JSON
            // needs at least four entries; the write is skipped when that entry's nested object is
            // null.
            mDataSource[2].tempate?.id = { tempate }()?.id
            mDataSource[2].tempate?.name = { tempate }()?.name
        }

        //设置巡检人
        if (contact?.id?.isNotEmpty() == true) {
            mDataSource[3].contact?.id = { contact }()?.id
            mDataSource[3].contact?.name = { contact }()?.name
        }

        // Each of the four pages starts with its own deep copy of the defaults, including any
        // template or inspector prefill, so editing one page's saved filter does not change
        // another's.
        for (index in 0 until 4) {
            filterMap[index] = ListUtils.deepCopy(mDataSource)
        }

        //加载筛选Fragment
        filterFragment = ProblemDataFilterFragment.getInstance(filterData, mDataSource, mCheckMethod, object : ProblemDataFilterFragment.IProblemDataActionCallback {
            // Runs when a filter is committed in the drawer: it closes the drawer, saves a deep
            // copy of the list for the current page and applies the list only to that page's
            // fragment.
            override fun onCommit(allList: List<ProblemFilterResult>) {

                //关闭侧滑页面
                toggleRightSliding()

                //拷贝数据
                filterMap[mCurrentPosition] = ListUtils.deepCopy(allList)

                when (mCurrentPosition) {
                    0 -> {
                        departmentFragment.filterData(allList)
                    }
                    1 -> {
                        shopFragment.filterData(allList)

                    }
                    2 -> {

                        userFragment.filterData(allList)
                    }
                    3 -> {

                        itemFragment.filterData(allList)
                    }
                }

            }

            override fun onDismiss() {

            }

        })
        // The filter fragment is added and shown in the drawer container once; every page reuses
        // this instance, and updateHorizontalTab swaps its position and data.
        addFragment(R.id.problem_filter_layout, filterFragment, false)
        showFragment(filterFragment)



        orderArray = { resources.getStringArray(R.array.data_dimension) }()


        mStartTime = intent.getStringExtra("id")
        mEndTime = intent.getStringExtra("extra_id")
        // A missing or mistyped "list" extra falls back to an empty list; the as? cast checks only
        // the list type, not its element types.
        unfinishedDepts =
            intent.getSerializableExtra("list") as? MutableList<UnfinishedDept>
                ?: ArrayList()

        // Only the store page gets the unfinished departments, and only the department page gets
        // the shop-count label; all four receive the same mDataSource list and orderArray.
        shopFragment = ProblemDataDetailsFragment()
            .getInstance(0, orderArray, mStartTime, mEndTime, mDataSource, unfinishedDepts)

        departmentFragment = ProblemDataDetailsFragment()
            .getInstance(
                1,
                orderArray,
                mStartTime,
                mEndTime,
                mDataSource,
                null,
                getString(R.string.problem_shop_count)
            )
        userFragment = ProblemDataDetailsFragment()
            .getInstance(2, orderArray, mStartTime, mEndTime, mDataSource)

        itemFragment = ProblemDataDetailsFragment()
            .getInstance(3, orderArray, mStartTime, mEndTime, mDataSource)


        // The add order defines each page's index and must match mTabs and every position branch
        // in this class.
        mFragments.add(departmentFragment)
        mFragments.add(shopFragment)
        mFragments.add(userFragment)
        mFragments.add(itemFragment)
        //部门、门店、人员、检查项
        mTabs.add(TabEntity(getString(R.string.group_static_title)))
        mTabs.add(TabEntity(getString(R.string.store_dimension)))
        mTabs.add(TabEntity(getString(R.string.person_static_title)))
        mTabs.add(TabEntity(getString(R.string.inspection_item_dimension)))

        binding.ctlTabLayout.setTabData(mTabs)

        binding.viewPager.isEnabled = true
        // A limit of four keeps every other page retained, since there are only four pages.
        binding.viewPager.offscreenPageLimit = 4

        binding.viewPager.adapter = CommonPage2FragmentAdapter(mContext as FragmentActivity, mFragments)
        // Swiping is off, so pages change only through the tabs, the horizontal bar or code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Syncs the tab strip and index on any page change, but does not restyle the
            // horizontal bar or refresh the filter; callers that need that call
            // updateHorizontalTab themselves.
            override fun onPageSelected(position: Int) {
                binding.ctlTabLayout.setCurrentTab(position)
                mCurrentPosition = position
            }
        })
        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Tab taps also refresh the horizontal bar and the filter fragment's position and
            // data.
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
                mCurrentPosition = position
                updateHorizontalTab()

            }

            override fun onTabReselect(position: Int) {
            }
        })

        // The start page comes from the "type" extra, default 0, and is applied 200 ms after
        // initViews rather than immediately.
        binding.viewPager.postDelayed({ mCurrentPosition = intent.getIntExtra("type", 0)
            binding.viewPager.setCurrentItem(mCurrentPosition)
            binding.ctlTabLayout.setCurrentTab(mCurrentPosition)
            updateHorizontalTab()
        }, 200)

    }


    /**
     * 侧边滑动
     */
    fun toggleRightSliding() {
        // binding.root is the DrawerLayout, and the filter drawer sits on its END side.
        if (binding.root.isDrawerOpen(Gravity.END)) {
            binding.root.closeDrawer(Gravity.END)
        } else {
            binding.root.openDrawer(Gravity.END)
        }
    }

    /**
     * 更新横屏功能tab状态
     */
    fun updateHorizontalTab() {
        // Marks the current entry bold, black and underlined and the other three normal and grey
        // with hidden underlines; an index outside 0 to 3 leaves all styles unchanged.
        when (mCurrentPosition) {
            0 -> {
                binding.tvStore.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvStore.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewStore.visibility = View.INVISIBLE

                binding.tvGroup.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.color_FF000000))
                binding.viewGroup.visibility = View.VISIBLE


                binding.tvPerson.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvPerson.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewPerson.visibility = View.INVISIBLE

                binding.tvItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewItem.visibility = View.INVISIBLE
            }
            1 -> {
                binding.tvStore.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvStore.setTextColor(ContextCompat.getColor(this, R.color.color_FF000000))
                binding.viewStore.visibility = View.VISIBLE

                binding.tvGroup.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewGroup.visibility = View.INVISIBLE


                binding.tvPerson.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvPerson.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewPerson.visibility = View.INVISIBLE

                binding.tvItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewItem.visibility = View.INVISIBLE
            }
            2 -> {
                binding.tvStore.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvStore.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewStore.visibility = View.INVISIBLE

                binding.tvGroup.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewGroup.visibility = View.INVISIBLE


                binding.tvPerson.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvPerson.setTextColor(ContextCompat.getColor(this, R.color.color_FF000000))
                binding.viewPerson.visibility = View.VISIBLE

                binding.tvItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewItem.visibility = View.INVISIBLE
            }

            3 -> {
                binding.tvStore.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvStore.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewStore.visibility = View.INVISIBLE

                binding.tvGroup.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvGroup.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewGroup.visibility = View.INVISIBLE


                binding.tvPerson.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvPerson.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.viewPerson.visibility = View.INVISIBLE

                binding.tvItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_FF000000))
                binding.viewItem.visibility = View.VISIBLE
            }
        }


        //设置fragment
        filterFragment.setCurrentPosition(this.mCurrentPosition)

        //设置当前位置的筛选数据
        if ((filterMap[this.mCurrentPosition]?.size ?: 0) > 0)
            // Afterwards the filter fragment is given the current page's saved list, or reset when
            // that entry is missing or empty; e.g. after a commit on page 1, leaving and returning
            // to page 1 restores that commit's copy.
            filterMap[mCurrentPosition]?.let {
                filterFragment.setFilterList(it)
            }
        else {
            filterFragment.reset()
        }

    }

    //是否需要自动点击门店
    fun autoClickShop(depsNodes: List<String>?) {
        // performClick runs the store handler, so the page, bar style, title and total switch to
        // store before the departments are applied; a null or empty list only switches the page.
        binding.llStore.performClick()

        if (depsNodes?.isNotEmpty() == true) {
            shopFragment.updateDepartShop(depsNodes)
        }

    }


    //接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: MultipleStoreChooseEvent) {
        // A store choice goes only to the current page's fragment; the other pages are not
        // updated.
        when (mCurrentPosition) {
            0 -> {
                departmentFragment.updateSelectedShop(messageEvent)
            }
            1 -> {
                shopFragment.updateSelectedShop(messageEvent)
            }
            2 -> {
                userFragment.updateSelectedShop(messageEvent)
            }
            3 -> {
                itemFragment.updateSelectedShop(messageEvent)
            }
        }
    }


    //接受事件选定某个检查项
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(messageEvent: CheckSelectEvent) {
        // On the check-item page the selection is applied there and handling stops; on any other
        // page it is re-posted as CheckSelectToProblemDataEvent with the same list and multiple
        // flag.
        if ({ mCurrentPosition }() == 3) {
            itemFragment.updateSelectedCheck(messageEvent.selectList)
            return
        }
        EventBus.getDefault().post(CheckSelectToProblemDataEvent(messageEvent.selectList, messageEvent.isSupportMultiple))
    }


}
