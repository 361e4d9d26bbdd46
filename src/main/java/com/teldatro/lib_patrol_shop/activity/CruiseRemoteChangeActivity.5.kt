package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dallalix.lib_video.fragment.VideoHistoryFragment
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.result.LiveCheckResult
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.teldatro.widget.recyclerview.SwipeMenuView
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        private const val TAG = "CruiseRemoteChangeActivity"
    }

    var videoPlayFragment: VideoPlayFloatingFragment? = null

    var binding: ActivityCruiseRemoteChangeBinding? = null

    /**
     * Shared by the parse in onQuickVideoShot and the formats here, so stream times round-trip in
     * the same pattern and default time zone.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private var mDeviceData: Device? = null
    private var isReplaying = false
    private var mTimezone  = 8.0f
    var imageView: ImageView? = null
    var layoutParams: WindowManager.LayoutParams? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null
    private var isHistoryPlay = false
    var mPushStartTime: String? = null
    private var mPushEndTime: String? = null
    private var downloadStartTime: String? = null
    private var replayTime: Long = 0
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    var mHistoryVideoFragment: VideoHistoryFragment? = null
    private var mShopId = -1


    /**
     * [showAIResolve] 显示摄像头离线提示
     */
    private fun showAIResolve(data: Device?, rvc: RvcVo?) {
        val thirdType = rvc?.device?.thirdpartType
        val did = data?.id
        val devType = data?.thirdpartType
        KLog.i(TAG, "showAIResolve()~thirdType:$thirdType ,deviceId:$did , device type:$devType")
        // The same offline tip is shown whatever the device types are; they are only logged.
        showCameraOfflineTip(getString(com.oblaria.lib_video.R.string.camera_offline_query_solution))
    }

    override fun goToAiOfflineHelpCenter(msg: String?) {
        super.goToAiOfflineHelpCenter(msg)
        KLog.i(TAG, " goToAiOfflineHelpCenter()~msg:$msg")
        // dtype "22" selects the NVR prompt; every other type gets the IPC prompt.
        val userPrompt = if (mDeviceData?.dtype == "22") getString(com.oblaria.lib_video.R.string.offline_msg_type_nvr) else getString(com.oblaria.lib_video.R.string.offline_msg_type_ipc)
        // The help page receives a JSON object with a single userPrompt key under "message".
        val jsonMap = GsonUtils.toJson(HashMap<String, String>().apply { this["userPrompt"] = userPrompt })
        val bundle = Bundle().apply { putString("message", jsonMap) }
        val videoExceptionBack = "showAIResolve()~jsonMap:$jsonMap , message:$userPrompt"
        KLog.i(TAG, *arrayOf(videoExceptionBack))
        OvoRouter.build("/app/SimpleHomeWebviewActivity").with(bundle).navigation()

    }

    private fun showGuideTour() {
        KLog.i(TAG, "showGuideTour()~")
        // The launch is tied to the activity lifecycle, so the guide is not shown if the activity
        // is destroyed during the delay.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            //延迟1秒后在主线程显示引导
            withContext(Dispatchers.Main) {
                firstGuide()
            }
        }
    }

    /**
     * [firstGuide] 设置导航引导
     */
    fun firstGuide() {
        KLog.i(TAG, "firstGuide()~")
        // Falls back to the toolbar when the right option text view is absent, so the first page
        // still has a highlight target.
        val addCruiseView = findViewById<TextView>(R.id.toolbar_right_option_tv)?:mToolbar
        GuideMask.with(this)
                .setLabel("cruise_remote_ui_2")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(addCruiseView, HighLight.Shape.CIRCLE, 100)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_first, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_second, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener { view, controller ->
                            val menuLayout = view.findViewById<SwipeMenuLayout>(R.id.item_sample)
                            KLog.i(TAG, "#InflatedListene~开始构建滑动点检项. 左滑不合格，右滑合格.menuLayout:${menuLayout != null}")
                            // 创建菜单：
                            val mSwipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                                // MATCH_PARENT 自适应高度，保持和内容一样高；也可以指定菜单具体高度，也可以用WRAP_CONTENT.
                                var width = UIUtils.dip2px(mContext, 80f)
                                // 生成左测滑动菜单
                                val rightPassItem = SwipeMenuItem(mContext) // 各种文字和图标属性设置.
                                        .setBackground(R.color.transparent).setImage(R.drawable.xcxd_pass_pressed).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                leftMenu.addMenuItem(rightPassItem) // // 添加左边的的菜单.
                                // 生成右侧滑动菜单
                                val rightFailItem = SwipeMenuItem(mContext) // 各种文字和图标属性设置.
                                        .setBackground(R.color.transparent).setImage(R.drawable.xcxd_fail_pressed).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                rightMenu.addMenuItem(rightFailItem) // // 添加右边的的菜单.
                            }
                            // The guide sample lives outside any adapter, so its menus are created
                            // and attached by hand here.
                            val swipeLeftMenu = SwipeMenu(menuLayout)
                            val swipeRightMenu = SwipeMenu(menuLayout)
                            mSwipeMenuCreator.onCreateMenu(swipeLeftMenu, swipeRightMenu, 0)
                            // Child 0 of the sample layout is filled with the left menu and child
                            // 2 with the right menu; other layouts would fail this cast.
                            val mensView1 = menuLayout.getChildAt(0) as SwipeMenuView
                            if (swipeLeftMenu.hasMenuItems()){
                                mensView1.orientation = swipeLeftMenu.orientation
                                mensView1.createMenu(null, swipeLeftMenu,null, 1, null)
                            }else if(mensView1.childCount > 0){
                                mensView1.removeAllViews()
                            }

                            val leftView  = menuLayout.getChildAt(2) as SwipeMenuView
                            if (swipeRightMenu.hasMenuItems()){
                                leftView.orientation = swipeRightMenu.orientation
                                leftView.createMenu(null, swipeRightMenu,null, -1, null)
                            }else if(leftView.childCount > 0){
                                leftView.removeAllViews()
                            }
                            menuLayout.setStateChangeListener(GuideStateChangeListener())
                            // Swiping is disabled so the user cannot drag the demo item; it is
                            // animated instead.
                            menuLayout.setSwipeEnable(false)
                            // The right menu opens after 100 ms; the left opens at 1500 ms, well
                            // after the 500 ms right-menu animation.
                            menuLayout.postDelayed({
                                menuLayout.smoothOpenRightMenu(500)
                            }, 100)
                            menuLayout.postDelayed({ menuLayout.smoothOpenLeftMenu(500) },1500)
                            view.findViewById<TextView>(R.id.skip_step_tv).setOnClickListener{
                                controller.remove()
                            }
                        }
                        .setLayoutRes(R.layout.view_guide_remote_third, R.id.next_step_tv))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_remote_four, R.id.next_step_tv))
                .alwaysShow(false) //总是显示，调试时可以打开
                .show()
    }

    private fun quickShotSuccess(path: String, sharePlace: Int, snapShotTime: Long?, destStatus: Int?) {
        KLog.i(TAG, "quickShotSuccess(path:$path,sharePlace:$sharePlace)~destStatus:$destStatus")
        // An empty path only shows a failure toast; nothing is uploaded or saved.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(this, R.string.fail_snapshot)
        } else {
            WaterMarkUtil.getInstance(this)
            when (sharePlace) {
                2 ->
                    uploadOSS(path, "0", destStatus = destStatus, _snapShotTime = zeroTimeFormat.format(snapShotTime))
                4 ->
                    uploadOSS(path, "0", false, 4, destStatus, zeroTimeFormat.format(snapShotTime))
                // This branch saves a video segment from downloadStartTime to mPushEndTime, tagged
                // with today's date in mTimezone.
                3 -> {
                    val time = TimeUtil.getCurrentTime(
                            DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone.toFloat())
                    mSayDialog?.saveVideoV1(downloadStartTime, mPushEndTime, path, mDeviceData?.id, time)
                }
                else -> {
                    mSayDialog?.refreshImage(mDeviceData?.id, path, "0", zeroTimeFormat.format(snapShotTime))
                }
            }
        }
    }

    private fun showSayDialog(bundle: Bundle) {
        // The caller's bundle is modified in place; checktask_id is -1 while mShopId is unset.
        bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type)
        KLog.i(TAG, "showSayDialog()~bundle:shopID:$mShopId")
        bundle.putInt("checktask_id", mShopId)
        // The dialog and its callbacks are built once and reused; the callbacks read activity
        // fields at call time, so later changes to isReplaying or mPushStartTime apply.
        if (mSayDialog == null) {
            mSayDialog = CruisePhotoBottomDialog(this, false,
                    object : CruisePhotoBottomDialog.ICruiseVideoCallback {
                        override fun onSaveLiveCheckSuccess(liveCheckResult: LiveCheckResult) {
                            super.onSaveLiveCheckSuccess(liveCheckResult)
                        }

                        override fun onQuickShot(isScoreModified: Boolean) {
                            KLog.i(TAG, "onQuickShot(isScoreModified:$isScoreModified)isHistoryPlay:$isHistoryPlay~")
                            // Live shots use the wall clock; during replay the ruler's position is
                            // used, which is null if binding is gone.
                            var pushTime: Long? = System.currentTimeMillis()
                            if(isReplaying){
                                pushTime = binding?.rulerView?.getCurrentTimeMillis()
                            }
                            // Exactly one fragment takes the shot: the live fragment when not in
                            // history play, the history fragment only in history play.
                            if(videoPlayFragment != null && !isHistoryPlay){
                                videoPlayFragment?.quickShot( 0, mShopId ,true, pushTime)
                            }
                            mHistoryVideoFragment?.let {
                                if(isHistoryPlay){
                                    it.quickShot(0,  mShopId, true)
                                }
                            }
                        }

                        override fun onQuickVideoShot(seconds: String?) {
                            try {
                                KLog.i(TAG, "onQuickVideoShot(seconds:$seconds)~mPushStartTime:$mPushStartTime")
                                // A null seconds value falls back to a 30-second clip.
                                var length = seconds?.toInt() ?: 30
                                // A stream start string that does not match zeroTimeFormat throws
                                // ParseException; the catch below then skips prepareDownload
                                // entirely.
                                val startTime = mPushStartTime?.let {
                                  zeroTimeFormat.parse(it).time
                                }?: kotlin.run {
                                    System.currentTimeMillis() - length * 1000
                                }
                                //距离开启流的时间长度，防止用户雷打不动的抓拍30秒
                                val time = ((System.currentTimeMillis() - startTime)/1000).toInt()
                                // A negative value means the stream start lies after the device
                                // clock; the requested length is then kept unchanged.
                                if(time < 0 ){
                                   length = length.toInt()
                                }else{
                                    if(length > time){
                                        length = time
                                    }
                                }
                                // The clip always starts at the stream start, or at now minus
                                // length when no start is known.
                                val mTime = zeroTimeFormat.format(startTime)
                                prepareDownload(mTime, length)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    },
                    object : CruisePhotoBottomDialog.IDismissListener {
                        override fun onDismiss() {
                            KLog.w(TAG, "sayDialog onDismiss~ close sync #closeSyncBackGround()~!")
                            cruiseShopFragment?.closeSyncBackGround()
                        }
                    })

        }
        // Replay state and time are refreshed on every show, since the reused dialog keeps values
        // from the last show.
        mSayDialog?.setReplayState(isReplaying)
        // During replay the dialog shows the replay position; otherwise it shows the current time
        // computed with mTimezone.
        mSayDialog?.changeReplayTime(if(isReplaying)  DateUtils.getDateTime(replayTime) else TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
        mSayDialog?.data = bundle
        mSayDialog?.show()
    }
}
