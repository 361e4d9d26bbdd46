/*
 * Runs the home store screen: a pager of store pages (all stores, favorites, organization tree, an
 * optional tag page, and a scene/map page), with a store filter panel, a scene filter panel, a
 * store search popup and a city picker. Store filter choices live in allList. getFilterValue and
 * getMultiFilterValue read the checked items, save them to EasyDataStore under each group id, and
 * pass them into every list request. The store tabs are built by initShops, either after a group
 * click in GroupsFragment or at once when the cached user already has a group. City picks come
 * from a Flutter bottom sheet or a native dialog and end in onCitySelected, which reloads both
 * store lists. EventBus events drive refreshes and header animation, and Bugly scenes follow
 * visibility and the selected tab.
 */
package com.dallalix.teldatro.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentStoreListChangeBinding
import com.dallalix.teldatro.ui.adapter.HomeGroupsListAdapter
import com.dallalix.teldatro.widgets.CityInfoBottomDialog
import com.dallalix.teldatro.widgets.ShopSearchPopWindowChange
import com.dallalix.teldatro.widgets.StoreCityFlutterBottomSheetDialogFragment
import com.teldatro.EnterpriseClickEvent
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.event.choose.UpdateHomeShopList
import com.teldatro.event.shop.StoreRefreshTagEvent
import com.teldatro.lib_store_choose.ViewInterface.IStoreFilterCallback
import com.teldatro.lib_store_choose.event.ScreenEvent
import com.teldatro.lib_store_choose.event.SlideTitleEvent
import com.teldatro.lib_store_choose.model.StoreItemCityModel
import com.teldatro.lib_store_choose.ui.fragment.StoreChooseFilterFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreListFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreOrganizationFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreScenceFilterFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreTagV2Fragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.City
import com.teldatro.model.ungroup.District
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.Province
import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.ui.adapter.FragmentPagerAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.shizhefei.view.indicator.IndicatorViewPager
import com.socks.library.KLog
import com.tencent.bugly.library.Bugly

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Extends BaseChangeFragment and relies on its hooks and helpers: initViews,
 * onRealResume/onRealPause, rootView, mHandler, getCachedUser and
 * addFragment/showFragment/hideFragment.
 */
class StoreFragment : BaseChangeFragment() {

    /**
     * Tab indexes 0 and 1 must match the order in which createFragmentsAndSetupViewPager adds the
     * all-stores and favorites lists to fragmentList. updateBuglyStoreScene maps only these two
     * tabs to a scene name.
     */
    private companion object {
        const val BUGLY_SCENE_STORE_ALL = "home_store_all"
        const val BUGLY_SCENE_STORE_FAVORITE = "home_store_favorite"

        const val STORE_TAB_ALL = 0
        const val STORE_TAB_FAVORITE = 1
    }

    /**
     * Set only in onCreateView on the first inflate. Because it is lateinit, any access before
     * onCreateView has run throws.
     */
    private lateinit var binding: FragmentStoreListChangeBinding
    /**
     * Invoked after a group is picked. Callers may never assign it, so each use first checks
     * isInitialized.
     */
    lateinit var onChangeState: () -> Unit

    /**
     * Stores the listener that gets location label updates from onPageSelected and onCitySelected.
     */
    fun setLocAreListener(locationUpdateInterface: LocationUpdateInterface) {
        this.locListener = locationUpdateInterface
    }

    /**
     * Native city picker used when the Flutter sheet cannot be shown. initPopupWindow creates it,
     * so it is null until initShops has run.
     */
    private var cityInfoPopWindow: CityInfoBottomDialog?=null

    var senceFilterFragment: StoreScenceFilterFragment? = null

    /**
     * Created in initViews only on the no-group path, or later on demand by showGroupsFragment.
     */
    private var groupsFragment: GroupsFragment? = null

    private var storeOrganizationFragment: StoreOrganizationFragment? = null

    private var storeTagV2Fragment: StoreTagV2Fragment? = null

    private var storeMapV2Fragment: StoreMapV2Fragment? = null

    private val TAG = "StoreFragment"
    /**
     * Name of the Bugly scene currently entered, or null. Keeping it lets the same scene be
     * skipped instead of entered twice, and lets the exact entered name be exited later.
     */
    private var activeBuglyStoreScene: String? = null
    /**
     * Each flag makes sure its listener is registered only once, even though registration is
     * requested on every initShops call.
     */
    private var flutterCitySelectListenerRegistered = false
    private var flutterCitySelectResultListenerRegistered = false
    /**
     * Event key shared by the FlutterBoost listener and the bottom sheet created in
     * showFlutterCitySelector, so the sheet's result is delivered to this fragment.
     */
    private val shopCitySelectEventKey = "store_shop_select_city_result"

    override fun addEvents() {

    }

    /**
     * The view is inflated through view binding in onCreateView, so no layout id is returned here.
     */
    override fun getLayoutId(): Int = -1

    override fun handlerMessage(message: Message) {

    }

    /**
     * Inflates only while rootView is null. Later calls return the same view tree, and binding
     * keeps pointing at the views that were returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            binding = FragmentStoreListChangeBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * Implemented by the host to show or hide a location label. The pager passes false for the
     * tag, scene and organization pages, and true for the list pages.
     */
    interface LocationUpdateInterface {
        /**
         * 更新地区
         */
        fun updateLoc(isVisible: Boolean, locName: String?, locCode: String?)
    }

    private var indicatorViewPager: IndicatorViewPager? = null

    private var storeListFragment: StoreListFragment? = null

    /**
     * Same StoreListFragment class as the all-stores page, created with the favorites flag set.
     */
    private var favoriteListFragment: StoreListFragment? = null

    /**
     * Selected pager page. 0 and 1 are the list tabs and 2 is the organization tab. The filter
     * button handler treats the last index as the scene page.
     */
    private var tabSelectIndex = STORE_TAB_ALL

    private var fragmentPagerAdapter: FragmentPagerAdapter? = null

    /**
     * Pager pages in tab order. It is cleared and refilled on each
     * createFragmentsAndSetupViewPager call, so its size matches the tab titles.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * Selected group id. It is null while the group list is shown, which also keeps Bugly scenes
     * off. Every list request receives it.
     */
    private var currentGroupId: Int? = null
    private var mCategoryTag: String? = null
    /**
     * initPopupWindow inserts an "all" category at index 0 each time it runs.
     */
    private val mShopCategoryListData: MutableList<ShopCategory> = ArrayList()

    /**
     * 邮政编码
     */
    private var mZipCode = "-1"

    /**
     * 地区国家代码
     */
    private var mCountryCode: String? = null
    /**
     * Holds mZipCode with up to two trailing "00" pairs removed, as computed by getLocationCode in
     * onCitySelected.
     */
    private var zipCodeString = ""
    /**
     * Name of the last picked area, sent as cityName and showName in the Flutter route params. It
     * is null until a city is picked.
     */
    private var mLocName: String? = null

    /**
     * Null until the host calls setLocAreListener. Every call on it uses ?., so updates are simply
     * dropped when it is unset.
     */
    private var locListener: LocationUpdateInterface? = null

