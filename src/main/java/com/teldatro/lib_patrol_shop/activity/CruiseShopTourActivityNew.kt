/*
 * Drives the store-picking screen for a shop tour: it chooses the tour variant from the "type"
 * intent extra, asks for a location, and on a matching location event loads a short plan list and
 * a paged recommendation list through the presenter. The presenter answers through the
 * ICruisePlanShopView callbacks, and every non-empty list then goes through postShopDataList,
 * which requests department data and returns it in getDepartmentSuccess tagged 1 for plan rows, 2
 * for recommendations or 3 for favourites. The recommendation rows are cached in one list per sort
 * order, and all three share pageNum and pageSize. Two bottom dialogs sit beside this: one pages
 * favourite shops with favorPageNum, and one manages mutual-inspection requests through two API
 * lists and a Flutter picker whose result is returned to this activity.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityShopTourNewBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseRecommendShopBinding
import com.teldatro.lib_patrol_shop.dialog.BottomFavorShopDialog
import com.teldatro.lib_patrol_shop.iview.ICruisePlanShopView
import com.teldatro.lib_patrol_shop.presenter.CruisePlanShopPresenter
import com.teldatro.lib_patrol_shop.widgets.BottomCruisePlanDescriptionDialog
import com.teldatro.lib_patrol_shop.widgets.BottomMutualInspectionDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_store_choose.event.FavorChangedEvent
import com.teldatro.lib_store_choose.presenter.NewCruiseShopPresenter
import com.teldatro.lib_store_choose.ui.StoreChooseActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.MutualProposeBean
import com.teldatro.model.cruise.PlanShopRecord
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.StoreDataModel.StoreTagBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.StringUtils.Companion.formatCNNumber
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ExpiredDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ICruisePlanShopView so that CruisePlanShopPresenter can deliver list results,
 * department data, favour and mutual-proposal outcomes back into this class, which then updates
 * its adapters and dialogs.
 */
