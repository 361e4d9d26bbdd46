/*
 * Shows a paged list of abnormal orders with pull-to-refresh, a keyword search box and a filter
 * panel in a right-side drawer. The search box and the drawer both write into one
 * AbnormalFilterParams object. The first-page and next-page requests read every filter field from
 * that object and pass it to the presenter. The presenter answers through getOrderListSuccess or
 * getOrderListError, and pageNumber decides whether the result replaces the list or goes down the
 * later-page path. Any action that should reload the list calls setRefresh(true), either directly
 * or through the delayed searchThread.
 */
package com.teldatro.abnormal.ui.activity

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalOrderAdapter
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.ActivityAbnormalOrderNewBinding
import com.teldatro.abnormal.iView.AbnormalOrderNewMainView
import com.teldatro.abnormal.params.AbnormalFilterParams
import com.teldatro.abnormal.presenter.AbnormalOrderMainPresenter
import com.teldatro.abnormal.ui.view.AbnormalOrderDrawViewNew
import com.teldatro.abnormal.ui.view.DrawerLayout
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader

import java.io.Serializable

class AbnormalOrderNewActivity : BaseRefreshMvpActivity<AbnormalOrderNewMainView,
        AbnormalOrderMainPresenter>(), AbnormalOrderNewMainView {

    private lateinit var binding: ActivityAbnormalOrderNewBinding
    /**
     * Set in initDrawView and released in onDestroy, so onDestroy expects initViews to have run
     * first.
     */
    private lateinit var filterView : AbnormalOrderDrawViewNew
    //当前页码
    private var pageNumber = 1
    private val pageSize = 10

    /**
     * Filled in init from AbnormalFilterParams.instance. Search text and drawer filters are both
     * kept here between requests, so one filter's value stays in place when the other changes.
     */
    private var filterParams : AbnormalFilterParams

    private lateinit var adapter: AbnormalOrderAdapter

    init {
        filterParams = AbnormalFilterParams.instance
    }

    override fun provideContentViewId(): Int {
        // The screen layout comes from provideViewBindingView instead, so no layout resource id is
        // returned here.
        return -1
    }


    override fun createPresenter(): AbnormalOrderMainPresenter {
        return AbnormalOrderMainPresenter()
    }


    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addEvents() {
        binding.ivTicketFilter.setOnClickListener {
            toggleRightSliding()
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_ABNORMAL_ALL_FILTER.pageId,
                StatisticModuleNameId.BP_ABNORMAL_ALL_FILTER.pageName,
                BuriedPointEventType.Click
            )
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.ivDownload.setOnClickListener { readyGo(AbnormalOrderVideoDownloadActivity::class.java) }
    }

    override fun provideViewBindingView(): View? {
        // Both addEvents and initViews read binding, so this inflation must run before either of
        // them.
        binding = ActivityAbnormalOrderNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // initDrawView sets the filter area clickable to true; the next two lines then set it back
        // to false, so the area ends up not clickable.
        initDrawView()

        binding.abnormalOrderLlFilterArea.setOnClickListener(this)
        binding.abnormalOrderLlFilterArea.isClickable = false

        binding.abnormalOrderNewDrawerLayout.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        // Lock mode 1: drawer stays closed until opened from code
        binding.abnormalOrderNewDrawerLayout.setDrawerLockMode(1)



        //搜索框文字改变回调
        binding.abnormalOrderSearchEdittext.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Each keystroke updates ticketId without reloading. The list only reloads after
                // an editor action or a clear, and then it uses the latest text.
                filterParams.ticketId = s.toString()
            }
        })

        binding.abnormalOrderSearchEdittext.xEditText.setOnEditorActionListener { view, i, keyEvent ->
            //点击确定或者enter键的监听
            if (4 == i || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftKeyBoard(
                    this,
                    view
                ) //隐藏键盘
                // Removing any pending searchThread before posting a new one means repeated
                // submits within 400 ms give only one reload. For example, Enter at 0 ms and again
                // at 300 ms leads to a single setRefresh(true) at 700 ms.
                mHandler.removeCallbacks(searchThread)
                OkHttpRequest.cancelAll()
                mHandler.postDelayed(searchThread, 400)
                true
            } else {
                false
            }
        }
        binding.abnormalOrderSearchEdittext.setOnXEditTextDeleteListener {
            //点击，清空删除
            KeyboardUtils.hideSoftKeyBoard(
                this,
                binding.abnormalOrderSearchEdittext
            ) //隐藏键盘
            // Clearing drops the ticket filter right away and reloads at once, with no delay.
            filterParams.ticketId = ""
            setRefresh(true)
        }

        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))

        binding.rvAbnormalList.layoutManager = LinearLayoutManager(this)

        adapter = AbnormalOrderAdapter(this)
        adapter.setOnItemClick(object : AbnormalOrderAdapter.IOnItemClickCallBack {
            override fun onItemClick(abnormalList: List<Abnormal>, position: Int) {
                // The detail screen receives the adapter's whole list plus the tapped index, so it
                // can move between orders without a new request.
                val bundle = Bundle()
                bundle.putSerializable(
                    AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA,
                    abnormalList as Serializable
                )
                bundle.putInt(
                    AbnormalConstants.CURRENT_POSITION,
                    position
                )
                IntentUtils.readyGo(
                    this@AbnormalOrderNewActivity,
                    AbnormalOrderDetailActivity::class.java,
                    bundle
                )
            }

        })
        binding.rvAbnormalList.adapter = adapter

        setRefresh(true)
    }

    //初始化筛选布局
    private fun initDrawView(){
        filterView = AbnormalOrderDrawViewNew(this)
        filterView.setPressCommitListener(object : AbnormalOrderDrawViewNew.PressCommitListener{
            override fun pressCommit(params: AbnormalFilterParams) {
                // The params argument is not used; the reload reads the shared filterParams.
                toggleRightSliding()
                setRefresh(true)
            }

            override fun close() {
                toggleRightSliding()
            }

        })
        // The drawer content fills the filter area, because -1 in both directions means match
        // parent.
        binding.abnormalOrderLlFilterArea.addView(filterView.binding.root, LinearLayout.LayoutParams(-1,-1))
        binding.abnormalOrderLlFilterArea.isClickable = true
    }

    //重新加载
    override fun onRetry() {

    }

    /**
     * 请求下拉刷新数据
     */
    override fun requestDataRefresh() {
        // Going back to page 1 is what makes getOrderListSuccess hand the result to refreshList
        // and update the empty/content state.
        pageNumber = 1
        presenter.getCheckOrderList(
            this,
            pageNumber,
            pageSize,
            filterParams.orgIds,
            filterParams.startDate,
            filterParams.endDate,
            filterParams.reasonList,
            filterParams.ticketId,
            filterParams.status
        )
    }

    override fun loadMoreData() {
        // The page number goes up before the request is sent. Starting from a refresh, the first
        // load-more asks for page 2 with pageSize 10, and the success handler then takes its
        // later-page branch.
        pageNumber++
        presenter.getCheckOrderList(
            this,
            pageNumber,
            pageSize,
            filterParams.orgIds,
            filterParams.startDate,
            filterParams.endDate,
            filterParams.reasonList,
            filterParams.ticketId,
            filterParams.status
        )
    }

    override fun onClick(v: View) {

    }

    /**
     * 右侧侧滑筛选条件
     */
    private fun toggleRightSliding() {
        // The drawer is opened and closed only from code, because it is locked, and this checks
        // the END side to decide which way to toggle.
        if (binding.abnormalOrderNewDrawerLayout.isDrawerOpen(Gravity.END)) {
            binding.abnormalOrderNewDrawerLayout.closeDrawer(Gravity.END)
        } else {
            binding.abnormalOrderNewDrawerLayout.openDrawer(Gravity.END)
        }
    }

    override fun getOrderListSuccess(orderList: MutableList<Abnormal>?) {
        setRefresh(false)
        // On page 1, an empty result shows the empty state and calls enableRefresh with false as
        // the second argument. Any non-empty page 1 result, and every later page, passes true.
        if (pageNumber == 1) {
            adapter.refreshList(orderList)
            if (adapter.itemCount == 0) {
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // For later pages the adapter's list property is set to the returned list, and the
            // whole adapter is told its data changed.
            adapter.list = orderList
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    /**
     * On failure only the loading indicator and the empty message change; pageNumber keeps its
     * current value.
     */
    override fun getOrderListError(msg: String?) {
        setRefresh(false)
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }


    override fun onDestroy() {
        super.onDestroy()
        filterView.onRelease()
    }

    /**
     * A Runnable posted on mHandler rather than a separate thread, so setRefresh runs on the
     * thread that handler is bound to.
     */
    private val searchThread = Runnable {
        setRefresh(true)
    }
}
