package com.dallalix.teldatro.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.TabMineNewBinding
import com.dallalix.teldatro.module.album.activity.AlbumActivity
import com.dallalix.teldatro.ui.HomeOldActivity
import com.dallalix.teldatro.ui.activity.ApproveMessageActivity
import com.dallalix.teldatro.ui.activity.CustomerServiceActivity
import com.dallalix.teldatro.ui.activity.FeedbackActivity
import com.dallalix.teldatro.ui.activity.ManageEnterpriseActivity
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.EventBus

/**
 * The "mine" tab of Home: who is signed in (avatar, name, enterprise, followed stores and
 * cameras, all stores) and the entries of the user's own area. Which entries show and their
 * counts come from Home (applyMineEntryState); the profile is read again from
 * teldatro-privilege's getMyInfo on the first resume.
 */
class FragmentMineNew : BaseChangeFragment() {

    private var binding: TabMineNewBinding? = null
    private var isFirst = true

    /** Entry state as Home last pushed it; null until Home has pushed one. */
    private var entryState: HomeOldActivity.MineEntryState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = TabMineNewBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    override fun getLayoutId(): Int = -1

    override fun addEvents() {
        val b = binding ?: return
        b.llUserInfo.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.MyProfileSettingActivity") }
        b.rlHomePersonInfo.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.MyProfileSettingActivity") }
        b.ivMineConfigure.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.SettingActivity") }
        b.mineFavorShopCount.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.MineFavorShopActivity") }
        b.mineFavorVideoCount.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.MineFavorDeviceActivity") }
        b.mineTotalShopCount.setOnClickListener { EventBus.getDefault().post(ChangeBottomBarEvent(1)) }
        b.rlEnterpriseManage.setOnClickListener { readyGo(ManageEnterpriseActivity::class.java) }
        b.rlApprovalWorkbench.setOnClickListener { readyGo(ApproveMessageActivity::class.java) }
        b.rlCostCenter.setOnClickListener {
            OvoRouter.build("/crm/CrmCostCenterActivityNew")
                .withBoolean("INTENT_KEY_BOOLEAN_NEED_CONFIRM_READ_MESSAGE", true)
                .navigation()
        }
        b.rlMyCertificate.setOnClickListener { OvoRouter.build("/lib_certificates/CertificateMainActivity").navigation() }
        b.rlMailList.setOnClickListener {
            OvoRouter.build("/lib_contacts/ContactV2Activity")
                .withBoolean("IS_NEED_SHOW_HISTORY", false)
                .navigation()
        }
        b.rlMyPhotoAlbum.setOnClickListener { readyGo(AlbumActivity::class.java) }
        b.rlDeviceList.setOnClickListener { OvoRouter.build("/app/DeviceManagerActivity").navigation() }
        b.rlGd.setOnClickListener { OvoRouter.build("/lib_work_order/WorkOrderListActivity").navigation() }
        b.rlGoldMall.setOnClickListener { WebViewIntentUtils.startNewWebView(2007, "", "") }
        b.tvCustomerOnline.setOnClickListener { readyGo(CustomerServiceActivity::class.java) }
        b.rlUserFeedback.setOnClickListener { readyGo(FeedbackActivity::class.java) }
        b.rlHelp.setOnClickListener { WebViewIntentUtils.startWebView(mContext, 16, -1, -1) }
        b.rlAbout.setOnClickListener { openByName("com.dallalix.teldatro.ui.activity.AboutUsActivity") }
    }

    override fun initViews() {
        val b = binding ?: return
        // No mall page is known to this tab, nor a badge count.
        b.rlMall.visibility = View.GONE
        b.btnBadge.visibility = View.GONE
        // The entry state comes from HomeOldActivity; any other host shows what the privileges allow.
        val host = activity
        if (host is HomeOldActivity) {
            host.applyMineEntryStateTo(this)
        } else {
            val versionUtil = VersionUtil.getInstance(mContext)
            applyMineEntryState(HomeOldActivity.MineEntryState(
                hasPrivilegeState = true,
                showAddressBook = LoginUtils.isPrivileges("USER_MANAGE_ENABLE_ADDRESS_BOOK"),
                showFeedback = versionUtil.isTeldaTro && LoginUtils.isPrivileges("FEEDBACK"),
                showGoldMall = LoginUtils.isPrivileges("GOLD_APP")
            ))
        }
        showUser(getCachedUser())
    }

    /** Shows or hides the entries and their counts as Home has worked them out. */
    fun applyMineEntryState(state: HomeOldActivity.MineEntryState) {
        entryState = state
        val b = binding ?: return
        if (state.hasPrivilegeState) {
            b.rlMailList.visibility = if (state.showAddressBook) View.VISIBLE else View.GONE
            b.rlUserFeedback.visibility = if (state.showFeedback) View.VISIBLE else View.GONE
            b.rlGoldMall.visibility = if (state.showGoldMall) View.VISIBLE else View.GONE
        }
        b.rlCostCenter.visibility = if (state.hasCostCenterState && state.showCostCenter) View.VISIBLE else View.GONE
        b.ivCostCenterPoint.visibility = if (state.costCenterUnreadCount > 0) View.VISIBLE else View.GONE
        showCount(b.tvApprovalWorkbenchPoint, state.workbenchCount)
        showCount(b.tvApprovalCertificatePoint, state.certificateCount)
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        if (count > 0) {
            view.text = if (count > 99) "99+" else count.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun showUser(user: User?) {
        val b = binding ?: return
        if (user == null || !isAdded) {
            return
        }
        ImageLoader.load(mContext, user.thumbUrl, b.civUserAvatar, R.drawable.my_face)
        b.mineName.text = if (!TextUtils.isEmpty(user.showName)) user.showName else getString(R.string.mine_user_name)
        if (!TextUtils.isEmpty(user.groupName)) {
            b.mineCompany.text = user.groupName
            b.mineCompany.visibility = View.VISIBLE
        } else {
            b.mineCompany.visibility = View.GONE
        }
        val validateMessage = EasyDataStore.getData(mContext, "ENTERPRISE_VALIDATE_MESSAGE", "")
        val validateDate = user.validateDate
        if (!TextUtils.isEmpty(validateMessage) && validateDate != null && validateDate.length >= 10) {
            b.mineValidateDate.text = validateDate.substring(0, 10)
            b.mineValidateDate.visibility = View.VISIBLE
        }
        b.mineFavorShopCount.text = user.favorShops.toString()
        b.mineFavorVideoCount.text = user.favorDevices.toString()
        b.mineTotalShopCount.text = user.shops.toString()
    }

    /** Reads the profile again; the token of the signed-in user is kept. */
    private fun refreshInfo() {
        if (getCachedUser() == null) {
            return
        }
        CommonApi.getInstance().getMyInfo(OkHttpRequestParams(), object : OnResponseCallback<MyInfoData>() {
            override fun onSuccess(data: MyInfoData?) {
                super.onSuccess(data)
                val user = data?.data ?: return
                LoginUtils.getCachedUser()?.tokenInfo?.let { user.refreshTokenInfo(it) }
                user.isSuper = data.isSuper
                LoginUtils.saveCacheUser(user)
                showUser(user)
            }
        })
    }

    /** Opens a screen of the app by its class name. */
    private fun openByName(className: String) {
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }
        startActivity(Intent().setClassName(requireContext(), className))
    }

    override fun onResume() {
        super.onResume()
        showUser(getCachedUser())
        if (isFirst) {
            isFirst = false
            refreshInfo()
        }
    }

    override fun handlerMessage(msg: Message) {
    }

    override fun onRealResume() {
    }

    override fun onRealPause() {
    }
}
