/*
 * Shows the organization's contacts and lets the user either browse them or pick one or many, then
 * returns the picked users through ContactManager.callback. getIntentData reads the mode flags
 * first. initViews then builds the adapters and either asks the presenter for a server-side list
 * or loads the local database through gotoFinDb, which waits while GetPeopleService is running.
 * The presenter answers through getPeopleFromDbResult1 and, when recents are shown,
 * getRecentContactsResult; both end in refreshInformation, which applies the preselected,
 * non-removable and non-cancellable users. Selection lives in ContactAdapter.selectUserMap and is
 * mirrored into the bottom ContactSelectAdapter strip. Lists are handed between screens as JSON
 * stored in EasyDataStore under fixed keys.
 */
package com.teldatro.lib_contacts.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.api.gson.BaseNetData
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.UserCache
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactAdapter
import com.teldatro.lib_contacts.adapter.ContactSelectAdapter
import com.teldatro.lib_contacts.databinding.ActivityContactBinding
import com.teldatro.lib_contacts.event.RefreshContactEvent
import com.teldatro.lib_contacts.presenter.ContactV2Presenter
import com.teldatro.lib_contacts.service.GetPeopleService
import com.teldatro.lib_contacts.ui.fragment.ContactSearchFragment
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.utils.ContactOrgManager
import com.teldatro.lib_contacts.viewinterface.ContactV2View
import com.teldatro.lib_contacts.viewinterface.RecyclerViewChangeCallBack
import com.teldatro.lib_contacts.widgets.BottomSaveLabelDialog
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.contact.ContactBean
import com.teldatro.model.ungroup.User
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for ContactV2Presenter, which pushes database, recent-contact and save results
 * into it. It also receives single and multiple picks from the organization picker that
 * ContactOrgManager opens.
 */
