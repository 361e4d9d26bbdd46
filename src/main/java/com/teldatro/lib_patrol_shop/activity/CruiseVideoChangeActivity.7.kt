package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseVideoChangeActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCruiseVideoChangeBinding
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mShopId = -1//门店ID
    private var isHistoryPlay: Boolean = false//是否是历史回放
    private var isReplaying: Boolean = false// 是否是回放状态
    private var isTemplate = 0// 是否是模版巡店
    var mPushStartTime: String? = null
    private var mShopObj: ShopListObj? = null
    private var mDeviceData: Device? = null
    private var mErrorFragment: CruiseErrorFragment? = null
    private var mTimezone = 8.0f
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var replayTime: Long = 0

    /**
     * 回放播放器 Fragment
     */
    var mHistoryVideoFragment: VideoHistoryFragment? = null
    /**
     * 视频播放器 Fragment
     */
    var videoPlayFragment: VideoPlayFragment? = null
    /**
     * 门店巡店 Fragment
     */
    var cruiseShopFragment: CruiseShopChangeFragment? = null
    private var templateTv: AppCompatTextView? = null
    /**
     * 快照 Fragment
     */
    var quickShotFragment: CruiseVideoQuickShotFragment? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_cruise_video_change
    }


    /**
     * 控制ptz 显示
     */
    private fun showOrHidePtzLayout(_isShow: Boolean, isFromVideo: Boolean = false) {
        KLog.i(TAG, "showOrHidePtzLayout(isShow:$_isShow)~")
        if (_isShow) {
            YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .onStart {
                    // The view is made visible when the animation starts, so the slide-in can be
                    // seen.
                    binding.rlVideoPtz?.visibility = View.VISIBLE
                }
                .playOn(binding.rlVideoPtz)
        } else {
            // Hiding is immediate, with no animation.
            binding.rlVideoPtz?.visibility = View.GONE
            // When the hide came from the video player, its PTZ state is not set again.
            if (!isFromVideo) {
                videoPlayFragment?.setPtzState(false)
            }
        }
    }

    /**
     * 上传视频或者图片获得OSS 链接
     * @param path 文件路径
     * @param type 视频或图片
     *
     */
    private fun uploadOSS(path: String?, type: String, isTransVideo: Boolean? = false) {
        KLog.i(TAG, "uploadOSS(path:String? , type: $type, isTransVideo: $isTransVideo)")
        val list = arrayListOf<CruiseShopParentListPic>()
        // The file's modification time goes with the upload; File.lastModified returns 0 for a
        // missing file.
        val cruiseShopParentListPic = CruiseShopParentListPic(mDeviceData?.id, path, type, File(path).lastModified())
        list.add(cruiseShopParentListPic)
        cruiseShopFragment?.uploadOSS(list, isTransVideo)
    }

    /**
     * This runs on the main thread because it updates the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TemplateChangeEvent?) {
        event?.also {
            templateTv?.text = it.templateName
        }
    }


    /**
     * 触发问题列表的显示
     */
    private fun triggerErrorList(type: Int) {
        // This toggles the drawer. The error list is refreshed only when the drawer opens.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(type, isTemplate)
        }
        // Tracking is recorded only for -1, 0 and 1. Any other type still toggles the drawer.
        when (type) {
            -1 -> {// 不适用数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.pageName,BuriedPointEventType.Click)
            }
            0 -> {// 不合格数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.pageName,BuriedPointEventType.Click)
            }
            1->{// 合格数量
                WDZBuriedPointManager.getInstance().addPoint(this,EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.pageName,BuriedPointEventType.Click)
            }
        }
    }

    /**
     * 显示项目标准弹窗
     */
    private fun showStandardDialog(standardBean: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {
        // The dialog is created once and reused, and given new data on each call.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseVideoChangeActivity)
        }
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)

        mStandardPopWindow!!.show(mToolbar)
    }

    /**
     * 显示item跳转
     */
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // This dialog is likewise created once and given new data on each call.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems)
        mRuleDialog?.show()
    }

    /**
     * 当收到快拍通知时，弹出快拍界面
     */
    private fun onClickQuickShot(bundle: Bundle) {
        val newScore = bundle.getString("newScore")
        KLog.w(TAG, "onClickQuickShot()")
        // The replay state goes into getInstance when the fragment is first built. A reused
        // fragment is updated through setReplayState instead.
        if (quickShotFragment == null) {
            initQuickShotFragment(bundle)
        } else {
            quickShotFragment?.setReplayState(isReplaying)
        }
        quickShotFragment?.setNewScore(newScore)
        // The time shown is the replay position while replaying. Otherwise it is the current time
        // in mTimezone, which defaults to 8.0.
        quickShotFragment?.changeReplayTime(
            if (isReplaying){
                DateUtils.getDateTime(replayTime)
            }else{
                TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value,
                    mTimezone
                )
            }

        )
        // After 200 ms the drawers are closed and the fragment is shown, and only then refreshed
        // with the same bundle.
        mHandler.postDelayed({
            binding.drawerLayout.closeDrawers()
            showFragmentFromBottom(quickShotFragment)
            quickShotFragment?.refresh(bundle)
        }, 200)
    }

    /**
     * 初始化快照界面参数
     */
    private fun initQuickShotFragment(bundle: Bundle) {
        val taskId = bundle.getString("taskId")
        val evaluationId = bundle.getString("evaluationId")
        val isAI = bundle.getBoolean("isAI")
        quickShotFragment =
            CruiseVideoQuickShotFragment.getInstance(taskId, mShopId, mShopObj?.name, evaluationId, isTemplate, isReplaying, !isAI,
                object : CruiseVideoQuickShotFragment.ICruiseVideoQuickShotCallback {
                    /**
                     * 取消操作
                     */
                    override fun cancel() {
                        hideFragmentFromBottom(quickShotFragment)
                    }

                    /**
                     * 快拍操作
                     */
                    override fun onQuickShot(isScoreModified: Boolean) {
                        // Live video uses the wall clock. While replaying, the shot time comes
                        // from the ruler position, so it matches the frame on screen.
                        var time: Long? = System.currentTimeMillis()
                        if (isReplaying){
                            time = binding.rulerView.getCurrentTimeMillis()
                        }
                        // Only one player receives the shot, chosen by isHistoryPlay. The history
                        // player is not given a time.
                        if (videoPlayFragment != null && !isHistoryPlay) videoPlayFragment?.quickShot(
                            0,
                            mShopId,
                            true,
                            time
                        )
                        if (mHistoryVideoFragment != null && isHistoryPlay) mHistoryVideoFragment?.quickShot(
                            0,
                            mShopId,
                            true
                        )
                    }

                    /**
                     * 视频快拍
                     */
                    override fun onQuickVideoShot(seconds: String?) {
                        try {
                            KLog.i(TAG, "onQuickVideoShot(seconds:$seconds)~mPushStartTime:$mPushStartTime")
                            // A null seconds value falls back to 30.
                            val _seconds: Int = seconds?.toInt() ?: 30// 默认30秒
                            // mPushStartTime must match "yyyy-MM-dd HH:mm:ss". A ParseException is
                            // caught below, and then no download is prepared.
                            val startTimeMills = if (mPushStartTime == null) {
                                System.currentTimeMillis() - _seconds * 1000
                            } else {
                                zeroTimeFormat.parse(mPushStartTime).time
                            }
                            // Seconds elapsed since the push started. For example, a start of
                            // 10:00:00 read at 10:00:20 gives 20; with no start time it comes out
                            // equal to the requested seconds.
                            var totalSeconds = ((System.currentTimeMillis() - startTimeMills) / 1000).toInt()
                            // 起始时间晚于当前时间时按请求的秒数处理
                            if (totalSeconds < 0) {
                                totalSeconds = _seconds
                            }
                            // The clip can't reach back before the push start. A 30 s request 20 s
                            // after the start gives 20; with no start time it stays at the
                            // requested 30.
                            val duration = if (_seconds > totalSeconds) totalSeconds else _seconds
                            // The start time is formatted back into the same pattern that
                            // mPushStartTime is parsed with.
                            val realStartTime = zeroTimeFormat.format(startTimeMills)// 反算出开始时间
                            prepareDownload(realStartTime, duration)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    // Both uploading and cancelling hide the quick-shot fragment.
                    override fun upload() {
                        hideFragmentFromBottom(quickShotFragment)
                    }

                })
        replaceFragment(R.id.cruise_video_shop_other, quickShotFragment, true)
    }

    companion object {
        private const val TAG = "CruiseVideoChangeActivity"
    }
}
