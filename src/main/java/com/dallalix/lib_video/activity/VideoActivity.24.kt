package com.dallalix.lib_video.activity

import android.os.Bundle
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.widget.NewDragPointView
import com.teldatro.model.ai.event.AiLargeModelConfig
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.DetectAreaInfo
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.MaterialDialog

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    private var binding: ActivityVideoBinding? = null
    var mAiTaskFragment: AiTaskFragment? = null
    var mVideoFragment: VideoPlayFragment? = null
    val TAG: String = javaClass.simpleName
    private val mList: MutableList<Device> = mutableListOf()
    var mDeviceData: Device? = null
    /**
     * While this is false, getAreaInfo uses the landscape sizes.
     */
    var isPortrait = false  //是否竖屏
    private var screenWidth = 900
    private var screenHorWidth = 1800
    private var screenHorlength = 1013// 9/16
    private val tembLabelList: MutableList<AiTaskAlgo> = mutableListOf()
    private var algoCofig: AlgoCofig? = null

    /**
     * Walks children from last to first, so the topmost view wins when several share an algoCode.
     * Only the first label seen per algoCode is kept.
     */
    fun updateFragmentTask() {
        tembLabelList.clear()
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        // Keeps the label only if no label with the same algoCode is already in
                        // the list.
                        childView.takeIf { _ ->
                            tembLabelList.none{ childView.labelName.algoCode == it.algoCode}
                        }?.let {
                            tembLabelList.add(it.labelName)
                        }
                    }
                }
                i--
            }
        }
        mAiTaskFragment?.refreshList(tembLabelList)
        horSubscribeAdapter.refreshList(tembLabelList)
    }

    //方法用于判断传入的 labelId 是否存在于 binding?.flMark?.childCount 所表示的视图组中的 NewDragPointView 的 labelName.algoCode 属性中。
    fun isContainEventLabelId(labelId:String?):Boolean{
        var result  = false
        val childView = binding?.flMark?.childCount
        childView?.let {
            var i = it - 1
            while (i>= 0){
                val childRecodeMark = binding?.flMark?.getChildAt(i)
                childRecodeMark?.let { finChild ->
                    if (finChild is NewDragPointView){
                        if (finChild.labelName.algoCode == labelId ){
                            return true
                        }
                    }
                }
                i--
            }
        }
      return result
    }

    /**
     * Unlike updateFragmentTask, this removes duplicates by label equality rather than by
     * algoCode. It then selects the first label and shows its marks.
     */
    fun updateFragmentTask1() {
        tembLabelList.clear()
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (!tembLabelList.contains(childView.labelName)) {
                            tembLabelList.add(childView.labelName)
                        }
                    }
                }
                i--
            }
        }
        // With no labels nothing is selected, and both lists are just cleared.
        if (tembLabelList.size > 0) {
            showDragPointView(tembLabelList[0].algoCode)
            mAiTaskFragment?.refreshList(tembLabelList, tembLabelList[0].algoCode)
            horSubscribeAdapter.setCurrentSelectLabelId(tembLabelList[0].algoCode)
            horSubscribeAdapter.refreshList(tembLabelList)
        } else {
            mAiTaskFragment?.refreshList(tembLabelList)
            horSubscribeAdapter.refreshList(tembLabelList)
        }
    }

    /**
     * Only ever makes matching marks visible. Marks for other labels keep their current
     * visibility.
     */
    fun showDragPointView(labelId: String?) {
        val cout = binding?.flMark?.childCount
        cout?.let {
            var i = cout - 1
            while (i >= 0) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (labelId == childView.labelName.algoCode) {
                            childView.visibility = View.VISIBLE
                        }
                    }
                }
                i--
            }
        }

    }

    // Point coordinates are stored relative to the size of the video area in the current orientation
    fun getAreaInfo(algoCode: String): MutableList<DetectAreaInfo> {
        val dectectAreaInfoList = mutableListOf<DetectAreaInfo>()
        val cout = binding?.flMark?.childCount
        cout?.let {
            for (i in 0 until cout) {
                val childView = binding?.flMark?.getChildAt(i)
                childView?.let {
                    if (childView is NewDragPointView) {
                        if (algoCode == childView.labelName.algoCode) {
                            val pointsTemp = childView.polygons[0].points
                            if (isPortrait) {
                                val detectAreaInfo = DetectAreaInfo()
                                detectAreaInfo.pointAX = (pointsTemp[0].x / screenWidth).toDouble()
                                detectAreaInfo.pointAY =
                                    (pointsTemp[0].y / (screenWidth * 9 / 16)).toDouble()
                                detectAreaInfo.pointBX = (pointsTemp[1].x / screenWidth).toDouble()
                                detectAreaInfo.pointBY =
                                    (pointsTemp[1].y / (screenWidth * 9 / 16)).toDouble()
                                detectAreaInfo.pointCX = (pointsTemp[2].x / screenWidth).toDouble()
                                detectAreaInfo.pointCY =
                                    (pointsTemp[2].y / (screenWidth * 9 / 16)).toDouble()
                                detectAreaInfo.pointDX = (pointsTemp[3].x / screenWidth).toDouble()
                                detectAreaInfo.pointDY =
                                    (pointsTemp[3].y / (screenWidth * 9 / 16)).toDouble()
                                dectectAreaInfoList.add(detectAreaInfo)
                            } else {
                                val detectAreaInfo = DetectAreaInfo()
                                detectAreaInfo.pointAX =
                                    (pointsTemp[0].x / screenHorWidth).toDouble()
                                detectAreaInfo.pointAY = (pointsTemp[0].y / screenHorlength).toDouble()
                                detectAreaInfo.pointBX =
                                    (pointsTemp[1].x / screenHorWidth).toDouble()
                                detectAreaInfo.pointBY = (pointsTemp[1].y / screenHorlength).toDouble()
                                detectAreaInfo.pointCX =
                                    (pointsTemp[2].x / screenHorWidth).toDouble()
                                detectAreaInfo.pointCY = (pointsTemp[2].y / screenHorlength).toDouble()
                                detectAreaInfo.pointDX =
                                    (pointsTemp[3].x / screenHorWidth).toDouble()
                                detectAreaInfo.pointDY = (pointsTemp[3].y / screenHorlength).toDouble()
                                dectectAreaInfoList.add(detectAreaInfo)
                            }
                        }
                    }
                }
            }
        }
        return dectectAreaInfoList
    }

    /**
     * Taps within 600 ms of the last one are ignored. The new mark takes its label from the first
     * visible mark in child order. If no mark is visible, nothing is added.
     */
    fun addNewMark() {
        if (CommonUtils.isFastRepeatClick(600, TAG)) {
            return
        }
        var showLabel: AiTaskAlgo? = null
        val cout = binding?.flMark?.childCount ?: 0
        if (cout > 0) {
            for (i in 0 until cout) {
                val childView = binding?.flMark?.getChildAt(i)
                if (childView is NewDragPointView) {
                    if (childView.visibility == View.VISIBLE) {
                        // The four label fields are set on a new AiTaskAlgo instead of reusing the
                        // child's labelName instance.
                        showLabel = AiTaskAlgo()
                        showLabel.algoCode = childView.labelName.algoCode
                        showLabel.algoLabelList = childView.labelName.algoLabelList
                        showLabel.algoName = childView.labelName.algoName
                        showLabel.algoType = childView.labelName.algoType
                        break
                    }
                }
            }
        }
        showLabel?.let { addZoomView1(it) }
    }

    fun closeConfig(){
        closeConfigAiDialog()
    }
    fun closeAiAgent(){

        binding?.flutterContainer?.visibility = View.GONE
        binding?.flMark?.visibility = View.VISIBLE
        mAiTaskFragment.let {
            // A missing channelId is sent as 0.
            it?.refreshData(mDeviceData?.mac,mDeviceData?.nvrMac,mDeviceData?.channelId?:0,mDeviceData?.id)
        }
    }


    /**
     * The picture fragment is shown and the other three are hidden. closeAiAgent then hides the
     * flutter container, shows the marks again and reloads the task list.
     */
    private fun closeConfigAiDialog(){
        dialog?.dismiss()
        binding?.llTopMark?.visibility = View.GONE
        showOrHideVideoPictureFragment(true)
        showOrHideVideoFragment(false)
        showOrHideVideoEventFragment(false)
        showOrHideAITaskFragment(false)
        closeAiAgent()
    }

    fun nextStep(){
        val tleLabelList = mAiTaskFragment?.adapter?.mList
        if (!tleLabelList.isNullOrEmpty()) {
            val bundle = Bundle()
            // Each listed algorithm gets its detect areas from the marks currently on screen,
            // before the screen is left.
            mAiTaskFragment?.adapter?.mList?.forEach { bean ->
                bean.detectAreaInfo = getAreaInfo(bean.algoCode)
            }
            // When there is no config, an empty string is written, so a config saved earlier is
            // not carried into the next screen.
            algoCofig?.let {
                EasyDataStore.putData(mContext,
                    "AI_TEMP_CONFIG",
                    GsonUtils.toJson(it))
            } ?: run {
                EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
            }
            // The current video frame is handed over through a static setter, not through the
            // bundle.
            DetectionConfigActivity.setTempBitmap(mVideoFragment?.videoBitmap)
            // The mac, nvrMac, channelId and id values are stored under these keys.
            bundle.putString("tab_message", mDeviceData?.mac)
            bundle.putString("template_name", mDeviceData?.nvrMac)
            bundle.putInt("id", mDeviceData?.channelId ?: 0)
            bundle.putString("extra_id", mDeviceData?.id)
            // The selected item is sent. If no fragment or position is available, index 0 is used.
            var algo: AiTaskAlgo? = mAiTaskFragment?.adapter?.mList?.get(mAiTaskFragment?.selectPosition ?: 0)
            bundle.putSerializable("data", algo)
            IntentUtils.readyGo(this@VideoActivity, DetectionConfig1Activity::class.java, bundle)
        } else {
            ToastUtil.showToast(this, R.string.no_config_check_item)
        }
    }
    /**
     * This does the same hand-off as nextStep for one given algorithm, but without recomputing
     * detect areas. The large-model config is added only when it is given.
     */
    fun goToConfig1Activity(bean: AiTaskAlgo, aiLargeModelConfig: AiLargeModelConfig? = null) {
        val bundle = Bundle()
        algoCofig?.let {
            EasyDataStore.putData(mContext,
                "AI_TEMP_CONFIG",
                GsonUtils.toJson(it))
        } ?: run {
            EasyDataStore.putData(mContext, "AI_TEMP_CONFIG", "")
        }
        aiLargeModelConfig?.let {
            bundle.putSerializable("ALL_SELECT_DATA", it)
        }
        DetectionConfigActivity.setTempBitmap(mVideoFragment?.videoBitmap)
        bundle.putString("tab_message", mDeviceData?.mac)
        bundle.putString("template_name", mDeviceData?.nvrMac)
        bundle.putInt("id", mDeviceData?.channelId ?: 0)
        bundle.putSerializable("data", bean)
        bundle.putString("extra_id", mDeviceData?.id)
        IntentUtils.readyGo(this, DetectionConfig1Activity::class.java, bundle)
    }

    private var dialog: MaterialDialog? = null
}