class ContactV2Activity :
    BaseMvpBindingActivity<ContactV2View, ContactV2Presenter, ActivityContactBinding>(),
    ContactV2View,
    ContactOrgManager.OnGetOrgContactResultListener {
    private val items = arrayOf(
        "☆",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z",
        "#"
    )
    /**
     * Built once in initPopWindow. It switches between the shop-scoped user list and the full
     * list; the toggle that opens it is only made visible for privileged users.
     */
    private var changeModelPopWindow: PopupWindow? = null

    /**
     * Set from "CRUISE_COPE". It routes preselection and the non-removable list through the
     * variants that match by id against the adapter rows instead of the database. It also skips
     * saving frequent users and the save-label prompt.
     */
    private var isFromCruiseCope = false
    private var isNeedShowHistory = false
    private var menuItem: MenuItem? = null
    /**
     * Selection mode. "CONTACT_NORMAL" means browsing only: tapping a row opens the user rather
     * than selecting it, and the bottom selection bar is hidden.
     */
    private var type = "CONTACT_NORMAL"
    /**
     * Replaced by "CONTACT_TAG_NORMAL" in initViews when empty. Decides which confirm path
     * btSelect takes and whether preselected users are also pushed into the bottom strip.
     */
    private var tagType: String? = null
    /**
     * Never read here except to be handed back unchanged to the result callback, so the caller can
     * tell which of its views asked.
     */
    private var requestViewIndex = -1
    private var isAtAll = false
    private var isDisableMine = false
    private var title: String? = null
    private var userId: Int? = null
    private var hasAtAllNoCheckBox = false
    /**
     * Number of recent-contact rows placed above the full list. A user's 1-based dbid maps to an
     * adapter position as dbid + recentSize - 1; for example, with 3 recent rows, dbid 1 lands at
     * position 3.
     */
    private var recentSize = 0
    private var adapter: ContactAdapter? = null
    private var selectAdapter: ContactSelectAdapter? = null
    private var bottomOrderDialog: ContactSelectDialog? = null // 已排序的
    private var searchFragment: ContactSearchFragment? = null
    /**
     * Backing list for the adapter. It is replaced on every database result, and recent contacts
     * are prepended to it in getRecentContactsResult.
     */
    private val mListData: MutableList<User> = ArrayList()
    /**
     * Users who may not be removed. It is filled from the store key "CONTACT_UNKICK_USER_KEY",
     * filtered out of search results and passed to the organization picker.
     */
    private var mSelectUnKickList: MutableList<User> = ArrayList()
    private var mSelectUnCancel: MutableList<User> = ArrayList()
    /**
     * When non-empty it is shown instead of the database contents. It is only loaded for the
     * create, service and coordinate modes.
     */
    private var mShowServiceList: MutableList<User> = ArrayList()
    /**
     * Scratch list used to rebuild the bottom strip when at-all is toggled or loaded.
     */
    private val userShowSelectList: MutableList<User> = ArrayList()

    // 气泡保存/重新选择列表
    private lateinit var bottomSaveLabelDialog: BottomSaveLabelDialog

    // 最大待选用户数
    private var limitSelectNum = -1

    //是否可以选择所在店面所有
    private var privilegeUser = false

    //店面id
    private var shopId = -1
    var shopIdsStr: String? = null
    var isForbidSwitch = false // 是否禁止切换人员范围

    /**
     * Sent to GetPeopleService and compared with the stored "CONTACT_FROZEN" value, so a change
     * forces the user list to be fetched again.
     */
    private var frozen = 0
    private var showEdit = false
    private var isNeedShowRecent = true // 是否需要显示最近分组
    private var isNeedChannelShow = true // 是否显示渠道
    private var franchiseeType = -1

    var isSelectAll = false

    private var mSelectedWidth = 0

    /**
     * Like the three flags below it, this is both sent to GetPeopleService and compared with its
     * stored copy in initViews. Any difference makes the screen refetch users instead of reusing
     * the cache.
     */
    private var  userOrganizeFilter = false

    private var isOnlyFranchisee = false


    private var superOperation = false

    private var isShowRoles = false

    override fun createPresenter(): ContactV2Presenter {
        return ContactV2Presenter()
    }

    /**
     * Must run before initViews, because nearly every field it sets decides how the list is
     * loaded. franchiseeType is read from the intent directly rather than from the bundle, and the
     * shop ids arrive as a JSON integer array.
     */
    override fun getIntentData(bundle: Bundle) {
        isNeedShowHistory = bundle.getBoolean("IS_NEED_SHOW_HISTORY", false)
        isAtAll = bundle.getBoolean("CONTACT_AT_ALL", false)
        isDisableMine = bundle.getBoolean("CONTACT_ENABLE_MINE", false)
        type = bundle.getString("INTENT_USER_MODEL", "CONTACT_NORMAL")
        userId = bundle.getInt("id", 0)
        tagType = bundle.getString("INTENT_USER_TAG_MODEL")
        hasAtAllNoCheckBox = bundle
            .getBoolean("WORK_CIRCLE_NO_CHECK_BOX", false)
        requestViewIndex = bundle.getInt("REQUEST_VIEW_INDEX", -1)
        title = bundle.getString("INTENT_PAGE_TITLE", "")
        limitSelectNum = bundle.getInt("CONTACT_LIMITSELECTNUM", -1)
        frozen = bundle.getInt("CONTACT_TAG_FROZEN", 0)
        showEdit = bundle.getBoolean("CONTACT_TAG_EDIT", false)
        privilegeUser = bundle.getBoolean("CONTACT_TAG_PRIVILEGE_SHOP", false)
        shopId = bundle.getInt("CONTACT_TAG_SHOP_ID", -1)
        shopIdsStr = bundle.getString("shop_list")
        isForbidSwitch = bundle.getBoolean("CONTACT_TAG_FORBID_SWITCH", false)
        isNeedShowRecent = bundle.getBoolean("CONTACT_TAG_SHOW_RECENT", true)
        isNeedChannelShow = bundle.getBoolean("CONTACT_TAG_SHOW_CHANNEL", true)
        userOrganizeFilter = bundle.getBoolean("CONTACT_TAG_USER_ORGANIZE_FILTER", false)
        franchiseeType = intent.getIntExtra("INTENT_TAG_TYPE",-1)
        isSelectAll = bundle.getBoolean("CONTACT_TAG_SELECT_ALL", false)
        forwardType = bundle.getInt("CONTACT_TAG_USER_TYPE", 1)
        isOnlyFranchisee = bundle.getBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",false)
        superOperation = bundle.getBoolean("CONTACT_TAG_IS_SUPER_OPERATION",false)
        isShowRoles = bundle.getBoolean("CONTACT_ROLE_LIST", false)
        if (!TextUtils.isEmpty(shopIdsStr)) {
            shopIds = JSON.parseArray(shopIdsStr, Int::class.java)
        }
        KLog.i(TAG, "get intent type:" + type + " , tagType:" + tagType)
        // For these three modes, a user list saved earlier under "CONTACT_SELECT_SERVICE_KEY" is
        // sorted by ShortLetterUtils against the logged-in user's id. The double-bang requires
        // cachedUser and its id to be non-null whenever that data exists.
        if ("CONTACT_CREATE" == type || "CONTACT_SERVICE" == type || "CONTACT_COORDINATE" == type) {
            val data =
                EasyDataStore.getData(this, "CONTACT_SELECT_SERVICE_KEY", "") as String
            if (!TextUtils.isEmpty(data)) {
                val list = JSON.parseArray(data, User::class.java)
                mShowServiceList =
                    ShortLetterUtils.setContactList(list, cachedUser!!.id!!) as MutableList<User>
            }
            KLog.i(TAG, "get temp service list:" + mShowServiceList.size)
        }
        isFromCruiseCope = bundle.getBoolean("CRUISE_COPE", false)
    }

    /**
     * Message 4100 rebuilds the bottom strip from adapter.selectUserMap, scrolls it to its last
     * chip and refreshes the counter. refreshDataFromOrgOrTag sends this message after it replaces
     * the whole selection.
     */
    override fun handlerLocalMessage(message: Message?) {
        if (message?.what == 4100) {
            if (null != selectAdapter) {
                selectAdapter?.list?.clear()
                val userSelectList = adapter?.selectUserMap
                if (null != userSelectList) {
                    selectAdapter?.list?.addAll(userSelectList)
                }

                selectAdapter?.notifyDataSetChanged()
                //需要滚动到某个位置显示的
                val layoutManager =
                    binding!!.contactSelectList.layoutManager
                layoutManager?.scrollToPosition((selectAdapter?.itemCount ?: 0) - 1)
                setMenuItemShow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshContactEvent) {
        dismissSearchFragment()
        binding!!.activityContactStateview.showLoadingWithMsg(R.string.contact_info_refreshing)
        if (!ServiceUtils.isServiceWorking(
                this,
                GetPeopleService::class.java
            )
        ) {
            val bundle = Bundle()
            bundle.putInt("CONTACT_TAG_FROZEN", frozen)
            bundle.putBoolean("CONTACT_TAG_EDIT", showEdit)
            bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
            bundle.putBoolean("CONTACT_TAG_USER_ORGANIZE_FILTER", userOrganizeFilter)
            bundle.putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",isOnlyFranchisee)
            bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
            ServiceUtils.startService(
                getBaseApplicationContext(),
                GetPeopleService::class.java,
                bundle
            )
        }
        gotoFinDb(privilegeUser)
    }

    /**
     * Search runs as one Rx chain. Edits are debounced 600 ms, and every edit first restores the
     * list view and resets the search fragment. Only text that is non-empty after removing all
     * whitespace is searched, so "li  n" becomes "lin". switchMap drops an older search when a new
     * key arrives.
     */
    override fun addEvents() {
        //搜索监听
        RxTextView.textChanges(binding!!.contactSearchEdittext.xEditText)
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter {
                if (binding!!.activityContactList != null && adapter != null && binding!!.activityContactList.adapter != null) {
                    binding!!.activityContactStateview.showContent()
                    searchFragment?.reset()
                }

                !StringUtils.isEmpty(it.toString().replace("\\s*".toRegex(), ""))
            }
            .subscribeOn(Schedulers.computation())
            .switchMap {
                // The source emits a single result and never completes. It relies on switchMap
                // disposing it when the next key arrives; adapter must already exist, because
                // searchPeople is given adapter!!.list.
                Observable.create(ObservableOnSubscribe<MutableList<User>> { emitter ->
                    val searchKey = it.toString().replace("\\s*".toRegex(), "")
                    val searchList = searchPeople(searchKey, adapter!!.list)
                emitter.onNext(searchList ?: mutableListOf())
                })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                binding!!.activityContactStateview.showContent()
                //去除已经选择的
                if (0 != mSelectUnKickList.size) {
                    val iterator: MutableIterator<User> = it.iterator()
                    while (iterator.hasNext()) {
                        val user = iterator.next()
                        for (i in mSelectUnKickList) {
                            if (i.id == user.id) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                }
                //刷新搜索列表
                if (adapter?.capacity!=null&& searchFragment!=null) {
                    val searchKey = binding!!.contactSearchEdittext.xEditTextContent.replace(
                        "\\s*".toRegex(),
                        ""
                    )
                    searchFragment?.refresh(
                        searchKey,
                        it,
                        recentSize,
                        adapter!!.capacity
                    )
                }

            }
        //点击搜索框
        binding!!.contactSearchHint.setOnClickListener {
            // Ignored while the list is still loading, and when the search fragment is already
            // showing.
            if (binding!!.activityContactStateview.isShowLoading) {
                return@setOnClickListener
            }
            searchFragment?.run {
                if (isVisible) {
                    return@setOnClickListener
                }
                binding!!.contactSearchHint.visibility = View.GONE
                binding!!.contactSearchEdittext.visibility = View.VISIBLE
                binding!!.contactSearchEdittext.requestFocus()
                CommonUtils.showInputMethod(this@ContactV2Activity, binding!!.contactSearchEdittext.xEditText)
                // The current selection is passed in before showing, so the fragment can mark
                // users that are already picked.
                adapter?.selectUserMap?.let {
                    searchFragment?.setSelectAll(it)
                }
                showFragment(this)
            }
        }
        //设置显示已选用户
        binding!!.relateSelectBottom.setOnClickListener {
            adapter?.selectUserMap?.let {
                bottomOrderDialog?.refreshList(it)
            }
            bottomOrderDialog?.showDialog()
        }

        // Confirm button. For the four tag types it returns the selection under tagType, or does
        // nothing when nothing is selected. Otherwise an at-all choice outside single mode returns
        // the strip list flagged as at-all. Any other case returns selectUserMap under type.
        binding!!.btSelect.setOnClickListener {
            KLog.i(TAG,"btSelect click~selectAdapter:"+selectAdapter?.list?.size+"~tagType:"+tagType+"~")
            if (null != selectAdapter) {
                when (tagType) {
                    "CONTACT_TAG_COPYUSER", "CONTACT_TAG_ADD", "CONTACT_TAG_DEALUSER", "CONTACT_TAG_PROBLEM_FORWARD" -> {
                        if (selectAdapter?.list.isNullOrEmpty()) {
                            return@setOnClickListener
                        }
                        val selectUserCache =
                            adapter?.selectUserMap
                        setContactCallBack(tagType, selectUserCache, false)
                        finish()
                        return@setOnClickListener
                    }
                }
                if (adapter?.isAtAll == true && "CONTACT_SINGLE" != type) {
                    setContactCallBack(type, selectAdapter?.list, true)
                    finish()
                } else {
                    val labelTip =
                        EasyDataStore.getData(this, "CONTACT_LABEL_TIP", false) as Boolean
                    // The save-label prompt appears only when more than one user is picked,
                    // "CONTACT_LABEL_TIP" is stored as true, and the screen was not opened for
                    // CruiseCope. The flag is written back as false, so the prompt shows once; the
                    // dialog's own buttons then return the result and finish.
                    if ((adapter?.selectUserMap?.size ?: 0) > 1 && labelTip && !isFromCruiseCope) {
                        bottomSaveLabelDialog.showDialog()
                        EasyDataStore.putData(this, "CONTACT_LABEL_TIP", false)

                    } else {
                        setContactCallBack(type, adapter?.selectUserMap, false)
                        finish()
                    }
                }
            }
        }

        binding!!.tvModelChange.setOnClickListener{
            // The popup opens below the toggle with a vertical offset of -350 pixels.
            changeModelPopWindow?.showAsDropDown(binding!!.tvModelChange,0,-350)
        }
        initPopWindow()
    }

    /**
     * Sets the toggle's label and check marks from isSelectAll. It calls modelVisible with
     * isNoFrist false, so the check marks and selection are reset without restarting the service.
     * Both options refuse to switch, with a toast, while GetPeopleService is still running.
     */
    private fun initPopWindow(){
        val view: View = layoutInflater.inflate(R.layout.pop_user_model_change, null)
        val llShopUser = view.findViewById<LinearLayout>(R.id.ll_contact_shop)
        val llAllUser = view.findViewById<LinearLayout>(R.id.ll_contact_all)
        val ivShopUser = view.findViewById<ImageView>(R.id.iv_contact_shop)
        val ivAllUser = view.findViewById<ImageView>(R.id.iv_contact_all)
        if (privilegeUser){
            if (isSelectAll){
                binding!!.tvModelChange.text = getString(R.string.all)
                modelVisible(true, ivShopUser, ivAllUser,false)
            }else{
                binding!!.tvModelChange.text = getString(R.string.has_privilege_of_shop)
                modelVisible(false, ivShopUser, ivAllUser,false)
            }
            if ( ! isForbidSwitch) {
                binding!!.tvModelChange.visibility = View.VISIBLE
            }
        }
        llShopUser.setOnClickListener {
            changeModelPopWindow?.dismiss()
            if (ServiceUtils.isServiceWorking(this, GetPeopleService::class.java)) {
                ToastUtil.showToast(this, getString(R.string.contact_info_refreshing))
                return@setOnClickListener
            }
            binding!!.tvModelChange.text = getString(R.string.has_privilege_of_shop)
            modelVisible(false, ivShopUser, ivAllUser)
        }
        llAllUser.setOnClickListener {
            changeModelPopWindow?.dismiss()
            if (ServiceUtils.isServiceWorking(this, GetPeopleService::class.java)) {
                ToastUtil.showToast(this, getString(R.string.contact_info_refreshing))
                return@setOnClickListener
            }
            binding!!.tvModelChange.text = getString(R.string.all)
            modelVisible(true, ivShopUser, ivAllUser)
        }
        changeModelPopWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        changeModelPopWindow!!.isOutsideTouchable = true
        changeModelPopWindow!!.isFocusable = true
        changeModelPopWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_pop_contact_model))
    }

    /**
     * Every switch clears the selection and resets the counter to 0. visible true means all users:
     * it drops the shop restriction and stores -1 as "CONTACT_SHOP_ID". false restricts the list
     * to shopId. Only when isNoFrist is true does it also flip privilegeUser, restart
     * GetPeopleService with matching flags and reload through gotoFinDb.
     */
    private fun modelVisible(visible: Boolean, check1: ImageView?, check2: ImageView?, isNoFrist: Boolean = true) {
        binding!!.activityContactStateview.showLoadingWithMsg(R.string.contact_info_refreshing)
        userShowSelectList.clear()
        adapter?.selectAllOrCancel(false, ArrayList())
        binding?.tvSelectNum?.text = Html.fromHtml(getSelectStr(0))
        if (visible) {
            adapter?.setShopPrivilege(false)
            check1?.visibility = View.INVISIBLE
            check2?.visibility = View.VISIBLE
            EasyDataStore.putData(this, "CONTACT_SHOP_ID", -1)
            if(check2 !=null && isNoFrist){
                privilegeUser = false
                val bundle = Bundle().apply {
                    putInt("CONTACT_TAG_FROZEN", frozen)
                    putBoolean("CONTACT_TAG_EDIT", showEdit)
                    putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",isOnlyFranchisee)
                    putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
                }
                ServiceUtils.startService(baseApplicationContext, GetPeopleService::class.java, bundle)
            gotoFinDb()
            }
        } else {
            adapter?.setShopPrivilege(true)
            check1?.visibility = View.VISIBLE
            check2?.visibility = View.INVISIBLE
            if(check1 !=null && isNoFrist){
                privilegeUser = true
                val bundle = Bundle().apply {
                    putInt("CONTACT_TAG_FROZEN", frozen)
                    putBoolean("CONTACT_TAG_EDIT", showEdit)
                    putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                    putInt("CONTACT_TAG_SHOP_ID", shopId)
                    putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",isOnlyFranchisee)
                    putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
                }
                ServiceUtils.startService(baseApplicationContext, GetPeopleService::class.java, bundle)
                gotoFinDb(true)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds everything in order: the dialogs, the title, the bottom strip, the main adapter with
     * its callbacks, and the side index. It then starts the first load and finally adds the hidden
     * search fragment.
     */
    override fun initViews() {
        KLog.i(TAG,"initViews()")
        bottomSaveLabelDialog = BottomSaveLabelDialog(this, object :BottomSaveLabelDialog.OnDialogClickListener{
            override fun onCancelClick() {
                bottomSaveLabelDialog.dismissDialog()
                setContactCallBack(type, adapter?.selectUserMap, false)
                finish()
            }

            // Returns the selection, saves it as JSON under "CONTACT_LABEL_LIST", and opens
            // LabelAddActivity with that key name so the next screen can read the list back.
            override fun onSaveLabelClick() {
                bottomSaveLabelDialog.dismissDialog()
                setContactCallBack(type, adapter?.selectUserMap, false)
                val bundleLabel = Bundle()
                EasyDataStore.putData(this@ContactV2Activity, "CONTACT_LABEL_LIST", JSON.toJSONString(adapter?.selectUserMap))
                bundleLabel.putString("CONTACT_LABEL_LIST", "CONTACT_LABEL_LIST")
                readyGo(LabelAddActivity::class.java,bundleLabel)
                finish()
            }
        })
        binding!!.tvSelectNum.text = Html.fromHtml(getSelectStr(0))
        if (TextUtils.isEmpty(tagType)){
            tagType = "CONTACT_TAG_NORMAL"
        }
        if (TextUtils.isEmpty(title)) {
            if (type == "CONTACT_NORMAL") {
                setTitle(R.string.contact_title)
                KLog.i(TAG, "隐藏选中布局！#" + "CONTACT_NORMAL")
                binding!!.relateSelectBottom.visibility = View.GONE
            } else if (type == "CONTACT_CREATE") {
                setTitle(R.string.select_create_member)
            } else {
                setTitle(R.string.contact_choose_title)
            }
        } else{
            setTitle(title)
        }

        //初始化排序已选用户
        bottomOrderDialog = ContactSelectDialog(this, object : ContactSelectDialog.OnDialogClickListener{
            // The dialog returns a list of users, and each one's row is passed to refreshAdapter.
            // A dbid below 1 (0 or -1) means the row is found through contactId. Otherwise the
            // position is dbid + recentSize - 1; for example, dbid 5 with 2 recent rows gives
            // position 6.
            override fun onCancelClick() {

            }
            override fun onConfirmClick(userList: List<User>) {
                userList?.forEach { user ->
                    user?.run {
                        if (dbid < 1) {
                            //0或-1
                            adapter?.getItem(contactId)?.let {
                                adapter?.refreshAdapter(it, contactId)

                            }
                        } else {
                            adapter?.refreshAdapter(this, dbid + recentSize - 1)
                        }
                    }
                }
                setMenuItemShow()
            }
        })

        mSelectedWidth = resources.getDimensionPixelOffset(R.dimen.dp40) * 6
        val filterLayoutManager = LinearLayoutManager(this)
        filterLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.contactSelectList.setHasFixedSize(true)
        binding!!.contactSelectList.layoutManager = filterLayoutManager
        (binding!!.contactSelectList.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        selectAdapter = ContactSelectAdapter(this, object :RecyclerViewChangeCallBack{
            override fun onGetCount(count: Int) {
            }
            // When a chip is removed from the strip, the same user's row is passed to
            // refreshAdapter, using the same dbid-to-position rule as the ordering dialog. The
            // counter and the search fragment are then refreshed so all three views agree.
            override fun removeItem(user: User) {
                user.run {
                    if (dbid < 1) {
                        //0或-1
                        adapter?.getItem(contactId)?.let {
                            adapter?.refreshAdapter(it, contactId)
                        }
                    } else {
                        adapter?.refreshAdapter(user, dbid + recentSize - 1)
                    }
                }
                setMenuItemShow()
                searchFragment?.notifyAdapter()
            }
        })
        binding!!.contactSelectList.adapter = selectAdapter

        //初始化组织成员
        val memberLayoutManager = LinearLayoutManager(this)
        binding!!.activityContactList.layoutManager = memberLayoutManager
        binding!!.activityContactList.setHasFixedSize(true)
        (binding!!.activityContactList.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        adapter = ContactAdapter(this, type, tagType)
        adapter!!.setNeedShowHistory(isNeedShowHistory)
        adapter!!.isHasAtAllNoCheckBox = hasAtAllNoCheckBox
        adapter!!.isDisableMine = isDisableMine
        adapter!!.setNeedChannelShow(isNeedChannelShow)
        // A cap is set only for positive limits. With 0 or -1 the adapter gets no cap.
        if (limitSelectNum > 0) {
            adapter!!.setUserSelectlimit(limitSelectNum)
        }
        // The sticky header decoration caches its header views. Invalidating them on every full
        // data change keeps letter headers from showing stale sections after a reload.
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        binding!!.activityContactList.addItemDecoration(decoration)
        // 数据变化时刷新吸顶头部
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        //成员点击事件
        adapter!!.setIContactActionCallback(object : ContactAdapter.IContactActionCallback {
            // In browse mode a tap opens the user. In every other mode it only changes selection,
            // and only after the bottom adapter exists.
            override fun onItemClick(type: String?, isAdd: Boolean, user: User) {
                KLog.i(TAG,"onItemClick(type:"+type+",isAdd: "+isAdd+", user: "+user.showName+")~")
                if (type == "CONTACT_NORMAL") {
                    go2Chat(user.tlsName, user.showName, user.id, user)
                    return
                }
                if (null != selectAdapter && null != type) {
                    changeSelectItem(type, isAdd, user)
                }
            }

            override fun onClickIcon(user: User) {
                // Opens the profile only for holders of "USER_MANAGE_VIEW_USER"; for anyone else
                // the tap does nothing.
                if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                    val bundle = Bundle()
                    user.id?.let {
                        bundle.putInt("id", it)
                    }
                    bundle.putString("DEPT_ID", user.groupId)
                    bundle.putBoolean("CONTACT_TAG_EDIT", false)
                    bundle.putString("identify", user.tlsName)
                    bundle.putString("name", user.showName)
                    user.id?.let {
                        bundle.putInt("contactUserId", it)
                    }
                    bundle.putInt("type",user.franchiseeType)
                    readyGo(UserInfoActivity::class.java, bundle)
                }
            }

            override fun onClickPhone(user: User) {
                // A non-blank national code is prefixed with "+", so code "44" and tel "123" dial
                // "tel:+44123". ACTION_DIAL only opens the dialer with the number filled in.
                var phone = user.tel
                if (!StringUtils.isBlank(user.nationalCode)) {
                    phone = "+" + user.nationalCode + user.tel
                }
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            override fun onOrgClick() {
                 // Hands the organization picker the mode, the current selection, the
                 // non-removable users and the shop scope. The picked users come back through the
                 // onGetOrgContact listener methods below.
                 var builder = ContactOrgManager.Builder(this@ContactV2Activity)
                        .setSelectType(type)
                       .setSelectList(adapter?.selectUserMap)
                        .setSelectUnKickList(mSelectUnKickList.toList())
                        .setIsDisableMe(isDisableMine)
                        .setPrivilegeUser(privilegeUser)
                        .setShopId(shopId)
                        .setListener(this@ContactV2Activity)
                        .build()
                        builder.goToContactOrg()

            }

            override fun onDelete(position: Int,user: User) {
            }

            override fun onHistoryGroupClick() {
            }

            // Rebuilds the strip from every selected row that is not a recent entry, leaving out
            // the user's own row when picking oneself is disabled. An empty result clears the
            // strip. It scrolls only when the last index is above 0, that is, when there are at
            // least two chips.
            override fun onAtAll() {
                userShowSelectList.clear()
                adapter?.list?.forEach { user ->
                    if (user?.isSelected==true&&!user.isRecentUser) {
                        if (adapter?.isDisableMine == true) {
                            // 是否可以选择自己
                            if (!user.isMyself) {
                                userShowSelectList.add(user)
                            }
                        } else {
                            userShowSelectList.add(user)
                        }
                    }
                }

                if (ListUtils.isEmpty(userShowSelectList)) {
                    selectAdapter?.clearList()
                    selectAdapter?.notifyDataSetChanged()
                }else{
                    selectAdapter?.refreshList(userShowSelectList.toList())
                }

                val currentPosition = selectAdapter?.itemCount?.minus(1) ?: 0
                setMenuItemShow()
                if (currentPosition > 0) {
                    val layoutManager =
                        binding!!.contactSelectList.layoutManager
                    layoutManager?.scrollToPosition(currentPosition)
                }
            }

            override fun onUnCancelCopyTip() {
                ToastUtil.showToast(this@ContactV2Activity,getString(R.string.tip_default_cc_cannot_cancel))
            }

            // Writes the current selection as JSON under "CONTACT_SELECT_USER_KEY_ORG" and passes
            // that key as "list", so the label screen can show existing picks. Its result arrives
            // in onActivityResult under request code 200.
            override fun onLabelClick() {
                val bundle = Bundle()
                bundle.putString("type", type)
                if (type !=  "CONTACT_NORMAL" && !ListUtils.isEmpty(adapter?.selectUserMap)) {
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(adapter?.selectUserMap))
                    bundle.putString("list", "CONTACT_SELECT_USER_KEY_ORG")
                }
                bundle.putBoolean("CONTACT_ENABLE_MINE",isDisableMine)
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
                bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
                readyGoForResult(UserLabelListActivity::class.java, 200, bundle)
            }

            // Same hand-off as the label screen, but it also sends tagType and franchiseeType and
            // leaves out superOperation.
            override fun onRoleClick() {
                val bundle = Bundle()
                bundle.putString("type", type)
                if (type !=  "CONTACT_NORMAL" && !ListUtils.isEmpty(adapter?.selectUserMap)) {
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(adapter?.selectUserMap))
                    bundle.putString("list", "CONTACT_SELECT_USER_KEY_ORG")
                }
                bundle.putBoolean("CONTACT_ENABLE_MINE",isDisableMine)
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
                bundle.putString("INTENT_USER_TAG_MODEL",tagType)
                bundle.putInt("INTENT_TAG_TYPE",franchiseeType)
                readyGoForResult(UserRoleListActivity::class.java, 200, bundle)
            }

            override fun onDutyClick() {
                val bundle = Bundle()
                bundle.putString("type", type)
                if (type != "CONTACT_NORMAL" && !ListUtils.isEmpty(adapter?.selectUserMap)) {
                    EasyDataStore.putData(mContext, "CONTACT_SELECT_USER_KEY_ORG", JSON.toJSONString(adapter?.selectUserMap))
                }
                bundle.putBoolean("CONTACT_ENABLE_MINE",isDisableMine)
                bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", privilegeUser)
                bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
                bundle.putInt("CONTACT_TAG_SHOP_ID", shopId)
                readyGoForResult(UserDutyListActivity::class.java, 200, bundle)
            }

        })
        //侧边栏点击事件
        binding!!.waveSideBar.setOnSelectIndexItemListener { index ->
            if (adapter == null || adapter!!.itemCount <= 1)
                return@setOnSelectIndexItemListener
            if (index == "☆") {
                binding!!.activityContactList.scrollToPosition(0)
                return@setOnSelectIndexItemListener
            }
            val position = adapter!!.getPositionForSection(index)
            if (position != -1) {
                ShortLetterUtils.moveToPosition(
                    binding!!.activityContactList,
                    memberLayoutManager,
                    position
                )
            }
        }
        binding!!.activityContactStateview.setLoadingResource(R.layout.view_empty)
        binding!!.activityContactStateview.showLoadingWithMsg(R.string.contact_info_reading)

        // Problem-forward mode without shop privilege asks the presenter for a server list.
        // forwardType picks the query: 1 group, 2 user organization, 3 privilege with shopIds, 4
        // role. Any other value sends no request, so the loading state stays on screen.
        if (tagType == "CONTACT_TAG_PROBLEM_FORWARD" && !privilegeUser) {
            when (forwardType) {
                1 -> presenter.getUserList(
                    this,
                    "selectByGroup",
                    null
                )
                2 -> presenter.getUserList(
                    this,
                    "selectByUserOrganize",
                    null
                )
                3 -> presenter.getUserList(
                    this,
                    "selectByPrivilege",
                    shopIds
                )
                4 -> presenter.getUserList(
                    this,
                    "selectByRole",
                    null
                )
            }
        }else{
            if (!ListUtils.isEmpty(mShowServiceList)) {
                getPeopleFromDbResult1(mShowServiceList.toList(), false)
            } else {
                // Reuses the database cache only when it is non-empty and every stored setting
                // equals the current one. Shop privilege or organization filtering always forces a
                // refetch. For example, stored frozen 0 against a requested 1 restarts
                // GetPeopleService.
                val cacheUserList = DbService.getInstance(mContext).allUser
                val frozenTemp = EasyDataStore.getData(this, "CONTACT_FROZEN", 0) as Int
                val shopId = EasyDataStore.getData(this, "CONTACT_SHOP_ID", -1) as Int
                val canPrivilege =
                    EasyDataStore.getData(this, "CONTACT_TAG_PRIVILEGE_SHOP", false) as Boolean
                val userOrganizeFilter =
                    EasyDataStore.getData(this, "CONTACT_TAG_USER_ORGANIZE_FILTER", false) as Boolean
                val isOnlyFranchisee =
                        EasyDataStore.getData(this, "CONTACT_TAG_IS_ONLY_FRANCHISEE", false) as Boolean
                val superOperation = EasyDataStore.getData(this, "CONTACT_TAG_IS_SUPER_OPERATION", false) as Boolean
                val isShowRolesCache = EasyDataStore.getData(this, "CONTACT_ROLE_LIST", false) as Boolean
                val privilegeUser = privilegeUser
                val userOrganizeFilter1 = this.userOrganizeFilter
                if (ListUtils.isEmpty(cacheUserList) || frozenTemp != frozen || this.shopId != shopId || privilegeUser || userOrganizeFilter1 || canPrivilege != privilegeUser || userOrganizeFilter != userOrganizeFilter1 || isOnlyFranchisee != this.isOnlyFranchisee || superOperation != this.superOperation || isShowRolesCache != isShowRoles) {
                    if (!ServiceUtils.isServiceWorking(this, GetPeopleService::class.java)) {
                        val bundle = Bundle()
                        bundle.putInt("CONTACT_TAG_FROZEN", frozen)
                        bundle.putBoolean("CONTACT_TAG_EDIT", showEdit)
                        if (-1 != this.shopId && !isSelectAll) {
                            bundle.putInt("CONTACT_TAG_SHOP_ID", this.shopId)
                        }
                        // Select-all overrides shop privilege. The earlier comparison used the
                        // value captured before this reset, while gotoFinDb below uses the reset
                        // one.
                        if (isSelectAll) {
                            this.privilegeUser = false
                            bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", false)
                        }
                        bundle.putBoolean("CONTACT_TAG_USER_ORGANIZE_FILTER", this.userOrganizeFilter)
                        bundle.putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",this.isOnlyFranchisee)
                        bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",this.superOperation)
                        bundle.putBoolean("CONTACT_TAG_PRIVILEGE_SHOP", this.privilegeUser)
                        // The current settings are stored so the next opening can compare against
                        // them and decide whether the cache still fits.
                        EasyDataStore.putData(this, "CONTACT_SHOP_ID", this.shopId)
                        EasyDataStore.putData(this,"CONTACT_TAG_PRIVILEGE_SHOP", this.privilegeUser)
                        EasyDataStore.putData(this,"CONTACT_TAG_USER_ORGANIZE_FILTER", this.userOrganizeFilter)
                        EasyDataStore.putData(this,"CONTACT_TAG_IS_ONLY_FRANCHISEE",this.isOnlyFranchisee)
                        EasyDataStore.putData(this,"CONTACT_TAG_IS_SUPER_OPERATION",this.superOperation)
                        EasyDataStore.putData(this,"CONTACT_ROLE_LIST",isShowRoles)
                        ServiceUtils.startService(baseApplicationContext, GetPeopleService::class.java, bundle)
                    }
                    EasyDataStore.putData(this, "CONTACT_FROZEN", frozen)
                    EasyDataStore.getData(this, "CONTACT_SHOP_ID", this.shopId)
                }
                gotoFinDb(this.privilegeUser)
            }
        }

        initFragment()
    }

    /**
     * The search fragment reports positions within the non-recent part of the list, so recentSize
     * is added before indexing the adapter. For example, position 0 with 3 recent rows selects
     * adapter row 3. The fragment is added hidden and only shown from the search hint.
     */
    private fun initFragment() {
        val enableMine = intent.getBooleanExtra("CONTACT_ENABLE_MINE", false)
        KLog.i(TAG,"limitSelectNum: $limitSelectNum")
        searchFragment = ContactSearchFragment.getInstance(type,enableMine,limitSelectNum,object :ContactSearchFragment.IContactSearchFragmentCallBack{
            override fun onClick(mPosition: Int, userId: Int, isSelect: Boolean) {
            }

            override fun onClick(mPosition: Int, user: User, isSelect: Boolean) {
                val index = mPosition + recentSize
                if ("CONTACT_NORMAL" == type) {
                    //跳转详情
                    go2Chat(user.tlsName, user.showName, user.id, user)
                    return
                }

                adapter?.run {
                    adapter?.list?.get(index)?.let {
                        adapter?.refreshAdapter(it,index)
                    }
                }
                //被选中 刷新底部 刷新列表 刷新搜索列表
                if (null != selectAdapter) {
                    changeSelectItem(type, isSelect, adapter?.list?.get(index))
                }
                //关闭搜索
                dismissSearchFragment()
            }

            override fun onDismiss() {
                dismissSearchFragment()
            }

            override fun onClickMutiTag(userSelectList: List<User>) {
                refreshDataFromOrgOrTag(userSelectList)
                dismissSearchFragment()
            }

        })

        addFragment(R.id.activity_contact_search_holder,searchFragment,false)
        hideFragment(searchFragment)



    }

    /**
     * Clearing the text also sends a change through the search chain; its filter restores the list
     * view and stops the empty key.
     */
    private  fun dismissSearchFragment() {
        CommonUtils.hideInputMethod(this,binding!!.contactSearchEdittext.xEditText)
        binding!!.contactSearchHint.visibility = View.VISIBLE
        binding!!.contactSearchEdittext.visibility = View.GONE
        binding!!.contactSearchEdittext.xEditTextContent = ""
        hideFragment(searchFragment)
    }

    /**
     * @param isHasShopPrivilege  门店权限是否开启
     */
    private fun gotoFinDb(isHasShopPrivilege: Boolean = false) {
        KLog.i(TAG,"gotoFinDb()~")
        if (ServiceUtils.isServiceWorking(this, GetPeopleService::class.java)) {

            mHandler.postDelayed({
                gotoFinDb(isHasShopPrivilege)
            }, 2000)
        } else {
            presenter?.getPeopleFromDb(isDisableMine,isHasShopPrivilege)
        }
    }

    /**
     * Returns null for an empty key or list. Rows without a showName never match, and rows with
     * dbid 0 are never added. Tried in order: showName then userName containing the key (ignoring
     * case), CommonUtils.getPyFirst of the trimmed showName (case-sensitive), employeeNumber
     * containing the key (ignoring case), and tel equal to the key. For example, "li" matches
     * showName "Alice".
     */
    private fun searchPeople(key : String, list: List<User>) : MutableList<User>? {
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(list))
            return null
        binding!!.activityContactStateview.showLoading()
        val searchList = mutableListOf<User>()
        list.forEach {
            if (it.showName != null) {
                var isMatch = it.showName?.contains(key, true) == true
                if (! isMatch) {
                    isMatch = it.userName?.contains(key,true) == true
                    if (! isMatch) {
                        if (!StringUtils.isEmpty(it.showName)) {
                            isMatch = CommonUtils.getPyFirst(it.showName!!.trim(), false).contains(key, false)
                        }
                        if (! isMatch) {
                            isMatch = ! StringUtils.isEmpty(it.employeeNumber) && it.employeeNumber!!.contains(key , true)
                            val isTelMatch = ! StringUtils.isEmpty(it.tel) && it.tel.equals(key , false)
                            if (! isMatch && ! isTelMatch) {
                                return@forEach
                            }
                        }
                    }
                }
                if (0 != it.dbid) {
                    //保持去重
                    searchList.remove(it)
                    searchList.add(it)
                }
            }
        }
        KLog.d(TAG,"searchPeople()~ searchList: "+searchList.size)
        return searchList
    }

    /**
     * Multi-select types append the user to the strip and scroll to it on add, and remove chips
     * with the same id on removal. Single types replace the strip with at most one user.
     * "WORK_CIRCLE_SORT" returns the user at once and finishes. Every branch ends by refreshing
     * the counter.
     */
    private fun changeSelectItem(type: String, isAdd: Boolean, user: User?) {

        KLog.i(TAG, "changeSelectItem(type: $type, isAdd: $isAdd, user: ${user?.showName})")
        when (type) {
            "CONTACT_MUTI", "CONTACT_CREATE", "CONTACT_SERVICE", "CONTACT_TAG_ADD", "CONTACT_COORDINATE" -> {
                if (!isAdd) {
                    var i = 0
                    while (i < selectAdapter?.itemCount!!) {
                        if (selectAdapter?.list?.get(i)?.id == user?.id) {
                            selectAdapter?.removeItem( i)
                        }
                        i++
                    }
                    setMenuItemShow()
                } else {
                    selectAdapter?.list?.add(user)
                    selectAdapter?.notifyItemInserted((selectAdapter?.itemCount ?: 0) - 1)
                    val layoutManager = binding!!.contactSelectList.layoutManager
                    layoutManager?.scrollToPosition((selectAdapter?.itemCount ?: 0) - 1)
                }
                setMenuItemShow()
            }
            "CONTACT_SINGLE", "CONTACT_SINGLE_ROLE" -> {
                selectAdapter?.clearList()
                selectAdapter?.notifyItemRemoved(0)
                if (isAdd) {
                    selectAdapter?.list?.add(user)
                    selectAdapter?.notifyItemInserted(0)
                }
                setMenuItemShow()
            }
            "WORK_CIRCLE_SORT" -> {
                val list = mutableListOf<User>()
                if (user != null) {
                    list.add(user)
                }
                setContactCallBack(type, list, false)
                finish()
                setMenuItemShow()
            }
            else -> setMenuItemShow()
        }
    }

    /**
     * The count comes from the adapter's selectUserMap, not from the strip, so the counter follows
     * the main list's selection.
     */
    private fun setMenuItemShow() {
        KLog.i(TAG,"setMenuItemShow()~")
        val selectSize = adapter?.selectUserMap?.size ?: 0
        binding!!.tvSelectNum
                .text = (Html.fromHtml(getSelectStr(selectSize)))
    }

    override fun dealClickAction(view: View) {
    }

    /**
     * The commit item starts hidden. In browse mode it becomes an add-user icon, shown only when
     * there is no cached user or the user is not root, and only for holders of
     * "USER_MANAGE_ADD_USER".
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.isVisible = false
        if (type == "CONTACT_NORMAL") {
            val cachedUser = LoginUtils.getCachedUser()
            if (cachedUser == null || !cachedUser.isRoot) {
                menuItem?.icon = ContextCompat.getDrawable(mContext, R.drawable.ico_add_black)
                menuItem?.isVisible = LoginUtils.isPrivileges("USER_MANAGE_ADD_USER")
            }
        }
        return true
    }

    /**
     * 企业设置相关信息
     */
    private fun getEnterpriseConfig() {
        CommonApi.getInstance().getEnterpriseConfig(CommonParamsSet.getEnterpriseConfig(this), object : OnResponseCallback<EnterpriseConfigResult>() {
            override fun onSuccess(result: EnterpriseConfigResult?) {
                super.onSuccess(result)
                try {
                    if (result!!.signScope < 100) {
                        result.signScope = 100
                    }
                    CompanyConfigUtils.saveEnterpriseConfig(this@ContactV2Activity, result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The config request does not finish before the password check, so the check reads the default
     * password already stored locally. Level 2 needs a password with no repeating or consecutive
     * letters that passes isLetterDigit; level 1 needs pwdMidLevel; anything else is level 0. For
     * example, level 1 against a required level 2 shows the tip dialog instead of opening
     * ContactAddActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (type == "CONTACT_NORMAL") {
                getEnterpriseConfig()
                //添加员工点击事件
                val defaultPasswd = CompanyConfigUtils.getDefaultPasswd(this)
                var level = 0
                if (!PatternUtils.isRepeatingLetter(defaultPasswd) && !PatternUtils.isRepeatingLetter(defaultPasswd) && !PatternUtils.isSuccessionLetter(defaultPasswd) && PatternUtils.isLetterDigit(defaultPasswd)) {
                    level = 2
                } else if (PatternUtils.pwdMidLevel(defaultPasswd)) {
                    level = 1
                }
                val pwdLevel = CompanyConfigUtils.getPwdLevel(this)
                if (level < pwdLevel) {
                    val view = LayoutInflater.from(this).inflate(R.layout.dialog_company_weak_pwd_tip, null)
                    val alert = view.findViewById<View>(R.id.tv_weak_pwd_alert) as TextView
                    setupAlertText(alert)
                    val dialog = MaterialDialog(this)
                    dialog.setCancelable(false)
                    dialog
                            .setContentView(view)
                            .setNegativeButton(R.string.str_me_know) { dialog.dismiss() }
                    dialog.show()
                } else {
                    readyGo(ContactAddActivity::class.java)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Colors and makes clickable the text from the first '《' through the first '》', because end is
     * one past the closing mark. LinkMovementMethod is required for a TextView to pass taps to a
     * ClickableSpan.
     */
    private fun setupAlertText(alert: TextView) {
        val alertTip = if (LoginUtils.isAdmin(this)) resources.getString(R.string.company_weak_pwd_alert_admin) else resources.getString(R.string.company_weak_pwd_alert_normal)
        val spannableString = SpannableString(alertTip)
        val start = alertTip.indexOf('《')
        val end = alertTip.indexOf('》') + 1
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF9900)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        alert.text = spannableString
        alert.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 组织、标签、角色等列表选择后的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if (type == "WORK_CIRCLE_SORT") {
                val user = data?.getSerializableExtra("list") as User
                val list = mutableListOf<User>()
                list.add(user)
                setContactCallBack(type, list, false)
                finish()
                return
            }
            //组织架构 标签 选中 然后 刷新相关数据显示布局
            var key = data?.getStringExtra("list") ?: ""
            val selectList = if (!StringUtils.isBlank(key)) {
                val data = EasyDataStore.getData(this, key, "") as String
                JSON.parseArray(data, User::class.java)
            } else {
                mutableListOf()
            }
            refreshDataFromOrgOrTag(selectList)
        }
    }

    /**
     * Replaces the selection with exactly the given users, matched by id. Every row is unselected
     * first. For a match, the row at its contactId is marked too, and selectUser is keyed by dbid,
     * so a person present in both the recent rows and the main list counts once. Recent rows
     * (index below recentNum) register the contactId row instead of themselves.
     */
    private fun refreshDataFromOrgOrTag(selectList:List<User>){
        //标签和部门返回处理相同
        //取消@all
        if (this.adapter != null && this.adapter?.isAtAll == true){
            this.adapter?.isAtAll = false
            this.adapter?.notifyItemChanged(0)
        }
        //清空原始数据所有选中标记
        this.adapter?.selectUser?.clear()
        val indices = this.adapter?.list?.indices
        for (i in indices!!) {
            //其余选中的设置为false
            this.adapter?.getItem(i)?.isSelected = false
            for (user in selectList) {
                if (user.id == this.adapter?.getItem(i)?.id) {
                    val postion = this.adapter?.getItem(i)?.contactId
                    //已选中设置为已选中
                    this.adapter?.getItem(i)?.isSelected = true
                    //判断当前选中人员是否是最近的人员，调整成员列表选中位置，以便于刷新列表
                    this.adapter?.selectPosition = i
                    if (postion == null || postion != -1) {
                        this.adapter?.getItem(postion?:0)?.isSelected = true

                    }
                    if (i >= (this.adapter?.recentNum ?: 0)) {
                        this.adapter?.getItem(i)?.let {
                            this.adapter?.selectUser?.put(it.dbid, this.adapter?.getItem(i))

                        }
                    } else {
                        if (postion == null || postion != -1) {
                            this.adapter?.getItem(postion ?: 0)?.let {
                                this.adapter?.selectUser?.put(it.dbid, this.adapter?.getItem(postion
                                        ?: 0))

                            }
                        }
                    }

                    break
                }
            }
        }

        //更新adapter的
       var isAtAll =  this.adapter?.selectUser?.size() ==this.adapter?.list?.size?.minus(this.adapter?.recentNum?:0)
        this.adapter?.isAtAll = isAtAll
        this.adapter?.notifyDataSetChanged()
        mHandler.sendEmptyMessage(4100)
    }

    /**
     * Called once after each load. An at-all flag from the intent skips applying the preselected
     * list. The non-removable users are marked in both cases, and the non-cancellable users are
     * always applied.
     */
    private fun refreshInformation(isSelected: Boolean) {
        val isAtAll = intent.getBooleanExtra("CONTACT_AT_ALL", false)
        val hasAtAll = intent.getBooleanExtra("CONTACT_HAS_AT_ALL", false)
        KLog.i(TAG,"refreshInformation(isSelected: $isSelected)~isatAll: $isAtAll, hasAtAll: $hasAtAll")
        adapter?.isAtAll = isAtAll
        adapter?.setHasAtAll(hasAtAll)
        adapter?.notifyItemChanged(0)
        if (isAtAll) {

            setMenuItemShow()
        } else {
            if (isFromCruiseCope) {
                setSelectListForCruiseCope(isSelected)
            } else {
                setSelectList(isSelected)
            }
        }

        if (isFromCruiseCope) {
            setSelectUnKickListForCruiseCope()
        } else {
            setSelectUnKickList()
        }

        setSelectUnCancelListForCruiseCope()
    }

    /**
     * 根据传入的已选人员刷新列表中的选中状态
     */
    private fun setSelectListForCruiseCope(isSelected: Boolean) {
        var selectList: List<User>? = null
        if (!StringUtils.isBlank(intent.getStringExtra("list"))) {
            val data = EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY", "") as String
            selectList = JSON.parseArray(data, User::class.java)
        }
        if (ListUtils.isEmpty(selectList)) {
            return
        }
        Flowable.fromIterable(selectList)
                .onBackpressureBuffer()
                .map {
                    try {
                        if (adapter != null && adapter!!.list != null) {
                            for (i in adapter!!.list.indices) {
                                if (adapter!!.list[i].id == it.id) {
                                    return@map adapter!!.list[i].dbid
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@map -1
                }
                .subscribeOn(Schedulers.io())
                .filter {
                    it > 0
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isSelected) {
                        val position = it + (adapter?.recentNum ?: 0) - 1
                        adapter?.list?.get(position)?.let {
                            adapter?.refreshAdapter(it,position)
                        }
                        changeSelectItem(type, true, adapter?.list?.get(position))
                    } else {
                        adapter?.notifyItemChanged(it)
                    }
                }
    }

    /**
     * Same as the CruiseCope variant, except that the dbid comes from the database cache by id. In
     * service and create modes the incoming user's own dbid is used instead. Any failure, such as
     * a user missing from the cache, maps to -1 and is filtered out.
     */
    private fun setSelectList(isSelected: Boolean) {
        var selectList: List<User>? = null
        if (!StringUtils.isBlank(intent.getStringExtra("list"))) {
            val data = EasyDataStore.getData(this, "CONTACT_SELECT_USER_KEY", "") as String
            selectList = JSON.parseArray(data, User::class.java)
        }
        if (ListUtils.isEmpty(selectList)) {
            return
        }
        Flowable.fromIterable(selectList)
                .onBackpressureBuffer()
                .map {
                    try {
                        val userCache = if (it.id != null)
                            DbService.getInstance(mContext).loadUserById(it.id!!)
                        else null
                        val itemCache = DataTypeUtils.getObject(User::class.java, userCache) as User
                        return@map when {
                            type == "CONTACT_SERVICE" || type == "CONTACT_CREATE" -> it.dbid
                            else -> itemCache.dbid
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@map -1
                }
                .subscribeOn(Schedulers.io())
                .filter { it > 0 }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isSelected) {
                        val position = it + (adapter?.recentNum?:0) - 1
                        adapter?.list?.get(position)?.let {
                            adapter?.refreshAdapter(it,position)
                        }
                        changeSelectItem(type, true, adapter?.list?.get(position))
                    } else {
                        adapter?.notifyItemChanged(it)
                    }
                }
    }

    /**
     * 已选中无法取消人员操作
     */
    private fun setSelectUnKickListForCruiseCope() {
        if (!StringUtils.isBlank(intent.getStringExtra("INTENT_EXTRA_LIST"))) {
            val data = EasyDataStore.getData(this, "CONTACT_UNKICK_USER_KEY", "") as String
            mSelectUnKickList = JSON.parseArray(data, User::class.java)
        }
        if (!ListUtils.isEmpty(mSelectUnKickList)) {
            mSelectUnKickList.forEach { user ->
                try {
                    if (adapter != null && adapter!!.list != null) {
                        for (i in adapter!!.list.indices) {
                            if (adapter!!.list[i].id == user.id && adapter!!.list!![i] != null) {
                                adapter!!.setItemUnchanged(adapter!!.list[i].dbid)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 已选中无法取消人员操作
     */
    private fun setSelectUnKickList() {
        if (!StringUtils.isBlank(intent.getStringExtra("INTENT_EXTRA_LIST"))) {
            val data = EasyDataStore.getData(this, "CONTACT_UNKICK_USER_KEY", "") as String
            mSelectUnKickList = JSON.parseArray(data, User::class.java)
        }
        if (!ListUtils.isEmpty(mSelectUnKickList)) {
            mSelectUnKickList.forEach {
                try {
                    val userCache = if (it.id != null)
                        DbService.getInstance(mContext).loadUserById(it.id!!)
                    else null
                    userCache?.apply {
                        adapter?.setItemUnchanged(dbid)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置不可取消选中的人员
     */
    private fun setSelectUnCancelListForCruiseCope() {
        if (!StringUtils.isBlank(intent.getStringExtra("INTENT_UNCANCEL_LIST"))) {
            val data = EasyDataStore.getData(this, "CRUISE_UNCANCEL_LIST", "") as String
            mSelectUnCancel = JSON.parseArray(data, User::class.java)
        }
        KLog.i(TAG,"setSelectUnCancelListForCruiseCope()~设置不可选中列表.size:"+ mSelectUnCancel.size)
        if (!ListUtils.isEmpty(mSelectUnCancel)) {
            for (user in mSelectUnCancel) {
                try {
                    if (adapter != null && adapter!!.list != null) {
                        for (i in adapter!!.list.indices) {
                            if (adapter!!.list[i].id == user.id) {
                                this.adapter?.setItemUnCancel(i)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Unless opened for CruiseCope, the picked users are first saved as frequently used. If
     * ContactManager.callback is null, nothing receives the result and the screen simply finishes.
     */
    private fun setContactCallBack(tagType: String?, list: List<User>?, isAtAll: Boolean) {
        KLog.i(TAG, "setContactCallBack(tagType: $tagType, list size: ${list?.size}, isAtAll: $isAtAll)~")
        //保存常用联系人
        if (! isFromCruiseCope){
            saveUsUser(list)
        }
       //有回调时交给回调处理数据，否则直接关闭
        ContactManager.callback?.apply {
            onResult(tagType, list, isAtAll, requestViewIndex)
        } ?: finish()
    }

    /**
     * 保存最近联系人
     */
    private fun saveUsUser(list: List<User>?) {
        // Joins the ids with commas and drops the trailing one, so ids 3 and 7 are sent as "3,7".
        // An empty or null list sends nothing.
        if (list != null && !ListUtils.isEmpty(list)) {
            val userIds = StringBuilder()
            val size = list.size
            for (i in 0 until size) {
                userIds.append(list[i].id).append(",")
            }
            presenter.saveFrequentlyUsedUser(this, userIds.toString().substring(0, userIds.length - 1))
        }
    }

    /**
     * A null result keeps the previous data, and an empty list shows the "none" state. In at-all
     * mode every user except one's own row (when that is disabled) is marked selected and placed
     * in the strip. Modes without recent rows renumber dbid from 1 so that dbid - 1 is the adapter
     * position, then show the list directly. All other modes first ask the presenter for recent
     * contacts.
     */
    override fun getPeopleFromDbResult1(users: List<User>?, isHasShopPrivilege: Boolean) {
        KLog.i(TAG,"getPeopleFromDbResult1(users size: ${users?.size})")
        if (users != null) {
            mListData.clear()
            mListData.addAll(users)
        }
        if (!ListUtils.isEmpty(mListData)) {
            if (isAtAll) {
                userShowSelectList.clear()
                mListData.forEach { user ->
                    if (adapter?.isDisableMine == true && user.isMyself) {
                        return@forEach
                    }
                    user.isSelected = true
                    userShowSelectList.add(user)
                }
                selectAdapter?.refreshList(userShowSelectList)
                val currentPosition = (selectAdapter?.itemCount ?: 0) - 1
                adapter?.selectUserMap?.let {
                    userShowSelectList.addAll(it)
                }
                setMenuItemShow()
                if (currentPosition > 0) {
                    val layoutManager =
                        binding!!.contactSelectList.layoutManager
                    layoutManager?.scrollToPosition(currentPosition)
                }
            }

            if (type == "CONTACT_CREATE"
                || type == "CONTACT_SERVICE"
                || type == "CONTACT_COORDINATE"
                || type == "CONTACT_TAG_PROBLEM_FORWARD"
                || isFromCruiseCope
                || !isNeedShowRecent
            ) {
                mListData.forEachIndexed { index, u ->
                    u.dbid = index + 1
                }
                binding!!.activityContactStateview.showContent()
                adapter?.refreshList(mListData)
                adapter?.selectUserMap?.let {
                    userShowSelectList.addAll(it)
                }

                binding!!.activityContactList.adapter = adapter
                // Preselected users are also pushed into the strip only for these tag types.
                // Unlike the recent-contacts path, "CONTACT_TAG_ADD" is not included here.
                refreshInformation(
                        tagType == "CONTACT_TAG_NORMAL"
                                || tagType == "CONTACT_TAG_DEALUSER"
                                || tagType == "CONTACT_TAG_COPYUSER"
                                || tagType == "CONTACT_TAG_PROBLEM_FORWARD"
                )
            } else {

                presenter?.getRecentContacts(
                    mListData.toList(),
                    isAtAll,
                    isDisableMine,
                        privilegeUser,
                        if (isHasShopPrivilege) shopId else -1,
                        userOrganizeFilter,
                        superOperation
                )
            }
        } else {
            binding!!.activityContactStateview.showEmptyWithMsg(getString(R.string.contact_none))
        }

        // The cache counts as fresh for 2 × 60 × 60 × 1000 = 7,200,000 ms after the first cached
        // user's creatTime. An empty cache gives a limit of 0, so it is always treated as stale,
        // and a stale cache starts GetPeopleService in the background. Problem-forward mode skips
        // this check.
        if (tagType != "CONTACT_TAG_PROBLEM_FORWARD") {
            val cacheUserList = DbService.getInstance(mContext).allUser
            val createTime = Date().time
            var validCacheTime = 0L
            if (! ListUtils.isEmpty(cacheUserList)) {
                validCacheTime = (cacheUserList?.get(0)?.creatTime ?: 0L) + 2 * 60 * 60 * 1000
            }
            if (createTime > validCacheTime) {
                if (! ServiceUtils.isServiceWorking(this, GetPeopleService::class.java)) {
                    val bundle = Bundle()
                    bundle.putInt("CONTACT_TAG_FROZEN", frozen)
                    bundle.putBoolean("CONTACT_TAG_EDIT", showEdit)
                    bundle.putBoolean("CONTACT_TAG_IS_ONLY_FRANCHISEE",isOnlyFranchisee)
                    bundle.putBoolean("CONTACT_TAG_USER_ORGANIZE_FILTER", userOrganizeFilter)
                    bundle.putBoolean("CONTACT_TAG_IS_SUPER_OPERATION",superOperation)
                    ServiceUtils.startService(baseApplicationContext, GetPeopleService::class.java, bundle)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The service is stopped only when the screen is really closing, so a pause that leaves
        // the activity in place keeps the fetch running.
        if (isFinishing) {
            ServiceUtils.stopWorkingService(baseApplicationContext, GetPeopleService::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Recent contacts are placed at the front of mListData and their count is recorded both here
     * and in the adapter. Every later dbid-to-position conversion depends on that count. Attaching
     * the adapter only now keeps the list from showing before the recent rows are in place.
     */
    override fun getRecentContactsResult(users: List<User>) {
        binding!!.activityContactStateview.showContent()
        recentSize = users?.size ?: 0

        if (!ListUtils.isEmpty(users)) {
            users?.let {
                mListData.addAll(0, it)
                adapter?.recentNum = it.size
            }
        }
        adapter?.refreshList(mListData)
        adapter?.selectUserMap?.let {
            userShowSelectList.addAll(it)
        }
        binding!!.activityContactList.adapter = adapter
        refreshInformation(tagType == "CONTACT_TAG_NORMAL"
                || tagType == "CONTACT_TAG_ADD"
                || tagType == "CONTACT_TAG_DEALUSER"
                || tagType == "CONTACT_TAG_COPYUSER"
                || tagType == "CONTACT_TAG_PROBLEM_FORWARD"
        )
    }

    /**
     * State 0 shows a progress dialog, and state 1 is the save response. An OK result returns the
     * strip list under tagType and finishes, while any other response shows a retry snackbar.
     * State 2 carries an error message string to show.
     */
    override fun saveUserTargetTagResult(state: Int, data: Any?) {
        when (state) {
            0 -> startDialogFinish(getString(R.string.contact_tag_save), "/teldatro-organize/userManagement/saveUserTargetTags", null, java.lang.Boolean.FALSE)
            1 -> {
                closeDialog()
                if (null != data) {
                    val saveResult = data as BaseNetData<*>
                    if (StringUtils.isResultOk(saveResult.result)) {
                        setContactCallBack(tagType, selectAdapter?.list, false)
                        finish()
                        return
                    }
                }
                SnackbarUtils.showCommit(mToolbar, R.string.error_please_again)
            }
            2 -> {
                closeDialog()
                SnackbarUtils.showCommit(mToolbar, data as String)
            }
        }
    }

    /**
     * 将数据源转为List <User>集合
     */
    override fun getContactList(users: List<ContactBean>) {
        KLog.i(TAG,"getContactList()~users:"+users.size)
        val result = ShortLetterUtils.setContactList1(users.toMutableList<ContactBean?>(), LoginUtils.getCachedUserId().toInt())
        val cacheUsers = mutableListOf<UserCache>()
        //当前时间
        val now = Date().time
        result.forEachIndexed { index, it ->
            it!!.dbid = index + 1
            val userCache = DataTypeUtils.getObject(UserCache::class.java, result[index]) as UserCache
            userCache.creatTime = now
            cacheUsers.add(userCache)
        }
        presenter.filterSelfUsers(cacheUsers)
    }

    /**
     * With "USER_MANAGE_VIEW_USER" it opens the profile, passing only the fields that are
     * non-null. Without it, a chat is opened through the router only when VersionUtil reports the
     * flag checked here and the target's userName differs from the logged-in user's. In every
     * other case nothing happens.
     */
    fun go2Chat(identify: String?, name: String?, contactUserId: Int?, user: User?) {
        if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
            val bundle = Bundle()
            user?.let {
                it.id?.let {
                    bundle.putInt("id", it)
                }
                it.groupId?.let {
                    bundle.putString("DEPT_ID", it)
                }
                it.edit?.let {
                    bundle.putBoolean("CONTACT_TAG_EDIT", it)
                }
            }
            bundle.putString("identify", identify)
            bundle.putString("name", name)
            contactUserId?.let {
                bundle.putInt("contactUserId", it)
            }
            user?.let {
                bundle.putInt("type",it.franchiseeType)
            }
            readyGo(UserInfoActivity::class.java, bundle)
        } else {
            if (VersionUtil.getInstance(mContext) != null && VersionUtil.getInstance(mContext).isTeldaTro) {
                if (LoginUtils.getCachedUser()?.userName != user?.userName) {
                    val bundle = Bundle()
                    bundle.putString("identify", identify)
                    bundle.putString("name", name)
                    bundle.putInt("type", 0)
                    bundle.putBoolean("isCustomService", false)
                    contactUserId?.let {
                        bundle.putInt("contactUserId", it)
                    }
                    OvoRouter.build("/im/ImChatActivity").with(bundle).navigation()
                }
            }
        }
    }

    /**
     * "WORK_CIRCLE_SORT" returns the single pick at once. Otherwise it becomes the whole
     * selection, and a null pick clears the selection.
     */
    override fun onGetOrgContactSingleResultListener(user: User?) {
        if (type == "WORK_CIRCLE_SORT") {
            val list = mutableListOf<User>()
            if (user != null) {
                list.add(user)
            }
            setContactCallBack(type, list, false)
            finish()
        } else {
            val list = mutableListOf<User>()
            if (user != null) {
                list.add(user)
            }
            refreshDataFromOrgOrTag(list)
        }
    }

    override fun onGetOrgContactMultResultListener(type: String?, list: List<User?>?) {
        // Browse mode ignores multiple picks. The unchecked cast treats the nullable list as a
        // list of non-null users.
        if (type != "CONTACT_NORMAL"){
            refreshDataFromOrgOrTag(list as List<User>)
        }
    }

    /**
     * Builds HTML for Html.fromHtml: title, the count in the highlight color, then the unit. With
     * limitSelectNum 5 and 3 picked, the count reads "3/5"; with -1 it reads "3".
     */
    fun getSelectStr(selectNum: Int): String {
        val selectContent = StringBuilder()
        selectContent.append(getString(com.teldatro.lib_common.R.string.selected_num_title) + " ")
        if (limitSelectNum > -1) {
            selectContent.append("<font color=" + mContext.resources.getColor(R.color.main_text_yellow_color) + ">" + selectNum + "/" + limitSelectNum + "</font>")
        } else {
            selectContent.append("<font color=" + mContext.resources.getColor(R.color.main_text_yellow_color) + ">" + selectNum + "</font>")
        }

        selectContent.append(" " + getString(R.string.membership_total_member_attend_unit))
        KLog.i(TAG, "getSelectStr===>${selectContent}")
        return selectContent.toString()
    }

    /**
     * Filled from the JSON "shop_list" extra; it is only sent with the forwardType 3 query.
     */
    var shopIds: List<Int> = ArrayList()
    var forwardType : Int = 1

    companion object {
        private const val TAG = "ContactV2Activity"

            /**
             * JvmOverloads gives Java callers a two-argument form with isSingle false.
             * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, since Android
             * requires it to start an activity from such a context.
             */
            @JvmOverloads
        fun nav2Contact(context: Context, isNeedShowHistory: Boolean,isSingle: Boolean = false){
            val intent = Intent(context, ContactV2Activity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("IS_NEED_SHOW_HISTORY", isNeedShowHistory)
            intent.putExtra("INTENT_USER_MODEL",
                if (isSingle) "CONTACT_SINGLE" else "CONTACT_NORMAL"
            )
            context.startActivity(intent)
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun onClick(v: View) {
    }

    /**
     * When the search fragment is showing, navigation clears and closes the search and returns
     * false; otherwise it returns true.
     */
    override fun onNavigationClick(): Boolean {
        if (null != searchFragment && searchFragment!!.isVisible) {
            searchFragment?.clearUserList()
            dismissSearchFragment()
            return false
        }
        return true
    }
}
