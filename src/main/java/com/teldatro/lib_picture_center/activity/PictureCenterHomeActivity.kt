/*
 * Hosts the picture center screen: a ViewPager with three pages (pictures, videos, the user's own
 * pictures) tied to a tab bar, a store selector, and a right-hand drawer that holds a shared
 * filter fragment. Filter lists are kept per page in filterMap, keyed by page index. When the user
 * commits a filter, the list is saved under the current page and pushed into the FilterParams
 * singleton and that page's fragment. Store choices and delete events come in through EventBus and
 * are passed on to the page fragments. initViews must read the intent extras before it builds the
 * pages, because the pages are created with selectOrgIds.
 */
package com.teldatro.lib_picture_center.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.picture.DeletePicEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.common.FilterParams
import com.teldatro.lib_picture_center.databinding.ActivityPicCenterHomeListBinding
import com.teldatro.lib_picture_center.fragment.PicCenterFilterFragment
import com.teldatro.lib_picture_center.fragment.PicCenterHomeListFragment
import com.teldatro.lib_picture_center.fragment.PicCenterHomeVideoListFragment
import com.teldatro.lib_picture_center.fragment.PicMyFragment
import com.teldatro.lib_picture_center.iview.IPictureCenterHomeView
import com.teldatro.lib_picture_center.listener.PicCenterActionCallback
import com.teldatro.lib_picture_center.presenter.PicCenterHomePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.AssetsUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import java.io.Serializable
import java.util.Arrays
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图片中心
 */
class PictureCenterHomeActivity : BaseMvpBindingActivity<IPictureCenterHomeView, PicCenterHomePresenter, ActivityPicCenterHomeListBinding>(), IPictureCenterHomeView {


    /**
     * Keys for the intent extras. The private keys are written only by the two helpers below;
     * callers put the public department and source keys on the intent themselves.
     */
    companion object {
        private const val KEY_ORG_IDS = "KEY_ORG_IDS"
        private const val KEY_PAGE_INDEX = "PAGE_INDEX"
        private const val KEY_ORG_NAMES = "ORG_NAMES"
        const val KEY_DEPTID = "KEY_DEPTID"
        const val KEY_DEPT_NAME = "KEY_DEPT_NAME"
        const val KEY_FROM_SOURCE = "KEY_FROM_SOURCE" // 从哪里过来的

        const val STORE_FUNCTION = "STORE_FUNCTION"

        /**
         * 设置组织id和组织名称
         * [intent] 数据来源intent
         * [mOrgIds] 组织id
         * [mOrgNames] 组织名称
         */
        @JvmStatic
        fun setIntentData(intent : Intent,mOrgIds: String?,mOrgNames: String?) {
            // Either value may be null. getIntentData reads both back into orgIds and orgNames.
            intent.putExtra(KEY_ORG_IDS, mOrgIds)
            intent.putExtra(KEY_ORG_NAMES, mOrgNames)
        }
        /**
         * 设置进入时默认显示的页面索引
         */
        @JvmStatic
        fun setWaterCameraIntentData(intent : Intent,index: Int) {
            // Becomes mPageIndex, the first page the pager shows. Any index other than 0 or 1
            // locks the drawer and hides the top bar through changeMenu.
            intent.putExtra(KEY_PAGE_INDEX, index)
        }
    }

    /**
     * 组织id
     */
    var selectOrgIds: String? = null

    /**
     * 门店名称
     */
    private var deptName: String? = null

    /**
     * 组织id
     */
    private var orgIds: String? = ""

    /**
     * 进入时默认显示的页面索引
     */
    private var mPageIndex: Int = 0

    /**
     * Set in onCreateOptionsMenu by menu position, 0 for manage and 1 for filter. They stay null
     * until the menu exists, which is why callers use ?.
     */
    private var menuFilter: MenuItem? = null
    private var menuManage: MenuItem? = null

    /**
     * Created in initFragment. The same instances are placed in fragments and served by the
     * adapter, so these references always point at the pages on screen.
     */
    private var picCenterHomeListFragment: PicCenterHomeListFragment? = null
    private var picCenterHomeVideoListFragment: PicCenterHomeVideoListFragment? = null
    private var picMyFragment: PicMyFragment? = null
    private var orgNames: String? = ""
    private var filterFragment: PicCenterFilterFragment? = null
    /**
     * Filled in initFragment from pic_center_header. The adapter reads it for page titles.
     */
    private lateinit var titles: Array<String>
    /**
     * List order fixes the page indices: 0 is pictures, 1 is videos, 2 is the user's own.
     * changeMenu, filterMap keys and the onCommit branches all depend on this order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabs = ArrayList<CustomTabEntity>()

    /** 每个页面对应的筛选条件 */
    var filterMap = HashMap<Int, MutableList<ProblemFilterResult>>()

