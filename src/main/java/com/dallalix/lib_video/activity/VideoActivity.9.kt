package com.dallalix.lib_video.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.DisCheckBox
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    val TAG = "" + this.javaClass.simpleName
    private var binding : ActivityVideoBinding? = null

    var mVideoFragment : VideoPlayFragment? = null

    private var mVideoDownloadFragment : VideoDownloadFragment? = null

    //视频播放类型 0未初始化 1特殊 2普通
    private var flag  = 0

    //ph4 rvc
    private var isOffline = false

    //视频类型 VIDEO_AUDIO VIDEO_FLV VIDEO_NORMAL
    private var videoType = ""

    private var isAudioEnable = false

    var mDeviceData: Device? = null

    var mVideoModel: VideoViewModel? = null

    /**
     * Maps videoType to flag. Only VIDEO_FLV gives 1, and every other value, unknown ones
     * included, gives 2, which checkZoomLayout requires before it shows the step layout.
     */
    private fun setViewByType(){
        //视频根据机器类型分类
        //电极ph4设备(rvc) videoType=VIDEO_AUDIO
        //不带声音的视频 例如flv videoType=VIDEO_FLV
        //带声音的视频（sn）videoType=VIDEO_NORMAL
        when(videoType){
            "VIDEO_AUDIO"->{
                flag = 2
                if (isOffline){
                    CommonUtils.showToast(applicationContext,getString(R.string.device_offline))
                }else{
                    // The audio panel opens only when both mDeviceData and the mVideoRvc device
                    // are present and audioCallEnable is 1. Otherwise nothing visible changes.
                    mDeviceData?.let {
                        mVideoModel?.mVideoRvc?.value?.device?.let {
                            if (it?.audioCallEnable == 1) {
                                binding?.videoContainerBottomAudio?.isChecked = true
                                binding?.videoAudioLayout?.visibility = View.VISIBLE
                                showOrHidePtzLayout(false)
                            }
                        }
                    }
                }
            }
            "VIDEO_FLV"->{
                flag = 1
            }
            "VIDEO_NORMAL" ->{
                flag = 2
            }
            else ->{
                flag = 2
            }
        }
    }



    //显示脖子移动云台
    private fun showOrHidePtzLayout(isShow : Boolean, isFromVideo: Boolean = false){
        if (isShow){
            YoYo.with(Techniques.SlideInUp).duration(300).onStart {
                binding?.rlVideoPtz?.visibility = View.VISIBLE
                binding?.circleControlView?.reset()

            }.playOn(binding?.videoAudioLayout)
            // Runs immediately, not when the slide-in animation starts or ends.
            checkZoomLayout()
            // With no fragment, the speed falls back to 0 (auto).
            setXStepTv(mVideoFragment?.xStepFlag?: 0)
        }else{
            binding?.rlVideoPtz?.visibility = View.GONE
            // When the hide comes from the video fragment (isFromVideo), its ptzState is left
            // untouched.
            if (!isFromVideo) mVideoFragment?.ptzState = false
        }
    }


    /**
     * xStepFlag 0 is auto, 1 is high (level 14), 2 is middle (6), 3 is low (2). Any other value
     * leaves both the label and the speed unchanged.
     */
    private fun setXStepTv(xStepFlag: Int){
        KLog.i(TAG,"setXStepTv(xStepFlag:$xStepFlag)~")
        when(xStepFlag){
            0 ->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_auto)
                //2  6  14
                binding?.circleControlView?.setFixSpeedLevelChange(true,2)
            }
            1->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_high)
                binding?.circleControlView?.setFixSpeedLevelChange(false,14)
            }
            2->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_middle)
                binding?.circleControlView?.setFixSpeedLevelChange(false,6)
            }
            3->{
                binding?.ptzFlexibilityTv?.text = getString(R.string.ptz_speed_low)
                binding?.circleControlView?.setFixSpeedLevelChange(false,2)
            }
        }
    }

    private fun checkZoomLayout(){
        // The step layout needs all of these: flag 2, ptzEnable 1, the PTZ_CONTROL privilege, and
        // a zoom-capable device. Failing any one hides it.
        if (flag == 2 && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")){
            if (mVideoModel?.mVideoRvc?.value?.device?.isZoom == 1){
                binding?.stepLayout?.visibility = View.VISIBLE
            }else{
                binding?.stepLayout?.visibility = View.GONE
            }
        }else{
            binding?.stepLayout?.visibility = View.GONE

        }

    }




    private fun addCheckListener(){
        binding?.videoMendianVideoDownload?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                mVideoDownloadFragment?.showOrHideDownLoadView(true)
            } else {
                //点击正在下载
                mVideoDownloadFragment?.showOrHideDownLoadView(false)
            }
        }

        binding?.videoContainerBottomAudio?.setOnCheckedChangeListener{ _, isChecked ->

            if (isAudioEnable) {
                showAudioDialog(isChecked)
            } else {
                // Without audio permission, any check is reverted at once, so the box never stays
                // checked and no dialog opens.
                binding?.videoContainerBottomAudio?.isChecked = false
            }
        }

       binding?.videoMendianDeviceManager?.setOnClickCallBack( object : DisCheckBox.OnClickCallBack{
           override fun onClick(view: View?) {
               // Clicks within 600 ms of the previous one are ignored.
               if (CommonUtils.isFastRepeatClick(600L,TAG)) return
               if (mDeviceData?.supportVideoPlayback == 1) {
                   // The box is toggled here by hand inside the click callback.
                   binding?.videoMendianDeviceManager?.isChecked = !(binding?.videoMendianDeviceManager?.isChecked!!)
                   if (binding?.videoMendianDeviceManager?.isChecked!!){
                       // Index 1 of the relative compound drawables is the top one. It is tinted
                       // yellow while checked and black_85 otherwise.
                       binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let { it1 ->
                           ContextCompat.getColor(this@VideoActivity,R.color.main_text_yellow_color).let {
                               DrawableCompat.setTint( it1,  it)
                           }
                       }
                   }else{
                       binding?.videoMendianDeviceManager?.compoundDrawablesRelative?.get(1)?.let { it1 ->
                           ContextCompat.getColor(this@VideoActivity,R.color.black_85).let {
                               DrawableCompat.setTint( it1,  it)
                           }
                       }
                       // Leaving playback first returns the download fragment to live, then
                       // switches the view.
                       mVideoDownloadFragment?.returnLiving()
                   }
                   switchLivingHistory(binding?.videoMendianDeviceManager?.isChecked!!)
               } else {
                   ToastUtil.showToast(this@VideoActivity,
                       getString(R.string.message_nosupport_message))
               }
           }
       })

        binding?.aiEventCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            KLog.i(TAG,"aiEventCheckBox Video button set check: $isChecked")
            // On uncheck, the download fragment goes back to live before AI event mode is left,
            // and the activity's own returnLiving runs after it.
            if(!isChecked) {
                mVideoDownloadFragment?.returnLiving()
            }
            enterAiEVentModel(isChecked)
            if (!isChecked) {
                returnLiving()
            }
        }
        binding?.videoRobotControl?.setOnCheckedChangeListener { buttonView, isChecked ->
            mVideoFragment?.showOrHideRobotControl(isChecked)
            if (isChecked) {
                binding?.rlRobot?.visibility = View.VISIBLE
            }else{
                binding?.rlRobot?.visibility = View.GONE
            }
            if (isChecked) {
                binding?.videoRobotControl?.text = getString(R.string.cancel_control)
            }else{
                binding?.videoRobotControl?.text = getString(R.string.robot_control)
            }
        }
        cameraControl()

    }

}
