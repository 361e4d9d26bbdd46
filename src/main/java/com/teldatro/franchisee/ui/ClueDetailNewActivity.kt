/*
 * Shows one franchise clue (registration): it loads the clue by id, fills a header card, builds a
 * tabbed pager of detail pages and offers an overflow menu of actions. Each onResume calls
 * getInfoById, which applies view-privilege checks and then setContent. On the first successful
 * load only, setContent calls getTemplateByGroupId, which sets hasCollect and then builds the tabs
 * and the menu. On later loads it only rebuilds the menu and header. Menu actions call the server
 * endpoints below. Most of them either finish the screen or reload the clue. Shared state
 * (infoBean, hasCollect, isFromClue, userList) is what ties the menu rules to the loaded data.
 */
package com.teldatro.franchisee.ui

import com.teldatro.franchisee.model.ReasonModel
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.event.CommonAppViewRefreshEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.franchisee.R
import com.teldatro.franchisee.adapter.CommonPagerAdapter
import com.teldatro.franchisee.databinding.ActivityClueDetailNewLayoutBinding
import com.teldatro.franchisee.model.ClueInfoBean
import com.teldatro.franchisee.model.FranchiseConfig
import com.teldatro.franchisee.model.PopMenuModel
import com.teldatro.franchisee.ui.fragment.UserAddressFragment
import com.teldatro.franchisee.ui.fragment.UserFollowRecordFragment
import com.teldatro.franchisee.widget.DialogDeleteReasonChoose
import com.teldatro.franchisee.widget.FranchiseeFuncWindow
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MaterialDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 线索详情
 */
class ClueDetailNewActivity : BaseActivity() {

    /**
     * Tab titles for the tab layout. Entries are added in the same order as fragments, so tab
     * index N and pager page N always refer to the same page.
     */
    private var tabs: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Pages for the view pager, appended in initTabs in step with tabs. The list is not cleared in
     * this class, so it relies on initTabs running once per activity.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Last clue received from the server. It stays null until the first successful load. The phone
     * button, initMenu and initTabs all read it, so their results depend on whether a load has
     * finished.
     */
    internal var infoBean: ClueInfoBean? = null
    /**
     * Clue id from the intent extra "INTENT_TAG". It is -1 when the extra is absent, and that
     * value is still sent to every endpoint.
     */
    private var clueId: Int = -1
    /**
     * Items shown by the overflow popup. initMenu clears and refills it, so it always reflects the
     * most recent infoBean and hasCollect.
     */
    var menuList = mutableListOf<PopMenuModel>()
    /**
     * True (the default) for a normal clue. False switches the screen to recycle-bin mode: the
     * menu offers only restore and permanent delete, and the view-privilege gate in getInfoById
     * does not block the page.
     */
    private var isFromClue = true
    /**
     * Set when the screen was opened from a message. In that case a clue whose followType is 3 is
     * shown as an empty "no data" page.
     */
    private var isFromMsg = false
    /**
     * Users last chosen in the contact picker. The list is handed back to the picker as its
     * preselection the next time distribute or transfer is used.
     */
    internal var userList: List<User>? = null
    /**
     * Created in initViews and used by the menu button. The button must not be tapped before
     * initViews has run.
     */
    private lateinit var mainMenuPop: FranchiseeFuncWindow
    /**
     * Always assigned in initTabs. onEventMainThread reloads it without an initialization check.
     */
    private lateinit var baseInfoFragment: BaseWebViewFragment
    /**
     * Assigned only when initTabs is called with showOtherInfo true, which is why the event
     * handler checks isInitialized first.
     */
    private lateinit var otherInfoFragment: BaseWebViewFragment
    /**
     * Assigned only when the address tab is added (privilege and approval checks in initTabs).
     */
    private lateinit var addressFragment: UserAddressFragment
    /**
     * Guards tab construction so that only the first setContent triggers the template request and
     * initTabs.
     */
    private var isInit = false
    /**
     * True when the template's collectStatus is 1. initMenu reads it to decide whether the "edit
     * other info" item appears, so its value matters only after getTemplateByGroupId has answered.
     */
    private var hasCollect = false
    /**
     * The currently shown restore / delete-forever dialog. It is kept in a field so the button
     * lambdas can dismiss it.
     */
    private var dialogConfirm: MaterialDialog? = null
    private lateinit var binding: ActivityClueDetailNewLayoutBinding

