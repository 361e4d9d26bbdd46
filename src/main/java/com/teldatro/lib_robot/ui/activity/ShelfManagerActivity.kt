/*
 * Shows one store's shelf items in a list, filtered by a tab and an optional search text, with the
 * data loaded through the presenter. A single ShelfManagerPostInfo holds the request filters:
 * store id and name, result status, search text and log ids. Intent data, tab selection, the
 * search action and store-choice events all change it, and most then start a refresh whose
 * listener asks the presenter for data tagged with the current tab index. Results come back
 * through the view callbacks, which drop a response whose tab no longer matches the selected one.
 * showPic draws rectangles over an image in a zoomable frame, and the navigation button closes
 * that frame before it closes the screen.
 */
package com.teldatro.lib_robot.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_common.databinding.DisplayTaskEmptyBinding
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityShelfManagerBinding
import com.teldatro.lib_robot.iview.IShelfManagerView
import com.teldatro.lib_robot.presenter.ShelfManagerPresenter
import com.teldatro.lib_robot.utils.OnShowShelfPicListener
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.ItemShelfManagerView
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.problem.LocationBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.robot.ShelfManagerPostInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.ui.adapter.BaseViewAdapter
import com.teldatro.ui.adapter.InstanceViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.ClassicsHeader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfManagerActivity :
    BaseMvpBindingActivity<IShelfManagerView, ShelfManagerPresenter, ActivityShelfManagerBinding>(),
    IShelfManagerView, OnShowShelfPicListener {

    private lateinit var baseQuickAdapter: BaseViewAdapter<ItemShelfManagerView, SkuGoodInfo>
    /**
     * Only read when building the options menu: a non-empty value adds the right-hand button.
     */
    private var comeFrom: String? = null
    private val mTabs = ArrayList<CustomTabEntity>()

    /**
     * Shared request state: search, tab, intent and store-choice code all change this one
     * instance, and each presenter call passes it as it stands at that moment.
     */
    private val shelfManagerPostInfo = ShelfManagerPostInfo()


    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_out_of_stock_management)
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        binding.tvCurrentDepName.text = shelfManagerPostInfo.depName

        initSearch()
        initTabView()

        initRefreshView()

        initRecView()

        // The first load also goes through the refresh listener set in initRefreshView, so that
        // call must come before this one.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun initRecView() {
        // Starts with no data; each row's view is cast to ItemShelfManagerView and filled from its
        // SkuGoodInfo.
        baseQuickAdapter =
            object : BaseViewAdapter<ItemShelfManagerView, SkuGoodInfo>(
                null
            ) {
                override fun convert(holder: InstanceViewHolder, item: SkuGoodInfo) {
                    (holder.itemView as ItemShelfManagerView).setData(item)
                }

            }

        // Shown by the adapter in place of rows when the list is empty.
        val emptyBinding = DisplayTaskEmptyBinding.inflate(layoutInflater)
        baseQuickAdapter.setEmptyView(emptyBinding.root)

        with(binding.recShelfMangerInfo) {
            adapter = baseQuickAdapter
            layoutManager = LinearLayoutManager(this@ShelfManagerActivity)

            //设置条目上下间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The same dp_6 value is used above and below each item, so two neighbouring
                    // items end up twice that distance apart.
                    outRect.top = this@ShelfManagerActivity.resources.getDimensionPixelSize(R.dimen.dp_6)
                    outRect.bottom = outRect.top
                }
            })
        }

    }

    private fun initSearch() {
        // Returns true for every editor action, so non-search actions are consumed as well.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftKeyBoard(this, binding.etSearch)
                // An empty box clears the name filter, so the refresh loads items without a text
                // filter.
                if (binding.etSearch.text.toString().isEmpty()) {
                    shelfManagerPostInfo.obstacleName = null
                    binding?.smartRefreshLayout?.autoRefresh()
                    return@setOnEditorActionListener true
                }
                shelfManagerPostInfo.obstacleName = binding.etSearch.text.toString()
                binding?.smartRefreshLayout?.autoRefresh()
            }
            return@setOnEditorActionListener true
        }
    }

    private fun initTabView() {
        mTabs.add(TabEntity(getString(R.string.robot_map_out_of_stock)))
        mTabs.add(TabEntity(getString(R.string.normal)))
        mTabs.add(TabEntity(getString(R.string.all)))

        binding.ctlTabLayout.setTabData(mTabs)

        binding.ctlTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Stops any running pull-refresh indicator and then asks the presenter directly,
                // passing the position so the response can be matched to this tab.
                binding?.smartRefreshLayout?.finishRefresh()
                // The tab position maps to the status filter: 0 gives 2, 1 gives 1, and 2 (the all
                // tab) gives null, meaning no status filter.
                shelfManagerPostInfo.resultStatus = if (position == 0) {
                    2
                } else if (position == 1) {
                    1
                } else {
                    null
                }
                presenter.getLatestLogByDepId(this@ShelfManagerActivity, shelfManagerPostInfo, position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * 有来源时给顶部菜单右边按钮设置图标
     *
     * @param menu 菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The commit button is inflated only when a source was passed in the intent.
        if (!comeFrom.isNullOrEmpty()) {
            menuInflater.inflate(R.menu.menu_right, menu)
            val menuItem = menu.findItem(R.id.action_commit)
            menuItem?.setIcon(R.mipmap.ico_go_to_out_of_desk)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 菜单点击事件
     *
     * @param item 菜单项
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Falls back to -200 and an empty name when the store is unset, then finishes so this
        // screen is not left underneath the analysis screen.
        if (item.itemId == R.id.action_commit) {
            //跳转到机器人缺货分析
            OvoRouter.build("/lib_robot/AnalysisOfRobotShortageActivity")
                .withInt("DEP_ID", shelfManagerPostInfo.depId ?: -200)
                .withString("SHOP_NAME", shelfManagerPostInfo.depName ?: "")
                .navigation()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initRefreshView() {
        // These texts are assigned on the ClassicsHeader class itself, so they apply to headers
        // created after this point as well as this one.
        ClassicsHeader.REFRESH_HEADER_PULLING = resources.getString(R.string.home_data_head)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = resources.getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = resources.getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = resources.getString(R.string.home_data_head_3)

        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setEnablePureScrollMode(false)
        binding?.smartRefreshLayout?.setRefreshHeader(ClassicsHeader(this).apply {
            this.setAccentColor(ContextCompat.getColor(this@ShelfManagerActivity, R.color.color_4d4d4d))
            this.setPrimaryColor(ContextCompat.getColor(this@ShelfManagerActivity, R.color.transparent))
            this.setArrowDrawable(ContextCompat.getDrawable(this@ShelfManagerActivity, R.drawable.ico_datadecline))
            this.setTextSizeTitle(12f)
            this.setTextSizeTime(12f)
            this.setDrawableSize(16f)
            this.setDrawableProgressSize(16f)
        })
        binding?.smartRefreshLayout?.setEnableHeaderTranslationContent(true)
        binding?.smartRefreshLayout?.setOnRefreshListener {
            getShelfData()
        }
        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            getShelfData()
        }
    }


    private fun getShelfData() {
        // Uses the tab selected at request time, which getLatestLogByDepIdSuccess later compares
        // against the then-current tab.
        presenter.getLatestLogByDepId(this, shelfManagerPostInfo, binding.ctlTabLayout.currentTab)
    }

    override fun createPresenter(): ShelfManagerPresenter {
        return ShelfManagerPresenter()
    }

    override fun dealClickAction(v: View) {
    }


    override fun addEvents() {
        binding.tvCurrentDepName.setOnClickListener {
            // Opens the store chooser with request code 104 and this screen's name as the source
            // tag.
            CommonIntentUtils.goToStoreChoose(this, 104, "ShelfManagerActivity")
        }
    }

    override fun getIntentData(bundle: Bundle?) {
        // If the bundle exists but has no DEP_ID, getInt returns 0; -200 is used only when the
        // bundle itself is null.
        shelfManagerPostInfo.depId = bundle?.getInt("DEP_ID") ?: -200
        shelfManagerPostInfo.depName = bundle?.getString("SHOP_NAME") ?: ""
        comeFrom = bundle?.getString("ROBOT_TASK_COME_FROM")

        // Can be null when the key is absent or the bundle is null.
        shelfManagerPostInfo.logIds = bundle?.getIntegerArrayList("ROBOT_LIST_LOG_ID")
    }

    override fun onNavigationClick(): Boolean {
        // Back first closes an open picture overlay; the screen is finished only when the overlay
        // is already hidden. Both paths return false.
        if (binding.draggableZoomableFrameLayout.visibility == View.VISIBLE) {
            binding.draggableZoomableFrameLayout.visibility = View.GONE
            return false
        }
        finish()
        return false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chooseStoreEvent: ChooseStoreEvent?) {
        // Ignores a null event or an event without a chosen store; otherwise it switches the
        // filter to that store and reloads.
        val favorShop = chooseStoreEvent?.favorShop ?: return
        shelfManagerPostInfo.depId = favorShop.id
        shelfManagerPostInfo.depName = favorShop.name

        binding?.tvCurrentDepName?.text = favorShop.name
        binding?.smartRefreshLayout?.autoRefresh()
    }

    override fun getLatestLogByDepIdSuccess(data: MutableList<SkuGoodInfo>, currentTab: Int) {
        // Drops stale responses. For example, if tab 0 is requested and the user then picks tab 1,
        // the tab 0 result arrives with currentTab 0, which differs from 1, so it is ignored and
        // the list is left alone.
        if (currentTab != binding.ctlTabLayout.currentTab) {
            return
        }
        binding.smartRefreshLayout.finishRefresh()
        baseQuickAdapter.setNewInstance(data)
    }

    override fun getLatestLogByDepIdFail(errorMessage: String?) {
        binding.smartRefreshLayout.finishRefresh()
        // The refresh is finished either way, but a toast appears only when a message was given.
        errorMessage?.run {
            ToastUtil.showToast(this@ShelfManagerActivity, ServerResponseUtil.getRobotServerMsg(this@ShelfManagerActivity, errorMessage))
        }
    }

    override fun showPic(data: SkuGoodInfo) {


        // Any exception while setting up the picture is caught and ignored, so the overlay keeps
        // its earlier visibility if the failure happens before it is shown.
        try {
            binding.tagImageView.setRectColor(Color.RED)
            binding.tagImageView.setRectStrokeWidth(5f)
            // Each merged result's edges become a box. Missing edges count as 0, decimals are cut
            // by toInt, width is right minus left and height is bottom minus top. For example,
            // left 10.7 and right 50.2 give 10 and 50, so the width is 40. A null mergeResult
            // gives an empty list.
            binding.tagImageView.setLocations(data.mergeResult?.map {
                return@map LocationBean().apply {
                    this.left = it.left?.toInt() ?: 0
                    this.top = it.top?.toInt() ?: 0
                    this.height = (it.bottom?.toInt() ?: 0) - (it.top?.toInt() ?: 0)
                    this.width = (it.right?.toInt() ?: 0) - (it.left?.toInt() ?: 0)
                }.let {
                    return@let ResultsBean().apply {
                        this.location = it
                        // Every box gets status 0; the colour comes from the Color.RED set above.
                        this.status = 0
                    }
                }
            }?.toMutableList()
                ?: arrayListOf())

            // A null URL is passed as an empty string. The overlay is made visible only after the
            // boxes and image are set.
            binding.tagImageView.setImageUrl(data.imageUrl ?: "")
            binding.draggableZoomableFrameLayout.visibility = View.VISIBLE
        } catch (e: Exception) {

        }

    }


}
