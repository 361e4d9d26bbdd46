/*
 * Lets the user pick one or more shops from a sticky-header list, then routes or returns the
 * choice according to the entry type read from the launching intent. initViews reads the intent
 * extras, registers the type and class name with the shared StoreIntentManager and builds the
 * presenters, adapter and filter groups. It then calls getShopList_2, which shows cached JSON from
 * EasyDataStore first and then asks for fresh data. updateList loads that data into the list and
 * writes it back to the cache. Selected shops live in StoreIntentManager.storeMap, and setData,
 * restoreShops and changeMenuItemShow keep the check marks, the select-all icon and the selected
 * count in step with it. The filter panel edits allList, and committing it turns each group into
 * the filter fields that are sent with the reload and passed on to the org and tag screens.
 */
package com.teldatro.lib_store_choose.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.ViewInterface.IStoreFilterCallback
import com.teldatro.lib_store_choose.ViewInterface.StoreChooseInterface
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.StoreChooseAdapter
import com.teldatro.lib_store_choose.databinding.ActivityStorechooseBinding
import com.teldatro.lib_store_choose.databinding.ItemStorechooseHeaderBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_choose.ui.fragment.SelectShopsFragment
import com.teldatro.lib_store_choose.ui.fragment.StoreChooseFilterFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class StoreChooseActivity : ToolbarActivity(), StoreChooseInterface {

    internal val TAG = "StoreChooseActivity"

    /**
     * Handles single-shop selection, multi-select, select-all and the final confirm; it is
     * destroyed in onPause once the activity is finishing.
     */
    internal lateinit var mStorePresenter: CruiseShopPresenter

    /**
     * Used only for item clicks when the new cruise UI config is on and mFrom is 0, 1 or 2; there
     * it looks up the shop's manager from a ShopListObj built out of the clicked FavorShop.
     */
    private lateinit var mNewStorePresenter: NewCruiseShopPresenter

    internal var adapter: StoreChooseAdapter? = null

    /**
     * The list currently shown. Each reload empties it and refills it in place, so the adapter and
     * StoreIntentManager are always handed this same instance.
     */
    var shopList: MutableList<FavorShop> = ArrayList()
    /**
     * True until the first onResume ends, so that onResume skips restoreShops on the first pass,
     * when setData has not yet marked any shops.
     */
    private var isOnCreate = true
    internal var mFrom: Int = 99 // 1:预览巡更视频

    internal var isRemoteClass = false // 远程巡店根据针对
    private var mIsAll: Boolean = false
    private var mClassName: String? = null
    private var mode: Boolean = false
    /**
     * Keys are shop ids. setData checks any shop whose id is a key; the values are never read
     * here. It becomes null when the FAVOR_LIST extra is not a Map.
     */
    private var mIdList: Map<Int, Int>? = HashMap()
    private var mCurrentActivityId: Int = 0
    private var showAllTree = false
    /**
     * Filter groups for the filter fragment. In each group the first entry is a title whose id
     * (100, 101, 102, 103, 104 or 106) identifies the group, and every lookup matches on
     * list[0].id.
     */
    private val allList = java.util.ArrayList<ProblemFilterResult>()
    internal var showClosedShop = true

    /**
     * -1 when no limit is passed. Any value above -1 hides the select-all header, and a value
     * above 0 shows the count as selected/limit.
     */
    private var limitSelectNum = -1

    /**
     * The filter fields below all hold 1000, the id of each group's "all" entry, when that group
     * is unfiltered. The two strings start empty until the extras or onCommit fill them, and
     * multi-select groups store comma-joined ids.
     */
    internal var openStatus = ""
    internal var validateStatus = ""
    internal var hasVideoDevices = 1000
    internal var isOnDuty = 1000
    internal var hasDepManager = 1000
    internal var depTypes = ""

    internal lateinit var binding: ActivityStorechooseBinding
    private lateinit var headBinding: ItemStorechooseHeaderBinding
    private var mSelectFragment: SelectShopsFragment? = null

    private var isAllSelect = false
    private var hideAllSelect = false
    /**
     * Sets the transition name that StoreChooseSearchActivity is started with in addEvents, so the
     * search box takes part in the shared-element transition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setTransitionName(binding.shopSearchEdit, "picture")
    }

    /**
     * Inflates the binding and keeps the header binding. Every later method reads both, so this
     * has to run before initViews.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityStorechooseBinding.inflate(layoutInflater)
        headBinding = binding.llStorechooseHeader
        return binding.root
    }

    /**
     * Checks isFinishing here rather than in onDestroy, so the presenter and the shared
     * StoreIntentManager state are released as soon as the screen is leaving and not while it is
     * only paused.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            mStorePresenter.destroy()
            StoreIntentManager.getInstance().reset()
            StoreIntentManager.getInstance().destory()
        }
    }

    /**
     * Both search entries start StoreChooseSearchActivity for result 201, which onActivityResult
     * handles. The shared-element version also passes the closed-shop flag and the class name.
     */
    override fun addEvents() {
        binding.shopSearchEdit.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", mFrom)
            bundle.putBoolean("boolean", mFrom == 2)
            bundle.putInt("SELECT_LIMIT_NUM", limitSelectNum)
            bundle.putBoolean("boolean_second", isRemoteClass)
            bundle.putBoolean("105", showClosedShop)
            bundle.putString("CLASS_NAME", mClassName)
            startActivityShareViewForResult(binding.shopSearchEdit, "picture", StoreChooseSearchActivity::class.java, 201, bundle)
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.llTabSearch.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", mFrom)
            bundle.putBoolean("boolean", mFrom == 2)
            bundle.putInt("SELECT_LIMIT_NUM", limitSelectNum)
            bundle.putBoolean("boolean_second", isRemoteClass)
            readyGoForResult(StoreChooseSearchActivity::class.java, 201, bundle)
        }

    }

    /**
     * Reads the caller's settings, registers this screen with StoreIntentManager, and wires the
     * list, side bar, app bar and filter panel before it starts the first load. Numeric string
     * keys such as "100" to "106" carry filter state both in from the caller and out to the org
     * and tag screens.
     */
    override fun initViews() {
        isOnCreate = true
        mFrom = intent.getIntExtra("INTENT_TYPE", 99)
        mClassName = intent.getStringExtra("CLASS_NAME")
        mIsAll = intent.getBooleanExtra("SELECT_ALL_SHOP", false)
        mode = intent.getBooleanExtra("SELECT_ALL_WHAT_EVER", false)
        // getSerializableExtra is called twice, once for the type check and once for the cast. Any
        // non-Map extra, or no extra at all, leaves mIdList null, and then no shop is pre-checked.
        mIdList = if (intent.getSerializableExtra("FAVOR_LIST") is Map<*, *>) {
            intent.getSerializableExtra("FAVOR_LIST") as Map<Int, Int>
        } else
            null

        limitSelectNum = intent.getIntExtra("SELECT_LIMIT_NUM", -1)
        showAllTree = intent.getBooleanExtra("INTENT_BOOLEAN_SHOW_ALL_TREE", false)
        showClosedShop = intent.getBooleanExtra("105", true)
        hideAllSelect = intent.getBooleanExtra("INTENT_HIDE_SELECT_ALL", false)

        openStatus = intent.getStringExtra("100") ?: ""
        validateStatus = intent.getStringExtra("101") ?: ""
        // The incoming "102" extra is read as a Boolean, while the outgoing intents and bundles
        // put hasVideoDevices under "102" as an Int.
        hasVideoDevices = if (intent.getBooleanExtra("102", false)) {
            1
        } else {
            1000
        }

        // The activity's hash code is registered as the current activity id with
        // StoreIntentManager.
        mCurrentActivityId = hashCode()
        StoreIntentManager.getInstance().setmActivityId(mCurrentActivityId)

        mClassName?.let {
            KLog.i(TAG, "set class name :$it")
            StoreIntentManager.getInstance().setmClassName(it)
        }

        // The config has to be set before getmCurrentConfig is read below and further down in
        // initViews.
        StoreIntentManager.getInstance().setmCurrentConfig(mFrom)

        // A config with key 1 turns on the remote-class mode. That mode switches the cache key
        // used in getShopList_2 and saveDataStore and presets the device filter to id 1.
        StoreIntentManager.getInstance().getmCurrentConfig()?.let {
            if (it.key == 1) {
                isRemoteClass = true
                hasVideoDevices = 1
            }
        }


        // Both presenters are created before initBar and bindHeader, because the click listeners
        // set up there call mStorePresenter.
        mNewStorePresenter = NewCruiseShopPresenter(this, this, this, binding.root, mFrom)
        mStorePresenter = CruiseShopPresenter(this, this, this, this, binding.root)

        mStorePresenter.setType(mFrom)
        initBar()
        bindHeader()

        val mLayoutManager = LinearLayoutManager(this@StoreChooseActivity)
        binding.shopSearchList.layoutManager = mLayoutManager
        binding.shopSearchList.setHasFixedSize(true)
        binding.shopSearchList.itemAnimator = DefaultItemAnimator()

        // The callbacks with empty bodies are left as no-ops on this screen. The label and org
        // callbacks forward the current filter fields, so the next screen opens with the same
        // filtering.
        adapter = StoreChooseAdapter(this, showClosedShop, object : CommonStickyHeadAdaptert.IStoreActionCallback {


            override fun onLabelClick() {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", mFrom)
                bundle.putString("CLASS_NAME", mClassName)
                bundle.putString("100", openStatus)
                bundle.putString("101", validateStatus)
                bundle.putInt("102", hasVideoDevices)
                bundle.putInt("104", isOnDuty)
                bundle.putInt("106", hasDepManager)
                bundle.putString("103", depTypes)
                readyGo(StoreTagListActivity::class.java, bundle)
            }

            override fun onAtAll() {

            }

            override fun onDelete(position: Int, shopListObj: ShopListObj) {

            }

            override fun onFavor(i: Int, btn: ImageButton, position: Int, isFavor: Boolean) {

            }

            override fun onVideo(favorShop: FavorShop, clickPos: Int) {

            }

            // Clicks within 1000 ms of each other are dropped. The presenter always receives the
            // shop first. Then exactly one of the new-UI manager lookup or the permission check
            // runs, after which the mFrom 16 and 150 routes and the key 11 finish are each checked
            // on their own.
            override fun onItemClick(position: Int, favorShop: FavorShop) {

                if (CommonUtils.isFastRepeatClick(1000)) {
                    return
                }

                mStorePresenter.setShopListObj(this@StoreChooseActivity, this@StoreChooseActivity, favorShop)
                mStorePresenter.setIntrospection(mFrom == 2)

                // The new presenter takes a ShopListObj, so the FavorShop fields are copied
                // across. Distance and score become strings, and a null distance gives a null
                // depDistance.
                if ((mFrom == 1 || mFrom == 0 || mFrom == 2) && CompanyConfigUtils.isNewCruiseUI(this@StoreChooseActivity)) {
                    val shop = ShopListObj()
                    shop.id = favorShop.id
                    shop.name = favorShop.name
                    shop.depDistance = favorShop.distance?.toString()
                    shop.latitude = favorShop.latitude
                    shop.longitude = favorShop.longitude
                    shop.validateStatus = favorShop.validateStatus
                    shop.isFavored = favorShop.isFavored
                    shop.score = favorShop.score.toString()
                    mNewStorePresenter.getShopManager(shop)

                } else
                    mStorePresenter.checkPermissionAfterSelectStore(favorShop, true)

                if (mFrom == 16) {
                    val bundle = Bundle()
                    bundle.putParcelable("DEPT_ID",favorShop)
                    OvoRouter.build("/lib_graffiti/DeviceHomeActivity")
                        .with(bundle)
                        .navigation()
                }

                // 点击进入货架管理
                if (mFrom == 150) {
                    val bundle = Bundle()
                    bundle.putInt("DEP_ID", favorShop.id)
                    bundle.putString("SHOP_NAME", favorShop.name)
                    OvoRouter.build("/lib_robot/ShelfManagementActivity")
                        .with(bundle)
                        .navigation()
                }

                // With config key 11 the screen closes straight after the click has been handed
                // on.
                StoreIntentManager.getInstance().getmCurrentConfig()?.let {
                    if (it.key == 11) {
                        this@StoreChooseActivity.finish()
                    }
                }

            }

            override fun onOrgClick() {
                KLog.i(TAG, "onOrgClick() ~mFrom：$mFrom")
                val intent = Intent(this@StoreChooseActivity, StoreOrgActivity::class.java)
                intent.putExtra("INTENT_TYPE", mFrom)
                intent.putExtra("CLASS_NAME", mClassName)
                intent.putExtra("SELECT_LIMIT_NUM", limitSelectNum)
                intent.putExtra("INTENT_BOOLEAN_SHOW_ALL_TREE", showAllTree)
                intent.putExtra("boolean_second", mFrom == 2)
                intent.putExtra("105", showClosedShop)
                intent.putExtra("INTENT_MODEL_TYPE", 105)
                intent.putExtra("100", openStatus)
                intent.putExtra("101", validateStatus)
                intent.putExtra("102", hasVideoDevices)
                intent.putExtra("104", isOnDuty)
                intent.putExtra("106", hasDepManager)
                intent.putExtra("103", depTypes)
                startActivity(intent)
            }

            override fun onItemMultiClick(position: Int, favorShop: FavorShop) {
                mStorePresenter.multiSelectItem(favorShop)
            }
        })
        // The observer calls invalidateHeaders on every full data change. Without it the
        // decoration would go on drawing section headers from the list it held before
        // notifyDataSetChanged.
        val mDecoration = StickyRecyclerHeadersDecoration(adapter)
        binding.shopSearchList.addItemDecoration(mDecoration)
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                mDecoration.invalidateHeaders()
            }
        })
        adapter?.setUserSelectLimit(limitSelectNum)
        binding.shopSearchList.adapter = adapter
        // 滑动时相关作用
        binding.shopSearchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // expand the app bar again once the list is back at its top
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.appBarLayout.setExpanded(true)
                }
            }
        })

        // verticalOffset becomes more negative as the app bar collapses. For example, with
        // llTabSearch 120 px tall the compact search bar appears at an offset of -150 or lower,
        // and the title returns above that point.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset <= -binding.llTabSearch.height - 30) {
                binding.tvTabTitle.visibility = View.GONE
                binding.llTabSearch.visibility = View.VISIBLE
            } else {
                binding.tvTabTitle.visibility = View.VISIBLE
                binding.llTabSearch.visibility = View.GONE
            }
        })
        // getPositionForSection returns a value below 0 when a letter has no section. In that case
        // the list does not move, but the side bar still shows the touched letter.
        binding.shopSearchListSideBar.setOnSelectIndexItemListener { index ->
            if (adapter != null) {
                if (adapter!!.itemCount <= 1) {
                    // 外层的ListView没有子列表，则不需要对筛选字母的点击事件做处理
                    return@setOnSelectIndexItemListener
                }
                val position = adapter!!.getPositionForSection(index)
                if (position > -1) {
                    ShortLetterUtils.moveToPosition(binding.shopSearchList, mLayoutManager, position)
                }
            }
            binding.shopSearchListSideBar.setChangeText(index)
        }

        // The empty/loading layout depends on the config key, and R.layout.view_empty is used when
        // there is no config at all.
        StoreIntentManager.getInstance().getmCurrentConfig()?.let {
            if (it.key == 1) {
                // 远程巡店列表为空
                binding.shopSearchStateview.setLoadingResource(R.layout.view_empty_ycxd)
            } else {
                binding.shopSearchStateview.setLoadingResource(R.layout.view_empty)
            }

        } ?: binding.shopSearchStateview.setLoadingResource(R.layout.view_empty)

        binding.shopSearchStateview.showLoadingWithMsg(R.string.store_info_reading)
        headBinding.ivFilter.setOnClickListener {
            animateReveal(binding.flFilterLayout, true)
        }
        binding.btnFinish.setOnClickListener {
            mStorePresenter.goAfterMultiSelectStores(mode, mFrom, mClassName)
        }
        // Builds the filter groups first, so that the status strings passed in by the caller can
        // be applied to them. For example, openStatus "1,0" makes the set {1, 0}. That checks the
        // in-business and in-preparation entries and unchecks the "all" entry (id 1000) and the
        // group's title entry.
        initFilterDataList()
        if (openStatus.isNotBlank() && openStatus != "1000") {
            val alist = openStatus.split(",").mapNotNull { it.toIntOrNull() }.toSet()
            allList.find { it.list[0].id == 100 }?.let {
                it.list.forEach { item ->
                    item.isChecked = alist.contains(item.id)
                }
            }
        }
        if (validateStatus.isNotBlank() && validateStatus != "1000") {
            val alist = validateStatus.split(",").mapNotNull { it.toIntOrNull() }.toSet()
            allList.find { it.list[0].id == 101 }?.let {
                it.list.forEach { item ->
                    item.isChecked = alist.contains(item.id)
                }
            }
        }

        if (hasVideoDevices == 1) {
            allList.find { it.list[0].id == 102 }?.let {
                it.list.forEach { item ->
                    item.isChecked = item.id == 1
                }
            }
        }
        // onCommit copies each group's selection into the filter fields and reloads. Single-select
        // groups give the id of their first checked entry, and multi-select groups give a comma
        // list. The red point shows whenever any field differs from its unfiltered value.
        filterFragment = StoreChooseFilterFragment.getInstance(null, allList, object : IStoreFilterCallback {

            override fun onCommit() {
                animateReveal(binding.flFilterLayout, false)
                binding.shopSearchStateview.showLoadingWithMsg(R.string.store_info_querying)
                hasVideoDevices = getFilterValue(102)
                hasDepManager = getFilterValue(106)
                openStatus = getMultiFilterValue(100)
                validateStatus = getMultiFilterValue(101)
                depTypes = getMultiFilterValue(103)
                isOnDuty = getFilterValue(104)
                getShopList_2()
                if (!isFilterInitialState()) {
                    headBinding.ivRedPoint.visibility = View.VISIBLE
                } else {
                    headBinding.ivRedPoint.visibility = View.GONE
                }
            }

            override fun onDismiss() {
                animateReveal(binding.flFilterLayout, false)
                if (!isFilterInitialState()) {
                    headBinding.ivRedPoint.visibility = View.VISIBLE
                } else {
                    headBinding.ivRedPoint.visibility = View.GONE
                }
            }

        })
        // The fragment is added and hidden at once, so it already exists when animateReveal shows
        // it.
        addFragment(R.id.fl_filter_layout, filterFragment!!, false)
        hideFragment(filterFragment!!)
        // 屏蔽巡店记录功能
        if (!EasyDataStore.getData(this, "SHOP_INSPECTION_RECORDS", true)) {
            binding.tvActionMenu.visibility = View.GONE
        }
        getShopList_2()
    }

    /**
     * 动画展示或者隐藏
     * @param viewRoot  -要显示或者隐藏的view
     * @param showOrHide  -true显示，false隐藏
     */
    private fun animateReveal(viewRoot: View?, showOrHide: Boolean) {
        // The circle is centred on the view's top-right corner, with a radius equal to the
        // diagonal so that it reaches the bottom-left corner. For example, a 1080 x 1920 view
        // gives about 2203 px. Opening grows the circle from 0 to that radius, and closing shrinks
        // it back.
        val cx = viewRoot!!.width
        val cy = 0
        val finalRadius = Math.hypot(viewRoot.width.toDouble(), viewRoot.height.toDouble())
        val anim: Animator
        if (showOrHide) {
            anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, 0f, finalRadius.toFloat())
        } else {
            anim = ViewAnimationUtils.createCircularReveal(viewRoot, cx, cy, finalRadius.toFloat(), 0f)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The fragment is shown at the start of the opening animation, so its content is
                // revealed as the circle grows.
                if (showOrHide) {
                    filterFragment?.let {
                        supportFragmentManager.beginTransaction().show(it).commit()
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        anim.duration = 300
        anim.start()

        // On close the fragment is hidden after 200 ms, while the 300 ms shrink is still running,
        // and only if it is still visible at that point.
        if (!showOrHide) {
            mHandler.postDelayed({
                filterFragment?.let {
                    if (it.isVisible) {
                        hideFragment(it)
                    }
                }
            }, 200)

        }


    }


    var filterFragment: StoreChooseFilterFragment? = null

    /**
     * Builds the four fixed groups, each with its "all" entry checked. The closed option (id 2)
     * exists only when showClosedShop is true. The department type and cloud watch groups are
     * appended later, from network callbacks.
     */
    private fun initFilterDataList() {
        allList.add(ProblemFilterResult().apply {
            isMultiSelect = true
            val dataList = arrayListOf<ProblemFilterData>()
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.shop_status)
                id = 100
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.all)
                id = 1000
                isChecked = true
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.shop_in_business)
                id = 1
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.shop_in_preparation)
                id = 0
            })
            if (showClosedShop) {
                dataList.add(ProblemFilterData().apply {
                    name = getString(R.string.shop_status_close)
                    id = 2
                })
            }
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.shop_status_stop)
                id = 3
            })
            this.list = dataList
        })

        allList.add(ProblemFilterResult().apply {
            isMultiSelect = true
            val dataList = arrayListOf<ProblemFilterData>()
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.validate_status)
                id = 101
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.all)
                id = 1000
                isChecked = true
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.shop_status_normal)
                id = 0
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.validate_status_expired_soon)
                id = 2
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.validate_status_expired)
                id = 1
            })
            this.list = dataList
        })

        allList.add(ProblemFilterResult().apply {
            isMultiSelect = false
            val dataList = arrayListOf<ProblemFilterData>()
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.device_situation)
                id = 102
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.all)
                id = 1000
                isChecked = true
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.have_device)
                id = 1
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.no_device)
                id = 2
            })
            this.list = dataList
        })

        allList.add(ProblemFilterResult().apply {
            isMultiSelect = false
            val dataList = arrayListOf<ProblemFilterData>()
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.dept_manager)
                id = 106
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.all)
                id = 1000
                isChecked = true
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.has_dept_manager)
                id = 1
            })
            dataList.add(ProblemFilterData().apply {
                name = getString(R.string.no_dept_manager)
                id = 0
            })
            this.list = dataList
        })

        getDepartmentTypeList()
        // Remote-class mode starts the device group on the entry with id 1, which unchecks "all"
        // and the "no device" entry.
        if (isRemoteClass) {
            allList.find { it.list[0].id == 102 }?.let {
                it.list.forEach { item ->
                    item.isChecked = item.id == 1
                }
            }
        }

    }


    /**
     * The cache is read on the IO dispatcher and applied on Main. A stored string longer than 10
     * characters is parsed and shown at once; a parsed empty list keeps the current shopList and
     * still calls setData. requestUserShopList then runs whether or not the cache was used, with
     * the cached JSON wrapped in an ObjectRef.
     */
    private fun getShopList_2() {
        lifecycleScope.launch(Dispatchers.IO) {
            val json: String = if (isRemoteClass) {
                EasyDataStore.getData(this@StoreChooseActivity, "ds.organization.ower", "")
            } else {
                EasyDataStore.getData(this@StoreChooseActivity, "ds.organization.all", "")
            }

            if (json.length > 10) {
                val type = object : TypeToken<ArrayList<FavorShop>>() {}.type
                val list: ArrayList<FavorShop> = Gson().fromJson(json, type)

                withContext(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        KLog.i(TAG, "get cache organization data size:${list.size}")
                        shopList.clear()
                        shopList.addAll(list)
                    }
                    // Load cached shopList on the main thread
                    setData()
                }
            }
            withContext(Dispatchers.Main) {
                // no usable cache: stop the loading state
                if (json.length <= 10) {
                    binding.shopSearchStateview.showContent()
                }
            }
            requestUserShopList(kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = json })
        }
    }

    /**
     * Non-empty data replaces shopList, is displayed and is written back to the cache key for the
     * current mode. Null or empty data clears both the list and the adapter and shows the empty
     * state, and the cache is left untouched in that case.
     */
    internal fun updateList(data: List<FavorShop>?, total: Int?, cacheJson: String?) {
        // Update local shopList asynchronously
        lifecycleScope.launch(Dispatchers.Main) {
            if (data != null && data.isNotEmpty()) {
                KLog.i(TAG, "get SMALL ORG num:${data.size}")
                shopList.clear(); shopList.addAll(data)
                setData()
                saveDataStore(isRemoteClass, data)

            } else {
                KLog.e(TAG, "data isEmpty:${cacheJson ?: ""}")
                // Nothing returned: clear the list and show the empty state
                shopList.clear()
                adapter?.clearList()
                adapter?.notifyDataSetChanged()
                binding.shopSearchStateview.showEmpty()
            }
        }
    }

    /**
     * Serialises on the calling thread and writes on IO, under the same key that getShopList_2
     * reads for that mode.
     */
    internal fun saveDataStore(isRemote: Boolean, data: List<FavorShop>?) {
        val json = Gson().toJson(data)
        KLog.i(TAG, "save local org json length: " + json.length)
        lifecycleScope.launch(Dispatchers.IO) {
            EasyDataStore.putData(
                this@StoreChooseActivity,
                if (isRemote) "ds.organization.ower" else "ds.organization.all", json)

        }
    }

    /**
     * Returns the id of the first checked entry in the group whose title id matches. A group that
     * is still unfiltered returns 1000. -2 means no entry was checked or the group does not exist,
     * as happens for group 104 when the privilege check did not add it.
     */
    private fun getFilterValue(titleId: Int): Int {
        allList.forEach {
            it.list.run {
                if (get(0).id == titleId) {
                    for (value in this) {
                        if (value.isChecked) {
                            return value.id
                        }
                    }
                }
            }
        }
        return -2
    }

    /**
     * Joins the checked ids in list order and drops the trailing comma. For example, checked
     * entries 1 and 0 give "1,0," and then "1,0". With nothing checked, or no such group, it
     * returns "1000", the same as "all".
     */
    private fun getMultiFilterValue(titleId: Int): String {
        var str = ""
        allList.forEach {
            it.list.run {
                if (get(0).id == titleId) {
                    for (value in this) {
                        if (value.isChecked) {
                            str += "${value.id},"
                        }
                    }
                }
            }
        }
        if (StringUtils.isBlank(str)) return "1000"
        return str.substring(0, str.length - 1)
    }

    /**
     * mFrom 1 shows the record menu and hides the confirm action. Multi-select types show the
     * bottom bar, and the list gets a 50 dp bottom margin so that its last rows are not covered by
     * that bar.
     */
    fun initBar() {
        if (mFrom == 1) {
            binding.tvTabTitle.text = getString(R.string.btn_manage_xianxun_video)
            binding.tvActionMenu.visibility = View.VISIBLE
            binding.tvActionMenu.setText(R.string.menu_cruise_presentation_title_record)
            binding.tvActionConfirm.visibility = View.GONE
        } else if (StoreChooseEnum.getStore(mFrom).selectMode == 1) {
            binding.tvTabTitle.text = getString(R.string.shop_choose_title)
            binding.llMultiLayout.visibility = View.VISIBLE
            val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            param.bottomMargin = DensityUtils.dp2px(mContext, 50)
            binding.shopSearchList.layoutParams = param
        } else {
            binding.tvTabTitle.text = getString(R.string.shop_choose_title)
        }
        binding.tvActionMenu.setOnClickListener {
            OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity")
                .withInt("type", 1)
                .navigation()
        }
        binding.tvActionConfirm.setOnClickListener {
            mStorePresenter.goAfterMultiSelectStores(mode, mFrom, mClassName)
        }
    }

    /**
     * In multi-select mode this marks shops either all together or from mIdList and records them
     * in StoreIntentManager before the adapter is refreshed, so the count label and
     * changeMenuItemShow read the current selection.
     */
    internal fun setData() {
        val selectMode = StoreChooseEnum.getSelectMode(mFrom)
        if (selectMode == 1) {
            if (mIsAll) {
                shopList.forEach { it.isChecked = true }
                StoreIntentManager.getInstance().storeAll(shopList)
            } else {
                for (shop in shopList) {
                    if (mIdList != null && mIdList!![shop.id] != null)
                        shop.isChecked = true
                }
                StoreIntentManager.getInstance().setSubStores(mIdList, shopList)
            }

            binding.tvSelectNum.text = Html.fromHtml(getClickString(StoreIntentManager.getInstance().storeMap.size))
            if (mSelectFragment == null) {
                mSelectFragment = SelectShopsFragment()
            }

            binding.tvSelectNum.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(2000)) {
                    return@setOnClickListener
                }
                // The fragment is given the current selection each time. If it is already added,
                // it is removed first so that show() can add it again without a duplicate-add
                // error.
                mSelectFragment?.updateStoresWithShop(StoreIntentManager.getInstance().storeMap.values.toMutableList())
                if (mSelectFragment!!.isVisible || mSelectFragment!!.isAdded) {
                    supportFragmentManager.beginTransaction().remove(mSelectFragment!!).commit()
                }
                mSelectFragment?.show(supportFragmentManager, "SelectShopsFragment")
            }
        }

        adapter!!.refreshList(shopList)
        adapter!!.notifyDataSetChanged()
        // Brings the select-all icon and the count label back in line with storeMap after the list
        // changes.
        changeMenuItemShow(null)
        binding.shopSearchStateview.showContent()
    }

    /**
     * isOnDuty also counts as unfiltered at -2, because getFilterValue(104) returns -2 when the
     * cloud watch group was never added.
     */
    private fun isFilterInitialState(): Boolean {
        if (openStatus != "1000") return false
        if (validateStatus != "1000") return false
        if (hasVideoDevices != 1000) return false
        if (depTypes != "1000") return false
        if (hasDepManager != 1000) return false
        if (isOnDuty != 1000 && isOnDuty != -2) return false
        return true
    }

    /**
     * On returns after the first one, the check marks are reloaded from storeMap. That map is held
     * by the StoreIntentManager singleton and so can change while other screens are in front.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!isOnCreate) {
                if (StoreChooseEnum.getSelectMode(this.mFrom) == 1) {
                    restoreShops()
                }
            }

            isOnCreate = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each adapter row is checked exactly when its id is a key in storeMap, and the header is then
     * synced through changeMenuItemShow.
     */
    private fun restoreShops() {
        if (adapter!!.itemCount > 0) {
            for (item in adapter!!.list) {
                if (item != null) {
                    item.isChecked = StoreIntentManager.getInstance().storeMap[item.id] != null
                }
            }
            adapter!!.notifyDataSetChanged()
            changeMenuItemShow(null)
        }
    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * The select-all toggle empties storeMap first and then, only when selecting, adds every shop
     * back. Both directions therefore leave the map in step with the check flags they set.
     */
    private fun bindHeader() {
        val selectMode = StoreChooseEnum.getSelectMode(mFrom)
        if (selectMode == 1) {
            headBinding.llAllcheck.visibility = View.VISIBLE
            if (limitSelectNum > -1 || hideAllSelect) {
                headBinding.llAllcheck.visibility = View.GONE
            }
            if (this.mIsAll) {
                this.isAllSelect = true
                headBinding.ivAllcheck.setImageResource(R.drawable.icon_selected)
            }
            headBinding.ivAllcheck.setOnClickListener {
                if (!isAllSelect) {
                    isAllSelect = true
                    mStorePresenter.setAllChecked(isAllSelect)
                    headBinding.ivAllcheck.setImageResource(R.drawable.icon_selected)
                } else {
                    isAllSelect = false
                    mStorePresenter.setAllChecked(isAllSelect)
                    headBinding.ivAllcheck.setImageResource(R.drawable.ico_notselected)
                }
                StoreIntentManager.getInstance().clearMap()
                for (shop in shopList) {
                    shop.isChecked = isAllSelect
                }
                if (isAllSelect)
                    StoreIntentManager.getInstance().storeAll(shopList)
                binding.tvSelectNum.text = Html.fromHtml(getClickString(StoreIntentManager.getInstance().storeMap.size))
                adapter?.notifyDataSetChanged()
            }
        }

        headBinding.tvOrg.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            val intent = Intent(this, StoreOrgActivity::class.java)
            intent.putExtra("INTENT_TYPE", mFrom)
            intent.putExtra("CLASS_NAME", mClassName)
            intent.putExtra("INTENT_MODEL_TYPE", 105)
            intent.putExtra("boolean_second", mFrom == 2)
            intent.putExtra("SELECT_LIMIT_NUM", limitSelectNum)
            intent.putExtra("INTENT_BOOLEAN_SHOW_ALL_TREE", showAllTree)
            intent.putExtra("105", showClosedShop)
            intent.putExtra("INTENT_HIDE_SELECT_ALL", hideAllSelect)
            intent.putExtra("100", openStatus)
            intent.putExtra("101", validateStatus)
            intent.putExtra("102", hasVideoDevices)
            intent.putExtra("104", isOnDuty)
            intent.putExtra("106", hasDepManager)
            intent.putExtra("103", depTypes)
            startActivity(intent)
        }

        headBinding.tvTag.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(1000)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", mFrom)
            bundle.putString("CLASS_NAME", mClassName)
            bundle.putString("100", openStatus)
            bundle.putString("101", validateStatus)
            bundle.putInt("102", hasVideoDevices)
            bundle.putInt("104", isOnDuty)
            bundle.putInt("106", hasDepManager)
            bundle.putString("103", depTypes)
            readyGo(StoreTagListActivity::class.java, bundle)
        }

        // mFrom 18 and 19 use INVISIBLE rather than GONE, so the header keeps its layout.
        if (mFrom == 18 || mFrom == 19) {
            // these types hide the organization and tag entries
            headBinding.tvOrg.visibility = View.INVISIBLE
            headBinding.dividerOrg.visibility = View.INVISIBLE
            headBinding.tvTag.visibility = View.INVISIBLE
            headBinding.dividerTag.visibility = View.INVISIBLE
        }

    }

    /**
     * 生成包含不同颜色数字显示的文本
     *
     * @param num 数字
     * @return Html.fromHtml()的内容
     */
    private fun getClickString(num: Int): String {
        val builder = StringBuilder()
        builder.append(getString(R.string.selected_num_title))
        if (limitSelectNum > 0) builder.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "/" + limitSelectNum + "</font>")
        else builder.append("<font color=" + ContextCompat.getColor(mContext, R.color.main_text_yellow_color) + ">" + num + "</font>")
        builder.append(getString(R.string.store))
        return builder.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG, "onActivityResult(requestCode:$requestCode , resultCode:$resultCode , data:$data)")


        // An error result shows the message in an ExpiredDialog. This is checked separately from
        // the 201 branch, so it runs for any request code.
        if (resultCode == Constants.RESULT_CODE_CRUIRE_ERROR) {
            data?.getStringExtra(Constants.EXTRA_ERROR)?.let {
                val tipDialog = ExpiredDialog(this)
                tipDialog.setTheMessage(SpannableString(it))
                tipDialog.show()
            }
        }

        // A shop picked on the search screen (request 201) is passed on as this screen's own
        // result, and the screen closes. Results that do not carry a ShopListObj are ignored.
        if (resultCode == RESULT_OK && requestCode == 201) {
            val obj = if (data!!.getSerializableExtra("list") is ShopListObj) {
                data.getSerializableExtra("list") as ShopListObj
            } else
                null
            obj?.let {
                val intent = Intent()
                intent.putExtra("list", it as Serializable?)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Select-all is on only when the number selected is at least the adapter's item count. With an
     * empty list, 0 is not less than 0, so isAllSelect becomes true but the icon stays unselected.
     */
    override fun changeMenuItemShow(title: String?) {
        try {
            val size = StoreIntentManager.getInstance().storeMap.size
            val all = adapter!!.itemCount
            if (size < all) {
                if (isAllSelect) isAllSelect = false
                mStorePresenter.setAllChecked(isAllSelect)
                headBinding.ivAllcheck.setImageResource(R.drawable.ico_notselected)
            } else {
                isAllSelect = true
                mStorePresenter.setAllChecked(isAllSelect)
                if (adapter!!.itemCount > 0) {
                    headBinding.ivAllcheck.setImageResource(R.drawable.icon_selected)
                } else {
                    headBinding.ivAllcheck.setImageResource(R.drawable.ico_notselected)
                }
            }

            binding.tvSelectNum.text = Html.fromHtml(getClickString(StoreIntentManager.getInstance().storeMap.size))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resumes the cruise only for a revoke event whose class name matches this activity's
     * localClassName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        event?.let {
            if (event.action == "revoke" && event.mClassName == localClassName) mStorePresenter.continueCruise()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onClick(view: View) {

    }

    /**
     * Expects a JSON object with isError and data. The store type group (103) is added only when
     * there is more than one type, with a checked "all" entry (1000) put in front of them. The
     * cloud watch privilege check is started only from here.
     */
    private fun getDepartmentTypeList() {
        val url = DataManager.Store.GET_ALL_DEPARTMENT_TYPE
        OkHttpRequest.get(url, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val json = JSONObject(result)
                    if (!json.optBoolean("isError")) {
                        val list = JSON.parseArray(json.optString("data"), ProblemFilterData::class.java)
                        if (!ListUtils.isEmpty(list)) {
                            if (list.size > 1) {
                                list.add(0, ProblemFilterData(getString(R.string.all), 1000, true))
                                allList.add(ProblemFilterResult().apply {
                                    isMultiSelect = true
                                    val dataList = arrayListOf<ProblemFilterData>()
                                    dataList.add(ProblemFilterData().apply {
                                        name = getString(R.string.store_type)
                                        id = 103
                                    })
                                    dataList.addAll(list)
                                    this.list = dataList
                                })

                                enterpriseHasPrivileges("WATCH_MANAGEMENT")
                                filterFragment?.refreshData(allList)

                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Sends the user's group id and the privilege name. A true data field appends the
     * single-select cloud watch group (104) with "all" checked and refreshes the open filter
     * fragment; false adds nothing, so getFilterValue(104) then returns -2.
     */
    private fun enterpriseHasPrivileges(privilegeName: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", cachedUser.groupId)
        params.addBodyParameter("privilege", privilegeName)
        OkHttpRequest.get("/teldatro-privilege/privilege/enterpriseHasPrivileges", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val json = JSONObject(data)
                val res = json.optBoolean("data")
                if (res) {
                    allList.add(ProblemFilterResult().apply {
                        isMultiSelect = false
                        val dataList = arrayListOf<ProblemFilterData>()
                        dataList.add(ProblemFilterData().apply {
                            name = getString(R.string.str_cloud_watch)
                            id = 104
                        })
                        dataList.add(ProblemFilterData().apply {
                            name = getString(R.string.all)
                            id = 1000
                            isChecked = true
                        })
                        dataList.add(ProblemFilterData().apply {
                            name = getString(R.string.on_duty_guard_on)
                            id = 1
                            isChecked = false
                        })
                        dataList.add(ProblemFilterData().apply {
                            name = getString(R.string.on_duty_guard_off)
                            id = 0
                            isChecked = false
                        })
                        this.list = dataList
                    })
                    filterFragment?.refreshData(allList)
                }
            }
        })
    }


}