    override fun addContentView() {
        super.addContentView()
        // binding is lateinit, and every view access in this class goes through it, so it must be
        // assigned here before any of those methods run.
        binding = ActivityClueDetailNewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initImmersionBar() {
        // Makes the bars transparent and lets ImmersionBar offset the toolbar below the status
        // bar. Icons on the navigation bar are dark and status bar text is light.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .transparentBar()
            .init()
    }

    override fun addEvents() {
        binding.ivEmptyBack.setOnClickListener {
            finish()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // With a blank or missing phone number only a toast is shown. Otherwise CALL_PHONE is
        // requested and, if granted, the number is dialed straight away with ACTION_CALL rather
        // than opening the dialer.
        binding.llPhone.setOnClickListener {
            if (!StringUtils.isBlank(infoBean?.mobilePhone)) {
                PermissionUtil.requestPermission(
                    this@ClueDetailNewActivity,
                    object : PermissionUtil.PermissionListener {
                        override fun onPermissionListener(isGranted: Boolean) {
                            if (isGranted) {
                                // infoBean is read again when the permission result arrives, so a
                                // reload finished in the meantime would supply the newer number.
                                startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + infoBean?.mobilePhone)))
                            }
                        }
                    },
                    Manifest.permission.CALL_PHONE
                )
            } else {
                ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.login_phone_error))
            }
        }

        binding.ivMenu.setOnClickListener {
            // Shows whatever menuList holds at tap time. Before the first load and template
            // response it is empty.
            mainMenuPop.showPopWindow(menuList, binding.ivMenu)
        }
    }

    /**
     * Rebuilds menuList from isFromClue, infoBean.approvalStatus, the current user's privileges
     * and whether that user is the follower. It may also hide the menu icon. Items are added in a
     * fixed order, so the popup order follows these blocks.
     */
    private fun initMenu() {
        menuList.clear()
        if (isFromClue) {
            // The full action set is built only when approvalStatus is 2. Any other value,
            // including null, gets at most the "edit other info" item from the else branch.
            if (infoBean?.approvalStatus == 2) {
                // Editing is allowed with the all-clues edit privilege, or with the own-clues edit
                // privilege when the current user is the follower.
                if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT")
                    || (infoBean?.followUser == cachedUser.id && LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT"))) {
                    menuList.add(PopMenuModel("编辑基础信息", "TAG_EDIT_BASE_INFO"))
                    // The second edit item also needs hasCollect, so it cannot appear until the
                    // template request has set that flag.
                    if (hasCollect) {
                        menuList.add(PopMenuModel("编辑其他信息", "TAG_EDIT_OTHER_INFO"))
                    }
                }
                if (infoBean?.followUser != null) {
                    // Give-up is offered only to the clue's own follower. The cached user id is
                    // converted to Int to compare with followUser.
                    val followId = LoginUtils.getCachedUserId().toInt()
                    if (infoBean?.followUser == followId) {
                        menuList.add(PopMenuModel("放弃线索", "TAG_GIVE_UP_CLUE"))
                    }
                }

                if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE")) {
                    // Distribute needs the all-clues distribute privilege and is hidden when the
                    // current user already follows the clue. Example: followUser 7, current user 5
                    // → shown; current user 7 → hidden.
                    if (infoBean == null || infoBean?.followUser != LoginUtils.getCachedUserId().toInt()) {
                        menuList.add(PopMenuModel("分配线索", "TAG_DISTRIBUTE_CLUE"))
                    }
                }

                if (infoBean?.followUser != null) {
                    val followId = LoginUtils.getCachedUserId().toInt()
                    if (infoBean?.followUser == followId) {
                        // Transfer is offered to the follower only when a locally stored
                        // FRANCHISEE_CONFIG exists and its franchiseTransferStatus is 1. A blank
                        // stored value means no transfer item.
                        val configStr = EasyDataStore.getData(
                            this,
                            "FRANCHISEE_CONFIG",
                            ""
                        )
                        if (!StringUtils.isBlank(configStr)) {
                            val config = GsonUtils.fromJson<FranchiseConfig>(configStr, object :
                                TypeToken<FranchiseConfig>() {}.type)
                            if (config?.franchiseTransferStatus == 1) {
                                menuList.add(PopMenuModel("转让线索", "TAG_TRANSFORM_CLUE"))
                            }
                        }
                    }
                }

                if (infoBean?.followUser != null) {
                    val followId = LoginUtils.getCachedUserId().toInt()
                    // Recycle (taking the clue back) is for a clue followed by someone else, with
                    // the distribute privilege. Example: followUser 7, current user 5 with that
                    // privilege → both "分配线索" and "收回线索" are listed.
                    if (infoBean?.followUser != followId) {
                        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DISTRIBUTE")) {
                            menuList.add(PopMenuModel("收回线索", "TAG_RECYCLE_CLUE"))
                        }
                    }
                }

                // Delete follows the same pattern as edit: the all-clues delete privilege, or the
                // own-clues delete privilege when the user is the follower.
                if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_DELETE")
                    || (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_DEL") && infoBean?.followUser == cachedUser.id)) {
                    menuList.add(PopMenuModel("删除线索", "TAG_DELETE_CLUE"))
                }

            } else {
                // Without approval status 2 the only possible item is "edit other info". When it
                // cannot be offered, the menu icon is hidden instead of showing an empty popup.
                if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_EDIT") || (infoBean?.followUser == cachedUser.id && LoginUtils.isPrivileges(
                        "FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_EDIT"
                    ))) {
                    if (hasCollect) {
                        menuList.add(PopMenuModel("编辑其他信息", "TAG_EDIT_OTHER_INFO"))
                    } else {
                        // Nothing in this class sets ivMenu back to visible, so once hidden it
                        // stays hidden for the life of the screen, even if a later initMenu adds
                        // items.
                        binding.ivMenu.visibility = View.GONE
                    }
                } else {
                    binding.ivMenu.visibility = View.GONE
                }
            }
            // accurateApprovalStatus 1 hides the menu icon whatever items were added above.
            if (infoBean?.accurateApprovalStatus == 1) {
                binding.ivMenu.visibility = View.GONE
            }
        } else {
            // Recycle-bin mode: both items lead to showConfirm, with isDelete false for restore
            // and true for permanent delete.
            menuList.add(PopMenuModel("还原", "TAG_BIN_RESET"))
            menuList.add(PopMenuModel("彻底删除", "TAG_BIN_DELETE"))
        }
    }

    override fun initViews() {
        // The intent extras are read before anything else uses them: isFromClue, clueId and
        // isFromMsg are all needed by the first getInfoById in onResume.
        isFromClue = intent.getBooleanExtra(IS_FROM_CLUE, true)
        clueId = intent.getIntExtra("INTENT_TAG", -1)
        isFromMsg = intent.getBooleanExtra("INTENT_BOOLEAN", false)
        // Maps each menu tag to its action. Most actions open a confirm dialog or picker first,
        // and the popup is dismissed after any tag, matched or not.
        mainMenuPop = FranchiseeFuncWindow(this, object : FranchiseeFuncWindow.OnFuncMenuClickCallBack {
            override fun menuClick(model: PopMenuModel) {
                when (model.menuTag) {
                    "TAG_RECYCLE_CLUE" -> {
                        // Taking a clue back calls the same give-up endpoint as abandoning it. The
                        // true argument changes only the failure text and skips the post-success
                        // hiding and finish logic.
                        CommonDialog(
                            this@ClueDetailNewActivity,
                            CommonDialog.DlgStyle.TWO_BTN,
                            getString(R.string.dialog_recover_title),
                            getString(R.string.dialog_recover_content),
                            object : CommonDialog.OnDlgClkListener {
                                override fun onDlgPositiveBtnClk() {
                                    giveUpClue(true)
                                }

                                override fun onDlgNegativeBtnClk() {
                                }
                            },
                        ).apply {
                            setNegativeText(getString(R.string.btn_cancel))
                            setPositiveText(getString(R.string.str_recover))
                            // The dialog cannot be dismissed with back or an outside tap, so the
                            // user must choose a button.
                            setIsCanCancel(false)
                            setIsCanCancelOutSide(false)
                        }.show()
                    }
                    /*编辑基础信息*/
                    "TAG_EDIT_BASE_INFO" -> {
                        // Editing happens in a web view opened with a numeric page type and the
                        // clue id as a string. Changes show up here through the onResume reload
                        // and CommonAppViewRefreshEvent.
                        WebViewIntentUtils.startNewWebView(
                            100,
                            clueId.toString(),
                            null,
                            null
                        )
                    }
                    /*编辑其他信息*/
                    "TAG_EDIT_OTHER_INFO" -> {
                        WebViewIntentUtils.startNewWebView(
                            214,
                            clueId.toString(),
                            null,
                            null
                        )
                    }
                    /*分配线索*/
                    "TAG_DISTRIBUTE_CLUE" -> {
                        (OvoRouter.getService(ChildRoute::class.java) as ChildRoute).dispatch(
                            this@ClueDetailNewActivity,
                            "CONTACT_SINGLE",
                            false,
                            false,
                            false,
                            userList,
                            object : UserSelectCallBack {
                                // Only the first chosen user is assigned, because the picker is
                                // opened in single-contact mode. The whole selection is kept as
                                // the next preselection even when it is empty.
                                override fun dispatch(type: String, users: List<User>, isAtAll: Boolean, requestViewIndex: Int) {
                                    userList = users
                                    if (!users.isNullOrEmpty()) {
                                        allocationClue(users[0].id)
                                    }
                                }
                            }
                        )
                    }
                    /*放弃线索*/
                    "TAG_GIVE_UP_CLUE" -> {
                        CommonDialog(
                            this@ClueDetailNewActivity,
                            CommonDialog.DlgStyle.TWO_BTN,
                            getString(R.string.dialog_give_up_title),
                            getString(R.string.dialog_give_up_content),
                            object : CommonDialog.OnDlgClkListener {
                                override fun onDlgPositiveBtnClk() {
                                    giveUpClue(false)
                                }

                                override fun onDlgNegativeBtnClk() {
                                }
                            },
                        ).apply {
                            setNegativeText(getString(R.string.btn_cancel))
                            setPositiveText(getString(R.string.str_give_up))
                            setIsCanCancel(false)
                            setIsCanCancelOutSide(false)
                        }.show()
                    }
                    /*转让*/
                    "TAG_TRANSFORM_CLUE" -> {
                        (OvoRouter.getService(ChildRoute::class.java) as ChildRoute).dispatch(
                            this@ClueDetailNewActivity,
                            "CONTACT_SINGLE",
                            false,
                            false,
                            false,
                            userList,
                            object : UserSelectCallBack {
                                // Transfer uses the same picker and the same allocationClue
                                // request as distribute, so both end in the same server call.
                                override fun dispatch(type: String, users: List<User>, isAtAll: Boolean, requestViewIndex: Int) {
                                    userList = users
                                    if (!users.isNullOrEmpty()) {
                                        allocationClue(users[0].id)
                                    }
                                }
                            }
                        )
                    }
                    /*删除*/
                    "TAG_DELETE_CLUE" -> {
                        DialogDeleteReasonChoose(
                            this@ClueDetailNewActivity,
                            0,
                            object : DialogDeleteReasonChoose.OnConfirmClickListener {
                                override fun onConfirm(model: MutableList<ReasonModel>) {
                                    // Only the first reason from the dialog is sent. recycleBin
                                    // moves the clue to the recycle bin and closes the screen on
                                    // success.
                                    recycleBin(model[0].id)
                                }
                            }
                        ).showDialog()
                    }
                    /*还原*/
                    "TAG_BIN_RESET" -> {
                        showConfirm(false)
                    }
                    /*彻底删除*/
                    "TAG_BIN_DELETE" -> {
                        showConfirm(true)
                    }
                }
                // Runs for every tag, so the popup closes before any dialog, picker or web view it
                // opened is used.
                mainMenuPop.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the header and menu after returning from a web
        // edit page or the contact picker. setContent ensures the tabs are still built only once.
        getInfoById(clueId)
    }


    /**
     * Builds the recycle-bin confirm dialog. The positive button is labelled cancel and only
     * dismisses, while the negative button carries the action. Example: isDelete true gives
     * title_delete_forever with a delete_forever button that calls deleteForever.
     */
    private fun showConfirm(isDelete: Boolean) {
        val titleResId = if (isDelete) R.string.title_delete_forever else R.string.title_reset_self
        val messageResId =
            if (isDelete) R.string.message_delete_forever else R.string.message_reset_self
        val positiveResId = if (isDelete) R.string.delete_forever else R.string.reset_self
        dialogConfirm = MaterialDialog(this@ClueDetailNewActivity)
        dialogConfirm?.setTitle(titleResId)
            ?.setMessage(messageResId)
            ?.setCancelable(true)
            ?.setPositiveButton(R.string.cancel) {
                dialogConfirm?.dismiss()
            }
            ?.setNegativeButton(positiveResId) {
                // The dialog is closed before the request starts. Its result is reported only by
                // toast and finish.
                dialogConfirm?.dismiss()
                //回收中操作
                if (isDelete) {
                    deleteForever()
                } else {
                    resetClueBin()
                }
            }
        dialogConfirm?.show()
    }

    /**
     * Sends the single clue id inside a JSON array, together with the chosen reason id and the
     * user's groupId. On success it shows a toast and finishes the activity. Any other response
     * shows the failure toast.
     */
    internal fun recycleBin(reasonId: Int) {
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        jsonArray.add(clueId)
        jsonObject["registrationIds"] = jsonArray
        jsonObject["recycleReasonId"] = reasonId
        jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId
        params.applicationJson(jsonObject)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/recycleByRegistrationId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    // optBoolean returns false when "isError" is absent, so a response without
                    // that key counts as success here and in every other callback in this class.
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.delete_info))
                        finish()
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.delete_info_fail))
                    }
                }
            })
    }

    /**
     * Permanent delete is a GET with registrationId and deleted=0 as parameters. Success finishes
     * the screen, as recycleBin does.
     */
    private fun deleteForever() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("registrationId", clueId)
        params.addBodyParameter("deleted", 0)
        OkHttpRequest.get(
            "teldatro-organize/franchiseesRegistration/deletedFranchiseesRegistrationById",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.delete_info))
                        finish()
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.delete_info_fail))
                    }
                }
            })
    }

    /**
     * Restore from the bin uses the same JSON shape as recycleBin but without a reason id, and
     * finishes on success.
     */
    private fun resetClueBin() {
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        jsonArray.add(clueId)
        jsonObject["registrationIds"] = jsonArray
        jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId
        params.applicationJson(jsonObject)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/recoveryRegistration",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.reset_self_success))
                        finish()
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, getString(R.string.reset_self_fail))
                    }
                }
            })
    }

    /**
     * Assigns the clue to userId. registrationId is sent as a string while groupId is converted to
     * Int. On success no toast is shown, and the visible result comes from the reload.
     */
    internal fun allocationClue(userId: Int?) {
        val params = OkHttpRequestParams()
        val jsonObject = JSONObject()
        jsonObject["registrationId"] = clueId.toString()
        jsonObject["groupId"] = cachedUser.groupId?.toInt()
        jsonObject["userId"] = userId
        params.applicationJson(jsonObject)
        OkHttpRequest.post(
            "teldatro-franchise/franchiseesRegistration/updateAssignOnePersonnel",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        // On success the clue is reloaded to show the new follower. The reload
                        // also rebuilds the menu for the new follower.
                        getInfoById(clueId)
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, "分配失败")
                    }
                }

                // Server-side error results and transport failures arrive through these two
                // overrides rather than onSuccess. Both show the same message as an isError
                // response, so each failure path ends with the same toast.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ClueDetailNewActivity, "分配失败")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ClueDetailNewActivity, "分配失败")
                }
            })
    }

    /**
     * Clears the clue's follower, for both give-up (false) and take-back (true). The flag only
     * selects the failure message and whether the local UI is trimmed after success.
     */
    internal fun giveUpClue(isRecover: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("registrationId", clueId)
        params.addBodyParameter("groupId", cachedUser.groupId)
        OkHttpRequest.get(
            "teldatro-franchise/franchiseesRegistration/updateGiveUp",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        // The reload is asynchronous, so the visibility changes and the possible
                        // finish below run before the refreshed data arrives.
                        getInfoById(clueId)
                        if (!isRecover) {
                            // After giving up, the two action views are hidden. A user without the
                            // all-clues follow-record privilege has no reason left to stay, so the
                            // screen closes.
                            binding.tvAction1.visibility = View.GONE
                            binding.tvAction3.visibility = View.GONE
                            if (!LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD")) {
                                finish()
                            }
                        }
                    } else {
                        if (isRecover) {
                            ToastUtil.showToast(this@ClueDetailNewActivity, "收回失败")
                        } else {
                            ToastUtil.showToast(this@ClueDetailNewActivity, "放弃失败")
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (isRecover) {
                        ToastUtil.showToast(this@ClueDetailNewActivity, "收回失败")
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, "放弃失败")
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (isRecover) {
                        ToastUtil.showToast(this@ClueDetailNewActivity, "收回失败")
                    } else {
                        ToastUtil.showToast(this@ClueDetailNewActivity, "放弃失败")
                    }
                }
            })
    }

    /**
     * Loads the clue and decides whether to render it. Error responses and failed requests leave
     * the screen untouched. Blank data, a view-privilege denial (normal mode only) or followType 3
     * opened from a message show the empty state instead of calling setContent.
     */
    private fun getInfoById(clueId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("registrationId", clueId)
        params.addBodyParameter("isApp", true)
        OkHttpRequest.get(
            "teldatro-franchise/franchiseesRegistration/getFranchiseesRegistrationById",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        val dataStr = org.json.JSONObject(responseString).optString("data")
                        if (!StringUtils.isBlank(dataStr)) {
                            val infoBean = GsonUtils.fromJson<ClueInfoBean>(dataStr, ClueInfoBean::class.java)
                            // Access is granted by the all-clues view privilege, or by the
                            // own-clues view privilege when the user is the follower. Otherwise
                            // normal mode shows a no-privilege empty page, while recycle-bin mode
                            // falls through and renders.
                            if (!LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_VIEW")) {
                                if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_VIEW") && cachedUser?.id == infoBean.followUser) {
                                    // do nothing
                                } else {
                                    if (isFromClue) {
                                        binding.llClueEmpty.visibility = View.VISIBLE
                                        binding.stateView.showEmptyWithMsg(getString(R.string.privileges_none2))
                                        return
                                    }
                                }
                            }

                            // This check runs after the privilege gate, so a privileged user who
                            // opened a followType 3 clue from a message still sees "no data".
                            if (infoBean.followType == 3 && isFromMsg) {
                                binding.llClueEmpty.visibility = View.VISIBLE
                                binding.stateView.showEmptyWithMsg(getString(R.string.no_data))
                                return
                            }
                            setContent(infoBean)
                        } else {
                            binding.llClueEmpty.visibility = View.VISIBLE
                            binding.stateView.showEmptyWithMsg(getString(R.string.no_data))
                        }
                    }
                }
            })
    }

    /**
     * Fetches the group's registration template. hasCollect comes from collectStatus alone, but
     * the other-info tab needs status 2 and collectStatus 1 together. Example: status 1 with
     * collectStatus 1 gives no other-info tab, yet the menu may still offer "edit other info".
     */
    private fun getTemplateByGroupId(followUser: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("showFieldType", 0)
        params.addBodyParameter("type", "FRANCHISEE_INQUIRY_MANAGE_GROUP")
        OkHttpRequest.get(
            "teldatro-franchise/template/getRegistrationTemplateInfoByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseString: String?) {
                    super.onSuccess(responseString)
                    if (!org.json.JSONObject(responseString).optBoolean("isError")) {
                        val dataStr = org.json.JSONObject(responseString).optString("data")
                        if (!StringUtils.isBlank(dataStr)) {
                            val status = org.json.JSONObject(dataStr).optInt("status")
                            val collectStatus = org.json.JSONObject(dataStr).optInt(
                                "collectStatus"
                            )
                            hasCollect = collectStatus == 1
                            // Any missing key reads as 0 through optInt, which selects the branch
                            // without the other-info tab.
                            if (status == 2 && collectStatus == 1) {
                                initTabs(followUser, true)
                            } else {
                                initTabs(followUser, false)
                            }
                        } else {
                            initTabs(followUser, false)
                        }
                    } else {
                        initTabs(followUser, false)
                    }
                    // initMenu runs only after hasCollect is set, so the "edit other info" item
                    // reflects the template on the first build.
                    initMenu()
                }

                // On a transport failure hasCollect keeps its previous value (false on first
                // load). The tabs are still built, without other info.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    initTabs(followUser, false)
                    initMenu()
                }
            })
    }

    private fun setContent(infoBean: ClueInfoBean) {
        // Stored first, because initTabs and initMenu read the field rather than the parameter.
        this.infoBean = infoBean
        // Tabs are built only on the first successful load. Later reloads from onResume or after
        // an action rebuild the menu and refresh the header fields, so the tabs keep the state
        // from that first build.
        if (!isInit) {
            isInit = true
            // A clue without a follower passes -1, and initTabs compares that value with the
            // current user's id.
            getTemplateByGroupId(infoBean.followUser ?: -1)
        } else {
            initMenu()
        }
        if (!TextUtils.isEmpty(infoBean.name)) {
            binding.tvName.text = infoBean.name
            // The first character of the name is shown as the avatar text. An empty name leaves
            // both views unchanged.
            binding.tvSurname.text = infoBean.name?.substring(0, 1)
        }
        if (!StringUtils.isBlank(infoBean.mobilePhone)) {
            binding.tvPhone.text = "手机号：" + infoBean.mobilePhone
        }
        if (!StringUtils.isBlank(infoBean.franchiseRegion)) {
            // franchiseRegion holds a JSON object string, and only its "name" is shown. A missing
            // key gives an empty area after the label.
            val jsonObj = org.json.JSONObject(infoBean.franchiseRegion)
            val area = jsonObj.optString("name")
            binding.tvArea.text = "加盟地区：" + area
        } else {
            binding.tvArea.text = "加盟地区：-"
        }
        if (!StringUtils.isBlank(infoBean.followUserName)) {
            binding.tvFollowUser.text = "跟进人：" + infoBean.followUserName
        } else {
            binding.tvFollowUser.text = "跟进人：-"
        }
        if (!StringUtils.isBlank(infoBean.channelName)) {
            binding.tvFollowUserChannelName.text = "线索来源：" + infoBean.channelName
        } else {
            binding.tvFollowUserChannelName.text = "线索来源：-"
        }

        //意向等级
        var intentLevelStr = ""
        // The level is compared with the high, middle and low string resources. Any other
        // non-blank value is appended as raw text, and a blank value shows "--".
        if (infoBean.intentionLevel == getString(R.string.problem_high)) {
            intentLevelStr = "意向等级高"
        } else if (infoBean.intentionLevel == getString(R.string.problem_middle)) {
            intentLevelStr = "意向等级中"
        } else if (infoBean.intentionLevel == getString(R.string.problem_low)) {
            intentLevelStr = "意向等级低"
        } else {
            if (StringUtils.isBlank(infoBean.intentionLevel)) {
                intentLevelStr = "意向等级：--"
            } else {
                intentLevelStr = "意向等级" + infoBean.intentionLevel
            }
        }
        binding.tvIntentLevel.text = intentLevelStr
        val drawable1 = ContextCompat.getDrawable(this, R.drawable.bg_radius_2_df8703)
        // 0.08 × 255 = 20.4, truncated to alpha 20, so the background is a faint tint behind the
        // text. The same value is used for every badge below.
        drawable1?.alpha = (0.08f * 255).toInt()
        binding.tvIntentLevel.background = drawable1

        //跟进状态
        if (infoBean.approvalStatus == 2) {
            // With approval status 2, accurateApprovalStatus chooses the badge. The value 0 defers
            // to followType, 1 and 3 have their own styles, and every other value, including null
            // and 2, falls back to the unplanned style.
            when (infoBean.accurateApprovalStatus) {
                0 -> {
                    // A followType other than 0, 1 or 2 sets nothing here, so the badge keeps its
                    // previous text and style.
                    if (infoBean.followType == 0) {
                        binding.tvFollowType.text = getString(R.string.un_plan)
                        binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                        val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff1111)
                        drawable?.alpha = (0.08f * 255).toInt()
                        binding.tvFollowType.background = drawable
                    } else if (infoBean.followType == 1) {
                        binding.tvFollowType.text = getString(R.string.un_follow)
                        binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                        val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff9900)
                        drawable?.alpha = (0.08f * 255).toInt()
                        binding.tvFollowType.background = drawable
                    } else if (infoBean.followType == 2) {
                        binding.tvFollowType.text = getString(R.string.in_follow)
                        binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_208BEE))
                        val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_208bee)
                        drawable?.alpha = (0.08f * 255).toInt()
                        binding.tvFollowType.background = drawable
                    }
                }
                1 -> {
                    binding.tvFollowType.text = getString(R.string.franchise_approvaling)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff9900)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
                3 -> {
                    binding.tvFollowType.text = getString(R.string.franchise_refused)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff1111)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
                else -> {
                    binding.tvFollowType.text = getString(R.string.un_plan)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff1111)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
            }
        } else if (infoBean.approvalStatus == null) {
            // Without any approval status the badge follows followType 0–3, where 3 gets the grey
            // deleted style. Other values leave the badge unchanged.
            if (infoBean.followType == 0) {
                binding.tvFollowType.text = getString(R.string.un_plan)
                binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff1111)
                drawable?.alpha = (0.08f * 255).toInt()
                binding.tvFollowType.background = drawable
            } else if (infoBean.followType == 1) {
                binding.tvFollowType.text = getString(R.string.un_follow)
                binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff9900)
                drawable?.alpha = (0.08f * 255).toInt()
                binding.tvFollowType.background = drawable
            } else if (infoBean.followType == 2) {
                binding.tvFollowType.text = getString(R.string.in_follow)
                binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_208BEE))
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_208bee)
                drawable?.alpha = (0.08f * 255).toInt()
                binding.tvFollowType.background = drawable
            } else if (infoBean.followType == 3) {
                binding.tvFollowType.text = getString(R.string.already_delete)
                binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_1ab2b2b2)
                drawable?.alpha = (0.08f * 255).toInt()
                binding.tvFollowType.background = drawable
            }
        } else {
            // Any other approval status uses 0, 1 and 3. An unlisted value leaves the badge as it
            // was.
            when (infoBean.approvalStatus) {
                0 -> {
                    binding.tvFollowType.text = getString(R.string.str_waiting_for_submit)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff9900)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
                1 -> {
                    binding.tvFollowType.text = getString(R.string.be_in_examining)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_208BEE))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_208bee)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
                3 -> {
                    binding.tvFollowType.text = getString(R.string.examine_refused)
                    binding.tvFollowType.setTextColor(ContextCompat.getColor(this, R.color.color_FF1111))
                    val drawable = ContextCompat.getDrawable(this, R.drawable.bg_radius_4_ff1111)
                    drawable?.alpha = (0.08f * 255).toInt()
                    binding.tvFollowType.background = drawable
                }
            }
        }
    }

    /**
     * Builds the tabs in a fixed order: base info always, then other info, follow record and
     * address when their conditions hold. Each tab is appended together with its fragment so
     * indexes match, then the tab layout and pager are wired to follow each other.
     */
    private fun initTabs(followerId: Int, showOtherInfo: Boolean) {
        tabs.clear()

        tabs.add(TabEntity(getString(R.string.crm_base_info)))
        val baseInfoBundle = Bundle()
        baseInfoBundle.putInt("clueId", clueId)
        // Each web page is chosen by a numeric type plus the clue id passed in the bundle.
        baseInfoBundle.putInt("webType", 127)
        baseInfoFragment = BaseWebViewFragment.getInstance(baseInfoBundle)
        fragments.add(baseInfoFragment)

        if (showOtherInfo) {
            tabs.add(TabEntity(getString(R.string.other_info)))
            val otherInfoBundle = Bundle()
            otherInfoBundle.putInt("clueId", clueId)
            otherInfoBundle.putInt("webType", 128)
            otherInfoFragment = BaseWebViewFragment.getInstance(otherInfoBundle)
            fragments.add(otherInfoFragment)
        }

        // The follow-record tab follows the same all-clues / own-clues privilege pattern.
        // followerId is -1 when the clue has no follower.
        if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FOLLOW_RECORD") ||
            (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FOLLOW_RECORD") && cachedUser.id == followerId)) {
            tabs.add(TabEntity(getString(R.string.crm_follow_record)))
            // Approval is read from the stored infoBean, so setContent must have assigned it
            // before this call.
            val isApprovaled = infoBean?.approvalStatus == 2
            fragments.add(
                UserFollowRecordFragment.getInstance(clueId, isFromClue, false, followerId, isApprovaled, infoBean?.accurateApprovalStatus)
            )
        }

        // The address tab is left out when accurateApprovalStatus is 1 or 2. A null status passes
        // this check.
        if (infoBean?.accurateApprovalStatus != 1
            && infoBean?.accurateApprovalStatus != 2) {
            if (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_ALL_INQUIRY_FORM") ||
                (LoginUtils.isPrivileges("FRANCHISEE_INQUIRY_MANAGE_MY_INQUIRY_FORM") && cachedUser.id == followerId)) {
                tabs.add(TabEntity(getString(R.string.clue_address)))
                addressFragment =
                    UserAddressFragment.getInstance(clueId, isFromClue, infoBean?.accurateApprovalStatus)
                fragments.add(addressFragment)
            }
        }
        binding.clueInfoTabLayout.setTabData(tabs)
        // The tab listener moves the pager, and the page listener below moves the tab, keeping the
        // two in sync whichever one the user touches.
        binding.clueInfoTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpInfoContent.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.vpInfoContent.adapter = CommonPagerAdapter(supportFragmentManager, fragments)
        // Keeping as many off-screen pages as there are fragments retains every page. Example: 4
        // fragments → limit 4, so the web pages are not recreated when swiping between tabs.
        binding.vpInfoContent.offscreenPageLimit = fragments.size

        binding.vpInfoContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.clueInfoTabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Always starts on the base-info tab.
        binding.vpInfoContent.currentItem = 0
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Delivered on the main thread so the web fragments can be reloaded directly. Type 1 reloads
     * the base-info page and type 2 the other-info page; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonAppViewRefreshEvent?) {
        if (event != null) {
            // 1: 基础信息, 2: 其他信息
            if (event.type == 1) {
                // Assumes the tabs are already built, since baseInfoFragment is lateinit.
                baseInfoFragment.reload()
            } else if (event.type == 2 && ::otherInfoFragment.isInitialized) {
                otherInfoFragment.reload()
            }
        }
    }

    override fun onClick(v: View) {
    }

    companion object {
        /**
         * Intent extra key read in initViews. When it is absent the screen opens in normal clue
         * mode.
         */
        const val IS_FROM_CLUE = "IS_FROM_CLUE"
    }
}
