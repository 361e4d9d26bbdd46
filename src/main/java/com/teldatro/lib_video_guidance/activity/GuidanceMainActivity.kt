/*
 * Shows a two-column grid of guidance videos that the presenter fetches with a token cached in
 * EasyDataStore, and opens VideoGuidanceActivity when a card is tapped. initViews sets up the
 * refresh header, status bar, back button and adapter, then reads the cached token, user name and
 * enterprise name before calling requestDataRefresh. The presenter hands its result to
 * getModuleVideoList, which stops the refresh and switches between the empty and content states.
 * The back button, system back and navigation click each save a stay event before leaving. An
 * InvalidateTokenEvent from EventBus sends the user to GuidanceLoginActivity and closes this
 * screen.
 */
package com.teldatro.lib_video_guidance.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.guidance.InvalidateTokenEvent
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_video_guidance.R
import com.teldatro.lib_video_guidance.adapter.GuidanceAdapter
import com.teldatro.lib_video_guidance.databinding.ActivityGuidanceMainBinding
import com.teldatro.lib_video_guidance.model.VideoGuidanceBean
import com.teldatro.lib_video_guidance.presenter.GuidanceManagePresenter
import com.teldatro.lib_video_guidance.statistic.GuidanceBPManager
import com.teldatro.lib_video_guidance.view.GuidanceMainView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频指导
 */
class GuidanceMainActivity : BaseRefreshMvpActivity<GuidanceMainView, GuidanceManagePresenter>(), GuidanceMainView {

    private lateinit var binding: ActivityGuidanceMainBinding
    private lateinit var adapter: GuidanceAdapter

    /**
     * These three stay empty until initViews reads them from EasyDataStore; the casts to String
     * assume the stored values are strings.
     */
    private var token: String = ""
    private var userName: String = ""
    private var enterpriseName: String = ""

    override fun createPresenter(): GuidanceManagePresenter = GuidanceManagePresenter()

    override fun addContentView() {
        binding = ActivityGuidanceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        GuidanceBPManager.instance.sendEventStart(
            StatisticModuleNameId.BP_DEMO_HOME.pageId,
            StatisticModuleNameId.BP_DEMO_HOME.pageName
        )
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        //修改状态栏颜色
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.light_gray)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.light_gray, 0.2f)
            .navigationBarDarkIcon(true)
            .init()

        // The stay event is saved before finish, using the user and enterprise names read from the
        // cache.
        binding.ivBack.setOnClickListener {
            GuidanceBPManager.instance.saveStayEvent(this, userName, enterpriseName)
            finish()
        }

        // The lambda receives the tapped VideoGuidanceBean. It logs a click by its code, then
        // passes the video id and name, with VIDEO_PREVIEW set to false, to the player screen.
        adapter = GuidanceAdapter(this) {
            sendBPClick(it.code)
            val bundle = Bundle()
            bundle.putInt("VIDEO_ID", it.videoId)
            bundle.putString("VIDEO_NAME", it.name)
            bundle.putBoolean("VIDEO_PREVIEW", false)
            IntentUtils.readyGo(this, VideoGuidanceActivity::class.java, bundle)
        }
        // A span count of 2 lays the cards out two per row, scrolling vertically.
        binding.rvVideoList.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.rvVideoList.adapter = adapter

        //读取缓存内容
        token = EasyDataStore.getData(mContext, "GUIDANCE_TOOKEN", "") as String
        userName = EasyDataStore.getData(mContext, "GUIDANCE_USER", "") as String
        enterpriseName = EasyDataStore.getData(mContext, "GUIDANCE_ENTERPRISE", "") as String

        // This must come after the cache reads, because the request sends the token field.
        requestDataRefresh()
    }

    override fun addEvents() {

    }

    override fun requestDataRefresh() {
        // The presenter returns its result to this view through getModuleVideoList.
        getPresenter().getVideoList(this, token)
    }

    override fun onRetry() {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun onClick(v: View) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onBackPressed() {
        // The stay event is saved before super, while the activity is still open.
        GuidanceBPManager.instance.saveStayEvent(this, userName, enterpriseName)
        super.onBackPressed()
    }

    override fun onNavigationClick(): Boolean {
        GuidanceBPManager.instance.saveStayEvent(this, userName, enterpriseName)
        return super.onNavigationClick()
    }

    /**
     * A null list stops the refresh but leaves the state view unchanged. An empty list makes
     * itemCount 0, which shows the empty_no_guidance layout.
     */
    override fun getModuleVideoList(list: List<VideoGuidanceBean>?) {
        setRefresh(false)
        list?.run {
            adapter.refreshList(this)
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.empty_no_guidance)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        }
    }

    /**
     * 发送点击模块事件
     */
    private fun sendBPClick(code: String) {
        // An unmatched code leaves pageId at 0 and pageName empty, and these are still passed to
        // saveClickEvent. For example, "ai" maps to the BP_DEMO_CARD_AI id and name.
        var pageId = 0
        var pageName = ""
        when (code) {
            "shop"->{
                pageId = StatisticModuleNameId.BP_DEMO_CARD_STORE_INSPECTION.pageId
                pageName = StatisticModuleNameId.BP_DEMO_CARD_STORE_INSPECTION.pageName
            }
            "ai"->{
                pageId = StatisticModuleNameId.BP_DEMO_CARD_AI.pageId
                pageName = StatisticModuleNameId.BP_DEMO_CARD_AI.pageName
            }
            "passenger-flow"->{
                pageId = StatisticModuleNameId.BP_DEMO_CARD_CUSTOMER_FLOW_HOTSPOT.pageId
                pageName = StatisticModuleNameId.BP_DEMO_CARD_CUSTOMER_FLOW_HOTSPOT.pageName
            }
            "tracing"->{
                pageId = StatisticModuleNameId.BP_DEMO_CARD_TRACK.pageId
                pageName = StatisticModuleNameId.BP_DEMO_CARD_TRACK.pageName
            }
        }
        GuidanceBPManager.instance.saveClickEvent(pageId, pageName)
    }

    /**
     * EventBus发送的事件处理，这一步会在主线程上回调
     * 在Token失效时获取事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InvalidateTokenEvent) {
        // After the toast the login screen opens, and finish removes this screen so back does not
        // return to it.
        ToastUtil.showToast(this, getString(R.string.token_invalidate_err))
        // 跳转到登录页面（重新登录）
        IntentUtils.readyGo(this, GuidanceLoginActivity::class.java)
        // 退出当前页面
        finish()
    }

}
