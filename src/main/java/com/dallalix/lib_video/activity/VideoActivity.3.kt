package com.dallalix.lib_video.activity

import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.adapter.ItemAiTaskHorSelectCheckAdapter
import com.dallalix.lib_video.fragment.VideoDownloadFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.BottomAiActivateDialog
import com.dallalix.lib_video.widget.BottomAiNeedDialog
import com.dallalix.lib_video.widget.BottomAiTaskCheckDialog
import com.dallalix.lib_video.widget.BottomDetectionDialog
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.dallalix.lib_video.widget.DeviceCostView
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Timer

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {
    var binding: ActivityVideoBinding? = null
    internal var mVideoFragment: VideoPlayFragment? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    lateinit var horSubscribeAdapter: ItemAiTaskHorSelectCheckAdapter

    var dialog: MaterialDialog? = null
    var screenHorWidth: Int = 0
    var screenWidth: Int = 0
    var mRectHorLength: Float = 0.toFloat()
    var mRectVerLength: Float = 0.toFloat()
    var screenHorlength: Int = 0


    var timer: Timer? = null

    var isAiTask: Boolean = false
    var isPassengerFlow: Boolean = false
    var isEvent: Boolean = false
    var aiEventNew: AiEventNew? = null

    var mVideoRvcHash: HashMap<String, RvcVo>? = null
    var algoCofig: AlgoCofig? = null
    var aiTaskConfigSuccess: Boolean = false

    lateinit var bottomDetectionDialog: BottomDetectionDialog

    //用来开通ai任务的弹框
    var popupWindow: CommonPopupWindow? = null

    var allAlgo: List<AiTaskAlgo> = ArrayList()
    var hasConfigAlgo: List<AiTaskAlgo> = ArrayList()
    lateinit var aiActivateBottomDialog: BottomAiActivateDialog
    lateinit var aiNeedBottomDialog: BottomAiNeedDialog
    lateinit var aiTaskCheckBottomDialog: BottomAiTaskCheckDialog

    var bottomSaveWarningDialog: BottomVideoSaveWarningDialog? = null
    var isFirstWarning: Boolean = false

    override fun onNavigationClick(): Boolean {
        // 下载视频时 点击后退布局
        if (mVideoDownloadFragment != null ) {
            if (mVideoDownloadFragment?.isProgressVisible()==View.VISIBLE ){
                //弹出dialog提示
                mVideoDownloadFragment?.showCancelDialog()
                // Returning false keeps the screen open while a download is in progress; the
                // cancel dialog decides whether to leave.
                return false
            }
        }
        return super.onNavigationClick()
    }


    fun onVideoPlaySuccess() {
        // Only an explicit false counts as "not opened": a null fragment or a null answer falls
        // through to the other branches.
        if (mVideoFragment?.getIsHaveAuthCode()==false){ // 又未开通 视频服务
            binding?.deviceCostView?.apply {
                if (!showServiceNotice( mVideoFragment?.getIsHaveAuthCode(),    mVideoFragment?.getExpiredStatus() == true,mVideoFragment?.getExpirationTime(), PlaySuccessNoticeListener() )
                ){
                    // The cost view stays hidden when showServiceNotice reports that there is
                    // nothing to show.
                    setVisibility(View.GONE)
                }else{
                    setVisibility(View.VISIBLE)
                }
            }

        }else{
            if (mVideoFragment?.getExpiredStatus()==true  ){// 已过期
                binding?.deviceCostView?.setVisibility(View.VISIBLE)
                // The trial countdown starts from the allowed duration, or from 0 when the
                // fragment gives none.
                binding?.deviceCostView?.startCountDown(mVideoFragment?.getAllowDuration()?:0,
                    PlaySuccessCountDownListener()
                )
            }else{
                binding?.deviceCostView?.apply {
                    // This path differs from the first branch only in its click listener, which
                    // handles layout_one alone and ignores the confirm button.
                    if (!showServiceNotice( mVideoFragment?.getIsHaveAuthCode(),mVideoFragment?.getExpiredStatus() == true,  mVideoFragment?.getExpirationTime(), PlaySuccessNoticeListenerAlt()
                        )
                    ){
                        setVisibility(View.GONE)
                    }else{
                        setVisibility(View.VISIBLE)
                    }
                }

            }
        }

    }


    fun onVideoPlayCost() {
        binding?.deviceCostView?.apply {
            showExpenseCenter(PlayCostListener())
        }
        // The view is made visible unconditionally, unlike the notice paths, which depend on
        // showServiceNotice.
        binding?.deviceCostView?.setVisibility(View.VISIBLE)

    }


    // 试看结束回调
    inner class PlayCostListener : DeviceCostView.OnClickListener {
        override fun onClick(v: View?) {
            // Once the trial has ended, a click on the cost view reconnects the stream.
            mVideoFragment?.reConnectVideo()
        }

    }

    inner class PlaySuccessNoticeListener : DeviceCostView.OnClickListener {
        override fun onClick(v: View?) {
            if (v?.id == R.id.tv_sure) {
                //未开通
                if (mVideoFragment?.getIsHaveAuthCode()==false){
                    if (UserCenterUtil.getCurrentUserYunWei()){ // 运维要去交费页 非运维要弹窗提示
                        showRechargePage()
                        return
                    }else{
                        DialogUtils.showNeedServiceDialog(this@VideoActivity, clickListener = {

                        })
                    }
                }else{//已过期
                    if (mVideoFragment?.getExpiredStatus()==true){
                        if (UserCenterUtil.getCurrentUserYunWei()){ // 运维要去交费页 非运维要弹窗提示
                            showRechargePage()
                            return
                        }else{
                            // The expiration time is parsed with DATE_FORMAT_DATE and shown with
                            // DATE_FORMAT_MINUTE; a missing time is parsed as an empty string.
                            DialogUtils.showNeedServiceDialog(this@VideoActivity, SimpleDateFormat(TimeUtils.DATE_FORMAT_MINUTE).format(TimeUtils.stringToDate(mVideoFragment?.getExpirationTime()?:"", TimeUtils.DATE_FORMAT_DATE)), isExpire = true,clickListener = {
                                showRechargePage()
                            })
                        }

                    }else{//即将过期
                        if (UserCenterUtil.getCurrentUserYunWei()){ // 运维要去交费页 非运维要弹窗提示
                            showRechargePage()
                            return
                        }else{
                            // Unlike the expired case, confirming this dialog does nothing.
                            DialogUtils.showNeedServiceDialog(this@VideoActivity, SimpleDateFormat(TimeUtils.DATE_FORMAT_MINUTE).format(TimeUtils.stringToDate(mVideoFragment?.getExpirationTime()?:"", TimeUtils.DATE_FORMAT_DATE)),
                                clickListener = {
                            })
                        }


                    }
                }

            } else if (v?.id == R.id.layout_one) {
                var isAiPay = false
                // The AI payment path is chosen only when the current channel's RvcVo exists and
                // its productFlag is 2; a null map or a missing channel keeps isAiPay false.
                mVideoRvcHash?.apply {
                    val channelId = mVideoFragment?.mConsts?.getChannelID(true)
                    get(channelId)?.let {
                        if (it.productFlag==2){
                            isAiPay=true
                        }
                    }
                }
                // Otherwise the notice is re-shown with true as the expired flag, and its click
                // goes straight to the recharge page.
                if (isAiPay){
                    aiActivateBottomDialog.show()
                }else{
                    //未开通 1、已开通未过期 2、已过期
                        binding?.deviceCostView?.showServiceNotice(mVideoFragment?.getIsHaveAuthCode()==true,true,mVideoFragment?.getExpirationTime(),PlaySuccessNoticeTwoListener())
                }

            }

        }

    }

    inner class PlaySuccessNoticeListenerAlt : DeviceCostView.OnClickListener {
        override fun onClick(v: View?) {
            if (v?.id == R.id.layout_one) {
                var isAiPay = false
                mVideoRvcHash?.apply {
                    val channelId = mVideoFragment?.mConsts?.getChannelID(true)
                    get(channelId)?.let {
                        if (it.productFlag==2){
                            isAiPay=true
                        }
                    }
                }

                if (isAiPay){
                    aiActivateBottomDialog.show()
                }else{
                    //未开通 1、已开通未过期 2、已过期
                    binding?.deviceCostView?.showServiceNotice(mVideoFragment?.getIsHaveAuthCode()==true,false,mVideoFragment?.getExpirationTime(),PlaySuccessNoticeTwoListener())
                }

            }

        }

    }
    inner class PlaySuccessNoticeTwoListener : DeviceCostView.OnClickListener {
        override fun onClick(v: View?) {
            // Every click on the second-level notice opens the recharge page, whatever view was
            // pressed.
            showRechargePage()

        }

    }

    // 已过期时  正在倒计时显示
    inner class PlaySuccessCountDownListener : DeviceCostView.OnClickListener {
        override fun onClick(v: View?) {
            if (UserCenterUtil.getCurrentUserYunWei()){ // 运维要去交费页 非运维要弹窗提示
                showRechargePage()
                return
            }else{
                // Users who are not operations staff keep watching under the allowed-trial rules
                // instead of being sent to the recharge page.
                mVideoFragment?.startPlayAllowing()
            }
        }

    }


}
