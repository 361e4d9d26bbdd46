/*
 * Shows a home-page card with two tabs: a horizontal, snapping list of at most three favourite
 * shops, and an AMap map card for one nearby shop. The host feeds data in through updateShopData
 * and showNearByShop, and receives tab changes, location fixes and cruise or introspection
 * requests through OnFavorShopListener. currentTab (0 for favourites, 1 for nearby) is shared
 * state that gates both feed methods and picks the shop the bottom buttons act on. Location runs
 * as a chain: selecting tab 1 calls checkLocation, which starts the AMap client; the client
 * reports through onLocationChanged; the card then forwards the fix to the listener.
 */
package com.teldatro.lib_data_board.widgets.homepagenew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.event.ChangeBottomBarEvent
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.adapter.MyFavorShopNewAdapter
import com.teldatro.lib_data_board.databinding.ViewFavorShopNewBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.result.ShopListObj
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.ExpiredDialog
import com.socks.library.KLog
import com.youth.banner.WeakHandler

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own LocationSource for the embedded map and as the listener for the location client
 * it creates, so one object receives both the map's activate and deactivate calls and the location
 * results.
 */
class ViewFavorShopNew : LinearLayout, LocationSource, AMapLocationListener {

    private var mAmap: AMap? = null
    private var locationMarker: Marker? = null
    /**
     * Zoom level used for the first camera move and for every later animated move, so the card
     * keeps one fixed scale.
     */
    private var mZoom = 13f
    lateinit var binding: ViewFavorShopNewBinding
    private var mAdapter: MyFavorShopNewAdapter? = null
    /**
     * Adapter position of the favourite card under the centre of the list, or -1 when none is
     * found; the Cruise and Introspection buttons read it.
     */
    private var mCurrentItem: Int = 0

    /**
     * 0 is the favourites tab and 1 is the nearby tab; updateShopData, showNearByShop and all
     * button handlers branch on it.
     */
    private var currentTab = 0

    //高德地图定位相关
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Bound to the main looper; checkBtnPrivilege clears every pending message on it once the host
     * Activity is destroyed.
     */
    private val handler = WeakHandler(Looper.getMainLooper())

    /**
     * Last nearby shop accepted by showNearByShop while location was enabled and permitted; the
     * buttons use it on tab 1.
     */
    private var nearbyShop: ShopListObj? = null
    /**
     * Only the darkStyle constructor sets this to true, and it must be set before initView runs,
     * because initView reads it once to pick colours and drawables.
     */
    private var darkStyle = false

    private var onFavorShopListener: OnFavorShopListener? = null

