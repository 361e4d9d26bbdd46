/*
 * Shows a horizontal list of recently watched shops, and on a tap it either warns about expiry or
 * opens video playback. updateData shows or hides the list, hands the entries to
 * RecentWatchAdapter and attaches the click handler. A tap on an entry whose validateStatus is not
 * 1 sends a request through VideoApi for that shop's device list. The first device set that comes
 * back is passed to CommonIntentUtils.goToPlayVideo, and a buried-point event is then recorded.
 * darkStyle only takes effect through the (Context, Boolean) constructor.
 */
package com.teldatro.lib_data_board.widgets.homepagenew

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.adapter.RecentWatchAdapter
import com.teldatro.lib_data_board.databinding.ViewRecentWatchBinding
import com.teldatro.lib_data_board.model.RecentWatchDevices
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class ViewRecentWatchNew : LinearLayout {
    private var mAdapter: RecentWatchAdapter? = null
    private var darkStyle:Boolean = false
    constructor(context: Context,darkStyle: Boolean) : super(context) {
        // darkStyle is assigned before initView because initView reads it to pick the background
        // and text color; the other constructors leave it false.
        this.darkStyle = darkStyle
        initView(context)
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

    lateinit var binding: ViewRecentWatchBinding
    private fun initView(context: Context) {
        binding = ViewRecentWatchBinding.inflate(LayoutInflater.from(context), this, true)
        if (darkStyle){
            binding.llRecentRoot.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)
            binding.tvRecent.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
        }
        binding.rcyList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcyList.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(10f), 0))
        // The context must be an Activity, or this cast throws ClassCastException; readyGo2Play
        // makes the same cast when it starts playback.
        mAdapter = RecentWatchAdapter(context as Activity,darkStyle)
        binding.rcyList.adapter = mAdapter
    }

    fun updateData(shopList: List<RecentWatchDevices?>?) {
        // When ListUtils.isEmpty reports the list empty, the list view is hidden and the adapter
        // keeps its previous entries.
        if (!ListUtils.isEmpty(shopList)) {
            binding.rcyList.visibility = VISIBLE
            // Each non-empty update registers a new click handler, which replaces the earlier one
            // in the adapter.
            mAdapter?.setListener(object : RecentWatchAdapter.ClickPictureListener {
                override fun onClickVideo(position: Int, bean: RecentWatchDevices) {
                    // A validateStatus of 1 shows the shop_expired_2 toast, and a null or any
                    // other value goes on to playback.
                    if (bean.validateStatus != null && bean.validateStatus == 1) {
                        ToastUtil.showToast(context, R.string.shop_expired_2)
                    } else {
                        readyGo2Play(bean)
                    }
                }
            })
            mAdapter?.refreshList(shopList)
        } else {
            binding.rcyList.visibility = GONE
        }
    }

    /**
     * 跳转到播放页面
     */
    private fun readyGo2Play(favorShop: RecentWatchDevices) {
        // The request body is JSON: groupId comes from the cached user, and depIds is a
        // one-element array holding this shop's id.
        val params = OkHttpRequestParams()
        val json = JSONObject()
        val depIds = IntArray(1)
        // The !! throws NullPointerException when shopId is null, so the request is never sent in
        // that case.
        depIds[0] = favorShop.shopId!!
        // When no user is cached, groupId is written as null.
        json["groupId"] = LoginUtils.getCachedUser()?.groupId
        json["depIds"] = depIds
        params.applicationJson(json)
        VideoApi.getInstance().getVideoShopDeviceList(params, object : OnResponseCallback<MutableList<DevicesSets>>() {
            override fun onSuccess(data: MutableList<DevicesSets>?) {
                super.onSuccess(data)
                // Playback needs a non-empty result whose first set also has devices; every other
                // outcome falls through to the error toast below.
                if (!ListUtils.isEmpty(data)) {
                    val devices = data?.get(0)?.devices
                    if (!ListUtils.isEmpty(devices)) {
                        favorShop.shopId?.let {
                            // Opens playback with the first set converted using deptName, starting
                            // at index 0 and passing the shop id.
                            CommonIntentUtils.goToPlayVideo(
                                context as Activity,
                                data?.get(0)?.convertToDevices(favorShop.deptName),
                                0,
                                favorShop.deptName,
                                it
                            )
                        }
                        WDZBuriedPointManager.getInstance().addPoint(context, StatisticModuleNameId.BP_CARD_RECENTLY_WATCHED.pageId,
                            StatisticModuleNameId.BP_CARD_RECENTLY_WATCHED.pageName,BuriedPointEventType.Common)
                        // The return skips the error toast, so the toast only appears when no
                        // playable devices came back.
                        return
                    }
                }
                ToastUtil.showToast(context, R.string.problem_operate_video_error, Gravity.CENTER)
            }
        })

    }
    var onFavorShopListener: OnFavorShopListener? = null

    interface OnFavorShopListener {
        fun onTabChange(position: Int)
    }
}
