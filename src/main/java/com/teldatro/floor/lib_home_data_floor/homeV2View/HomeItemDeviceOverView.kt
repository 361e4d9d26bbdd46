/*
 * Shows a home-screen card of device statistics made of up to four tiles, each filled from its own
 * network request. initView inflates the card and starts an organization-tree request whose first
 * node id is stored in postNetData. It also turns the board tags into tile bindings kept in
 * viewList, and registers an observer on data that writes counts and online percentages into
 * whichever tiles exist. getNetData fires four requests with that node id and waits on a
 * CountDownLatch off the main thread until each has answered. It then posts one combined
 * DeviceOverViewInfo to data and stops the loading animation.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConDeviceOverview1Binding
import com.teldatro.lib_home_data_floor.databinding.ConDeviceOverview2Binding
import com.teldatro.lib_home_data_floor.databinding.ConDeviceOverview3Binding
import com.teldatro.lib_home_data_floor.databinding.ConDeviceOverview4Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemDeviceOverviewBinding
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.homItemData.DeviceOverViewInfo
import com.teldatro.model.homItemData.DeviceOverViewInfo1
import com.teldatro.model.homItemData.DeviceOverViewInfo2
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.xinfa.activity.XiaoyinDeviceListActivity
import com.teldatro.xinfa.activity.XinfaDeviceListActivity
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

/**
 * Home card for device overview statistics; its type argument DeviceOverViewInfo is the value
 * getNetData posts to data and the observer in initView reads.
 */
class HomeItemDeviceOverView : IHomeV2Action<DeviceOverViewInfo> {
    /**
     * Assigned only in initView; getNetData reads binding.root and the loading views, so calling
     * it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeItemDeviceOverviewBinding
    //获取服务器数据
    private val postNetData = PostNetData()
    /**
     * Raw result of the first statistics request, kept for the tile-1 click handler; it stays null
     * until that request succeeds and becomes null again if it succeeds with a null body.
     */
    private var deviceOverViewInfo1: DeviceOverViewInfo1? = null
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Takes the board tag list that initView turns into tiles; both arguments go straight to the
     * superclass.
     */
    constructor(listChild: MutableList<BoardTagEntity>?, context: Context) : super(
        listChild,
        context
    )