    override fun createPresenter(): PicCenterHomePresenter {
        return PicCenterHomePresenter()
    }




    /**
     * 读取传入参数
     */
    override fun getIntentData(bundle: Bundle) {
        // getString returns null for a missing key and getInt returns 0, so with no extras the
        // first page is shown and no store is selected.
        orgIds = bundle.getString(KEY_ORG_IDS)
        orgNames = bundle.getString(KEY_ORG_NAMES)
        mPageIndex = bundle.getInt(KEY_PAGE_INDEX)
        selectOrgIds = bundle.getString(KEY_DEPTID)
        deptName = bundle.getString(KEY_DEPT_NAME)
        fromSource = bundle.getString(KEY_FROM_SOURCE)

    }

    override fun addEvents() {
        binding.tvShop.run {
            setOnClickListener {
                // Opens the store picker with request type 100 and the current selection converted
                // by getIdList. The MultipleStoreChooseEvent handler below applies changes to the
                // selection.
                IntentUtils
                    .Builder(this@PictureCenterHomeActivity)
                    .setIntentType(100)
                    .setClassName(PictureCenterHomeActivity::class.java.simpleName)
                    .setShopList(getIdList())
                    .build()
                    .goToStoreSelect()

            }
        }
        binding.filterSelectBtn.setOnClickListener {
            //切换滑动
            toggleRightSliding()
        }
        // setOnClickListener makes the view clickable, so the next line clears that flag again;
        // swapping the two lines would leave the drawer panel clickable.
        binding.piccenterhomeLlFilterArea.setOnClickListener(this)
        binding.piccenterhomeLlFilterArea.isClickable = false
        // The drawer callbacks only log; no state depends on them.
        binding.piccenterhomeDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                KLog.d("ToolbarActivity", "onDrawerStateChanged")
            }

            override fun onDrawerSlide(drawerView: View,
                                       slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                KLog.d("ToolbarActivity", "onDrawerOpened")
            }