    fun setOnFavorShopListener(listener: OnFavorShopListener?) {
        onFavorShopListener = listener
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Assigns the flag before initView, so the dark palette is applied during inflation.
     */
    constructor(context: Context, darkStyle: Boolean) : super(context) {
        this.darkStyle = darkStyle
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflates and attaches the layout to this LinearLayout, so the binding's root views
        // become this view's children.
        binding = ViewFavorShopNewBinding.inflate(LayoutInflater.from(context), this, true)
        KLog.d(
            "LangSwitchTrace",
            "ViewFavorShopNew.initView before translateViewTree: tvTitle.text='" + binding.tvTitle.text + "'"
        )
        // Runs after inflation so the translation sees every inflated text view; the two log lines
        // record the title text before and after it.
        CompanyConfigUtils.translateViewTree(this)
        KLog.d(
            "LangSwitchTrace",
            "ViewFavorShopNew.initView after translateViewTree: tvTitle.text='" + binding.tvTitle.text + "'"
        )
        if (darkStyle) {
            binding.llDeviceinfoRoot.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)
            binding.tablayout.setTextSelectColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
            binding.tablayout.setTextUnselectColor(ContextCompat.getColor(context, R.color.color_FF8C8C8C))
            binding.tablayout.indicatorColor = ContextCompat.getColor(context, R.color.color_EE1A1A1A)

            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
            binding.btnSign.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))
            binding.btnCruise.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))
            binding.btnIntrospection.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))

            binding.viewMask.setBackgroundResource(R.drawable.bg_333333_gradient)
            // Replaces the mask's layout params with full width and a fixed height of 125dp.
            binding.viewMask.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(125f))

            binding.btnLocation.setBackgroundResource(R.drawable.ico_aim_dark)
        }

        binding.rcyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyList.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(12f), 0))
        // The adapter takes the context as an Activity, so this view can only be built with an
        // Activity context; any other context fails the cast here.
        mAdapter = MyFavorShopNewAdapter(context as Activity, darkStyle)
        binding.rcyList.adapter = mAdapter

        //rcyList居中并滑动
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper settles one card at the centre after each fling, which is what the
        // centre hit test in the scroll listener relies on.
        snapHelper.attachToRecyclerView(binding.rcyList)

        // Called again through this public method by callers, so button visibility can be
        // refreshed after privileges change.
        checkBtnPrivilege()

        //RecyclerView滚动事件
        binding.rcyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Hit-tests the point at the list's centre; if that point falls in the 12dp
                // spacing between cards, no child is found and mCurrentItem becomes -1.
                val centerView =
                    recyclerView.findChildViewUnder((recyclerView.width / 2).toFloat(), (recyclerView.height / 2).toFloat())
                mCurrentItem = if (centerView != null) recyclerView.getChildAdapterPosition(centerView) else -1
            }
        })

        binding.tvToFavor.setOnClickListener {
            // On tab 0 this posts a ChangeBottomBarEvent with 1 to the EventBus; on tab 1 it opens
            // this app's system settings page so the user can grant location access.
            if (currentTab == 0) {
                EventBus.getDefault().post(ChangeBottomBarEvent(1))
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", (context as Activity).packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        }

        // Tab data is set before the select listener is attached, so building the tabs does not
        // report a selection to the host.
        updateTabTitle()
        binding.tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Updated first, so the listener callback and the style change below both see the
                // new tab.
                currentTab = position
                onFavorShopListener?.onTabChange(position)
                changeTabTextStyle(position)

                if (position == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR.pageId,
                            StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    // Switching to the nearby tab starts a location request, or shows the "enable
                    // positioning" empty state when location is off or not permitted.
                    checkLocation()
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP.pageId,
                            StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Set up after the list, so the location source is registered once the binding exists.
        initMap()

        binding.btnSign.setOnClickListener {
            //签到
            OvoRouter.build("/lib_sign/SignModuleActivity").navigation()

            if (currentTab == 0) {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SIGN.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SIGN.pageName,
                        BuriedPointEventType.Click
                    )
            } else {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_SIGN.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_SIGN.pageName,
                        BuriedPointEventType.Click
                    )
            }
        }

        binding.btnCruise.setOnClickListener {
            // The shop comes from the centred favourite card on tab 0, converted to a ShopListObj
            // through DataTypeUtils.getObject, or from nearbyShop on tab 1; favorShop only holds
            // the adapter item for that conversion.
            var bean: ShopListObj? = null
            var favorShop: FavorShop? = null
            if (currentTab == 0) {
                if (mCurrentItem >= 0 && mCurrentItem < mAdapter!!.itemCount) {
                    favorShop = mAdapter?.getItem(mCurrentItem)
                    bean = DataTypeUtils.getObject(ShopListObj::class.java, favorShop) as ShopListObj?
                }
            } else bean = nearbyShop
            // With no centred card (mCurrentItem is -1) or no nearby shop, no cruise request is
            // sent, but the click is still recorded below.
            if (bean != null) {
                ready2Cruise(bean, Constant.TYPE_CRUISE)
            }

            if (currentTab == 0) {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_CRUISE.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_CRUISE.pageName,
                        BuriedPointEventType.Click
                    )
            } else {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_CRUISE.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_CRUISE.pageName,
                        BuriedPointEventType.Click
                    )
            }
        }

        binding.btnIntrospection.setOnClickListener {
            var bean: ShopListObj? = null
            var favorShop: FavorShop? = null
            if (currentTab == 0) {
                if (mCurrentItem >= 0 && mCurrentItem < mAdapter!!.itemCount) {
                    favorShop = mAdapter?.getItem(mCurrentItem)
                    bean = DataTypeUtils.getObject(ShopListObj::class.java, favorShop) as ShopListObj?
                }
            } else bean = nearbyShop
            if (bean != null) {
                ready2Cruise(bean, Constant.TYPE_INTROSPECTION)
            }
            if (currentTab == 0) {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_INTROSPECTION.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_MY_FAVOR_INTROSPECTION.pageName,
                        BuriedPointEventType.Click
                    )
            } else {
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        context,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_INTROSPECTION.pageId,
                        StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_INTROSPECTION.pageName,
                        BuriedPointEventType.Click
                    )
            }
        }

        // The client is built to locate once, so each tap requests one fresh fix; the tap does
        // nothing until the map has called activate and created the client.
        binding.btnLocation.setOnClickListener {

            mLocationClient?.startLocation()
        }
    }

    /**
     * Returns early for a destroyed Activity, so bindings are not touched after teardown.
     */
    fun checkBtnPrivilege() {
        if (context is Activity && (context as Activity).isDestroyed) {
            handler.removeCallbacksAndMessages(null)
            return
        }
        // Each privilege only turns its button visible; nothing here hides a button again.
        if (LoginUtils.isPrivileges("SIGN_IN")) {
            binding.btnSign.visibility = VISIBLE
        }
        if (LoginUtils.isPrivileges("SHOP_INSPECTION")) {
            binding.btnCruise.visibility = VISIBLE
        }
        if (LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
            binding.btnIntrospection.visibility = VISIBLE
        }
    }

    private fun initMap() {
        // The MapView must receive onCreate before its map is used; null means no saved state is
        // restored.
        binding.mapNearby.onCreate(null)
        if (mAmap == null) {
            mAmap = binding.mapNearby.map
            // Registering this as location source, with my-location enabled, makes the map call
            // activate, which builds the location client. All gestures and the zoom buttons are
            // off, so the map is display-only.
            mAmap?.setLocationSource(this)//设置定位监听,接口回调
            mAmap?.uiSettings?.setAllGesturesEnabled(false)
            mAmap?.uiSettings?.isZoomControlsEnabled = false;
            mAmap?.isMyLocationEnabled = true//设置可触发定位并显示当前位置
            mAmap?.moveCamera(CameraUpdateFactory.zoomTo(mZoom))//设置缩放级别
            mAmap?.uiSettings?.logoPosition = 1
        }
    }

    /**
     * Tab 0 shows the list and tab 1 shows the nearby card. The selected tab title becomes 18sp
     * bold and the other 16sp normal; getTitleView may return null, hence the safe calls.
     */
    private fun changeTabTextStyle(position: Int) {
        binding.rcyList.visibility = if (position == 0) VISIBLE else GONE
        binding.clNearby.visibility = if (position == 1) VISIBLE else GONE
        val tab1 = binding.tablayout.getTitleView(0)
        val tab2 = binding.tablayout.getTitleView(1)

        // Every tab switch clears the empty state; updateShopData, checkLocation or showNearByShop
        // show it again when needed.
        binding.llEmpty.visibility = GONE
        binding.tvToFavor.visibility = VISIBLE

        if (position == 0) {
            binding.tvToFavor.text = context.getString(R.string.to_favor)
            tab1?.textSize = 18f
            tab1?.setTypeface(null, Typeface.BOLD)
            tab2?.textSize = 16f
            tab2?.setTypeface(null, Typeface.NORMAL)
        } else {
            binding.tvToFavor.text = context.getString(R.string.enable_positioning)
            tab2?.textSize = 18f
            tab2?.setTypeface(null, Typeface.BOLD)
            tab1?.textSize = 16f
            tab1?.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Builds both titles through translateAlias, so the tabs follow the current company aliases
     * and language; it is also called at the start of each updateShopData.
     */
    fun updateTabTitle() {
        val favorShopTitle = CompanyConfigUtils.translateAlias(context, context.getString(R.string.title_mine_favor_shop))
        val nearbyStoresTitle = CompanyConfigUtils.translateAlias(context, context.getString(R.string.nearby_stores))
        KLog.d(
            "LangSwitchTrace",
            "ViewFavorShopNew.updateTabTitle: favorShopTitle='" + favorShopTitle +
                "', nearbyStoresTitle='" + nearbyStoresTitle + "'"
        )
        // When the national check is true, the tab strip is hidden and only the favourites title
        // is shown; currentTab then stays 0, because no tab can be selected.
        if (VersionUtil.getInstance(context)?.isNational(context) == true) {
            binding.tablayout.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = favorShopTitle
        } else {
            val tabEntities = ArrayList<CustomTabEntity>()
            tabEntities.add(TabEntity(favorShopTitle, 0, 0))
            tabEntities.add(TabEntity(nearbyStoresTitle, 0, 0))
            binding.tablayout.setTabData(tabEntities)
            changeTabTextStyle(currentTab)
        }
    }

    /**
     * Favourite-shop feed from the host. It refreshes the titles first, then ignores the data
     * while the nearby tab is showing, so the nearby card is not replaced by the list.
     */
    fun updateShopData(shopList: List<FavorShop>?) {
        updateTabTitle()
        if (currentTab == 1) return
        if (!ListUtils.isEmpty(shopList)) {
            binding.llEmpty.visibility = GONE
            binding.rcyList.visibility = VISIBLE
            binding.llBottom.visibility = VISIBLE

            //最多显示三块门店
            var newShopList = shopList
            // Keeps only the first three shops; for example, five shops give a subList view of
            // indices 0 to 2.
            if (shopList!!.size > 3) {
                newShopList = shopList.subList(0, 3)
            }

            // Replaced on every update; the latest listener handles video and split-screen taps
            // for the refreshed items.
            mAdapter?.setListener(object : MyFavorShopNewAdapter.ClickPictureListener {
                override fun onClickVideo(position: Int, bean: FavorShop) {
                    readyGo2Play(bean)
                }

                override fun onClickSplit(position: Int, bean: FavorShop) {
                    if (ListUtils.isEmpty(bean.devices)) {
                        ToastUtil.showToast(context, R.string.no_access_device_information)
                        return
                    }
                    // The checks run in order: no devices, then open status 2 (blocks only
                    // non-admins, with a dialog), then validate status 1 (a toast). Only a shop
                    // that passes all three opens split video.
                    if (bean.openStatus == 2) {
                        if (!LoginUtils.isAdmin(context)) {
                           val dialog = ExpiredDialog(context)
                            dialog.setTheMessage(SpannableString(context.getString(com.teldatro.lib_store_choose.R.string.tips_dept_close)))
                            dialog.show()
                            return
                        }
                    }
                    if (bean.validateStatus == 1) {
                        ToastUtil.showToast(context, R.string.shop_expired_2)
                        return
                    }
                    VideoIntentUtils.toSplitVideo(context as Activity, bean, true)
                }
            })
            mAdapter?.refreshList(newShopList)
            // Resets to the first card because the list was just refilled; the scroll listener
            // takes over from the next scroll.
            mCurrentItem = if (newShopList!!.isNotEmpty()) 0 else -1
        } else {
            binding.llEmpty.visibility = VISIBLE
            binding.rcyList.visibility = GONE
            binding.llBottom.visibility = GONE
            mCurrentItem = -1
        }
    }

    /**
     * Does nothing when servicePermission is null. "2" and "4" show a no-permission toast. "0",
     * "1" and any other value play the shop's devices from index 0 and record a favourites-card
     * event.
     */
    private fun readyGo2Play(favorShop: FavorShop) {
        // The when block returns in both of its branches, so the code after it runs only for
        // values outside "2", "4", "0" and "1".
        if (favorShop.servicePermission != null) {
            when (favorShop.servicePermission) {
                "2", "4" -> {
                    ToastUtil.showToast(context, R.string.cruise_shop_no_permission, Gravity.CENTER)
                    return
                }
                "0", "1" -> {

                    val devices = favorShop.devices
                    if (ListUtils.isEmpty(devices)) {
                        ToastUtil.showToast(context, R.string.problem_operate_video_error, Gravity.CENTER)
                        return
                    }

                    CommonIntentUtils.goToPlayVideo(
                        context as Activity,
                        devices,
                        0,
                        favorShop.name,
                        favorShop.id
                    )
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_CARD_FAVORITES.pageId,
                            StatisticModuleNameId.BP_CARD_FAVORITES.pageName,
                            BuriedPointEventType.Common
                        )
                    return
                }
            }

            // Same play path as the "0"/"1" branch, used for every other non-null permission
            // value.
            val devices = favorShop.devices
            if (ListUtils.isEmpty(devices)) {
                ToastUtil.showToast(context, R.string.problem_operate_video_error, Gravity.CENTER)
                return
            }

            CommonIntentUtils.goToPlayVideo(
                context as Activity, devices, 0, favorShop.name, favorShop.id
            )
            WDZBuriedPointManager.getInstance().addPoint(
                context,
                StatisticModuleNameId.BP_CARD_FAVORITES.pageId,
                StatisticModuleNameId.BP_CARD_FAVORITES.pageName,
                BuriedPointEventType.Common
            )
        }
    }

    /**
     * #location
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // Called by the map once it is registered as location source; the stored listener only
        // gates onLocationChanged.
        mListener = listener
        initLocation()
    }

    /**
     * Stops and destroys the client and drops it, so the next activate builds a new one through
     * initLocation.
     */
    override fun deactivate() {
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    /**
     * Only a successful fix (error code 0, and a location type other than 6) moves the camera and
     * notifies the host; any other result is dropped without a callback.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getLocationType() != 6 && aMapLocation.getErrorCode() == 0) {

                //定位成功回调信息，设置相关消息
                //定位成功
                mAmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(aMapLocation.latitude, aMapLocation.longitude), mZoom), 200, null)

                // Always reports true here, so the host hears about successful fixes only.
                onFavorShopListener?.onLocationChange(true, aMapLocation)

            }
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        //初始化client
        if (mLocationClient == null) {
            // Reused when it already exists; the option object below is rebuilt on every call.
            mLocationClient = AMapLocationClient(context)
        }

        //设置定位参数
        mLocationOption = AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        }

        // 设置是否返回地址信息
        mLocationOption?.isNeedAddress = true

        // Mock locations are refused. Once-location mode makes each startLocation yield a single
        // result, and both the listener and the options must be set before startLocation is
        // called.
        mLocationOption?.isMockEnable = false

        //设置是否只定位一次
        mLocationOption?.isOnceLocation = true

        //设置定位监听
        mLocationClient?.setLocationListener(this);

        mLocationClient?.setLocationOption(mLocationOption)
    }

    /**
     * Starts a fix only when the location service is on and permission is granted; otherwise it
     * falls through to the empty state.
     */
    fun checkLocation() {
        if (LocationUtils.isLocServiceEnable(context)) {
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(context) == true) {
                mLocationClient?.startLocation()
                return
            }
        }

        // Shows the "enable positioning" prompt, which on tab 1 opens app settings, and hides the
        // no-shop tip, the nearby card and the bottom buttons.
        binding.llEmpty.visibility = VISIBLE
        binding.tvToFavor.text = context.getString(R.string.enable_positioning)
        binding.tvToFavor.visibility = VISIBLE
        binding.tvNoShopTip.visibility = GONE
        binding.clNearby.visibility = GONE
        binding.llBottom.visibility = GONE
    }

    /**
     * Removes the previous marker first, so at most one marker is on the map. The 0.5/0.5 anchor
     * centres the icon on the coordinate.
     */
    private fun addLocationMarker(latitude: Double, longitude: Double) {
        locationMarker?.remove()
        locationMarker = mAmap?.addMarker( //在地图上添加Marker，并显示
            MarkerOptions().anchor(0.5f, 0.5f).period(0) //设置多少帧刷新一次图片资源
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources, R.drawable.ico_home_location
                        )
                    )
                ).position(
                    LatLng(
                        latitude,
                        longitude
                    )
                )
        )

        locationMarker?.showInfoWindow()
    }

    /**
     * Nearby-shop feed from the host, ignored on the favourites tab. When location is off or not
     * permitted, neither the UI nor nearbyShop changes, so the earlier shop stays stored.
     */
    fun showNearByShop(nearbyShop: ShopListObj?) {
        if (currentTab == 0) return
        if (LocationUtils.isLocServiceEnable(context)) {
            if (PermissionUtil.getInstance()?.isLocationPermissionGranted(context) == true) {
                this.nearbyShop = nearbyShop
                // A null shop shows the "no shop nearby" tip instead of the enable-location
                // prompt, and hides the card and buttons.
                if (nearbyShop == null) {
                    binding.clNearby.visibility = GONE
                    binding.llBottom.visibility = GONE
                    binding.llEmpty.visibility = VISIBLE
                    binding.tvToFavor.visibility = GONE
                    binding.tvNoShopTip.visibility = VISIBLE
                    return
                }

                binding.clNearby.visibility = VISIBLE
                binding.llBottom.visibility = VISIBLE
                binding.llEmpty.visibility = GONE

                binding.tvShopName.text = nearbyShop.name
                binding.tvShopAddress.text = nearbyShop.address

                var newDistance: String
                // The distance is divided by 1000 for km. For example, 80 gives 0.08, which is not
                // above 0.1, so "0.1km" is shown; larger values go through formatENotationString
                // with 1 as the second argument.
                val distance = nearbyShop.distance / 1000.0
                newDistance = if (distance > 0.1f) {
                    StringUtils.formatENotationString(nearbyShop.distance / 1000.0, 1) + "km"
                } else {
                    "0.1km"
                }
                binding.tvShopDistance.text = newDistance
                val shopLat = nearbyShop.latitude
                val shopLong = nearbyShop.longitude
                if (!StringUtils.isBlank(shopLat) && !StringUtils.isBlank(shopLong)) {
                    // 地图中心向西偏移约1000米
                    val distanceFromTo: Double = 1000.0 / (111320 * Math.cos(Math.toRadians(shopLat!!.toDouble())))
                    val longitude = shopLong!!.toDouble() - distanceFromTo

                    mAmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(shopLat.toDouble(), longitude), mZoom), 200, null)
                    // The marker uses the shop's own coordinates, not the shifted camera centre.
                    addLocationMarker(shopLat.toDouble(), shopLong.toDouble())
                }
            }
        }

    }

    /**
     * Passes the shop and its action type to the host; the card itself starts no cruise or
     * introspection screen.
     */
    private fun ready2Cruise(favorShop: ShopListObj?, tagType: String) {
        onFavorShopListener?.onReadyCruise(favorShop, tagType)
    }

    /**
     * Host callbacks. onTabChange gets 0 or 1, onReadyCruise gets a shop and one of the Constant
     * types, and onLocationChange is only called after a successful fix.
     */
    interface OnFavorShopListener {

        fun onTabChange(position: Int)

        fun onReadyCruise(favorShop: ShopListObj?, tagType: String)

        fun onLocationChange(isSuccess: Boolean, location: AMapLocation)
    }

    /**
     * Action tags passed through ready2Cruise so the host can tell the Cruise button from the
     * Introspection button.
     */
    object Constant {
        const val TYPE_CRUISE = "TYPE_CRUISE"
        const val TYPE_INTROSPECTION = "TYPE_INTROSPECTION"
    }
}
