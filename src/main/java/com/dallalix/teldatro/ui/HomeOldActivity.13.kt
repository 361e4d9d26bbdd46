package com.dallalix.teldatro.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.ShowCrmCostCenterEvent
import com.dallalix.teldatro.module.goldcoin.dialog.AdExtensionDialog
import com.dallalix.teldatro.module.goldcoin.dialog.UnsolveDialog
import com.dallalix.teldatro.ui.activity.iview.IHomeView
import com.dallalix.teldatro.ui.activity.presenter.HomePresenter
import com.dallalix.teldatro.ui.fragment.FragmentMineNew
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HomeOldActivity : BaseMvpActivity<IHomeView, HomePresenter>(), UnsolveDialog.OnSureClickListener, IHomeView, AdExtensionDialog.OnAdExtensionClickListener {
    //****************底部栏******************
    private var fragmentMine: FragmentMineNew? = null//个人中心

    /**
     * "我的"页状态快照。
     * `HomeOldActivity` 只负责聚合首页侧的权限、新增数量和红点等输入。
     */
    data class MineEntryState(
        var hasPrivilegeState: Boolean = false,
        var showAddressBook: Boolean = false,
        var showFeedback: Boolean = false,
        var showGoldMall: Boolean = false,
        var hasCostCenterState: Boolean = false,
        var showCostCenter: Boolean = false,
        var costCenterUnreadCount: Int = 0,
        var workbenchCount: Int = 0,
        var certificateCount: Int = 0
    )

    private val mineEntryState = MineEntryState()

    private var mContainer: ViewPager2? = null
    private var hasScheduledRuntimeOffscreenLimit = false

    /**
     * 加载证书数据
     */
    private fun getCertificateCount() {

        OkHttpRequest.get("teldatro-organize/certificate/getUserCertificateStatusNum", object : StringHttpRequestCallback() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val jsonObject = JSONObject(result)
                // If isError is true or data is blank, neither the state nor the event changes. A
                // missing total reads as 0.
                if (!jsonObject.optBoolean("isError")) {
                    val data = jsonObject.optString("data")
                    if (!StringUtils.isBlank(data)) {
                        val count = JSONObject(data).optInt("total")
                        val info = CrmHomeCostCenterInfo()
                        info.number = count
                        info.msgType = 2
                        updateMineCertificateState(count)
                        EventBus.getDefault().post(ShowCrmCostCenterEvent(info))
                    }

                }


            }
        })

    }

    /**
     * 设置viewPage是否能够滑动
     */
    fun setViewPagerScrollable(scrollable: Boolean) {
        mContainer?.let {
            it.isUserInputEnabled = scrollable
        }
    }

    fun applyMineEntryStateTo(fragment: FragmentMineNew) {
        fragment.applyMineEntryState(mineEntryState.copy())
    }

    private fun updateMinePrivilegeState() {
        // Set true on the first update, even when every privilege is false.
        mineEntryState.hasPrivilegeState = true
        mineEntryState.showAddressBook =
            LoginUtils.isPrivileges("USER_MANAGE_ENABLE_ADDRESS_BOOK")
        val versionUtil = VersionUtil.getInstance(mContext)
        // Feedback shows only when VersionUtil returns an instance, isTeldaTro is true, and the
        // FEEDBACK privilege is held.
        mineEntryState.showFeedback = versionUtil != null && versionUtil.isTeldaTro &&
                LoginUtils.isPrivileges("FEEDBACK")
        mineEntryState.showGoldMall = LoginUtils.isPrivileges("GOLD_APP")
        applyMineEntryStateIfReady()
    }

    private fun updateMineCostCenterState(info: CrmHomeCostCenterInfo?) {
        mineEntryState.hasCostCenterState = true
        mineEntryState.showCostCenter = info?.hasAuth == true
        // Null counts count as 0. For example, billNum 3 and serviceNum null give 3. Without
        // hasAuth the count is always 0, even if the numbers are set.
        mineEntryState.costCenterUnreadCount =
            if (info?.hasAuth == true) (info.billNum ?: 0) + (info.serviceNum ?: 0) else 0
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    private fun updateMineWorkbenchState(number: Int) {
        mineEntryState.workbenchCount = number
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    private fun updateMineCertificateState(number: Int) {
        mineEntryState.certificateCount = number
        updateMineTabRedDot()
        applyMineEntryStateIfReady()
    }

    /**
     * 只有在“我的”页真实存在并已挂载视图时才应用状态。
     */
    private fun applyMineEntryStateIfReady() {
        // A copy goes to the fragment, so it never shares this mutable snapshot. When the fragment
        // is missing, not added, or has no view yet, nothing is applied; the state keeps
        // accumulating here until applyMineEntryStateTo or a later update pushes it.
        fragmentMine?.takeIf { it.isAdded && it.view != null }
            ?.applyMineEntryState(mineEntryState.copy())
    }

    private fun updateMineTabRedDot() {
        // Tab 4 gets 2 when any of the three counts is positive, otherwise 0. Zero or negative
        // counts never light it.
        setTagMsg(
            4,
            if (mineEntryState.workbenchCount > 0 || mineEntryState.costCenterUnreadCount > 0 || mineEntryState.certificateCount > 0) 2 else 0
        )
    }

    fun scheduleRuntimeOffscreenLimitAfterTtfd(source: String) {
        // With no container, the flag stays false, so a later call can still schedule.
        if (hasScheduledRuntimeOffscreenLimit || mContainer == null) {
            return
        }
        // The flag is set before posting, so repeated calls within the delay never queue a second
        // runnable.
        hasScheduledRuntimeOffscreenLimit = true
        val delayMs = 1500L
        mContainer?.postDelayed(Runnable {
            // mContainer is read again when the runnable runs, so the limit is applied to whatever
            // container is set at that moment.
            mContainer?.offscreenPageLimit = 5
            KLog.e("HomeOldActivity", "scheduleRuntimeOffscreenLimitAfterTtfd source=$source, delay=${delayMs}ms, limit=5")
        }, delayMs)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onSureClick() {

    }

    override fun onClick(v: View) {

    }

    override fun onAdExtensionClick(type: String) {

    }


    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {

    }

    companion object {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_home_change
    }
}
