package com.dallalix.lib_video.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.manager.StorageCheckerManager
import com.dallalix.lib_video.widget.VideosListDropDownView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.ticket.TicketParamsSet
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.listener.ITicketDialogCallback
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.ticket.TicketInfoDialog
import com.socks.library.KLog
import java.io.Serializable
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@Suppress("ProtectedInFinal", "DEPRECATION", "ProtectedInFinal")
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    private val TAG: String
    private var binding: ActivityVideoBinding? = null
    private var titleBarBinding: ViewToolbarBinding? = null

    private var mRealPosition: Int = 0
    private var mVideoFragment: VideoPlayFragment? = null

    var shopId: Int = 0
    var mDeviceList: List<Device>? = null
    private var shopName: String? = null
    private var mStartTime: String? = null
    private var mHistoryTime: String? = null


    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mAiTaskFragment : AiTaskFragment? = null

    private var isOffline: Boolean = false

    private var isAudioEnable: Boolean = false

    private var selectFlowIndex = 0

    private var videosListDropDownView: VideosListDropDownView? = null

    private val storageCheckerManager: StorageCheckerManager

    /** 弹出窗 */
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Copy of the device list backing the dropdown; filled only when the dropdown is first built.
     */
    private val mList: MutableList<Device> = ArrayList<Device>()
    var ticketInfoDialog: TicketInfoDialog

    override fun onClick(view: View) {

        when {
            view == mTitleLayout -> {//点击切换画面
                // Channel switching is blocked while the AI task fragment is visible.
                if (mAiTaskFragment != null && mAiTaskFragment?.isVisible == true){
                    return
                }
                //弹出窗口方式
                if (videosListDropDownView == null) {
                    videosListDropDownView = VideosListDropDownView(this@VideoActivity)
                    mList.clear()

                    if (mDeviceList != null)
                        mList.addAll(mDeviceList!!)
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.setData(mList)
                    //设置选中的列表项
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.updateSelectedPosition(mRealPosition)
                    if (videosListDropDownView != null)
                        videosListDropDownView!!.setCallBack(object :
                            VideosListDropDownView.ItemClickCallBack {
                            override fun dealSthWhenClickItem(pos: Int) {
                                handleVideoSwitch(pos)
                                //同时隐藏弹出框
                                binding?.llPopwindowArea?.visibility = View.GONE
                                setExpandView()
                            }
                        })
                }
                if (binding?.llPopwindowArea != null) {
                    // The dropdown root is added only while the container is empty. Adding it a
                    // second time would fail, because a view cannot have two parents.
                    if (binding?.llPopwindowArea?.childCount == 0) {
                        // Four fifths of the screen width, e.g. 1080 px gives 864 px.
                        val dispWidth =
                            resources.displayMetrics.widthPixels * 4 / 5 //屏幕5分之4
                        val params = LinearLayout.LayoutParams(
                            dispWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.gravity = Gravity.START
                        if (videosListDropDownView != null && videosListDropDownView!!.root != null)
                            videosListDropDownView!!.root.layoutParams = params
                        if (binding?.llPopwindowArea != null)
                            binding?.llPopwindowArea?.addView(videosListDropDownView?.root)
                    }
                }
                if (binding?.llPopwindowArea != null) {
                    // Each title tap toggles the overlay between shown and hidden.
                    binding?.llPopwindowArea?.visibility =
                        if (binding != null && binding?.llPopwindowArea != null && binding?.llPopwindowArea!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                setExpandView()
            }
            // A tap on the overlay area outside the list hides it.
            view == binding?.llPopwindowArea -> {//隐藏弹出框
                binding?.llPopwindowArea?.visibility = View.GONE
                setExpandView()
            }
            view.id == R.id.video_container_bottom_snapshot -> {//点抓拍
                // Taps within 800 ms of the previous one are dropped so a double tap gives one
                // snapshot.
                if (CommonUtils.isFastRepeatClick(800, TAG)) {
                    return
                }
                if (!LoginUtils.isPrivileges("DEVICE_SNAPSHOT")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }

                if (mVideoFragment != null && mVideoFragment != null) {
                    mVideoFragment!!.snapshot()
                }
                return
            }

            view.id == R.id.video_quick_capture -> {//点快速抓拍
                if (CommonUtils.isFastRepeatClick(800, TAG)) {
                    return
                }
                if (!LoginUtils.isPrivileges("VIDEO_SNAPSHOT")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }
                // Quick capture is refused for an offline device; the plain snapshot above does
                // not check this.
                if (isOffline) {
                    CommonUtils.showToast(
                        applicationContext,
                        this.getString(R.string.device_offline)
                    )
                    return
                }
                if (mVideoFragment != null && mVideoFragment != null) {
                    mVideoFragment!!.quickShot(0)
                }

                return
            }

            view.id == R.id.video_mendian_video_download -> {//点击下载
                if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                    CommonUtils.showToast(mContext, this.getString(R.string.privileges_none))
                    return
                }
                if (mVideoDownloadFragment == null)
                    return

                val processStatus = mVideoDownloadFragment?.isProgressVisible()
                // A visible progress bar means a download is already running, so only a notice is
                // shown.
                if (processStatus != null && processStatus == View.VISIBLE) {
                    SnackbarUtils.showCommit(mToolbar, R.string.video_downloading)
                    return
                }

                if (processStatus != null && processStatus == View.GONE) {
                    return
                }

                if (processStatus != null && processStatus == View.INVISIBLE) {
                    return
                }
            }

            view.id == R.id.video_container_bottom_audio -> {
                if (isOffline) {
                    CommonUtils.showToast(
                        applicationContext,
                        this.getString(R.string.device_offline)
                    )
                    return
                }
                // Without the audio purchase a toast is shown instead; the 1000 ms guard keeps
                // repeated taps from stacking toasts.
                if (!isAudioEnable) {//没买权限
                    if (CommonUtils.isFastRepeatClick(
                            1000,
                            TAG
                        )
                    ) {//防止快速点击重复提示
                        return
                    }
                    (ToastUtil.showToast(this@VideoActivity, R.string.audio_buy_poor_b))
                    return
                }
            }

            else -> {}
        }
    }

    private fun handleVideoSwitch(pos: Int) {
        val size = mList.size
        // Index equal to the list size is one past the last device; it opens split-screen preview,
        // but only when the first device has isNeedVideoViewCount false. It returns before the
        // playing fragment is reset.
        if (!ListUtils.isEmpty(mList) && !mList[0].isNeedVideoViewCount && pos == size) {
            // 跳转到分屏预览 - 创建FavorShop对象并跳转

            val favorShop = FavorShop()
            favorShop.devices = mDeviceList
            favorShop.id = shopId
            favorShop.name = shopName
            VideoIntentUtils.toSplitVideo(
                this@VideoActivity,
                favorShop,
                false,
                mStartTime
            )
            return
        }

        // 更新重置播放 - 调用mVideoFragment.resetVideoPosition(pos)
        if (mVideoFragment != null) {
            //videoFragment分频复用，切画面不更新videoFragment，重置播放参数
            mVideoFragment!!.resetVideoPosition(pos)

            // 处理历史录像时间 - 如果有历史时间，更新该时间
            if (!TextUtils.isEmpty(mHistoryTime)) {
                // A stored history time overrides the start time, so the newly chosen channel
                // resumes at the same point in the recording. The timebar gets the same instant in
                // milliseconds.
                mStartTime = mHistoryTime
                // This holds the time string, not milliseconds; conversion happens only for the
                // timebar.
                val startTimeMillis = mStartTime
                if (mVideoFragment != null) mVideoFragment!!.setHistoryTime(
                    startTimeMillis
                )
                // 更新进度条 - 调用mVideoDownloadFragment.setTimebarCurrentTime
                if (mVideoDownloadFragment != null) {
                    mVideoDownloadFragment!!.setTimebarCurrentTime(
                        DateChangeUtils.transForMills(mStartTime), 0
                    )
                }
            }
        }
    }


    /**
     * 检查设备存储状态
     */
    private fun checkDeviceStorageStatus(device: Device) {
        KLog.d(TAG, "检查设备存储状态: deviceId=${device.id}, dtype=${device.dtype}")

        // lifecycleScope ties the check to this activity, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            storageCheckerManager.checkDeviceStorageStatus(
                this@VideoActivity,
                device,
                object : StorageCheckerManager.StorageStatusCallback {
                    // Both the format request and the confirm button open settings with the format
                    // guide shown.
                    override fun gotoFormatStorageDevice() {
                        KLog.d(TAG, "跳转到存储设备格式化页面: deviceId=${device.id}")
                        navigateToDeviceSetting(device, true)
                    }

                    override fun onConfirmClick() {
                        // 打开设备设置页，显示格式化引导
                        KLog.d(TAG, "用户点击前往设置: deviceId=${device.id}")
                        navigateToDeviceSetting(device, true)
                    }

                    override fun onCheckSuccess() {
                        KLog.d(TAG, "存储状态检查成功: deviceId=${device.id}")
                        // VideoActivity不需要特殊处理，继续正常流程
                    }

                    // errorMsg may be null and is passed to the toast as is.
                    override fun onCheckFailure(errorMsg: String?) {
                        KLog.e(TAG, "存储状态检查失败: deviceId=${device.id}, error=$errorMsg")
                        // 显示错误提示
                        CommonUtils.showToast(mContext, errorMsg)
                    }
                }
            )
        }
    }

    /** 跳转到设备设置页
     * @param device 设备
     * @param showFormatGuide 是否显示格式化引导
     * */
    fun navigateToDeviceSetting(device: Device, showFormatGuide: Boolean) {
        KLog.d(TAG, "跳转到设备设置页: deviceId=${device.id}, showGuide=$showFormatGuide")

        // Routing failures are only logged; the user sees no message.
        try {
            // 构建跳转参数
            val bundle = Bundle()
            // The "data" and "SHOW_FORMAT_GUIDE" keys are what the settings screen receives, so
            // they must stay in step with it.
            bundle.putSerializable("data", device)
            bundle.putBoolean("SHOW_FORMAT_GUIDE", showFormatGuide)

            OvoRouter.build("/app/DeviceSettingActivity").with(bundle).navigation()
        } catch (e: Exception) {
            KLog.e(TAG, "跳转设备设置页失败", e)
        }
    }

    fun getSingleInfo(httpCycleContext: HttpCycleContext?, ticketId: Int?) {
        TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(httpCycleContext, ticketId), object :
            OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The payload is nested twice: the outer "data" is itself a JSON string
                    // holding another "data" field. A missing field gives an empty string; parsing
                    // it throws JSONException, which is caught, so no dialog is shown.
                    if (JSONObject(data).optString("result") == "ok") {
                        val data1 = JSONObject(data).optString("data")
                        val data2 =
                            JSONObject(data1)
                                .optString("data")
                        // An empty inner payload shows nothing.
                        if (!TextUtils.isEmpty(data2)) {
                            val ticket = GsonUtils.fromJson(
                                data2,
                                IposTicket::class.java
                            )
                            val ticketModels: MutableList<TicketModel> = ArrayList()
                            ticketModels.add(TicketModel(ticket))
                            // The list holds a single ticket, so index 0 is the one selected.
                            showTicketDialog(0, ticketModels)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showTicketDialog(id: Int, lists: List<TicketModel>) {
        val mBundle = Bundle()
        mBundle.putInt("id", id)
        // The cast succeeds only if the list passed in is Serializable; the ArrayList built above
        // is.
        mBundle.putSerializable("list", lists as Serializable)
        mBundle.putInt(
            "INTENT_TYPE",
            1002
        )

        // The same dialog instance is reused, and its arguments are replaced on each call.
        ticketInfoDialog.setArguments(mBundle)
        //时间切换
        ticketInfoDialog.setCallback(object : ITicketDialogCallback {
            override fun onSwitchTicket(curIndex: Int, type: Int, direc: Int) {
                //切换时间段
                if (mVideoDownloadFragment != null) mVideoDownloadFragment?.let {
                    it.setTimebarCurrentTime(selectFlowIndex, direc)
                }
            }

            override fun OnViewDetail(ticketModel: TicketModel?) {}
        })
        // A dialog that is already showing is dismissed first, so the single instance is never
        // shown twice.
        if (ticketInfoDialog.isVisible) ticketInfoDialog.dismiss()
        ticketInfoDialog.show(supportFragmentManager, "ticket")
    }

    /**
     * 创建弹出窗
     */
    private fun showPopupWindow() {
        // The popup is created once and reused on later calls.
        if (popupWindow == null) {
            popupWindow = CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_window_video_setting)
                .setWidthAndHeight(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create()
        }
        // The x offset is the screen width minus 20 px from the app bar anchor, e.g. 1080 px gives
        // 1060 px.
        if (popupWindow != null) popupWindow?.showAsDropDown(
            titleBarBinding?.appBarLayout,
            ScreenUtils.getScreenWidth(this) - 20,
            0
        )
    }
}
