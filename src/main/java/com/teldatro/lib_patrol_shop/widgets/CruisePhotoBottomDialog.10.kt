package com.teldatro.lib_patrol_shop.widgets

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.model.cruise.Reform
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import java.io.File

/**
 * Handles photo and video capture for the two photo lists and drives which rectification controls
 * the bottom layout shows.
 */
class CruisePhotoBottomDialog : ICruiseShopPhotoView {

    internal lateinit var activity: AppCompatActivity
    internal val TAG = javaClass.simpleName
    internal lateinit var adapter: PhotoAdapter
    internal lateinit var adapterNow: PhotoAdapter
    /**
     * Upper bound on attachments in adapter; the capture limit passed to the camera is derived
     * from it.
     */
    private val picNum = 20
    private lateinit var binding: ActivityCruiseShopPhotoBinding
    private var dialog: MaterialDialog? = null
    private var isNeedModify = false

    /**
     * 是否现在立即整改
     */
    private var isModifyNowOpen = false
    private var isRequiredLiveRect = 0
    private var reformInfo: Reform? = null
    private var defalultReform: Reform? = null
    private var isTakePhotoNow = false
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? =
        null
    private var cruiseFromType: Int? = null

    private var manager: VideoManager? = null

    private var mShopName: String? = null
    private var allowModifyProblemEndTime = false

