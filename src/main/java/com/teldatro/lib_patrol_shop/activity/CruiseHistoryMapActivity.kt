/*
 * Shows a user's patrol journeys for a date range as a list with totals, and draws a chosen
 * journey's track on an AMap MapView. initViews reads the intent extras, fills default dates in
 * initDate and calls getJourneyList. That call's success callback fills the adapter and then runs
 * countTopSummary, which writes the sums into journeyObject and redraws the totals through
 * initTotalSummaryText. Tapping play on a list item calls getJourneyPath, whose response goes to
 * payMapAction to clear the map and draw the line, a start marker and a moving marker. The date
 * dialog, pull-to-refresh and the retry view all reuse mStartTime, mEndTime and mUserIds to
 * request the list again, while the activity forwards its own lifecycle calls to the MapView.
 */
package com.teldatro.lib_patrol_shop.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseHistoryMapAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseHistoryMapBinding
import com.teldatro.lib_store_choose.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.approve.JourneyItem
import com.teldatro.model.approve.JourneyObject
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.LiveListDividerItemDecoration
import com.teldatro.widget.dialog.BottomListDialog
import com.socks.library.KLog
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 巡店历史路线轨迹
 */
class CruiseHistoryMapActivity : SwipeBaseActivity(), View.OnClickListener {

    /**
     * Assigned in provideViewBindingView; a lateinit read before that assignment throws, so every
     * lifecycle override here relies on it being set first.
     */
    lateinit var binding: ActivityCruiseHistoryMapBinding

    private val TAG = "CruiseHistoryMapActivity"
    var adapter: CruiseHistoryMapAdapter? = null
    private var mCruiseShopPresenter: CruiseShopPresenter? = null
    /**
     * Query bounds built as the DateUtils.formatDate text plus " 00:00:00" or " 23:59:59". They
     * come from the intent, are defaulted by initDate when either is empty, are replaced by
     * chooseDate, and are sent with mUserIds on every list request.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var depId: String? = null
    private var depName: String? = null

    // 是否由携带店铺参数的入口进入
    private var isFirstH5From = false
    /**
     * Source of the totals row: it starts as the intent's serialized object, possibly null, and
     * after each list load its amap sums are overwritten by countTopSummary.
     */
    private var journeyObject: JourneyObject? = null
    private var userName: String? = null
    // 选择店铺所选的店铺ID
    private var selectDepId: String? = null
    // 选择店铺所选的用户ID
    private var mUserIds:String? = null
    // 路程数据
    private var dataList: List<JourneyItem>? = ArrayList()
    // 地图类型（本地缓存）
    private var mapType = 0
    // 巡店状态（默认：1,4,5）
    private var statusStr: String? = "1,4,5"
    /**
     * Reset to 1 before each refresh request.
     */
    private var pageNumber = 1

    /**
     * 筛选日期弹框
     */
    private var dateDialog: BottomListDialog? = null


