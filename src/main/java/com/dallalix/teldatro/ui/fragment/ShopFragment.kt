/*
 * Shows the user's shops in a sticky-header list that can be filtered by city, by tag and by
 * favorite status. On first resume, readFromDB loads the cached list, or starts GetShopService
 * when that cache is stale or too short. ShopSaveChangeEvent pages then fill mListData until the
 * load completes. isCompleted blocks the header, search and filter controls until loading ends.
 * findCityTypeShopList derives the filtered list that the adapter shows from mListData, while
 * postShopList refetches from the server and setData writes the unfiltered result back to the
 * database. When the list comes to rest, scrolling requests device lists for visible shops that
 * lack them, and EventBus events patch favorites and device status in place.
 */
package com.dallalix.teldatro.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.view.RxView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.FavorShopEvent
import com.dallalix.teldatro.widgets.CityInfoBottomDialog
import com.dallalix.teldatro.widgets.InfoPopWindow
import com.dallalix.teldatro.widgets.ShopSearchPopWindowChange
import com.dallalix.teldatro.widgets.StupidHeaderLayout
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.event.shop.ShopInfoModifiedEvent
import com.teldatro.event.shop.ShopSaveChangeEvent
import com.teldatro.lib_store_choose.GetShopService
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.adapter.CommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.HomeShopListAdapter
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.ui.StoreOrgActivity
import com.teldatro.lib_store_choose.ui.StoreTagListActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.District
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShopCategory
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DividerItemDecoration
import com.teldatro.widget.StateView
import com.teldatro.widget.WaveSideBar
import com.socks.library.KLog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 店铺列表
 */
class ShopFragment : BaseChangeFragment() {

    private val TAG: String = "ShopFragment"
    private var adapter: HomeShopListAdapter? = null
    /**
     * Holds the selected district code. "-1" means no city filter, which matches the "national"
     * label the header starts with.
     */
    private var mZipCode: String = "-1"

    private var mSelectMode: Int = 0
    /**
     * Set once the full shop list has arrived, either from the cache through message 4097 or from
     * a completed ShopSaveChangeEvent. While it is false, the favor, city, tag and search controls
     * only show a loading toast.
     */
    private var isCompleted: Boolean = false
    /**
     * One-shot flag that the next onScrolled consumes to fetch devices after a programmatic jump.
     * Without it, a jump by the side bar or a scroll to the top would not load devices, because
     * those moves end without the usual idle callback the user's own drag produces.
     */
    private var isMoveToPosition: Boolean = false
    /**
     * Holds the prefix of mZipCode, made by getLocationCode, that shop locations must start with.
     * It is only read when mZipCode is not "-1".
     */
    private var zipCodeString: String? = null
    /**
     * A value equal to getString(R.string.all) means no tag filter. It is set by initPopupWindow
     * and then by each category pick.
     */
    private var mCategoryTag: String? = null
    private val mShopCategoryListData: MutableList<ShopCategory> = ArrayList()
    /**
     * Holds the complete loaded list. The adapter's list is the filtered view derived from it, so
     * rebuilding the filtered list must start from here.
     */
    private var mListData: MutableList<FavorShop> = ArrayList()
    private var cityInfoPopWindow: CityInfoBottomDialog? = null
    private var mInfoPopWindow: InfoPopWindow? = null
    private var shopSearchPopWindow: ShopSearchPopWindowChange? = null

    /**
     * Set as a side effect of favorMode and unFavorMode, so it always reflects the mode of the
     * list most recently shown.
     */
    private var isFavorMode: Boolean = false
    /**
     * Makes the pop-up setup and the database read in onResume run only on the first resume.
     */
    private var isFirst: Boolean = true
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Passed to StoreIntentManager on view setup and again on each later resume.
     */
    private val mFrom: Int = 3
    private val mKey: Int = 3
    private var mHeaderLayout: StupidHeaderLayout? = null
    private var mTopView: View? = null
    private var mSearchBtn: LinearLayout? = null