            override fun onDrawerClosed(drawerView: View) {
                KLog.d("ToolbarActivity", "onDrawerClosed")
            }
        })

        // A tab tap moves the pager. A swipe instead goes through onPageSelected in initFragment,
        // which moves the tab in the other direction.
        binding.piccenterTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.piccenterViewpager.currentItem = position
                changeMenu(position)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Order matters here: size the drawer, seed filterMap, create the filter fragment, read the
     * extras, then build the pages with the store ids from those extras.
     */
    override fun initViews() {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        val layoutParams = binding.piccenterhomeLlFilterArea.layoutParams
        val layoutParams1 = layoutParams as DrawerLayout.LayoutParams
        // The width is in raw pixels. A 1080 px wide screen gives a 1050 px drawer, leaving a 30
        // px strip of content visible beside it.
        layoutParams1.width = width - 30
        binding.piccenterhomeLlFilterArea.layoutParams = layoutParams1
        val filterDataStr =  AssetsUtils.loadText(this@PictureCenterHomeActivity,
            "pic_center_filter.json")
        val orgTypeList = resources.getStringArray(R.array.pic_center_filter_category)
        val orgTypes: List<String> = Arrays.asList(*orgTypeList)
        // The asset must hold at least two entries, because index 1 is treated as the date range
        // and its start and end times are overwritten.
        val filterData = JSON.parseArray(filterDataStr, ProblemFilterResult::class.java) // 筛选数据
        //初始化为一周时间
        filterData[1].startTime = DateChangeUtils.getLatestTimeString(
            DateChangeUtils.DateStyle.YYYY_MM_DD, -6)
        // The end is today and the start is six days back, which gives a seven-day window counting
        // today.
        filterData[1].endTime = DateChangeUtils.getLatestTimeString(
            DateChangeUtils.DateStyle.YYYY_MM_DD, 0)

        // Page 0 keeps the full filter list.
        filterMap[0] = ListUtils.deepCopy(filterData)
        var returnFilterList = ListUtils.deepCopy(filterData)

        if (!ListUtils.isEmpty(returnFilterList)) {
            // The video page drops the second-to-last entry. From five entries, index 3 is removed
            // and four remain.
            returnFilterList.removeAt(returnFilterList.size - 2)
        }
        filterMap[1] = returnFilterList
        // The fragment receives the raw JSON text and the parsed filterData list. initFragment
        // later passes that same list object to both page fragments.
        filterFragment = PicCenterFilterFragment.getInstance(filterDataStr,
            filterData,
            orgTypes,
            object : PicCenterActionCallback {
                // The drawer is closed first. The committed list is then stored for whichever page
                // is current. Only pages 0 and 1 also update FilterParams and reload their data;
                // on page 2 only the map entry changes.
                override fun onCommit(allList: List<ProblemFilterResult>) {
                    toggleRightSliding()
                    // 改变当前的filter参数，
                    filterMap[binding.piccenterViewpager.currentItem] = ListUtils.deepCopy(allList)
                    if (binding.piccenterViewpager.currentItem == 0) {
                        FilterParams.instance.setParams(allList)
                        if (picCenterHomeListFragment != null) {
                            picCenterHomeListFragment!!.filterData(allList)
                        }
                    } else if (binding.piccenterViewpager.currentItem == 1) {
                        FilterParams.instance.setParams(allList)
                        if (picCenterHomeVideoListFragment != null) {
                            picCenterHomeVideoListFragment!!.filterData(allList)
                        }
                    }
                }
            })
        addFragment(R.id.piccenterhome_ll_filter_area, filterFragment!!, false)
        setTitle(R.string.pic_center)

        // Must run before initFragment so that selectOrgIds and mPageIndex are set when the pages
        // are created.
        intent?.extras?.let { getIntentData(it) }

        initFragment(filterData)

    }

    private var fromSource: String? = null
    override fun onDestroy() {
        super.onDestroy()


    }


    /**
     * Only the list for the current tab is refreshed: tab 0 refreshes pictures and every other
     * tab, tab 2 included, refreshes videos. The user's own page is refreshed every time. The
     * event's contents are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeletePicEvent?) {
        if (binding.piccenterTabLayout.currentTab == 0) {
            if (picCenterHomeListFragment != null) {
                picCenterHomeListFragment!!.requestDataRefresh()
            }
        } else {
            if (picCenterHomeVideoListFragment != null) {
                picCenterHomeVideoListFragment!!.requestDataRefresh()
            }
        }

        if (picMyFragment != null) {
            picMyFragment!!.requestDataRefresh()
        }
    }


    /**
     * Only ORGANIZATION events are handled. Ids "12,34" become "S_12,S_34". If "S_" appears
     * anywhere in the ids (ignoring case), they are kept as they are. Choosing all stores stores
     * "", which getIdList treats as no selection. The result goes to the picture and video pages
     * but not to the user's own page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.type == "ORGANIZATION") {
            if (!event.isAllChecked) {
                val shopNames = event.names.toString().trim()
                // id没有S_前缀时补上
                if (!event.ids.contains("S_", true)) {
                    val sb1 = StringBuilder()
                    val shopIds = event.ids.toString().trim()
                    val split = shopIds.split(",").toTypedArray()
                    for (s in split) {
                        sb1.append("S_").append(s).append(",")
                    }
                    // Removes the trailing comma left by the loop.
                    selectOrgIds = sb1.substring(0, sb1.length - 1)
                } else {
                    selectOrgIds = event.ids.toString().trim()
                }
                binding.tvShop.setText(if (TextUtils.isEmpty(shopNames))
                    getString(R.string.all_shops) else shopNames)
            } else {
                selectOrgIds = ""
                binding.tvShop.setText(getString(R.string.all_shops))
            }
            if (picCenterHomeListFragment != null) {
                picCenterHomeListFragment!!.updateShopIds(selectOrgIds)
            }

            if (picCenterHomeVideoListFragment != null) {
                picCenterHomeVideoListFragment!!.updateShopIds(selectOrgIds)
            }
        }
    }

    /**
     * 加载更多
     */
    override fun loadMoreData() {
        super.loadMoreData()
    }

    /**
     * Clicks on the drawer panel, registered in addEvents, arrive here and have no effect.
     */
    override fun dealClickAction(v: View) {
    }

    /**
     * The filter item starts hidden, so the drawer is opened through filterSelectBtn or a swipe.
     * The pager selects its first page before this menu exists, while menuManage is still null, so
     * a non-zero start page has its menu state applied again here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pic_center_home, menu)
        menuManage = menu.getItem(0)
        menuFilter = menu.getItem(1)
        menuFilter?.isVisible = false
        if (mPageIndex != 0) {
            changeMenu(mPageIndex)
        }
        return true
    }

    /**
     * Returning false without the PHOTO_BATCH_MANAGE privilege skips the super call. The manage
     * screen receives the current tab and that tab's saved filter list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            //切换滑动
            toggleRightSliding()
        } else if (item.itemId == R.id.action_pic_manager) {
            if (!LoginUtils.isPrivileges("PHOTO_BATCH_MANAGE")) { //批量管理权限
                CommonUtils.showToast(mContext,
                    getString(R.string.privileges_none))
                return false
            }
            val bundle = Bundle()
            bundle.putInt("intent_tab_position", binding.piccenterTabLayout.currentTab)
            bundle.putSerializable("data", filterMap[binding.piccenterTabLayout.currentTab] as Serializable)
            IntentUtils.readyGo(this, PicCenterManageActivity::class.java, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pages 0 and 1 get the drawer, the store bar and the manage item. Every other page locks the
     * drawer closed and hides both.
     */
    private fun changeMenu(position: Int) {
        when (position) {
            0 -> {
                binding.piccenterhomeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                binding.cslTop.visibility = View.VISIBLE
                menuManage?.setVisible(true)
            }
            1 -> {
                binding.piccenterhomeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                binding.cslTop.visibility = View.VISIBLE
                menuManage?.isVisible = true
            }
            else -> {
                binding.piccenterhomeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                binding.cslTop.visibility = View.GONE
                menuManage?.isVisible = false
            }
        }
    }

    /**
     * The filter drawer sits on the end edge, so both open and close use GravityCompat.END.
     */
    private fun toggleRightSliding() {
        if (binding.piccenterhomeDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.piccenterhomeDrawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.piccenterhomeDrawerLayout.openDrawer(GravityCompat.END)
        }
    }

    // 初始化数据
    private fun initFragment(filterData: MutableList<ProblemFilterResult>) {
        // Tabs come from this array and pages come from fragments, matched by index. The array
        // therefore needs exactly as many entries as there are fragments, three.
        titles = resources.getStringArray(R.array.pic_center_header)
        picCenterHomeListFragment = PicCenterHomeListFragment.getInstance(filterData, selectOrgIds)
        // 视频
        picCenterHomeVideoListFragment =
            PicCenterHomeVideoListFragment.getInstance(filterData, selectOrgIds)
        picMyFragment = PicMyFragment.getInstance(selectOrgIds)
        fragments.add(picCenterHomeListFragment!!)
        fragments.add(picCenterHomeVideoListFragment!!)
        fragments.add(picMyFragment!!)
        for (s in titles) {
            tabs.add(TabEntity(s))
        }
        binding.piccenterViewpager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.piccenterTabLayout.setTabData(tabs)
        binding.piccenterViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.piccenterTabLayout.setCurrentTab(position)
                changeMenu(position)
                // Every page switch clears FilterParams with five empty strings. The drawer then
                // shows the new page's saved list, or resets when that page has none, which holds
                // for page 2 until a filter is committed there.
                FilterParams.instance.setParams("", "", "", "", "")

                if ((filterMap[position]?.size ?: 0) > 0) {
                    filterMap[position]?.let { filterFragment?.setFilterList(it) }
                } else {
                    filterFragment?.reset()
                }

            }
        })
        // When mPageIndex is 0 this does not change the page, so onPageSelected does not run for
        // the first page.
        binding.piccenterViewpager.currentItem = mPageIndex
        // A limit of 3 covers every neighbour of each of the three pages, so all pages stay
        // created while the user moves between them.
        binding.piccenterViewpager.offscreenPageLimit = 3
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    /**
     * Builds an id-to-id map for the store picker. "S_12,S_34" and "12,34" both give {12=12,
     * 34=34}, while null or "" give an empty map. Only the start of the string is checked for the
     * prefix, and any part that is not a number makes toInt throw.
     */
    fun getIdList(): MutableMap<Int, Int>? {
        val shoplist = HashMap<Int, Int>()
        if (selectOrgIds?.startsWith("S_") == true) {
            val shids = selectOrgIds!!.split(",").toTypedArray()
            for (s in shids) {
                shoplist[s.replace("S_", "").toInt()] = s.replace("S_", "").toInt()
            }
        } else {
            // 空字符串表示全部门店
            selectOrgIds?.takeIf { it.isNotEmpty() }?.let {
                val split = it.split(",").toTypedArray()
                for (s in split) {
                    shoplist[s.toInt()] = s.toInt()
                }
            }
        }
        return shoplist
    }

    /**
     * getItem hands back the prebuilt instances instead of creating new ones, so the fields above
     * and the pages on screen are the same objects. fm!! requires a non-null manager.
     */
    private inner class MyPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
