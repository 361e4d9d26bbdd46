/*
 * Builds a profile screen for one contact whose id arrives as the contactUserId extra. It lets a
 * permitted viewer edit, delete, resign, freeze or unfreeze that user, or move their business data
 * to another user. initViews reads the launch extras, creates every tab fragment and the filter
 * drawer, and starts the profile, certificate and filter-option requests; the tab bar itself is
 * built later, when getTemplateByGroupId's request calls initTab. Each action passes a permission
 * check, then a confirmation dialog, then a request whose success finishes the screen, posting
 * RefreshContactEvent first for delete, resign and transfer. The change-history tab shares
 * pageNumber, mUserChangeFilterModel and mUserChangeList between the filter drawer, the fragment's
 * refresh and load-more callbacks and the response handlers.
 */
package com.teldatro.lib_contacts.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.event.CommonAppViewRefreshEvent
import com.teldatro.franchisee.ui.fragment.UserFollowRecordFragment
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.lib_common.databinding.PopWindowTwoItemsBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.RoleAdapter
import com.teldatro.lib_contacts.databinding.ActivityUserInfoLayoutBinding
import com.teldatro.lib_contacts.databinding.PopUserMoreOperationsBinding
import com.teldatro.lib_contacts.event.RefreshContactEvent
import com.teldatro.lib_contacts.ui.fragment.UserBaseInfoFragment
import com.teldatro.lib_contacts.ui.fragment.UserChangeInfoFragment
import com.teldatro.lib_contacts.ui.fragment.UserNoteBookFragment
import com.teldatro.lib_contacts.ui.fragment.UserShopManagerFragment
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_contacts.widgets.DataTransferDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.LabelItem
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.NameItemEntity
import com.teldatro.model.StoreChangeFilterModel
import com.teldatro.model.StoreChangeModel
import com.teldatro.model.base.TabEntity
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.certificate.CertificateListSelectBottomDialog
import com.teldatro.libtask.customview.CommonBottomSheetDialog

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class UserInfoActivity : ToolbarActivity() {
    /**
     * Set the first time the growth tab is selected, so its initial page is fetched only once;
     * later loads come from the fragment's refresh and load-more callbacks or from a filter
     * commit.
     */
    private var hasLoadChangeInfo = false
    /**
     * Page of change history currently requested, starting at 1. Refresh and filter commits reset
     * it, load more raises it, and onGetStoreChangeFailed steps it back when a later page fails.
     */
    private var pageNumber = 1
    /**
     * Assigned in initViews and read by the rlCertificateInfo click in addEvents, so that click
     * must not arrive before initViews has run.
     */
    private lateinit var certificateDialog: CertificateListSelectBottomDialog
    /**
     * Holds only first-page change records: onGetStoreChangeData replaces it when pageNumber is 1
     * and leaves it untouched for later pages.
     */
    private val mUserChangeList: MutableList<StoreChangeModel> = ArrayList()
    /**
     * Last filter committed in the drawer. It stays null until the first commit, so before that
     * refresh and load more pass null filters and getUserChangeById adds no filter parameters.
     */
    private var mUserChangeFilterModel: StoreChangeFilterModel? = null
    private var mUserChangeFilterView: UserChangeFilterView? = null
    private var mUserChangeFragment: UserChangeInfoFragment? = null
    private var mUserFollowUpFragment: UserFollowRecordFragment? = null
    private var mUserShopManagerFragment: UserShopManagerFragment? = null
    /**
     * Assigned in provideViewBindingView; every view access in this class goes through it.
     */
    lateinit var mBinding: ActivityUserInfoLayoutBinding
    /**
     * tabs, fragments and the local titles list in initTab are filled in the same order, so one
     * tab position indexes the matching tab, fragment and title.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragments = ArrayList<Fragment>()
    private var mWebFragment: BaseWebViewFragment? = null

    lateinit var mRoleAdapter: RoleAdapter
    var mUserBaseInfoFragment: UserBaseInfoFragment? = null
    var mUserNoteBookFragment: UserNoteBookFragment? = null

    var userName = ""
    // Context already declares getUserId(), so the getter gets its own JVM name
    @get:JvmName("getUserId_2")
    var userId = -1
    var mRoleList = emptyList<String>()
    /**
     * Set when initTab runs; initTab appends to tabs and fragments without clearing them first.
     */
    var isInitTab = false
    /**
     * From the "boolean" extra. When true the bottom operation bar stays hidden and the toolbar
     * item opens settings instead of chat.
     */
    private var isFromHome = false
    /**
     * From the "type" extra, -1 when absent. Values 1 and 2 select franchisee-specific privileges
     * in the permission checks and tab rules; any other value uses the ordinary user-management
     * privileges.
     */
    private var franchiseeType = -1
    /**
     * isEdit, isFreeze and isFreezeEdit are public and never assigned in this class; they gate
     * editing, choose between freeze and unfreeze, and gate the freeze row.
     */
    var isEdit = false
    var isFreeze = false
    var isFreezeEdit = false
    /**
     * initTab and doFreezeUser read its franchiseeType, which is a separate value from the
     * franchiseeType field taken from the intent.
     */
    var info: MoreInfoBean? = null
    /**
     * Kept so each row's click handler in the more-operations popup can dismiss it before starting
     * its flow.
     */
    private var popupWindow: PopupWindow? = null

    override fun provideViewBindingView(): View {
        mBinding = ActivityUserInfoLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun addEvents() {
        mBinding.rlCertificateInfo.setOnClickListener {
            certificateDialog.showDialog()
        }
        // Opens ContactAddActivity with request code 1001. When it returns RESULT_OK,
        // onActivityResult either closes this screen or reloads the profile. DEPT_ID carries the
        // viewer's own group id.
        mBinding.tvEditUser.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("id", userId)
            bundle.putString("DEPT_ID", cachedUser.groupId)
            bundle.putInt("type", franchiseeType)
            readyGoForResult(
                ContactAddActivity::class.java,
                1001,
                bundle
            )
        }
        mBinding.tvMore.setOnClickListener { v ->
            showMoreOperationsPopover(v)
        }
        // Opens a web page about this user's other information; the bar holding this button is
        // only made visible while the other-info tab is selected.
        mBinding.clEditOtherInfo.setOnClickListener {
            WebViewIntentUtils.startNewWebView(
                215,
                userId.toString(),
                null,
                null
            )
        }
    }

    /**
     * Ordinary user-management edit privilege only; the franchisee branches of
     * updateBottomOperateVisibility check their own privileges instead.
     */
    private fun isEditEnable(): Boolean =
        LoginUtils.isPrivileges("USER_MANAGE_EDIT_USER")

    /**
     * Needs the frozen-user privilege and a profile other than the viewer's own; isFreezeEnable
     * additionally requires isFreezeEdit.
     */
    private fun isFreezeUserEnable(): Boolean =
        LoginUtils.isPrivileges("USER_MANAGE_FROZEN_USER")
                && userId != cachedUser.id

    /**
     * Reads the launch extras before anything else uses userId, because the certificate dialog,
     * the follow-record, note-book and web fragments and the first requests are all built with
     * that id.
     */
    override fun initViews() {
        setTitle("")
        // Role chips scroll horizontally in a single row.
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.rvUserRoles.layoutManager = manager
        mRoleAdapter = RoleAdapter(this)
        mBinding.rvUserRoles.adapter = mRoleAdapter
        isFromHome = intent.getBooleanExtra("boolean", false)
        userId = intent.getIntExtra("contactUserId", -1)
        franchiseeType = intent.getIntExtra("type", -1)
        if (isFromHome) {
            mBinding.clOperate.visibility = View.GONE
        }

        // Choosing a certificate in this bottom dialog calls getDetailList with that certificate's
        // fieldId and the chosen model.
        certificateDialog =
            CertificateListSelectBottomDialog(this, "", 0, userId, object :
                CertificateListSelectBottomDialog.OnConfirmClickListener {
                override fun onConfirm(model: CertificateListBean) {
                    getDetailList(this@UserInfoActivity, model.fieldId, model)
                }
            })

        // Committing a filter updates the change fragment's summary, stores the filter, restarts
        // from page 1 with a cleared list, fetches that page, and then toggles the drawer shut.
        mUserChangeFilterView = UserChangeFilterView(this,
            object : UserChangeFilterView.PressCommitListener {
                override fun pressCommit(filterModel: StoreChangeFilterModel) {
                    mUserChangeFragment?.updateChangeInfo(
                        filterModel.changeStartTime,
                        filterModel.changeEndTime,
                        filterModel.changeTypesName,
                        filterModel.changeSourcesName
                    )
                    mUserChangeFilterModel = filterModel
                    pageNumber = 1
                    mUserChangeList.clear()
                    getUserChangeById(
                        userId,
                        filterModel.changeTypes,
                        filterModel.changeSources,
                        filterModel.changeStartTime,
                        filterModel.changeEndTime,
                        pageNumber,
                        false
                    )
                    toggleRightSliding()
                }
            })
        // The filter view fills the drawer panel; -1 is MATCH_PARENT for both width and height.
        mBinding.llFilterView.addView(
            mUserChangeFilterView?.binding?.root,
            LinearLayout.LayoutParams(-1, -1)
        )
        // A clickable view consumes touches, so taps on empty parts of the panel stay in the
        // drawer instead of reaching the page behind it.
        mBinding.llFilterView.isClickable = true
        // Every tab fragment is created up front, whether or not initTab later gives it a tab.
        mUserBaseInfoFragment = UserBaseInfoFragment()
        mUserChangeFragment = UserChangeInfoFragment()
        mUserFollowUpFragment =
            UserFollowRecordFragment.getInstance(userId, false, true, -1, true, null)
        mUserShopManagerFragment = UserShopManagerFragment()
        mUserNoteBookFragment = UserNoteBookFragment(userId)
        // The web fragment receives this user's id as franchiseUserId; onEventMainThread reloads
        // this same fragment.
        val bundle = Bundle()
        bundle.putInt("webType", 129)
        bundle.putInt("franchiseUserId", userId)
        mWebFragment = BaseWebViewFragment.getInstance(bundle)
        // The change fragment drives paging: its filter button toggles the drawer, while refresh
        // and load more reuse the last committed filter.
        mUserChangeFragment?.setUserChangeClickListener(object :
            UserChangeInfoFragment.UserChangeClickListener {
            override fun onUserFilterClick() {
                toggleRightSliding()
            }

            override fun onUserChangeRefresh() {
                // A refresh keeps mUserChangeList until the response arrives; onGetStoreChangeData
                // then replaces it because pageNumber is 1.
                pageNumber = 1
                getUserChangeById(
                    userId,
                    mUserChangeFilterModel?.changeTypes,
                    mUserChangeFilterModel?.changeSources,
                    mUserChangeFilterModel?.changeStartTime,
                    mUserChangeFilterModel?.changeEndTime,
                    pageNumber,
                    false
                )
            }

            override fun onUserChangeLoadMore() {
                // Raised before the request is sent. If that page fails, onGetStoreChangeFailed
                // steps it back, so the next load more asks for the same page again.
                pageNumber++
                getUserChangeById(
                    userId,
                    mUserChangeFilterModel?.changeTypes,
                    mUserChangeFilterModel?.changeSources,
                    mUserChangeFilterModel?.changeStartTime,
                    mUserChangeFilterModel?.changeEndTime,
                    pageNumber,
                    false
                )
            }
        })
        // With the default id of -1, the profile and certificate requests are skipped, while the
        // filter options below are still fetched.
        if (userId != -1) {
            getUserInfo(userId)
            getAbnormalCertificate(userId.toString())
        }
        getUserChangeOperationTypes()
        getUserChangeOperationSource()

        // A root viewer never sees the edit button; updateBottomOperateVisibility applies the same
        // rule again whenever it runs.
        val cachedUser = LoginUtils.getCachedUser()
        if (cachedUser != null && cachedUser.isRoot) {
            mBinding.tvEditUser.visibility = View.GONE
        }
    }

    /**
     * Builds the tab bar and the pager from privileges, the viewer's identity and the two flags,
     * adding a title, a tab entity and a fragment together for each rule that passes. Example: a
     * viewer opening their own profile as an ordinary user, holding USER_MANAGE_MY_MANUAL and
     * USER_CHANGE_HISTORY, with showShopManagerTab true, gets four tabs: basic info, shop manage,
     * note book and growth.
     */
    private fun initTab(showShopManagerTab: Boolean, showOtherInfoTab: Boolean) {
        // Local to this call; the onTabSelect closure compares against these labels to decide what
        // a selected tab does.
        val titles = ArrayList<String>()
        isInitTab = true
        titles.add(getString(R.string.membership_basic_information))
        tabs.add(TabEntity(getString(R.string.membership_basic_information)))
        mUserBaseInfoFragment?.let { fragments.add(it) }
        // The other-info tab uses info's franchiseeType rather than the field, and needs the
        // template check passed by getTemplateByGroupId.
        if (info?.franchiseeType == 1 && showOtherInfoTab) {
            tabs.add(TabEntity(getString(R.string.other_info)))
            titles.add(getString(R.string.other_info))
            mWebFragment?.let { fragments.add(it) }
        }
        // The follow-record tab uses the franchiseeType field taken from the intent.
        if (LoginUtils.isPrivileges("FRANCHISEE_MANAGE_FOLLOW_RECORD")) {
            if (franchiseeType == 1) {
                tabs.add(TabEntity(getString(R.string.crm_follow_record)))
                titles.add(getString(R.string.crm_follow_record))
                mUserFollowUpFragment?.let { fragments.add(it) }
            }
        }
        // The shop-manage tab appears only when the viewer is looking at their own profile.
        if (getCachedUser().id == userId) {
            if (showShopManagerTab) {
                tabs.add(TabEntity(getString(R.string.shop_manage_title)))
                titles.add(getString(R.string.shop_manage_title))
                mUserShopManagerFragment?.let { fragments.add(it) }
            }
        }
        // The note-book tab is for users whose info franchiseeType is neither 1 nor 2, which also
        // holds when info is null.
        if (LoginUtils.isPrivileges("USER_MANAGE_MY_MANUAL") && info?.franchiseeType != 1 && info?.franchiseeType != 2) {
            titles.add(getString(R.string.mine_note_book))
            tabs.add(TabEntity(getString(R.string.mine_note_book)))
            mUserNoteBookFragment?.let { fragments.add(it) }
        }
        // The general change-history privilege is checked first. Without it, franchiseeType 2 and
        // 1 each need their own privilege, and every other type gets no growth tab.
        if (LoginUtils.isPrivileges("USER_CHANGE_HISTORY")) {
            tabs.add(TabEntity(getString(R.string.my_growth)))
            titles.add(getString(R.string.my_growth))
            mUserChangeFragment?.let { fragments.add(it) }
        } else if (franchiseeType == 2) {
            if (LoginUtils.isPrivileges("FRANCHISEE_EMPLOYEE_CHANGES")) {
                tabs.add(TabEntity(getString(R.string.my_growth)))
                titles.add(getString(R.string.my_growth))
                mUserChangeFragment?.let { fragments.add(it) }
            }
        } else if (franchiseeType == 1) {
            if (LoginUtils.isPrivileges("FRANCHISEE_CHANGES")) {
                tabs.add(TabEntity(getString(R.string.my_growth)))
                titles.add(getString(R.string.my_growth))
                mUserChangeFragment?.let { fragments.add(it) }
            }
        }

        mBinding.infoTabLayout.setTabData(tabs)
        // Positions from the tab layout index titles and the pager directly, which depends on the
        // matching order built above.
        mBinding.infoTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                mBinding.infoViewpager.setCurrentItem(position, false)
                // Only the first tab can show the bottom operation bar, and
                // updateBottomOperateVisibility decides whether it does.
                if (position == 0) {
                    mBinding.clEditOtherInfo.visibility = View.GONE
                    updateBottomOperateVisibility()
                } else {
                    mBinding.clEditOtherInfo.visibility = View.GONE
                    mBinding.clOperate.visibility = View.GONE
                    // Tabs are recognized by their label, so each branch depends on the string
                    // resources staying distinct.
                    if (titles[position] == getString(R.string.my_growth)) {
                        // The first visit fetches page 1 unfiltered with isFirstOpen true; later
                        // visits keep whatever the fragment already shows.
                        if (!hasLoadChangeInfo) {
                            hasLoadChangeInfo = true
                            pageNumber = 1
                            mUserChangeList.clear()
                            getUserChangeById(userId, null, null, null, null, 1, true)
                        }
                    } else if (titles[position] == getString(R.string.mine_note_book)) {
                        // Unlike the growth tab, the note book is requested again on every
                        // selection.
                        getNoteBooks(userId)
                    } else if (titles[position] == getString(R.string.other_info)) {
                        mBinding.clEditOtherInfo.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.infoTabLayout.currentTab = 0
        // The adapter receives the same fragments list object, so it sees exactly what this method
        // added.
        mBinding.infoViewpager.adapter = CommonPageAdapter(this, fragments)
        // Swiping is disabled, so pages change only through tab selection.
        mBinding.infoViewpager.setUserInputEnabled(false)
        // A single tab needs no tab bar; the layout is hidden while the pager still shows that one
        // page.
        if (titles.size == 1) {
            mBinding.infoTabLayout.visibility = View.GONE
        }
    }

    /**
     * Requests one page of 20 change records for the user within the viewer's enterprise. Each
     * filter argument is optional: blank values are dropped, and so are the -1 type and the ALL
     * source, the same values used for the "all" entries that getUserChangeOperationTypes and
     * getUserChangeOperationSource prepend. The pageNumber parameter only builds the request; the
     * response handlers read the pageNumber field.
     */
    private fun getUserChangeById(
        userId: Int, operationTypes: String?, sourceModule: String?, startTime: String?,
        endTime: String?, pageNumber: Int, isFirstOpen: Boolean
    ) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("enterpriseId", cachedUser.groupId)
        if (!StringUtils.isBlank(operationTypes) && operationTypes != "-1") {
            params.addBodyParameter("operationTypes", operationTypes)
        }
        if (!StringUtils.isBlank(sourceModule) && sourceModule != "ALL") {
            params.addBodyParameter("sourceModule", sourceModule)
        }
        // Day values are widened to whole days. A start of X is sent as "X 00:00:00" and an end of
        // Y as "Y 23:59:59", so both end days are included.
        if (!StringUtils.isBlank(startTime)) {
            params.addBodyParameter("startTime", "$startTime 00:00:00")
        }
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", "$endTime 23:59:59")
        }
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", 20)
        OkHttpRequest.get("/teldatro-organize/changeHistory/getUserChangeHistory",
            params, object : StringHttpRequestCallback() {
                // When isError is false, the records are read from data.records. Errors while
                // parsing data or records are caught and handled like a failed request.
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val jsonObject = JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        try {
                            val data = JSONObject(result).optString("data")
                            val records = GsonUtils.fromJson<List<StoreChangeModel>>(
                                JSONObject(data).optString("records"),
                                object : TypeToken<List<StoreChangeModel>>() {}.type
                            )
                            onGetStoreChangeData(records, isFirstOpen)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onGetStoreChangeFailed(isFirstOpen)
                        }
                    } else {
                        onGetStoreChangeFailed(isFirstOpen)
                    }
                }

                // Every failure path ends in onGetStoreChangeFailed, so the fragment still gets a
                // call when no records arrive.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    onGetStoreChangeFailed(isFirstOpen)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    onGetStoreChangeFailed(isFirstOpen)
                }
            })
    }

    /**
     * Reports an empty result for the current page, then steps pageNumber back. Example: a failed
     * load of page 3 leaves pageNumber at 2, so the next load more requests page 3 again; a failed
     * page 1 stays at 1.
     */
    private fun onGetStoreChangeFailed(isFirstOpen: Boolean) {
        onGetStoreChangeData(null, isFirstOpen)
        if (pageNumber > 1) pageNumber--
    }

    /**
     * Passes a page to the fragment. On page 1 the list replaces mUserChangeList and the append
     * flag is false; later pages go straight through with the flag true. A null list reaches the
     * fragment as null.
     */
    private fun onGetStoreChangeData(list: List<StoreChangeModel>?, isFirstOpen: Boolean) {
        if (pageNumber == 1) {
            mUserChangeList.clear()
            if (!ListUtils.isEmpty(list)) {
                mUserChangeList.addAll(list!!)
            }
            mUserChangeFragment?.updateUserChanges(list?.toMutableList(), isFirstOpen, false)
        } else {
            mUserChangeFragment?.updateUserChanges(list?.toMutableList(), isFirstOpen, true)
        }
    }

    /**
     * Opens the end-side filter drawer if it is closed and closes it if it is open. Both the
     * fragment's filter button and a filter commit use it.
     */
    private fun toggleRightSliding() {
        if (mBinding.drawerLayoutFilter.isDrawerOpen(GravityCompat.END)) {
            mBinding.drawerLayoutFilter.closeDrawer(GravityCompat.END)
        } else {
            mBinding.drawerLayoutFilter.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Requests the first detail record (page 1, page size 1) for one certificate field of this
     * user. The request is tied to the given HttpCycleContext, and the response goes to
     * DetailListCallback along with the field id and this activity.
     */
    fun getDetailList(httpCycleContext: HttpCycleContext, fieldId: Int, model: CertificateListBean) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("fieldId", fieldId)
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 1)
        params.addBodyParameter("individual", 1)

        CertificateApi.getInstance().getDetailList(params, DetailListCallback(fieldId, this))
    }

    /**
     * The isFreeze argument picks the endpoint: true freezes and false unfreezes. The sourceModule
     * tag follows info's franchiseeType: 1 and 2 have their own tags, and anything else, including
     * a null info, is sent as the address-book module. On success the screen finishes; an error
     * body shows its message as a toast.
     */
    private fun doFreezeUser(isFreeze: Boolean, userId: Int, depId: String) {
        val url: String = if (isFreeze) {
            "/teldatro-privilege/user/userFreeze"
        } else {
            "/teldatro-privilege/user/userUnfreeze"
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId", depId)
        when (info?.franchiseeType) {
            1 -> params.addBodyParameter("sourceModule", "appFranchiseeManagement")

            2 -> params.addBodyParameter("sourceModule", "appFranchiseeUserManagement")

            else -> params.addBodyParameter("sourceModule", "appAddressBook")
        }
        OkHttpRequest.get(
            url, params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        finish()
                    } else {
                        val errorMsg = JSONObject(data).optString("message")
                        ToastUtil.showToast(this@UserInfoActivity, errorMsg)
                    }
                }
            }
        )
    }

    /**
     * When the screen was opened from home, the right item shows a settings icon; otherwise the
     * item is hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu?.findItem(R.id.action_commit)
        if (isFromHome) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.icon_setting)
            item?.setIcon(drawable)
        } else {
            item?.setVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * From home, the item opens profile settings with request 1002, and onActivityResult answers
     * that by reloading the profile. Otherwise, when VersionUtil reports isTeldaTro, it opens the
     * chat screen with this contact using the identify, name and contactUserId extras this screen
     * was started with.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (isFromHome) {
                OvoRouter.build("/app/MyProfileSettingActivity").navigation(this, 1002)
            } else {
                if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
                    val identify = intent.getStringExtra("identify")
                    val name = intent.getStringExtra("name")
                    val id = intent.getIntExtra("contactUserId", -1)
                    val bundle = Bundle()
                    bundle.putString("identify", identify)
                    bundle.putString("name", name)
                    bundle.putInt("type", 0)
                    bundle.putBoolean("isCustomService", false)
                    bundle.putInt("contactUserId", id)
                    OvoRouter.build("/im/ImChatActivity").with(bundle).navigation()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads the change-type options for the filter drawer and puts an "all" entry with id -1 at
     * the front of a non-empty list; an empty or null list reaches the filter view unchanged.
     * Error and failure callbacks only run their base behaviour, so the drawer keeps whatever
     * options it had.
     */
    private fun getUserChangeOperationTypes() {
        OkHttpRequest.get(
            "/teldatro-organize/changeHistory/getUserChangeOperations", OkHttpRequestParams(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val jsonObject = JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        try {
                            val list = GsonUtils.fromJson<MutableList<NameItemEntity>?>(
                                data,
                                object : TypeToken<MutableList<NameItemEntity>>() {}.type
                            )
                            if (!ListUtils.isEmpty(list) && list != null) {
                                list.add(0, NameItemEntity(-1, getString(R.string.all), true))
                            }
                            mUserChangeFilterView?.updateOperationTypes(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }


    /**
     * Loads the change-source options the same way, putting an "all" entry with the value ALL in
     * front. getUserChangeById drops ALL, so choosing it sends no source filter.
     */
    private fun getUserChangeOperationSource() {
        OkHttpRequest.get(
            "teldatro-organize/changeHistory/getDataSources", OkHttpRequestParams(),
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    val jsonObject = JSONObject(result)
                    if (!jsonObject.optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        try {
                            val list = GsonUtils.fromJson<MutableList<LabelItem>?>(
                                data,
                                object : TypeToken<MutableList<LabelItem>>() {}.type
                            )
                            if (!ListUtils.isEmpty(list) && list != null) {
                                list.add(0, LabelItem(getString(R.string.all), "ALL", true))
                            }
                            mUserChangeFilterView?.updateOperationSource(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Shows a loading dialog, then requests the user card with showField true. The success body is
     * handed to loadUserInfo on the IO dispatcher inside lifecycleScope, which cancels that work
     * if the activity is destroyed. The error and failure callbacks close the dialog here. This
     * method runs again after the edit and settings screens return.
     */
    private fun getUserInfo(userId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId", cachedUser.groupId)
        params.addBodyParameter("showField", true)
        startDialogFinish(getString(R.string.loading_tips), "/teldatro-organize/userOrganize/getUserCard", null, false)
        OkHttpRequest.get(
            "/teldatro-organize/userOrganize/getUserCard", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadUserInfo(this@UserInfoActivity, result!!)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                }
            })
    }


    /**
     * Always false on the viewer's own profile; otherwise the franchiseeType field selects the
     * delete privilege. Example: type 2 needs DELETE_FRANCHISEE_EMPLOYEE, while the default -1
     * falls through to USER_MANAGE_DELETE_USER.
     */
    private fun isDeleteEnable(): Boolean {
        if (userId == getCachedUser().id) return false
        return when (franchiseeType) {
            1 -> LoginUtils.isPrivileges("DELETE_FRANCHISEE")
            2 -> LoginUtils.isPrivileges("DELETE_FRANCHISEE_EMPLOYEE")
            else -> LoginUtils.isPrivileges("USER_MANAGE_DELETE_USER")
        }
    }

    /**
     * Follows the same shape as isDeleteEnable, using the dimission privileges for each
     * franchiseeType.
     */
    private fun isQuitEnable(): Boolean {
        if (userId == getCachedUser().id) return false
        return when (franchiseeType) {
            1 -> LoginUtils.isPrivileges("DIMISSION_FRANCHISEE")
            2 ->
                LoginUtils.isPrivileges(
                    "DIMISSION_FRANCHISEE_EMPLOYEE"
                )

            else -> LoginUtils.isPrivileges("USER_MANAGE_DIMISSION_USER")
        }
    }

    /**
     * Excludes the viewer's own profile. Every branch also needs isFreezeEdit, and the ordinary
     * branch goes through isFreezeUserEnable.
     */
    private fun isFreezeEnable(): Boolean {
        if (userId == getCachedUser().id) return false
        return when (franchiseeType) {
            1 -> LoginUtils.isPrivileges("UPDATE_FRANCHISEE") && isFreezeEdit
            2 ->
                LoginUtils.isPrivileges("UPDATE_FRANCHISEE_EMPLOYEE") && isFreezeEdit

            else -> isFreezeUserEnable() && isFreezeEdit
        }
    }

    /**
     * Data transfer is offered only for ordinary users, meaning franchiseeType is neither 1 nor 2.
     * The viewer must also be non-root, have the edit privilege with isEdit set, and be looking at
     * someone else's profile.
     */
    private fun isDataTransferEnable(): Boolean {
        if (franchiseeType == 1 || franchiseeType == 2) return false
        if (!isEditEnable() || !isEdit) return false // no edit access => hidden
        if (userId == cachedUser.id) return false    // own profile => hidden
        if (LoginUtils.getCachedUser()?.isRoot == true) return false  // root user => hidden
        return true
    }

    /**
     * Recomputes the edit button, the more button and the bar that holds them. It reads isEdit and
     * isFreezeEdit, so its answer reflects their values at the moment it runs; it runs when the
     * first tab is selected. Example: franchiseeType 1 with UPDATE_FRANCHISEE, isEdit true and a
     * non-root viewer shows edit; if none of the four more-actions apply, tvMore hides but the bar
     * stays for edit.
     */
    fun updateBottomOperateVisibility() {
        if (isFromHome) {
            mBinding.clOperate.visibility = View.GONE
            return
        }
        val canEdit = when (franchiseeType) {
            2 -> LoginUtils.isPrivileges("UPDATE_FRANCHISEE_EMPLOYEE") && isEdit
            1 -> LoginUtils.isPrivileges("UPDATE_FRANCHISEE") && isEdit
            else -> isEditEnable() && isEdit
        } && LoginUtils.getCachedUser()?.isRoot != true   // root hides edit

        mBinding.tvEditUser.visibility = if (canEdit) View.VISIBLE else View.GONE

        val canDelete = isDeleteEnable()
        val canDimission = isQuitEnable()
        val canFreeze = isFreezeEnable()
        val canTransfer = isDataTransferEnable()

        // The more button uses the same four checks as the popup rows, so it is visible exactly
        // when the popup would have at least one row.
        val hasMoreActions = canDelete || canDimission || canFreeze || canTransfer
        mBinding.tvMore.visibility = if (hasMoreActions) View.VISIBLE else View.GONE

        // The bar disappears only when neither editing nor any more-action is allowed.
        mBinding.clOperate.visibility = if (canEdit || hasMoreActions) View.VISIBLE else View.GONE
    }

    /**
     * Inflates a fresh popup on each call, shows one row per allowed action, and places the popup
     * centered above the anchor. Delete, resign and transfer first go through
     * performDataMigrationFlow so business data can be handed over; freeze goes straight to its
     * confirmation.
     */
    private fun showMoreOperationsPopover(anchorView: View) {
        val popBinding = PopUserMoreOperationsBinding.inflate(layoutInflater)

        // 1. Delete User
        if (isDeleteEnable()) {
            // Each row dismisses the popup before starting its flow, so the popup is gone when the
            // next dialog or request begins.
            popBinding.llDelete.visibility = View.VISIBLE
            popBinding.llDelete.setOnClickListener {
                popupWindow?.dismiss()
                performDataMigrationFlow(0) // 0: Delete
            }
        } else {
            popBinding.llDelete.visibility = View.GONE
        }

        // 2. Resign User
        if (isQuitEnable()) {
            popBinding.llResign.visibility = View.VISIBLE
            popBinding.llResign.setOnClickListener {
                popupWindow?.dismiss()
                performDataMigrationFlow(1) // 1: Resign (Dimission)
            }
        } else {
            popBinding.llResign.visibility = View.GONE
        }

        // 3. Freeze/Unfreeze User
        if (isFreezeEnable()) {
            popBinding.llFreeze.visibility = View.VISIBLE
            // The label follows the current state: an unfrozen user offers freeze and a frozen one
            // offers unfreeze.
            if (!isFreeze) {
                popBinding.tvFreeze.text = getString(R.string.freeze_user)
            } else {
                popBinding.tvFreeze.text = getString(R.string.un_freeze)
            }
            popBinding.llFreeze.setOnClickListener {
                popupWindow?.dismiss()
                performFreezeUser()
            }
        } else {
            popBinding.llFreeze.visibility = View.GONE
        }

        // 4. Data Transfer
        if (isDataTransferEnable()) {
            popBinding.llTransfer.visibility = View.VISIBLE
            popBinding.llTransfer.setOnClickListener {
                popupWindow?.dismiss()
                performDataMigrationFlow(2) // 2: Transfer
            }
        } else {
            popBinding.llTransfer.visibility = View.GONE
        }

        // Setup PopupWindow
        popupWindow = PopupWindow(popBinding.root, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Touches outside dismiss the popup; the fourth constructor argument made it focusable.
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(null)

        // Measure with UNSPECIFIED to get natural size
        popBinding.root.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED)
        // The popup has not been laid out yet, so its size comes from the UNSPECIFIED measure just
        // above.
        val popupHeight = popBinding.root.measuredHeight
        val popupWidth = popBinding.root.measuredWidth
        // showAsDropDown places a popup below the anchor, so a negative y of popup height plus
        // anchor height lifts it to sit directly above the anchor. Example: a 100x40 anchor and a
        // 160x120 popup give y = -160 and x = (100 - 160) / 2 = -30, which centers the wider
        // popup.
        val verticalOffset = -(popupHeight + anchorView.height)
        val xOffset = (anchorView.width - popupWidth) / 2
        popupWindow?.showAsDropDown(anchorView, xOffset, verticalOffset)
    }

    /**
     * Bottom-sheet confirmation naming userName. Confirming dismisses the sheet and calls
     * doDeleteUser; cancel or an outside tap only closes it.
     */
    private fun performDeleteUser() {
        val confirmDeleteDialog = CommonBottomSheetDialog(this@UserInfoActivity, R.style.BottomSheetDialogTheme)
        val binding = PopWindowTwoItemsBinding.inflate(layoutInflater)
        confirmDeleteDialog.setContentView(binding.root)
        confirmDeleteDialog.setCanceledOnTouchOutside(true)
        binding.tvTitle.text = String.format(getString(R.string.delete_tip), userName)
        binding.tvConfirm.text = getString(R.string.delete)
        binding.tvConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(this@UserInfoActivity, R.color.color_FFCE3E3E))
        binding.tvConfirm.setOnClickListener {
            confirmDeleteDialog.dismiss()
            doDeleteUser(userId)
        }
        binding.tvCancel.setOnClickListener {
            confirmDeleteDialog.dismiss()
        }
        confirmDeleteDialog.show()
    }

    /**
     * POSTs the delete with the viewer's group id behind a loading dialog that closes on either
     * outcome. Success posts RefreshContactEvent on the default EventBus so subscribers can
     * refresh, then finishes.
     */
    private fun doDeleteUser(userId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId", getCachedUser().groupId)
        startDialogFinish(getString(R.string.loading_tips), "/teldatro-privilege/user/deleteUser", null, false)
        OkHttpRequest.post("/teldatro-privilege/user/deleteUser", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                closeDialog()
                if (!data.isNullOrEmpty()) {
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        EventBus.getDefault().post(RefreshContactEvent())
                        finish()
                    } else {
                        // ifEmpty swaps in delete_failed when the error body carries no message.
                        val errorMsg =
                            JSONObject(data).optString("message").ifEmpty { getString(R.string.delete_failed) }
                        ToastUtil.showToast(this@UserInfoActivity, errorMsg)
                    }
                } else {
                    ToastUtil.showToast(this@UserInfoActivity, getString(R.string.delete_failed))
                }
            }

            // The transport failure message is shown when present, otherwise delete_failed.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(
                    this@UserInfoActivity,
                    msg ?: getString(R.string.delete_failed)
                )
            }
        })
    }

    /**
     * Two-button confirmation dialog in which only the positive button acts, by calling
     * doResignUser; the other callbacks do nothing.
     */
    private fun performResignUser() {
        CommonDialog.Builder()
            .setActivity(this@UserInfoActivity)
            .setTitle(getString(R.string.user_quit_title))
            .setContent(getString(R.string.user_quit_content))
            .setStyle(CommonDialog.DlgStyle.TWO_BTN)
            .setNegtiveBtnText(R.string.cancel)
            .setNegtiveBtnTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this@UserInfoActivity,
                    R.color.color_7F7F7F
                )
            )
            .setPosBtnText(R.string.user_quit)
            .setPosBtnTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this@UserInfoActivity,
                    R.color.white
                )
            )
            .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                override fun onCancel() {}
                override fun onDlgOneBtnClk() {}
                override fun onDlgPositiveBtnClk() {
                    doResignUser(userId)
                }
                override fun onDlgNegativeBtnClk() {}
            }).builder().show()
    }

    /**
     * Follows the same pattern as doDeleteUser but sends only userId, with operate_fail as the
     * fallback text. Success also posts RefreshContactEvent and finishes.
     */
    private fun doResignUser(userId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        startDialogFinish(getString(R.string.loading_tips), "teldatro-organize/resignUser/userResign", null, false)
        OkHttpRequest.post("teldatro-organize/resignUser/userResign", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                closeDialog()
                if (!data.isNullOrEmpty()) {
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        EventBus.getDefault().post(RefreshContactEvent())
                        finish()
                    } else {
                        val errorMsg =
                            JSONObject(data).optString("message") ?: getString(R.string.operate_fail)
                        ToastUtil.showToast(this@UserInfoActivity, errorMsg)
                    }
                } else {
                    ToastUtil.showToast(this@UserInfoActivity, getString(R.string.operate_fail))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(
                    this@UserInfoActivity,
                    msg ?: getString(R.string.operate_fail)
                )
            }
        })
    }

    /**
     * The sheet's title, confirm label and colour depend on isFreeze. Confirming sends the
     * opposite of the current state, so an unfrozen user (isFreeze false) calls
     * doFreezeUser(true).
     */
    private fun performFreezeUser() {
        val freezeDialog = CommonBottomSheetDialog(this@UserInfoActivity, R.style.BottomSheetDialogTheme)
        val binding = PopWindowTwoItemsBinding.inflate(layoutInflater)
        freezeDialog.setContentView(binding.root)
        freezeDialog.setCanceledOnTouchOutside(true)
        if (!isFreeze) {
            binding.tvTitle.text = String.format(getString(R.string.freeze_tip), userName)
            binding.tvConfirm.text = getString(R.string.freeze_user)
            binding.tvConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(this@UserInfoActivity, R.color.color_FFCE3E3E))
        } else {
            binding.tvTitle.text = String.format(getString(R.string.un_freeze_tip), userName)
            binding.tvConfirm.text = getString(R.string.un_freeze)
            binding.tvConfirm.setTextColor(androidx.core.content.ContextCompat.getColor(this@UserInfoActivity, R.color.text_333333))
        }
        binding.tvConfirm.setOnClickListener {
            // A missing group id is sent as "". The request starts before the sheet is dismissed,
            // and the response handler in doFreezeUser finishes the screen on success.
            doFreezeUser(!isFreeze, userId, getCachedUser().groupId ?: "")
            freezeDialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            freezeDialog.dismiss()
        }
        freezeDialog.show()
    }

    /**
     * actionType is 0 for delete, 1 for resign or 2 for transfer, as labelled at the callers. The
     * method asks the server whether this user still owns business records. A non-empty data list
     * opens the business-type dialog. An empty one skips it: transfer goes straight to successor
     * picking with no codes, and delete or resign go to their confirmation. Parse errors and empty
     * bodies show data_error.
     */
    private fun performDataMigrationFlow(actionType: Int) {
        val params = OkHttpRequestParams()
        // userIds carries this single id as text.
        params.addBodyParameter("userIds", userId.toString())
        params.addBodyParameter("groupId", getCachedUser().groupId)
        startDialogFinish(getString(R.string.loading_tips), "teldatro-organize/userManagement/getHasBusinessUsers", null, false)
        OkHttpRequest.get("teldatro-organize/userManagement/getHasBusinessUsers", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                closeDialog()
                if (!data.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(data)
                        if (!jsonObject.optBoolean("isError")) {
                            val listData = JSONObject(data).optString("data")
                            // Only whether the list is empty matters, so the records are parsed as
                            // untyped values.
                            val bList = GsonUtils.fromJson<List<Any>>(listData ?: "", object : TypeToken<List<Any>>() {}.type)
                            var hasUserBussiness = false
                            // Codes "1" to "8" label the business types the dialog offers; the
                            // codes the user chooses come back through onNextStep.
                            val availableConfigs = listOf(
                                DataTransferDialog.BusinessTypeBean("1", getString(R.string.btn_manage_problem)),
                                DataTransferDialog.BusinessTypeBean("2", getString(R.string.sence_sence_task)),
                                DataTransferDialog.BusinessTypeBean("3", getString(R.string.store_inspection_report)),
                                DataTransferDialog.BusinessTypeBean("4", getString(R.string.manual_snapshot_task)),
                                DataTransferDialog.BusinessTypeBean("5", getString(R.string.store_opening_process)),
                                DataTransferDialog.BusinessTypeBean("6", getString(R.string.handover_approve)),
                                DataTransferDialog.BusinessTypeBean("7", getString(R.string.oa_task)),
                                DataTransferDialog.BusinessTypeBean("8", getString(R.string.approval_documents))
                            )

                            if (!bList.isNullOrEmpty()) {
                                hasUserBussiness = true
                            }

                            if (hasUserBussiness) {
                                showBusinessTypeDialog(actionType, availableConfigs)
                            } else {
                                if (actionType == 2) { // Transfer directly if no business
                                    selectSuccessorUser("")
                                } else if (actionType == 0) {
                                    performDeleteUser()
                                } else if (actionType == 1) {
                                    performResignUser()
                                }
                            }
                        } else {
                            val errorMsg = JSONObject(data).optString("message")
                            ToastUtil.showToast(this@UserInfoActivity, errorMsg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@UserInfoActivity, getString(R.string.data_error))
                    }
                } else {
                    ToastUtil.showToast(this@UserInfoActivity, getString(R.string.data_error))
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(this@UserInfoActivity, msg ?: getString(R.string.data_error))
            }
        })
    }

    /**
     * onNextStep joins the chosen codes, each followed by a comma: ["1","3"] becomes "1,3,", and
     * choosing nothing passes "". Both routes go on to successor picking.
     */
    private fun showBusinessTypeDialog(actionType: Int, availableConfigs: List<DataTransferDialog.BusinessTypeBean>) {
        val dialog = DataTransferDialog(this@UserInfoActivity, availableConfigs, object : DataTransferDialog.OnConfirmListener {
            override fun onNextStep(selectedCodes: List<String>) {
                if (ListUtils.isEmpty(selectedCodes)) {
                    selectSuccessorUser("")
                } else {
                    var codes = ""
                    for (code in selectedCodes) {
                        codes += "$code,"
                    }
                    selectSuccessorUser(codes)
                }
            }

            // For actionType 2 neither branch matches, so cancelling ends the flow.
            override fun cancel() {
                // Skipping the transfer continues with the original action
                if (actionType == 0) {
                    performDeleteUser()
                } else if (actionType == 1) {
                    performResignUser()
                }
            }
        })
        dialog.showDialog()
    }

    /**
     * Opens the single-contact picker configured with setFrozen(0) and setDisableMine(true), then
     * passes the first picked user on to the confirmation dialog along with the codes.
     */
    private fun selectSuccessorUser(selectedCodes: String) {
        ContactIntentManager.Builder(this@UserInfoActivity)
            .setType("CONTACT_SINGLE")
            .setFrozen(0)
            .setDisableMine(true)
            .setCallback(object : OnContactResultCallback {
                // An empty or null result does nothing, which leaves the flow where it is.
                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    if (!userList.isNullOrEmpty()) {
                        val user = userList[0]
                        // A null id becomes -1, which still passes the same-user check below
                        // unless userId is also -1.
                        val successorId = user.id ?: -1
                        // Picking the user being removed shows inherit_same_tip and stops, since
                        // data cannot move to its own owner.
                        if (successorId == userId) {
                            ToastUtil.showToast(
                                this@UserInfoActivity,
                                getString(R.string.inherit_same_tip)
                            )
                            return
                        }
                        showMigrationConfirmationDialog(
                            successorId,
                            user.showName ?: "",
                            selectedCodes
                        )
                    }
                }
            })
            .build()
            .goToContact()
    }

    /**
     * The confirmation title is inherit_confirm_tip formatted with the receiver's name first and
     * this user's name second; confirming dismisses the sheet and submits.
     */
    private fun showMigrationConfirmationDialog(
        receiveUserId: Int,
        receiveUserName: String,
        selectedCodes: String
    ) {
        val confirmDialog =
            CommonBottomSheetDialog(this@UserInfoActivity, R.style.BottomSheetDialogTheme)
        val binding = PopWindowTwoItemsBinding.inflate(layoutInflater)
        confirmDialog.setContentView(binding.root)
        confirmDialog.setCanceledOnTouchOutside(true)

        binding.tvConfirm.text = getString(R.string.btn_sure)
        binding.tvTitle.text =
            getString(R.string.inherit_confirm_tip, receiveUserName, userName)
        binding.tvConfirm.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                this@UserInfoActivity,
                R.color.color_FFCE3E3E
            )
        )
        binding.tvConfirm.setOnClickListener {
            confirmDialog.dismiss()
            // 提交迁移
            submitDataMigration(receiveUserId, selectedCodes)
        }
        binding.tvCancel.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.show()
    }


    /**
     * POSTs the transfer from this user to receiveUserId in the viewer's enterprise. transferDatas
     * carries the code string exactly as built, for example "" or "1,3,". A loading dialog covers
     * the request and closes on either outcome.
     */
    private fun submitDataMigration(receiveUserId: Int, selectedCodes: String) {
        val params = OkHttpRequestParams().apply {
            addBodyParameter("sourceUserIds", userId.toString())
            addBodyParameter("enterpriseId", getCachedUser().groupId)
            addBodyParameter("targetUserId", receiveUserId.toString())
            addBodyParameter("transferDatas", selectedCodes)
        }
        startDialogFinish(getString(R.string.loading_tips), "teldatro-organize/userManagement/dataTransfer", null, false)
        OkHttpRequest.post(
            "teldatro-organize/userManagement/dataTransfer",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    closeDialog()
                    if (!data.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(data)
                            if (!jsonObject.optBoolean("isError")) {
                                ToastUtil.showToast(
                                    this@UserInfoActivity,
                                    getString(R.string.str_data_transfer_success)
                                )
                                EventBus.getDefault().post(RefreshContactEvent())
                                // Finishing here ends the flow whatever actionType started it;
                                // performDeleteUser and performResignUser are reached only through
                                // the no-business and cancel paths.
                                finish()
                            } else {
                                val errorMsg = JSONObject(data).optString("message")
                                ToastUtil.showToast(this@UserInfoActivity, errorMsg ?: "")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showToast(this@UserInfoActivity, getString(R.string.data_error))
                        }
                    } else {
                        ToastUtil.showToast(this@UserInfoActivity, getString(R.string.data_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    ToastUtil.showToast(
                        this@UserInfoActivity,
                        msg ?: getString(R.string.data_error)
                    )
                }
            })
    }

    /**
     * Public entry point that builds the tabs. The other-info tab is offered only when the
     * template data has status 2 and collectStatus 1; blank data, an isError body or a failed
     * request build the tabs without it. Each outcome of onSuccess and onFailure calls initTab
     * once and passes showShopManagerTab through.
     */
    fun getTemplateByGroupId(showShopManagerTab: Boolean) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        // The request is scoped to the viewer's group, not to the profile being shown.
        params.addBodyParameter("showFieldType", 0)
        params.addBodyParameter("type", "FRANCHISEE_INQUIRY_MANAGE_GROUP")
        OkHttpRequest.get(
            "teldatro-franchise/template/getRegistrationTemplateInfoByGroupId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSONObject(data)
                    if (!jsonObject.optBoolean("isError")) {
                        val value = JSONObject(data).optString("data")
                        if (!StringUtils.isBlank(value)) {
                            val status = JSONObject(value).optInt("status")
                            val collectStatus = JSONObject(value).optInt("collectStatus")
                            if (status == 2 && collectStatus == 1) {
                                initTab(showShopManagerTab, true)
                            } else {
                                initTab(showShopManagerTab, false)
                            }

                        } else {
                            initTab(showShopManagerTab, false)
                        }
                    } else {
                        initTab(showShopManagerTab, false)
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    initTab(showShopManagerTab, false)
                }
            })
    }

    /**
     * Shows the names of this user's abnormal certificates: a response of ["A","B"] makes the row
     * visible with "A,B". An empty list, an isError body, a parse exception or a failed request
     * all hide the row.
     */
    private fun getAbnormalCertificate(userId: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("userId", userId)
        CertificateApi.getInstance()
            .getAbnormalCertificate(params, object : OnResponseCallback2<String>() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val jsonObject = JSONObject(result)
                        if (!jsonObject.optBoolean("isError")) {
                            val data = JSONObject(result).optString("data")
                            val list: List<String>? = GsonUtils.fromJson(
                                data,
                                object : TypeToken<List<String>>() {}.type
                            )
                            if (!ListUtils.isEmpty(list)) {
                                mBinding.llCertificateInfo.visibility = View.VISIBLE
                                mBinding.tvNormalInfo.text = list!!.joinToString(",")
                            } else {
                                mBinding.llCertificateInfo.visibility = View.GONE
                            }
                        } else {
                            mBinding.llCertificateInfo.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        mBinding.llCertificateInfo.visibility = View.GONE
                    }

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding.llCertificateInfo.visibility = View.GONE
                }
            })
    }

    /**
     * Requests the user brief for checkUserId; NoteBooksCallback receives the same id and this
     * activity.
     */
    private fun getNoteBooks(checkUserId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", checkUserId)
        OkHttpRequest.get(
            "teldatro-organize/userManagement/getUserBrief",
            params,
            NoteBooksCallback(checkUserId, this)
        )
    }

    /**
     * Pager adapter over a prebuilt fragment list that gives each position a stable id, so
     * FragmentStateAdapter can tell when a position's fragment has been replaced.
     */
    class CommonPageAdapter(
        fragmentActivity: FragmentActivity?,
        private var fragments: ArrayList<Fragment>?
    ) : FragmentStateAdapter(fragmentActivity!!) {
        /**
         * One id per position, kept parallel to fragments.
         */
        private val mIds = ArrayList<Long>()
        /**
         * Counter for this adapter only; incrementAndGet makes the first id 1.
         */
        private val mAtomicLong = AtomicLong(0)

        /**
         * Runs after mIds and mAtomicLong are initialized. atomicId below has only a getter and no
         * backing field, so reading it here works even though it is declared later. Example: three
         * fragments get ids 1, 2 and 3.
         */
        init {
            for (i in 0 until fragments!!.size) {
                mIds.add(atomicId)
            }
        }

        private val atomicId: Long
            get() = mAtomicLong.incrementAndGet()

        override fun getItemCount(): Int {
            return fragments?.size ?: 0
        }

        /**
         * Returns the stored instance rather than creating one, so the activity's fragment fields
         * keep pointing at the fragments the pager shows.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments!![position]
        }

        /**
         * Swaps the fragment at position 0 and gives it a fresh id, so FragmentStateAdapter treats
         * it as a new item and drops any state kept for the old one. Example: ids [1, 2, 3] become
         * [4, 2, 3]. Both lists change in place, and fragments is the list the caller passed in.
         * Returns the adapter for chaining.
         */
        fun setHomeFragment(fragment: Fragment): CommonPageAdapter {
            fragments?.removeAt(0)
            fragments?.add(0, fragment)
            if (mIds.size > 0) mIds.removeAt(0)
            mIds.add(0, atomicId)
            return this
        }

        /**
         * Stored ids, together with containsItem, let FragmentStateAdapter decide which kept
         * fragments are still present after setHomeFragment.
         */
        override fun getItemId(position: Int): Long {
            return mIds[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return mIds.contains(itemId)
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * EventBus delivers the event on the main thread; only type 3 reloads the other-info web
     * fragment, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonAppViewRefreshEvent?) {
        if (event != null) {
            val type = event.type
            if (type == 3) {
                mWebFragment?.reload()
            }
        }
    }

    /**
     * Request 1001 comes from the edit screen and acts only on RESULT_OK: a true "type" boolean
     * extra closes this screen, and anything else reloads the profile. Request 1002 comes from
     * settings and reloads the profile whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("type", false) == true) {
                finish()
            } else {
                getUserInfo(userId)
            }
        } else if (requestCode == 1002) {
            getUserInfo(userId)
        }
    }
}