    /**
     * Chooses between two start paths. With no group id in the cached user, it adds a
     * GroupsFragment and waits for a group click. Otherwise it reads the cached group id and
     * builds the store tabs on the next message loop. Both paths then wire the back button, the
     * title and the click listeners.
     */
    override fun initViews() {
        if (!isAdded) return
        if (LoginUtils.isNoGroupId()) {
            val shopStatusSelect: String = EasyDataStore.getData(
                requireContext(), "100", "1000"
            ) as String
            var validateStatusSelect = ""
            // The "101" value is read as a String first and as an Int on ClassCastException,
            // because it may have been saved as either type.
            try {
                validateStatusSelect = EasyDataStore.getData(
                    requireContext(),
                    "101",
                    "1000"
                ) as String
            } catch (e: ClassCastException) {
                validateStatusSelect = (EasyDataStore.getData(
                    requireContext(),
                    "101",
                    1000
                ) as Int).toString()
            }

            val deviceStatusSelect = EasyDataStore.getData(
                requireContext(),
                "102",
                1000
            ) as Int
            val shopManagerSelect = EasyDataStore.getData(requireContext(), "106", 1000) as Int

            // A group click requests the list with the filter values selected at click time.
            groupsFragment =GroupsFragment(object :HomeGroupsListAdapter.GroupItemBack{
                // Hides the group list, stores the chosen id in memory and in the cached user, and
                // posts EnterpriseClickEvent. Only the first click builds the tabs, because
                // firstLoad is cleared right after. On that first click the pages are created in a
                // posted callback, so storeListFragment is still null and the list request below
                // does nothing; later clicks do reach it.
                override fun onGroupClick(integer: Int?, groupName: String?) {
                    hideFragment(groupsFragment)
                    currentGroupId = integer
                    updateBuglyStoreScene()
                    val cachedUser = LoginUtils.getCachedUser()
                    cachedUser?.groupId = integer.toString()

                    cachedUser?.groupName = groupName
                    LoginUtils.saveCacheUser(cachedUser)

                    EventBus.getDefault().post(EnterpriseClickEvent())

                    if (firstLoad) {
                        initShops(false)
                        firstLoad = false
                    }

                    storeListFragment?.getUserShopList(
                        getFilterValue(102),
                        getFilterValue(106),
                        getMultiFilterValue(100),
                        getMultiFilterValue(101),
                        mZipCode, true, currentGroupId, true,getMultiFilterValue(103),
                        getFilterValue(104), resolveCountryCodeForRequest()
                    )
                    // The search popup receives the new group id, or -1 when the click carried
                    // none.
                    shopSearchPopWindow?.updateEnterpriseId(currentGroupId ?: -1)
                    // Department types are fetched for each chosen group, and the response
                    // rebuilds the type filter group (header id 103).
                    getDepartmentTypeList()

                    if (::onChangeState.isInitialized) {
                        onChangeState.invoke()
                    }
                }
            })
            addFragment(R.id.fl_groups_layout, groupsFragment, false)

        } else {
            // The cached groupId is a String parsed with toInt, so a non-numeric value throws
            // NumberFormatException here.
            currentGroupId = getCachedUser().groupId?.toInt()

            // 默认组直接初始化店铺列表
            firstLoad = false
            // 下一个消息循环执行避免fragment未委托后进行UI操作
            binding.root.post {
                // The posted runnable can run after the fragment has left its activity, and
                // initShops needs an attached context.
                if (!isAdded || isDetached) return@post
                initShops(true)
                getDepartmentTypeList()
            }
        }

        // Returns to the group list. Clearing currentGroupId makes updateBuglyStoreScene exit any
        // active scene.
        binding.ivBack.setOnClickListener {
            showFragment(groupsFragment)
            currentGroupId = null
            getCachedUser().groupId = null
            updateBuglyStoreScene()
        }

        // 设置导航栏名称
        val appBottomTag = CompanyConfigUtils.getAppBottomTag(mContext)
        // The title comes from the company config's depTop when that is non-blank, and falls back
        // to the default tab name otherwise.
        binding.firstTv.text =
            if (!StringUtils.isBlank(appBottomTag?.depTop)) appBottomTag?.depTop else getString(R.string.tab_shop)

        addClickEvents()
    }

    /**
     * Public entry to the group list. The GroupsFragment exists only if initViews took the
     * no-group path, so it is created here on demand with the same click handling. The list is
     * then shown and the current group cleared, as the back button does.
     */
    fun showGroupsFragment() {
        if (!isAdded) return
        if (groupsFragment == null) {
            val shopStatusSelect: String = EasyDataStore.getData(
                requireContext(), "100", "1000"
            ) as String
            var validateStatusSelect = ""
            try {
                validateStatusSelect = EasyDataStore.getData(
                    requireContext(),
                    "101",
                    "1000"
                ) as String
            } catch (e: ClassCastException) {
                validateStatusSelect = (EasyDataStore.getData(
                    requireContext(),
                    "101",
                    1000
                ) as Int).toString()
            }

            val deviceStatusSelect = EasyDataStore.getData(
                requireContext(),
                "102",
                1000
            ) as Int
            val shopManagerSelect = EasyDataStore.getData(requireContext(), "106", 1000) as Int

            groupsFragment =GroupsFragment(object :HomeGroupsListAdapter.GroupItemBack{
                override fun onGroupClick(integer: Int?, groupName: String?) {
                    hideFragment(groupsFragment)
                    currentGroupId = integer
                    updateBuglyStoreScene()
                    val cachedUser = LoginUtils.getCachedUser()
                    cachedUser?.groupId = integer.toString()

                    cachedUser?.groupName = groupName
                    LoginUtils.saveCacheUser(cachedUser)

                    EventBus.getDefault().post(EnterpriseClickEvent())

                    if (firstLoad) {
                        initShops(false)
                        firstLoad = false
                    }

                    storeListFragment?.getUserShopList(
                        getFilterValue(102),
                        getFilterValue(106),
                        getMultiFilterValue(100),
                        getMultiFilterValue(101),
                        mZipCode, true, currentGroupId, true,getMultiFilterValue(103),
                        getFilterValue(104), resolveCountryCodeForRequest()
                    )
                    shopSearchPopWindow?.updateEnterpriseId(currentGroupId ?: -1)
                    getDepartmentTypeList()

                    if (::onChangeState.isInitialized) {
                        onChangeState.invoke()
                    }
                }
            })
            addFragment(R.id.fl_groups_layout, groupsFragment, false)
        }

        showFragment(groupsFragment)
        currentGroupId = null
        getCachedUser().groupId = null
        updateBuglyStoreScene()
    }

    /**
     * A blank or null title falls back to the default tab name.
     */
    fun updateTitle(newTitle:String?){
        binding.firstTv.text = if (StringUtils.isBlank(newTitle)) getString(R.string.tab_shop) else newTitle
    }

    /**
     * True until the store tabs are first built. Group clicks use it to run initShops only once,
     * and StoreRefreshTagEvent passes its negation to postShopDataList.
     */
    private var firstLoad = true

    /**
     * 多选过滤relust
     */
    private val allList: MutableList<ProblemFilterResult> = mutableListOf()

    /**
     * Created in onSlideTitleBar. Because it is lateinit, it is checked with isInitialized before
     * being cancelled.
     */
    private lateinit var closeValueAnimator: ValueAnimator

    private lateinit var openValueAnimator: ValueAnimator

    /**
     * Captured on first read and never updated afterwards. The collapse branch of onSlideTitleBar
     * reads it only while the current height is above zero, so the stored value is the expanded
     * height used by both animations.
     */
    private val llTabLayoutHeight by lazy {
        binding.llTabLayout.height
    }

    /**
     * Custom tab views in pager order, filled by setupCustomTabs. selectCustomTab looks them up by
     * page position.
     */
    private val customTabViews: MutableList<View> = mutableListOf()

    private var shopTypeId = -1

    /**
     * Title and icon of one custom tab. setupCustomTabs builds one per pager page.
     */
    private data class StoreTabInfo(
        val title: String,
        @DrawableRes val iconRes: Int
    )

    /**
     * Registers the Flutter city listeners, creates the native city dialog and picks the tab
     * titles: five with the SHOP_MANAGE_TAG_MANAGE privilege, four without. It then builds the
     * filter lists and filter panels and posts page creation. The filter lists must exist before
     * that post, because createFragmentsAndSetupViewPager calls hasFilter, which reads allList.
     */
    private fun initShops(startService: Boolean) {
        KLog.d(TAG, "initShops startService=$startService")
        registerFlutterCitySelectListener()
        initPopupWindow()

        // 检查是否有门店标签权限
        val hasTagPrivilege = LoginUtils.isPrivileges("SHOP_MANAGE_TAG_MANAGE")

        /**
         * Title order must match the page order added to fragmentList: all, favorites,
         * organization, tag (only with the privilege), then scene.
         */
        val arrayStrs = if (hasTagPrivilege) {
            arrayOf(
                getString(R.string.all),
                getString(R.string.store_tab_favor),
                getString(R.string.store_org_tran),
                getString(R.string.task_tag),
                getString(R.string.scene)
            )
        } else {
            arrayOf(
                getString(R.string.all),
                getString(R.string.store_tab_favor),
                getString(R.string.store_org_tran),
                getString(R.string.scene)
            )
        }

        KLog.d(TAG, "initShops hasTagPrivilege=$hasTagPrivilege, arrayStrs.size=${arrayStrs.size}")

        initFilterDataList()
        initSenceFilterDataList()
        initFilterFragments()

        // 将耗时的Fragment创建和ViewPager设置放到下一个帧，避免阻塞主线程
        binding.root.post {
            createFragmentsAndSetupViewPager(startService, arrayStrs, hasTagPrivilege)
        }
    }

