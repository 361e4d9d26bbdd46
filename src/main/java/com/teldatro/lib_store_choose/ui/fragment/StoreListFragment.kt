/*
 * Shows a list of shops (FavorShop) in a RecyclerView with sticky headers, either as the full list
 * or as a favourites-only list, filtered by an area-code prefix. Shops come from three sources:
 * the local FavorShopCache table, pages that GetShopService announces through ShopSaveChangeEvent,
 * or a direct call in getUserShopList. Whenever the list is replaced, the fragment fetches device
 * lists, postShopTH data and flow statistics for the first or visible shops, then writes the
 * results back into the database. EventBus drives most updates; the subscription is made in
 * onCreate and removed in onDestroy. Shared state ties the steps together: mListData,
 * zipCodeString, the visible range in mFirstItem/mLastItem, and the two loading flags that keep
 * requests from overlapping.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.dblib.DBApplication
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.event.choose.UpdateHomeShopList
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.event.searchRecord.RefreshSearchRecordEvent
import com.teldatro.event.shop.ShopInfoModifiedEvent
import com.teldatro.event.shop.ShopSaveChangeEvent
import com.teldatro.lib_store_choose.GetShopService
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.storeadapter.NewCommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.storeadapter.NewHomeShopListAdapter
import com.teldatro.lib_store_choose.databinding.FragmentStoreListBinding
import com.teldatro.lib_store_choose.databinding.ItemSearchHistoryBinding
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.SearchHistory
import com.teldatro.lib_store_choose.model.StoreItemCityModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.City
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.getAliasString
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.WaveSideBar
import com.teldatro.widget.dialog.SweetAlertDialog
import com.scwang.smart.refresh.header.MaterialHeader
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreListFragment : BaseChangeFragment() {

    // Debounce控制变量 - 解决滚动触发问题
    private var lastScrollTimeData = 0L
    /**
     * Each request type keeps its own timestamp, so postShopTH and postShopDataList each get a
     * separate 500 ms window (scrollDebounceDelay) and one cannot block the other.
     */
    private var lastScrollTimeTH = 0L

    /**
     * Inflated only once per fragment instance, in onCreateView when rootView is still null, and
     * kept afterwards. Every view access goes through the null-safe form, except the watermark
     * call in initViews.
     */
    var binding: FragmentStoreListBinding? = null

    /**
     * Passed to StoreIntentManager.setmCurrentConfig during initViews; it is never changed.
     */
    private val mFrom = 3

    /**
     * Holds the horizontal search-history strip. It stays null in the favourites fragment because
     * setSearchHistoryShow is never called there, and onEventRefreshSearchRecord checks for that
     * null.
     */
    private var searchHistoryAdapter: BaseBindingAdapter<ItemSearchHistoryBinding, SearchHistory>? = null

    /**
     * Receives mListData once a ShopSaveChangeEvent reports isCompleted in the non-favourites
     * fragment.
     */
    private var storeListCallback: StoreListCallback? = null

    /**
     * Set only through getInstance. It decides whether every DB reload keeps only shops whose
     * isFavored is true, and which empty message is shown.
     */
    var isFavoriteFragment: Boolean = false // 是否是收藏fragment
    /**
     * Becomes true on the first user drag and is never reset in this class. From then on
     * onScrolled stops triggering loads, and only the IDLE scroll state does.
     */
    private var isGetDataByStateChanged: Boolean = false

    /**
     * Last status filter given to setStatus (1 = with devices, 2 = without, anything else = no
     * device filter; see filterShopList).
     */
    private var type: Int = 0
    /**
     * Area prefix matched against FavorShop.location; "-1" means no area filter. It is derived
     * from mZipCode by getLocationCode, and filterShopList also parses it as an Int.
     */
    private var zipCodeString: String = "-1"
    /**
     * Raw city code taken from the latest StoreItemCityModel, before the trailing "00" pairs are
     * stripped.
     */
    private var mZipCode: String = "-1"
    /**
     * Only acts in the non-favourites fragment: initViews then shows the loading state and starts
     * postShopListLifecycle, unless hasFilter takes priority.
     */
    private var isInitService: Boolean = false //是否开启刷新服务
    /**
     * Current area selection. initViews seeds it with the "-1" all-country city,
     * StoreItemCityModel events replace it, and the favourites fragment replays it on every
     * ShopSaveChangeEvent.
     */
    private var cityModel: StoreItemCityModel? = null

    private var layoutManager: LinearLayoutManager? = null

    var adapter: NewHomeShopListAdapter? = null

    private var isMoveToPosition: Boolean = false

    /**
     * The fragment's own copy of the shops on display. The callback, handlerMessage,
     * DeviceStatusChangedEvent and FavorChangedEvent all work against this list, and setData
     * always loads the adapter from it.
     */
    val mListData = mutableListOf<FavorShop>()

    /**
     * When true, initViews does not load anything itself. It posts UpdateHomeShopList(false) and
     * leaves the loading to whichever subscriber handles that event.
     */
    private var hasFilter: Boolean = false
    /**
     * Captured by getUserShopList and later forwarded to GetShopService under bundle key "104"; it
     * stays null until the first getUserShopList call.
     */
    private var isOnDuty: Int? = null
    private var mStoreDataModelList = mutableListOf<StoreDataModel>()
    /**
     * mFirstItem and mLastItem hold the last visible adapter range captured by the scrollToGet*
     * methods. postShopTH and postShopDataList read them when called with scroll = true.
     */
    private var mFirstItem: Int = -1
    private var mLastItem: Int = -1

    /**
     * Always true. requestDataRefresh passes it as needShowLoading.
     */
    private val isFirstInit: Boolean = true

    fun setStoreListCallback(storeListCallback: StoreListCallback?) {
        this.storeListCallback = storeListCallback
    }

    /**
     * Message 4097 redraws from mListData. An empty list shows the empty state instead of clearing
     * the adapter.
     */
    override fun handlerMessage(message: Message) {
        when (message.what) {
            4097 -> {
                if(!ListUtils.isEmpty(mListData)){
                    showNoneData(false)
                    setData(mListData)
                }else{
                    showNoneData(true)
                }
            }
        }
    }

    interface StoreListCallback {
        fun complete(list: List<FavorShop>)
    }

    companion object {
        const val INTENT_SHOP_ID = "INTENT_SHOP_ID"
        const val INTENT_SHOP_NAME = "INTENT_SHOP_NAME"
        const val INTENT_BUNDLE_TAG = "INTENT_BUNDLE_TAG"
        private const val TAG = "StoreListFragment"

        /**
         * The three flags are written straight into fields rather than into an arguments Bundle,
         * so they hold only for this instance and must be set here before initViews reads them.
         */
        @JvmStatic
        fun getInstance(isFavoriteFragment: Boolean, isInitService: Boolean, hasFilter: Boolean): StoreListFragment {
            val fragment = StoreListFragment()
            KLog.i(TAG,"getInstance()isFavoriteFragment:$isFavoriteFragment,isInitService:$isInitService,hasFilter：$hasFilter")
            fragment.isFavoriteFragment = isFavoriteFragment
            fragment.isInitService = isInitService
            fragment.hasFilter = hasFilter
            return fragment
        }
    }


    /**
     * The refresh header is set up here, so only the non-favourites fragment gets the
     * MaterialHeader. The "today closed" key joins the user id with TimeUtil.getYMD2(), so hiding
     * the strip lasts only for the current day's key.
     */
    private fun setSearchHistoryShow(){
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false) //下拉刷新
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(requireActivity())) //下拉刷新

        //搜索历史
        searchHistoryAdapter = object : BaseBindingAdapter<ItemSearchHistoryBinding, SearchHistory>() {
            // Items with searchMode 4 are the synthetic "hide" entry that getSearchHistories
            // appends. Tapping it opens the confirmation dialog and it is drawn in the grey
            // colour. Any other item is posted as-is on EventBus for a subscriber to run that
            // search.
            override fun convert(holder: VBViewHolder<ItemSearchHistoryBinding>, item: SearchHistory) {
                holder.vb.root.setOnClickListener {
                    if (item.searchMode == 4) {//隐藏
                        showDismissSearchHistoryDialog()
                    } else {
                        //搜索历史关键词
                        EventBus.getDefault().post(item)
                    }
                }
                holder.vb.tvSearchKeyWord.text = item.keyWord
                holder.vb.tvSearchKeyWord.setTextColor(if (item.searchMode != 4) requireActivity().resources.getColor(R.color.color_FF33333) else requireActivity().resources.getColor(R.color.color_btn_FFBEBEBE))

                holder.vb.imSearchMode.setVisibility(if (item.searchMode == 4) View.VISIBLE else View.GONE)
                holder.vb.imSearchMode.setImageResource(when (item.searchMode) {
                    0 -> R.drawable.ico_store_search
                    1 -> R.drawable.ico_camera_search
                    2 -> R.drawable.ico_scene_search
                    3 -> R.drawable.ico_label_search
                    else -> R.drawable.ico_close_search
                }
                )
            }
        }
        getSearchHistories()
        // The strip scrolls sideways, so it gets its own horizontal LinearLayoutManager, separate
        // from the store list's vertical one.
        binding?.recListSearchList?.run {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = searchHistoryAdapter
        }
        //今日不再显示
        binding?.recListSearchList?.setVisibility(if (EasyDataStore.getData(requireActivity(), "SEARCH_TODAY_CLOSE_" + LoginUtils.getCachedUserId() + TimeUtil.getYMD2(), false)) View.GONE else View.VISIBLE)

    }

    /**
     * Reads the JSON list stored under "SEARCH_RECORD_" + user id and reverses it, so the last
     * stored entry comes first; the "hide" entry goes on the end. Example: stored [a, b, c] is
     * shown as [c, b, a, hide]. If nothing parses, the list is empty and has no hide entry.
     */
    private fun getSearchHistories() {
        val history: MutableList<SearchHistory>? = GsonUtils.fromJson(EasyDataStore.getData(requireActivity(), "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), ""), object : TypeToken<MutableList<SearchHistory>>() {}.type)
        searchHistoryAdapter?.setNewInstance(
            (history?.asReversed()?.toMutableList()?.also { it.add(SearchHistory(getString(R.string.hide), 4)) } ?: mutableListOf())
        )
    }

    /**
     * On confirm, the dialog stores today's close flag for the current user and broadcasts
     * RefreshSearchRecordEvent. Cancel only dismisses it.
     */
    private fun showDismissSearchHistoryDialog(){
        SweetAlertDialog(activity as Context, 3)
            .setTitleText(getString(R.string.prompt))
            .setContentText(getString(R.string.message_hide_search_history))
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
            }
            .setConfirmText(getString(R.string.btn_sure))
            .setConfirmClickListener { sweetAlertDialog ->
                EasyDataStore.putData(requireActivity(), "SEARCH_TODAY_CLOSE_" + LoginUtils.getCachedUserId() + TimeUtil.getYMD2(), true)
                // Every registered StoreListFragment, this one included, reacts by re-reading the
                // flag and hiding its strip.
                EventBus.getDefault().post(RefreshSearchRecordEvent())
                //关闭
                sweetAlertDialog.dismissWithAnimation()
            }.show()
    }

    /**
     * Re-reads both the close flag and the stored history instead of reusing getSearchHistories.
     * The list is therefore rebuilt with the same reversal and hide entry only when the flag for
     * today is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshSearchRecord(refreshSearchRecordEvent: RefreshSearchRecordEvent?) {//刷新搜索记录
        if(refreshSearchRecordEvent != null){
            if(searchHistoryAdapter != null){
                if(EasyDataStore.getData(requireActivity(), "SEARCH_TODAY_CLOSE_" + LoginUtils.getCachedUserId() + TimeUtil.getYMD2(), false)){//今日不再显示
                    binding?.recListSearchList?.setVisibility(View.GONE)
                }else{
                    binding?.recListSearchList?.setVisibility(View.VISIBLE)
                    val history: MutableList<SearchHistory>? = GsonUtils.fromJson(EasyDataStore.getData(requireActivity(), "SEARCH_RECORD_" + LoginUtils.getCachedUserId(), ""), object : TypeToken<MutableList<SearchHistory>>() {}.type)
                    searchHistoryAdapter?.setNewInstance(
                        history?.asReversed()?.toMutableList()?.also { it.add(SearchHistory(getString(R.string.hide),4)) } ?: mutableListOf()
                    )
                }
            }
        }
    }

    /**
     * The view is inflated once and reused across later onCreateView calls, so binding keeps
     * pointing at the same views for the life of the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentStoreListBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }

    /**
     * The setup order matters. The layout manager, adapter and decoration are attached before the
     * scroll listener and before the initial load, because each load path ends in adapter.setList.
     * Loading is chosen by priority: hasFilter first, then favourites, then isInitService.
     */
    override fun initViews() {
        if (isInitService && !isFavoriteFragment) {
            val msg = getAliasString(R.string.shop_list_loading)
            binding?.stateviewStoreStatus?.showLoadingWithMsg(msg)

        }

        if (!isFavoriteFragment) {
            setSearchHistoryShow()
        } else {
            binding?.recListSearchList?.setVisibility(View.GONE)
        }

        // The "-1" code flows through getLocationCode unchanged, because it does not end with
        // "00". The first updateStoreList therefore applies no area filter.
        val city = City()
        city.code = "-1"
        city.shortName = requireContext().getString(R.string.all_country)
        cityModel = StoreItemCityModel(0, city)
        StoreIntentManager.getInstance().setmCurrentConfig(mFrom)

        layoutManager = LinearLayoutManager(activity)
        binding?.recyclerStoreList?.layoutManager = layoutManager
        binding?.recyclerStoreList?.setHasFixedSize(true)

        // With change animations off, the notifyItemChanged calls from the device and favourite
        // updates rebind the row in place without the cross-fade.
        val defaultItemAnimator = binding?.recyclerStoreList?.itemAnimator as SimpleItemAnimator
        defaultItemAnimator.setSupportsChangeAnimations(false)


        adapter = NewHomeShopListAdapter(activity, object : NewCommonStickyHeadAdaptert.IStoreActionCallback{

                override fun onAtAll() {
                }

                override fun onDelete(position: Int, shopListObj: ShopListObj) {
                    //删除事件
                }

                // The whole FavorShop is handed to the store home screen as a Parcelable under
                // "INTENT_PARCEL_TAG".
                override fun onItemClick(position: Int, favorShop: FavorShop) {
                    //门店事件点击事件
                    val bundle = Bundle()
                    bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                }

                override fun onItemMultiClick(position: Int, favorShop: FavorShop) {
                }

                // The checks run in order: validateStatus 1 always shows the expired dialog.
                // openStatus 2 blocks only non-admin users, with the closed-department message.
                // Only a shop that passes both reaches readyGo2Play.
                override fun onVideo(shopListObj: FavorShop, clickPos: Int) {
                    //视频监控点击事件
                    if (shopListObj.validateStatus == 1) {
                        val expiredDialog = ExpiredDialog(activity!!)
                        expiredDialog.shopExpiredStyleWithCostCenterBtn()
                        expiredDialog.show()
                        return
                    }
                    if (shopListObj.openStatus == 2) {
                        if (!LoginUtils.isAdmin(activity!!)) {
                            val expiredDialog = ExpiredDialog(activity!!)
                            val span: SpannableString = SpannableString(getString(R.string.tips_dept_close))
                            expiredDialog.setTheMessage(span)
                            expiredDialog.show()
                            return
                        }
                    }
                    readyGo2Play(shopListObj, clickPos)
                }

                override fun onLabelClick() {
                    //标签点击
                }

                override fun onOrgClick() {
                    //组织点击
                }

                // isFavor is the shop's current state, so the tap toggles it. The button is not
                // passed on; the row is updated later, when the resulting FavorChangedEvent
                // arrives.
                override fun onFavor(businessId: Int, ib: ImageButton, position: Int, isFavor: Boolean) {
                    //收藏点击事件
                    if (isFavor) {
                        unFavor(businessId, null)
                    } else {
                        addFavor(businessId, null)
                    }
                }

            // Opens the voucher upload screen with the store id under "INTENT_ID_TAG".
            override fun storeRentClick(storeId: Int) {
                //跳转上传凭证页
                val bundle: Bundle = Bundle()
                bundle.putInt("INTENT_ID_TAG", storeId)
                OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
            }


        })

        // AdapterDataObserver.onChanged fires only for whole-list notifications such as
        // notifyDataSetChanged. Header caches are rebuilt then, not on the per-item notifications
        // used elsewhere in this class.
        val decoration: StickyRecyclerHeadersDecoration = StickyRecyclerHeadersDecoration(adapter)
        binding?.recyclerStoreList?.addItemDecoration(decoration)
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })
        binding?.recyclerStoreList?.adapter = adapter
        binding?.recyclerStoreList?.addOnScrollListener(getOnVisibleItemListener(layoutManager!!))

        enableRefresh(true, false)
        if (hasFilter) {
            KLog.d("qiuqi", "发送了UpdateHomeShopList，needShowLoading = false")
            EventBus.getDefault().post(UpdateHomeShopList(false)) //过滤搜索
        } else if (isFavoriteFragment) {
            setRefresh(false)
            updateStoreList(cityModel)
        } else if (isInitService) {
            // Runs on lifecycleScope, so the coroutine is cancelled when the fragment is
            // destroyed. Its work before withContext runs on the main dispatcher.
            lifecycleScope.launch {
                postShopListLifecycle(false)
            }
        }

        WaterConfigUtils.addPageWaterMark(mContext, 2, binding!!.tvWaterMark)
    }

    /**
     * If GetShopService is already running, only the refresh indicator is stopped, since the
     * service will deliver ShopSaveChangeEvent pages. Otherwise UpdateHomeShopList(true) is posted
     * for its subscriber to reload.
     */
    override fun requestDataRefresh() { //请求服务数据刷新
        KLog.i(TAG,"requestDataRefresh")
        val isWorking = ServiceUtils.isServiceWorking(requireContext(), GetShopService::class.java)
        if (isWorking) {
            KLog.i(TAG,"直接结束. 调用SetData()~")
            setRefresh(false)
        } else {
            KLog.d("qiuqi", "发送了UpdateHomeShopList，needShowLoading = $isFirstInit")
            EventBus.getDefault().post(UpdateHomeShopList(isFirstInit))
        }

    }

    /**
     * Retry re-requests the list without the loading view. The side bar jumps to the first row of
     * the chosen letter.
     */
    override fun addEvents() {
        binding?.stateviewStoreStatus?.setOnRetryClickListener {
            KLog.d("qiuqi", "发送了UpdateHomeShopList，needShowLoading = false")
            EventBus.getDefault().post(UpdateHomeShopList(false)) //点击重试
        }
        binding?.wavesiderbarStoreListSelect?.setOnSelectIndexItemListener(object :
            WaveSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String) {
                if (adapter != null) {
                    if (adapter!!.itemCount > 1) {
                        // getPositionForSection returns -1 for a letter with no rows, and the jump
                        // is then skipped. It is only tried when the adapter has more than one
                        // item.
                        val position = adapter!!.getPositionForSection(index)
                        if (position > -1) {
                            isMoveToPosition = true
                            ShortLetterUtils.moveToPosition(binding?.recyclerStoreList, layoutManager, position)
                        }
                    }
                }
            }
        })

    }

    /**
     * Registering in onCreate rather than in a view callback means events keep arriving while the
     * view is hidden. That is why the coroutine-based handlers check isAdded && !isDetached before
     * touching the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {
    }

    /**
     * Passes the shop's full device list and the tapped index to the shared player launcher, with
     * "INTENT_FROM_HOME_STORE_VIDEO" as the source tag.
     */
    private fun readyGo2Play(shop: FavorShop, clickPos: Int) {
        val devices = shop.devices
        KLog.i(TAG, "device[0] :" + devices[0])
        CommonIntentUtils.goToPlayVideo(requireActivity(), devices, clickPos, shop.name, shop.id, "INTENT_FROM_HOME_STORE_VIDEO",null)

    }

    /**
     * On success the event goes to every registered StoreListFragment, so the main list and the
     * favourites list both update through onEventMainThread(FavorChangedEvent). Failures are left
     * to the default OnResponseCallback handling.
     */
    private fun unFavor(businessId: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance().unFavor(StoreParamsSet.favorOrunfavor(this, businessId), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                EventBus.getDefault().post(FavorChangedEvent(businessId, false))
            }
        })
    }

    /**
     * Mirror of unFavor: a successful call posts FavorChangedEvent with isFavor = true.
     */
    private fun addFavor(businessId: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance().addFavor(StoreParamsSet.favorOrunfavor(this, businessId), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                EventBus.getDefault().post(FavorChangedEvent(businessId, true))
            }
        })
    }

    /**
     * IDLE always triggers the loaders. onScrolled triggers them only before the first drag and
     * only for moves of more than 10 px, which filters out tiny layout nudges. Device loading
     * additionally needs the "VIDEO" privilege.
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager)
                        }
                        //门店滑动拿天气数据
                        scrollToGetShopTH(layoutManager)
                        //门店滑动拿数据
                        scrollToGetNewShopData(layoutManager)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> isGetDataByStateChanged = true
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // The itemCount guard keeps an empty adapter from producing requests during layout
                // scrolls.
                if (adapter != null && (adapter?.itemCount ?: 0) > 0 && !isGetDataByStateChanged && Math.abs(dy) > 10) {
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        scrollToGetDevices(layoutManager)
                    }
                    //门店滑动拿天气数据
                    scrollToGetShopTH(layoutManager)
                    //门店滑动拿数据
                    scrollToGetNewShopData(layoutManager)
                }
            }
        }
    }

    /**
     * Looks at the first min(size, 10) adapter items and collects the ids of shops without devices
     * into a comma list. Example: ids 5, 7, 9, where 7 already has devices, build ",5,9", and
     * removing the leading comma gives "5,9". If every shop has devices, the string is empty and
     * getDeviceList only rebinds one row.
     */
    fun getFirstPageDevicesData() {

        KLog.i(TAG, "getFirstPageDevicesData()~is favor fragment:" + isFavoriteFragment + " :" + this)
        if (!ListUtils.isEmpty(adapter!!.list)) {
            val mContentNo = StringBuilder()
            val limitSize = if (adapter!!.list.size < 10) adapter!!.list.size else 10
            for (i in 0 until limitSize) {
                val shopListObj = adapter?.getItem(i)
                if (ListUtils.isEmpty(shopListObj?.devices)) {
                    mContentNo.append(",").append(adapter?.getItem(i)?.id)
                }
            }
            mContentNo.replace(0, 1, "")
            getDeviceList(mContentNo.toString())
        }
    }

    /**
     * Skips while inside the 500 ms window or while a request is running. It compares the new
     * range with lastVisibleRange but does not store it; scrollToGetNewShopData, which the
     * listener calls next, does that. Example: the range moves from (0,7) to (3,10). This sees a
     * change and requests, and then scrollToGetNewShopData stores (3,10).
     */
    private fun scrollToGetShopTH(layoutManager: LinearLayoutManager) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastScrollTimeTH < scrollDebounceDelay || isLoadingShopTH) {
            return
        }

        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        mLastItem = layoutManager.findLastVisibleItemPosition()

        if (mFirstItem >= 0 && mLastItem >= 0) {
            val currentVisibleRange = mFirstItem to mLastItem
            if (currentVisibleRange != lastVisibleRange) {
                lastScrollTimeTH = currentTime
                postShopTH(true)
            }
        }
    }

    /**
     * The same debounce and range test as scrollToGetShopTH. This method also saves the new range,
     * so a later scroll that ends on the same rows sends no request.
     */
    private fun scrollToGetNewShopData(layoutManager: LinearLayoutManager) {
        val currentTime = System.currentTimeMillis()

        // 防抖控制
        if (currentTime - lastScrollTimeData < scrollDebounceDelay || isLoadingShopData) {
            return
        }

        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        mLastItem = layoutManager.findLastVisibleItemPosition()

        if (mFirstItem >= 0 && mLastItem >= 0) {
            val currentVisibleRange = mFirstItem to mLastItem

            if (currentVisibleRange != lastVisibleRange) {
                lastScrollTimeData = currentTime
                lastVisibleRange = currentVisibleRange
                postShopDataList(true)
            }
        }
    }

    /**
     * Unlike the other two loaders, this has no debounce or range check. It scans every visible
     * row on each trigger and requests devices for those whose list is empty.
     */
    private fun scrollToGetDevices(layoutManager: LinearLayoutManager) {
        KLog.i(TAG, " scrollToGetDevices(LinearLayoutManager layoutManager) ~isFavor:" + isFavoriteFragment + ", " + this)
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        if (firstItem >= 0 && lastItem >= 0) {
            val mContentNo = StringBuilder()
            for (i in firstItem..lastItem) {
                val shopListObj = adapter?.getItem(i)
                if (ListUtils.isEmpty(shopListObj?.devices)) {
                    mContentNo.append(",").append(adapter?.getItem(i)?.id)
                }
            }
            mContentNo.replace(0, 1, "")
            getDeviceList(mContentNo.toString())
        }
    }

    /**
     * Runs on the main dispatcher of lifecycleScope. Fresh cached rows are shown directly, and
     * otherwise GetShopService is started and its ShopSaveChangeEvent pages fill the list.
     * forceRefresh skips both the loading view and the cache.
     */
    private suspend fun postShopListLifecycle(forceRefresh: Boolean) {
        KLog.i(TAG, "postShopList()~forceRefresh:$forceRefresh")
        if (!forceRefresh) {
            val msg: String = CompanyConfigUtils.translateAlias(mContext, mContext!!.getString(R.string.shop_list_loading))
            binding?.stateviewStoreStatus?.showLoadingWithMsg(msg)
        }
        try {
            //如果上一次本地db或者网络请求的数据距离当前不足1个小时，则使用本地db未失效数据
            val cachedData = checkCacheData()
            KLog.d(TAG, "postShopList()~cachedData:" + cachedData?.size)
            if (ListUtils.isEmpty(cachedData) || forceRefresh) {
                startGetShopService()

            } else {
                showCachedData(cachedData!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Freshness is judged by the first cached row only. If that row is missing or has an empty
     * updateTime, or DateChangeUtils.getIntervalHours reports 1 or more, null is returned. A fresh
     * row loads the whole table.
     */
    private suspend fun checkCacheData(): List<FavorShop>? {
        try {
            val cachedShop = DbService.getInstance(context).loadFavorShopFirst()
            val result = if (cachedShop == null) {
                FavorShop()
            } else {
                DataTypeUtils.getObject(FavorShop::class.java, cachedShop) as FavorShop
            }
            if (!StringUtils.isEmpty(result.updateTime) &&
                DateChangeUtils.getIntervalHours(result.updateTime, DateChangeUtils.getLatestTimeString()) < 1
            ) {
                return loadAllShopsFromDatabase()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Replaces mListData and calls setData, then sends both requests at once. The delayed copies
     * that setData schedules are then skipped if these are still in flight, because of the loading
     * flags.
     */
    private suspend fun showCachedData(cachedData: List<FavorShop>) {
        withContext(Dispatchers.Main) {
            mListData.clear()
            mListData.addAll(cachedData)
            setData(mListData)
            postShopTH(false)
            postShopDataList(false)
        }
    }

    /**
     * Converts every FavorShopCache row to a FavorShop on the IO dispatcher. Any exception,
     * including a missing DAO session, yields null instead of a partial list.
     */
    private suspend fun loadAllShopsFromDatabase(): List<FavorShop>? {
        return withContext(Dispatchers.IO) {
            try {
                val shops = mutableListOf<FavorShop>()
                val daoSession = DBApplication.getDBApplication()?.daoSession
                val favorShopCaches = daoSession!!.favorShopCacheDao.loadAll()
                for (favorShopCache in favorShopCaches) {
                    shops.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                }
                shops
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Reads the saved filter choices under keys "100", "101", "102" and "106". Their defaults,
     * "1000" and 1000, are the same values getUserShopList treats as "do not send this filter".
     * All failures are swallowed, and nothing starts if the fragment has no activity.
     */
    private fun startGetShopService() {
        KLog.i(TAG, "startGetShopService()$this activity:$activity")
        try {
            if (activity != null) {
                KLog.i(TAG, "shopStatusSelect~")
                val statusSelect: Any = EasyDataStore.getData(requireContext(), "100", "1000")
                KLog.i(TAG, "validateStatusSelect~")
                var validateStatusSelect : Any
                // Key "101" may hold a String or a number. A ClassCastException means it was
                // stored as a number, which is then turned into text; for example, 2 becomes "2".
                try {
                    validateStatusSelect = EasyDataStore.getData(requireContext(), "101", "1000")
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                    validateStatusSelect = (EasyDataStore.getData(requireContext(), "101", 1000) as Number).toInt().toString()
                }
                KLog.i(TAG, "deviceStatusSelect~")
                val deviceStatusSelect: Any = EasyDataStore.getData(requireContext(), "102", 1000)
                KLog.i(TAG, "shopManagerSelect~")
                val shopManagerSelect: Any = EasyDataStore.getData(requireContext(), "106", 1000)
                val bundle: Bundle = Bundle()
                bundle.putString("100", statusSelect as String)
                bundle.putString("101", validateStatusSelect as String?)
                bundle.putInt("102", (deviceStatusSelect as Number).toInt())
                // "104" is only added once getUserShopList has recorded a duty filter.
                if (isOnDuty != null) {
                    bundle.putInt("104", isOnDuty!!)
                }
                bundle.putInt("106", (shopManagerSelect as Number).toInt())
                KLog.i(TAG, "ServiceUtils.startService(requireContext(), GetShopService::class.java, bundle)~")
                ServiceUtils.startService(requireContext(), GetShopService::class.java, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 添加防抖变量
    private var lastVisibleRange: Pair<Int, Int> = -1 to -1
    private val scrollDebounceDelay = 500L
    /**
     * Each flag is set just before its request is sent and cleared in onSuccess, onSuccessError
     * and onFailure. While it is true, further calls return at once.
     */
    private var isLoadingShopTH = false
    private var isLoadingShopData = false

    /**
     * Needs a non-blank cached groupId. The ids come from the visible range when scroll is true,
     * and otherwise from the first items: size under 20 takes all of them, anything larger takes
     * 19 (25 gives 19, 20 gives 19). The reply's statistics are merged into a fresh DB-filtered
     * list that replaces the adapter contents, and view and stay times are written back to the
     * database.
     */
    fun postShopDataList(scroll: Boolean) {
        KLog.i(TAG, "postShopDataList(scroll:$scroll)~isFavor:$isFavoriteFragment,$this")
        if (isLoadingShopData) {
            KLog.i(TAG, "postShopDataList: 正在加载中，跳过本次请求")
            return
        }

        val shopListObjs = mutableListOf<Int>()
        val departmentId = ArrayList<Int>()
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            LoginUtils.getCachedUser()?.groupId?.let {
                departmentId.add(Integer.parseInt(it))
            }
            if (scroll) {
                for (i in mFirstItem..mLastItem) {
                    if (!ListUtils.isEmpty(adapter?.list) && adapter?.getItem(i) != null) {
                        adapter?.getItem(i)?.let { shopListObjs.add(it.id) }
                    }
                }
            } else {
                if (ListUtils.isEmpty(adapter?.list)) {
                    KLog.i(TAG, "门店数据is empty return！不需要获取客流数. ")
                    return
                }
                val limitSize = if (adapter!!.list.size < 20) adapter!!.list.size else 19
                for (i in 0 until limitSize) {
                    adapter?.getItem(i)?.let { shopListObjs.add(it.id) }
                }
            }
            if (!ListUtils.isEmpty(shopListObjs)) {
                val depJson = JsonUtil.objectToJson(shopListObjs)
                val orgJson = JsonUtil.objectToJson(departmentId)
                val params = OkHttpRequestParams()
                // Here groupId is sent as a one-element array. Example: ids 12 and 15 with group
                // "88" give {"depIds":[12,15],"groupId":[88]}.
                val json = JSONObject.parseObject("{\"depIds\":$depJson,\"groupId\":$orgJson}")
                // Without a logged-in user the request is still sent, but with no JSON body.
                if (AppDataAttach.getUser() != null) {
                    params.applicationJson(json)
                }
                isLoadingShopData = true
                OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList", params, StoreDataModel::class.java, object : StringHttpRequestCallback() {
                    override fun onSuccess(responseInfo: String?) {
                        super.onSuccess(responseInfo)
                        isLoadingShopData = false
                        // The same response text is parsed twice: with org.json to read the error
                        // flag and the data field, and with fastjson to turn data into
                        // StoreDataModel objects.
                        if (!org.json.JSONObject(responseInfo).optBoolean("isError")) {
                            val tempList = JSON.parseArray(org.json.JSONObject(responseInfo).optString("data"), StoreDataModel::class.java)
                            if (!ListUtils.isEmpty(tempList)) {
                                mStoreDataModelList = tempList
                                // The list is rebuilt from the database rather than from the
                                // adapter, so the merge covers every cached shop that passes the
                                // filters, not only the ids that were requested.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val tempList5 = mutableListOf<FavorShop>()
                                    var tempList4: MutableList<FavorShop> = tempList5
                                    try {
                                        val daoSession = DBApplication.getDBApplication()?.daoSession
                                        val favorShopCaches = daoSession!!.favorShopCacheDao.loadAll()
                                        if (!ListUtils.isEmpty(favorShopCaches)) {
                                            for (favorShopCache in favorShopCaches!!) {
                                                tempList5.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The same favourite and area-prefix filter that
                                    // updateStoreList applies. With "-1" the non-favourites list
                                    // keeps every cached shop.
                                    if (zipCodeString == "-1") {
                                        if (isFavoriteFragment) {
                                            tempList4 = tempList5.filter { it.isFavored }.toMutableList()
                                        }
                                    } else {
                                        if (isFavoriteFragment) {
                                            tempList4 = tempList5.filter { it.isFavored && !TextUtils.isEmpty(it.location) && it.location.startsWith(zipCodeString) }.toMutableList()
                                        } else {
                                            tempList4 = tempList5.filter { !TextUtils.isEmpty(it.location) && it.location.startsWith(zipCodeString) }.toMutableList()
                                        }
                                    }
                                    val tempMainList = mutableListOf<FavorShop>()
                                    for (shopListObj1 in tempList4) {
                                        for (shopDataModel in tempList) {
                                            // Matching is by departmentId against the shop id.
                                            // Every model is checked for every shop, and the last
                                            // match wins.
                                            if (shopDataModel!!.departmentId == shopListObj1.id) {
                                                shopListObj1.todayFlow = shopDataModel.todayFlowrate
                                                shopListObj1.todayWillWait = shopDataModel.predict
                                                shopListObj1.todayWillVisit = shopDataModel.predictFlowRate
                                                shopListObj1.yesterdayFlow = shopDataModel.yesterdayFlowrate
                                                shopListObj1.weekFlow = shopDataModel.lastWeekFlowrate
                                                shopListObj1.todayRateTime = shopDataModel.recordTime
                                                shopListObj1.shopStayTime = shopDataModel.shopStayTime
                                                shopListObj1.todayActiveTime = shopDataModel.todayActiveTime
                                            }
                                        }
                                    }
                                    tempMainList.addAll(tempList4)
                                    // The adapter gets the merged list on the main thread. A
                                    // status filter set through setStatus is not reapplied here.
                                    withContext(Dispatchers.Main) {
                                        adapter!!.setList(tempMainList)
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            for (i in tempMainList.indices) {
                                                val shopListObj1 = tempMainList[i]
                                                val favorShop = DbService.getInstance(requireContext()).loadFavorShopById(shopListObj1.id.toString())
                                                if (favorShop != null) {
                                                    DbService.getInstance(requireContext()).updateShop(favorShop)
                                                }
                                            }
                                            for (shopDataModel in tempList) {
                                                val actionTicket = shopDataModel.actionTicket
                                                val joinTime = shopDataModel.shopStayTime
                                                val activeTime = shopDataModel.todayActiveTime
                                                val dbShop = DbService.getInstance(mContext).loadFavorShopById(shopDataModel.departmentId.toString())
                                                if (dbShop != null) {
                                                    // An actionTicket of 0 counts as "no value", and
                                                    // viewTime then falls back to the row's num field.
                                                    if (actionTicket != 0) {
                                                        dbShop.viewTime = actionTicket
                                                    } else {
                                                        dbShop.viewTime = dbShop.num
                                                    }
                                                    dbShop.shopStayTime = joinTime
                                                    dbShop.todayActiveTime = activeTime
                                                    DbService.getInstance(mContext).updateShop(dbShop)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        isLoadingShopData = false
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        isLoadingShopData = false
                    }
                })
            }
        }
    }

    /**
     * Chooses ids the same way as postShopDataList, but sends groupId as the raw cached value, for
     * example {"depIds":[12,15],"groupId":88}. A successful reply only updates database rows; the
     * adapter is left untouched.
     */
    fun postShopTH(scroll: Boolean) {
        // 避免重复请求
        if (isLoadingShopTH) {
            KLog.i(TAG, "postShopTH: 正在加载中，跳过本次请求")
            return
        }

        val shopListObjs = mutableListOf<Int>()

        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            // 获取需要查询的商店ID列表
            if (scroll) {
                for (i in mFirstItem..mLastItem) {

                    if (!ListUtils.isEmpty(adapter?.list) && adapter?.getItem(i) != null) {
                        adapter?.getItem(i)?.let { shopListObjs.add(it.id) }
                    }
                }
            } else {
                if (ListUtils.isEmpty(adapter?.list)) {
                    return
                }
                val limitSize = if (adapter!!.list.size < 20) adapter!!.list.size else 19
                for (i in 0 until limitSize) {
                    adapter?.getItem(i)?.let { shopListObjs.add(it.id) }
                }
            }

            if (!ListUtils.isEmpty(shopListObjs)) {
                val depJson = JsonUtil.objectToJson(shopListObjs)
                val orgJson = LoginUtils.getCachedUser()?.groupId

                val params = OkHttpRequestParams()
                val json = JSONObject.parseObject("{\"depIds\":$depJson,\"groupId\":$orgJson}")

                if (AppDataAttach.getUser() != null) {
                    params.applicationJson(json)
                }

                isLoadingShopTH = true

                OkHttpToRetrofit.getInstance().postFormParseRequest("teldatro-organize/departmentAndDevice/getDepartmentInfoWithWeather", params, StoreDataModel::class.java,
                    object : StringHttpRequestCallback() {
                        override fun onSuccess(responseInfo: String?) {
                            super.onSuccess(responseInfo)
                            isLoadingShopTH = false

                            if (!org.json.JSONObject(responseInfo).optBoolean("isError")) {
                                val tempList = JSON.parseArray(
                                    org.json.JSONObject(responseInfo).optString("data"),
                                    StoreDataModel::class.java
                                )

                                if (!ListUtils.isEmpty(tempList)) {
                                    mStoreDataModelList = tempList

                                    // 使用lifecycleScope处理异步操作
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        // 只更新数据，不触发UI刷新
                                        for (shopDataModel in tempList) {
                                            // Each row is updated inside its own try, so one
                                            // failed lookup or save does not stop the remaining
                                            // rows.
                                            try {
                                                val actionTicket = shopDataModel.actionTicket
                                                val joinTime = shopDataModel.shopStayTime
                                                val activeTime = shopDataModel.todayActiveTime

                                                // 从数据库获取并更新
                                                val dbShop = DbService.getInstance(mContext).loadFavorShopById(shopDataModel.departmentId.toString())

                                                if (dbShop != null) {
                                                    // 更新字段
                                                    if (actionTicket != 0) {
                                                        dbShop.viewTime = actionTicket
                                                    } else {
                                                        dbShop.viewTime = dbShop.num
                                                    }
                                                    dbShop.shopStayTime = joinTime
                                                    dbShop.todayActiveTime = activeTime

                                                    // 保存更新的数据
                                                    DbService.getInstance(mContext).updateShop(dbShop)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSuccessError(stat: Stat?) {
                            super.onSuccessError(stat)
                            isLoadingShopTH = false
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            isLoadingShopTH = false
                        }
                    })
            }
        }
    }

    /**
     * An empty id string means every checked shop already has devices. The method then only
     * rebinds the last visible row, after the current layout pass. Otherwise the device sets for
     * those ids are requested.
     */
    private fun getDeviceList(depIds: String?) {
        KLog.i(TAG, "getDeviceList : $depIds")
        if ((depIds?.length ?: 0) < 1) {
            binding?.recyclerStoreList?.post {
                val position = layoutManager?.findLastVisibleItemPosition() ?: 0
                adapter?.notifyItemChanged(position)
            }
            return
        }

        CruiseShopApi.getInstance().getShopDeviceListNew(depIds, object : OnResponseCallback<List<DevicesSets>?>() {
            override fun onSuccess(shopList: List<DevicesSets>?) {
                super.onSuccess(shopList)
                setListDevices(shopList!!)
            }
        })
    }

    /**
     * Updates only the database, on the IO dispatcher. A shop with devices has its cached device
     * list replaced and its counter set. A shop with none gets counter 0 but keeps its old device
     * list. Ids missing from the database are logged and skipped.
     */
    private fun setListDevices(list: List<DevicesSets>) {
        KLog.i(TAG, "setListDevices size: " + list.size + " " + this)
        //在IO线程中把设备数据写入db
        lifecycleScope.launch(Dispatchers.IO) {
            for (ds in list) {
                //根据ds的id更新db中的门店设备
                if (ds?.id != null) {
                    val dbShop = DbService.getInstance(requireContext()).loadFavorShopById(ds.id!!.toString())
                    if (dbShop != null) {
                        var cacheDevices = dbShop.devices
                        if (cacheDevices == null) {
                            cacheDevices = mutableListOf()
                        }
                        if (ds.devices != null && ds.devices!!.isNotEmpty()) {
                            KLog.d("setListDevices", "shopid ${ds.id} has ${ds.devices!!.size} devices")
                            dbShop.counter = ds.devices!!.size // 设备数量
                            cacheDevices.clear()
                            DataTypeUtils.copyArrayToList(Device::class.java, ds.devices, cacheDevices)
                            dbShop.devices = cacheDevices
                        } else {
                            dbShop.counter = 0
                        }
                        DbService.getInstance(requireContext()).updateShop(dbShop)
                    } else {
                        KLog.e(TAG, "reload devices setListDevices, shop is null: ${ds.id}")
                    }
                }
            }
        }
    }

    /**
     * The adapter is always reloaded from mListData; shopList only decides the empty state and
     * whether follow-up requests run. The favourites fragment shows its own empty message. After a
     * non-empty load, devices and postShopTH run after about 100 ms and postShopDataList after
     * about 300 ms.
     */
    fun setData(shopList: List<FavorShop>) {
        KLog.i(TAG, "setDate(shopList:" + shopList.size + ") isFavor:" + isFavoriteFragment + "~" + this)
        adapter?.clearList()
        adapter?.setList(mListData)
        adapter?.notifyDataSetChanged()
        if (ListUtils.isEmpty(shopList) && isFavoriteFragment) {
            binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.favor_shop_none)
        } else {
            binding?.stateviewStoreStatus?.showContent()
        }

        if (!ListUtils.isEmpty(shopList)) {
            binding?.recyclerStoreList?.postDelayed({
                if (LoginUtils.isPrivileges("VIDEO")) {
                    getFirstPageDevicesData()
                }
                postShopTH(false)
                binding?.recyclerStoreList?.postDelayed({
                    postShopDataList(false)
                }, 200)

            }, 100)
        }
    }

    /**
     * Every registered instance receives the area or filter change, so the main list and the
     * favourites list both re-filter from the database.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onEventMainThread(itemCityModel: StoreItemCityModel?) { //选择城市或者显示隐藏门店的filter发生变化
        cityModel = itemCityModel
        updateStoreList(itemCityModel)
    }

    /**
     * A null model does nothing. Otherwise the area code becomes a prefix, for example "110100"
     * becomes "1101". The database is read on IO and filtered by favourite flag and prefix, and
     * the result is applied on the main thread only if the fragment is still added. Both the
     * adapter and mListData receive it, followed by the device, postShopTH and data requests.
     */
    private fun updateStoreList(itemCityModel: StoreItemCityModel?) {
        if (itemCityModel == null) {
            return
        }
        mZipCode = itemCityModel.city.code

        zipCodeString = getLocationCode(mZipCode)
        KLog.i(TAG, "updateStoreList mZipCode:" + mZipCode + (",zipCodeString:" + zipCodeString) + " ")
        lastVisibleRange = -1 to -1 //切换地区清空门店最大最小索引，以实现重刷

        //获取需要显示的数据
        lifecycleScope.launch(Dispatchers.IO) {

            // 1、获取db数据
            var tempList4 = mutableListOf<FavorShop>()
            try {
                val daoSession = DBApplication.getDBApplication()?.daoSession
                val favorShopCaches = daoSession!!.favorShopCacheDao.loadAll()
                KLog.i(TAG, "favor shop list size:" + favorShopCaches.size)
                if (!ListUtils.isEmpty(favorShopCaches)) {
                    for (favorShopCache in favorShopCaches!!) {
                        tempList4.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 2根据zipCodeString 和 isFavoriteFragment进行过滤
            if (zipCodeString == "-1") {
                if (isFavoriteFragment) {
                    tempList4 = tempList4.filter { it.isFavored }.toMutableList()
                }
            } else {
                if (isFavoriteFragment) {
                    tempList4 = tempList4.filter { it.isFavored && !TextUtils.isEmpty(it.location) && it.location.startsWith(zipCodeString) }.toMutableList()
                } else {
                    tempList4 = tempList4.filter { !TextUtils.isEmpty(it.location) && it.location.startsWith(zipCodeString) }.toMutableList()
                }
            }

            // 3、更新UI
            withContext(Dispatchers.Main) {
                // 页面可能刚变成其他/已经销毁
                if (isAdded && !isDetached) {
                    // The empty message here is the general "no shops" text, even in the
                    // favourites fragment.
                    KLog.i(TAG, "updateStoreListOnMain()~isFavoriteFragment:$isFavoriteFragment,isCollectFragment:$isFavoriteFragment")
                    adapter!!.clearList()
                    adapter!!.setList(tempList4)
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        getFirstPageDevicesData()
                    }
                    postShopTH(false)
                    binding?.recyclerStoreList?.postDelayed({
                        postShopDataList(false)
                    }, 200)

                    mListData.clear()
                    mListData.addAll(tempList4)
                    if (ListUtils.isEmpty(adapter!!.list)) {
                        binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.loading_shop_no)
                    } else {
                        binding?.stateviewStoreStatus?.showContent()
                    }
                }
            }

        }
    }

    /**
     * Finds the shop in mListData by shopId and replaces the device with the same id. Its index in
     * mListData is then used as the adapter position to rebind. The search runs on an RxJava IO
     * thread, and -1 (not found, or an error) means nothing is notified.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        if (event != null) {
            val mDev = event.device
            val shopId = event.shopId
            if (mDev != null && !TextUtils.isEmpty(mDev.id)) {
                if (shopId < 0 || ListUtils.isEmpty(mListData)) {
                    return
                }
                Flowable
                    .just(mDev)
                    .map { device ->
                        try {
                            for (i in mListData.indices) {
                                if (mListData[i].id == shopId) {
                                    val devices = mListData[i].devices
                                    if (ListUtils.isEmpty(devices)) {
                                        continue
                                    }
                                    for (j in devices.indices) {
                                        if (devices[j]?.id == device.id) {
                                            devices[j] = device
                                            return@map i
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return@map -1
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { position ->
                        if (position > -1) {
                            adapter?.notifyItemChanged(position)
                        }
                    }
            }
        }
    }

    /**
     * Keeps three copies in step: the database row, the mListData entry (so a later setData does
     * not bring back the old state), and the adapter item. If the adapter holds the shop twice,
     * only the last index is notified.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onEventMainThread(event: FavorChangedEvent?) {
        if (event == null || adapter == null) {
            return
        }
        val id = event.id
        try {
            val dbShop = DbService.getInstance(requireContext()).loadFavorShopById(id.toString())
            if (dbShop != null) {
                dbShop.isFavored = event.isFavor
                DbService.getInstance(requireContext()).saveShop(dbShop)
            }
            for (shop in mListData) {  //变更收藏fragment的数据源，否则list刷新时数据又会回滚
                if (shop.id == id) {
                    shop.isFavored = event.isFavor
                    break
                }
            }
            var changedIndex = -1
            if (adapter!!.itemCount > 0) {
                repeat(adapter!!.itemCount) { i ->
                    if (adapter != null && adapter?.getItem(i)?.id == id) {
                        adapter?.getItem(i)?.isFavored = event.isFavor
                        changedIndex = i
                    }
                }
            }
            if (changedIndex > -1) {
                adapter!!.notifyItemChanged(changedIndex)
                if (isFavoriteFragment && !event.isFavor) {
                    // In the favourites fragment an un-favoured shop is removed from the adapter's
                    // list at once. The empty message appears when the last one goes.
                    adapter!!.list!!.removeAt(changedIndex)
                    adapter!!.notifyItemRemoved(changedIndex)
                    if (ListUtils.isEmpty(adapter!!.list)) {
                        binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.favor_shop_none)
                    }
                }
            } else if (isFavoriteFragment) { //收藏fragment取消列表没有变更数据源的门店
                //获取需要显示的数据
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs when the changed shop is not in this adapter, for example a shop newly
                    // favoured from the main list. The favourites list is then rebuilt from the
                    // database with the current area prefix.
                    val shops = mutableListOf<FavorShop>()
                    val daoSession = DBApplication.getDBApplication()?.daoSession
                    val favorShopCaches = daoSession!!.favorShopCacheDao.loadAll()
                    if (!ListUtils.isEmpty(favorShopCaches)) {
                        for (favorShopCache in favorShopCaches!!) {
                            shops.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                        }
                    }
                    val favorList = if (zipCodeString == "-1") {
                        shops.filter { it.isFavored }.toMutableList()
                    } else {
                        shops.filter { it.isFavored && !TextUtils.isEmpty(it.location) && it.location.startsWith(zipCodeString) }.toMutableList()
                    }
                    withContext(Dispatchers.Main) {
                        onFavorListOnMain(favorList)
                    }

                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts UpdateHomeShopList(false) and then replaces the adapter contents. mListData is not
     * updated on this path.
     */
    private fun onFavorListOnMain(favorList: List<FavorShop>) {
        // 页面可能刚变成其他/已经销毁
        if (isAdded && !isDetached) {
            KLog.d("qiuqi", "发送了UpdateHomeShopList，needShowLoading = false")
            EventBus.getDefault().post(UpdateHomeShopList(false)) //点击收藏
            adapter!!.list!!.clear()
            adapter!!.setList(favorList)
            if (LoginUtils.isPrivileges("VIDEO")) {
                getFirstPageDevicesData()
            }
            postShopTH(false)
            binding?.recyclerStoreList?.postDelayed({
                postShopDataList(false)
            }, 200)

        }
    }

    /**
     * Any shop edit asks for a full reload with the loading view shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onEventMainThread(event: ShopInfoModifiedEvent?) {
        if (event != null) {
            KLog.d("qiuqi", "发送了UpdateHomeShopList，needShowLoading = true")
            EventBus.getDefault().post(UpdateHomeShopList(true))
        }
    }

    /**
     * The favourites fragment just re-filters the database with its cityModel. The main fragment
     * follows the service's paging: page 0 clears both lists, each non-empty page is appended to
     * mListData and passed on its own to adapter.setList, and page 1 triggers the first-page
     * requests. isCompleted hands mListData to the callback and shows the empty message if the
     * adapter has no rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onEventMainThread(event: ShopSaveChangeEvent) {
        KLog.i(TAG, "get shop service get data success callback!onEventMainThread（ShopSaveChangeEvent event） isFavor:" + isFavoriteFragment + "~")
        setRefresh(false)

        // 数据库有变更，走数据源刷新门店fragment传递过去的cityModel
        if (isFavoriteFragment) {
            KLog.i(TAG, "收藏fragment，updateStoreList：$cityModel")
            updateStoreList(cityModel)
            return
        }

        // 首页表现
        if (event.isCompleted) {
            binding?.stateviewStoreStatus?.showContent()
            storeListCallback?.complete(mListData)
            if (adapter!!.itemCount == 0) {
                binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.loading_shop_no)
            }
        } else {
            if (event.page == 0) { //清空再加
                mListData.clear()
                adapter!!.clearList()
                binding?.stateviewStoreStatus?.showContent()
            }
            val shopList = event.shopList
            if (!ListUtils.isEmpty(shopList)) {
                mListData.addAll(shopList!!)
                adapter!!.setList(shopList)
                adapter!!.notifyDataSetChanged()

                if (event.page == 1) {
                    isMoveToPosition = true
                    binding?.recyclerStoreList?.postDelayed({
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            getFirstPageDevicesData()
                        }
                        postShopTH(false)
                        binding?.recyclerStoreList?.postDelayed({
                            postShopDataList(false)
                        }, 200)
                    }, 100)
                }
            }
        }
    }

    /**
     * Strips at most two trailing "00" pairs, turning a province or city code into a location
     * prefix. Example: "440000" becomes "4400" and then "44", while "440300" becomes "4403". "-1"
     * comes back unchanged.
     */
    private fun getLocationCode(zipcode: String): String {
        var zipcode = zipcode
        if (zipcode.endsWith("00")) { //省
            zipcode = zipcode.substring(0, zipcode.length - 2)
        }
        if (zipcode.endsWith("00")) { //市
            zipcode = zipcode.substring(0, zipcode.length - 2)
        }
        return zipcode
    }


    private fun showNoneData(isShow : Boolean){
        if(isShow){
            binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.loading_shop_no)
        }else{
            binding?.stateviewStoreStatus?.showContent()
        }
    }


    /**
     * Requests everything in one page (pageSize 9999). A country or area code that is blank or
     * "-1" is left out. A filter equal to the 1000 / "1000" sentinel is left out, and the duty
     * status is also left out for null and -2. The enterprise falls back to the cached user's
     * groupId. When no user is attached, the body has no parameters.
     */
    fun getUserShopList(filterDevice: Int, filterManager: Int,
                        openStatus : String, validateStatus : String,
                        zipcode: String, needShowLoading: Boolean,
                        enterpriseId: Int?,enterpriseClick: Boolean,
                        depTypes : String?,
                        isOnDuty : Int?,
                        countryCode: String? = null) {  //获取门店数据
        KLog.i(TAG, "getUserShopList ~ from internet!~needShowLoading:$needShowLoading")

        if (needShowLoading) {
            val msg = CompanyConfigUtils.translateAlias(requireContext(), requireContext().getString(R.string.shop_list_loading))
            binding?.stateviewStoreStatus?.showLoadingWithMsg(msg)
        }
        // Kept so that a later startGetShopService call can forward the same duty filter.
        this.isOnDuty = isOnDuty
        val params = OkHttpRequestParams()
         if (AppDataAttach.getUser() != null) {
            params.addBodyParameter("pageNumber", 1)
            params.addBodyParameter("pageSize", 9999)
            params.addBodyParameter("containDevice", 0)

            //国家码（为空或-1表示不过滤国家）
            var countryCodeApiParam = countryCode?.trim()
            if (countryCodeApiParam.isNullOrEmpty() || countryCodeApiParam == "-1") {
                countryCodeApiParam = null
            }

            //省市码
            var zipcodeApiParam: String? = zipcode.trim()
            if (zipcodeApiParam.isNullOrEmpty() || zipcodeApiParam == "-1") {
                zipcodeApiParam = null
            }

            //判断是否要带入国家参数
            if (!countryCodeApiParam.isNullOrEmpty()) {
                params.addBodyParameter("countryCode", countryCodeApiParam)
            }

            //判断是否要带入省市参数
            if(!zipcodeApiParam.isNullOrEmpty()) {
                params.addBodyParameter("zipCode", zipcodeApiParam)
            }

            if(enterpriseId != null){
                params.addBodyParameter("enterpriseId",enterpriseId)
            } else {
                // Requires a cached user whenever no enterpriseId is passed.
                params.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
            }

            if ((filterManager != 1000)) {
                params.addBodyParameter("hasDeptManager", filterManager)
            }
            if ((filterDevice != 1000)) {
                params.addBodyParameter("hasVideoDevices", filterDevice)
            }
            if ((openStatus != "1000")) {
                params.addBodyParameter("openStatus", openStatus)
            }
            if ((validateStatus != "1000")) {
                params.addBodyParameter("validateStatus", validateStatus)
            }
            if (!StringUtils.isEmpty(depTypes) && depTypes != "1000") {
                params.addBodyParameter("depTypes", depTypes)
            }
            if(isOnDuty != null && isOnDuty != -2 && isOnDuty != 1000){
                params.addBodyParameter("dutyGuardStatus", isOnDuty)
            }
            params.addBodyParameter("showClosedShop", true)//显示未开业的
        }

        StoreChooseApi.getInstance().getUserShopList(params, object : OnResponseCallback2<List<FavorShop>>() {

            override fun onSuccess(data: List<FavorShop>?, totals: Int?) {
                super.onSuccess(data, totals)
                setRefresh(false)

                // The favourites fragment keeps only isFavored shops, and the empty state is
                // chosen after that filtering, not from the raw reply.
                if (!ListUtils.isEmpty(data)) {
                    if (isFavoriteFragment) {
                        val favorList = data!!.toMutableList()
                        favorList.removeIf { shop -> !shop.isFavored }
                        if (ListUtils.isEmpty(favorList)) {
                            showNoneData(true)
                        } else {
                            showNoneData(false)
                            this@StoreListFragment.mListData.clear()
                            this@StoreListFragment.mListData.addAll(favorList)
                            setData(this@StoreListFragment.mListData)
                        }

                    } else {
                        showNoneData(false)
                        this@StoreListFragment.mListData.clear()
                        this@StoreListFragment.mListData.addAll(data!!)
                        setData(this@StoreListFragment.mListData)
                    }
                    // Deletes the whole FavorShopCache table and refills it from mListData. In the
                    // favourites fragment that list already holds only the favoured shops.
                    if (enterpriseClick) {
                        //1.删除门店缓存
                        DbService.getInstance(requireContext()).deleteFavorShop()
                        //2.重新写入门店缓存
                        val favorShopCacheList = java.util.ArrayList<FavorShopCache>()
                        for (shopListObj in this@StoreListFragment.mListData) {
                            favorShopCacheList.add(DataTypeUtils.getObject(FavorShopCache::class.java, shopListObj) as FavorShopCache)
                        }
                        DbService.getInstance(requireContext()).saveShop(favorShopCacheList)
                    }

                } else {
                    showNoneData(true)
                }
            }

            // Failure only stops the refresh indicator and shows a toast; the current list stays
            // on screen.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                setRefresh(false)
                context?.let { ToastUtil.showToast(it, it.getString(R.string.server_exception_try_again)) }
            }
        })

    }


    /**
     * Stores the status so the chosen filter is remembered, then re-filters from the database.
     */
    fun setStatus(type: Int) {
        this.type = type
        screenStoreList(type)
    }

    //改变storList调用这个
    fun screenStoreList(type: Int) {
        // Reads all cached shops on IO. A read failure leaves an empty list, which is then
        // filtered and shown as "no shops".
        lifecycleScope.launch(Dispatchers.IO) {
            val tempList1 = mutableListOf<FavorShop>()
            try {
                val daoSession = DBApplication.getDBApplication()?.daoSession
                val favorShopCaches = daoSession!!.favorShopCacheDao.loadAll()
                if (!ListUtils.isEmpty(favorShopCaches)) {
                    for (favorShopCache in favorShopCaches) {
                        tempList1.add(DataTypeUtils.getObject(FavorShop::class.java, favorShopCache) as FavorShop)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val result = filterShopList(tempList1, type)

            withContext(Dispatchers.Main) {
                screenStoreListOnMain(result)
            }
        }
    }

    /**
     * Same UI sequence as updateStoreList: set the adapter, start the first-page requests, mirror
     * the result into mListData, then pick content or the empty message. It is skipped if the
     * fragment is no longer added.
     */
    private fun screenStoreListOnMain(result: List<FavorShop>) {
        if (isAdded && !isDetached) {
            // 更新UI（刷新列表）
            adapter!!.setList(result.toMutableList())
            if (LoginUtils.isPrivileges("VIDEO")) {
                getFirstPageDevicesData()
            }
            postShopTH(false)
            binding?.recyclerStoreList?.postDelayed({
                postShopDataList(false)
            }, 200)

            mListData.clear()
            mListData.addAll(result)
            if (ListUtils.isEmpty(adapter!!.list)) {
                binding?.stateviewStoreStatus?.showEmptyWithMsg(R.string.loading_shop_no)
            } else {
                binding?.stateviewStoreStatus?.showContent()
            }
        }
    }

    /**
     * Every branch keeps only favoured shops in the favourites fragment and applies the location
     * prefix unless zipCodeString is "-1". Type 1 adds deviceCount != 0 and type 2 adds
     * deviceCount == 0. zipCodeString must parse as an Int, because toInt throws otherwise.
     */
    private fun filterShopList(templist: List<FavorShop>, type: Int): List<FavorShop> {
        val mZipCodeInteger = zipCodeString.toInt()
        val isClickClose = (mZipCodeInteger == -1)
        var result = mutableListOf<FavorShop>()
        when (type) {
            1 -> result = templist.filter { shop ->
                (!(isFavoriteFragment && !shop.isFavored) &&
                    (isClickClose || (!TextUtils.isEmpty(shop.location) && shop.location.startsWith(zipCodeString))) &&
                    (shop.deviceCount != 0))
            }.toMutableList()
            2 -> result = templist.filter { shop ->
                (!(isFavoriteFragment && !shop.isFavored) &&
                    (isClickClose || (!TextUtils.isEmpty(shop.location) && shop.location.startsWith(zipCodeString))) &&
                    (shop.deviceCount == 0))
            }.toMutableList()
            else -> result = templist.filter { shop ->
                (!(isFavoriteFragment && !shop.isFavored) &&
                    (isClickClose || (!TextUtils.isEmpty(shop.location) && shop.location.startsWith(zipCodeString))))
            }.toMutableList()
        }
        return result
    }

    private fun screenStoreListOld(type: Int, templist: List<FavorShop>) {
        val tempList2 = mutableListOf<FavorShop>()
        val mZipCodeInteger = zipCodeString.toInt()
        val isClickClose = (mZipCodeInteger == -1)


        for (i in templist.indices) {
            var isAdd = if (isFavoriteFragment) templist[i].isFavored else true
            when (type) {
                1 -> isAdd = isAdd && templist[i].deviceCount != 0
                2 -> isAdd = isAdd && templist[i].deviceCount == 0
            }
            isAdd =
                isAdd && (isClickClose || (!TextUtils.isEmpty(templist[i].location) && templist[i].location.startsWith(zipCodeString)))
            if (isAdd) {
                tempList2.add(templist[i])
            }
        }
        mListData.clear()
        mListData.addAll(tempList2)
        setData(mListData)
    }

    /**
     * Forwards the department-type visibility switch straight to the adapter.
     */
    fun showDepType(isShow : Boolean) {
        adapter?.showDepType(isShow)
    }

    /**
     * The layout id is unused because onCreateView inflates FragmentStoreListBinding itself.
     */
    override fun getLayoutId(): Int = -1

}