    /**
     * The MapView needs each activity lifecycle call forwarded to it, and onDestroy releases its
     * map resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.aMapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.aMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.aMapView.onPause()
    }

    /**
     * Stores the map state in the same bundle that onCreate later hands back to aMapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.aMapView.onSaveInstanceState(outState)
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseHistoryMapBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    /**
     * binding is read right after super.onCreate, so provideViewBindingView must already have run
     * by that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.aMapView.onCreate(savedInstanceState) //地图必须在onCreate处执行
    }


    /**
     * Order matters here: the extras are read first, then the views and adapter are set up, the
     * totals are shown from the intent's journeyObject, missing dates are filled, and only then is
     * the list requested with those values.
     */
    override fun initViews() {
        mTitle?.setVisibility(View.GONE)
        mapType = LoginUtils.getMapCache(mContext)
        depId = intent.getStringExtra("INTENT_ROOT_ID_TAG")
        depName = intent.getStringExtra("INTENT_SHOP_NAME")
        mStartTime = intent.getStringExtra("INTENT_START_TIME")
        mEndTime = intent.getStringExtra("INTENT_END_TIME")
        // A missing extra gives null; an extra of another Serializable type makes this cast throw
        // ClassCastException.
        journeyObject = intent.getSerializableExtra(Constants.INTENT_CONFIG_DATA) as JourneyObject?
        userName = intent.getStringExtra("INTENT_USER_NAME")
        mUserIds = intent.getStringExtra("INTENT_USER_ID")

        KLog.i(TAG,"muserId :" + mUserIds + " , userName:" + userName + " , depId:" + depId + " , depName:" + depName + " , mStartTime:" + mStartTime + " , mEndTime:" + mEndTime + "~!")
        val statusTrans: String? = intent.getStringExtra("INTENT_IS_COMPLETE")
        // Only a non-empty extra replaces the default "1,4,5"; a missing or empty one keeps it.
        if(!TextUtils.isEmpty(statusTrans)){
            KLog.i(TAG,"巡店状态不为空：INTENT_IS_COMPLETE statusTrans : " + statusTrans)
            statusStr = statusTrans
        }
        // 找到是否有携带参数的入口跳转， 如果有携带参数，则刚进入图表页面的数据皆以携带的参数进行查询。
        if (!TextUtils.isEmpty(depId)) {
            isFirstH5From = true
            selectDepId = depId
        }

        // userName fills the format argument of the title string; if the extra was missing it
        // formats as "null".
        binding.titleTv.setText(getString(R.string.cruise_map_title, userName))
        binding.cruiseHistoryStateview.setEmptyResource(R.layout.view_empty)
        binding.cruiseHistoryStateview.setEmptyWithMsg(R.string.cruise_shop_no_history, -1)

        mCruiseShopPresenter = CruiseShopPresenter(this, this, this, binding.getRoot(), true)

        val layoutManager = LinearLayoutManager(this)
        val mDecoration: RecyclerView.ItemDecoration = LiveListDividerItemDecoration(this, R.color.main_bg_color, R.dimen.dp10)

        binding.cruiseHistoryRecyclerview.setLayoutManager(layoutManager)
        binding.cruiseHistoryRecyclerview.addItemDecoration(mDecoration)
        binding.cruiseHistoryRecyclerview.setHasFixedSize(true) //固定Item大小
        binding.cruiseHistoryRecyclerview.setItemAnimator(DefaultItemAnimator())
        // Play fetches the item's track by id and draws it; share does nothing.
        adapter = CruiseHistoryMapAdapter(this, object : CruiseHistoryMapAdapter.ItemClickCallback {
            override fun onPlayMap(data: JourneyItem?, position: Int) {
                getJourneyPath(data?.id)
            }

            override fun onShareMap(data: JourneyItem?, position: Int) {

            }
        })
        binding.cruiseHistoryRecyclerview.setAdapter(adapter)
        initTotalSummaryText()
        binding.journeyTimeTv.setText(getString(R.string.str_current_month))
        initDate()

        getJourneyList(true)
    }


    /**
     * 初始化总数文案
     */
    private fun initTotalSummaryText() {
        val journeyObject = this.journeyObject
        // Metres to kilometres with two decimals, so 12340 becomes "12.34km", and a null
        // journeyObject shows "0.00km".
        binding.totalDistanceTv.setText(DecimalFormat("0.00").format((journeyObject?.amapDistanceSum ?: 0) / 1000.0) + "km")
        val formatted: String
        // A cached map type of 0 shows the amap duration sum, and any other value shows the Baidu
        // duration sum. The distance and fee always use the amap sums.
        if (mapType == 0) {
            formatted = DateChangeUtils.formatSecondsToHHMMSS((journeyObject?.amapDurationSum ?: 0).toLong())
        } else {
            formatted = DateChangeUtils.formatSecondsToHHMMSS((journeyObject?.baidumapDurationSum ?: 0).toLong())
        }
        binding.totalTimeTv.setText(formatted)
        // The fee is shown as a whole number after the currency sign, for example "￥21".
        binding.totalCostTv.setText("￥" + (journeyObject?.amapTaxiFeeSum ?: 0))
    }

