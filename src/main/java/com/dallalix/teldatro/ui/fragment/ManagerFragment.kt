/*
 * Shows the management tab: a grouped, draggable grid or list of subscribed modules from the
 * server, a recently-used strip, an advertisement banner, an in-place search and per-module to-do
 * badges. A load starts in getModules, may pass through getSubscriptionModules, and on success
 * reaches setManagerData. setManagerData filters the items, groups them with dealList and
 * markGroupItems, hands them to the drag adapter and then calls setUnFinishNum for the badges.
 * mSubList keeps the last server tree and is the source for searching, while the module list and
 * mRecentlyList are persisted in EasyDataStore. The first load waits until updateFirstOpen runs
 * with a bound view, and saving a new order posts the module ids and then reloads through
 * resetEdit and initializeManager.
 */
package com.dallalix.teldatro.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.TabManagerChangeBinding
import com.dallalix.teldatro.event.CrmApplicationCheckVersionEvent
import com.dallalix.teldatro.listener.OnItemNumShowCallback
import com.dallalix.teldatro.ui.activity.ManagerSubscribeActivity
import com.dallalix.teldatro.ui.adapter.ManagerDragAdapter
import com.dallalix.teldatro.ui.adapter.ManagerRecentlyAdapter
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.data.DataManager
import com.teldatro.enums.ManagerEnum
import com.teldatro.event.AppUpdateEvent
import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_statistic.utils.PointUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.loader.GlideImageLoader
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.CommonWrapper
import com.teldatro.model.ungroup.CrmHrAppInfo
import com.teldatro.model.ungroup.UnFinishedData
import com.teldatro.result.CrmAppInfo
import com.teldatro.result.ManagerItem
import com.teldatro.result.ManagerSubscriptionItem
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManagerFragment : BaseChangeFragment() {

    private val TAG = "ManagerFragment"
    /**
     * Inflated only the first time onCreateView runs without a rootView. Every view access goes
     * through ?., so calls that arrive before inflation, such as updateTitle or the view part of
     * showBanner, do nothing.
     */
    var mBinding: TabManagerChangeBinding? = null


    /**
     * Last module tree from the server: groups that carry their children. getModules replaces it,
     * getSubscriptionModules appends one group to it, resetEdit refills it from the adapter, and
     * searchModel copies it as its source.
     */
    private var mSubList = mutableListOf<ManagerItem>()
    /**
     * Search result groups. Each is a clone of a mSubList group that holds only the matching
     * children, and the list is replaced on the main thread at the end of each search.
     */
    var mSearchList = mutableListOf<ManagerItem>()
    /**
     * Banner image URLs, kept index-aligned with mDesTitle and with mAds, so a banner position can
     * index mAds directly.
     */
    private val mPtoUrls: MutableList<String> = ArrayList()
    private val mDesTitle: MutableList<String> = ArrayList()
    /**
     * Advertisements from the last successful banner response. onBannerSelect reads linkUrl,
     * enterpriseId and id from it by position.
     */
    private var mAds: MutableList<Advertisements>? = ArrayList()

    /**
     * 最近使用列表
     */
    private var recentAdapter: ManagerRecentlyAdapter? = null

    /**
     * Drag adapter that owns the displayed flat list, labels followed by their children. Its list
     * is what gets cached, badged and used as the saved order.
     */
    var adapter: ManagerDragAdapter? = null
    /**
     * 编辑模式
     */
    private var isEditMode: Boolean = false

    /**
     * 巡店记录
     */
    private var isCruiseHistory = false
    /**
     * 是否显示最近使用
     */
    private var isShowRecently = false

    /**
     * 第一次进入该页面
     */
    private var isFirstIn = true
    /**
     * 最近使用列表
     */
    private var mRecentlyList: MutableList<ManagerItem> = ArrayList()

    /**
     * Latest to-do counts. It is null until getUnFinishedNum answers, and setUnFinishNum returns
     * early while it is null.
     */
    private var mUnFinishedData: UnFinishedData? = null

    /**
     * Set only through getInstance. It receives the total badge count and edit-mode changes.
     */
    private var mShowCallback: OnItemNumShowCallback? = null

    /**
     * Set when updateFirstOpen is called before the binding exists, so that onCreateView can post
     * it again once the view is inflated.
     */
    private var pendingFirstOpen = false
    /**
     * Remembers the last showBanner request. setBanner runs later, after the advertisement
     * response, and reads this value so that an earlier hide request still applies.
     */
    var pendingIsShowBanner = true

    /**
     * No layout id is supplied here; onCreateView builds the view through view binding instead.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // rootView is kept across view recreations. The binding is therefore inflated only once,
        // and later calls return the same view.
        if (rootView == null) {
            mBinding = TabManagerChangeBinding.inflate(inflater, container, false)
            rootView = mBinding?.root
        }
        // Posting delays updateFirstOpen until the view is attached. By then mBinding is set, so
        // getModules can show its loading state.
        if (pendingFirstOpen) {
            rootView?.post { updateFirstOpen() }
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. CRM version events are therefore received
        // for the whole fragment lifetime, even while no view exists.
        EventBus.getDefault().register(this)
    }

    override fun addEvents() {
        // Retry runs the full module load again, including the loading state.
        mBinding?.stateview?.setOnRetryClickListener { getModules() }
    }

    /**
     * Sets up the header, both RecyclerViews and their click callbacks, restores the stored
     * recently-used list and starts the banner request. Modules are not loaded here;
     * updateFirstOpen does that.
     */
    override fun initViews() {
        initHeaderLayout()

        // CJK locales get a white grid with 4 columns; all other languages get a single-column
        // list.
        if (LanguageUtils.isCJK(requireContext())) {
            val layoutManager = GridLayoutManager(requireContext(), 4)
            mBinding?.tabManagerList?.layoutManager = layoutManager
            mBinding?.tabManagerList?.setBackgroundColor(Color.WHITE)
        } else {
            mBinding?.tabManagerList?.layoutManager = LinearLayoutManager(requireContext())
        }

        // The same ItemTouchHelper is attached to the module list and also passed to the adapter.
        val callback = ItemDragHelperCallback()
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBinding?.tabManagerList)
        adapter = ManagerDragAdapter(requireActivity() as Activity, helper)
        mBinding?.tabManagerList?.adapter = adapter
        adapter?.setRecyclerView(mBinding?.tabManagerList)

        // A blank stored value keeps the empty default list.
        val strRecenterData = EasyDataStore.getData(requireContext(), "MANAGER_RECENTLY_LIST", "")
        if (!StringUtils.isBlank(strRecenterData)) {
            try {
                mRecentlyList = GsonUtils.fromJson(strRecenterData,
                    object : com.google.gson.reflect.TypeToken<List<ManagerItem?>?>() {}.type)!!
            } catch (e: NullPointerException) {
                EasyDataStore.putData(requireContext(), "MANAGER_RECENTLY_LIST", "")
            }
        }
        // Requested on every initViews call. setBanner shows the result only if
        // pendingIsShowBanner is still true when the response arrives.
        getBannerList()
        adapter?.setOnItemActionCallback(object : ManagerDragAdapter.OnItemActionCallback {

            // A long press enters edit mode: the save button appears, item clicks are ignored
            // until cancelEdit or resetEdit runs, and the host is told through onEdit(true).
            override fun onLongClick() {
                mBinding?.tvSaveModel?.visibility = View.VISIBLE
                isEditMode = true
                if (mShowCallback != null) {
                    mShowCallback?.onEdit(true)
                }
            }

            override fun onItemClick(shareView: View, type: String?, managerItem: ManagerItem) {
                if (isEditMode) {
                    return
                }

                // Tapping a result while search is open closes search first. Setting empty text
                // fires afterTextChanged, which runs one more search with an empty key, and
                // long-press editing is turned back on.
                if (mBinding?.clSearch?.visibility == View.VISIBLE) {

                    mBinding?.etSearch?.setText("")

                    KeyboardUtils.hideSoftKeyBoard(requireActivity(), mBinding?.etSearch)

                    mBinding?.clSearch?.visibility = View.GONE
                    adapter?.setLongClickToEditMode(true)
                }

                // A blank type opens the item as a plain web page from its url, with no recents
                // entry and no statistic.
                if (!StringUtils.isBlank(type)) {
                    // 处理自定义集成
                    if ("ENTERPRISE_CUSTOM_APPLICATION_CONFIG" == type) {
                        // Custom-integration entries open straight into a web view. They are not
                        // added to recents and are not counted by addCommonPoint.
                        WebViewIntentUtils.startWebView(requireContext(), 2014, -1, -1, managerItem.url, managerItem.name)
                        return
                    }

                    // crm模块跳转
                    if (managerItem.privilegeName?.contains("FORM_APPLICATION_CRM") == true) {
                        val moduleName = managerItem.name
                            ?: getString(R.string.crm_form_cloud)
                        // The CRM form id is the digits of privilegeName. For example,
                        // FORM_APPLICATION_CRM_12 gives 12, and a name with no digits gives 0.
                        val id = managerItem.privilegeName?.replace("\\D".toRegex(), "")?.toIntOrNull()
                            ?: 0
                        val todoCount = managerItem.num
                            ?: 0

                        ModuleSwitchUtils.switchCrmModule(moduleName, id, todoCount)
                        addCommonPoint(type)
                        return
                    }

                    // hr模块跳转
                    if (managerItem.privilegeName == "REIMBURSEMENT_CONTROL") {
                        val jsonCrmHrAppInfo = EasyDataStore.getData(
                            requireContext(),
                            "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId, ""
                        )
                        if (jsonCrmHrAppInfo.isNotEmpty()) {
                            val list = JSON.parseArray(jsonCrmHrAppInfo, CrmHrAppInfo::class.java)
                            if (!ListUtils.isEmpty(list)) {
                                // Every cached entry with appType 1 and a positive id triggers
                                // switchCrmModule, using the item's privilegeName as the module
                                // name.
                                for (appInfo in list) {
                                    // 统一使用appType = 1云表单
                                    if (appInfo.appType == 1 && appInfo.id > 0) {
                                        val moduleName = managerItem.privilegeName ?: ""
                                        val id = appInfo.id
                                        val todoCount = managerItem.num ?: 0

                                        ModuleSwitchUtils.switchCrmModule(moduleName, id, todoCount)
                                    }
                                }
                            }
                        } else {
                            // When the response arrives, it is stored under the same per-group key
                            // and then goes through the same appType 1 selection as the cached
                            // path.
                            val response = object : OnResponseCallback<List<CrmHrAppInfo>>() {
                                override fun onSuccess(content: List<CrmHrAppInfo>?) {
                                    super.onSuccess(content)
                                    if (content != null) {
                                        val list = content
                                        if (list != null && !ListUtils.isEmpty(list)) {
                                            var jsonStr = ""
                                            try {
                                                // If serialization fails, the error is reported and
                                                // an empty string is stored. The next click then
                                                // treats it as a cache miss and fetches again.
                                                jsonStr = JSON.toJSONString(list)
                                            } catch (e: Exception) {
                                                ReportErrorUtils.postCatchedException(e)
                                            }
                                            EasyDataStore.putData(
                                                requireContext(),
                                                "CRM_HR_CONTROL_APP_INFO_LIST_CACHE_JSON" + LoginUtils.getCachedUser()?.groupId,
                                                jsonStr
                                            )
                                            for (appInfo in list) {
                                                // 统一使用appType = 1云表单(整合b类表单)
                                                if (appInfo != null && appInfo.appType == 1 && appInfo.id > 0) {
                                                    val moduleName = managerItem.privilegeName ?: ""
                                                    val id = appInfo.id
                                                    val todoCount = managerItem.num ?: 0

                                                    ModuleSwitchUtils.switchCrmModule(moduleName, id, todoCount)
                                                }
                                            }
                                        }
                                    }
                                }

                                fun onError(errorMessage: String?) {

                                }
                            }
                            // The request is asynchronous, so addCommonPoint below runs before any
                            // module is opened from the response.
                            CommonApi.getInstance().getCrmHrControlAppInfo(BaseHttpParamsSet.getBaseParams(), response)
                        }
                        addCommonPoint(type)
                        return
                    }

                    // 数据中心
                    if (managerItem.groupName == "DATA_CENTER") {
                        // 跳转到h5
                        if (managerItem.privilegeName?.contains("DATA_CENTER") == true && !StringUtils.isEmpty(managerItem.url)) {
                            val dataUrl = "${WebViewIntentUtils.getBaseHttpsUrl()}web/oauth/?target=FRONT_GY_DATA_CENTER&url=${managerItem.url}"
                            WebViewIntentUtils.startWebView(requireContext(), 2014, -1, -1, dataUrl, managerItem.privilegeDesc)
                        } else {
                            addRecentlyManagerItem(managerItem)
                            ModuleSwitchUtils.switchModule(type, requireActivity())
                        }
                    } else {
                        addRecentlyManagerItem(managerItem)
                        ModuleSwitchUtils.switchModule(type, requireActivity())
                    }
                    // Logged for both data-center and normal module switches.
                    addCommonPoint(type)
                } else {
                    WebViewIntentUtils.startNewWebView(2014, "", "", managerItem.url, managerItem.name)
                }
            }

            override fun onItemRemove(shareView: View, index: Int) {

            }

            override fun onMoved() {

            }
        })

        // Recently-used items follow the same CJK grid or list choice as the main list.
        recentAdapter = ManagerRecentlyAdapter(requireActivity() as Activity)
        if (LanguageUtils.isCJK(requireContext())) {
            mBinding?.rvRecentlyUsed?.layoutManager = GridLayoutManager(requireContext(), 4)
        } else {
            mBinding?.rvRecentlyUsed?.layoutManager = LinearLayoutManager(requireContext())
        }

        mBinding?.rvRecentlyUsed?.adapter = recentAdapter

        recentAdapter?.setOnItemActionCallback(object : ManagerRecentlyAdapter.OnItemActionCallback {
            // Recents clicks move the item to the front, log a statistic and switch module. They
            // skip the edit-mode, search and web-view checks that the main list performs.
            override fun onItemClick(shareView: View?, type: String?, managerItem: ManagerItem) {
                addRecentlyManagerItem(managerItem)
                addCommonPoint(type)
                ModuleSwitchUtils.switchModule(type, requireActivity())
            }
        })
    }

    /**
     * 保存页面至最近使用列表
     *
     * @param managerItem
     */
    private fun addRecentlyManagerItem(managerItem: ManagerItem) {
        // Nothing is recorded while the recently-used feature is off. isShowRecently is read again
        // on every onResume.
        if (isShowRecently) {
            // contains and remove depend on ManagerItem equality, so an existing entry moves to
            // the front instead of appearing twice.
            if (mRecentlyList.contains(managerItem)) {
                mRecentlyList.remove(managerItem)
            }
            mRecentlyList.add(0, managerItem)
            // Caps the list at 8. With 8 items stored and a new one inserted at index 0, the size
            // becomes 9 and the oldest, last entry is dropped.
            if (mRecentlyList.size > 8) {
                mRecentlyList.removeAt(mRecentlyList.size - 1)
            }
            recentAdapter?.refreshList(mRecentlyList)
            // 显示最近使用
            if (mBinding?.llRecentlyUsed?.visibility == View.GONE) {
                mBinding?.llRecentlyUsed?.visibility = View.VISIBLE
            }
            // Persisted on each change so that initViews can restore the list on the next start.
            val strJson = GsonUtils.toJson(mRecentlyList)
            EasyDataStore.putData(requireContext(), "MANAGER_RECENTLY_LIST", strJson)
        }
    }

    private fun addCommonPoint(type: String?) {
        // A type that getEnumByPageName does not resolve is not logged. STUDY, POS_WARNING and
        // TRACK use fixed page ids; any other resolved type uses the enum's own id and name.
        val privileges = PointUtils.getEnumByPageName(type)
        if (privileges != null) {
            when (type) {
                "STUDY" -> {
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageId,
                        StatisticModuleNameId.BP_PAGE_NEW_HOME_COURSE.pageName,
                        BuriedPointEventType.Common
                    )
                }
                "POS_WARNING" -> {
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_ABNORMAL.pageId,
                        StatisticModuleNameId.BP_ABNORMAL.pageName,
                        BuriedPointEventType.Common
                    )
                }
                "TRACK" -> {
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(),
                        StatisticModuleNameId.BP_TRACE.pageId,
                        StatisticModuleNameId.BP_TRACE.pageName,
                        BuriedPointEventType.Common
                    )
                }
                else -> {
                    WDZBuriedPointManager.getInstance().addPoint(
                        BaseApplication.getContext(),
                        privileges.id, privileges.privilegeName,
                        BuriedPointEventType.Common
                    )
                }
            }
        }
    }

    /**
     * 初始化头部布局
     */
    private fun initHeaderLayout() {
        // A non-blank company-configured title replaces the default tab title.
        val tag = CompanyConfigUtils.getAppBottomTag(mContext)
        mBinding?.tvTitle?.text = if (!StringUtils.isBlank(tag?.manageTop)) tag?.manageTop else getString(R.string.tab_manager)

        // 保存
        mBinding?.tvSaveModel?.setOnClickListener { view: View? ->
            val listString = adapter?.listString
            if (null != listString)
                saveModules(listString)
        }

        // 订阅模块
        mBinding?.ivSetting?.setOnClickListener {
            val bundle = Bundle()
            // The current module ids are passed to the subscribe screen. Request code 201 comes
            // back through onActivityResult, which reloads only on RESULT_OK.
            bundle.putString("id", adapter?.listString)
            readyGoForResult(ManagerSubscribeActivity::class.java, 201, bundle)
        }

        // Opening search hides recents and turns off long-press editing, so search results cannot
        // be reordered or saved.
        mBinding?.ivSearch?.setOnClickListener { view: View? ->
            mBinding?.clSearch?.visibility = View.VISIBLE
            mBinding?.llRecentlyUsed?.visibility = View.GONE
            adapter?.setLongClickToEditMode(false)
        }

        // Clearing the text runs one more search with an empty key. Recents are then shown again
        // only if the feature is on and the list is non-empty.
        mBinding?.tvCancel?.setOnClickListener { view: View? ->
            mBinding?.etSearch?.setText("")

            mBinding?.clSearch?.visibility = View.GONE

            KeyboardUtils.hideSoftKeyBoard(requireActivity(), mBinding?.etSearch)
            if (isShowRecently && !ListUtils.isEmpty(mRecentlyList)) {
                mBinding?.llRecentlyUsed?.visibility = View.VISIBLE
            }
            adapter?.setLongClickToEditMode(true)
        }

        mBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each text change starts a separate searchModel run.
                searchModel(s.toString())
            }

        })
    }
    /**
     * Filters mSubList on an IO coroutine. A group is kept when at least one child's privilegeDesc
     * or name contains the key, ignoring case; an empty key matches every child whose name or
     * privilegeDesc is not null.
     */
    private fun searchModel(keyName: String) {
        // mSearchList is cleared immediately. If mSubList is empty, the method returns here and
        // leaves the adapter unchanged.
        mSearchList.clear()
        if (ListUtils.isEmpty(mSubList)) {
            return
        }
        // A snapshot copy is iterated off the main thread, so later replacement of mSubList does
        // not affect this run.
        val source: List<ManagerItem> = ArrayList(mSubList)
        lifecycleScope.launch(Dispatchers.IO) {
            val found = mutableListOf<ManagerItem>()
            for (item in source) {
                if (ListUtils.isEmpty(item.children)) {
                    continue
                }
                // The clone gets a fresh children list, so the original tree keeps all its
                // children. For example, the key rep on a group with children Report and Task
                // gives a clone that holds only Report.
                val parantItem = item.clone()
                parantItem.children = ArrayList()
                for (childItem in item.children!!) {
                    if (childItem.privilegeDesc?.contains(keyName, true) == true
                        || childItem.name?.contains(keyName, true) == true
                    ) {
                        // Matching uses ManagerItem equality, so the clone is added once, on its
                        // first matching child, and later matches only add children to it.
                        if (!found.contains(parantItem)) {
                            found.add(parantItem)
                        }
                        parantItem.children?.add(childItem)
                    }
                }
            }

            // 刷新UI
            withContext(Dispatchers.Main) {
                // Runs on the main thread. An empty result clears the adapter. Otherwise
                // setManagerData runs with isSearch true, which skips caching and recents pruning.
                mSearchList = found
                if (ListUtils.isEmpty(mSearchList )) {
                    mBinding?.ivSearch?.visibility = View.VISIBLE
                    adapter?.clearList()
                } else {
                    setManagerData(mSearchList, true)
                }
                adapter?.notifyDataSetChanged()
            }

        }

    }

    /**
     * 保存用户管理模块Db
     */
    private fun saveManagerDb() {
        // Without a logged-in user nothing is cached. Otherwise the list is stored as fastjson
        // text under moduleslist plus the cached user's id.
        val userId = LoginUtils.getCachedUserId()
        if (StringUtils.isBlank(userId)) {
            return
        }
        try {
            // An empty adapter list leaves the previous cache in place; any failure is only
            // logged.
            if (!ListUtils.isEmpty(adapter?.list)) {
                EasyDataStore.putData(requireContext(), KEY_MODULES_LIST + cachedUser.id,
                    JSONObject.toJSONString(adapter?.list)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置待办数字
     *
     * @param list 模块列表
     */
    private fun setUnFinishNum(list: List<ManagerItem>) {
        // Badges need the counts, so this returns early until getUnFinishedNum has stored either
        // server data or an empty UnFinishedData.
        if (mUnFinishedData == null) {
            return
        }

        if (ListUtils.isEmpty(list)) {
            return
        }

        // Counting runs on the computation scheduler and writes num directly into the adapter's
        // items. The adapter is notified only afterwards, on the main thread.
        Flowable.just(list).subscribeOn(Schedulers.computation()).map { managerItems ->
            var count = 0
            try {
                for (i in managerItems.indices) {
                    val managerItem = managerItems[i]
                    if (!StringUtils.isBlank(managerItem.privilegeName)) {
                        // Each listed privilegeName takes one field of UnFinishedData; items with
                        // other names keep their current num.
                        when (managerItem.privilegeName) {
                            "APPROVAL_APP" -> managerItem.num = mUnFinishedData?.approvalCount
                            "NON_PRIMARY_DEVICE_LOGIN" -> // 多设备登录审批
                                managerItem.num = mUnFinishedData?.waitingForAuthorize
                            "SHOP_REPORT" -> // 集团报告
                                managerItem.num = mUnFinishedData?.waitAcceptOrCommentCount
                            "REIMBURSEMENT_CONTROL" -> {
                                // 休假报销
                                if (!ListUtils.isEmpty(mUnFinishedData?.formTodoCounts)) {
                                    // The first form count with appType 1 supplies the pending
                                    // number for this entry, and the loop stops there.
                                    for (appInfo in mUnFinishedData?.formTodoCounts!!) {
                                        if (appInfo.appType != null && appInfo.appType == 1) {
                                            managerItem.num = appInfo.pendingCount
                                            break
                                        }
                                    }
                                }
                            }
                            "CUSTOMER_FEEDBACK" -> // 客户反馈
                                managerItem.num = mUnFinishedData?.customerFeedbackCount
                            "HANDOVER_BOOK" -> // 交接本
                                managerItem.num = mUnFinishedData?.handoverBookCount
                            "TASK" -> // 任务管理
                                managerItem.num = mUnFinishedData?.taskUnDoCount
                            "ALARM" -> // 提醒管理
                                managerItem.num = mUnFinishedData?.alertCount
                            "CHECK" -> // 店务记录
                                managerItem.num = mUnFinishedData?.unFinishCheckRecodeNum
                            "PROBLEM" -> // 问题主管
                                managerItem.num = mUnFinishedData?.unFinishProblemsNum
                            "SHOP_AGENT" -> // 全民店探
                                managerItem.num = mUnFinishedData?.shopDetectCount
                            "INTEGRAL" -> // 积分商城
                                managerItem.num = mUnFinishedData?.scoreCount
                            "TRAINING" -> // 点亮培训
                                managerItem.num = mUnFinishedData?.collegeCount
                            "STORE_PLAN" -> // 计划表
                                managerItem.num = mUnFinishedData?.unfinishStorePlanCount
                        }

                        // CRM form entries take the pendingCount of the form whose id equals the
                        // digits of privilegeName; for example, FORM_APPLICATION_CRM_7 matches id
                        // 7. If the name has no digits, toInt throws, and the catch below stops
                        // the loop with the count gathered so far.
                        if (managerItem.privilegeName?.contains("FORM_APPLICATION_CRM") == true && !ListUtils.isEmpty(mUnFinishedData?.formTodoCounts)) {
                            for (appInfo in mUnFinishedData?.formTodoCounts!!) {
                                if (appInfo.id == (managerItem.privilegeName?.replace("\\D".toRegex(), "")?.toInt()
                                        ?: 0)
                                ) {
                                    managerItem.num = appInfo.pendingCount
                                    break
                                }
                            }
                        }
                    }
                    // An item whose num is still null counts as zero.
                    count += managerItem.num ?: 0
                }
            } catch (e: Exception) {
                // Errors are reported, and the partial count is still emitted.
                ReportErrorUtils.postCatchedException(e)
            }
            count
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { findNum ->
            adapter?.notifyDataSetChanged()
            // The host receives the sum of all badge numbers. For example, 3 approvals plus 2
            // tasks gives 5; items with a null num add 0.
            mShowCallback?.showNum(findNum ?: 0)
        }
    }

    /**
     * 获取待办数字
     */
    private fun getUnFinishedNum() {
        // Called on every onResume. A null response stores an empty UnFinishedData so that later
        // setUnFinishNum calls are not skipped, but no badges are applied at this point.
        CommonApi.getInstance().getUnFinishedNum(
            BaseHttpParamsSet.getBaseParams(
                this
            ),
            object : OnResponseCallback<UnFinishedData>() {
                override fun onSuccess(content: UnFinishedData?) {
                    super.onSuccess(content)
                    if (content != null) {
                        mUnFinishedData = content
                        // Badges the list that is shown now. setManagerData applies badges again
                        // after each later load.
                        adapter?.list?.let { setUnFinishNum(it) }
                    } else {
                        mUnFinishedData = UnFinishedData()
                    }
                }
            }
        )
    }

    /**
     * 获取管理模板
     */
    private fun getModules() {
        // 显示加载动画
        mBinding?.stateview?.showLoadingWithMsg(R.string.loading_tips)
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        params.addBodyParameter("version", "4.46.01")
        val httpApi = "teldatro-privilege/privilege/getUserSubscribeModules"

        OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setUrl(httpApi).setCallback(object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // A blank body leaves the loading view showing. isError or empty data shows the
                // no-data retry state, clears the adapter and wipes the cached list.
                if (!StringUtils.isBlank(result)) {
                    try {
                        val isErrorCode = org.json.JSONObject(result).optBoolean("isError")
                        val dataStr = org.json.JSONObject(result).optString("data")
                        if (!isErrorCode && !StringUtils.isBlank(dataStr)) {
                            // mSubList is replaced here. If getSubscriptionModules fails
                            // afterwards, it still renders this list.
                            mSubList = JSON.parseArray(dataStr, ManagerItem::class.java)
                            // With the custom-application privilege, the first server child named
                            // ENTERPRISE_CUSTOM_APPLICATION_CONFIG is removed.
                            // getSubscriptionModules then adds a synthetic group of custom
                            // applications instead.
                            if (LoginUtils.isPrivileges("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                                var needRemove = false
                                if (!ListUtils.isEmpty(mSubList)) {
                                    for (item in mSubList) {
                                        if (!ListUtils.isEmpty(item.children)) {
                                            for (child in item.children!!) {
                                                if (child.privilegeName == "ENTERPRISE_CUSTOM_APPLICATION_CONFIG") {
                                                    needRemove = true
                                                    // break follows the remove immediately, so the loop
                                                    // never continues over the changed list. The outer
                                                    // break then stops after the first removal.
                                                    item.children!!.remove(child)
                                                    break
                                                }
                                            }
                                            if (needRemove) {
                                                break
                                            }
                                        }
                                    }
                                }
                                getSubscriptionModules()
                            } else {
                                setManagerData(mSubList, false)
                            }
                        } else {
                            mBinding?.stateview?.showRetryWithMsg(getString(R.string.no_data))
                            if (mContext != null && isAdded) {
                                EasyDataStore.putData(mContext, KEY_MODULES_LIST + cachedUser.id, "")
                                adapter?.clearList()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mBinding?.stateview?.showRetry()
                        if (mContext != null && isAdded) {
                            EasyDataStore.putData(mContext, KEY_MODULES_LIST + cachedUser.id, "")
                            adapter?.clearList()
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            // A server-side error and a transport failure both clear the list and offer retry.
            // Unlike the no-data path, they keep the stored cache.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                mBinding?.stateview?.showRetry()
                adapter?.clearList()
                adapter?.notifyDataSetChanged()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mBinding?.stateview?.showRetry()
                adapter?.clearList()
                adapter?.notifyDataSetChanged()
            }
        }).build().start()

    }

    /**
     * Fetches custom applications and appends them to mSubList as one synthetic group. Every path,
     * including isError, a blank body, parse failures and network failures, ends in
     * setManagerData(mSubList, false).
     */
    private fun getSubscriptionModules() {
        val params = OkHttpRequestParams(this)
        val httpsApi = "workCircleConfig/HandBookMoudleZDYSubscription"

        OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setUrl(httpsApi).setCallback(object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!StringUtils.isBlank(result)) {
                    try {
                        val isErrorCode = org.json.JSONObject(result).optBoolean("isError")
                        val dataStr = org.json.JSONObject(result).optString("data")
                        if (!isErrorCode && !StringUtils.isBlank(dataStr)) {
                            val yesZdyListStr = org.json.JSONObject(dataStr).optString("yesZdyList")
                            val noZdyListStr = org.json.JSONObject(dataStr).optString("noZdyList")
                            var yesZdyList = JSON.parseArray(yesZdyListStr, ManagerSubscriptionItem::class.java)
                            val noZdyList = JSON.parseArray(noZdyListStr, ManagerSubscriptionItem::class.java)
                            val zdyList: MutableList<ManagerItem> = ArrayList()

                            // Entries from yesZdyList come first, then entries from noZdyList; a
                            // list that is null or empty adds nothing.
                            val mList: MutableList<ManagerSubscriptionItem> = ArrayList()
                            if (!ListUtils.isEmpty(yesZdyList)) {
                                mList.addAll(yesZdyList)
                            }
                            if (!ListUtils.isEmpty(noZdyList)) {
                                mList.addAll(noZdyList)
                            }
                            if (!ListUtils.isEmpty(mList)) {
                                for (item in mList) {
                                    // Each entry becomes a child whose privilegeName is
                                    // ENTERPRISE_CUSTOM_APPLICATION_CONFIG. The click handler
                                    // opens such children in a web view, using their url and name.
                                    val zdyItem = ManagerItem()
                                    zdyItem.id = item.id
                                    zdyItem.privilegeDesc = item.name
                                    zdyItem.privilegeName = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"
                                    var name = item.name
                                    zdyItem.name = name
                                    var thumbUrl = item.icontwo
                                    zdyItem.thumbUrl = thumbUrl
                                    var url = item.frontUrl
                                    zdyItem.url = url
                                    // 用来判断是否一级页面
                                    zdyItem.parentId = 999
                                    zdyList.add(zdyItem)
                                }
                            }
                            val tempManagerItem = ManagerItem()
                            // Id 999 matches the parentId given to the synthetic children above.
                            tempManagerItem.id = 999
                            tempManagerItem.privilegeDesc = getString(R.string.enterprise_custom_application)
                            tempManagerItem.privilegeName = "ENTERPRISE_CUSTOM_APPLICATION_CONFIG"
                            tempManagerItem.children = zdyList
                            // Appended after the server groups, so it appears last in the list.
                            mSubList.add(tempManagerItem)
                        }

                        setManagerData(mSubList, false);
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setManagerData(mSubList, false)
                    }
                } else {
                    setManagerData(mSubList, false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                setManagerData(mSubList, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                setManagerData(mSubList, false)
            }
        }).build().start()
    }
    /**
     * 设置模板
     */
    fun setManagerData(list: MutableList<ManagerItem>?, isSearch: Boolean) {
        mBinding?.stateview?.showContent()

        if (!ListUtils.isEmpty(list)) {
            val moduleList: MutableList<ManagerItem> = ArrayList()
            // isCruiseHistory starts from the privilege check and becomes true if any child
            // carries the shop-inspection module name. saveShareConfig stores it.
            isCruiseHistory = LoginUtils.isPrivileges("SHOP_INSPECTION_RECORDS")
            //首先先拿到组
            for (itemResult in list!!) {
                //经过数据遍历，我们只拿到了Children不为0的数据，所以我们将他们的数据进行一次过滤
                if (!ListUtils.isEmpty(itemResult.children)) {
                    val childList: MutableList<ManagerItem> = ArrayList()
                    for (child in itemResult.children!!) {
                        if (child.privilegeName == ManagerEnum.MANAGER_SHOP_INSPECTION_RECORDS.moduleName) {
                            isCruiseHistory = true
                        }
                        // A child stays if ManagerEnum knows it, or if it is a custom application,
                        // a CRM form or a data-center entry. A group with no remaining child is
                        // dropped together with its label.
                        if (ManagerEnum.hasTheEnum(child.privilegeName) ||
                            child.privilegeName == "ENTERPRISE_CUSTOM_APPLICATION_CONFIG" || // 添加自定义
                            child.privilegeName?.contains("FORM_APPLICATION_CRM") == true || // 新增加CRM模块 或者
                            child.privilegeName?.contains("DATA_CENTER") == true // 新增加数据中心模块
                        ) {
                            childList.add(child)
                        }
                    }
                    if (childList.size > 0) {
                        // The group item goes before its children, producing a flat list that
                        // dealList later splits back into groups by parentId.
                        moduleList.add(itemResult)
                        moduleList.addAll(childList)
                    }
                }
            }

            val customList: MutableList<ManagerItem> = ArrayList()
            for (item in moduleList) {
                // Two version checks drop items: HOTSPOT when isTaiJi is true, and any id that
                // filterHengKangManageModule rejects when isHengKangVersion is true.
                if (VersionUtil.getInstance(mContext)?.isTaiJi == true && item.privilegeName == "HOTSPOT") {
                    continue
                }
                if (CustomVersionUtil.isHengKangVersion() && CustomVersionUtil.filterHengKangManageModule(item.id)) {
                    continue
                }
                customList.add(item)
            }

            moduleList.clear()

            // dealList sets isLabel and groupName, and markGroupItems reads both to find group
            // boundaries, so this order is required.
            val dealList = dealList(customList)

            markGroupItems(dealList)

            moduleList.addAll(dealList)
            // clearList followed by setList replaces the content. Badges are applied again right
            // after, because setUnFinishNum works on the adapter's current items.
            adapter?.clearList()
            adapter?.setList(moduleList)
            adapter?.notifyDataSetChanged()
            adapter?.list?.let { setUnFinishNum(it) }
            if (!isSearch) {
                saveManagerDb()
                saveShareConfig()
                // Recents that are no longer in the module list, for example after an unsubscribe,
                // are removed using ManagerItem equality.
                val iterator = mRecentlyList.iterator()
                while (iterator.hasNext()) {
                    val managerItem = iterator.next()
                    if (!moduleList.contains(managerItem)) {
                        iterator.remove()
                    }
                }
                recentAdapter?.refreshList(mRecentlyList)
            }
        }
    }
    /**
     * Sets isFirstItem and isLastItem for group ends. Labels break groups; the first non-label
     * item of each groupName is first, and the item before the next label or group change is last.
     * For example, [L-A, a1, a2, L-B, b1] gives a1 first, a2 last, and b1 both first and last.
     */
    private fun markGroupItems(list: MutableList<ManagerItem>) {
        var lastGroup: String? = null
        var lastIndex = -1
        for (i in list.indices) {
            val item = list[i]
            // Flags are reset first, so items kept from an earlier pass do not carry stale marks.
            item.isFirstItem = false
            item.isLastItem = false
            if (item.isLabel || (item.groupName != null && item.groupName != lastGroup)) {
                // Prev group ended
                if (lastIndex != -1 && lastGroup != null && i - 1 >= lastIndex) {
                    list[i - 1].isLastItem = true
                }

                if (!item.isLabel) {
                    // New group starting
                    lastGroup = item.groupName
                    lastIndex = i
                    item.isFirstItem = true
                } else {
                    lastGroup = null
                    lastIndex = -1
                }
            }
        }
        // Mark last item if list ends
        if (lastIndex != -1 && lastGroup != null && list.size - 1 >= lastIndex) {
            list[list.size - 1].isLastItem = true
        }
    }

    /**
     * 保存是否有巡店记录
     */
    private fun saveShareConfig() {
        // The flag is stored only when the adapter has items, so an empty load keeps the previous
        // value.
        try {
            if (!ListUtils.isEmpty(adapter?.list)) {
                EasyDataStore.putData(requireContext(), "SHOP_INSPECTION_RECORDS", isCruiseHistory)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置banner 显示隐藏
     *
     * @param isShowBanner
     */
    fun showBanner(isShowBanner: Boolean) {
        // Stored even before the view exists, so that setBanner can apply it once advertisements
        // arrive.
        pendingIsShowBanner = isShowBanner

        if (isShowBanner) {
            mBinding?.rlBanner?.visibility = View.VISIBLE
        } else {
            mBinding?.rlBanner?.visibility = View.GONE
        }
    }

    /**
     * 设置banner
     */
    private fun setBanner() {
        // Runs after each successful advertisement load. It hides the whole banner area when a
        // hide was requested, and hides only the banner widget when there are no image URLs.
        if (!pendingIsShowBanner ) {
            mBinding?.rlBanner?.visibility = View.GONE
            return
        }

        mBinding?.rlBanner?.visibility = View.VISIBLE

        if (ListUtils.isEmpty(mPtoUrls)) {
            mBinding?.banner?.visibility = View.GONE
        } else {
            setBannerHeight()
            mBinding?.banner?.visibility = View.VISIBLE

            // Images and titles are index-aligned with mAds, so the position passed to
            // onBannerSelect indexes mAds directly.
            mBinding?.banner?.setImages(mPtoUrls)?.setBannerTitles(mDesTitle)?.setBannerStyle(1)?.setImageLoader(
                GlideImageLoader()
            )?.start()

            mBinding?.banner?.setOnBannerListener { position -> onBannerSelect(position) }
        }
    }

    /**
     * 商家广告
     */
    private fun getBannerList() {
        // Without a cached user, no request is sent and the banner keeps its layout default.
        val params = OkHttpRequestParams()
        if (cachedUser == null) {
            return
        }
        params.addBodyParameter("adType", 2)

        val httpApi = "teldatro-organize/message/getAdvertisements"
        OkHttpRequest.get(httpApi, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                try {
                    val isError = org.json.JSONObject(result).optBoolean("isError")
                    if (!isError) {

                        val dataStr = org.json.JSONObject(result).optString("data")
                        // A null or empty list, an isError response or a network failure leaves
                        // the earlier URLs and the banner unchanged.
                        mAds = JSON.parseArray(dataStr, Advertisements::class.java)
                        if (!ListUtils.isEmpty(mAds)) {
                            mPtoUrls.clear()
                            mDesTitle.clear()
                            for (e in mAds!!) {
                                // showUrl is used as the image when it is non-blank; otherwise url
                                // is used.
                                if (!StringUtils.isBlank(e.showUrl)) {
                                    mPtoUrls.add(e.showUrl)
                                } else {
                                    mPtoUrls.add(e.url)
                                }
                                mDesTitle.add(e.description)
                            }
                            setBanner()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {

            }
        })
    }

    /**
     * 设置Banner 高度
     */
    private fun setBannerHeight() {
        // Height keeps a 750:360 ratio to screen width. For example, 1080 px wide gives
        // 1080*360/750 = 518 px after integer division.
        val width = DensityUtils.getDisplayWidth(requireContext())
        val height = width * 360 / 750
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        mBinding?.banner?.layoutParams = params
    }

    /**
     * 点击事件
     */
    private fun onBannerSelect(position: Int) {
        // linkUrl is read as kind,value, and only exactly two comma parts are acted on. Any
        // exception is reported through ReportErrorUtils.
        try {
            val url = mAds?.get(position)?.linkUrl
            if (url != null) {
                val enterpriseId = mAds?.get(position)?.enterpriseId
                // The !! throws if the ad has no id, and the outer catch reports it.
                val id = mAds?.get(position)?.id!!
                val split: Array<String> = url.split(",".toRegex()).toTypedArray()
                // enterpriseId 0 opens value in a web view without reading kind; all other ads
                // dispatch on kind.
                if (enterpriseId != null && enterpriseId == 0) {
                    if (split.size == 2) {
                        WebViewIntentUtils.startOtherWebView(
                            requireContext(),
                            52,
                            id,
                            split[1]
                        )
                    }
                } else {
                    if (split.size == 2) {
                        // Kind 1 opens a work-circle detail; 3 and 4 open a file reader or web
                        // view; 9 opens a fixed web view; 5 opens a shop paper; 10 and 11 open
                        // material info with different learn and bind types. Kinds 2, 6, 7 and 8,
                        // and any other kind, do nothing.
                        when (split[0]) {
                            "1" -> {
                                if (split[1] != null) {
                                    try {
                                        // A non-numeric value throws here and is caught, so
                                        // nothing opens.
                                        val handoverId = split[1].toInt()
                                        OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity").withInt(
                                            "HANDOVER_BOOK_ID", handoverId
                                        ).navigation()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            "3", "4" -> {
                                if (split[1] != null) {
                                    // Files that isTrainSupportFile accepts go to the attachment
                                    // reader; any other value opens in a web view.
                                    if (FileTypeUtils.isTrainSupportFile(split[1])) {
                                        val bundle = Bundle()
                                        bundle.putString("URL", split[1])
                                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                                    } else {
                                        WebViewIntentUtils.startOtherWebView(
                                            requireContext(),
                                            0,
                                            split[1]
                                        )
                                    }
                                }
                            }
                            "9" -> {
                                WebViewIntentUtils.startWebView(requireContext(), 2013, 0, 0)
                            }
                            "5" -> {
                                val str = split[1]

                                //判断一下 然后进行跳转
                                try {
                                    // For example, page?paperId=88&x=1 gives 88. Without an & the
                                    // helper returns an empty string, and the link opens as a web
                                    // page.
                                    val paperId = getInsideString(str, "paperId=", "&")
                                    if (!StringUtils.isBlank(paperId)) {
                                        val item = ShopReportListModel()
                                        item.paperId = paperId
                                        item.id = paperId
                                        val bundle = Bundle()
                                        bundle.putSerializable("data", item)
                                        bundle.putString("FROME", "MANAGE_BANNER")
                                        OvoRouter.build("/shopreport/ShopPaperWebActivity").with(bundle).navigation()
                                    } else {
                                        WebViewIntentUtils.startOtherWebView(
                                            requireContext(),
                                            2010,
                                            str
                                        )
                                    }
                                } catch (e: Exception) {
                                    WebViewIntentUtils.startOtherWebView(requireContext(), 2010, str)
                                }
                            }
                            "10" -> {
                                val materialId = split[1]
                                if (materialId != null) {
                                    val bundle = Bundle()
                                    // A non-numeric id makes toInt throw, and the outer catch
                                    // reports it.
                                    bundle.putInt("MATERIAL_ID", materialId.toInt())
                                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                                }
                            }
                            "11" -> {
                                val materialId = split[1]
                                if (materialId != null) {
                                    val bundle = Bundle()
                                    bundle.putInt("MATERIAL_ID", materialId.toInt())
                                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                                }
                            }
                            "2", "6", "7", "8" -> {

                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Returns the text between the first strStart and the next strEnd after it, or an empty string
     * if either marker is missing anywhere. If strEnd occurs only before strStart, indexOf gives
     * -1 and substring throws; onBannerSelect catches this and opens a web view.
     */
    private fun getInsideString(
        strContent: String?,
        strStart: String,
        strEnd: String
    ): String { //判断源字符串是否包含开始与结束字符串

        if (strContent!!.contains(strStart) == false) {
            return ""
        }
        if (strContent.contains(strEnd) == false) {
            return ""
        }
        //得到开始字符串的开始位置
        val intStart = strContent.indexOf(strStart)
        //得到结束字符串的位置
        val intEnd = strContent.indexOf(strEnd, intStart + strStart.length)
        //取开始字符串和结束字符串之间的子串
        return strContent.substring(intStart + strStart.length, intEnd)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 201 with RESULT_OK reloads; a cancelled subscription screen keeps the
        // current list.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                201 -> {
                    initializeManager()
                }
                else -> {

                }
            }
        }
    }

    /**
     * getModules is asynchronous, so setUnFinishNum here badges the list still on screen.
     * setManagerData badges the new list when it arrives.
     */
    private fun initializeManager() {
        getModules()
        adapter?.list?.let { setUnFinishNum(it) }
    }

    override fun onResume() {
        super.onResume()
        // To-do counts are refreshed on every resume. Recents visibility then follows the stored
        // MANAGER_RECENTLY_OPEN switch and whether any recents exist.
        getUnFinishedNum()
        // 显示是否展示最近使用
        isShowRecently = EasyDataStore.getData(requireContext(), "MANAGER_RECENTLY_OPEN", false)
        if (isShowRecently && !ListUtils.isEmpty(mRecentlyList)) {
            mBinding?.llRecentlyUsed?.visibility = View.VISIBLE
        } else {
            mBinding?.llRecentlyUsed?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner and unregisters from EventBus. If no view was ever created, mBinding
        // is null and only the unregister runs.
        mBinding?.banner?.releaseBanner()
        EventBus.getDefault().unregister(this)
    }

    override fun handlerMessage(message: Message) {}

    /**
     * 保存模板
     *
     * @param modules 模块ids xx,xxx,xxxx
     */
    private fun saveModules(modules: String) {
        // The progress dialog is closed in both onSuccess and onFailure. On success, resetEdit
        // reloads; when isError is true, the server message is shown as a toast.
        startDialogFinish(getString(R.string.contact_tag_save), "teldatro-privilege/privilege/saveUserSubscribeModules",
            null, false)
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/json")
        val jsonObject = JSONObject()
        // moduleIds is the adapter's id string, sent as a JSON body.
        jsonObject["moduleIds"] = modules
        params.applicationJson(jsonObject)
        val httpApi = "teldatro-privilege/privilege/saveUserSubscribeModules"
        OkHttpRequest.post(httpApi, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                closeDialog()
                try {
                    val isError = org.json.JSONObject(result).optBoolean("isError")
                    if (!isError) {
                        resetEdit()
                    } else {
                        val message = org.json.JSONObject(result).optString("message")
                        ToastUtil.showToast(requireContext(), message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                ToastUtil.showToast(requireContext(), msg)
            }
        })
    }

    /**
     * 取消保存
     */
    fun cancelEdit() {
        // Leaves edit mode and reloads from the server, which discards the local reorder. The host
        // then gets onEdit(false).
        if (null != adapter) {
            isEditMode = false
            mBinding?.tvSaveModel?.visibility = View.GONE
            adapter?.cancelEditMode()
            initializeManager()
            mShowCallback?.onEdit(false)
        }
    }

    /**
     * 保存后更新数据
     */
    fun resetEdit() {
        // Called after a successful save. mSubList takes the adapter's flat list so search works
        // on the saved order, then the server list is reloaded and edit mode ends.
        if (null != adapter) {
            mSubList.clear()
            adapter?.list?.let { mSubList.addAll(it) }
            isEditMode = false
            mBinding?.tvSaveModel?.visibility = View.GONE
            adapter?.cancelEditMode()
            initializeManager()
            mShowCallback?.onEdit(false)
        }
    }

    /**
     * Walks the list once. An item with parentId 0 becomes a label and starts a group named by its
     * privilegeName; every item, labels included, gets the current groupName. Items before the
     * first label get null. For example, [G(parentId 0, privilegeName X), c1, c2] gives all three
     * groupName X, with G as the label.
     */
    fun dealList(mAllList: MutableList<ManagerItem>): MutableList<ManagerItem> {
        var label: String? = null
        val list: MutableList<ManagerItem> = ArrayList()
        list.clear()
        for (i in mAllList.indices) {
            if (mAllList[i].parentId == 0) {
                mAllList[i].isLabel = true
                label = mAllList[i].privilegeName
            }
            mAllList[i].groupName = label
            list.add(mAllList[i])
        }
        return list
    }

    /**
     * 第一下打开
     */
    fun updateFirstOpen() {
        // Loads modules once per fragment instance. If called before the binding exists, it sets
        // pendingFirstOpen, and onCreateView posts the call again.
        if (isFirstIn) {
            if (mBinding == null) {
                pendingFirstOpen = true
                return
            }
            pendingFirstOpen = false
            isFirstIn = false
            getModules()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun updateTitle(newTitle: String?) {
        // A blank title falls back to the default tab title.
        mBinding?.tvTitle?.text = if (StringUtils.isBlank(newTitle)) getString(R.string.tab_manager) else newTitle
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(checkVersionEvent: CrmApplicationCheckVersionEvent) {
        // An event within 600 ms of the previous one is dropped, so a repeated event opens the
        // form list only once.
        if (CommonUtils.isFastRepeatClick(600)) return
        checkCrmAppVersion(checkVersionEvent.id, checkVersionEvent.name, checkVersionEvent.msgCount)
    }
    /**
     * Fetches the CRM app detail. A controlled app whose version is greater than 5005101 gets an
     * update dialog; otherwise the form list opens. Each failure path still opens the list, with
     * query off and no fields.
     */
    private fun checkCrmAppVersion(id: Int, name: String?, msgCount: Int) {
        val params = OkHttpRequestParams(this)

        OkHttpApiManager.Builder().setParams(params).setOkHttpMethod(OkHttpMethod.GET).setUrl("${DataManager.getInstance()?.crmTiantiServerUrl}api/dynamic/form/application/v1/getAppDetailInfo/${id}").setCallback(object : StringHttpRequestCallback() {
            public override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (StringUtils.isBlank(result)) {
                    return
                }
                try {
                    val isError = org.json.JSONObject(result).optBoolean("isError")
                    val dataObj = org.json.JSONObject(result).optJSONObject("data")
                    if (!isError && dataObj != null) {
                        val info = CrmAppInfo()
                        if (dataObj.has("appVersion")) {
                            info.appVersion = dataObj.getString("appVersion")
                        } else {
                            info.appVersion = ""
                        }
                        // getInt throws when "isControlApp" is absent. The catch below then
                        // opens the list with default options.
                        info.isControlApp = dataObj.getInt("isControlApp")

                        val needUpdate = if (info.isControlApp == 1) {
                                // Everything except digits and dots is stripped. A major of 5 or
                                // more joins major, 00, minor and patch; a lower major uses 90.
                                // For example, 5.1.2 gives 50012, 4.9.1 gives 49091 and 5.510.2
                                // gives 5005102, and only the last is greater than 5005101.
                                val split = info.appVersion.replace("[^0-9.]".toRegex(), "").split("\\.".toRegex()).toTypedArray()
                                if (split.size >= 3) {
                                    val server = if (split[0].toInt() >= 5) {
                                        split[0] + "00" + split[1] + split[2]
                                    } else {
                                        split[0] + "90" + split[1] + split[2]
                                    }
                                    // A number too large for Int throws here, and the catch opens
                                    // the list.
                                    val sever = Integer.parseInt(server)
                                    if (5005101 < sever) {
                                        ToastUtil.showToast(requireContext(), getString(R.string.crm_update_app_tips, 5005101, sever))
                                        info.appVersion
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                        } else {
                            null
                        }

                        // A non-null version means an update is needed. Confirm posts
                        // AppUpdateEvent and opens the home activity selected by KEY_IS_NEW_HOME,
                        // with FLAG_ACTIVITY_CLEAR_TOP.
                        if (!StringUtils.isBlank(needUpdate)) {
                            val dialog = SweetAlertDialog(mContext as Context)
                            dialog.setContentText(getString(R.string.crm_cloud_form_update_tips, needUpdate)).setConfirmText(getString(R.string.update_now_btn2)).setConfirmClickListener { dialog ->
                                EventBus.getDefault().post(AppUpdateEvent())
                                if (EasyDataStore.getData(mContext as Context, "KEY_IS_NEW_HOME", false)) {
                                    OvoRouter.build("/app/HomeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                                } else {
                                    OvoRouter.build("/app/HomeOldActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                                }
                            }.setCancelText(getString(R.string.cancel)).setCancelClickListener { dialog ->

                                dialog.dismiss()
                            }.show()
                        } else {
                            // The optional isEnableQuery (1 means enabled) and fixedViewField
                            // values are passed to the list screen; when they are absent, the
                            // defaults are false and an empty string.
                            var isEnableQuery = false
                            if (dataObj.has("isEnableQuery")) {
                                isEnableQuery = dataObj.getInt("isEnableQuery") == 1
                            }
                            var fieldListStr = ""
                            if (dataObj.has("fixedViewField")) {
                                fieldListStr = dataObj.getString("fixedViewField")
                            }
                            jumpToCrmCloudFormList(id, name, isEnableQuery, msgCount, fieldListStr)
                        }
                    } else {
                        jumpToCrmCloudFormList(id, name, false, msgCount, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    jumpToCrmCloudFormList(id, name, false, msgCount, "")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                jumpToCrmCloudFormList(id, name, false, msgCount, "")
            }
        }).build().start()
    }

    /**
     * 跳转至crm云表单列表
     *
     * @param id
     * @param name
     * @param isEnableQuery
     * @param msgCount
     * @param fieldListStr
     */
    private fun jumpToCrmCloudFormList(id: Int, name: String?, isEnableQuery: Boolean, msgCount: Int, fieldListStr: String?) {
        // REIMBURSEMENT_CONTROL goes to the HR form screen and any other name goes to the dynamic
        // form list. Both get the same bundle, opening on tab 0.
        if (name == "REIMBURSEMENT_CONTROL") {
            //休假报销
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("type", name)
            bundle.putInt("data", msgCount)
            bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
            bundle.putBoolean("INTENT_BOOLEAN_ENABLE_QUERY", isEnableQuery)
            bundle.putString("INTENT_STRING_FIELD_JSON_STR", fieldListStr)
            OvoRouter.build("/lib_crm_work_order/HrFormMainActivtiy").with(bundle).navigation()
        } else {
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("type", name)
            bundle.putInt("data", msgCount)
            bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
            bundle.putBoolean("INTENT_BOOLEAN_ENABLE_QUERY", isEnableQuery)
            bundle.putString("INTENT_STRING_FIELD_JSON_STR", fieldListStr)
            OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle)
                .navigation()
        }
    }

    companion object {
        private const val KEY_MODULES_LIST = "moduleslist"

        /**
         * 创建实例
         *
         * @return 新的ManagerFragment
         */
        @JvmStatic
        fun getInstance(callback: OnItemNumShowCallback?): ManagerFragment {
            // The callback is held in a plain field, not in the arguments Bundle, so an instance
            // the system recreates starts with a null mShowCallback.
            val fragment = ManagerFragment()
            fragment.mShowCallback = callback
            return fragment
        }
    }
}