    /**
     * 拍摄视频
     * isNow 为 true 时结果放入 adapterNow, 否则放入 adapter
     */
    private fun takeVideo(isNow: Boolean) {
        // Clears RxBus before every capture so earlier subscriptions do not receive this result.
        RxBus.getDefault().clear()
        if (manager == null) {
            manager = VideoManager.with(activity)
        }
        // Stored rather than captured because the listener below is reused across calls and must
        // read the target list at event time.
        isTakePhotoNow = isNow
        // A listener is built only when none exists or the old one is disposed, so one
        // subscription serves repeated captures.
        if (rxBusDisposable == null || rxBusDisposable != null && rxBusDisposable!!.isDisposed) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    KLog.i(TAG, "onEvent(event: CameraVideoResultEvent?)")
                    val item: PhotoAdapter? =
                        if (isTakePhotoNow()) adapterNow else adapter
                    handleTakeVideoResult(cameraVideoResultEvent, item)
                }
            }
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, activity))) {
            manager?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, activity),
                AppDataAttach.getUser()?.showName,
                mShopName
            )
        }
        manager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, activity))
        // 600000 ms when the ten-minute option is on, otherwise 300000 ms.
        val time: Long = if (CompanyConfigUtils.getIsShopTourMinutes(activity))
            (60 * 10 * 1000).toLong() //10min
        else (60 * 5 * 1000).toLong() //5min

        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(time) //视频拍摄时长,毫秒
            ?.setMinVideoTime(5 * 1000L) //最小视频时长，毫秒
            ?.setFlashModel(2) //闪光灯模式
            ?.setChooseVideo(true) //是否拍摄而是直接选择视频
            ?.setCruise(true) //是否为巡店
            ?.setLimitNum(picNum - (adapter.list!!.size))
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(activity))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }

    private fun handleTakeVideoResult(
        resultEvent: CameraVideoResultEvent?,
        localAdapter: PhotoAdapter?
    ) {
        // Any exception while adding the result is printed and dropped, so a failed capture leaves
        // the lists unchanged.
        try {
            // A null target means there is nowhere to put the result, so nothing happens.
            if (localAdapter != null) {
                val item = CruiseShopParentListPic()

                when (resultEvent?.type) {
                    1001 -> {
                        //拍摄图片

                        item.attachType = "0"  //0图片，1 视频
                        item.url = resultEvent.imagePath
                        localAdapter.list?.add(item)
                        localAdapter.notifyDataSetChanged()
                    }
                    1002 -> {
                        //拍摄视频
                        val file = File(resultEvent.videoPath)
                        // A missing video file returns early, which also skips the count update
                        // below.
                        if (!file.exists()) {
                            return
                        }
                        item.attachType = "1"   //0图片，1 视频
                        item.url = resultEvent.videoPath
                        // Bytes to kilobytes with integer division, e.g. 2,560,000 bytes gives
                        // "2500".
                        item.size = (file.length().toInt() / 1024).toString()
                        // Milliseconds to whole seconds, e.g. 12345 gives "12".
                        item.videoTime = (resultEvent.videoTime.toInt() / 1000).toString()
                        item.hasWaterMark = true

                        localAdapter.list?.add(item)
                        localAdapter.notifyDataSetChanged()
                    }
                    1003 -> {
                        //编辑图片

                        localAdapter.list?.let {
                            // Edit results replace the URL of the last item instead of adding one;
                            // an empty list is left as is.
                            it.lastOrNull()?.url = resultEvent.imagePath
                        }
                        localAdapter.notifyItemChanged(0)
                    }
                    1004 -> {
                        //编辑视频
                        val file1 = File(resultEvent.videoPath)
                        if (!file1.exists()) {
                            return
                        }
                        localAdapter.list?.let {
                            it.lastOrNull()?.url = resultEvent.videoPath
                        }
                        localAdapter.notifyItemChanged(0)
                    }
                }
                // The count tip only tracks adapter, not adapterNow.
                if (localAdapter == adapter) {
                    updateNumTip()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测问题有效期显示
     *
     */
    private fun checkModifyEndTime() {
        KLog.i(
            TAG,
            "checkModifyEndTime()~isNeedModify:" + isNeedModify + ",isModifyNowOpen:" + isModifyNowOpen + " , allowModifyProblemEndTime:" + allowModifyProblemEndTime
        )

        // The validity date is shown only when the config allows editing it, rectification is
        // required, and on-site rectification is off.
        if (allowModifyProblemEndTime && isNeedModify && !isModifyNowOpen) {
            KLog.e(TAG, "显示问题有效期~")

            binding.dividerModifyUser.visibility = View.VISIBLE
            binding.validateTag.visibility = View.VISIBLE
            binding.validateDateTv.visibility = View.VISIBLE
            binding.dividerValidate.visibility = View.VISIBLE
        } else {
            KLog.e(TAG, "隐藏问题有效期~")
            binding.dividerModifyUser.visibility = View.GONE
            binding.validateTag.visibility = View.GONE
            binding.validateDateTv.visibility = View.GONE
            binding.dividerValidate.visibility = View.GONE
        }
    }


    private fun showItemRectified() {
        // Remote main cruises read the remote switch; every other source reads the local one.
        val requiredRect: Boolean = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)
        } else {
            CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext)
        }
        // A null reformInfo counts as not needing rectification.
        val needReform = reformInfo?.needReform == true
        KLog.i(
            TAG,
            "showItemRectified~needReform=" + needReform + ", 双向调整=" + requiredRect +
                    ", reformInfo.needReform=" + reformInfo?.needReform +
                    ", defaultReform.needReform=" + defalultReform?.needReform
        )
        if (requiredRect) {
            KLog.i(TAG, "显示'是否整改'模块, 开关状态=$needReform")
            binding.modifyTv.visibility = View.VISIBLE
            binding.modifyBtn.visibility = View.VISIBLE
            binding.dividerModify.visibility = View.VISIBLE
            // Overwrites isNeedModify from reformInfo only while the switch is shown.
            isNeedModify = needReform
            binding.modifyBtn.isOpened = isNeedModify
        } else {
            KLog.i(TAG, "隐藏'是否整改'模块")
            binding.modifyTv.visibility = View.GONE
            binding.modifyBtn.visibility = View.GONE
            binding.dividerModify.visibility = View.GONE
        }
    }

    /**
     * 处理是否整改
     */
    private fun adapterModify() {
        KLog.i(TAG, "adapterModify~")
        // Written back first so the showItemRectified call reached through adapterModifyNow reads
        // the same value.
        reformInfo?.needReform = isNeedModify
        if (!isNeedModify) {
            //不需要整改
            binding?.modifyNowBtn?.visibility = View.GONE
            binding?.modifyNowTv?.visibility = View.GONE
            binding?.dividerModifyNow?.visibility = View.GONE
            hideModifyNow()
            // On-site rectification cannot stay on once rectification is off, so it is forced off
            // and its dependents refreshed.
            if (isModifyNowOpen) {
                //如果在'不需要整改'时,整改是开启的，必须要作为关闭的处理
                isModifyNowOpen = false
                binding.modifyNowBtn.isOpened = isModifyNowOpen
                adapterModifyNow()
            }
        } else {
            //0不显示 大于0 显示  大于1 不可操作// 需要现场整改
            if ((cruiseFromType ?: 0) < 2) {
                // 0 hides the on-site switch, 1 shows it, 2 shows it locked on; other values leave
                // visibility untouched.
                when (isRequiredLiveRect) {
                    0 -> {
                        binding?.modifyNowBtn?.visibility = View.GONE
                        binding?.modifyNowTv?.visibility = View.GONE
                        binding?.dividerModifyNow?.visibility = View.GONE
                    }
                    1 -> {
                        binding?.modifyNowBtn?.visibility = View.VISIBLE
                        binding?.modifyNowTv?.visibility = View.VISIBLE
                        binding?.dividerModifyNow?.visibility = View.VISIBLE
                    }
                    2 -> {
                        // Mode 2 forces on-site rectification on and disables the switch, dimmed
                        // to half alpha.
                        binding?.modifyNowBtn?.isEnable = false

                        if (!binding.modifyNowBtn.isOpened) {
                            binding.modifyNowBtn.isOpened = true
                        }
                        isModifyNowOpen = true
                        reformInfo?.liveReform = isModifyNowOpen
                        binding?.modifyNowBtn?.alpha = 0.5f

                        binding?.modifyNowBtn?.visibility = View.VISIBLE
                        binding?.modifyNowTv?.visibility = View.VISIBLE
                        binding?.dividerModifyNow?.visibility = View.VISIBLE
                        showModifyNow()
                    }
                }
            } else {
                binding?.modifyNowBtn?.visibility = View.GONE
                binding?.modifyNowTv?.visibility = View.GONE
                binding?.dividerModifyNow?.visibility = View.GONE
            }
        }
        // && binds tighter than ||: remote albums use the remote rectifier setting, all other
        // sources the local one.
        if (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type && CompanyConfigUtils.getConfigureRectifier(
                activity.applicationContext
            ) || cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type && CompanyConfigUtils.getRemoteConfigureRectifier(
                activity.applicationContext
            )
        ) {
            // The rectifier fields are hidden while on-site rectification is on.
            if (!isModifyNowOpen) {
                KLog.i(TAG, "adapterModify()~显示整改人~")
                binding.modifyUserTag.visibility = View.VISIBLE
                binding.modifyUserTv.visibility = View.VISIBLE
                checkModifyEndTime()
            } else {
                KLog.i(
                    TAG,
                    "adapterModify()~隐藏整改人~isModifyNowOpen:" + isModifyNowOpen + ",现场巡店允许自定义整改人：" + CompanyConfigUtils.getConfigureRectifier(
                        activity.applicationContext
                    )
                )
                binding.modifyUserTag.visibility = View.GONE
                binding.modifyUserTv.visibility = View.GONE
                checkModifyEndTime()
            }
        } else {
            KLog.i(
                TAG,
                "adapterModify()~隐藏整改人~isModifyNowOpen:" + isModifyNowOpen + ",现场巡店允许自定义整改人：" + CompanyConfigUtils.getConfigureRectifier(
                    activity.applicationContext
                )
            )
            binding.modifyUserTag.visibility = View.GONE
            binding.modifyUserTv.visibility = View.GONE
            checkModifyEndTime()
        }
    }

    private fun adapterModifyNow() {
        // Copies the switch state into reformInfo before the layout is refreshed.
        reformInfo?.liveReform = isModifyNowOpen
        if (!isModifyNowOpen) {
            hideModifyNow()
        } else {
            showModifyNow()
        }
        // Rerun because showItemRectified may reset isNeedModify from reformInfo.
        showItemRectified()
        checkModifyEndTime()
    }

    /**
     * Hides every rectification-related view, including the on-site section.
     */
    private fun hideAllBottomLayout() {
        KLog.i(TAG, "hideAllBottomLayout~隐藏‘需要整改’")
        binding.modifyTv.visibility = View.GONE
        binding.modifyBtn.visibility = View.GONE
        binding.dividerModify.visibility = View.GONE
        binding?.modifyNowTv?.visibility = View.GONE
        binding?.modifyNowBtn?.visibility = View.GONE
        binding?.dividerModifyNow?.visibility = View.GONE
        binding?.modifyUserTag?.visibility = View.GONE
        binding?.modifyUserTv?.visibility = View.GONE
        binding?.dividerModifyUser?.visibility = View.GONE
        binding?.validateTag?.visibility = View.GONE
        binding?.dividerValidate?.visibility = View.GONE
        binding?.validateDateTv?.visibility = View.GONE
        binding?.groupCopy?.visibility = View.GONE
        binding?.dividerCopyUser?.visibility = View.GONE
        hideModifyNow()
    }

    private fun showModifyNow() {
        binding?.dividerCopyUser?.visibility = View.VISIBLE
        // Only turns views visible and never hides them, so callers hide first when needed.
        if ((cruiseFromType ?: 0) < 2) {
            //0不显示 大于0 显示  大于1 不可操作// 需要现场整改
            if (isRequiredLiveRect == 1 || isRequiredLiveRect == 2) {
                binding?.cruiseNowTips?.visibility = View.VISIBLE
                binding?.modifyEt?.visibility = View.VISIBLE
                binding?.divider2?.visibility = View.VISIBLE
                binding?.modifyCaptureIv?.visibility = View.VISIBLE
                binding?.limitCharacterTv2?.visibility = View.VISIBLE
                binding?.modifyRecyclerView?.visibility = View.VISIBLE
            }
        }
    }

}
