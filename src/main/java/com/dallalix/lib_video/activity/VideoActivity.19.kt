package com.dallalix.lib_video.activity;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.lib_video.R;
import com.oblaria.lib_video.databinding.ActivityVideoBinding;
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.lib_video.fragment.AiTaskFragment;
import com.dallalix.lib_video.fragment.VideoAddEventFragment;
import com.dallalix.lib_video.fragment.VideoDownloadFragment;
import com.dallalix.lib_video.fragment.VideoEventFragment;
import com.dallalix.lib_video.fragment.VideoPictureFragment;
import com.dallalix.lib_video.viewmodel.VideoViewModel;
import com.dallalix.lib_video.widget.AiDetectionButtonView;
import com.dallalix.lib_video.widget.NewDragPointView;
import com.dallalix.lib_video.widget.UnifiedDetectionView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.model.ai.event.AiEventNew;
import com.teldatro.model.ungroup.Device;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.CommonPopupWindow;
import com.socks.library.KLog;

/**
 * @ClassName VideoActivity
 * @Description 视频详情页面。
 */
class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    private val TAG = this.javaClass.simpleName
    private var binding: ActivityVideoBinding? = null

    private var mVideoModel: VideoViewModel? = null

    private var mDeviceData: Device? = null
    private var mAiTaskFragment: AiTaskFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null
    private var mVideoPictureFragment: VideoPictureFragment? = null
    private var mVideoEventFragment: VideoEventFragment? = null
    private var mAddEventFragment: VideoAddEventFragment? = null
    private var isPassengerFlow = false //是否是客流

    private var isEvent = false
    private var isAiTask = false

    private var videoMenu: MenuItem? = null
    private var moreMenu: MenuItem? = null
    private var aiDetectionButton: AiDetectionButtonView? = null
    private var unifiedDetectionView: UnifiedDetectionView? = null

    private var isAudioEnable = false

    /**
     * 设置语音对讲按钮是否可以点击
     */
    private fun setAudioBtn(isEnable: Boolean) {
        // Only devices with audioCallEnable equal to 1 have their talk button toggled. For any
        // other device, or before video data has arrived, the button keeps its current state.
        if (mDeviceData != null && mVideoModel?.mVideoRvc?.value != null) {
            if (mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1) {
                binding?.btnVideoAudio?.isEnabled = isEnable
            }
        }
    }

    /**
     * 设置语音对讲标签按钮是否显示
     */
    private fun setAudioTabBtn() {
        val ie = mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
        isAudioEnable = ie
        KLog.i(TAG, "setAudioTabBtn()~isAudioEnable:$ie")
        // The intercom tab shows only when the device supports audio calls and the user holds the
        // VOICE_INTERCOM privilege.
        binding?.videoContainerBottomAudio?.visibility =
            if (isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")) View.VISIBLE else View.GONE
        binding?.videoContainerBottomAudio?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.videoplay_audio_select,
            0,
            0
        )
    }

    private fun favorDevice(isAddFaovr: Boolean) {
        KLog.i(TAG, "favor device isAddFaovr:$isAddFaovr")
        val params = OkHttpRequestParams(this)
        val jsonObject = JSONObject()
        jsonObject["deviceId"] = mDeviceData?.id
        params.applicationJson(jsonObject)
        val url =
            if (isAddFaovr) "teldatro-device/favorDevice/add" else "teldatro-device/favorDevice/del"
        OkHttpRequest.post(url, params, object : BaseHttpRequestCallback<String>() {

            override fun onSuccess(response: String?) {
                KLog.d(TAG, "favor onSuccess result: $response")
                if (isAddFaovr) {
                    showToast(getString(R.string.common_favorite_success))
                } else {
                    showToast(getString(R.string.common_collection_canceled))
                }
            }

            override fun onFailure(error: com.oblaria.okhttplib.bean.Error?) {
                KLog.d(TAG, "favor onFailure result: ${error?.msg}")
                // A failure without a message falls back to an empty string.
                showToast(error?.msg ?: "")
            }

        })
    }

    private fun showOrHideVideoFragment(isShow: Boolean) {
        if (mVideoDownloadFragment != null) {
            if (isShow) {
                // The passenger-flow panel is hidden while downloads are shown. The picture panel
                // brings it back only for passenger-flow devices.
                binding?.cslPassenger?.visibility = View.GONE
                showFragment(mVideoDownloadFragment)
            } else {
                hideFragment(mVideoDownloadFragment)
            }
        }
    }

    private fun showOrHideVideoPictureFragment(isShow: Boolean) {
        KLog.i(TAG, "showOrHideVideoPictureFragment()~isShow:$isShow")
        if (mVideoPictureFragment != null) {
            if (isShow) {
                showFragment(mVideoPictureFragment)
                binding?.cslPassenger?.visibility =
                    if (isPassengerFlow) View.VISIBLE else View.GONE
            } else {
                hideFragment(mVideoPictureFragment)
            }
        }
    }

    private fun showOrHideVideoEventFragment(
        isShow: Boolean,
        type: Int = 0,
        event: AiEventNew? = null,
        isFromAiTask: Boolean = false
    ) {
        // Like isAiTask, this records the requested state even when no event fragment exists.
        isEvent = isShow
        if (mVideoEventFragment != null) {
            if (isShow) {
                binding?.videoControlLayout?.visibility = View.GONE
                showFragment(mVideoEventFragment)
                // Events coming from the AI task are passed without a type. Other callers pass the
                // type, which defaults to 0.
                if (isFromAiTask) {
                    mVideoEventFragment?.fromAiTask(event)
                } else {
                    mVideoEventFragment?.fromVideoUpdateSelect(type, event)
                }
            } else {
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mVideoEventFragment)
            }
        }
    }

    private fun showOrHideAITaskFragment(
        isShow: Boolean,
        isAddRoundedSquareView: Boolean = false,
        isV2: Boolean = false
    ) {
        // The flag follows the request even when the fragment does not exist, so it reflects the
        // last requested state, not what is shown.
        isAiTask = isShow
        if (mAiTaskFragment != null) {
            // The version flag is set before the branch, so it is applied when hiding as well as
            // when showing.
            mAiTaskFragment?.v2Version = isV2
            if (isShow) {
                videoMenu?.isVisible = false
                moreMenu?.isVisible = false
                // 隐藏控制按钮
                binding?.videoControlLayout?.visibility = View.GONE
                binding?.cslPassenger?.visibility = View.GONE
                showFragment(mAiTaskFragment)
                binding?.flMark?.visibility = View.VISIBLE
            } else {
                videoMenu?.isVisible = true
                moreMenu?.isVisible = true
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mAiTaskFragment)
                binding?.cslMark?.visibility = View.GONE

                // A missing binding gives a count of 0, and the removal loop is skipped.
                val count = binding?.flMark?.childCount ?: 0
                //主要移除ai智能分析添加的按钮
                if (count > 0) {
                    // Walk the children from last to first so that removing one does not shift the
                    // indexes of those not yet checked.
                    for (i in count - 1 downTo 0) {
                        val childView = binding?.flMark?.getChildAt(i)
                        if (childView is NewDragPointView ||
                            childView is AiDetectionButtonView ||
                            childView is UnifiedDetectionView
                        ) {
                            binding?.flMark?.removeView(childView)
                        }
                    }
                }
                // Drop the references to the removed views so that a later AI analysis builds new
                // ones instead of reusing detached ones.
                aiDetectionButton = null
                unifiedDetectionView = null
            }

        }

    }

    private fun showOrHideAddEventFragment(isShow: Boolean, mPushStartTime: String?) {
        if (mAddEventFragment != null) {
            if (isShow) {
                binding?.videoControlLayout?.visibility = View.GONE
                // Pass the current department, device id and start time before showing, so the
                // form opens with this device's data.
                mAddEventFragment?.updateData(mDeviceData?.depId, mDeviceData?.id, mPushStartTime)
                showFragment(mAddEventFragment)
            } else {
                binding?.videoControlLayout?.visibility = View.VISIBLE
                hideFragment(mAddEventFragment)
            }
        }
    }

    fun getOtherInfo(device: Device?) {
        // When the device changes while the event panel is showing, fall back to the picture panel
        // and hide the download, event and AI task panels first.
        if (mVideoEventFragment != null && mVideoEventFragment!!.isVisible) {
            showOrHideVideoPictureFragment(true)
            showOrHideVideoFragment(false)
            showOrHideVideoEventFragment(false)
            showOrHideAITaskFragment(false)
        }
        KLog.i(TAG, "getOtherInfo~()")
        /**
         * 下载界面
         */
        if (mVideoDownloadFragment != null) {
            // Every fragment that exists gets the new device. The picture fragment also reloads
            // its pictures and preset positions.
            mVideoDownloadFragment?.setDeviceData(device)
        }

        /**
         * 云台操作和预置位
         */
        if (mVideoPictureFragment != null) {
            mVideoPictureFragment?.setDeviceData(device)
            mVideoPictureFragment?.loadPictures()
            mVideoPictureFragment?.loadPresetPosition()
        }

        /**
         * 设备事件
         */
        if (mVideoEventFragment != null) {
            mVideoEventFragment?.setDeviceData(device)
        }
    }

}