    private var mRecyclerView: RecyclerView? = null
    private var mSideBar: WaveSideBar? = null
    private var mStateView: StateView? = null
    private var mNoneLoginContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate and unregistering in onDestroy keeps the subscriptions alive
        // while the fragment is in the back stack. Events that arrive without a view can still
        // reach the handlers below.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriptions that onCreate set up.
        EventBus.getDefault().unregister(this)
    }

    private var orgLayout: AppCompatTextView? = null
    private var labelLayout: AppCompatTextView? = null

    /**
     * Message 4097 is sent only by readFromDB after a usable cached list has been stored in
     * mListData. It marks loading as done and applies the current filters and mode to that list.
     */
    override fun handlerMessage(message: Message) {
        val what = message.what
        when (what) {
            4097 -> {
                isCompleted = true
                if (!ListUtils.isEmpty(mListData)) {
                    showNoneData(false)
                    findCityTypeShopList(isFavorMode)
                } else {
                    showNoneData(true)
                }
            }
        }
    }

    /**
     * Binds the view fields. It must run before any other setup here, because addEvents calls it
     * first and everything else reads these fields.
     */
    private fun findView() {
        this.mTopView = rootView.findViewById<View>(R.id.shop_header_none);
        this.mHeaderLayout = rootView.findViewById(R.id.shop_header_layout);
        this.mSearchBtn = rootView.findViewById(R.id.fragment_shop_list_search_btn);
        this.mRecyclerView = rootView.findViewById(R.id.fragment_shop_list);
        this.mSideBar = rootView.findViewById(R.id.fragment_shop_list_side_bar);

        this.mStateView = rootView.findViewById(R.id.fragment_shop_list_stateview);
        this.mNoneLoginContainer = rootView.findViewById(R.id.none_login_container);

        orgLayout = rootView.findViewById(R.id.tv_org)
        labelLayout = rootView.findViewById(R.id.tv_tag)
    }

    override fun addEvents() {
        findView()

        // The initial labels correspond to the starting filter state: mZipCode "-1" for the
        // nation-wide view and the "all" tag.
        mHeaderLayout?.initLeftDtRightDtStyle(R.drawable.arrow_down, R.drawable.arrow_down, getString(R.string.national), getString(R.string.all))
        mHeaderLayout?.setOnHeaderClickListener(object : StupidHeaderLayout.onHeaderClickListener {
            override fun onFavorClick(isFavor: Boolean) {

                // While loading, the favor toggle is re-enabled at once so the tap has no effect.
                // The toast is throttled to one per 600 ms so repeated taps do not stack messages.
                if(!isCompleted) {
                    mHeaderLayout?.setFavorEnable(View.VISIBLE)

                    if(!CommonUtils.isFastRepeatClick(600)) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.shop_list_loading))
                    }

                } else {
                    // A reload runs only when the requested mode differs from the current one, so
                    // tapping the active option does nothing.
                    if (isFavor) {
                        if(!isFavorMode) {
                            findCityTypeShopList(true)
                        }
                    } else {
                        if (isFavorMode) {
                            findCityTypeShopList(false)
                        }
                    }
                }
            }

            override fun onLeftDtClick() {
                if(!isCompleted) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.shop_list_loading))
                } else {

                    // The city dialog exists only after the first onResume. Before that, this tap
                    // is ignored.
                    if (cityInfoPopWindow != null) {
                        if (cityInfoPopWindow?.isShowing() == true) {
                            cityInfoPopWindow?.let { it.dismiss() }
                        } else {
                            mHeaderLayout?.setLeftDtDrawable(R.drawable.arrow_down_pressed)
                            cityInfoPopWindow?.show()
                        }
                    }
                }
            }

            override fun onDoubleClick() {

            }

            override fun onRightDtClick() {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    if(!isCompleted) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.shop_list_loading))
                    } else {

                        // Opens the category pop-up when it is closed and closes it when it is
                        // open. The arrow drawable is reset in the pop-up's onDismiss listener.
                        if (mInfoPopWindow == null || !(mInfoPopWindow?.isShowing!!)) {
                            mHeaderLayout?.setRightDtDrawable(R.drawable.arrow_down_pressed)
                            mInfoPopWindow?.show(mHeaderLayout)
                        } else {
                            mInfoPopWindow?.let { it.dismiss() }
                        }
                    }
                }
            }

            override fun onSearchClick() {

            }
        })

        mSearchBtn?.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {

                if(!isCompleted) {
                    ToastUtil.showToast(requireActivity(), getString(R.string.shop_list_loading))
                } else {
                    // Search works on the full mListData, not on the filtered adapter list, so it
                    // finds shops hidden by the current city or tag.
                    if(!ListUtils.isEmpty(mListData)) {
                        shopSearchPopWindow?.setList(mListData, cachedUser.token)
                        shopSearchPopWindow?.show(mTopView)
                    }
                }


            }
        }
    }

    override fun initViews() {
        // Registers this screen's configuration value with StoreIntentManager before the list is
        // built.
        StoreIntentManager.getInstance().setmCurrentConfig(mFrom)
        layoutManager = LinearLayoutManager(requireActivity())
        val recyclerDivider = DividerItemDecoration(requireActivity(), 1)
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.setHasFixedSize(true)
        (mRecyclerView?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        adapter = HomeShopListAdapter(requireActivity(), object : CommonStickyHeadAdaptert.IStoreActionCallback {
            override fun onItemClick(position: Int, favorShop: FavorShop) {

                val bundle = Bundle();
                // The tapped shop travels as a Parcelable under this key to the routed store home
                // screen.
                bundle.putParcelable("INTENT_PARCEL_TAG", favorShop);
                OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()

            }

            override fun onOrgClick() {

            }

            override fun onLabelClick() {

            }

            override fun onItemMultiClick(position: Int, favorShop: FavorShop) {

            }

            override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                // When returnState is 1, the list is picking a device for a caller rather than
                // playing one. An online device is posted as DeviceSelectEvent, with its id
                // defaulting to "0" when null, and the activity closes. An offline device only
                // shows a toast.
                if (ShopConstant.returnState == 1) {
                    val itemRepairAdviceVideo = favorShop.devices

                    val device = itemRepairAdviceVideo.get(clickPos)

                    if(device != null) {
                        if (device.status != 1) {
                            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.device_offline))
                            return
                        } else {
                            // A null device name is sent as an empty string, and a null id as "0".
                            val id = device.id ?: "0";
                            EventBus.getDefault().post(DeviceSelectEvent(device.name?:"", device.url, id));
                        }
                    }

                    // This point is also reached when the device at clickPos is null, so picking
                    // mode closes the activity even without posting a selection.
                    requireActivity().finish()
                    return
                }
                readyGo2Play(favorShop, clickPos)
            }

            // isFavor is the row's current state, so a favored shop is unfavored and any other
            // shop is favored. A null button is passed because setFavorItem refreshes the row
            // through the adapter.
            override fun onFavor(id: Int, btn: ImageButton, position: Int, isFavor: Boolean) {
                if (!ListUtils.isEmpty(mListData)) {
                    if (isFavor) {
                        unFavor(id, null)
                        return
                    }

                    addFavor(id, null)
                }
            }

            override fun onAtAll() {}

            override fun onDelete(position: Int, shopListObj: ShopListObj) {}

        })

        // The sticky headers cache their views, so the observer below clears that cache on every
        // full data change. Without it, headers would show stale letters after the list is
        // swapped.
        val stickyRecyclerHeader = StickyRecyclerHeadersDecoration(adapter)

        mRecyclerView?.addItemDecoration(stickyRecyclerHeader)
        mRecyclerView?.addItemDecoration(recyclerDivider)
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyRecyclerHeader.invalidateHeaders()
            }
        })
        mRecyclerView?.adapter = adapter
        layoutManager?.let { mRecyclerView?.addOnScrollListener(getOnVisibleItemListener(it)) }


        // Maps the touched index letter to the first adapter row of that section. A result of -1
        // means no shop starts with that letter, and the list does not move.
        mSideBar?.setOnSelectIndexItemListener {
            if (adapter != null && adapter?.itemCount!! > 1) {
                val position = adapter?.getPositionForSection(it)

                position?.let {
                    if (it > -1) {
                        // Set before the jump so the resulting onScrolled call loads devices for
                        // the rows that come into view.
                        isMoveToPosition = true
                        ShortLetterUtils.moveToPosition(mRecyclerView, layoutManager, it)
                    }
                }


            }
        }


        bindHeader()
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun onResume() {
        super.onResume()

        try {
            // Later resumes only re-register the configuration value, because another screen may
            // have changed it. Any exception in this setup is printed and the fragment carries on.
            if (!isFirst) {
                StoreIntentManager.getInstance().setmCurrentConfig(mFrom)
            }

            // Pop-ups and search are built here instead of in initViews, and the database read
            // starts right after them. Cache results can therefore open the filters as soon as
            // isCompleted turns true.
            if (isFirst) {
                isFirst = false
                initPopupWindow()
                initShopSearch()
                readFromDB()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getShopInformation() {
        // Waits 300 ms on the fragment's handler and then requests the whole list from the server.
        mHandler.postDelayed({ postShopList() }, 300)
    }

    /**
     * Search results share the favor and video actions with the main list. Favor changes made in
     * search go through the same addFavor and unFavor path, which also updates the search result's
     * button.
     */
    private fun initShopSearch() {
        shopSearchPopWindow = ShopSearchPopWindowChange(requireActivity())
        shopSearchPopWindow?.setListener(object : ShopSearchPopWindowChange.IShopSearchListener {
            override fun onDismiss() {
                // In device-picking mode (returnState 1), closing the search also closes the
                // screen.
                if (ShopConstant.returnState == 1) {
                    requireActivity().finish()
                }
            }

            override fun onVideo(favorShop: FavorShop, clickPos: Int) {
                readyGo2Play(favorShop, clickPos)
            }

            override fun onFavor(id: Int, favor: ImageButton, isFavor: Boolean) {
                if (!ListUtils.isEmpty(mListData)) {
                    if (isFavor) {
                        unFavor(id, favor)
                        return
                    }

                    addFavor(id, favor)
                }
            }

        })
    }

    /**
     * Runs once on first resume. It sets the default "all" tag, prepends a matching "all" category
     * so the first choice clears the tag filter, and builds the city dialog.
     */
    private fun initPopupWindow() {
        mCategoryTag = getString(R.string.all)
        mShopCategoryListData.add(0, ShopCategory(100, 10000, getString(R.string.all)))
        mInfoPopWindow = InfoPopWindow(requireActivity(), mShopCategoryListData)
        mInfoPopWindow?.setListener(object : InfoPopWindow.IPopWindowActionListener {
            // Picking a category stores its name as the tag filter and refilters mListData locally
            // in the current mode, without a server call.
            override fun onGetInfoItem(name: String, position: Int) {
                mCategoryTag = name
                mHeaderLayout?.setRightDtText(mCategoryTag)
                showNoneData(false)
                findCityTypeShopList(isFavorMode)
            }

            override fun onDismiss() {
                mHeaderLayout?.setRightDtDrawable(R.drawable.arrow_down)
            }
        })

        cityInfoPopWindow = CityInfoBottomDialog(requireActivity(), object : CityInfoBottomDialog.IPopWindowActionListener {
            override fun onGetInfoItem(city: District) {
                mHeaderLayout?.setLeftDtText(city.shortName)
                // For example, picking district "110100" sets mZipCode to "110100" and
                // zipCodeString to "1101". Only shops whose location starts with "1101" then
                // remain.
                mZipCode = city.code
                zipCodeString = getLocationCode(mZipCode)
                findCityTypeShopList(isFavorMode)
            }

            override fun onDismiss() {
                mHeaderLayout?.setLeftDtDrawable(R.drawable.arrow_down)
            }
        })
    }

    /**
     * Applies a confirmed favor change to the database, to mListData and to the adapter's row in
     * that order. A FavorShopEvent is posted for the shop found in mListData. Ids that are not
     * cached or not loaded are simply skipped at each step.
     */
    internal fun setFavorItem(id: Int, isFavor: Boolean) {
        // Only the first subscribeOn in a chain takes effect. The database write runs on the io
        // scheduler, and the mListData update, the index search and the subscriber run on the main
        // thread.
        Flowable.just(id)
                .doOnNext { integer ->
                    //更新数据库数据
                    try {
                        // The shop cache is looked up by the id as a string, and an id that is not
                        // cached is skipped. Database errors are printed and do not stop the
                        // adapter update.
                        val cache = DbService.getInstance(mContext).loadFavorShopById(integer.toString() + "")
                        cache?.let {
                            cache.setIsFavored(isFavor)
                            DbService.getInstance(mContext).saveShop(cache)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { integer ->

                    val size = mListData.size
                    //更新当前数据源
                    for (index in 0..size - 1) {
                        val shop = mListData[index]
                        if (shop.id == integer) {
                            shop.isFavored = isFavor
                            // Posted from the main thread.
                            EventBus.getDefault().post(FavorShopEvent(shop))
                            break
                        }
                    }
                }
                .subscribeOn(Schedulers.computation())
                .map { integer ->
                    var position = -1

                    //获取要更新的下标
                    if (adapter?.itemCount ?: 0 > 0) {
                        // Rows are searched by shop id, and only the first match is updated. The
                        // position stays -1 when the shop is not displayed, for example because a
                        // filter hides it.
                        val itemCount = adapter?.itemCount ?: 0

                        for (i in 0..itemCount - 1) {
                            if (adapter?.getItem(i)?.id == integer) {
                                position = i
                                adapter?.getItem(position)?.isFavored = isFavor
                                break
                            }
                        }
                    }

                    return@map position

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aInteger ->
                    if (!isFavorMode) {
                        // In the normal list, only the changed row is redrawn.
                        if (aInteger > -1) adapter?.notifyItemChanged(aInteger)
                    } else {
                        // In favorites mode, a new favorite rebuilds the filtered list so it
                        // appears. An unfavored shop is removed from the adapter list directly,
                        // which leaves mListData unchanged.
                        if (isFavor) {
                            findCityTypeShopList(true)
                        } else {
                            //移除
                            if (aInteger > -1) {
                                adapter?.list?.removeAt(aInteger)
                                adapter?.notifyItemRemoved(aInteger)
                            }

                        }
                    }
                }
    }

    private fun showLogin(isShow: Boolean) {
        // Returns quietly when the fragment is detached or its activity is closing.
        // requireActivity is only reached once activity is known to be non-null.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        mStateView?.showContent()
        // True shows the not-logged-in container in place of the header, and false does the
        // reverse. Either way, the state view is switched to content first.
        if (isShow) {
            mHeaderLayout?.visibility = View.GONE
            mNoneLoginContainer?.visibility = View.VISIBLE
        } else {
            mHeaderLayout?.visibility = View.VISIBLE
            mNoneLoginContainer?.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_list_change
    }

    /**
     * Does nothing until findView has bound the state view.
     */
    private fun showNoneData(isShow: Boolean) {
        if (mStateView == null) {
            return
        }

        if (isShow) {
            mStateView?.showEmptyWithMsg(R.string.loading_shop_no)
        } else {
            mStateView?.showContent()
        }
    }


    /**
     * Devices are fetched in two cases: when a user scroll comes to rest, and on the first scroll
     * callback after a programmatic jump that set isMoveToPosition. Both cases require the "VIDEO"
     * privilege.
     */
    fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (LoginUtils.isPrivileges("VIDEO") == true)
                        scrollToGetDevices(layoutManager)
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // The flag is cleared before the fetch so that only one request goes out per jump,
                // not one per scroll frame.
                if (adapter != null && adapter?.itemCount!! > 0 && LoginUtils.isPrivileges("VIDEO") == true && isMoveToPosition) {
                    isMoveToPosition = false
                    scrollToGetDevices(layoutManager)
                }
            }
        }
    }

    /**
     * Collects the visible shops whose device list is not loaded but whose deviceCount is
     * positive. It joins their ids with commas and requests all of them in one call.
     */
    private fun scrollToGetDevices(layoutManager: LinearLayoutManager) {
        val sb = StringBuilder()
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // -1 from the layout manager means no row is visible, such as an empty list, and then
        // nothing is requested.
        if (firstItem < 0 || lastItem < 0) {
            return
        }
        // The range is inclusive of lastItem. For example, if rows 3 to 6 are visible and only
        // rows 4 and 6 qualify, with ids 12 and 30, the builder holds ",12,30".
        val size = lastItem + 1
        var i = firstItem
        while (i < size) {
            val list = adapter?.getItem(i)?.devices
            if (ListUtils.isEmpty(list)) {
                if (adapter?.getItem(i)?.deviceCount!! > 0) {
                    sb.append(",").append(adapter?.getItem(i)?.id)
                }
            }
            i++
        }
        // Strips the leading comma, turning ",12,30" into "12,30". When no row qualified, the
        // builder is empty and stays empty, because StringBuilder.replace clamps the end index to
        // the length.
        sb.replace(0, 1, "")
        val depIds = sb.toString()
        getDeviceList(depIds)
    }

    /**
     * Handles a change in a single device's status. The device must have an id and the shop id
     * must be non-negative, and nothing happens if mListData is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        if (event == null) {
            return
        }
        // Receiving device status implies a logged-in session, so the normal header is restored.
        showLogin(false);
        val device = event.device
        val shopId = event.shopId
        if (device != null && !TextUtils.isEmpty(device.id) && shopId >= 0) {
            if (!ListUtils.isEmpty(mListData)) {
                Flowable.just(device)
                        .map { aDevice ->
                            var position = -1

                            try {
                                val size = mListData.size
                                start@ for (i in 0..size - 1) {
                                    if (mListData.get(i).id == shopId) {
                                        val devices = mListData.get(i).devices
                                        if (!ListUtils.isEmpty(devices)) {
                                            val devicesSize = devices.size
                                            // The matching device is replaced in place, and
                                            // break@start stops at the first match across all
                                            // shops. The shop's row in the adapter list is then
                                            // used as the adapter position.
                                            val index = devicesSize.toInt()
                                            for (deviceIndex in 0..index - 1) {
                                                if (devices.get(deviceIndex).id == aDevice.id) {
                                                    devices.set(deviceIndex, aDevice)
                                                    // Rows are matched by identity because the adapter
                                                    // holds the same FavorShop objects as mListData. A
                                                    // shop that is filtered out gives -1, so no row is
                                                    // redrawn.
                                                    position = adapter?.list?.indexOfFirst { it === mListData.get(i) } ?: -1
                                                    break@start
                                                }
                                            }
                                        }
                                    }
                                }

                                return@map position

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            return@map position

                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { integer ->
                            if (integer > -1) {
                                // Redraws the shop's row so it shows the replaced device. The
                                // adapter shares that device list through the same FavorShop
                                // object.
                                adapter?.notifyItemChanged(integer)
                            }
                        }

            }
        }
    }

    /**
     * Applies a favor change made on another screen, reported by FavorChangedEvent. It follows the
     * same database, mListData and adapter steps as setFavorItem, but posts no FavorShopEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FavorChangedEvent?) {
        if (event != null && adapter != null && !ListUtils.isEmpty(mListData)) {
            // The first subscribeOn in the chain is io. The database write, the mListData update
            // and the row search therefore all run on the io scheduler, and only the subscriber
            // returns to the main thread.
            Flowable.just(event.id)
                    .doOnNext { integer ->
                        //更新数据库数据
                        try {
                            // Cache lookup uses the event id as a string. A missing cache entry or
                            // a database error leaves only the in-memory lists to update.
                            val cache = DbService.getInstance(mContext).loadFavorShopById(integer.toString() + "")
                            cache?.let {
                                cache.setIsFavored(event.isFavor)
                                DbService.getInstance(mContext).saveShop(cache)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnNext { integer ->

                        val size = mListData.size
                        //更新当前数据源
                        for (index in 0..size - 1) {
                            // Stops at the first shop with a matching id. A shop that is not
                            // loaded is skipped without error.
                            val shop = mListData[index]
                            if (shop.id == integer) {
                                shop.isFavored = event.isFavor
                                break
                            }
                        }
                    }
                    .subscribeOn(Schedulers.computation())
                    .map {
                        var position = -1

                        //获取要更新的下标
                        if (adapter?.itemCount ?: 0 > 0) {
                            val itemCount = adapter?.itemCount ?: 0

                            for (i in 0..itemCount - 1) {
                                if (adapter?.getItem(i)?.id == it) {
                                    position = i
                                    adapter?.getItem(position)?.isFavored = event.isFavor
                                    break
                                }
                            }
                        }

                        return@map position

                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { aInteger ->
                        if (aInteger > -1) {
                            // In the normal list the row is redrawn. In favorites mode, only an
                            // unfavor removes the row, and a new favorite from elsewhere is not
                            // added until the next refilter.
                            if (!isFavorMode) {
                                adapter?.notifyItemChanged(aInteger)
                            } else {
                                if (!event.isFavor) {

                                    adapter?.list?.removeAt(aInteger)
                                    adapter?.notifyItemRemoved(aInteger)
                                }
                            }
                        }
                    }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShopInfoModifiedEvent?) {
        if (event != null) {
            showLogin(false)
            // A change to any shop's details triggers a full server refetch after the 300 ms delay
            // in getShopInformation.
            getShopInformation()
        }
    }

    /**
     * Receives the list in pages. Each page is appended to mListData, and a final event with
     * isCompleted set ends loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShopSaveChangeEvent?) {
        if (event != null) {
            // On completion, the controls are unlocked. The empty message shows only if the
            // adapter ended up with no rows.
            if (event.isCompleted) {
                isCompleted = true
                mStateView?.showContent();
                if (adapter?.itemCount == 0) {
                    mStateView?.let {
                        it.showEmptyWithMsg(R.string.loading_shop_no)
                    }
                }

            } else {
                // Any incoming page puts the screen back into the loading state, which blocks the
                // filter controls until the completion event.
                isCompleted = false

                //重置数据
                if(event.page == 0) {
                    // Page 0 starts a new load, so both the full list and the adapter are cleared
                    // before the first batch is appended.
                    mListData.clear()
                    adapter?.clearList()
                    mStateView?.showContent()
                }

                val shopList = event.shopList
                if (!ListUtils.isEmpty(shopList)) {
                    mListData.addAll(shopList!!)
                    // In the normal list, each batch is appended to the adapter as it arrives, and
                    // page 0 scrolls to the top so devices are fetched for it. In favorites mode,
                    // the filter is rerun over everything loaded so far.
                    if (!isFavorMode) {
                        adapter?.list?.addAll(shopList!!)
                        adapter?.notifyDataSetChanged()

                        if(event.page == 0) {
                            isMoveToPosition = true
                            mRecyclerView?.smoothScrollToPosition(0)
                        }
                    } else {
                        favorMode(mListData)
                    }
                }
            }
        }
    }

    /**
     * Shows only the favored shops from listData. The filtering runs on the computation scheduler,
     * and the swap into the adapter happens on the main thread.
     */
    private fun favorMode(listData: MutableList<FavorShop>) {
        // The mode flag is set before the empty check, so favorites mode takes effect even when
        // there is nothing to filter.
        isFavorMode = true
        if (ListUtils.isEmpty(listData)) {
            return
        }

        Flowable.just(listData)
                .map { favorShops ->
                    if (ListUtils.isEmpty(favorShops)) {
                        return@map ArrayList<FavorShop>()
                    }

                    val datas = ArrayList<FavorShop>()

                    for (i in favorShops.indices) {
                        if (favorShops[i].isFavored) {
                            datas.add(favorShops[i])
                        }
                    }

                    return@map datas
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { favorShops ->
                    if (ListUtils.isEmpty(favorShops)) {
                        mStateView?.showEmptyWithMsg(R.string.loading_shop_no)
                    } else {
                        mStateView?.showContent()
                    }

                    // Replaces the adapter's list with the new filtered one and refreshes
                    // everything, which also clears the sticky header cache through the observer.
                    adapter?.clearList()
                    adapter?.list = favorShops
                    adapter?.notifyDataSetChanged()

                    // Scrolls to the top only when the list is already at or above row 0, or shows
                    // nothing (-1). That fires a scroll callback which, through isMoveToPosition,
                    // loads devices for the new first rows. A list scrolled further down keeps its
                    // offset.
                    val firstItem = layoutManager?.findFirstVisibleItemPosition()
                    firstItem?.let { position ->
                        if (position <= 0) {
                            isMoveToPosition = true
                            mRecyclerView?.smoothScrollToPosition(0)
                        }
                    }


                }
    }

    /**
     * Shows listData as is, after city and tag filtering, and leaves favorites mode. Any exception
     * during the swap is ignored.
     */
    private fun unFavorMode(listData: MutableList<FavorShop>) {
        try {
            isFavorMode = false
            if (ListUtils.isEmpty(listData)) {
                mStateView?.showEmptyWithMsg(R.string.loading_shop_no)
            } else {
                mStateView?.showContent()
            }

            // Replaces the adapter's list and refreshes it. The sticky header observer then clears
            // its cache.
            adapter?.clearList()
            adapter?.list = listData
            adapter?.notifyDataSetChanged()

            // Applies the same top-scroll rule as in favorites mode, so the rows shown first get
            // their devices loaded.
            val firstItem = layoutManager?.findFirstVisibleItemPosition()
            firstItem?.let { position ->
                if (position <= 0) {
                    isMoveToPosition = true
                    mRecyclerView?.smoothScrollToPosition(0)
                }
            }


        } catch (e: Exception) {

        }

    }


    /**
     * Decides between the cached list and a fresh download. The first cached shop's updateTime
     * must be under one hour old, and the cache must hold at least as many shops as the user owns.
     * Otherwise GetShopService is started and its ShopSaveChangeEvent pages fill the list.
     */
    private fun readFromDB() {
        mStateView?.showLoadingWithMsg(R.string.shop_list_loading)

        // Emits one value: the first cached shop, or an empty FavorShop when the cache is empty.
        // An empty shop has no updateTime, so the filter below starts the download.
        Flowable.create(FlowableOnSubscribe<FavorShop> { emitter ->
            try {
                val cache = DbService.getInstance(context).loadFavorShopFirst()
                if(cache == null) {
                    emitter.onNext(FavorShop())
                } else {
                    val favorShop = DataTypeUtils.getObject(FavorShop::class.java, cache) as FavorShop?
                    favorShop?.let { emitter.onNext(favorShop) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
        .filter { favorShop ->
            val updateTime = favorShop.updateTime
            if (!StringUtils.isEmpty(updateTime)) {
                // For example, an updateTime 30 minutes old passes. One that is 2 hours old is
                // dropped, and the download starts instead.
                if (DateChangeUtils.getIntervalHours(updateTime, DateChangeUtils.getLatestTimeString()) < 1) {
                    return@filter true
                }
            }

            // Since the first subscribeOn is io, this check and the service start run on the io
            // scheduler, as does the map below.
            startDownloadPeopleService()

            return@filter false
        }
        .subscribeOn(AndroidSchedulers.mainThread())
        .map {
            // Reads every cached shop and converts each entry to a FavorShop.
            // DataTypeUtils.getNewFavorShop then produces the list that is handed to the
            // subscriber.
            val list = DbService.getInstance(mContext).allFavorShop
            val shopList = ArrayList<FavorShop>()
            if (list != null) {
                for (i in list.indices) {
                    val favorShop = DataTypeUtils.getObject(FavorShop::class.java, list[i]) as FavorShop
                    shopList.add(favorShop)
                }
            }

            return@map DataTypeUtils.getNewFavorShop(shopList)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { favorShops ->
            if (!ListUtils.isEmpty(favorShops) && (ListUtils.isEmpty(favorShops) || cachedUser == null || favorShops.size >= cachedUser
                            .shops)) {
                // The list is used when it is non-empty and either no user is cached or it has at
                // least cachedUser.shops entries. For example, 40 cached shops against 50 owned
                // starts the download instead.
                this.mListData = favorShops as MutableList<FavorShop>
                // Handled by handlerMessage, which unlocks the controls and applies the filters.
                mHandler.sendEmptyMessage(4097)
            } else {
                startDownloadPeopleService()
            }
        }
    }

    /**
     * Rebuilds the displayed list from mListData with the current city and tag filters, then shows
     * it in the mode given by the parameter. The parameter shadows the field, and the shown mode
     * ends up stored back in the field.
     */
    private fun findCityTypeShopList(isFavorMode: Boolean) {
        if (ListUtils.isEmpty(mListData)) {
            return
        }

        Flowable.just(mListData)
        .filter { favorShops -> !ListUtils.isEmpty(favorShops) }
        .map { favorShop ->
            val datas = ArrayList<FavorShop>()
            try {
                // With no city and no tag filter, the list is passed on as is, not copied.
                if (mZipCode == "-1" && getString(R.string.all) == mCategoryTag) {
                    return@map favorShop
                }

                for (i in favorShop.indices) {
                    if (!TextUtils.isEmpty(favorShop[i].location)) {
                        val location = favorShop[i].location
                        // A shop with no location is always excluded once any filter is active.
                        // With a city chosen, its location must start with the prefix from
                        // getLocationCode.
                        if (mZipCode == "-1" || location.startsWith(zipCodeString!!)) {
                            // && binds before ||. Every shop passes when "all" is selected, and
                            // otherwise a tagged shop passes only when its tag equals
                            // mCategoryTag.
                            if (mCategoryTag == getString(R.string.all) || !StringUtils.isEmpty(favorShop[i].tag) && favorShop[i].tag == mCategoryTag) {
                                datas.add(favorShop[i])
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            datas
        }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // favorMode keeps only the favored shops among the filtered ones.
            if (isFavorMode) {
                favorMode(it)
            } else {
                unFavorMode(it)
            }
        }
    }

    /**
     * Drops up to two trailing "00" pairs to turn a district code into a location prefix. For
     * example, "110100" becomes "1101", "110000" becomes "11" and "110105" is unchanged.
     */
    private fun getLocationCode(zipcode: String): String {
        var zipcode = zipcode
        if (zipcode.endsWith("00")) {
            zipcode = zipcode.substring(0, zipcode.length - 2)
        }
        if (zipcode.endsWith("00")) {
            zipcode = zipcode.substring(0, zipcode.length - 2)
        }
        return zipcode
    }


    /**
     * Takes a server result, merges it through ShortLetterUtils, refreshes the database cache when
     * no filter is active, and then shows it. A null result is treated as an empty list.
     */
    private fun setData(shopList: List<FavorShop>?) {

        // The first subscribeOn is computation, so both the merge and the database write run
        // there, and only the subscriber switches to main.
        Flowable.just(shopList ?: ArrayList())
        .map { favorShops ->
            return@map ShortLetterUtils.mergeShopListData(favorShops)
        }
        .subscribeOn(Schedulers.computation())
        .doOnNext { favorShops ->
            if (!ListUtils.isEmpty(favorShops)) {
                // The cache is replaced only for an unfiltered fetch. A city or tag query from
                // postShopList returns a subset that must not overwrite the full cached list.
                if (mZipCode == "-1" && mCategoryTag == getString(R.string.all)) {
                    try {
                        DbService.getInstance(mContext).deleteFavorShop()
                        val cache = DataTypeUtils.getObject(FavorShopCache::class.java, favorShops) as FavorShopCache
                        DbService.getInstance(mContext).saveShop(cache)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { favorShops ->
            this@ShopFragment.mListData = favorShops as MutableList<FavorShop>
            // The server has already applied the city and tag filters sent in postShopList, so the
            // result goes straight to the current mode without findCityTypeShopList.
            if (isFavorMode) {
                favorMode(mListData)
            } else {
                unFavorMode(mListData)
            }
        }
    }


    private fun readyGo2Play(favorShop: FavorShop, clickPos: Int) {

        val devices = favorShop.devices

        // Opens the player on the shop's device list at the tapped index, passing the shop's name
        // and id.
        CommonIntentUtils.goToPlayVideo(requireActivity(), devices, clickPos, favorShop.name, favorShop.id)
    }


    /**
     * Requests the user's shop list in one call: page 1 with a page size of 9999. The current tag
     * and city filters are sent as form fields, and the "all" tag and "-1" city are omitted.
     */
    private fun postShopList() {
        val params = OkHttpRequestParams(this)
        if (!StringUtils.isEmpty(mCategoryTag) && mCategoryTag != getString(R.string.all)) {
            params.addBodyParameter("tag", mCategoryTag)
        }

        if (mZipCode != "-1") {
            params.addBodyParameter("zipCode", mZipCode)
        }

        params.addBodyParameter("pageNumber", 1)
        params.addBodyParameter("pageSize", 9999)

        OkHttpToRetrofit.getInstance().postFormParseRequest("/teldatro-organize/departments/getUserShopList", params, FavorShop::class.java, object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(data: List<FavorShop>?) {
                super.onSuccess(data)
                // A successful result replaces mListData through setData.
                setData(data)
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                // A response carrying an error status shows its codename. A transport failure is
                // logged and shows its message.
                ToastUtil.showToast(mContext, stat?.codename)
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                super.onFailure(failureCode, msg)
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                ToastUtil.showToast(requireActivity(), msg)
            }

            override fun onStart() {
                super.onStart()
            }
        })
    }


    /**
     * Asks the server to unfavor the shop. Only on success are the optional search button's icon
     * and the lists updated through setFavorItem, and any failure only shows a toast.
     */
    private fun unFavor(id: Int, favor: ImageButton?) {

        StoreChooseApi.getInstance().unFavor(StoreParamsSet.favorOrunfavor(this, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                favor?.setImageResource(R.drawable.videopark_collection)
                setFavorItem(id, false)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                ToastUtil.showToast(requireActivity(), getString(R.string.unfavor_fail_message))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                ToastUtil.showToast(requireActivity(), getString(R.string.unfavor_fail_message))
            }
        })
    }

    /**
     * Same as unFavor, but marks the shop as a favorite and uses the pressed icon.
     */
    private fun addFavor(id: Int, favor: ImageButton?) {

        StoreChooseApi.getInstance().addFavor(StoreParamsSet.favorOrunfavor(this, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                favor?.setImageResource(R.drawable.videopark_collection_pressed)
                setFavorItem(id, true)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                ToastUtil.showToast(requireActivity(), getString(R.string.favor_fail_message))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                ToastUtil.showToast(requireActivity(), getString(R.string.favor_fail_message))
            }
        })
    }

    /**
     * depIds is the comma-joined id list from scrollToGetDevices. A null result is handled as an
     * empty list, and failures are not handled here.
     */
    private fun getDeviceList(depIds: String) {
        KLog.i(TAG, "getDeviceList : " + depIds);
        CruiseShopApi.getInstance().getShopDeviceListNew(depIds, object : OnResponseCallback<List<DevicesSets>?>() {
            override fun onSuccess(shopList: List<DevicesSets>?) {
                super.onSuccess(shopList)
                setListDevices(shopList ?: emptyList())
            }
        })
    }

    /**
     * Each DevicesSets is matched to adapter rows by id. Its devices are converted with the row's
     * shop name and stored on that row's shop, and the row is redrawn at once. A set with no
     * devices still causes a redraw, but leaves the shop's devices as they were.
     */
    private fun setListDevices(list: List<DevicesSets>) {
        KLog.i(TAG, "setListDevices size: " + list.size);
        try {
            if (ListUtils.isEmpty(list)) {
                return
            }
            var position = -1
            for (devicesSets in list) {
                if (adapter!!.itemCount > 0) {
                    val itemCount = adapter!!.itemCount
                    for (i in 0..itemCount - 1) {
                        if (adapter?.getItem(i)?.id == devicesSets.id) {
                            if (!ListUtils.isEmpty(devicesSets.devices)) {
                                adapter?.getItem(i)?.devices = devicesSets.convertToDevices(adapter?.getItem(i)?.name)
                            }
                            position = i
                        }
                        // Position is reset after each redraw, so each matching row is notified
                        // once, inside the scan.
                        if (position > -1 && position < adapter!!.itemCount) {
                            adapter?.notifyItemChanged(position)
                            position = -1
                        }
                    }
                }
            }
            // After this, mListData refers to the adapter's list whenever that list is non-null and
            // no favorites, city or tag filter is active.
            if (!isFavorMode && mZipCode == "-1" && mCategoryTag == getString(R.string.all)) {
                mListData = (adapter?.list ?: mListData) as MutableList<FavorShop>
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the organization label, and sends taps on the tag and organization labels to their
     * screens. throttleFirst ignores further taps for 2 seconds after one is accepted. Both views
     * must exist in the layout, because of the non-null assertions.
     */
    private fun bindHeader() {
        orgLayout?.text = getString(R.string.store_org);

        RxView.clicks(labelLayout!!)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    readyGo(StoreTagListActivity::class.java)
                })

        RxView.clicks(orgLayout!!)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    readyGo(StoreOrgActivity::class.java)
                })
    }


    /**
     * Starts GetShopService. Its results reach this fragment only through ShopSaveChangeEvent,
     * which the handler above reads.
     */
    private fun startDownloadPeopleService() {
        val intent = Intent(requireActivity(), GetShopService::class.java)
        ServiceUtils.startService(requireActivity(), intent)
    }
}
