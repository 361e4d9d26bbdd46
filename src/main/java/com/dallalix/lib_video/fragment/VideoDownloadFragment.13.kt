package com.dallalix.lib_video.fragment

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.service.DownloadVideoService
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.ServiceUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.ulucu.play.struct.UluCamera
import com.videogo.stream.EZDeviceStreamDownload
import ezy.assist.compat.SettingsCompat
import java.util.concurrent.Executors

class VideoDownloadFragment() : BaseMvpFragment<IVideoDownloadView?, VideoDownloadPresenter?>(), IVideoDownloadView,
    Parcelable {
    private var binding: FragmentVideoDownloadBinding? = null

    private var datePickerFragment: DateVideoFragment? = null
    private var mSpeechMoreFragment: SpeechMoreFragment? = null
    private var mSweetDialog: SweetAlertDialog? = null
    private var videoType: String = "VIDEO_NORMAL"
    var flag = 0
    private var selectMinutes = 10
    private var keyWords //关键词命中信息
            : MutableList<SpeechKeyWord?>? = null
    private var oldPosition = 0
    private var behindTime: Long = 0
    private var mTimezone = 0f
    private var isTouchEnable = false

    @JvmField
    var currentDate //当前选中的日期
            : String? = null
    private var mPushStartTime //推流时间
            : String? = null
    private var pushEndTime: String? = null
    var mDeviceData: Device? = null
    private var userId: String? = null
    private var downloadStartTime: String? = null //开始下载的时间

    private var mfrom //判断是从哪个页面过来
            : String? = null
    private var cloudAttendanceDuration: String? = null // 云考勤时长
    private var isDrag = false //进度条是否拖到过
    private var hasDate = false //拉取回放是否拉取到了回放

    private var mHistoryTime //拉流时间
            : String? = null
    private var isPosClick: Boolean = false
    private var isSpeechClick: Boolean = false
    var mTaskManager: TaskManager? = null
    var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null

    class TaskManager {
        private val mExecutorService = Executors.newCachedThreadPool()

        /**
         * ExecutorService.submit throws NullPointerException for a null task. The cached pool
         * reuses idle threads and creates new ones as needed.
         */
        fun submit(task: Runnable?) {
            mExecutorService.submit(task)
        }
    }

    /**
     * Returns 0 when the progress view is visible and DownloadVideoService is running. Returns 1
     * when the progress view is visible but the service has stopped; the time selection layout is
     * shown again first. Returns 2 when no progress view is visible.
     */
    fun isProgressVisible(): Int {
        if (binding?.layoutVideoProgressView != null && binding?.layoutVideoProgressView
                ?.getVisibility() == View.VISIBLE
        ) { //在下载中
            if (ServiceUtils.isServiceWorking(
                    requireContext(),
                    DownloadVideoService::class.java
                )
            ) {
                return 0
            } else {
                if (binding?.layoutVideoSelectTimeLayout != null) {
                    binding?.layoutVideoSelectTimeLayout?.setVisibility(View.VISIBLE)
                }
                if (binding?.layoutVideoProgressView != null) {
                    binding?.layoutVideoProgressView?.setVisibility(View.GONE)
                }
                return 1
            }
        }
        return 2
    }

    fun showOrHideDownLoadView(toShow: Boolean) {
        if (toShow) {
            if (binding?.layoutVideoDownloadLayout != null && binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout != null) {
                binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout?.setVisibility(View.VISIBLE)
            }
            // Showing the download panel hides both the keyword row and switchBgView. The else
            // branch brings back only the keyword row.
            hidePosLayout()
        } else {
            if (binding?.layoutVideoDownloadLayout != null && binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout != null) {
                binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout?.setVisibility(View.GONE)
            }
            // Pages opened from these three sources never show the POS/keyword layout again after
            // the download panel closes.
            if ((("INTENT_FROM_PARK" == mfrom) || ("INTENT_FROM_PROBLEM" == mfrom)) || ("INTENT_AI_AUDIT" == mfrom)) {
                return
            } else {
                showPosLayout()
            }
        }
    }

    private fun hidePosLayout() {
        if (binding?.relateSpeechKeycode != null) {
            binding?.relateSpeechKeycode?.setVisibility(View.GONE)
        }

        if (binding?.switchBgView != null) {
            binding?.switchBgView?.setVisibility(View.GONE)
        }
    }

    private fun showPosLayout() {
        if (binding?.relateSpeechKeycode != null) {
            binding?.relateSpeechKeycode?.setVisibility(View.VISIBLE)
        }
    }

    /************** pos机相关操作  */
    private val videoPosList: Unit
        get() {
            val id: String? = mDeviceData?.id
            val depId: String? = mDeviceData?.depId
            // This getter only fires a request and has no value. It throws if currentDate is null,
            // so a date must be chosen before it is read.
            presenter?.getPosList(this, id, currentDate!!, depId)
        }

    //获取关键词的命中信息
    val matchKeyWOrdList: Unit
        get() {
            val depId: String? = mDeviceData?.depId
            val mac: String? = mDeviceData?.mac
            // Reading this property sends the keyword match request. Like videoPosList, it needs
            // currentDate to be non-null.
            presenter?.getMatchKeyWord(depId, mac, currentDate!!)
        }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; any change on one side
     * must be mirrored on the other, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        videoType = parcel.readString() ?: "VIDEO_NORMAL"
        flag = parcel.readInt()
        currentDate = parcel.readString()
        mPushStartTime = parcel.readString()
        pushEndTime = parcel.readString()
        mDeviceData = parcel.readParcelable(Device::class.java.getClassLoader())
        selectMinutes = parcel.readInt()
        userId = parcel.readString()
        downloadStartTime = parcel.readString()
        mfrom = parcel.readString()
        cloudAttendanceDuration = parcel.readString()
        // Any nonzero byte reads back as true, matching the 1/0 written in writeToParcel.
        isDrag = parcel.readByte() != 0.toByte()
        hasDate = parcel.readByte() != 0.toByte()
        oldPosition = parcel.readInt()
        mHistoryTime = parcel.readString()
        isPosClick = parcel.readByte() != 0.toByte()
        isSpeechClick = parcel.readByte() != 0.toByte()
        behindTime = parcel.readLong()
        mTimezone = parcel.readFloat()
        isTouchEnable = parcel.readByte() != 0.toByte()
    }

    /**
     * 显示或者隐藏 语音关键词返回的内容
     */
    private fun showOrHideSpeechMoreFragment(isShow: Boolean) {
        val speechMoreFragment = mSpeechMoreFragment
        if (speechMoreFragment != null) {
            if (isShow) {
                showFragment(speechMoreFragment)
                // The fragment is refreshed after it is shown, so it displays the current date's
                // keyword hits.
                mSpeechMoreFragment?.refresh(currentDate, keyWords)
            } else {
                hideFragment(speechMoreFragment)
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        val manager: FragmentManager = this.getChildFragmentManager()
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.show(fragment)
        // Committing allowing state loss lets this run after onSaveInstanceState without throwing,
        // but the show or hide may be lost if the state is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragment(fragment: Fragment) {
        val manager: FragmentManager = this.getChildFragmentManager()
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.hide(fragment)
        transaction.commitAllowingStateLoss()
    }

    private fun initSweetDialog() {
        mSweetDialog = SweetAlertDialog(mActivity, 0)
            .setTitleText(getString(R.string.prompt))
            .setContentText(getString(R.string.background_float_permission))
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sDialog: SweetAlertDialog?) {
                    mSweetDialog?.dismiss()
                }
            })
            .setConfirmText(getString(R.string.btn_confirm_permission))
            .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                    mSweetDialog?.dismiss()

                    try {
                        // If the compat helper throws, fall back to the system overlay-permission
                        // screen for this package.
                        SettingsCompat.manageDrawOverlays(mActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.setData(Uri.parse("package:${mActivity?.packageName}"))
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * The write order here is the read order of the Parcel constructor. Booleans go out as one
     * byte each (1 or 0), and mDeviceData may be written as null.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoType)
        parcel.writeInt(flag)
        parcel.writeString(currentDate)
        parcel.writeString(mPushStartTime)
        parcel.writeString(pushEndTime)
        parcel.writeParcelable(mDeviceData, flags)
        parcel.writeInt(selectMinutes)
        parcel.writeString(userId)
        parcel.writeString(downloadStartTime)
        parcel.writeString(mfrom)
        parcel.writeString(cloudAttendanceDuration)
        parcel.writeByte((if (isDrag) 1 else 0).toByte())
        parcel.writeByte((if (hasDate) 1 else 0).toByte())
        parcel.writeInt(oldPosition)
        parcel.writeString(mHistoryTime)
        parcel.writeByte((if (isPosClick) 1 else 0).toByte())
        parcel.writeByte((if (isSpeechClick) 1 else 0).toByte())
        parcel.writeLong(behindTime)
        parcel.writeFloat(mTimezone)
        parcel.writeByte((if (isTouchEnable) 1 else 0).toByte())
    }

    //////////////////////////////////////////////遨游视频加载////////////////////////////////////////////////////////////////
    private fun getUlcDevice(
        ulcDeviceToken: UlcDeviceToken?,
        mVideoFlag: Int,
        resolution: Int
    ): UluCamera? {
        val camera: UluCamera = UluCamera()
        if (ulcDeviceToken == null) {
            return camera
        }
        // Flag 1 builds a playback camera with bit rate 0. Flag 2 builds a live camera. Any other
        // flag, like a null token, gives back an empty UluCamera.
        when (mVideoFlag) {
            1 -> try {
                val playback: UlcDeviceToken.PlaybackBean? = ulcDeviceToken.getPlayback()
                camera.setCamera(
                    playback?.deviceId,
                    playback?.channelId?.toInt() ?: 0, 0
                )
                camera.setToken(playback?.deviceToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> try {
                val live: UlcDeviceToken.LiveBean? = ulcDeviceToken.getLive()
                // This default stays when the rate list is empty or null, or when parsing throws.
                // For example, with rates ["500", "1200"], resolution 1 gives 1200, resolution 3
                // gives 500, and a non-numeric entry leaves 700.
                var bitRate: Int = 700
                try {
                    var rate: MutableList<String?>? = null
                    if (live != null) {
                        rate = live.getRate()
                    }
                    if (!ListUtils.isEmpty(rate)) {
                        // 分辨率为1或2且有多个码率时取第二个码率
                        if ((resolution == 1 || resolution == 2) && (rate?.size ?: 0) > 1) {
                            rate?.get(1)?.let { bitRate = it.toInt() }
                        } else {
                            rate?.get(0)?.let { bitRate = it.toInt() }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If channelId is not numeric, toInt throws and the outer catch returns the camera
                // without its device or token set.
                camera.setCamera(
                    live?.deviceId,
                    live?.channelId?.toInt() ?: 0,
                    bitRate
                )
                camera.setToken(live?.deviceToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return camera
    }

    ///////////////////////////////遨游视频加载////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////横竖屏切换//////////////////////////////////////////
    // 关闭正在显示的日期选择弹框
    fun landScape() {
        // Dismiss only when the date dialog exists and is showing.
        if ((datePickerFragment != null) && (datePickerFragment?.getDialog() != null) && datePickerFragment?.getDialog()
                ?.isShowing() == true
        ) {
            if (datePickerFragment != null) {
                datePickerFragment?.dismiss()
            }
        }
    }

    fun refreshCustomEvent() {
        // The range covers the whole of currentDate, from 00:00:00 to 23:59:59.
        presenter?.getCustomEventList(
            this,
            mDeviceData?.depId, mDeviceData?.id, "$currentDate 00:00:00", "$currentDate 23:59:59", 1, Int.MAX_VALUE
        )
    }

    /**
     * Only the first entry with a matching id is replaced and redrawn. If no id matches, nothing
     * changes.
     */
    fun updateCustomEvent(bean: CustomEventBean) {
        val size: Int = mCustomEventAdapter.mList.size
        for (i in 0 until size) {
            if ((mCustomEventAdapter.mList.get(i).id == bean.id)) {
                mCustomEventAdapter.mList.set(i, bean)
                mCustomEventAdapter.notifyItemChanged(i)
                break
            }
        }
    }
}
