/*
 * Hosts a two-page pager: page 0 is a store list (StoreFragment) and page 1 is a video view
 * (VideoFragment), under a header with search, city, back and a "more" menu. Setup is deferred and
 * runs once. initFirstOpen either marks the open as pending until onCreateView has a view, or
 * posts initShops, which builds the search popup, both pages and the adapter. switchToList and
 * switchToVideo move between the pages and flip the header controls, screen orientation and the
 * home bottom bar together. EventBus subscriptions, registered from onCreate to onDestroy, replay
 * searches, collapse or expand the header and refresh header visibility. Favorite toggles from the
 * search popup go through StoreChooseApi and are broadcast as FavorChangedEvent.
 */
package com.dallalix.teldatro.ui.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

import com.dallalix.lib_video.fragment.VideoFragment
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentStoreGroupBinding
import com.dallalix.teldatro.event.GetPrivilegesSuccessEvent
import com.dallalix.teldatro.widgets.ShopSearchPopWindowChange
import com.dallalix.teldatro.widgets.ShopSearchPopWindowV2Change
import com.teldatro.EnterpriseClickEvent
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_distribute_order.adapter.CommonPagerAdapter
import com.teldatro.lib_store_choose.event.EventChangeHomeBottomState
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.event.SlideTitleEvent
import com.teldatro.lib_store_choose.model.SearchHistory
import com.teldatro.lib_store_manager.ui.StoreAddActivity
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreGroupFragment : BaseChangeFragment() {

    companion object {
        /**
         * Keeps the callback in mCallback, which receives the orientation flag forwarded from the
         * video page's landScapeOrPortrait.
         */
        fun getInstance(callback: IVideoActionCallback?): StoreGroupFragment {
            return StoreGroupFragment().apply {
                mCallback = callback
            }
        }
    }

    /**
     * Stays null until onCreateView inflates it. Every access uses a safe call, so UI updates made
     * before the view exists do nothing.
     */
    private var binding: FragmentStoreGroupBinding? = null

    private val TAG = "StoreGroupFragment"

    private var fragmentPagerAdapter: CommonPagerAdapter? = null
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    private var storeListFragment: StoreFragment? = null

    var videoFragment: VideoFragment? = null
    private var shopSearchPopWindow: ShopSearchPopWindowV2Change? = null
    private val mListData = mutableListOf<FavorShop>()
    /**
     * firstLoad lets initFirstOpen start setup only once. pendingFirstOpen records a request that
     * arrived before the view existed, so onCreateView can replay it.
     */
    private var firstLoad = true
    private var pendingFirstOpen = false

    var mCallback: IVideoActionCallback? = null

    private var moreMenuPopupWindow: CommonPopupWindow? = null

    /**
     * Read once, on first use, and then cached. onSlideTitleBar uses it as the expanded header
     * height, so it keeps whatever height the header had at that first read.
     */
    private val shopHeaderLayoutHeight: Int by lazy {
        binding?.shopHeaderLayout?.height ?: 0
    }

    private var openValueAnimator: ValueAnimator? = null
    private var closeValueAnimator: ValueAnimator? = null

    /**
     * The layout comes from the view binding in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When rootView already exists, the earlier binding and view are returned again, so the
        // layout is inflated only once for this instance.
        if (rootView == null) {
            binding = FragmentStoreGroupBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        // Replays an initFirstOpen that was called too early. Posting delays it until after this
        // method has returned the view.
        if (pendingFirstOpen) {
            binding?.root?.post { initFirstOpen() }
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun handlerMessage(message: Message) {

    }

    override fun initViews() {
        // Users without a group id get no header at first. storeListFragment's onChangeState shows
        // it again later.
        if (LoginUtils.isNoGroupId()) {
            binding?.shopHeaderLayout?.visibility = View.GONE
        }

        // When a cached user still has a non-blank group id, the back button is shown and the
        // search field gets a 45dp start margin so it clears the button. Otherwise the margin rule
        // gives 12dp.
        if (LoginUtils.isNoGroupId() && LoginUtils.getCachedUser()?.groupId?.isNotBlank() == true) {
            binding?.ivBack?.visibility = View.VISIBLE
            binding?.relJumpSearch?.let {
                val params = (it.layoutParams as RelativeLayout.LayoutParams?)
                params?.marginStart =
                    if (LoginUtils.isNoGroupId() && LoginUtils.getCachedUser()?.groupId?.isNotBlank() == true)
                        DensityUtils.dip2px(mContext, 45f)
                    else
                        DensityUtils.dip2px(mContext, 12f)
                it.layoutParams = params
            }
        }
        // Back returns to the list page. For users without a group id it also asks the store list
        // to show its groups view. The header is then hidden until onChangeState shows it again.
        binding?.ivBack?.setOnClickListener {
            switchToList()
            if (LoginUtils.isNoGroupId()) {
                storeListFragment?.showGroupsFragment()
            }

            // 隐藏标题栏
            binding?.shopHeaderLayout?.visibility = View.GONE
        }

        CompanyConfigUtils.getAppBottomTag(mContext)
    }

    /**
     * Called from outside before or after the view exists. The first call with no view only sets
     * pendingFirstOpen; the first call with a view clears both flags so later calls do nothing.
     */
    fun initFirstOpen() {
        if (firstLoad) {
            val root = binding?.root
            // View not created yet: open once onCreateView runs
            if (root == null) {
                pendingFirstOpen = true
                return
            }
            pendingFirstOpen = false
            firstLoad = false
            // Posting lets initShops run after the current layout pass. The empty-list check keeps
            // a second setup from adding the pages twice.
            root.post {
                if (fragmentList.isEmpty()) {
                    initShops(true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns at once if the pages already exist. Otherwise it creates the search popup first,
     * then the list and video pages, and attaches the adapter last.
     */
    private fun initShops(startService: Boolean) {
        KLog.i(TAG, "initShops()~")
        if (fragmentList.isNotEmpty()) {
            KLog.w(TAG, "initShops() already initialized, skip")
            return
        }
        initShopSearch()
        storeListFragment = StoreFragment()
        // A hidden city layout is made INVISIBLE, not GONE, so it still takes its space. A blank
        // location name leaves the previous city text in place.
        storeListFragment?.setLocAreListener(object : StoreFragment.LocationUpdateInterface {
            override fun updateLoc(visible: Boolean, locName: String?, locCode: String?) {
                if (visible) {
                    binding?.llCityLayout?.visibility = View.VISIBLE
                } else {
                    binding?.llCityLayout?.visibility = View.INVISIBLE
                }
                if (!StringUtils.isBlank(locName)) {
                    binding?.tvCity?.text = locName
                }
            }
        })
        // Runs when the store list reports a state change. It reapplies the back-button and margin
        // rule from initViews, then shows the header again.
        storeListFragment?.onChangeState = {
            binding?.ivBack?.visibility = if (LoginUtils.isNoGroupId() && LoginUtils.getCachedUser()?.groupId?.isNotBlank() == true) View.VISIBLE else View.GONE

            binding?.relJumpSearch?.let {
                val params = (it.layoutParams as RelativeLayout.LayoutParams?)
                params?.marginStart =
                    if (LoginUtils.isNoGroupId() && LoginUtils.getCachedUser()?.groupId?.isNotBlank() == true)
                        DensityUtils.dip2px(mContext, 45f)
                    else
                        DensityUtils.dip2px(mContext, 12f)
                it.layoutParams = params
            }

            // 显示标题栏
            binding?.shopHeaderLayout?.visibility = View.VISIBLE
        }
        // Of these video callbacks, only landScapeOrPortrait does anything. It hides the header
        // when flag is true, shows it when false, and forwards the flag to mCallback.
        videoFragment = VideoFragment.getInstance(object : VideoFragment.IVideoActionCallback {
            override fun onVideoStart() {}

            override fun onVideoPause(isVideoPause: Boolean, pos: Int) {}

            override fun onVideoFailure(isVideoFailure: Boolean, pos: Int) {}

            override fun onVideoSuccess(isVideoSuccess: Boolean, pos: Int) {}

            override fun onSnapShot(snapShotBack: ShakeCheckEntity?) {}

            override fun onQuickShot(path: String, clickId: Int) {}

            override fun landScapeOrPortrait(flag: Boolean) {
                binding?.shopHeaderLayout?.visibility =
                    if (flag) View.GONE else View.VISIBLE
                mCallback?.landScapeOrPortrait(flag)
            }

            override fun onVideoChange(mDevice: Device?, mCurrentPlayIndex: Int) {}

            override fun onFlagChange(cType: Int) {}

            override fun onShowDeviceList() {}

            override fun onClickPosition(realPosition: Int) {}

            override fun onScreenChanged(isLandscape: Boolean) {}

            override fun onPrepare() {}
        })

        // Insertion order sets the page indexes: 0 is the list and 1 is the video. switchToVideo,
        // switchToList, getCurrentItem and the privileges handler all rely on this.
        fragmentList.add(storeListFragment!!)
        fragmentList.add(videoFragment!!)

        binding?.viewPager?.offscreenPageLimit = 0
        // childFragmentManager can only be used while the fragment is attached, so the adapter is
        // set only when isAdded.
        if (isAdded) {
            fragmentPagerAdapter = CommonPagerAdapter(childFragmentManager, fragmentList)
            binding?.viewPager?.adapter = fragmentPagerAdapter
        }
    }

    override fun addEvents() {
        binding?.ivBackShopList?.setOnClickListener {
            switchToList()
        }

        // Taps are ignored while the menu is open. Each new open rebuilds the popup, so its
        // privilege checks are read fresh every time.
        binding?.imSeeSee?.setOnClickListener {
            if (moreMenuPopupWindow?.isShowing == true) {
                return@setOnClickListener
            }

            moreMenuPopupWindow = CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_window_store_group_more)
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setViewOnclickListener { view, layoutResId ->
                    val llSeeSee = view.findViewById<View>(R.id.ll_see_see)
                    val llAddStore = view.findViewById<View>(R.id.ll_add_store)

                    // The glance entry needs both the TAKE_A_GLANCE and VIDEO privileges. Having
                    // only one hides it.
                    if (LoginUtils.isPrivileges("TAKE_A_GLANCE") && LoginUtils.isPrivileges(
                            "VIDEO"
                        )
                    ) {
                        llSeeSee.visibility = View.VISIBLE
                    } else {
                        llSeeSee.visibility = View.GONE
                    }
                    llSeeSee?.setOnClickListener {
                        switchToVideo()
                        moreMenuPopupWindow?.dismiss()
                    }

                    llAddStore?.visibility = if (LoginUtils.isPrivileges("SHOP_MANAGE_MAAGE_ADD"))
                        View.VISIBLE
                    else View.GONE
                    llAddStore?.setOnClickListener {
                        val intent = Intent(mContext, StoreAddActivity::class.java)
                        // Tells StoreAddActivity that it was started from this screen.
                        intent.putExtra("isFromStoreGroup", true)
                        startActivity(intent)
                        moreMenuPopupWindow?.dismiss()
                    }
                }
                .create()
            moreMenuPopupWindow?.showAsDropDown(binding?.imSeeSee, 0, 0)
        }

        binding?.relJumpSearch?.setOnClickListener {
            // Drops repeated taps that come within 600 ms.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }

            // Does nothing if initShopSearch returned early, because the popup is then still null.
            shopSearchPopWindow?.show(binding?.shopHeaderNone)
        }

        binding?.llCityLayout?.setOnClickListener {
            storeListFragment?.openCitySelector()
        }
    }

    /**
     * Moves to page 1. It shows the video title and back arrow, hides the search controls, lets
     * the sensor rotate the screen and posts GONE to hide the home bottom bar. switchToList undoes
     * each of these steps.
     */
    private fun switchToVideo() {
        binding?.tvSeeSeeTitle?.visibility = View.VISIBLE
        binding?.ivBackShopList?.visibility = View.VISIBLE
        binding?.relJumpSearch?.visibility = View.GONE
        binding?.imSeeSee?.visibility = View.GONE
        binding?.viewPager?.currentItem = 1
        binding?.ivSearchStore?.visibility = View.GONE
        mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        EventBus.getDefault().post(EventChangeHomeBottomState(View.GONE))
    }

    private fun switchToList() {
        binding?.tvSeeSeeTitle?.visibility = View.GONE
        binding?.ivBackShopList?.visibility = View.GONE
        binding?.relJumpSearch?.visibility = View.VISIBLE
        binding?.imSeeSee?.visibility = View.VISIBLE
        binding?.viewPager?.currentItem = 0
        binding?.ivSearchStore?.visibility = View.VISIBLE
        mContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        EventBus.getDefault().post(EventChangeHomeBottomState(View.VISIBLE))
    }

    /**
     * Returns 0, the list page's index, when the view has not been built.
     */
    fun getCurrentItem() : Int {
        if (binding?.viewPager != null) {
            return binding?.viewPager?.currentItem ?: 0
        }
        return 0
    }

    private fun initShopSearch() {
        // The popup needs a ComponentActivity. When the fragment is detached, the method returns
        // early and the popup stays null.
        if (!isAdded || activity == null) {
            return
        }
        shopSearchPopWindow = ShopSearchPopWindowV2Change(activity as ComponentActivity)
        shopSearchPopWindow?.setListener(object : ShopSearchPopWindowChange.IShopSearchListener {
            override fun onVideo(shop: FavorShop, pos: Int) {
                readyGo2Play(shop, pos)
            }

            // unfavor true removes the favorite and false adds it. The button is passed on so its
            // icon can change once the request succeeds.
            override fun onFavor(shopId: Int, ib: ImageButton, unfavor: Boolean) {
                if (unfavor) {
                    unFavor(shopId, ib)
                    return
                }
                addFavor(shopId, ib)
            }

            override fun onDismiss() {
            }

        })
    }

    /**
     * Taps the search field to open the popup; the 600 ms tap check can block this tap. After 300
     * ms the popup replays the given history record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpSearch(event: SearchHistory?) {
        if (event != null) {
            binding?.relJumpSearch?.performClick()
            binding?.relJumpSearch?.postDelayed({
                shopSearchPopWindow?.searchContentByRecord(event)
            }, 300)
        }
    }

    /**
     * Running animations are cancelled first so two animators don't write the header height at
     * once. openState 0 collapses only a header taller than 0, and 1 expands only a header at 0 or
     * less. Example: for a 120 px header and openState 0, the values run from 120 to 0 over 100
     * ms, and each is written into layoutParams.height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlideTitleBar(event: SlideTitleEvent) {
        closeValueAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        openValueAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        if (event.openState == 0 && binding?.shopHeaderLayout?.height ?: 0 > 0) {
            closeValueAnimator = ValueAnimator.ofInt(shopHeaderLayoutHeight, 0)
            closeValueAnimator?.duration = 100
            closeValueAnimator?.start()
            closeValueAnimator?.addUpdateListener { animation ->
                binding?.shopHeaderLayout?.let {
                    val lp = binding?.shopHeaderLayout?.layoutParams
                    lp?.height = animation.animatedValue as Int
                    it.layoutParams = lp
                }
            }
            closeValueAnimator?.start()
        }
        if (event.openState == 1 && binding?.shopHeaderLayout?.height ?: 0 <= 0) {
            openValueAnimator = ValueAnimator.ofInt(0, shopHeaderLayoutHeight)
            openValueAnimator?.duration = 100
            openValueAnimator?.start()
            openValueAnimator?.addUpdateListener { animation ->
                binding?.shopHeaderLayout?.let {
                    val lp = binding?.shopHeaderLayout?.layoutParams
                    lp?.height = animation.animatedValue as Int
                    it.layoutParams = lp
                }
            }
            openValueAnimator?.start()
        }
    }

    /**
     * Opens the player with the shop's devices, the chosen device index pos, and the shop's name
     * and id. The source tag marks this home-store entry point.
     */
    private fun readyGo2Play(shop: FavorShop, pos: Int) {
        CommonIntentUtils.goToPlayVideo(
            requireActivity(),
            shop.devices,
            pos,
            shop.name,
            shop.id,
            "INTENT_FROM_HOME_STORE_VIDEO", null
        )
    }

    /**
     * On success, switches the icon to the favorited drawable and posts FavorChangedEvent(shopId,
     * true) so other screens can update. A business error or a request failure only shows a toast
     * and leaves the icon as it was.
     */
    private fun addFavor(shopId: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance()
            .addFavor(StoreParamsSet.favorOrunfavor(this@StoreGroupFragment, shopId),
                object : OnResponseCallback<Any?>() {
                    override fun onSuccess(account: Any?) {
                        super.onSuccess(account)
                        mIb?.setImageResource(R.drawable.store_icon_fav)
                        EventBus.getDefault().post(FavorChangedEvent(shopId, true))
                    }

                    override fun onSuccessError(code: String?, msg: String?) {
                        super.onSuccessError(code, msg)
                        ToastUtil.showToast(activity!!, getString(R.string.favor_fail_message))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(activity!!, getString(R.string.favor_fail_message))
                    }
                })
    }

    /**
     * Mirrors addFavor: on success it sets the unfavorited icon and posts
     * FavorChangedEvent(shopId, false); otherwise it shows the unfavor failure toast.
     */
    private fun unFavor(shopId: Int, mIb: ImageButton?) {
        StoreChooseApi.getInstance()
            .unFavor(StoreParamsSet.favorOrunfavor(this@StoreGroupFragment, shopId),
                object : OnResponseCallback<Any?>() {
                    override fun onSuccess(account: Any?) {
                        super.onSuccess(account)
                        mIb?.setImageResource(R.drawable.store_icon_unfav)
                        EventBus.getDefault().post(FavorChangedEvent(shopId, false))
                    }

                    override fun onSuccessError(code: String?, msg: String?) {
                        super.onSuccessError(code, msg)
                        ToastUtil.showToast(activity!!, getString(R.string.unfavor_fail_message))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(activity!!, getString(R.string.unfavor_fail_message))
                    }
                })
    }

    /**
     * Any non-null enterprise click shows the header again, whatever hid it before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EnterpriseClickEvent?) {
        if (event != null) {
            binding?.shopHeaderLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * After privileges load, the more button is shown only while page 0 is current. On the video
     * page it stays hidden, as switchToVideo left it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GetPrivilegesSuccessEvent?) {
        if (event != null) {
            binding?.imSeeSee?.visibility = if (binding?.viewPager?.currentItem == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun updateTitle(newTitle: String?) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    /**
     * Implemented by the host, which receives the video page's orientation flag. Here, true is the
     * case in which the header is hidden.
     */
    interface IVideoActionCallback {

        fun landScapeOrPortrait(flag: Boolean)

    }

}
