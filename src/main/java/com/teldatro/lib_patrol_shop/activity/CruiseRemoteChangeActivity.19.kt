package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.adapter.VideoExecuteDateAdapter
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruisePresetFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ScreenSwitchUtils
import com.teldatro.utils.UIUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.io.Serializable
import org.json.JSONObject

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    companion object {
        private const val TAG: String = "CruiseRemoteChangeActivity"
    }

    private var binding: ActivityCruiseRemoteChangeBinding? = null

    private var mShopId: Int = -1
    private var mShopListObj: ShopListObj? = null
    private var mDeviceData: Device? = null
    var deviceList: List<Device> = ArrayList()

    private var mPresetFragment: CruisePresetFragment? = null
    private var mScreenSwitch: ScreenSwitchUtils? = null
    private var mRulerLayout: FrameLayout? = null

    private var mVideoFloatingShow: Boolean = false
    private var isHistoryPlay: Boolean = false
    var isPortrait: Boolean = true
    private var mRealPosition: Int = 0
    private var dialog: MaterialDialog? = null
    private var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var datePickerFragment: DateVideoFragment? = null
    private var mTaskId: String? = null
    // 是否正在回放
    private var isReplaying: Boolean = false

    var aiExecuteDateAdapter: VideoExecuteDateAdapter? = null

    private var aiPlayBackBeans: MutableList<AiPlaybackBean> = ArrayList()
    private var dbviewshopIdStr: String = ""

    var videoPlayFragment: VideoPlayFloatingFragment? = null

    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

    private fun landScape() {
        isPortrait = false
        KLog.i(TAG, "landScape()~")
        mScreenSwitch?.setPortrait(false)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mToolbar, true)
        immersionBar.fullScreen(true)
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.init()

        handleNavigationBarLand()
        binding?.circleControlRl?.circleControlRl?.visibility = View.VISIBLE
        // isPortrait was just set to false, so the ruler's control buttons are always hidden in
        // landscape.
        binding?.rulerView?.setShowControlButtons(isPortrait && isReplaying)
        refreshPageScrollSate()
        setCruiseAreaHeight()
        if (mVideoFloatingShow) {
            videoPlayFragment?.hideFloatVideo()
        }
        hideOrShowAppbar(true)
        replaceFragment(R.id.cruise_video_error_frame_layout, mPresetFragment, false)
        setCruiseRecordHideState(null)
        // Only one player is switched to landscape: the live fragment when not in history play,
        // otherwise the history fragment. Each must already be added.
        if (videoPlayFragment != null && videoPlayFragment!!.isAdded && !isHistoryPlay) {
            videoPlayFragment?.landScape()
        } else if (mHistoryVideoFragment != null && mHistoryVideoFragment!!.isAdded && isHistoryPlay) {
            mHistoryVideoFragment?.landScape()
        }
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        }
        binding?.drawerLayout?.invalidate()
        KLog.i(TAG, "landscape ruler views set layout params !")
        // Lifts the 40dp video control bar by 54dp so it sits above the 54dp ruler bar added at
        // the bottom below.
        if (mRulerLayout != null && mRulerLayout!!.visibility == View.VISIBLE) {
            setVideoControlMargin(54f)
        }
        val p = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 54f))
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // A view that already has a parent cannot be added again; Android throws
        // IllegalStateException. So the ruler is detached from its portrait container first.
        if (mRulerLayout?.parent != null) {
            (mRulerLayout?.parent as ViewGroup).removeView(mRulerLayout)
        }
        KLog.i(TAG, "横屏添加rulerLayout marginBottom :" + UIUtils.dip2px(this, 54f))
        binding?.rlVideoTitle?.addView(mRulerLayout, p)
        binding?.rlContent?.visibility = View.GONE
        binding?.rulerView?.setScaleMode(binding?.rulerView?.scaleMode)

        // Closes an open date picker so it is not left over the landscape layout.
        if (datePickerFragment?.dialog != null && datePickerFragment!!.dialog!!.isShowing) {
            datePickerFragment?.dismiss()
        }

        val width = UIUtils.dip2px(this, 165f)
        // 设置预置点的宽度
        val param = binding?.cruiseVideoErrorFrameLayout?.layoutParams as DrawerLayout.LayoutParams
        param.width = width
        binding?.cruiseVideoErrorFrameLayout?.layoutParams = param
    }

    /**
     * 设置视频控制栏距离底部的边距值
     *
     * @param height 边距值，单位DP
     */
    fun setVideoControlMargin(height: Float) {
        KLog.i(TAG, "setVideoControlHeight()~height:" + DensityUtils.dip2px(this, height))
        val param = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dip2px(this, 40f)
        )
        // -1 is RelativeLayout.TRUE, so the bar is aligned to the parent bottom, offset by the
        // given margin.
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        param.bottomMargin = DensityUtils.dip2px(this, height)
        videoPlayFragment?.setVideoControlParam(param)
    }


    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.hide_device_iv -> {
               binding?.deviceLayout?.visibility = View.GONE
            }
            R.id.cruise_position_layout -> {
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putSerializable("list", deviceList as Serializable)
        outState.putSerializable("shop_list", mShopListObj as Serializable?)
        outState.putInt("INTENT_TAG_POS", mRealPosition)
        outState.putInt("INTENT_SHOP_ID", mShopId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mShopId = savedInstanceState.getInt("INTENT_SHOP_ID", -1)
        deviceList = savedInstanceState.getSerializable("list") as List<Device>
        mShopListObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
        if (!ListUtils.isEmpty(deviceList)) {
            // mRealPosition must be a valid index into the restored list, or this throws
            // IndexOutOfBoundsException.
            mDeviceData = deviceList[mRealPosition]
        }
    }

    /**
     * Loads the AI playback entries for mTaskId and joins all their ids into a comma list. If
     * there are no ids, the AI section is hidden. Otherwise the records are fetched for that list.
     */
    fun getLiveTaskDbViewShopIdByTaskId() {
        val params = VideoParamsSet.getLiveTaskDbViewShopIdByTaskId(this, mTaskId)
        VideoApi.getInstance().getLiveTaskDbViewShopIdByTaskId(params, object : OnResponseCallback<List<AiPlaybackBean>>() {
            override fun onSuccess(result: List<AiPlaybackBean>) {
                aiPlayBackBeans  = result as MutableList<AiPlaybackBean>
                val sb = StringBuilder()
                for (i in result.indices) {
                    for (id in result[i].id) {
                        // 拼装筛选条件里参数的id
                        sb.append(id.toInt()).append(",")
                    }
                }
                // 拼装筛选条件参数
                if (!TextUtils.isEmpty(sb.toString())) {
                    // btAiFold is hidden in both branches; only relateAiUnfold depends on whether
                    // any id was found.
                    binding?.btAiFold?.visibility = View.GONE
                    binding?.relateAiUnfold?.visibility = View.VISIBLE
                    // Drops the trailing comma left by the loop. For ids 3 and 7 the builder holds
                    // "3,7," and this keeps "3,7". It only runs when at least one id was appended,
                    // so the length is at least 2.
                    dbviewshopIdStr = sb.substring(0, sb.toString().length - 1)
                    getRecordForXundian(dbviewshopIdStr)
                } else {
                    binding?.btAiFold?.visibility = View.GONE
                    binding?.relateAiUnfold?.visibility = View.GONE
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getRecordForXundian(dbviewshopIdStr: String) {
        val params = CruiseShopParamsSet.getRecordsForXundianSuspend(this, mShopId, dbviewshopIdStr)
        CruiseShopApi.getInstance().getRecordsForXundian(params, object : OnResponseCallback<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                try {
                    // Any JSON or parse failure lands in the empty catch, so the adapter keeps its
                    // previous list. When isError is true, nothing is refreshed either.
                    val isError = JSONObject(result).optBoolean("isError")
                    val storeIds = JSONObject(result).optString("data")
                    if (!isError) {
                        val list = mutableListOf<CruiseExecuteDate>()
                        // i runs 3, 2, 1, so the offset i - 3 passed to getLatestTimeString is 0,
                        // -1, -2. List index 0 is the latest date. The same date string is used as
                        // the key looked up in "data".
                        for (i in 3 downTo 1) {
                            list.add(
                                CruiseExecuteDate(
                                    getDateString(i),
                                    DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3),
                                    mShopId, 0, false, run {
                                        // "data" is read as a JSON object keyed by the YYYY_MM_DD
                                        // date string. Each value is parsed as an array of
                                        // AiExecuteDateBean for that date.
                                        val aiExecuteDateListJson = JSONObject(storeIds)
                                            .optString(
                                                DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3)
                                            )

                                        aiExecuteDateListJson?.let {
                                            JSON.parseArray(it, AiExecuteDateBean::class.java)
                                        }
                                    }
                                )
                            )
                        }

                        // 定位到第一个有数据的日期
                        for (i in list.indices) {
                            if (!ListUtils.isEmpty(list[i].list)) {
                                aiExecuteDateAdapter?.setDataPosition(i)
                                break
                            }
                        }

                        aiExecuteDateAdapter?.refreshList(list)
                    }
                } catch (e: Exception) {

                }
            }
        })
    }


}