class CruiseShopTourActivityNew : BaseMvpActivity<ICruisePlanShopView, CruisePlanShopPresenter>(),
    ICruisePlanShopView {
    private val TAG = "CruiseShopTourActivityNew"
    /**
     * Sent as "searchType" in plan-list requests and as "data" to the plan web page; initViews
     * replaces the default with 9 for type 1, 7 for type 2 and 8 otherwise.
     */
    private var mainType = 8
    /**
     * Set in provideViewBindingView; every later access goes through ?. so callbacks that arrive
     * without a binding do nothing.
     */
    var binding: ActivityShopTourNewBinding? = null
    /**
     * Read from the "type" extra in onCreate and again in initViews; it selects tracking points,
     * privilege checks, mainType and whether the mutual-inspection entry can appear.
     */
    private var cruiseType = 0

    private var dataType = 2
    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Inflates the layout once and keeps the binding so that the listeners and presenter callbacks
     * can reach the views; the returned root is the activity's content.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityShopTourNewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0-巡店，1-远程视导，2-自检巡店
        this.cruiseType = intent.getIntExtra("type", 0)
        // Only the remote variant (type 1) records a page-view point when the screen opens; the
        // other variants record only click points later.
        if (this.cruiseType == 1) {
            WDZBuriedPointManager.getInstance().addPoint(this,
                EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE.pageName,
                BuriedPointEventType.Common)
        }
    }

    override fun addEvents() {
        // Retry repeats the recommendation request with the current coordinates, page and sort,
        // without resetting pageNum, so it asks again for whichever page last failed or is in
        // progress.
        binding?.stateView?.setOnRetryClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("latitude", latitude)
            jsonObject.put("longitude", longitude)
            jsonObject.put("pageNumber", pageNum)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("sortType", sortType)
            presenter.getRecommendShopList(jsonObject, sortType)
        }
        // Type 1 opens store choosing through CommonIntentUtils; other types start
        // StoreChooseActivity with the search box as the shared "picture" element and request code
        // 201, and its result is handled in onActivityResult.
        binding?.shopChooseSearchEdit?.setOnClickListener {
            if (cruiseType == 1) {
                CommonIntentUtils.goToStoreChoose(this, 1, null, false)
                WDZBuriedPointManager.getInstance().addPoint(this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SEARCH.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SEARCH.pageName,
                    BuriedPointEventType.Common)
            } else {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", cruiseType)
                bundle.putBoolean("105", false)
                startActivityShareViewForResult(binding?.shopChooseSearchEdit,
                    "picture",
                    StoreChooseActivity::class.java,
                    201,
                    bundle)
                // Only type 0 records a search click here; the type 1 point is recorded in the
                // branch above.
                if (cruiseType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        StatisticModuleNameId.BP_SCENE_TOUR_SEARCH_STORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_SEARCH_STORE.pageName,
                        BuriedPointEventType.Click)
                }
            }
        }
        // Resets favourite paging to page 1 and clears the accumulated list before the dialog
        // opens, so getFavorDepartmentList appends to an empty list; the 600 ms guard drops
        // repeated taps that would start duplicate page-1 requests.
        binding?.btnMyFollow?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            favorPageNum = 1
            favorList.clear()
            favorBottomDialog?.showDialog()
            presenter.getFavorDepartmentByPage(this, favorPageNum, pageSize)
            if (cruiseType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    StatisticModuleNameId.BP_SCENE_TOUR_MY_FOCUS.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_MY_FOCUS.pageName,
                    BuriedPointEventType.Click)
            } else if (cruiseType == 1) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_MY_FOCUS.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_MY_FOCUS.pageName,
                    BuriedPointEventType.Click)
            }
        }
        // Same favourite flow as btnMyFollow, but without a tracking point.
        binding?.leftTopView?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            favorPageNum = 1
            favorList.clear()
            favorBottomDialog?.showDialog()
            presenter.getFavorDepartmentByPage(this, favorPageNum, pageSize)
        }
        binding?.btnMyHistory?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // INTENT_TAG_TYPE 3 and the tour type are passed to CruiseShopHistoryActivity
            // unchanged; this activity reads nothing back from it.
            val intent = Intent(this, CruiseShopHistoryActivity::class.java)
            intent.putExtra("type", cruiseType)
            intent.putExtra("INTENT_TAG_TYPE", 3)
            startActivity(intent)
            if (cruiseType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    StatisticModuleNameId.BP_SCENE_TOUR_RECORD.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_RECORD.pageName,
                    BuriedPointEventType.Click)
            } else if (cruiseType == 1) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_RECORD.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_RECORD.pageName,
                    BuriedPointEventType.Click)
            }
        }
        // Same history launch as btnMyHistory, but without tracking; checkPrivilege shows this
        // view only in the header used when the tour privilege is missing.
        binding?.middleTopView?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            val intent = Intent(this, CruiseShopHistoryActivity::class.java)
            intent.putExtra("type", cruiseType)
            intent.putExtra("INTENT_TAG_TYPE", 3)
            startActivity(intent)
        }
        binding?.btnMutualInspection?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            showMutualInspectionDialog()
        }
        // Same as btnMutualInspection; checkPrivilege toggles this view together with
        // mutualInspectionTv in the header used without the tour privilege.
        binding?.rightTopView?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            showMutualInspectionDialog()
        }
        binding?.btnMore?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // Opens the plan web page by route; mainType tells it which tour variant to list, and
            // the other two extras are fixed values passed through as they stand.
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity")
                .withInt("checktask_id", 116)
                .withInt("data", mainType)
                .withBoolean("boolean", true)
                .navigation()
            if (cruiseType == 0) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_MORE.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_MORE.pageName,
                    BuriedPointEventType.Click)
            } else if (cruiseType == 1) {
                WDZBuriedPointManager.getInstance().addPoint(this,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_MORE.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_MORE.pageName,
                    BuriedPointEventType.Click)
            }
        }
        binding?.tvRecommendTitle?.setOnClickListener {
            val popupView = LayoutInflater.from(this).inflate(R.layout.pop_window_cruise_recommend, null)
            CompanyConfigUtils.translateViewTree(popupView)
            // The popup is focusable (last argument true), so a tap outside it can also dismiss it
            // before the timer runs.
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.showAsDropDown(binding?.tvRecommendTitle, 0, 0)
            // 提示弹窗延时后自动关闭
            lifecycleScope.launch(Dispatchers.IO) {
                delay(3000)
                withContext(Dispatchers.Main) {
                    popupWindow.dismiss()
                }
            }
        }
        // Each radio button maps to one sortType (0, 1 or 2) and one cache; a cached sort is shown
        // at once, and an empty cache triggers a loading state and a page-1 request.
        binding?.rgSort?.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rb_comprehensive) {
                sortType = 0
                // All sorts share one counter, so pageNum is set for every sort: 1 for an empty
                // cache, or the number of pages already cached.
                pageNum = 1
                if (!recommendList.isNullOrEmpty()) {
                    // Rounds up to whole pages: with 45 cached rows and pageSize 20, (45 + 19) /
                    // 20 = 3, so the next load-more asks for page 4; 40 rows give (40 + 19) / 20 =
                    // 2.
                    pageNum = (recommendList.size + pageSize - 1) / pageSize
                    recommendAdapter?.setNewInstance(recommendList)
                } else {
                    // Clearing the rows first keeps the previous sort's shops off screen while its
                    // own first page loads.
                    recommendAdapter?.setNewInstance(mutableListOf())
                    binding?.stateView?.showLoading()
                    val jsonObject = JSONObject()
                    jsonObject.put("latitude", latitude)
                    jsonObject.put("longitude", longitude)
                    jsonObject.put("pageNumber", pageNum)
                    jsonObject.put("pageSize", pageSize)
                    jsonObject.put("sortType", sortType)
                    presenter.getRecommendShopList(jsonObject, sortType)
                }
                if (cruiseType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SORT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SORT.pageName,
                        BuriedPointEventType.Click)
                } else if (cruiseType == 1) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SORT.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SORT.pageName,
                        BuriedPointEventType.Click)
                }
            } else if (i == R.id.rb_distance) {
                sortType = 1
                pageNum = 1
                if (!recommendDistanceList.isNullOrEmpty()) {
                    // Same rounding as the comprehensive sort, but over the distance cache.
                    pageNum = (recommendDistanceList.size + pageSize - 1) / pageSize
                    recommendAdapter?.setNewInstance(recommendDistanceList)
                } else {
                    recommendAdapter?.setNewInstance(mutableListOf())
                    binding?.stateView?.showLoading()
                    val jsonObject = JSONObject()
                    jsonObject.put("latitude", latitude)
                    jsonObject.put("longitude", longitude)
                    jsonObject.put("pageNumber", pageNum)
                    jsonObject.put("pageSize", pageSize)
                    jsonObject.put("sortType", sortType)
                    presenter.getRecommendShopList(jsonObject, sortType)
                }
                if (cruiseType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_DISTANCE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_DISTANCE.pageName,
                        BuriedPointEventType.Click)
                } else if (cruiseType == 1) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_DISTANCE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_DISTANCE.pageName,
                        BuriedPointEventType.Click)
                }
            } else if (i == R.id.rb_score) {
                sortType = 2
                pageNum = 1
                if (!recommendRateList.isNullOrEmpty()) {
                    // Same rounding as the comprehensive sort, but over the score cache.
                    pageNum = (recommendRateList.size + pageSize - 1) / pageSize
                    recommendAdapter?.setNewInstance(recommendRateList)
                } else {
                    recommendAdapter?.setNewInstance(mutableListOf())
                    binding?.stateView?.showLoading()
                    val jsonObject = JSONObject()
                    jsonObject.put("latitude", latitude)
                    jsonObject.put("longitude", longitude)
                    jsonObject.put("pageNumber", pageNum)
                    jsonObject.put("pageSize", pageSize)
                    jsonObject.put("sortType", sortType)
                    presenter.getRecommendShopList(jsonObject, sortType)
                }
                if (cruiseType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SCORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SCORE.pageName,
                        BuriedPointEventType.Click)
                } else if (cruiseType == 1) {
                    WDZBuriedPointManager.getInstance().addPoint(this,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SCORE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_SCORE.pageName,
                        BuriedPointEventType.Click)
                }
            }
            // Restyles every RadioButton child after each change: the checked one is opaque and
            // bold in the dark colour, and the others are half transparent and normal weight;
            // non-RadioButton children are skipped.
            val count = radioGroup.childCount
            for (j in 0 until count) {
                val childAt = radioGroup.getChildAt(j)
                if (childAt is RadioButton) {
                    if (childAt.isChecked) {
                        childAt.alpha = 1f
                        childAt.setTypeface(childAt.typeface, Typeface.BOLD)
                        childAt.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                    } else {
                        childAt.alpha = 0.5f
                        childAt.setTypeface(childAt.typeface, Typeface.NORMAL)
                        childAt.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                    }
                }
            }
        }
        // These ClassicsHeader texts are static fields, so they apply to every ClassicsHeader
        // created afterwards in the process, not only to this screen's header.
        ClassicsHeader.REFRESH_HEADER_PULLING = resources.getString(R.string.home_data_head)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = resources.getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = resources.getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = resources.getString(R.string.home_data_head_3)
        binding?.refreshLayout?.setEnablePureScrollMode(false)
        // Load-more starts disabled; the scroll listener enables it only when the last page was
        // full, and getRecommendList turns it off again after every response.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setDragRate(0.9f)
        binding?.refreshLayout?.setRefreshHeader(ClassicsHeader(this).apply {
            setAccentColor(ContextCompat.getColor(this@CruiseShopTourActivityNew, R.color.color_4d4d4d))
            setPrimaryColor(ContextCompat.getColor(this@CruiseShopTourActivityNew, R.color.transparent))
            setArrowDrawable(
                ContextCompat.getDrawable(this@CruiseShopTourActivityNew, R.drawable.ico_datadecline_1))
            setTextSizeTitle(12f)
            setTextSizeTime(12f)
            setDrawableSize(16f)
            setDrawableProgressSize(16f)
        })
        binding?.stateView?.setLoadingBackground(ContextCompat.getColor(this, R.color.transparent))
        // Pull-to-refresh restarts the recommendation list at page 1 in the current sort and
        // reloads the plan list, which is always fetched as two items near the current
        // coordinates.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            binding?.stateView?.showLoading()
            val jsonObject = JSONObject()
            jsonObject.put("latitude", latitude)
            jsonObject.put("longitude", longitude)
            jsonObject.put("pageNumber", pageNum)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("sortType", sortType)
            presenter.getRecommendShopList(jsonObject, sortType)
            //计划列表
            val newPlanTaskParams1 = JSONObject()
            newPlanTaskParams1.put("searchType", mainType)
            newPlanTaskParams1.put("pageNumber", pageNum)
            newPlanTaskParams1.put("pageSize", 2)
            newPlanTaskParams1.put("latitude", latitude)
            newPlanTaskParams1.put("longitude", longitude)
            presenter.getNewPlanList(newPlanTaskParams1)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // pageNum is advanced before the request, so getRecommendList sees a value above 1 and
            // appends to the cache instead of clearing it.
            pageNum++
            val jsonObject = JSONObject()
            jsonObject.put("latitude", latitude)
            jsonObject.put("longitude", longitude)
            jsonObject.put("pageNumber", pageNum)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("sortType", sortType)
            presenter.getRecommendShopList(jsonObject, sortType)
        }
        // Load-more is triggered from scrolling rather than by the refresh layout alone, because
        // load-more stays disabled until this listener enables it.
        binding?.rvRecommend?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 如果满足加载条件，并且当前触摸结束，自动加载更多数据
                if (canLoadMore && !recyclerView.canScrollVertically(1) &&
                    !(binding?.refreshLayout?.isLoading ?: true) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // autoLoadMore only runs while load-more is enabled, so it is enabled first;
                    // the resulting callback is setOnLoadMoreListener above.
                    binding?.refreshLayout?.setEnableLoadMore(true)
                    binding?.refreshLayout?.autoLoadMore()
                }
            }
        })
    }

    override fun onClick(view: View?) {

    }

    /**
     * Builds the screen once: it translates the view tree, sets up the title gradient, derives
     * mainType, creates both row adapters, starts location, creates the favourite dialog and
     * finally applies the privilege-based header visibility.
     */
    override fun initViews() {
        CompanyConfigUtils.translateViewTree(binding?.root)
        // The title's width is 0 until layout, so the gradient is built in a posted block that
        // runs after the view has been measured; without the post the shader would span zero
        // pixels.
        binding?.tvRecommendTitle?.post {
            val paint = binding?.tvRecommendTitle?.paint
            val width = binding?.tvRecommendTitle?.width?.toFloat() ?: 0f
            // 创建渐变 Shader
            val colors = intArrayOf(ContextCompat.getColor(this, R.color.color_FF7000), ContextCompat.getColor(this,
                R.color.color_8C64FF))
            // Horizontal gradient from x = 0 to the text width; CLAMP repeats the edge colours
            // beyond that range.
            val shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
            paint?.shader = shader
            binding?.tvRecommendTitle?.invalidate()
        }
        cruiseType = intent.getIntExtra("type", 0)
        bottomDialog = BottomCruisePlanDescriptionDialog(this)
        // Example: type 1 gives mainType 9, type 2 gives 7, and type 0 or any other value gives 8.
        mainType = when (cruiseType) {
            1 -> {
                9
            }

            2 -> {
                7
            }

            else -> {
                8
            }
        }
        setTitle(getString(R.string.shop_choose_title))
        // Kept as mCruiseShopPresenter; every row, favourite and mutual-inspection click ends in
        // its getShopManager, and the revocation event calls its continueCruise.
        mCruiseShopPresenter = NewCruiseShopPresenter(this, this, this, binding?.root, cruiseType, false)
        //计划列表
        binding?.rvCruisePlan?.layoutManager = LinearLayoutManager(this)
        // Adapter for the short plan list; it fills each FavorShop row with name, logo, distance
        // and a list of status tags shown in a flow layout, and it opens the shop when the row is
        // tapped.
        planAdapter = object : BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>() {
            override fun convert(holder: VBViewHolder<ItemCruiseRecommendShopBinding>, item: FavorShop) {
                // The last row hides its divider; the check runs on every bind, so a row that
                // stops being last after new data shows its divider again.
                if (holder.bindingAdapterPosition == itemCount - 1) {
                    holder.vb.vDivider.visibility = View.GONE
                } else {
                    holder.vb.vDivider.visibility = View.VISIBLE
                }
                holder.vb.tvShopName.text = item.name
                if (StringUtils.isBlank(item.logo)) {
                    holder.vb.ivLogo.visibility = View.GONE
                } else {
                    holder.vb.ivLogo.visibility = View.VISIBLE
                    ImageLoader.loadRound(this@CruiseShopTourActivityNew,
                        item.logo,
                        holder.vb.ivLogo,
                        DensityUtils.dp2px(6f))
                }
                // Plan rows never show the recommendation score block; the recommendation adapter
                // fills tvScore instead.
                holder.vb.llRecommendScore.visibility = View.GONE
                // Distance is in metres; 2500 shows as "2.50km" and 850 as "850.00m", with two
                // decimals in both cases.
                if (item.distance >= 1000) {
                    holder.vb.tvDistance.text = DecimalFormat("0.00").format(item.distance / 1000) + "km"
                } else {
                    holder.vb.tvDistance.text = DecimalFormat("0.00").format(item.distance) + "m"
                }
                // Tags are appended in a fixed order (indoor flow, outside flow, entry rate,
                // sales, sales reach, counters, last score, score rate, days since visit, task
                // name, deadline), which is the order they appear in the flow layout.
                val shopStatusTagList: MutableList<StoreTagBean> = ArrayList()
                //室内客流
                if (item.isShowPassenger == true) {
                    val storeTagBean = StoreTagBean()
                    if (item.passengerFlow != null) {
                        storeTagBean.content = getString(R.string.store_today_flow,
                            formatCNNumber(this@CruiseShopTourActivityNew, item.passengerFlow.toInt(), 2))
                    } else {
                        // When the indoor flag is on but there is no value, the tag still appears
                        // with "--" instead of a number.
                        storeTagBean.content = getString(R.string.index_flow_today) + " --"
                    }
                    storeTagBean.isRight = true
                    if (item.passengerFlowRingIncreaseRate != null) {
                        // The ring rate goes through toLong before BigDecimal, so only its
                        // whole-number part reaches the tag.
                        storeTagBean.rate = BigDecimal.valueOf(item.passengerFlowRingIncreaseRate.toLong())
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //门外流量
                if (item.isNeedTodayOutsideFlow == true && item.outsidePassengerFlow != null && item.outsidePassengerFlow.toInt() > 0) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_out_flow,
                        formatCNNumber(this@CruiseShopTourActivityNew, item.outsidePassengerFlow.toInt(), 2))
                    storeTagBean.isRight = true
                    if (item.outsidePassengerFlowRingIncreaseRate != null) {
                        storeTagBean.rate = item.outsidePassengerFlowRingIncreaseRate
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //进店率
                if ((item.isNeedTodayInShopRate == true) && (item.inShopRate != null && item.inShopRate.toInt() > 0)) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_in_rate,
                        formatCNNumber(this@CruiseShopTourActivityNew, item.inShopRate.toInt(), 2))
                    storeTagBean.isRight = true
                    if (item.inShopRateRingIncreaseRate != null) {
                        storeTagBean.rate = item.inShopRateRingIncreaseRate
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //总销售额
                if (item.storeTotalSale != null && item.isShowTotalSale == true) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_sale,
                        formatCNNumber(item.storeTotalSale, this@CruiseShopTourActivityNew, false))
                    storeTagBean.isRight = true
                    if (item.totalSaleRingIncreaseRate != null) {
                        storeTagBean.rate = BigDecimal.valueOf(item.totalSaleRingIncreaseRate.toLong())
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //销售额达成率
                if (item.isShowSaleReachRate == true && item.saleReachRate != null) {
                    val storeTagBean = StoreTagBean()
                    // "%s%%" appends a literal percent sign after the formatted resource string.
                    val saleReachRates = String.format("%s%%",
                        getString(R.string.monthly_rate, item.saleReachRate.toString()))
                    storeTagBean.content = saleReachRates
                    storeTagBean.isRight = true
                    shopStatusTagList.add(storeTagBean)
                }
                //配置计数器显示
                if (!ListUtils.isEmpty(item.configureNumberVos)) {
                    shopStatusTagList.addAll(item.configureNumberVos)
                }
                if (item.lastscore != null) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.last_cruise_score, item.lastscore.toString())
                    shopStatusTagList.add(storeTagBean)
                }
                // The score rate is a fraction shown as a percentage: 0.856 becomes "85.60%"; an
                // exact 0 is shortened to "0%". It is skipped when lastTaskDays is unknown or -1.
                if (item.isShowScoreRate == true && item.scoreRate != null && item.lastTaskDays != null && item.lastTaskDays != -1) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    var rate = DecimalFormat("0.00").format((item.scoreRate ?: 0.0) * 100) + "%"
                    if (item.scoreRate == 0.toDouble()) {
                        rate = "0%"
                    }
                    storeTagBean.content = getString(R.string.last_cruise_score_rate, rate)
                    shopStatusTagList.add(storeTagBean)
                }
                // lastTaskDays chooses one visit tag: above 0 shows the day count, any other
                // non-zero value (such as -1) shows the not-visited text, 0 shows visited today,
                // and null also shows the not-visited text.
                if (item.lastTaskDays != null && item.lastTaskDays != 0) {
                    if (item.lastTaskDays.toInt() > 0) {
                        val storeTagBean = StoreTagBean()
                        storeTagBean.isRight = true
                        storeTagBean.content = getString(R.string.days_since_our_last_visit, item.lastTaskDays)
                        shopStatusTagList.add(storeTagBean)
                    } else {
                        val storeTagBean = StoreTagBean()
                        storeTagBean.isRight = true
                        storeTagBean.content = getString(R.string.no_cruise_over)
                        shopStatusTagList.add(storeTagBean)
                    }
                } else if (item.lastTaskDays != null && item.lastTaskDays == 0) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.today_cruise_over)
                    shopStatusTagList.add(storeTagBean)
                } else {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.no_cruise_over)
                    shopStatusTagList.add(storeTagBean)
                }
                if (!StringUtils.isBlank(item.taskName)) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = item.taskName
                    // Task name and deadline tags set isBlueView, which the styled tag adapter can
                    // use to draw them differently from the data tags.
                    storeTagBean.isBlueView = true
                    shopStatusTagList.add(storeTagBean)
                }
                if (!StringUtils.isBlank(item.endTime)) {
                    var endTimeString = item.endTime
                    // The ISO-style time is reduced to "date time" by replacing "T" with a space
                    // and removing the ".000+0000" suffix, so DateChangeUtils can reparse it into
                    // the month-day hour-minute style.
                    endTimeString = endTimeString?.replace("T", " ")?.replace(".000+0000", "")
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = 
                        DateChangeUtils.StringToString(endTimeString, DateChangeUtils.DateStyle.MM_DD_HH_MM_EN) + " 截止"
                    storeTagBean.isBlueView = true
                    shopStatusTagList.add(storeTagBean)
                }
                // The styled tag adapter is the split file's; the plain copy stays in this comment, unused.
                var adapter = CruiseShopTourActivityNewInitViews2ConvertAdapter1(shopStatusTagList) /*object : TagAdapter<StoreTagBean>(shopStatusTagList) {
                    override fun getView(parent: FlowLayout?, position: Int, t: StoreTagBean?): View {
                        val textView = TextView(parent?.context)
                        textView.text = t?.content
                        return textView
                    }
                }*/
                holder.vb.tlShopStatus.adapter = adapter
                adapter?.notifyDataChanged()
                // Row tap: records the type-specific point, copies the row into a ShopListObj,
                // stops with ExpiredDialog when validateStatus is 1, and otherwise hands the shop
                // to getShopManager.
                holder.itemView.setOnClickListener {
                    if (cruiseType == 0) {
                        WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_STORE.pageName,
                            BuriedPointEventType.Click)
                    } else if (cruiseType == 1) {
                        WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE.pageName,
                            BuriedPointEventType.Click)
                    }
                    val shopListObj = ShopListObj()
                    shopListObj.setId(item.id)
                    shopListObj.setName(item.name)
                    shopListObj.setDepDistance(item.distance?.toString())
                    shopListObj.setLatitude(item.latitude)
                    shopListObj.setLongitude(item.longitude)
                    shopListObj.setValidateStatus(item.validateStatus)
                    shopListObj.setFavored(item.isFavored)
                    shopListObj.setScore(item.score.toString())
                    if (item.validateStatus == 1) {
                        val dialog = ExpiredDialog(this@CruiseShopTourActivityNew)
                        dialog.shopExpiredStyle()
                        dialog.show()
                        return@setOnClickListener
                    }
                    mCruiseShopPresenter?.getShopManager(shopListObj)
                }
            }
        }
        binding?.rvCruisePlan?.adapter = planAdapter
        // Adapter for the recommendation list; it shows the same tags as the plan adapter apart
        // from task name and deadline, also shows the score, and records a different tracking
        // point on tap.
        recommendAdapter = object : BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>() {
            override fun convert(holder: VBViewHolder<ItemCruiseRecommendShopBinding>, item: FavorShop) {
                if (holder.bindingAdapterPosition == itemCount - 1) {
                    holder.vb.vDivider.visibility = View.GONE
                } else {
                    holder.vb.vDivider.visibility = View.VISIBLE
                }
                holder.vb.tvShopName.text = item.name
                if (StringUtils.isBlank(item.logo)) {
                    holder.vb.ivLogo.visibility = View.GONE
                } else {
                    holder.vb.ivLogo.visibility = View.VISIBLE
                    ImageLoader.loadRound(this@CruiseShopTourActivityNew,
                        item.logo,
                        holder.vb.ivLogo,
                        DensityUtils.dp2px(6f))
                }
                holder.vb.tvScore.text = item.score.toString()
                if (item.distance >= 1000) {
                    holder.vb.tvDistance.text = DecimalFormat("0.00").format(item.distance / 1000) + "km"
                } else {
                    // Below 1000 the distance is converted to Float before formatting, so 850
                    // still shows as "850.00m".
                    holder.vb.tvDistance.text = DecimalFormat("0.00").format(item.distance.toFloat()) + "m"
                }
                val shopStatusTagList: MutableList<StoreTagBean> = ArrayList()
                //室内客流
                if (item.isShowPassenger == true) {
                    val storeTagBean = StoreTagBean()
                    if (item.passengerFlow != null) {
                        storeTagBean.content = getString(R.string.store_today_flow,
                            formatCNNumber(this@CruiseShopTourActivityNew, item.passengerFlow.toInt(), 2))
                    } else {
                        storeTagBean.content = getString(R.string.index_flow_today) + " --"
                    }
                    storeTagBean.isRight = true
                    if (item.passengerFlowRingIncreaseRate != null) {
                        storeTagBean.rate = BigDecimal.valueOf(item.passengerFlowRingIncreaseRate.toLong())
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //门外流量
                if (item.isNeedTodayOutsideFlow == true && item.outsidePassengerFlow != null) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_out_flow,
                        formatCNNumber(this@CruiseShopTourActivityNew, item.outsidePassengerFlow.toInt(), 2))
                    storeTagBean.isRight = true
                    if (item.outsidePassengerFlowRingIncreaseRate != null) {
                        storeTagBean.rate = item.outsidePassengerFlowRingIncreaseRate
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //进店率
                if (item.isNeedTodayInShopRate == true && item.inShopRate != null) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_in_rate,
                        formatCNNumber(this@CruiseShopTourActivityNew, item.inShopRate.toInt(), 2))
                    storeTagBean.isRight = true
                    if (item.inShopRateRingIncreaseRate != null) {
                        storeTagBean.rate = item.inShopRateRingIncreaseRate
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //总销售额
                if (item.storeTotalSale != null && item.isShowTotalSale == true) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = getString(R.string.store_today_sale,
                        formatCNNumber(item.storeTotalSale, this@CruiseShopTourActivityNew, false))
                    storeTagBean.isRight = true
                    if (item.totalSaleRingIncreaseRate != null) {
                        storeTagBean.rate = BigDecimal.valueOf(item.totalSaleRingIncreaseRate.toLong())
                    }
                    shopStatusTagList.add(storeTagBean)
                }
                //销售额达成率
                if (item.isShowSaleReachRate == true && item.saleReachRate != null) {
                    val storeTagBean = StoreTagBean()
                    val saleReachRates = String.format("%s%%",
                        getString(R.string.monthly_rate, item.saleReachRate.toString()))
                    storeTagBean.content = saleReachRates
                    storeTagBean.isRight = true
                    shopStatusTagList.add(storeTagBean)
                }
                //配置计数器显示
                if (!ListUtils.isEmpty(item.configureNumberVos)) {
                    shopStatusTagList.addAll(item.configureNumberVos)
                }
                if (item.lastscore != null) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.last_cruise_score, item.lastscore.toString())
                    shopStatusTagList.add(storeTagBean)
                }
                if (item.isShowScoreRate == true && item.scoreRate != null && item.lastTaskDays != null && item.lastTaskDays != -1) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    var rate = DecimalFormat("0.00").format((item.scoreRate ?: 0.0) * 100) + "%"
                    if (item.scoreRate == 0.toDouble()) {
                        rate = "0%"
                    }
                    storeTagBean.content = getString(R.string.last_cruise_score_rate, rate)
                    shopStatusTagList.add(storeTagBean)
                }
                if (item.lastTaskDays != null && item.lastTaskDays != 0) {
                    if (item.lastTaskDays.toInt() > 0) {
                        val storeTagBean = StoreTagBean()
                        storeTagBean.isRight = true
                        storeTagBean.content = getString(R.string.days_since_our_last_visit, item.lastTaskDays)
                        shopStatusTagList.add(storeTagBean)
                    } else {
                        val storeTagBean = StoreTagBean()
                        storeTagBean.isRight = true
                        storeTagBean.content = getString(R.string.no_cruise_over)
                        shopStatusTagList.add(storeTagBean)
                    }
                } else if (item.lastTaskDays != null && item.lastTaskDays == 0) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.today_cruise_over)
                    shopStatusTagList.add(storeTagBean)
                } else {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.isRight = true
                    storeTagBean.content = getString(R.string.no_cruise_over)
                    shopStatusTagList.add(storeTagBean)
                }
                // The styled tag adapter is the split file's; the plain copy stays in this comment, unused.
                var adapter = CruiseShopTourActivityNewInitViews3ConvertAdapter1(shopStatusTagList) /*object : TagAdapter<StoreTagBean>(shopStatusTagList) {
                    override fun getView(parent: FlowLayout?, position: Int, t: StoreTagBean?): View {
                        val textView = TextView(parent?.context)
                        textView.text = t?.content
                        return textView
                    }
                }*/
                holder.vb.tlShopStatus.adapter = adapter
                adapter?.notifyDataChanged()
                // The listener is on the binding root, so the whole row is tappable; the expired
                // check and getShopManager hand-off match the plan adapter.
                holder.vb.root.setOnClickListener {
                    if (cruiseType == 0) {
                        WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_XIAOER_STORE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_XIAOER_STORE.pageName,
                            BuriedPointEventType.Click)
                    } else if (cruiseType == 1) {
                        WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_XIAOER_STORE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_XIAOER_STORE.pageName,
                            BuriedPointEventType.Click)
                    }
                    val shopListObj = ShopListObj()
                    shopListObj.setId(item.id)
                    shopListObj.setName(item.name)
                    shopListObj.setDepDistance(item.distance?.toString())
                    shopListObj.setLatitude(item.latitude)
                    shopListObj.setLongitude(item.longitude)
                    shopListObj.setValidateStatus(item.validateStatus)
                    shopListObj.setFavored(item.isFavored)
                    shopListObj.setScore(item.score.toString())
                    if (item.validateStatus == 1) {
                        val dialog = ExpiredDialog(this@CruiseShopTourActivityNew)
                        dialog.shopExpiredStyle()
                        dialog.show()
                        return@setOnClickListener
                    }
                    mCruiseShopPresenter?.getShopManager(shopListObj)
                }
            }
        }
        binding?.rvRecommend?.layoutManager = LinearLayoutManager(this)
        binding?.rvRecommend?.adapter = recommendAdapter
        // The list starts empty and the loading state is shown; the first rows arrive after the
        // location event triggers the first request.
        recommendAdapter?.setNewInstance(recommendList)
        binding?.stateView?.showLoading()
        // Map mode 2 uses GeoLocationHelper, which either checks the location service on first use
        // or reloads its web view; any other mode uses LocationHelper with request code 1002, the
        // only type the location event handler accepts.
        if (LoginUtils.getMapCache(this) == 2) {
            if (GeoLocationHelper.getInstance(this)?.isInit() == false) {
                GeoLocationHelper.getInstance(this)?.checkLocationService()
            } else {
                if (binding != null && binding?.webView != null) {
                    GeoLocationHelper.getInstance(this)?.reLoadUrl()
                }
            }
        } else {
            // When the location service is off, only the tip dialog is shown and no location is
            // requested, so the lists stay in the loading state.
            if (GeoLocationHelper.getInstance(this)?.isLocServiceEnable() != true) {
                GeoLocationHelper.getInstance(this)?.initTipNotOpenGpsDialog(this)
            } else {
                LocationHelper.getInstance(this)?.requestLocation(this, 1002)
            }
        }
        // Listener for the favourite dialog; favour changes, row taps and paging requests all
        // return here and are forwarded to the presenter.
        val onDialogClickListener = object : BottomFavorShopDialog.OnDialogClickListener {
            override fun onFavorClick(favorShop: FavorShop?, position: Int) {
                //移除
                favorBottomDialog?.removeItem(favorShop!!)
                //重新请求收藏
                if (favorShop?.isFavored == true) {
                    // The row is removed from the dialog before the request is sent; the item's
                    // current isFavored value decides whether favor or unfavor is called, and
                    // unfavor carries the position for unFavorSuccess.
                    presenter.favor(this@CruiseShopTourActivityNew, favorShop.id)
                } else {
                    presenter.unfavor(this@CruiseShopTourActivityNew, favorShop!!.id, position)
                }
            }

            override fun onItemClick(favorShop: FavorShop?) {
                if (cruiseType == 0) {
                    WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                        StatisticModuleNameId.BP_SCENE_TOUR_MY_FOCUS_STORE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_MY_FOCUS_STORE.pageName,
                        BuriedPointEventType.Click)
                } else if (cruiseType == 1) {
                    WDZBuriedPointManager.getInstance().addPoint(this@CruiseShopTourActivityNew,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_MY_FOCUS_CLICK_STORE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_MY_FOCUS_CLICK_STORE.pageName,
                        BuriedPointEventType.Click)
                }
                val shopListObj = ShopListObj()
                shopListObj.setId(favorShop?.id)
                shopListObj.setName(favorShop?.name)
                shopListObj.setDepDistance(favorShop?.distance?.toString())
                shopListObj.setLatitude(favorShop?.latitude)
                shopListObj.setLongitude(favorShop?.longitude)
                shopListObj.setValidateStatus(favorShop?.validateStatus)
                // The null-safe comparison turns a missing favourite flag into false.
                shopListObj.setFavored(favorShop?.isFavored == true)
                shopListObj.setScore(favorShop?.score?.toString())
                // Expired shops (validateStatus 1) show ExpiredDialog and do not reach
                // getShopManager, the same rule the list rows follow.
                if (favorShop?.validateStatus == 1) {
                    val dialog = ExpiredDialog(this@CruiseShopTourActivityNew)
                    dialog.shopExpiredStyle()
                    dialog.show()
                    return
                }
                mCruiseShopPresenter?.getShopManager(shopListObj)
            }

            // Moves to the next favourite page; getFavorDepartmentList decides whether more pages
            // may follow.
            override fun onLoadMore() {
                //加载下一页
                favorPageNum++
                presenter.getFavorDepartmentByPage(this@CruiseShopTourActivityNew, favorPageNum, pageSize)
            }
        }
        favorBottomDialog = BottomFavorShopDialog(this, onDialogClickListener)
        checkPrivilege()
    }

    /**
     * Switches between two headers: llTop when the tour privilege is present (hasPrivilege 1) and
     * clTop otherwise, then shows or hides the history and mutual-inspection entries in whichever
     * header is visible.
     */
    private fun checkPrivilege() {
        val hasCruisePrivilege = hasCruisePrivilege()
        var hasPrivilege = 0
        if (!hasCruisePrivilege) {
            binding?.llTop?.visibility = View.GONE
            binding?.clTop?.visibility = View.VISIBLE
            hasPrivilege = 0
        } else {
            binding?.llTop?.visibility = View.VISIBLE
            binding?.clTop?.visibility = View.GONE
            hasPrivilege = 1
        }
        // The history entry depends on the ALL_COPY_TASK_SHOW privilege; in the clTop header both
        // its label and its tap area are toggled.
        if (!LoginUtils.isPrivileges("ALL_COPY_TASK_SHOW")) {
            if (hasPrivilege != 0) {
                binding?.btnMyHistory?.visibility = View.GONE
            } else {
                binding?.myHistoryTv?.visibility = View.GONE
                binding?.middleTopView?.visibility = View.GONE
            }
        } else {
            if (hasPrivilege != 0) {
                binding?.btnMyHistory?.visibility = View.VISIBLE
            } else {
                binding?.myHistoryTv?.visibility = View.VISIBLE
                binding?.middleTopView?.visibility = View.VISIBLE
            }
        }
        // 相互巡店：仅 type=0 且配置开启时显示入口
        if (CompanyConfigUtils.isMutualTour(this) && cruiseType == 0) {
            if (hasPrivilege != 0) {
                binding?.btnMutualInspection?.visibility = View.VISIBLE
            } else {
                binding?.mutualInspectionTv?.visibility = View.VISIBLE
                binding?.rightTopView?.visibility = View.VISIBLE
            }
        } else {
            if (hasPrivilege != 0) {
                binding?.btnMutualInspection?.visibility = View.GONE
            } else {
                binding?.mutualInspectionTv?.visibility = View.GONE
                binding?.rightTopView?.visibility = View.GONE
            }
        }
    }
    //region================================ 相互巡店 ================================
    private var mutualInspectionDialog: BottomMutualInspectionDialog? = null
    var favorBottomDialog: BottomFavorShopDialog? = null
    var planAdapter: BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>? = null
    var recommendAdapter: BaseBindingAdapter<ItemCruiseRecommendShopBinding, FavorShop>? = null
    private var bottomDialog: BottomCruisePlanDescriptionDialog? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val flutterMutualInspectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The Flutter page returns a map under "ActivityResult"; a missing map, missing
            // "result" key or empty list sends nothing.
            val resultMap = data?.getSerializableExtra("ActivityResult") as? Map<*, *>
            val ids = resultMap?.get("result") as? List<*>
            if (resultMap?.containsKey("result") == true && !ids.isNullOrEmpty()) {
                // Ids arrive as strings and are parsed to Int, with unparseable ones dropped:
                // ["12", "ab", "7"] becomes [12, 7], and the toast reports 2.
                val selectedIds = ids.mapNotNull { (it as String).toIntOrNull() }.toMutableList()
                ToastUtil.showToast(
                    this,
                    getString(R.string.apply_store_inspection_and_wait_approval, selectedIds.size)
                )
                presenter.mutualPropose(this, selectedIds)
            }
        }
    }

    /**
     * Creates and wires the dialog only on first use; every call shows it and reloads both
     * proposal lists so they reflect the server's current state.
     */
    private fun showMutualInspectionDialog() {
        if (mutualInspectionDialog == null) {
            mutualInspectionDialog = BottomMutualInspectionDialog(
                this,
                object : BottomMutualInspectionDialog.OnDialogClickListener {
                    override fun onApplyClick() {
                        //已申请
                        val applyingList = mutualInspectionDialog?.getApplyingList() ?: listOf()
                        //去巡店
                        val agreedList = mutualInspectionDialog?.getAgreedList() ?: listOf()
                        // Stores already applied for or already agreed are collected here and
                        // passed as excludedShopIds, so the picker cannot offer them again.
                        val ease = mutableListOf<String?>()
                        applyingList.forEach {
                            ease.add(it.deptId)
                        }
                        agreedList.forEach {
                            ease.add(it.deptId)
                        }
                        // The picker is capped at whatever remains of 50 after existing entries:
                        // 10 applying and 5 agreed leave 35.
                        val surplus = 50 - applyingList.size - agreedList.size
                        val popParams: MutableMap<String, Any> = mutableMapOf()
                        popParams["isSingleSelection"] = false
                        popParams["excludedShopIds"] = ease
                        popParams["maximumSelectionCount"] = surplus
                        // Opens the Flutter store picker on a cached engine with an opaque
                        // background; its answer comes back through
                        // flutterMutualInspectionLauncher.
                        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                            .url("shop_organize/shop_external_select")
                            .urlParams(popParams)
                            .build(this@CruiseShopTourActivityNew)
                        flutterMutualInspectionLauncher.launch(intent)
                    }

                    // Revoking needs an explicit confirmation; the dialog cannot be cancelled by
                    // back or an outside tap, and on confirm the id string is parsed to Int for
                    // the request.
                    override fun onRevocationClick(id: String) {
                        AlertDialog.Builder(this@CruiseShopTourActivityNew)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(getString(R.string.mutual_confirm_revocation))
                            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                                presenter.mutualProposeCancel(this@CruiseShopTourActivityNew, id.toInt())
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .create()
                            .show()
                    }

                    // Only id, name and coordinates are filled, and there is no expiry check,
                    // unlike the list row clicks.
                    override fun onGoCruise(item: MutualProposeBean) {
                        val shopListObj = ShopListObj()
                        shopListObj.setId(item.deptId.toInt())
                        shopListObj.setName(item.deptName)
                        shopListObj.setLatitude(item.latitude)
                        shopListObj.setLongitude(item.longitude)
                        mCruiseShopPresenter?.getShopManager(shopListObj)
                    }
                }
            )
            mutualInspectionDialog?.initDialog()
            mutualInspectionDialog?.addEvent()
        }
        mutualInspectionDialog?.showDialog()
        loadMutualInspectionList()
    }

    /**
     * Sends two independent requests, one for pending applications and one for granted ones; each
     * fills its own part of the dialog when it returns, so they can arrive in either order, and
     * each failure shows a toast.
     */
    private fun loadMutualInspectionList() {
        // 1. 已申请的
        CruiseShopApi.getInstance().mutualProposeApplying(
            BaseHttpParamsSet.getBaseParams(this),
            object : OnResponseCallback<List<MutualProposeBean>>() {
                override fun onSuccess(list: List<MutualProposeBean>?) {
                    super.onSuccess(list)
                    // A null list becomes an empty one, so the dialog is cleared rather than left
                    // with old entries.
                    mutualInspectionDialog?.setApplyingData(list.orEmpty().toMutableList())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@CruiseShopTourActivityNew, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseShopTourActivityNew, msg)
                }
            }
        )

        // 2. 去巡店的
        CruiseShopApi.getInstance().mutualProposeGranted(
            BaseHttpParamsSet.getBaseParams(this),
            object : OnResponseCallback<List<MutualProposeBean>>() {
                override fun onSuccess(list: List<MutualProposeBean>?) {
                    super.onSuccess(list)
                    mutualInspectionDialog?.setAgreedData(list.orEmpty().toMutableList())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@CruiseShopTourActivityNew, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseShopTourActivityNew, msg)
                }
            }
        )
    }

    /**
     * After a new proposal succeeds, both lists are reloaded so the new application appears under
     * pending.
     */
    override fun mutualProposeSuccess() {
        loadMutualInspectionList()
    }

    /**
     * Only these three result codes show a message, each mapped to its own string resource; any
     * other code is ignored.
     */
    override fun mutualProposeFailure(resultCode: String?) {
        when (resultCode) {
            "91050"->{
                ToastUtil.showToast(this, getString(R.string.mutual_inspection_apply_over_limit))
            }
            "91051"->{
                ToastUtil.showToast(this, getString(R.string.mutual_inspection_store_has_existing_application))
            }
            "20001"->{
                ToastUtil.showToast(this, getString(R.string.mutual_inspection_invalid_dept_ids))
            }
        }
    }

    /**
     * Reloads both lists so the revoked entry disappears.
     */
    override fun mutualProposeCancelSuccess() {
        loadMutualInspectionList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        // Acts only on a "revoke" action aimed at this activity's localClassName, so events meant
        // for other screens are ignored.
        if (event != null && event.action == "revoke" && event.mClassName == localClassName) {
            mCruiseShopPresenter?.continueCruise()
        }
    }

    //endregion

    private var sortType = 0//0-综合排序，1-距离排序，2-评分排序
    override fun createPresenter(): CruisePlanShopPresenter {
        return CruisePlanShopPresenter()
    }

    /**
     * Stays at 0.0 until the first accepted location event, so a refresh or retry before then
     * sends 0.0 coordinates.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    // 定位结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread#LocationChangeEvent ~")
        // Events that arrive while the window is hidden are dropped, so a location fix cannot
        // trigger list requests behind another screen.
        if (window.decorView.visibility != View.VISIBLE) {
            KLog.i(TAG, "onEventMainThread#LocationChangeEvent ~activity is not visible.return back@!")
            return
        }
        // Report-only fixes and any other request type are skipped; a null event also returns
        // here, because null != 1002.
        if (event?.isForReport == true || event?.type != 1002) {
            return
        }
        var defLocation = event.defLocation
        if (defLocation != null) {
            latitude = defLocation.latitude
            longitude = defLocation.longitude
            binding?.stateView?.showLoading()
            //计划列表
            val newPlanTaskParams1 = JSONObject()
            newPlanTaskParams1.put("searchType", mainType)
            // Uses the current pageNum, which is 1 on the first fix.
            newPlanTaskParams1.put("pageNumber", pageNum)
            newPlanTaskParams1.put("pageSize", 2)
            newPlanTaskParams1.put("latitude", latitude)
            newPlanTaskParams1.put("longitude", longitude)
            presenter.getNewPlanList(newPlanTaskParams1)
            //推荐列表
            val jsonObject = JSONObject()
            jsonObject.put("latitude", latitude)
            jsonObject.put("longitude", longitude)
            jsonObject.put("pageNumber", pageNum)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("sortType", sortType)
            presenter.getRecommendShopList(jsonObject, sortType)
        } else {
            KLog.i(TAG, "定位失败~")
        }
    }

    // token过期退出事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        KLog.i(TAG, "onEventMainThread（ExitEvent）")
        // Waits 1000 ms for the normal logout to close this activity; only if it is still not
        // finishing does it hand over to onEventMainThread4_1 on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            if (!isFinishing) {
                KLog.e(TAG, "token过期，未正确退到登录页面.")
                withContext(Dispatchers.Main) {
                    onEventMainThread4_1()
                }
            }
        }
    }

    private var mCruiseShopPresenter: NewCruiseShopPresenter? = null

    /**
     * One page size is used for recommendation pages, favourite pages, and the full-page test that
     * decides whether more pages may follow.
     */
    private var pageSize = 20
    private var pageNum = 1
    /**
     * One cache per sort order, so switching sorts can show earlier results without a new request;
     * page 1 responses clear the matching cache.
     */
    private var recommendList = mutableListOf<FavorShop>()
    private var recommendDistanceList = mutableListOf<FavorShop>()
    private var recommendRateList = mutableListOf<FavorShop>()
    override fun dealClickAction(v: View?) {

    }

    /**
     * Releasing location in onPause when finishing frees it before onDestroy; the isDestroy flag
     * makes the later call do nothing.
     */
    override fun onPause() {
        if (isFinishing) {
            destroyLocation()
        }
        super.onPause()
    }

    /**
     * Releases location, closes the favourite dialog and records a type-specific leave point; type
     * 2 records none.
     */
    override fun onDestroy() {
        destroyLocation()
        favorBottomDialog?.dismissDialog()
        super.onDestroy()
        if (cruiseType == 0) {
            WDZBuriedPointManager.getInstance().addPoint(this,
                StatisticModuleNameId.BP_SCENE_TOUR_BACK.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_BACK.pageName,
                BuriedPointEventType.Click)
        } else if (cruiseType == 1) {
            WDZBuriedPointManager.getInstance().addPoint(this,
                EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_BACK.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SELECT_STORE_BACK.pageName,
                BuriedPointEventType.Click)
        }
    }

    private var isDestroy = false

    /**
     * Releases whichever location helper initViews chose, based on the same map-mode check, and
     * runs at most once per activity.
     */
    fun destroyLocation() {
        if (isDestroy) return
        if (LoginUtils.getMapCache(this) == 2) {
            GeoLocationHelper.getInstance(this)?.onDestroy()
        } else {
            LocationHelper.getInstance(this)?.onDestroy()
        }
        isDestroy = true
    }

    /**
     * True only when the last recommendation page was full; the scroll listener reads it before
     * triggering load-more.
     */
    private var canLoadMore = false
    /**
     * Receives a recommendation page for sort type: it ends the refresh or load animation, records
     * whether more pages may exist, and adds the rows to the cache for that sort; an empty page
     * changes no cache.
     */
    override fun getRecommendList(shopList: List<FavorShop>, type: Int) {
        KLog.i(TAG,
            "getRecommendList ~list size:" + shopList?.size + " , pageNum:" + pageNum + ", recommendList size:" + recommendList?.size)
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        // A full page makes more pages possible: 20 rows with pageSize 20 set it true, 13 rows set
        // it false.
        canLoadMore = shopList?.size ?: 0 >= pageSize
        binding?.refreshLayout?.setEnableLoadMore(false)
        closeDialog()
        // Posted so the content view is shown after the current callback has finished.
        binding?.stateView?.post {
            binding?.stateView?.showContent()
        }
        if (!ListUtils.isEmpty(shopList)) {//列表数据不为空
            when (type) {
                0 -> {
                    // Only page 1 replaces the cache; later pages append, so a refresh removes
                    // rows from earlier pages.
                    if (pageNum == 1) {
                        recommendList?.clear()
                    }
                    recommendList?.addAll(shopList!!)
                    // The adapter is refreshed only if this sort's radio button is still checked,
                    // so a late response for another sort fills its cache without replacing the
                    // visible rows.
                    if (binding?.rbComprehensive?.isChecked == true) {
                        recommendAdapter?.setNewInstance(recommendList)
                    }
                }

                1 -> {
                    if (pageNum == 1) {
                        recommendDistanceList?.clear()
                    }
                    recommendDistanceList?.addAll(shopList!!)
                    if (binding?.rbDistance?.isChecked == true) {
                        recommendAdapter?.setNewInstance(recommendDistanceList)
                    }
                }

                else -> {
                    if (pageNum == 1) {
                        recommendRateList?.clear()
                    }
                    recommendRateList?.addAll(shopList!!)
                    if (binding?.rbScore?.isChecked == true) {
                        recommendAdapter?.setNewInstance(recommendRateList)
                    }
                }
            }
            // Non-empty pages then request department data; dataType 2 routes that data to the
            // recommendation rows in getDepartmentSuccess.
            postShopDataList(shopList!!, 2)
        }
    }

    private var favorPageNum = 1

    /**
     * Shows the plan section only when the list has rows; in both cases the recommendation list's
     * maximum height is recalculated after layout.
     */
    override fun getNewPlanList(shopList: List<FavorShop>) {
        KLog.i(TAG, "getNewPlanList ~list size:" + shopList?.size.toString())
        if (!ListUtils.isEmpty(shopList)) {//列表数据不为空
            binding?.llTitle?.visibility = View.VISIBLE
            planAdapter?.setList(shopList!!)
            binding?.root?.post {
                var height = binding?.refreshLayout?.height
                if (height != null) {
                    // Caps the recommendation list at the refresh layout's height minus 100dp:
                    // with a 1600 px layout and 300 px from dip2px, the cap is 1300 px.
                    binding?.rvRecommend?.setMaxHeight(height - DensityUtils.dip2px(this, 100f))
                }
            }
            postShopDataList(shopList!!, 1)
            binding?.rvCruisePlan?.let {
                // The cast assumes the plan list's parent is a LinearLayout; the 20dp margin
                // separates a visible plan list from the section below, and it is set back to 0
                // when the list is empty.
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = DensityUtils.dip2px(this, 20f)
                it.layoutParams = params
            }
        } else {
            binding?.rvCruisePlan?.let {
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = 0
                it.layoutParams = params
            }
            binding?.llTitle?.visibility = View.GONE
            binding?.root?.post {
                val height = binding?.refreshLayout?.height
                if (height != null) {
                    binding?.rvRecommend?.setMaxHeight(height - DensityUtils.dip2px(this, 100f))
                }
            }
        }
    }

    /**
     * Requests department data for the given shops only when the cached user has a non-blank
     * groupId, which is parsed to Int; dataType (1 plan, 2 recommend, 3 favourite) is passed
     * through unchanged so getDepartmentSuccess knows which view to update.
     */
    private fun postShopDataList(shopList: List<FavorShop>, dataType: Int) {
        KLog.i(TAG, "postShopDataList ~shopList size:" + shopList.size)
        var userId: MutableList<Int> = ArrayList<Int>()
        var storeIds: MutableList<Int> = ArrayList<Int>()
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            LoginUtils.getCachedUser()?.groupId?.toInt()?.let { userId.add(it) }
            if (!ListUtils.isEmpty(shopList)) {
                for (i in shopList.indices) {
                    storeIds.add(shopList.get(i).id)
                }
                if (!ListUtils.isEmpty(storeIds)) {
                    presenter.getDepartment(this, userId, storeIds, shopList, dataType)
                }
            }
        }
    }

    /**
     * Routes department data by dataType; with data, the merge work runs on the IO dispatcher, and
     * for recommendations the adapter is then notified on the main thread.
     */
    override fun getDepartmentSuccess(storeList: List<StoreDataModel>, shopList: List<FavorShop>?, dataType: Int) {
        if (!ListUtils.isEmpty(storeList)) {
            when (dataType) {
                1 -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        mergeStoreDataAction(shopList!!, storeList, this@CruiseShopTourActivityNew)
                    }
                }

                2 -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        getDepartmentSuccess2(shopList!!, storeList)
                        withContext(Dispatchers.Main) { notifyRecommendAdapterAction(this@CruiseShopTourActivityNew) }
                    }
                }

                3 -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        getDepartmentSuccess3(shopList!!, storeList)
                    }
                }
            }
        } else {
            // With no department data, rows are shown without merging: the plan list gets the
            // shops directly, the recommendation adapter is simply redrawn, and the favourite
            // dialog receives this page's shops.
            when (dataType) {
                1 -> {
                    planAdapter?.setList(shopList!!)
                }

                2 -> {
                    recommendAdapter?.notifyDataSetChanged()
                }

                3 -> {
                    favorBottomDialog?.setList(shopList!!)
                }
            }
        }
    }

    override fun getPlanList(planList: List<PlanShopRecord?>?) {

    }

    /**
     * Holds favourite pages collected so far; btnMyFollow and leftTopView clear it, and
     * unFavorSuccess removes entries by position.
     */
    var favorList = mutableListOf<FavorShop>()

    /**
     * 获取部门列表
     *
     * @param shops
     */
    override fun getFavorDepartmentList(shops: List<FavorShop>) {
        favorBottomDialog?.endLoadMore()
        if (ListUtils.isEmpty(shops)) {
            // The "no favourites" toast appears only when page 1 is empty; an empty later page
            // just stops paging.
            if (favorPageNum == 1) {
                ToastUtil.showToast(this, getString(R.string.no_store_favor))
            }
            favorBottomDialog?.disLoadMore()
            return
        }
        // A short page means it is the last: 7 rows with pageSize 20 disable further loading,
        // while the rows are still shown.
        if (shops!!.size < pageSize) {
            favorBottomDialog?.disLoadMore()
        }
        //加载商户信息
        if (StringUtils.isBlank(LoginUtils.getCachedUser()?.groupId)) {
            favorList.addAll(shops)
            favorBottomDialog?.setList(favorList)
            return
        }
        presenter.getDepartment(this, mutableListOf(LoginUtils.getCachedUser()?.groupId?.toInt()!!),
            shops.map { it.id }.toMutableList(), shops, 3)
    }

    /**
     * Notifies other screens through EventBus with the shop id and false, then drops the entry at
     * the position the dialog reported.
     */
    override fun unFavorSuccess(shopId: Int, position: Int) {
        EventBus.getDefault().post(FavorChangedEvent(shopId, false))
        favorList.removeAt(position)
    }

    /**
     * Reacts only to the result code, whatever request started the child activity; an error string
     * shows in ExpiredDialog with a close button, and a missing string shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG, "onActivityResult(requestCode:" + requestCode + " , resultCode:" + resultCode + " , data:" + data + ")")
        when (resultCode) {
            Constants.RESULT_CODE_CRUIRE_ERROR -> {
                val error = data?.getStringExtra(Constants.EXTRA_ERROR)
                if (error != null) {
                    var dialog = ExpiredDialog(this)
                    dialog.setTheMessage(SpannableString(error))
                    dialog.setOkBtnText(getString(R.string.btn_close))
                    dialog.show()
                }
            }
        }
    }

    /**
     * Any failed request ends the loading animations and shows the message; the caches and pageNum
     * are left as they were.
     */
    override fun getFailure(message: String?) {
        closeDialog()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        ToastUtil.showToast(this, message)
    }

    /**
     * 是否有巡店权限
     */
    fun hasCruisePrivilege(): Boolean {
        if (cruiseType == 0) {
            return LoginUtils.isPrivileges("SHOP_INSPECTION_SEARCH")
        } else if (cruiseType == 2) {
            return LoginUtils.isPrivileges("SHOP_INTROSPECTION_SEARCH")
        }
        return true
    }
}
