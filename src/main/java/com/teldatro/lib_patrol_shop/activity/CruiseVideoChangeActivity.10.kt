package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.OkHttpApiManager
import com.teldatro.common.Constants
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class CruiseVideoChangeActivity : ToolbarActivity() {

    // 静态常量
    companion object {
        private const val TAG = "CruiseVideoChangeActivity"
        
        // 业务相关常量
        private const val UPLOAD_TYPE_VIDEO = "1"
        
        // UI相关常量
        private const val DOUBLE_CLICK_INTERVAL_SHORT = 600L
        
        // 时间相关常量
        private const val MINUTE_TO_MILLISECOND = 60 * 1000
        
        // 请求码常量
        private const val REQUEST_CODE_ORDER = 30
    }

    internal lateinit var binding: ActivityCruiseVideoChangeBinding
    internal var cruiseShopFragment: CruiseShopChangeFragment? = null
    internal var quickShotFragment: CruiseVideoQuickShotFragment? = null

    private var mShopId: Int = -1
    private var deviceListFragment: ListPickFragment? = null

    private var mPushEndTime: String? = null
    private var dialog: MaterialDialog? = null
    private var mDeviceData: Device? = null
    private var mVideoInfoCache: VideoInfoCache? = null
    private var mDownloadDialog: MaterialLoadingDialog? = null
    private var mTaskId: String? = null

    private fun downloadVideo(downloadStartTime: String?, totalSeconds: Int, isTransVideo: Boolean?) {
        KLog.i(TAG, "downloadVideo(String downloadStartTime, int totalSeconds)$downloadStartTime ,$totalSeconds")
        // Without a start time neither the end time nor the request body can be built.
        if (downloadStartTime == null) {
            KLog.e(TAG, "download video start time can not NULL")
            return
        }
        // Throws if no device has been set, before any request is sent.
        val videoName = VideoUtils.getSaveVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
        val newPath = Constants.Path.BASE_VIDEO_PATH + videoName
        mVideoInfoCache = VideoInfoCache().apply {
            name = videoName
            path = newPath
            startTime = downloadStartTime
            setAlongTime(totalSeconds)
            userId = "" + LoginUtils.getCachedUser()?.id.toString()
            depId = mDeviceData?.depId
            depName = mDeviceData?.depName
            deviceId = mDeviceData?.id
            deviceName = mDeviceData?.name
            date = 0
        }
        // The end time is the start time plus the duration, e.g. a 30 second clip starting at
        // 10:00:00 ends at 10:00:30.
        mPushEndTime = DateChangeUtils.addSecond(downloadStartTime, totalSeconds)
        KLog.i(TAG, "downloadVideo#start - end#$downloadStartTime ,$mPushEndTime")

        val okHttpRequestParams = OkHttpRequestParams(this)
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        jsonObject["startTime"] = downloadStartTime
        jsonObject["endTime"] = mPushEndTime
        okHttpRequestParams.applicationJson(jsonObject)
        OkHttpApiManager.Builder()
                .setUrl("teldatro-device/video/downloadVideo")
                .setParams(okHttpRequestParams)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        try {

                            val jsonObject = JSONObject(result)
                            if (!jsonObject.optBoolean("isError")) {
                                // A success response without a data object starts no download and
                                // shows no dialog.
                                jsonObject.optJSONObject("data")?.let {
                                    val result1: Any = com.alibaba.fastjson.JSONObject.parseObject(it.toString(), VideoDownLoadResult::class.java)
                                    result1 as VideoDownLoadResult
                                    val isH265 = result1.isH265
                                    // H.265 streams are saved under the abnormal-video naming
                                    // scheme, so the path set before the request is replaced here.
                                    if (isH265) {
                                        val videoName = VideoUtils.getSaveAbnormalVideoPath(System.currentTimeMillis(), cachedUser.id.toString(), mDeviceData?.id!!)
                                        val newPath = Constants.Path.BASE_VIDEO_PATH + videoName
                                        mVideoInfoCache?.path = newPath
                                    }
                                    val bundle = Bundle().apply {
                                        putBoolean("extra_data_h265", isH265)
                                        // The play URL is chosen in order: tlsFmp4; if it is an
                                        // empty string, rtsp for H.265 or url otherwise; if it is
                                        // still null or blank, tlsHls when non-blank, else hls. A
                                        // null tlsFmp4 skips the second step.
                                        var playUrl: String? = result1.tlsFmp4
                                        if (playUrl != null && playUrl.isEmpty()) {
                                            playUrl = if (isH265) result1.rtsp else result1.url
                                        }
                                        if (playUrl.isNullOrBlank()) {
                                            playUrl = if (!result1.tlsHls.isNullOrBlank()) result1.tlsHls else result1.hls
                                        }
                                        putString("tab_message", playUrl)
                                        putParcelable("data", mVideoInfoCache)
                                        putString("download_start_time", downloadStartTime)
                                        putString("download_end_time", mPushEndTime)
                                        putBoolean("download_pic_to_video", isTransVideo ?: false)
                                        // True when the chosen URL is an HLS playlist; a null URL
                                        // gives false.
                                        putBoolean("boolean", playUrl?.contains(".m3u8") ?: false)
                                    }
                                    // The service is started before the dialog is shown. The
                                    // dialog is then closed by the progress events it posts.
                                    ServiceUtils.startService(applicationContext, DownloadVideoService::class.java, bundle)

                                    showDownloadDialog()
                                }
                            } else {
                                val errorMessage = jsonObject.optString("message")
                                ToastUtil.showToast(this@CruiseVideoChangeActivity, errorMessage)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }).build().start()
    }

    /**
     * 展示下载弹框
     */
    private fun showDownloadDialog() {
        // One dialog instance is reused across downloads.
        if (mDownloadDialog == null) {
            mDownloadDialog = MaterialLoadingDialog(this)
        }
        mDownloadDialog?.setMessage(R.string.start_snapshot_video)?.setCanceledOnTouchOutside(true)?.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        KLog.i(TAG, "onEventMainThread(VideoDownloadActionEvent progress: ${event?.progress}, flag:${event?.flag})~")
        event?.let {
            try {
                if (it.progress >= 0) {
                    // Only a progress of exactly 100 counts as finished; values between 0 and 99
                    // leave the loading dialog open, and values above 100 are ignored.
                    if (it.progress >= 100 && it.progress in 100..100) {
                        KLog.i(TAG, "event.videoPath~" + it.videoPath)
                        mDownloadDialog?.dismiss()
                        if (TextUtils.isEmpty(it.videoPath)) {
                            ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.fail_snapshot)
                        } else {
                            mVideoInfoCache?.path = it.videoPath
                            //图片转视频
                            val isTranPicVideo = (it.flag == 1)
                            KLog.i(TAG, "download video success ~ isTranPicVideo:" + isTranPicVideo)
                            if (isTranPicVideo) {
                                uploadOSS(it.videoPath, UPLOAD_TYPE_VIDEO, true)
                            } else {
                                quickShotFragment?.refreshImage(mDeviceData?.id, it.videoPath, UPLOAD_TYPE_VIDEO, it.endTime)
                            }
                        }
                    }
                } else {
                    mDownloadDialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getBundle(): Bundle {
        val bundle = Bundle()
        // The list always holds exactly the current device, so the position is 0.
        val ids = ArrayList<Device?>()
        ids.add(this.mDeviceData)
        bundle.putSerializable("list", ids)
        bundle.putInt("INTENT_TAG_POS", 0)
        bundle.putInt("INTENT_SHOP_ID", mShopId)
        return bundle
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)
        menu.findItem(R.id.action_commit1).setIcon(R.drawable.ico_take_photo_small)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // Repeated taps within 600 ms are swallowed so the task is not committed twice.
            if (CommonUtils.isFastRepeatClick(DOUBLE_CLICK_INTERVAL_SHORT)) {
                return true
            }
            // Checks run in this order: close an open device list, block while quick shot is open,
            // require the shop fragment to be visible, then enforce the minimum duration. Only
            // when all pass is the task committed.
            deviceListFragment?.let {
                if (it.isVisible) {
                    hideFragment(it)
                    return true
                }
            }

            quickShotFragment?.let {
                if (it.isVisible) {
                    onQuickShotToast()
                    return true
                }
            }

            cruiseShopFragment?.let {
                if (!it.isVisible) {
                    ToastUtil.showToast(this, getString(R.string.please_check_abnormal_store_inspection))
                    return true
                }
            }

            if (CompanyConfigUtils.getRemoteSubmitOverTime(applicationContext)) {
                val currentSubmitOverTimeMillisecond = binding.cruiseVideoStaticsView.totalMillisecond
                val completeTime = currentSubmitOverTimeMillisecond
                // The configured limit is in minutes, e.g. 5 gives 300000 ms. The elapsed time
                // comes from the statistics view, which stops counting while paused.
                val limitSubmitOverTimeMillisecond = CompanyConfigUtils.getSubmitOverTimeTime(this) * MINUTE_TO_MILLISECOND
                if (completeTime < limitSubmitOverTimeMillisecond) {
                    ToastUtil.showToast(applicationContext, getString(R.string.cruise_short_duration_no_submit, CompanyConfigUtils.getSubmitOverTimeTime(this)))
                    return true
                }
            }
            updateDownloadVideoState()
            cruiseShopFragment?.onCommitTask()
            return true
        } else if (item.itemId == R.id.action_commit1) {
            // The template picker opens only when a non-empty task id is present.
            mTaskId?.let {
                if (it.isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString("id", mTaskId)
                        putInt("extra_id", mShopId)
                        putInt("list", REQUEST_CODE_ORDER)
                        putBoolean("boolean_second", true)
                        putInt("type", 1)
                    }
                    OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity")
                            .with(bundle)
                            .navigation()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 巡店铺 返回处理
     */
    private fun onBackClicked() {
        // Back first closes the device list, then the right drawer, and only then asks before
        // leaving.
        deviceListFragment?.let {
            if (it.isVisible) {
                hideFragment(it)
                return
            }
        }
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            triggerErrorList(-1)
            return
        }

        // The dialog is kept in a field so the button listeners can dismiss it.
        MaterialDialog(this).also { dialog = it }.setMessage(R.string.cruise_video_quit_confirm)?.setTitle(R.string.create_order_tip)?.setCancelable(true)?.setNegativeButton(R.string.cruise_shop_continue, object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.dismiss()
            }
        })
                ?.setPositiveButton(R.string.cruise_shop_exit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog?.dismiss()
                        // The database cleanup runs on the IO dispatcher so it does not block the
                        // main thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            finish()
                            PatrolDbManager.getInstance(this@CruiseVideoChangeActivity).cleanAllData()
                        }
                    }

                })
                ?.show()
    }

    private fun onQuickShotToast() {
        MaterialDialog(this).also { dialog = it }.setMessage(R.string.cruise_video_quick_shot_uncommit)
                ?.setCancelable(true)?.setPositiveButton(R.string.commit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog?.dismiss()
                    }
                })?.show()
    }

    /**
     * Pausing the statistics view keeps time spent in the background out of the duration checked
     * on submit.
     */
    override fun onPause() {
        super.onPause()
        binding.cruiseVideoStaticsView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.cruiseVideoStaticsView.resume()

        // The layout is reapplied on every resume to match the current orientation.
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
    }

}