    /**
     * Requires context to be an AppCompatActivity, because it is cast for lifecycleScope and again
     * as a LifecycleOwner for the observer.
     */
    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        // Inflated with attachToParent true, so binding.root is already a child of this view when
        // tiles are added to it below.
        binding =
            HomeItemDeviceOverviewBinding.inflate(LayoutInflater.from(context), this, true)
        // The organization tree arrives later through the callback, so depNodes is filled
        // independently of the tile setup that follows; getNetData uses whatever depNodes holds
        // when it runs.
        StoreChooseApi.getInstance()
            .getOrganizesTree(
                StoreParamsSet.getOrganizesTree(
                    null,
                    null,
                    0,
                    3,
                    false,
                    1,
                    false
                ), object : OnResponseStringCallback() {

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // Only a body whose isError flag is false is parsed; otherwise
                            // depNodes keeps its current value.
                            if (!JSONObject(data ?: "").optBoolean("isError")) {
                                val parseArray = JSON.parseArray(
                                    JSONObject(data ?: "").optString("data"),
                                    StoreOrg::class.java
                                )
                                // Only the first organization's id is kept, as the filter for all
                                // four statistics requests; any exception here, such as an empty
                                // array, is caught and leaves depNodes unchanged.
                                postNetData.depNodes = parseArray[0].id
                            }
                        } catch (_: Exception) {

                        }
                    }
                    // Error and failure only defer to the base callback, so depNodes stays as it
                    // was.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // Builds one comma-separated string of tag suffixes off the main thread; tags
            // DEVICE_OVERVIEW_REPORT_1 and DEVICE_OVERVIEW_REPORT_3 yield "1,3".
            val join = withContext(Dispatchers.IO){
                listChild?.joinToString(",") {
                    // A null tagName becomes an empty entry, which matches no branch below and
                    // adds no tile.
                    it.tagName?.replace("DEVICE_OVERVIEW_REPORT_", "").orEmpty()
                }
            }
            // Cleared first so the list holds only the bindings created in this pass; if listChild
            // is null, join is null and no tile is added.
            viewList.clear()
            // Tiles are added in tag order, but tag 2 creates ConDeviceOverview4Binding and tag 4
            // creates ConDeviceOverview2Binding; the observer matches by binding type, so tag 2
            // shows deviceOverViewInfo4 and tag 4 shows deviceOverViewInfo2.
            join?.split(",")?.forEach {
                when (it) {
                    "1" -> {
                        // Each binding goes into viewList for the observer and its root into the
                        // card; a repeated tag creates a second tile of the same type, and the
                        // observer updates both.
                        viewList.add(
                            ConDeviceOverview1Binding.inflate(LayoutInflater.from(context)).apply {
                                binding.root.addView(root.apply {
                                    setOnClickListener {
                                        // Without the DEVICE_REPORT_NEW privilege a toast is shown
                                        // and the click ends here.
                                        if (LoginUtils.isPrivileges("DEVICE_REPORT_NEW").not()) {
                                            CommonUtils.showToast(
                                                context,
                                                context.getString(R.string.privileges_none)
                                            );return@setOnClickListener
                                        }
                                        // Counts come from the latest successful first request, so
                                        // they are null until one has returned data.
                                        val totalCount = deviceOverViewInfo1?.deviceTotal
                                        val onlineCount = deviceOverViewInfo1?.deviceOnline

                                        // Opens the detail screen by reflection on a class name
                                        // and a static nav2DeviceDetail taking a Context and three
                                        // primitive ints; the last argument is total minus online,
                                        // e.g. 60 and 45 give 15. Any exception, including a
                                        // missing class or a null count reaching the !! operators,
                                        // is caught and the click does nothing.
                                        try {
                                            val aClass = Class.forName("com.dallalix.teldatro.ui.activity.DeviceDetailActivity")
                                            aClass.getDeclaredMethod("nav2DeviceDetail", Context::class.java,Int::class.java,Int::class.java,Int::class.java).invoke(null,context,totalCount,onlineCount,totalCount!! - onlineCount!!)
                                        }catch (e:Exception){

                                        }
                                    }
                                    // Full-width, content-height params with a top margin of 8 dp
                                    // converted to pixels leave a gap between stacked tiles; the
                                    // other three tiles use the same params.
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        topMargin = DeviceUtil.dip2px(8.toFloat())
                                    }
                                })
                            })
                    }

                    "2" -> {
                        viewList.add(
                            ConDeviceOverview4Binding.inflate(LayoutInflater.from(context))
                                .apply {
                                    binding.root.addView(root.apply {
                                        setOnClickListener {
                                            // The tag-2 tile requires the XINFA privilege and
                                            // opens XinfaDeviceListActivity; the cast needs
                                            // context to be an Activity.
                                            if (LoginUtils.isPrivileges("XINFA").not()) {
                                                CommonUtils.showToast(
                                                    context,
                                                    context.getString(R.string.privileges_none)
                                                );return@setOnClickListener
                                            }
                                            IntentUtils.readyGo(
                                                context as Activity,
                                                XinfaDeviceListActivity::class.java
                                            )
                                        }
                                        layoutParams = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            topMargin = DeviceUtil.dip2px(8.toFloat())
                                        }
                                    })

                                })
                    }