    override fun addEvents() {
        binding.backIv.setOnClickListener(View.OnClickListener { view: View? -> finish() })
        // Retry repeats the list request with the current dates and user ids.
        binding.cruiseHistoryStateview.setOnRetryClickListener { getJourneyList(false) }

        // The dialog position is passed straight to chooseDate, so the order of
        // R.array.date_choose_quick must match the indices listed on chooseDate.
        dateDialog =
            BottomListDialog(this, object : BottomListDialog.OnClickListener {
                override fun onClick(position: Int, txt: String?) {
                    binding.journeyTimeTv.setText(txt)
                    chooseDate(position)
                }
            })
        val customTemplate: Array<String> = resources.getStringArray(R.array.date_choose_quick)
        dateDialog?.setData(customTemplate)

        binding.journeyTimeTv.setOnClickListener(View.OnClickListener { v: View? -> dateDialog?.showDialog() })

        // Load-more is turned off because the list request has no paging parameter.
        mSmartRefreshLayout.setEnableLoadMore(false)
    }

    override fun onClick(view: View) {}

    /**
     * 0:昨天，1：今天，2：本周，3：本月，4：近一周，5：近15天，6：近一月
     * @param index
     */
    private fun chooseDate(index: Int) {
        // An index outside 0 to 6 leaves both times unchanged but still triggers a new request.
        when (index) {
            0 -> {
                // 昨天
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -1)

                mStartTime = DateUtils.formatDate(calendar.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(calendar.time) + " 23:59:59"
            }
            1 -> {
                // 今天
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 0)
                mStartTime = DateUtils.formatDate(calendar.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            2 -> {
                // 本周
                val calendar1 = Calendar.getInstance()
                calendar1.setFirstDayOfWeek(Calendar.MONDAY)
                // With Monday as the first day, setting DAY_OF_WEEK moves back to this week's
                // Monday. On a Sunday that is six days earlier, not the following day.
                calendar1[Calendar.DAY_OF_WEEK] = calendar1.getFirstDayOfWeek()
                mStartTime = DateUtils.formatDate(calendar1.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            3 -> {
                // 本月
                val calendar2 = Calendar.getInstance()
                // Day 1 of the current month, from 00:00:00 until the end of today.
                calendar2[Calendar.DATE] = 1
                mStartTime = DateUtils.formatDate(calendar2.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            4 -> {
                // 近一周
                val calendarWeek = Calendar.getInstance()
                // The start is seven days before today, so the range covers eight calendar days
                // including today.
                calendarWeek.add(Calendar.DAY_OF_YEAR, -7)
                mStartTime = DateUtils.formatDate(calendarWeek.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            5 -> {
                // 近15天
                val calendar15Day = Calendar.getInstance()
                calendar15Day.add(Calendar.DAY_OF_YEAR, -15)
                mStartTime = DateUtils.formatDate(calendar15Day.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            6 -> {
                // 近一月
                val calendarMonth = Calendar.getInstance()
                // Calendar clamps the day of month, so going back from day 31 into a 30-day month
                // gives day 30.
                calendarMonth.add(Calendar.MONTH, -1)
                mStartTime = DateUtils.formatDate(calendarMonth.time) + " 00:00:00"
                mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
            }
            else -> {
            }
        }
        KLog.i(TAG, "choose date " + index + " ,mStartTime:" + mStartTime + " , mEndTime:" + mEndTime + "~!")
        // Every choice reloads the list, and the totals are recomputed from the new result.
        getJourneyList(true)
    }

    override fun handlerLocalMessage(msg: Message?) {
        if (msg == null) {
            return
        }
        // 4097 rebuilds the list from dataList or shows the empty view. 4098 appends dataList to
        // the adapter's current rows.
        when (msg.what) {
            1 -> CommonUtils.showToast(mContext, resources.getString(R.string.cruise_template_merge_success))
            2 -> CommonUtils.showToast(mContext, msg.obj as String)
            4097 ->              // 下拉刷新完成
                if (adapter != null) {
                    // 刷新完成，数据载入后要刷新列表
                    enableRefresh(true, true)
                    if (!ListUtils.isEmpty(dataList)) {
                        binding.cruiseHistoryStateview.showContent()
                        adapter?.clearList()
                        adapter?.setList(dataList)
                        adapter?.notifyDataSetChanged()
                        binding.cruiseHistoryRecyclerview.scrollToPosition(0)
                    } else {
                        adapter?.clearList()
                        adapter?.notifyDataSetChanged()
                        binding.cruiseHistoryStateview.showEmpty()
                    }
                }
            4098 ->              // 加载更多完成
                if (!ListUtils.isEmpty(dataList)) {
                    // The isEmpty check just above means dataList is non-null here.
                    adapter?.getList()?.addAll(dataList!!)
                    adapter?.notifyDataSetChanged()
                }
            else -> {}
        }
    }

    private fun initDate() {
        // If either bound is empty, both are reset to the whole current month: day 1 at 00:00:00
        // through today at 23:59:59.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.DATE] = 1
            //第一天
            val sum1 = calendar.time
            mStartTime = DateUtils.formatDate(sum1) + " 00:00:00"
            // 截止今天
            mEndTime = DateUtils.formatDate(Date()) + " 23:59:59"
        }
        // Only null falls back to the cached login user, so an empty id from the intent is kept as
        // it is.
        if (null == mUserIds) {
            mUserIds = LoginUtils.getCachedUserId()
        }
        KLog.i(TAG, "initDate()~#startTime:" + mStartTime + " - " + mEndTime + "，userId:" + mUserIds + "~!")
    }

    /**
     * Pull-to-refresh resets the page and reloads with the current date range.
     */
    public override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNumber = 1
        getJourneyList(true)
    }

    public override fun loadMoreData() {
        super.loadMoreData()
    }

    /**
     * Same reload as refresh, but passes false.
     */
    fun startRefreshStateView() {
        pageNumber = 1
        getJourneyList(false)
    }


    /**
     * 获取当前选择的巡店路线轨迹
     * @param id
     */
    private fun getJourneyPath(id: String?) {
        KLog.i("CruiseShopHistoryActivity", "getJourneyPath($id)~")
        // Only the success path is handled here, and its result goes straight to payMapAction.
        CruiseShopApi.getInstance().getJourneyPath(CruiseShopParamsSet.getJourneyPath(id),
            object : OnResponseCallback<JourneyItem?>() {
                override fun onSuccess(data: JourneyItem?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "getJourneyPath success :" + data?.baidumapPolyline)
                    // 绘制轨迹
                    payMapAction(data)
                }
            })
    }

    /**
     * 绘制轨迹
     * @param data
     */
    private fun payMapAction(data: JourneyItem?) {
        KLog.i(TAG, "payMapAction()~")
        val mapData: String? = data?.baidumapPolyline
        val amapPolyline: String? = data?.amapPolyline
        // The track is parsed only from the amap polyline. A null polyline draws nothing; an empty
        // one splits to [""], which has no comma, so no points are kept and the return below
        // leaves the map untouched.
        val points = amapPolyline?.split(";")
        points?.let {
            var latLngs = ArrayList<LatLng>()
            for (point in points) {

                val gps = point.split(",")
                if (gps.size > 1) {
                    // Each polyline point is "longitude,latitude", but LatLng takes latitude
                    // first, so the two parts are swapped; for example "120.10,30.20" becomes
                    // LatLng(30.20, 120.10). A point without a comma is skipped.
                    latLngs.add(LatLng(gps[1].toDouble(), gps[0].toDouble()))
                }
            }
            // 没有轨迹点时不绘制
            if (latLngs.isEmpty()) {
                return
            }
            // 绘制折线
            val dest = latLngs[0]
            KLog.i(TAG, "amap dest address:" + dest.longitude + "," + dest.latitude)
            val descBitmap = LatLng(dest.latitude, dest.longitude)
            val aMap = binding.aMapView.map
            // The previous track, markers and moving marker are removed before the new journey is
            // drawn.
            aMap.removecache()
            aMap.clear()
            aMap.addMarker(MarkerOptions().position(descBitmap))

            val mList = ArrayList<LatLng>()
            for (latLng in latLngs) {
                mList.add(LatLng(latLng.latitude, latLng.longitude))
            }

            val options = PolylineOptions()
                .addAll(mList)
                .width(10f)
                .color(Color.RED)
            aMap.addPolyline(options)
            // The camera move and the animated marker need more than two points. With two or
            // fewer, only the start marker and the line are drawn. The bounds span every track
            // point, with 50 px padding.
            if (latLngs.size > 2) {
                // For example, the points (30.1,120.2), (30.3,120.0) and (30.2,120.4) give a
                // south-west corner of (30.1,120.0) and a north-east corner of (30.3,120.4).
                val southwest = LatLng(latLngs.minOf { it.latitude }, latLngs.minOf { it.longitude })
                val northeast = LatLng(latLngs.maxOf { it.latitude }, latLngs.maxOf { it.longitude })
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds(southwest, northeast), 50
                    )
                )
                val moveMarker = SmoothMoveMarker(aMap)
                moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.blacklist_icon_notselected))
                // first holds the index of the track point nearest to the start. That entry is
                // replaced with the exact start, so the animation begins where the static marker
                // sits.
                val shortestDistancePoint =
                    SpatialRelationUtil.calShortestDistancePoint(latLngs, dest)
                val destIndex = shortestDistancePoint.first.toInt()
                latLngs[destIndex] = dest

                // The marker moves only along the points from that index to the end of the track.
                moveMarker.setPoints(latLngs.subList(destIndex, latLngs.size))
                moveMarker.setTotalDuration(10)// 移动时长（秒）
                moveMarker.startSmoothMove()

            }
        }
    }

    /**
     * 获取巡查路程单
     */
    private fun getJourneyList(isRefreshList: Boolean) {
        KLog.i("CruiseShopHistoryActivity", "getJourneyList($isRefreshList)~")
        // The request uses mUserIds, mStartTime and mEndTime as they are when the call is made, so
        // chooseDate and initDate must set them before this runs.
        CruiseShopApi.getInstance().getJourneyList(CruiseShopParamsSet.getJourneySummary(mUserIds, mStartTime, mEndTime),
            object : OnResponseCallback<List<JourneyItem>?>() {
                override fun onSuccess(data: List<JourneyItem>?) {
                    super.onSuccess(data)
                    KLog.i(TAG, "getJourneyList success :" + data)
                    binding.cruiseHistoryStateview.showContent()
                    // A null result or an empty list shows the empty state.
                    adapter?.getList()?.clear()
                    // dataList is replaced only for a non-null result. On null it keeps the
                    // previous result, which a later 4097 or 4098 message would use.
                    if (data != null) {
                        if (data.isEmpty()) binding.cruiseHistoryStateview.showEmpty() else binding.cruiseHistoryStateview.showContent()
                        dataList = data
                        adapter?.setList(data)
                    } else {
                        binding.cruiseHistoryStateview.showEmpty()
                    }
                    adapter?.notifyDataSetChanged()
                    // countTopSummary reads adapter.list, so it has to run after setList above.
                    lifecycleScope.launch(Dispatchers.Main) {
                        countTopSummary()
                    }
                    refreshFinish()
                }
            })
    }

    /**
     * 计算底部总额等数据
     */
    fun countTopSummary() {
        // Sums the amap fields of the rows currently in the adapter. For example, distances "1500"
        // and "2300" give 3800, which shows as "3.80km".
        val list = adapter?.list
        var amapDistanceSum:Int = 0;
        var amapDurationSum: Int = 0
        var amapTaxiFeeSum: Double = 0.0
        list?.forEach {
             // Distance and duration must be whole-number strings; a value like "12.5" makes toInt
             // throw NumberFormatException. A null field counts as 0.
             amapDistanceSum += (it?.amapDistance ?: "0").toInt()
             amapDurationSum += (it?.amapDuration ?: "0").toInt()
             amapTaxiFeeSum += (it?.amapTaxiFee ?: "0").toDouble()
        }
        // When the intent carried no JourneyObject, one is created so the sums have somewhere to
        // go.
        if (journeyObject == null) {
            journeyObject = JourneyObject()
        }
        journeyObject?.amapDistanceSum = amapDistanceSum;
        journeyObject?.amapDurationSum = amapDurationSum;
        // The fee is truncated toward zero, so 12.5 plus 8.7 gives 21.2, which is stored as 21.
        journeyObject?.amapTaxiFeeSum = amapTaxiFeeSum.toInt();
        initTotalSummaryText()
    }

    /**
     * 导航栏创建
     * @param menu
     * @return
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The commit item is hidden, leaving search for opening the store chooser.
        val itemCommit = menu?.findItem(R.id.action_commit)
        itemCommit?.isVisible = false
        return true
    }

    /**
     * 导航点击事件
     * @param item
     * @return
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_search) {
            // 连点检测
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            // Request code 99 identifies this launch of the store chooser.
            CommonIntentUtils.goToStoreChoose(this, 99, "CruiseHistoryMapActivity")
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Changes in network state trigger nothing on this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