    /**
     * 创建Fragment并设置ViewPager
     */
    private fun createFragmentsAndSetupViewPager(
        startService: Boolean,
        arrayStrs: Array<String>,
        hasTagPrivilege: Boolean
    ) {
        // This runs from a posted callback and may find the fragment detached. getString and
        // childFragmentManager need it attached.
        if (!isAdded) return

        // Tells the list pages at creation whether any filter is away from "all". hasFilter also
        // writes each group's current value to EasyDataStore as a side effect.
        val hasFilter = hasFilter()

        // The first argument is false for the all-stores page and true for the favorites page.
        storeListFragment = StoreListFragment.getInstance(false, startService, hasFilter)
        favoriteListFragment = StoreListFragment.getInstance(true, startService, hasFilter())
        storeMapV2Fragment = StoreMapV2Fragment()
        storeOrganizationFragment = StoreOrganizationFragment()

        //首次加载完 店铺列表，刷新收藏夹列表
        storeListFragment?.setStoreListCallback(object : StoreListFragment.StoreListCallback{
            // Makes the favorites refresh run once, on the first completed load of the all-stores
            // list. Later completions skip it.
            private var pendingFavoriteRefresh = true
            override fun complete(list: List<FavorShop>) {
                KLog.i(TAG,"storeListFragment complete firstLoad=$firstLoad")
                if (pendingFavoriteRefresh){
                    favoriteListFragment?.requestDataRefresh()
                    pendingFavoriteRefresh = false
                }
            }
        })

        // Page order here fixes what tabSelectIndex means: 0 all stores, 1 favorites, 2
        // organization, then the optional tag page, with the map/scene page last.
        fragmentList.run {
            clear()
            add(storeListFragment!!)
            add(favoriteListFragment!!)
            add(storeOrganizationFragment!!)
            if (hasTagPrivilege) {
                storeTagV2Fragment = StoreTagV2Fragment()
                add(storeTagV2Fragment!!)
            }
            add(storeMapV2Fragment!!)
        }

        // 验证fragmentList和arrayStrs的大小一致性
        if (fragmentList.size != arrayStrs.size) {
            KLog.e(TAG, "CRITICAL ERROR: fragmentList.size(${fragmentList.size}) != arrayStrs.size(${arrayStrs.size})")
            KLog.e(TAG, "hasTagPrivilege=$hasTagPrivilege")
            arrayStrs.forEachIndexed { index, s ->
                KLog.e(TAG, "arrayStrs[$index] = $s")
            }
        } else {
            KLog.d(TAG, "fragmentList and arrayStrs size matched: ${fragmentList.size}")
        }

        // With the limit equal to the page count, the ViewPager keeps every page attached at the
        // same time.
        binding.vpStoreTabPage.offscreenPageLimit = fragmentList.size

        fragmentPagerAdapter = FragmentPagerAdapter(
            activity,
            childFragmentManager,
            fragmentList,
            arrayStrs
        )
        // The ViewPager receives the pagerAdapter held by the project's FragmentPagerAdapter
        // wrapper, not the wrapper itself.
        binding.vpStoreTabPage.adapter = fragmentPagerAdapter?.pagerAdapter

        // The custom tab views are built from their own list, which must keep the same order as
        // fragmentList for tab clicks to reach the matching page.
        setupCustomTabs(arrayStrs, hasTagPrivilege)

        binding.vpStoreTabPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p: Int, pO: Float, pOP: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
            // Updates the selected index and the tab look, then acts on the page title. The tag
            // page hides the filter button (INVISIBLE keeps its space) and the location label. The
            // scene and organization pages hide only the label, and the other pages show both.
            // Finally it recomputes the filter dot and asks the new page to repost or reload its
            // data.
            override fun onPageSelected(p: Int) {
                tabSelectIndex = p
                selectCustomTab(p)

                // 安全边界检查，防止索引越界
                if (p < 0 || p >= arrayStrs.size) {
                    KLog.e(TAG, "Invalid position: $p, arrayStrs.size: ${arrayStrs.size}")
                    return
                }

                updateBuglyStoreScene()
                // Pages are matched by title text rather than by index, because the optional tag
                // page shifts the later indices.
                if (arrayStrs[p] == getString(R.string.task_tag)) {
                    binding.llScreenLayout.visibility = View.INVISIBLE
                    locListener?.updateLoc(false, null, null)
                } else {
                    binding.llScreenLayout.visibility = View.VISIBLE
                    if (arrayStrs[p] == getString(R.string.scene) || arrayStrs[p] == getString(R.string.store_org_tran))
                        locListener?.updateLoc(false, null, null)
                    else
                        locListener?.updateLoc(true, null, null)
                }

                if (hasFilter()) {
                    binding.ivPoint.visibility = View.VISIBLE
                } else {
                    binding.ivPoint.visibility = View.GONE
                }

                // List pages repost their data with false passed in. The organization page reloads
                // its tree with the current filter values.
                if (tabSelectIndex == STORE_TAB_ALL) {
                    storeListFragment?.postShopDataList(false)
                } else if (tabSelectIndex == STORE_TAB_FAVORITE) {
                    favoriteListFragment?.postShopDataList(false)
                } else if (tabSelectIndex == 2) {
                    storeOrganizationFragment?.getOrganizesTree(
                        null, false,
                        getFilterValue(102),
                        getFilterValue(106),
                        getMultiFilterValue(100),
                        getMultiFilterValue(101),
                        getMultiFilterValue(103),
                        getFilterValue(104), true
                    )
                }
            }
        })

        initShopSearch()
    }

    /**
     * Inflates one item_store_custom_tab view per page into llTabContainer. Earlier views are
     * cleared first, so repeated calls do not duplicate tabs. A click moves the pager with
     * animation, and the pager listener then restyles the tabs. The first tab starts selected.
     */
    private fun setupCustomTabs(arrayStrs: Array<String>, hasTagPrivilege: Boolean) {
        val tabInfoList = mutableListOf<StoreTabInfo>().apply {
            add(StoreTabInfo(getString(R.string.all), R.drawable.ico_store))
            add(StoreTabInfo(getString(R.string.store_tab_favor), R.drawable.ico_folder_collect))
            add(StoreTabInfo(getString(R.string.store_org_tran), R.drawable.ico_c_organization))
            if (hasTagPrivilege) {
                add(StoreTabInfo(getString(R.string.task_tag), R.drawable.ico_c_label))
            }
            add(StoreTabInfo(getString(R.string.scene), R.drawable.ico_scene))
        }

        binding.llTabContainer.removeAllViews()
        customTabViews.clear()
        for (index in tabInfoList.indices) {
            val tabInfo = tabInfoList[index]
            val itemView = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_store_custom_tab,
                binding.llTabContainer,
                false
            )
            val tvIcon = itemView.findViewById<ImageView>(R.id.iv_tab_icon)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_tab_title)
            tvIcon.setImageResource(tabInfo.iconRes)
            tvTitle.text = tabInfo.title
            itemView.setOnClickListener { binding.vpStoreTabPage.setCurrentItem(index, true) }
            binding.llTabContainer.addView(itemView)
            customTabViews.add(itemView)
        }
        selectCustomTab(0)
    }

    /**
     * The selected tab gets a white icon tint and a visible title. Every other tab gets the dark
     * tint and a hidden title, so only the selected tab shows text. Out-of-range indexes are
     * ignored.
     */
    private fun selectCustomTab(selectedIndex: Int) {
        if (!isAdded || selectedIndex < 0 || selectedIndex >= customTabViews.size) return
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.white)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.color_FF33333)

        for (index in customTabViews.indices) {
            val tabView = customTabViews[index]
            val icon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
            val title = tabView.findViewById<TextView>(R.id.tv_tab_title)
            val isSelected = index == selectedIndex
            tabView.isSelected = isSelected
            if (isSelected) {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(selectedColor)
                )
                title.visibility = View.VISIBLE
                title.setTextColor(selectedColor)
            } else {
                ImageViewCompat.setImageTintList(
                    icon,
                    ColorStateList.valueOf(unselectedColor)
                )
                title.visibility = View.GONE
            }
        }

        // 确保在layout完成后再滚动，避免被系统优化跳过
        binding.hsvStoreTabSelect.post {
            if (isAdded && selectedIndex >= 0 && selectedIndex < customTabViews.size) {
                val selectedTabView = customTabViews[selectedIndex]
                // Centers the selected tab. For example, a tab at left 400 that is 100 wide, in a
                // scroller 300 wide, gives 400 - (300 - 100) / 2 = 300. The max below clamps
                // negative targets for the first tabs to 0.
                val targetScrollX = selectedTabView.left - (binding.hsvStoreTabSelect.width - selectedTabView.width) / 2
                binding.hsvStoreTabSelect.smoothScrollTo(max(0, targetScrollX), 0)
            }
        }

        initShopSearch()
    }

    /**
     * Tries the Flutter sheet first. Only when that cannot be shown does it toggle the native
     * dialog, which stays null before initShops.
     */
    fun openCitySelector() {
        if (!isAdded) return
        if (showFlutterCitySelector()) return
        when {
            cityInfoPopWindow?.isShowing() == true -> cityInfoPopWindow?.dismiss()
            else -> cityInfoPopWindow?.show()
        }
    }

    /**
     * Rebuilt by initShopSearch. addClickEvents uses it with !!, so it must exist before the
     * search button is pressed.
     */
    private var shopSearchPopWindow: ShopSearchPopWindowChange? = null

    /**
     * 从收藏夹表中取收藏数据的集合。
     */
    private val mListData: MutableList<FavorShop> = mutableListOf()
    private fun addClickEvents(){
        // Clicks within 600 ms of the previous one are dropped. Each click reloads the favorites
        // from the local DbService cache into mListData, converting each FavorShopCache to
        // FavorShop. A database error is printed and the list keeps whatever loaded before it. The
        // popup opens only when at least one favorite exists.
        binding.ivSearchStore.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            try {
                mListData.clear()
                val favorShopCacheDao: DbService = DbService.getInstance(mContext)
                val allFavor: List<FavorShopCache>? = favorShopCacheDao.allFavorShop
                if (allFavor != null) for (favorShopCache in allFavor) {
                    mListData.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!ListUtils.isEmpty(mListData)) {
                shopSearchPopWindow!!.setList(mListData, getCachedUser().token)
                shopSearchPopWindow!!.show(binding.shopHeaderNone)
            }
        }

        // Both panels open with the circular reveal from animateReveal. Each panel closes itself
        // through its onDismiss or onCommit callback.
        binding.llScreenLayout.setOnClickListener {
            // The last tab (scene) opens the scene filter panel; every other tab opens the store
            // filter panel.
            if (tabSelectIndex == fragmentList.size - 1) {
                animateReveal(
                    binding.flSenceFilterLayout,
                    senceFilterFragment, true
                )
            } else {
                animateReveal(
                    binding.flFilterLayout,
                    filterFragment, true
                )
            }
        }
    }

    /**
     * Store filter panel built over allList by initFilterFragments. It stays hidden inside
     * fl_filter_layout until revealed.
     */
    private var filterFragment: StoreChooseFilterFragment? = null

    /**
     * 初始化筛选Fragment
     */
    private fun initFilterFragments() {


        // The store panel is built over allList, so initFilterDataList must have filled it first.
        // Dismiss only hides the panel and updates the filter dot. Commit reloads both store
        // lists, and the organization tree when that tab is open, with the new values.
        filterFragment = StoreChooseFilterFragment.getInstance(
            null, allList,
            object : IStoreFilterCallback {
                override fun onDismiss() {
                    animateReveal(binding.flFilterLayout, filterFragment, false)
                    if (hasFilter()) {
                        binding.ivPoint.visibility = View.VISIBLE
                    } else {
                        binding.ivPoint.visibility = View.GONE
                    }
                }

                override fun onCommit() {
                    animateReveal(binding.flFilterLayout, filterFragment, false)
                    // getMultiFilterValue(100, true) marks this as an edit, so the shop-status
                    // choice is compared with the saved value and the SP_SHOP_FILTER_FROM_LOCAL
                    // flag is updated.
                    storeListFragment?.getUserShopList(
                        getFilterValue(102),
                        getFilterValue(106),
                        getMultiFilterValue(100, true),
                        getMultiFilterValue(101),
                        mZipCode, true, currentGroupId, false,
                        getMultiFilterValue(103),
                        getFilterValue(104), resolveCountryCodeForRequest()
                    )
                    favoriteListFragment?.getUserShopList(
                        getFilterValue(102),
                        getFilterValue(106),
                        getMultiFilterValue(100, true),
                        getMultiFilterValue(101),
                        mZipCode, true, currentGroupId, false,
                        getMultiFilterValue(103),
                        getFilterValue(104), resolveCountryCodeForRequest()
                    )
                    if (tabSelectIndex == 2) {
                        storeOrganizationFragment?.getOrganizesTree(
                            null, false,
                            getFilterValue(102),
                            getFilterValue(106),
                            getMultiFilterValue(100, true),
                            getMultiFilterValue(101),
                            getMultiFilterValue(103),
                            getFilterValue(104), true
                        )
                    }
                    if (hasFilter()) {
                        binding.ivPoint.visibility = View.VISIBLE
                    } else {
                        binding.ivPoint.visibility = View.GONE
                    }
                }
            }
        )
        // Added and hidden straight away, so the panel exists for animateReveal without covering
        // the pages.
        addFragment(R.id.fl_filter_layout, filterFragment, false)
        hideFragment(filterFragment)

        // The scene panel works over senceAllList. Its commit passes the panel's list to the map
        // page through updateFilteData instead of reloading the store lists.
        senceFilterFragment = StoreScenceFilterFragment.getInstance(
            null, senceAllList,
            object : IStoreFilterCallback {
                override fun onDismiss() {
                    animateReveal(
                        binding.flSenceFilterLayout,
                        senceFilterFragment, false
                    )
                }

                override fun onCommit() {
                    animateReveal(
                        binding.flSenceFilterLayout,
                        senceFilterFragment, false
                    )
                    storeMapV2Fragment?.updateFilteData(senceFilterFragment?.allList)
                }
            }
        )
        addFragment(R.id.fl_sence_filter_layout, senceFilterFragment, false)
        hideFragment(senceFilterFragment)
        // Sets the filter dot from the saved filters restored into allList, before any page
        // exists.
        if (hasFilter()) {
            binding.ivPoint.visibility = View.VISIBLE
        } else {
            binding.ivPoint.visibility = View.GONE
        }
    }

    /**
     * Plays a 300 ms circular reveal on viewRoot. Showing makes the fragment visible when the
     * animation starts. Hiding leaves it visible while the circle shrinks, and hides it through
     * mHandler 200 ms after start. For example, a 300 by 400 view gets a radius of 500.
     */
    private fun animateReveal(viewRoot: View?, filterFragment: BaseChangeFragment?, showOrHide: Boolean) {
        // The circle grows from, or shrinks to, the top-right corner, with a radius equal to the
        // diagonal. The view must not be null.
        val maxOfWH = Math.hypot(viewRoot!!.width.toDouble(), viewRoot.height.toDouble())
        val anim: Animator = if (showOrHide) {
            ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width, 0, 0f, maxOfWH.toFloat()
            )
        } else {
            ViewAnimationUtils.createCircularReveal(
                viewRoot,
                viewRoot.width, 0, maxOfWH.toFloat(), 0f
            )
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (showOrHide) {
                    showFragment(filterFragment)
                }
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.duration = 300
        anim.start()

        // 隐藏时延迟隐藏Fragment
        if (!showOrHide) {
            mHandler.postDelayed({
                // Skipped when the panel has been reopened or is already hidden.
                if (filterFragment == null || !filterFragment.isVisible) return@postDelayed
                hideFragment(filterFragment)
            }, 200)
        }
    }

    /**
     * 初始化多选数据
     */
    private fun initFilterDataList() {
        // requireContext and getString below throw when detached, so the method returns early
        // instead.
        if (!isAdded) return
        //region 店铺状态
        val strShopStatusList: String = EasyDataStore.getData(
            requireContext(), "100", "1000"
        ) as String
        // Each call appends four groups to allList: shop status (multi, header id 100), validity
        // (multi, 101), device (single, 102) and department manager (single, 106). In each group,
        // item 0 is the header carrying the group id and item 1 is the "all" entry with id 1000.
        // Checked states are restored from EasyDataStore under the group id.
        val shopStatusList = ProblemFilterResult().apply {
            isMultiSelect = true
            list = mutableListOf<ProblemFilterData>().apply {
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status)
                        id = 100
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.all)
                        id = 1000
                        isChecked = strShopStatusList.contentEquals("1000")
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_in_business)
                        id = 1
                        // Saved multi-select values are comma lists, and each item is checked by
                        // exact token match. For example, a saved "1,2" checks the in-business and
                        // closed items, while "all" is checked only when the saved text is exactly
                        // "1000".
                        isChecked = strShopStatusList.split(",").indexOf("1") != -1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_in_preparation)
                        id = 0
                        isChecked = strShopStatusList.split(",").indexOf("0") != -1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status_close)
                        id = 2
                        isChecked = strShopStatusList.split(",").indexOf("2") != -1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status_stop)
                        id = 3
                        isChecked = strShopStatusList.split(",").indexOf("3") != -1
                    })
            }
        }
        allList.add(shopStatusList)
        //endregion
        //region 门店有效性
        // 该值可能以Int形式保存过，读取失败时按Int读取
        val strValidateStatusList: String = try {
            EasyDataStore.getData(
                requireContext(), "101", "1000"
            ) as String
        } catch (e: ClassCastException) {
            (EasyDataStore.getData(
                requireContext(),
                "101",
                1000
            ) as Int).toString()
        }
        // Validity is restored from the same comma-list form as shop status, with the same token
        // matching.
        val validateStatusList = ProblemFilterResult().apply {
            isMultiSelect = true
            list = mutableListOf(
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status)
                    id = 101
                },
                ProblemFilterData().apply {
                    name = getString(R.string.all)
                    id = 1000
                    isChecked = strValidateStatusList.contentEquals("1000")
                },
                ProblemFilterData().apply {
                    name = getString(R.string.shop_status_normal)
                    id = 0
                    isChecked = strValidateStatusList.split(",").indexOf("0") != -1
                },
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status_expired_soon)
                    id = 2
                    isChecked = strValidateStatusList.split(",").indexOf("2") != -1
                },
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status_expired)
                    id = 1
                    isChecked = strValidateStatusList.split(",").indexOf("1") != -1
                }
            )
        }
        allList.add(validateStatusList)
        //endregion
        //region 设备情况
        val deviceSituation = EasyDataStore.getData(
            requireContext(),
            "102",
            1000
        ) as Int
        // Single-select groups are saved as an Int, so only the item whose id equals the stored
        // value is checked. The default 1000 checks "all".
        val deviceCondition = ProblemFilterResult().apply {
            isMultiSelect = false
            list = mutableListOf<ProblemFilterData>().apply {
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.device_situation)
                        id = 102
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.all)
                        id = 1000
                        isChecked = deviceSituation == 1000
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.have_device)
                        id = 1
                        isChecked = deviceSituation == 1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.no_device)
                        id = 2
                        isChecked = deviceSituation == 2
                    })
            }
        }
        allList.add(deviceCondition)
        //endregion
        //region 部门管理者
        val shopManagerSituation =
            EasyDataStore.getData(requireContext(), "106", 1000) as Int
        // Same single-select pattern as the device group, read from key "106".
        val shopManagerSituations = ProblemFilterResult().apply {
            isMultiSelect = false
            list = mutableListOf<ProblemFilterData>().apply {
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.dept_manager)
                        id = 106
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.all)
                        id = 1000
                        isChecked = shopManagerSituation == 1000
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.has_dept_manager)
                        id = 1
                        isChecked = shopManagerSituation == 1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.no_dept_manager)
                        id = 0
                        isChecked = shopManagerSituation == 0
                    })
            }
        }
        allList.add(shopManagerSituations)
        //endregion
    }

    /**
     * Scene filter groups. Unlike allList, nothing here is read from or written to EasyDataStore,
     * and getDepartmentTypeList clears and refills it.
     */
    val senceAllList: MutableList<ProblemFilterResult> = mutableListOf()

    private var mShopTypeList: MutableList<ProblemFilterData> = ArrayList()

    /**
     * Appends default groups with only "all" checked: shop status (multi), validity (single here)
     * and device (single).
     */
    fun  initSenceFilterDataList(){
        //region 店铺状态
        val shopStatusList = ProblemFilterResult().apply {
            isMultiSelect = true
            list = mutableListOf<ProblemFilterData>().apply {
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status)
                        id = 100
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.all)
                        id = 1000
                        isChecked = true
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_in_business)
                        id = 1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_in_preparation)
                        id = 0
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status_close)
                        id = 2
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.shop_status_stop)
                        id = 3
                    })
            }
        }
        senceAllList.add(shopStatusList)
        //endregion
        //region 门店有效性

        val validateStatusList = ProblemFilterResult().apply {
            isMultiSelect = false
            list = mutableListOf(
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status)
                    id = 101
                },
                ProblemFilterData().apply {
                    name = getString(R.string.all)
                    id = 1000
                    isChecked = true
                },
                ProblemFilterData().apply {
                    name = getString(R.string.shop_status_normal)
                    id = 0
                },
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status_expired_soon)
                    id = 2
                },
                ProblemFilterData().apply {
                    name = getString(R.string.validate_status_expired)
                    id = 1
                }
            )
        }
        senceAllList.add(validateStatusList)
        //endregion
        //region 设备情况
        val deviceCondition = ProblemFilterResult().apply {
            isMultiSelect = false
            list = mutableListOf<ProblemFilterData>().apply {
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.device_situation)
                        id = 102
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.all)
                        id = 1000
                        isChecked = true
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.have_device)
                        id = 1
                    })
                add(
                    ProblemFilterData().apply {
                        name = getString(R.string.no_device)
                        id = 2
                    })
            }
        }
        senceAllList.add(deviceCondition)
        //endregion
    }

    /**
     * Finds the group whose header id equals id and returns the id of its first checked item,
     * saving it under the group id as a side effect. It returns -2 when detached, when no group
     * has that header, or when nothing is checked. For example, id 102 with the have-device item
     * checked returns 1 and stores 1 under "102".
     */
    private fun getFilterValue(id: Int): Int {
        if (!isAdded) return -2
        for (problemFilterResult in allList) {
            if (problemFilterResult.list[0].id == id) {
                for (problemFilterData in problemFilterResult.list) {
                    if (problemFilterData.isChecked) {
                        context?.let {
                            EasyDataStore.putData(
                                it,
                                id.toString(), problemFilterData.id
                            )
                        }
                        return problemFilterData.id
                    }
                }
            }
        }
        return -2
    }

    /**
     * 获取多选筛选值
     */
    private fun getMultiFilterValue(id: Int, hasEdit: Boolean? = false): String {
        if (!isAdded) return ""
        var ids = ""
        // The saved shop-status value is read before the loop, because the put at the end
        // overwrites it.
        val lastSelect = if (hasEdit == true && id == 100) {
            EasyDataStore.getData(requireContext(), "100", "1000") as String
        } else ""
        for (problemFilterResult in allList) {
            if (problemFilterResult.list[0].id == id) {
                val size = problemFilterResult.list.size
                for (problemFilterData in problemFilterResult.list) {
                    if (problemFilterData.isChecked) {
                        ids += problemFilterData.id.toString() + ","
                    }
                }
                // size - 2 counts the entries other than the header and "all". A match resets the
                // group so that it reads as unfiltered.
                if (ids.dropLast(1).split(",").size == size - 2) {
                    for (problemFilterData in problemFilterResult.list) {
                        problemFilterData.isChecked = problemFilterData.id == 1000

                    }
                    filterFragment?.notifyChanged()
                    ids = ""
                }
            }
        }

        ids = if (StringUtils.isBlank(ids)) {
            "1000"
        } else {
            ids.substring(0, ids.length - 1)
        }

        // Only shop-status edits update SP_SHOP_FILTER_FROM_LOCAL. It is set to false when the
        // result resets to "1000", and to true when the ids differ from the saved value with
        // commas removed; for example, "1,2" and "1,3" compare as "12" and "13".
        if (hasEdit == true && id == 100) {
            if (ids.equals("1000")) {
                EasyDataStore.putData(requireContext(), "SP_SHOP_FILTER_FROM_LOCAL", false)

            } else if (lastSelect.replace(",", "") != ids.replace(",", "")) {
                EasyDataStore.putData(requireContext(), "SP_SHOP_FILTER_FROM_LOCAL", true)
            }
        }

        context?.let {
            EasyDataStore.putData(
                it,
                id.toString(), ids
            )
        }
        return ids
    }


    /**
     * 更换城市，更新标题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(storeItemCityModel: StoreItemCityModel) {
        // Shows the picked city's short name in the header.
        binding.tvStoreHeadSelect.text = storeItemCityModel.city.shortName
    }

    /**
     * 通过弹框布局变化，更改标题栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideTitleBar(event: SlideTitleEvent) {
        // Collapses or expands llTabLayout over 100 ms by writing each animated height into its
        // layout params. Running animations are cancelled first, so two animators never write the
        // height at once. openState 0 collapses only a visible layout, and 1 expands only a
        // collapsed one.
        if (::closeValueAnimator.isInitialized && closeValueAnimator.isRunning) {
            closeValueAnimator.cancel()
        }
        if (::openValueAnimator.isInitialized && openValueAnimator.isRunning) {
            openValueAnimator.cancel()
        }
        if (event.openState == 0 && binding.llTabLayout.height > 0) {
            closeValueAnimator = ValueAnimator.ofInt(llTabLayoutHeight, 0)
            closeValueAnimator.duration = 100
            closeValueAnimator.start()
            // Each frame writes the animated value into the height; for example, from the captured
            // expanded height down to 0.
            closeValueAnimator.addUpdateListener { animation ->
                binding.llTabLayout?.layoutParams = binding.llTabLayout?.layoutParams?.apply {
                    height = animation.animatedValue as Int
                }
            }
            closeValueAnimator.start()
        } else if (event.openState == 1) {
            if (binding.llTabLayout.height <= 0) {
                openValueAnimator = ValueAnimator.ofInt(0, llTabLayoutHeight)
                openValueAnimator.duration = 100
                openValueAnimator.start()
                openValueAnimator.addUpdateListener { animation ->
                    binding.llTabLayout?.layoutParams = binding.llTabLayout?.layoutParams?.apply {
                        height = animation.animatedValue as Int
                    }
                }
                openValueAnimator.start()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ScreenEvent?) {
        // A ScreenEvent resets the selections in the store filter panel. Its contents are not
        // read.
        filterFragment?.reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateHomeShopList) {
        // Reloads both lists with the current filters. Only the all-stores list uses
        // event.needShowLoading; the favorites list always passes true.
        storeListFragment?.getUserShopList(
            getFilterValue(102),
            getFilterValue(106),
            getMultiFilterValue(100),
            getMultiFilterValue(101),
            mZipCode, event.needShowLoading, currentGroupId, false,
            getMultiFilterValue(103),
            getFilterValue(104), resolveCountryCodeForRequest()
        )
        favoriteListFragment!!.getUserShopList(
            getFilterValue(102),
            getFilterValue(106),
            getMultiFilterValue(100),
            getMultiFilterValue(101),
            mZipCode, true, currentGroupId, false,
            getMultiFilterValue(103),
            getFilterValue(104), resolveCountryCodeForRequest()
        )
    }

    /**
     * Both the real and the standard resume/pause hooks update the scene. updateBuglyStoreScene
     * returns early when the wanted scene is already active, so the double calls never enter a
     * scene twice.
     */
    override fun onRealResume() {
        updateBuglyStoreScene()
    }

    override fun onRealPause() {
        clearBuglyStoreScene()
    }

    override fun onResume() {
        super.onResume()
        updateBuglyStoreScene()
    }

    override fun onPause() {
        clearBuglyStoreScene()
        super.onPause()
    }

    /**
     * Registration lasts from onCreate to onDestroy. Handlers that touch binding assume
     * onCreateView has run by the time an event arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件
        EventBus.getDefault().register(this)
    }

    /**
     * Leaves any Bugly scene, closes the Flutter city sheet and drops both city listeners before
     * the base teardown and EventBus unregistration.
     */
    override fun onDestroy() {
        clearBuglyStoreScene()
        dismissFlutterCitySelectorIfNeeded()
        unregisterFlutterCitySelectListener()
        super.onDestroy()
        // 注销事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * A scene is wanted only while the fragment is resumed, visible to the user and has a group
     * chosen, and only on the all-stores or favorites tab; otherwise none. If the wanted scene
     * equals the active one, nothing happens. Otherwise the old scene is exited and the new one
     * entered; for example, moving from tab 0 to tab 2 exits home_store_all and enters none.
     */
    private fun updateBuglyStoreScene() {
        val scene = when {
            !isResumed || !userVisibleHint || currentGroupId == null -> null
            tabSelectIndex == STORE_TAB_ALL -> BUGLY_SCENE_STORE_ALL
            tabSelectIndex == STORE_TAB_FAVORITE -> BUGLY_SCENE_STORE_FAVORITE
            else -> null
        }
        if (activeBuglyStoreScene == scene) {
            return
        }
        clearBuglyStoreScene()
        if (scene != null) {
            Bugly.enterScene(scene)
            activeBuglyStoreScene = scene
            KLog.d(TAG, "Bugly enter scene: $scene")
        }
    }

    /**
     * Does nothing when no scene is active, so it can be called repeatedly.
     */
    private fun clearBuglyStoreScene() {
        activeBuglyStoreScene?.let {
            Bugly.exitScene(it)
            KLog.d(TAG, "Bugly exit scene: $it")
        }
        activeBuglyStoreScene = null
    }

    /**
     * Registers both result paths: a fragment result listener, and a FlutterBoost event listener
     * on shopCitySelectEventKey. The flag keeps to a single FlutterBoost registration across
     * repeated initShops calls. Either path closes the sheet and passes a map payload on; any
     * other data is ignored.
     */
    private fun registerFlutterCitySelectListener() {
        registerFlutterCitySelectResultListener()
        if (flutterCitySelectListenerRegistered) return
        flutterCitySelectListenerRegistered = true
        FlutterBoost.instance().addEventListener(shopCitySelectEventKey) listener@{ _, data ->
            if (!isAdded) return@listener
            dismissFlutterCitySelectorIfNeeded()
            @Suppress("UNCHECKED_CAST")
            val dataMap = data as? Map<Any?, Any?> ?: return@listener
            handleFlutterCitySelectPayload(dataMap)
        }
    }

    /**
     * The flag is cleared before the removal attempt, so a removal that fails is not retried on a
     * later call.
     */
    private fun unregisterFlutterCitySelectListener() {
        unregisterFlutterCitySelectResultListener()
        if (!flutterCitySelectListenerRegistered) return
        flutterCitySelectListenerRegistered = false
        try {
            FlutterBoost.instance().javaClass
                .getMethod("removeEventListener", String::class.java)
                .invoke(FlutterBoost.instance(), shopCitySelectEventKey)
        } catch (_: Throwable) {
            // Keep compatibility when removeEventListener is unavailable.
        }
    }

    /**
     * Returns false, so that openCitySelector uses the native dialog, when the fragment is
     * detached, when its state is saved (a DialogFragment cannot be shown then), or when
     * FlutterBoost has no engine. An existing sheet found by tag counts as shown, so repeated taps
     * never stack sheets.
     */
    private fun showFlutterCitySelector(): Boolean {
        if (!isAdded || childFragmentManager.isStateSaved) return false
        if (FlutterBoost.instance().engine == null) return false

        val existingDialog = childFragmentManager.findFragmentByTag(STORE_CITY_FLUTTER_DIALOG_TAG)
        if (existingDialog != null) return true

        val routeParams = buildFlutterCityRouteParams()

        val dialog = StoreCityFlutterBottomSheetDialogFragment.newInstance(
            shopCitySelectEventKey,
            routeParams
        )
        dialog.show(childFragmentManager, STORE_CITY_FLUTTER_DIALOG_TAG)
        return true
    }

    /**
     * dismissAllowingStateLoss is used because results can arrive after the state has been saved.
     */
    private fun dismissFlutterCitySelectorIfNeeded() {
        val dialog = childFragmentManager.findFragmentByTag(STORE_CITY_FLUTTER_DIALOG_TAG)
            as? StoreCityFlutterBottomSheetDialogFragment ?: return
        if (!dialog.isAdded) return
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Tied to this fragment's lifecycle through the owner argument. A missing or non-map payload
     * makes readSerializableMap return null, which ends the handling.
     */
    private fun registerFlutterCitySelectResultListener() {
        if (flutterCitySelectResultListenerRegistered || !isAdded) return
        flutterCitySelectResultListenerRegistered = true

        childFragmentManager.setFragmentResultListener(
            STORE_CITY_FLUTTER_RESULT_REQUEST_KEY,
            this
        ) { _, bundle ->
            if (!isAdded) return@setFragmentResultListener
            dismissFlutterCitySelectorIfNeeded()
            val dataMap = readSerializableMap(bundle, STORE_CITY_FLUTTER_RESULT_PAYLOAD_KEY)
                ?: return@setFragmentResultListener
            handleFlutterCitySelectPayload(dataMap)
        }
    }

    private fun unregisterFlutterCitySelectResultListener() {
        if (!flutterCitySelectResultListenerRegistered) return
        flutterCitySelectResultListenerRegistered = false
        childFragmentManager.clearFragmentResultListener(STORE_CITY_FLUTTER_RESULT_REQUEST_KEY)
    }

    /**
     * Payloads with neither a zip code nor a usable country code are dropped.
     */
    private fun handleFlutterCitySelectPayload(payload: Map<*, *>) {
        val cityPayload = parseDistrictFromFlutterResult(payload) ?: return
        onCitySelected(cityPayload.city, cityPayload.countryCode)
    }

    private data class FlutterCitySelection(
        val city: District,
        val countryCode: String?
    )

    private data class AreaSelectionPath(
        val province: Province,
        val city: City?,
        val district: District?
    )

    /**
     * The country code comes from top-level countryCode, else country.countryCode, and "-1" counts
     * as none. The District code is zipCode when present and "-1" when only a country code exists;
     * with neither, null is returned. The name is showName unless it is "-1", else
     * country.countryName. For example, {countryCode: "X", showName: "-1", country: {countryName:
     * "Y"}} gives code "-1", name "Y" and country "X".
     */
    private fun parseDistrictFromFlutterResult(dataMap: Map<*, *>): FlutterCitySelection? {
        val zipCode = asValidString(dataMap["zipCode"])
        val nestedCountry = when (val countryValue = dataMap["country"]) {
            is Map<*, *> -> countryValue
            else -> null
        }
        val resolvedCountryCode = (asValidString(dataMap["countryCode"])
            ?: asValidString(nestedCountry?.get("countryCode")))
            ?.takeIf { it != "-1" }
        val resolvedZipCode = when {
            zipCode != null -> zipCode
            resolvedCountryCode != null -> "-1"
            else -> return null
        }
        val showName = asValidString(dataMap["showName"])
            ?.takeIf { it != "-1" }
            ?: asValidString(nestedCountry?.get("countryName"))
        val district = District().apply {
            code = resolvedZipCode
            shortName = showName
        }
        return FlutterCitySelection(city = district, countryCode = resolvedCountryCode)
    }

    /**
     * Treats null, text that is blank after trimming, and "null" in any case as absent. Any other
     * value comes back as its trimmed toString.
     */
    private fun asValidString(value: Any?): String? {
        val stringValue = value?.toString()?.trim()
        if (stringValue.isNullOrEmpty() || stringValue.equals("null", ignoreCase = true)) {
            return null
        }
        return stringValue
    }

    private fun readSerializableMap(bundle: Bundle, key: String): Map<*, *>? {
        // as? returns null for a missing key or a non-map value instead of throwing.
        return bundle.getSerializable(key) as? Map<*, *>
    }

    /**
     * countryCode 优先沿用当前门店筛选态，其次从缓存恢复，但只有当前已经是具体地区时才兜底。
     */
    private fun buildFlutterCityRouteParams(): HashMap<String, Any> {
        // The current area code is sent as both cityCode and zipCode, defaulting to "-1" when
        // blank. Names are added only when one is known.
        val cityCode = mZipCode.ifBlank { "-1" }
        val cityName = mLocName?.trim()?.takeIf { it.isNotEmpty() }
        val countryCode = resolveCountryCodeForRequest()
            ?: if (cityCode != "-1") resolveCachedCountryCode() else null
        val routeParams = hashMapOf<String, Any>(
            "cityCode" to cityCode,
            "zipCode" to cityCode,
        )
        if (!cityName.isNullOrBlank()) {
            routeParams["cityName"] = cityName
            routeParams["showName"] = cityName
        }
        if (!countryCode.isNullOrBlank()) {
            routeParams["countryCode"] = countryCode
            // countryName carries the code itself when a specific area is set, and otherwise the
            // stored area name, or empty text.
            routeParams["country"] = hashMapOf(
                "countryCode" to countryCode,
                "countryName" to if (cityCode != "-1") countryCode else cityName.orEmpty()
            )
        }
        appendStructuredAreaParams(routeParams, cityCode)
        return routeParams
    }

    /**
     * Adds province, city and district maps for the Flutter picker. A code found in the cached
     * area tree gives the real path with names. Otherwise a six-digit code is split by position
     * with empty names: "123456" gives province "120000", city "123400" and district "123456",
     * while "120000" gives only the province. Other codes add nothing.
     */
    private fun appendStructuredAreaParams(
        routeParams: MutableMap<String, Any>,
        cityCode: String
    ) {
        if (cityCode.isBlank() || cityCode == "-1") {
            return
        }

        val areaPath = findAreaPathByCode(cityCode)
        if (areaPath != null) {
            routeParams["province"] = hashMapOf(
                "code" to areaPath.province.code,
                "shortName" to areaPath.province.shortName
            )
            areaPath.city?.let {
                routeParams["city"] = hashMapOf(
                    "code" to it.code,
                    "shortName" to it.shortName
                )
            }
            areaPath.district?.let {
                routeParams["district"] = hashMapOf(
                    "code" to it.code,
                    "shortName" to it.shortName
                )
            }
            return
        }

        if (cityCode.length != 6 || !cityCode.all(Char::isDigit)) {
            return
        }
        val provinceCode = cityCode.substring(0, 2) + "0000"
        routeParams["province"] = hashMapOf("code" to provinceCode, "shortName" to "")
        if (!cityCode.endsWith("0000")) {
            val cityLevelCode = cityCode.substring(0, 4) + "00"
            routeParams["city"] = hashMapOf("code" to cityLevelCode, "shortName" to "")
        }
        if (!cityCode.endsWith("00")) {
            routeParams["district"] = hashMapOf("code" to cityCode, "shortName" to "")
        }
    }

    /**
     * Walks the cached tree depth-first and stops at the first node whose code matches at
     * province, city or district level. The return inside forEach leaves the whole function.
     */
    private fun findAreaPathByCode(code: String): AreaSelectionPath? {
        if (code.isBlank()) return null
        val provinceList = readProvinceTreeFromCache()
        provinceList.forEach { province ->
            if (province.code == code) {
                return AreaSelectionPath(province = province, city = null, district = null)
            }

            province.children?.forEach { city ->
                if (city.code == code) {
                    return AreaSelectionPath(province = province, city = city, district = null)
                }

                city.children?.forEach { district ->
                    if (district.code == code) {
                        return AreaSelectionPath(province = province, city = city, district = district)
                    }
                }
            }
        }
        return null
    }

    /**
     * 从缓存读取行政区划树。
     */
    private fun readProvinceTreeFromCache(): List<Province> {
        // A read or parse failure, or an empty cache, yields an empty list, so the path lookup
        // simply finds nothing.
        return try {
            val rawValue = EasyDataStore.getData(requireContext(), "XZQH_TREE", "") as? String
            if (rawValue.isNullOrBlank()) {
                emptyList()
            } else {
                val type = object : TypeToken<List<Province>>() {}.type
                GsonUtils.fromJson<List<Province>>(rawValue, type) ?: emptyList()
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * NATIONAL_INFO 只用来筛出业务侧需要的 countryCode，用于补全 Flutter 路由参数。
     */
    private fun resolveCachedCountryCode(): String? {
        // Returns null for a missing cache entry, invalid JSON, or a countryCode that is blank,
        // "null" or "-1". optString gives empty text for a missing key, which the filter also
        // drops.
        return try {
            val nationalInfo = EasyDataStore.getData(requireContext(), "NATIONAL_INFO", "") as? String
            if (nationalInfo.isNullOrBlank()) {
                null
            } else {
                JSONObject(nationalInfo).optString("countryCode")
                    ?.trim()
                    ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) && it != "-1" }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 仅 countryCode（无 zipCode 的省市）场景下也必须把 countryCode 带给门店接口。
     */
    private fun resolveCountryCodeForRequest(): String? {
        // Only a non-blank code other than "-1" is sent, so null, blank and "-1" all become null.
        return mCountryCode.takeIf { !it.isNullOrBlank() && it != "-1" }
    }

    /**
     * Ignores a District without a code. Otherwise it updates the location label, falling back to
     * the "all" text, stores the zip and country codes and reloads both lists. Picks from the
     * native dialog pass no country code, which clears mCountryCode; Flutter picks may carry one.
     */
    private fun onCitySelected(city: District, countryCode: String? = null) {
        val zipCode = city.code ?: return
        locListener?.updateLoc(true, city.shortName ?: getString(R.string.all), null)
        mLocName = city.shortName ?: getString(R.string.all)
        mZipCode = zipCode
        mCountryCode = countryCode.takeIf { !it.isNullOrBlank() && it != "-1" }
        KLog.d(TAG, "mZipCode=$mZipCode,mCountryCode=$mCountryCode")
        zipCodeString = getLocationCode(mZipCode)
        storeListFragment?.getUserShopList(
            getFilterValue(102),
            getFilterValue(106),
            getMultiFilterValue(100),
            getMultiFilterValue(101),
            mZipCode, true, currentGroupId, false,
            getMultiFilterValue(103),
            getFilterValue(104), resolveCountryCodeForRequest()
        )
        favoriteListFragment?.getUserShopList(
            getFilterValue(102),
            getFilterValue(106),
            getMultiFilterValue(100),
            getMultiFilterValue(101),
            mZipCode, true, currentGroupId, false,
            getMultiFilterValue(103),
            getFilterValue(104), resolveCountryCodeForRequest()
        )
    }
    /**
     * Each call inserts another "all" category at index 0 of mShopCategoryListData and replaces
     * cityInfoPopWindow. The dialog's item choice goes to onCitySelected.
     */
    private fun initPopupWindow() {
        if (!isAdded || context == null) return
        mCategoryTag = getString(R.string.all)
        mShopCategoryListData.add(
            0,
            ShopCategory(100, 10000, getString(R.string.all))
        )
        cityInfoPopWindow = CityInfoBottomDialog( requireActivity(), object : CityInfoBottomDialog.IPopWindowActionListener {
            override fun onGetInfoItem(city: District) {
                onCitySelected(city)
            }

            override fun onDismiss() {}
        })
    }

    /**
     * Removes a trailing "00" at most twice: "123400" becomes "1234", "120000" becomes "12", and
     * "123456" stays unchanged.
     */
    private fun getLocationCode(zipcode: String): String {
        var zipcodeString = zipcode
        if (zipcodeString.endsWith("00")) {
            zipcodeString = zipcodeString.substring(0, zipcodeString.length - 2)
        }
        if (zipcodeString.endsWith("00")) {
            zipcodeString = zipcodeString.substring(0, zipcodeString.length - 2)
        }
        return zipcodeString
    }

    /**
     * Creates a new search popup on each call. A video click opens the player. A favor click
     * toggles the favorite state through the API, but only while mListData is non-empty.
     */
    private fun initShopSearch() {
        shopSearchPopWindow = ShopSearchPopWindowChange(activity)
        shopSearchPopWindow!!.setListener(object :
            ShopSearchPopWindowChange.IShopSearchListener {
            override fun onDismiss() {}
            override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                readyGo2Play(favorShop, clickPos)
            }

            override fun onFavor(id: Int, favor: ImageButton, isFavor: Boolean) {
                if (ListUtils.isEmpty(mListData)) {
                    return
                }
                if (isFavor) {
                    unFavor(id, favor)
                } else {
                    addFavor(id, favor)
                }
            }
        })
    }




    /**
     * 进入播放界面
     *
     * @param curPos
     */
    private fun readyGo2Play(favorShop: FavorShop, curPos: Int) {
        // Passes the shop's devices, the clicked position, its name and id, and a fixed source tag
        // to the shared video entry.
        val deviceList = favorShop.devices
        CommonIntentUtils.goToPlayVideo(
            requireActivity(),
            deviceList, curPos, favorShop.name,
            favorShop.id,
            "INTENT_FROM_HOME_STORE_VIDEO", null
        )
    }

    /**
     * 取消收藏门店
     */
    private fun unFavor(shopId: Int, mIb: ImageButton) {
        // The button's selected state changes only inside onSuccess.
        StoreChooseApi.getInstance().unFavor(
            StoreParamsSet.favorOrunfavor(this, shopId),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    mIb.isSelected = false
                    KLog.d(TAG, "unFavor success shopId=$shopId")
                }
            }
        )
    }

    /**
     * 收藏门店
     */
    private fun addFavor(id: Int, mIb: ImageButton) {
        // Mirrors unFavor: the button turns selected only inside onSuccess.
        StoreChooseApi.getInstance()
            .addFavor(StoreParamsSet.favorOrunfavor(this, id), object : OnResponseCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    mIb.isSelected = true
                    KLog.d(TAG, "addFavor success shopId=$id")
                }
            })
    }
    /**
     * Fetches the department types for the current group. On a non-error response it clears
     * senceAllList and mShopTypeList and adds a checked "all" type first. The type group 103 is
     * added to both filter lists only when more than one type comes back, with the scene copy
     * deep-copied so its checks stay independent. That same case calls showDepType(true) on both
     * lists and checks the watch privilege. Parse errors are printed.
     */
    private fun getDepartmentTypeList() {
        OkHttpRequest.get(DataManager.Store.GET_ALL_DEPARTMENT_TYPE, object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        val jsonObject = JSONObject(s)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            senceAllList.clear()
                            val data = jsonObject.optString("data")
                            mShopTypeList.clear()
                            val shopTypeListItemBeans = JSON.parseArray(data, ProblemFilterData::class.java)
                            mShopTypeList.add(ProblemFilterData(getString(R.string.all),1000,true))
                            // A single returned type is handled like none; the type group needs at
                            // least two types.
                            if (!shopTypeListItemBeans.isNullOrEmpty() && shopTypeListItemBeans.size > 1){
                                if (shopTypeListItemBeans != null) {
                                    mShopTypeList.addAll(shopTypeListItemBeans)
                                    storeListFragment?.showDepType(true)
                                    favoriteListFragment?.showDepType(true)
                                }
                                val typeOption = ProblemFilterResult().apply {
                                    isMultiSelect = true
                                    list = mutableListOf<ProblemFilterData>().apply {
                                        add(
                                            ProblemFilterData().apply {
                                                name = getString(R.string.store_type)
                                                id = 103
                                            })
                                        addAll(mShopTypeList)
                                    }
                                }
                                // Any type group from an earlier call is replaced, since each
                                // group click triggers a call.
                                allList.removeAll { it.list[0].id == 103 }
                                allList.add(typeOption)
                                val typeSenceOption = ProblemFilterResult().apply {
                                    isMultiSelect = true
                                    list = mutableListOf<ProblemFilterData>().apply {
                                        add(
                                            ProblemFilterData().apply {
                                                name = getString(R.string.store_type)
                                                id = 103
                                            })
                                        addAll(ListUtils.deepCopy(mShopTypeList))
                                    }
                                }
                                // The scene list needs no removal here, because it was cleared at
                                // the start of this response.
                                senceAllList.add(typeSenceOption)
                                enterpriseHasPrivileges("WATCH_MANAGEMENT")
                                filterFragment?.refreshData(allList)
                            }

                            //增加位置筛选项，特殊展示
                            var fileSenceOption = ProblemFilterResult().apply {
                                isMultiSelect = true
                                type = 16
                                shop = ProblemFilterObj()
                            }
                            // The type-16 and type-17 scene entries are appended on every
                            // non-error response, whether or not the type group was added.
                            senceAllList.add(fileSenceOption)

                            //增加关联设备筛选项，特殊展示
                            fileSenceOption = ProblemFilterResult().apply {
                                isMultiSelect = true
                                type = 17
                                shop = ProblemFilterObj()
                            }
                            senceAllList.add(fileSenceOption)

                            // The scene panel is refreshed on every non-error response. The store
                            // panel is refreshed only when the type group is added, or later when
                            // the privilege response adds group 104.
                            senceFilterFragment?.refreshData(senceAllList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Asks whether the cached group has the given privilege. When data is true, it replaces any
     * earlier group 104 in allList with a single-select group that defaults to "all", and
     * refreshes the store panel. A false result leaves allList unchanged.
     */
    private fun enterpriseHasPrivileges(privileges: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", getCachedUser().groupId)
        params.addBodyParameter("privilege", privileges)
        OkHttpRequest.get("/teldatro-privilege/privilege/enterpriseHasPrivileges", params, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val hasPrivileges = JSONObject(s).optBoolean("data")
                if (hasPrivileges) {
                    val enterpriseOption = ProblemFilterResult().apply {
                        isMultiSelect = false
                        list = mutableListOf<ProblemFilterData>().apply {
                            add(
                                ProblemFilterData().apply {
                                    name = getString(R.string.str_cloud_watch)
                                    id = 104
                                })
                            add(
                                ProblemFilterData().apply {
                                    name = getString(R.string.all)
                                    id = 1000
                                    isChecked = true
                                })
                            add(
                                ProblemFilterData().apply {
                                    name = getString(R.string.on_duty_guard_on)
                                    id = 1
                                    isChecked = false
                                })
                            add(
                                ProblemFilterData().apply {
                                    name = getString(R.string.on_duty_guard_off)
                                    id = 0
                                    isChecked = false
                                })
                        }
                    }
                    allList.removeAll { it.list[0].id == 104 }
                    allList.add(enterpriseOption)
                    filterFragment?.refreshData(allList)
                }
            }
        })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChangeBottomBarEvent?) {
        // childItem is used as the page index. The jump is not animated, and null events are
        // ignored.
        if (event != null) binding.vpStoreTabPage.setCurrentItem(event.childItem, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StoreRefreshTagEvent?) {
        // Only the two list tabs respond; other tabs ignore the event.
        if (tabSelectIndex == STORE_TAB_ALL) {
            storeListFragment?.postShopDataList(!firstLoad)
        } else if (tabSelectIndex == STORE_TAB_FAVORITE) {
            favoriteListFragment?.postShopDataList(!firstLoad)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
    /**
     * True when any group is away from "all". Multi-select groups are compared with "1000", and
     * single-select groups must be neither 1000 nor -2. Each check goes through the getters, so
     * calling this saves every group's current value and may reset fully checked multi-select
     * groups.
     */
    fun hasFilter(): Boolean {
        var hasFilter = false
        if (getMultiFilterValue(100) != "1000") {
            hasFilter = true
        }
        if (getMultiFilterValue(101) != "1000") {
            hasFilter = true
        }
        if (getFilterValue(102) != 1000 && getFilterValue(102) != -2) {
            hasFilter = true
        }
        if (getFilterValue(106) != 1000 && getFilterValue(106) != -2) {
            hasFilter = true
        }
        if (getMultiFilterValue(103) != "1000") {
            hasFilter = true
        }
        if (getFilterValue(104) != 1000 && getFilterValue(104) != -2) {
            hasFilter = true
        }
        return hasFilter
    }
}

/**
 * Tag used to show the Flutter city sheet, and later to find it again for reuse or dismissal.
 */
private const val STORE_CITY_FLUTTER_DIALOG_TAG = "StoreCityFlutterBottomSheetDialog"

/**
 * Request key this fragment listens on in childFragmentManager for the city result.
 */
private const val STORE_CITY_FLUTTER_RESULT_REQUEST_KEY = "store_city_flutter_result_request"

/**
 * Bundle key that readSerializableMap reads the result map from.
 */
private const val STORE_CITY_FLUTTER_RESULT_PAYLOAD_KEY = "store_city_flutter_result_payload"