                    "3" -> {
                        viewList.add(
                            ConDeviceOverview3Binding.inflate(LayoutInflater.from(context))
                                .apply {
                                    binding.root.addView(root.apply {
                                        setOnClickListener {
                                            // The tag-3 tile requires the XIAOYIN privilege and
                                            // opens XiaoyinDeviceListActivity, following the same
                                            // pattern as tag 2.
                                            if (LoginUtils.isPrivileges("XIAOYIN").not()) {
                                                CommonUtils.showToast(
                                                    context,
                                                    context.getString(R.string.privileges_none)
                                                );return@setOnClickListener
                                            }
                                            IntentUtils.readyGo(
                                                context as Activity,
                                                XiaoyinDeviceListActivity::class.java
                                            )
                                        }
                                        layoutParams = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            topMargin = DeviceUtil.dip2px(8.toFloat())
                                        }
                                    })
                                })
                    }

                    "4" -> {
                        viewList.add(
                            ConDeviceOverview2Binding.inflate(LayoutInflater.from(context))
                                .apply {
                                    // The tag-4 tile only displays data: no click listener is set
                                    // on it.
                                    binding.root.addView(root.apply {
                                        layoutParams = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            topMargin = DeviceUtil.dip2px(8.toFloat())
                                        }
                                    })
                                })
                    }
                }
            }
        }
        // Runs for each value posted to data while the owner is active; tiles added by the
        // coroutine after a value was delivered are filled only on the next post.
        data.observe((context as LifecycleOwner)) { info ->
            viewList.forEach {
                // Each binding is matched by its class, so every tile reads its own section of
                // info whatever its position in viewList.
                it.let { view ->
                    when (view) {
                        is ConDeviceOverview1Binding -> {
                            view.apply {
                                // A null info or block gives null counts; the arithmetic below
                                // treats them as 0.
                                val deviceOverViewInfo1 = info?.deviceOverViewInfo1
                                tvDeviceOverviewStatisticsDeviceCount.setTextOrTransverseLine(
                                    deviceOverViewInfo1?.deviceTotal
                                )
                                tvDeviceOverviewStatisticsOnlineCount.setTextOrTransverseLine(
                                    deviceOverViewInfo1?.deviceOnline
                                )
                                // Abnormal count is total minus online, e.g. 60 total and 45
                                // online give 15; with both null it is 0.
                                tvDeviceOverviewStatisticsAbnormalCount.setTextOrTransverseLine(
                                    (deviceOverViewInfo1?.deviceTotal
                                        ?: 0) - (deviceOverViewInfo1?.deviceOnline ?: 0)
                                )
                                // Online share in percent with a zero-total guard: 45 of 60 gives
                                // 75f, formatted by getFormatString before the % sign is appended;
                                // a total of 0 or null gives 0f instead of the NaN that 0f/0 would
                                // produce.
                                val percent =
                                    (if ((deviceOverViewInfo1?.deviceTotal ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo1?.deviceOnline ?: 0) * 100f) / (deviceOverViewInfo1?.deviceTotal
                                            ?: 0)).getFormatString()
                                tvDeviceOverviewStatisticsOnlinePercent.setTextOrTransverseLine("$percent%")
                                // The bar receives the same value unformatted, computed again from
                                // the same fields.
                                viewDeviceOverviewStatisticsOnlinePercent.setPercentage(
                                    if ((deviceOverViewInfo1?.deviceTotal ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo1?.deviceOnline
                                            ?: 0) * 100f) / (deviceOverViewInfo1?.deviceTotal
                                            ?: 0)
                                )
                                // The video row shows only the online count; its percentage
                                // divides by videoTotal with the same zero guard, e.g. 12 of 16
                                // gives 75f.
                                tvDeviceOverviewStatisticsVideoDeviceOnlineCount.setTextOrTransverseLine(
                                    deviceOverViewInfo1?.videoOnline
                                )
                                val percent1 =
                                    (if ((deviceOverViewInfo1?.videoTotal ?: 0) == 0
                                    ) 0f else (((deviceOverViewInfo1?.videoOnline
                                        ?: 0) * 100f) / (deviceOverViewInfo1?.videoTotal
                                        ?: 0))).getFormatString()
                                tvDeviceOverviewStatisticsVideoDeviceOnlinePercent.setTextOrTransverseLine("$percent1%")
                                viewDeviceOverviewStatisticsVideoDeviceOnlinePercent.setPercentage(
                                    if ((deviceOverViewInfo1?.videoTotal ?: 0) == 0
                                    ) 0f else (((deviceOverViewInfo1?.videoOnline
                                        ?: 0) * 100f) / (deviceOverViewInfo1?.videoTotal ?: 0))
                                )
                            }
                        }

                        is ConDeviceOverview2Binding -> {
                            view.apply {
                                // This tile reads deviceOverViewInfo2, a DeviceOverViewInfo2 whose
                                // fields are total and online rather than the device and video
                                // fields of the first tile.
                                val deviceOverViewInfo2 = info?.deviceOverViewInfo2
                                tvDeviceOverviewStatisticsIotDeviceCount.setTextOrTransverseLine(
                                    deviceOverViewInfo2?.total
                                )
                                tvDeviceOverviewStatisticsIotOnlineCount.setTextOrTransverseLine(
                                    deviceOverViewInfo2?.online
                                )
                                tvDeviceOverviewStatisticsIotAbnormalCount.setTextOrTransverseLine(
                                    (deviceOverViewInfo2?.total
                                        ?: 0) - (deviceOverViewInfo2?.online ?: 0)
                                )
                                // Same guard and formula as the first tile: 0 online of 8 gives
                                // 0f, 8 of 8 gives 100f.
                                val percent =
                                    (if ((deviceOverViewInfo2?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo2?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo2?.total
                                            ?: 0)).getFormatString()
                                tvDeviceOverviewStatisticsIotOnlinePercent.setTextOrTransverseLine("$percent%")

                                viewDeviceOverviewStatisticsIotOnlinePercent.setPercentage(
                                    if ((deviceOverViewInfo2?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo2?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo2?.total
                                            ?: 0)

                                )

                            }
                        }

                        is ConDeviceOverview3Binding -> {
                            view.apply {
                                // The tag-3 tile reads deviceOverViewInfo3, which is filled by the
                                // getXiaoyinOnlineCount request.
                                val deviceOverViewInfo3 = info?.deviceOverViewInfo3
                                tvDeviceOverviewStatisticsMinorToneDeviceCount.setTextOrTransverseLine(
                                    deviceOverViewInfo3?.total
                                )
                                tvDeviceOverviewStatisticsMinorToneOnlineCount.setTextOrTransverseLine(
                                    deviceOverViewInfo3?.online
                                )
                                tvDeviceOverviewStatisticsMinorToneAbnormalCount.setTextOrTransverseLine(
                                    (deviceOverViewInfo3?.total
                                        ?: 0) - (deviceOverViewInfo3?.online ?: 0)
                                )
                                val percent =
                                    (if ((deviceOverViewInfo3?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo3?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo3?.total
                                            ?: 0)).getFormatString()
                                tvDeviceOverviewStatisticsMinorToneOnlinePercent.setTextOrTransverseLine("$percent%")

                                viewDeviceOverviewStatisticsMinorToneOnlinePercent.setPercentage(
                                    if ((deviceOverViewInfo3?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo3?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo3?.total
                                            ?: 0)
                                )

                            }
                        }

                        is ConDeviceOverview4Binding -> {
                            view.apply {
                                // The tag-2 tile reads deviceOverViewInfo4, which is filled by the
                                // getXinfaOnlineCount request.
                                val deviceOverViewInfo4 = info?.deviceOverViewInfo4
                                tvDeviceOverviewStatisticsSignalingDeviceCount.setTextOrTransverseLine(
                                    deviceOverViewInfo4?.total
                                )
                                tvDeviceOverviewStatisticsSignalingOnlineCount.setTextOrTransverseLine(
                                    deviceOverViewInfo4?.online
                                )
                                tvDeviceOverviewStatisticsSignalingAbnormalCount.setTextOrTransverseLine(
                                    (deviceOverViewInfo4?.total
                                        ?: 0) - (deviceOverViewInfo4?.online ?: 0)
                                )

                                val percent =
                                    (if ((deviceOverViewInfo4?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo4?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo4?.total
                                            ?: 0)).getFormatString()
                                tvDeviceOverviewStatisticsSignalingOnlinePercent.setTextOrTransverseLine("$percent%")

                                viewDeviceOverviewStatisticsSignalingOnlinePercent.setPercentage(
                                    if ((deviceOverViewInfo4?.total ?: 0) == 0) 0f else
                                        ((deviceOverViewInfo4?.online
                                            ?: 0) * 100f) / (deviceOverViewInfo4?.total
                                            ?: 0)
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads all four statistics and publishes them in one value; it needs initView to have run
     * and context to be an AppCompatActivity.
     */
    override fun getNetData() {
        // Posted to the root's message queue, so the loading animation starts on the UI thread.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivDeviceOverviewIcon)
        }
        // One holder is shared by the four callbacks; each fills only its own field, so a request
        // that errors or fails leaves that field as DeviceOverViewInfo() created it.
        val deviceOverViewInfo = DeviceOverViewInfo()
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // The count of 4 matches the four requests below; each callback override counts down
            // once, so await returns only after every request has succeeded, errored or failed.
            val countDownLatch = CountDownLatch(4)
            // Each request is issued from the main thread, and its answer arrives through the
            // callback.
            withContext(Dispatchers.Main) {
                HomePageApi.getInstance()
                    .getDeviceStatistics(
                        HomePageParamsSet.getDeviceStatistics(postNetData.depNodes),
                        object : OnResponseCallback<DeviceOverViewInfo1?>() {

                            override fun onSuccess(data: DeviceOverViewInfo1?) {
                                super.onSuccess(data)
                                countDownLatch.countDown()
                                // A null body is replaced by an empty DeviceOverViewInfo1 for
                                // display, while the field assigned next keeps the raw value for
                                // the tile-1 click handler.
                                deviceOverViewInfo.deviceOverViewInfo1 =
                                    data ?: (DeviceOverViewInfo1())
                                this@HomeItemDeviceOverView.deviceOverViewInfo1 = data
                            }

                            // Error and failure still count down, so await is not left waiting on
                            // this request; the holder field keeps its initial value.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                countDownLatch.countDown()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                countDownLatch.countDown()
                            }
                        })
            }
            withContext(Dispatchers.Main) {
                HomePageApi.getInstance()
                    .getDeviceOnlineCount(
                        HomePageParamsSet.getDeviceStatistics(postNetData.depNodes),
                        object : OnResponseCallback<DeviceOverViewInfo2?>() {

                            // Feeds deviceOverViewInfo2, which the tile created for tag 4
                            // displays.
                            override fun onSuccess(data: DeviceOverViewInfo2?) {
                                super.onSuccess(data)
                                countDownLatch.countDown()
                                deviceOverViewInfo.deviceOverViewInfo2 =
                                    data ?: (DeviceOverViewInfo2())
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                countDownLatch.countDown()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                countDownLatch.countDown()
                            }
                        })
            }
            withContext(Dispatchers.Main) {
                HomePageApi.getInstance()
                    .getXiaoyinOnlineCount(
                        HomePageParamsSet.getDeviceStatistics(postNetData.depNodes),
                        object : OnResponseCallback<DeviceOverViewInfo2?>() {

                            // Feeds deviceOverViewInfo3, which the tile created for tag 3
                            // displays.
                            override fun onSuccess(data: DeviceOverViewInfo2?) {
                                super.onSuccess(data)
                                countDownLatch.countDown()
                                deviceOverViewInfo.deviceOverViewInfo3 =
                                    data ?: (DeviceOverViewInfo2())
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                countDownLatch.countDown()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                countDownLatch.countDown()
                            }
                        })
            }
            withContext(Dispatchers.Main) {
                HomePageApi.getInstance()
                    .getXinfaOnlineCount(
                        HomePageParamsSet.getDeviceStatistics(postNetData.depNodes),
                        object : OnResponseCallback<DeviceOverViewInfo2?>() {

                            // Feeds deviceOverViewInfo4, which the tile created for tag 2
                            // displays.
                            override fun onSuccess(data: DeviceOverViewInfo2?) {
                                super.onSuccess(data)
                                countDownLatch.countDown()
                                deviceOverViewInfo.deviceOverViewInfo4 =
                                    data ?: (DeviceOverViewInfo2())
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                countDownLatch.countDown()
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                countDownLatch.countDown()
                            }
                        })
            }
            // wait on the IO thread until all four requests have answered
            countDownLatch.await()
            // On the main thread the combined holder is posted once, which triggers the observer
            // in initView to rewrite every tile, and then the loading animation stops.
            withContext(Dispatchers.Main) {
                data.postValue(deviceOverViewInfo)
                stopLoading(binding.ivLoadingAnim, binding.ivDeviceOverviewIcon)
            }

        }

    }
}
