package com.dallalix.lib_video.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {

    private val TAG = this::class.java.simpleName
    private var isAudioEnable = false
    private var isPortrait = false
    private var audioIv: View? = null

    private var showOrHideSnapBtn = false

    private var mCallback: IVideoActionCallback? = null

    /**
     * 快照刷新
     */
    private fun quickSnapBtnRefresh() {
        KLog.i(TAG, "quickSnapBtnRefresh()~")
        // The audio button needs all three: live playback, audio enabled and the VOICE_INTERCOM
        // privilege.
        val isAudio = isLiving && isAudioEnable && LoginUtils.isPrivileges("VOICE_INTERCOM")
        if (isPortrait){
            if (binding != null && binding!!.rightOperateCl != null){
                binding!!.rightOperateCl.visibility = View.VISIBLE
            }
            if (binding != null && binding!!.quickIv != null){
                binding!!.quickIv.visibility = View.VISIBLE
            }
            if (binding != null && binding!!.audioIv != null){
                binding!!.audioIv.visibility = if (isAudio) View.VISIBLE else View.GONE
            }
        }else{
            if (binding != null && binding!!.rightOperateCl != null){
                binding!!.rightOperateCl.visibility = View.GONE
            }
            mCallback?.quickSnapBtnRefresh(true,isAudio)


        }
    }

    private var isLiving = false
    /**
     * binding is lateinit, so calling this before binding is assigned throws.
     */
    fun onDrawerOpened() {
        binding!!.videoContainerTitle.visibility = View.GONE
    }

    /**
     * 预置点列表
     */
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null

    private fun initPresetGrid() {
        mPresettingViewAdapter = ListViewDataAdapter({ PresetGridViewHolder() }, activity)
    }

    private var mSkipeSeconds = 0

    fun initViews() {
        KLog.i(TAG,"initViews()~isFirst：$isFirst")
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        KLog.i(TAG,"config skipe seconds is :$mSkipeSeconds ~")

        // The bottom bar is hidden only for abnormal entry with no callback set. Every other case
        // shows it.
        if (abnormalEnterLocal && mCallback == null) {
            binding!!.videoContainerBottom.visibility = View.GONE
        }else {
            binding!!.videoContainerBottom.visibility = View.VISIBLE
        }
        // 判断是否指定企业
        if ("1700" == LoginUtils.getCachedUser()?.groupId && isNeedPicRec) {
            binding!!.videoContainerBottomPicrec.visibility = View.VISIBLE
            binding!!.videoContainerBottomPicrec.setOnClickListener {
                presenter?.doImageRec(
                    requireActivity(),
                    this,
                    mDeviceData?.id
                )
            }
        }else {
            binding!!.videoContainerBottomPicrec.visibility = View.GONE
        }

        binding!!.videoContainerBottomQuickshot?.visibility = if (showOrHideSnapBtn) View.VISIBLE else View.GONE

        // For FLV playback the date is the text before the first space of pushStartTime. The end
        // time is that date at 23:59:59 unless entry was abnormal, in which case the device's
        // playEndTime is used. Any exception leaves both times as they were.
        if (videoType == "VIDEO_FLV") {
            try {
                if (!StringUtils.isBlank(pushStartTime)) {
                    val dateParts = pushStartTime?.split(" ".toRegex())
                    if (dateParts != null) {
                        mSelectDate = dateParts.toTypedArray()[0]
                        if (!abnormalEnterLocal) {
                            pushEndTime = ("$mSelectDate 23:59:59")
                        } else {
                            pushEndTime = mDeviceData?.playEndTime
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //初始化视频播放视图
        initFlvVideoView()

        addEvents()

        //初始化预置点列表
        initPresetGrid()

        changePresetPtz(mPresetNo)//回到指定预置点

        portrait()

        onDeviceChanged()

        initSocket()


        if (!TextUtils.isEmpty(mIntentFrom)) {
            if ("VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
                // Both version branches do the same two steps. Other app versions skip the history
                // button and NVR timezone lookup.
                if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true ||
                    VersionUtil.getInstance(requireContext())?.isHeji == true ||
                    VersionUtil.getInstance(requireContext())?.isTaiJi == true){
                    updateVideoHistoryButtonVisibility()
                    getTimeNvrTimezone()
                }else if (VersionUtil.getInstance(requireContext())?.isMiniSo == true){
                    updateVideoHistoryButtonVisibility()
                    getTimeNvrTimezone()
                }
            }
        }

        // This runs after the showOrHideSnapBtn check, so electronic-video entry always hides the
        // quick-shot button.
        if (!TextUtils.isEmpty(mIntentFrom) && "FROM_TYPE_ELECTRONIC_VIDEO".equals(mIntentFrom, true)) {
            binding!!.videoContainerBottomQuickshot.visibility = View.GONE
        }

        WaterConfigUtils.addPageWaterMark(mActivity,28,binding!!.tvWaterMark)

    }


    private var abnormalEnterLocal = false



    private var isFirst = false
    lateinit var binding: FragmentVideoPlayFloatingBinding
    private var isNeedPicRec = false
    private var mSelectDate: String? = ""
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var videoType: String? = null
    private var mDeviceData: Device? = null
    private var mIntentFrom: String? = null
    private var mPresetNo = 0

    inner class PresetGridViewHolder: ViewHolderBase<PresettingInfo?> {
        private lateinit var presettingLl: LinearLayout
        private lateinit var presettingTv: TextView
        private lateinit var presettingImg: ImageView
        override fun createView(layoutInflater: LayoutInflater?): View {
            // With a null root, the layout params on the item's root element are not applied.
            val convertView = layoutInflater!!.inflate(R.layout.oblaria_layout_list_preset_action_item, null)
            presettingLl = convertView.findViewById(R.id.presetting_ll)
            presettingTv = convertView.findViewById(R.id.presetting_tv)
            presettingImg = convertView.findViewById(R.id.presetting_img)
            return convertView
        }

        /**
         * A null item returns early, so a reused row keeps whatever it showed before.
         */
        override fun showData(position: Int, itemData: PresettingInfo?) {
            if (null == itemData) {
                return
            }
            presettingTv.text = itemData.getPresettingName()
            presettingImg.setImageResource(itemData.getActionImgId())
            // Unselected rows are reset to transparent so a reused row does not keep an earlier
            // highlight.
            if (itemData.isSelected) {
                presettingLl.setBackgroundResource(R.drawable.corner_c999999)
            } else {
                presettingLl.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
