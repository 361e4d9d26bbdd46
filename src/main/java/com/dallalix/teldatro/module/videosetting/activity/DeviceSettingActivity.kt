/*
 * Shows one device's settings screen and lets the user open sub-screens that change them.
 * getIntentData reads the Device and flags from the launching bundle. initViews then hides rows by
 * device type in hideSetting and asks the presenter for encode parameters and RVC info. The
 * presenter answers through the IDeviceSettingView callbacks here; getRVCSuccess reveals rows and
 * starts follow-up queries for flip, flash, net-loss reboot and storage. Rows open sub-screens for
 * a result, and onActivityResult copies the returned values into the labels and into mDevice,
 * which every handler shares.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceSettingBinding
import com.dallalix.teldatro.guide.FormatGuideHelper
import com.dallalix.teldatro.module.videosetting.iview.IDeviceSettingView
import com.dallalix.teldatro.module.videosetting.presenter.DeviceSettingPresenter
import com.dallalix.teldatro.widgets.BottomDeviceManageDialog
import com.dallalix.teldatro.widgets.BottomFormatDialog
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.activity.DeviceInfoActivity
import com.teldatro.im.event.CruiseSettingEvent
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.model.videosetting.DeviceEncodeParamModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IDeviceSettingView so the presenter created in createPresenter can deliver each query
 * and command result back to this screen.
 */
class DeviceSettingActivity :
    BaseMvpBindingActivity<IDeviceSettingView, DeviceSettingPresenter, ActivityDeviceSettingBinding>(),
    IDeviceSettingView {

    private val TAG = DeviceSettingActivity::class.java.simpleName
    private var flash: String? = null
    /**
     * Starts at 0 and is overwritten by getRVCSuccess; only the value 1 makes the preset row
     * visible and routes its click to DevicePresetActivity.
     */
    var supportPtzTourCtrl: Int? = 0
    /**
     * Stays -1 until the device-info screen returns INTENT_SUBTITLE_POSITION, and is handed back
     * to that screen the next time it opens.
     */
    private var subPos: Int? = -1
    /**
     * Read from the "boolean" extra; when true, a name change returned from the device-info screen
     * is not posted on EventBus.
     */
    private var isFromFlutter: Boolean = false
    private var mEncodeParam: DeviceEncodeParamModel? = null
    /**
     * Filled by getvideoosdSuccess and by the device-info result.
     */
    private var subtitle: String? = null

    var mDevice: Device? = null
    /**
     * Set from the SHOW_FORMAT_GUIDE extra and cleared once the guide reports it has finished.
     */
    private var showFormatGuide = false
    /**
     * Label shown for the flip row until getFlipDirectionCallBack picks an entry from the
     * flip-direction array; it is kept when the returned index is out of range.
     */
    private var o2min_over_name = "不翻转"
    /**
     * Assigned in hideSetting, so it exists only after initViews passed its device guard; the
     * memory row's click shows it.
     */
    lateinit var bottomDialog: BottomFormatDialog
    /**
     * Stores mDevice under "data", the same key onRestoreInstanceState reads back, so the device
     * survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("data", mDevice)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val serializable = savedInstanceState.getSerializable("data")
        mDevice = serializable as Device
    }

    /**
     * Most rows open DeviceSetting2Activity with request code 200 and a video_setting_type from 0
     * to 5; the sub-screen returns that type, and onActivityResult uses it to decide which label
     * to refresh.
     */
    override fun addEvents() {

        binding.deviceInfoRl.setOnClickListener {
            try {
                // The tag passed here is the value onActivityResult later matches in
                // MODIFY_INTENT_TAG_FROM before applying the new name and thumbnail.
                DeviceInfoActivity.navToModifyForResult(
                    this,
                    "INTENT_TAG_FROM_DVC_NAME",
                    mDevice,
                    mDevice?.thumbUrl,
                    subPos
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.videoRl.setOnClickListener {
            val intent = Intent(this, DeviceSetting2Activity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            intent.putExtra("video_setting_type", 0)
            startActivityForResult(intent, 200)
        }
        binding.audioRl.setOnClickListener {
            val intent = Intent(this, DeviceSetting2Activity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            intent.putExtra("video_setting_type", 1)
            startActivityForResult(intent, 200)
        }
        binding.presetRl.setOnClickListener {
            // A device with supportPtzTourCtrl equal to 1 gets the preset screen without a result;
            // otherwise type 2 is used, and on return it refreshes no label.
            if (null != supportPtzTourCtrl && supportPtzTourCtrl == 1) {
                val intent = Intent(this, DevicePresetActivity::class.java)
                intent.putExtra("data", mDevice as Serializable)
                startActivity(intent)
            } else {
                val intent = Intent(this, DeviceSetting2Activity::class.java)
                intent.putExtra("data", mDevice as Serializable)
                intent.putExtra("video_setting_type", 2)
                startActivityForResult(intent, 200)
            }
        }
        binding.defeatFlashRl.setOnClickListener {
            val intent = Intent(this, DeviceSetting2Activity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            intent.putExtra("video_setting_type", 3)
            startActivityForResult(intent, 200)
        }
        binding.transferPageRl.setOnClickListener {
            val intent = Intent(this, DeviceSetting2Activity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            intent.putExtra("video_setting_type", 4)
            startActivityForResult(intent, 200)
        }
        binding.relDisconnectionRestart.setOnClickListener {
            val intent = Intent(this, DeviceSetting2Activity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            intent.putExtra("video_setting_type", 5)
            startActivityForResult(intent, 200)
        }
        // Storage details are view-only here, so no result is requested.
        binding.relStorageInfo.setOnClickListener {
            val intent = Intent(this, DeviceStorageInfoActivity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            startActivity(intent)
        }
        binding.rlMemory.setOnClickListener {
            bottomDialog.showDialog()
        }
        binding.tvRestart.setOnClickListener {
            // Mode 0 of the bottom dialog; the lambda runs on confirmation, shows the restart-time
            // toast and sends deviceStatusId as text to the presenter.
            BottomDeviceManageDialog(this, 0) {
                ToastUtil.showToast(this, R.string.device_restart_time_tip)
                presenter?.resetDevice(mDevice?.deviceStatusId.toString())
            }.showDialog()
        }

        binding.rlRelevance.setOnClickListener {
            // On confirmation a progress dialog opens, and nvrId falls back to 0;
            // removeDeviceRelationSuccess or removeDeviceRelationError closes that dialog.
            CommonDialog(
                this,
                CommonDialog.DlgStyle.TWO_BTN,
                getString(R.string.device_setting_delete),
                getString(R.string.confirm_delete_device),
                object : CommonDialog.OnDlgClkListener {
                    override fun onDlgPositiveBtnClk() {
                        startDialog("")
                        presenter?.removeDeviceRelation(mDevice?.nvrId ?: 0, mDevice?.deviceStatusId)
                    }

                    override fun onDlgNegativeBtnClk() {}

                    override fun onDlgOneBtnClk() {}

                    override fun onCancel() {}
                }).show()
        }

        binding.rlDeleteDevice.setOnClickListener {
            // Mode 1 of the bottom dialog; deviceStatusId falls back to "0" before toInt, so a
            // non-numeric id would throw NumberFormatException. deleteDeviceSuccess or
            // deleteDeviceError closes the progress dialog.
            BottomDeviceManageDialog(this, 1) {
                startDialog("")
                presenter?.deleteDevice((mDevice?.deviceStatusId ?: "0").toInt(), 0)
            }.showDialog()
        }

    }

    /**
     * With no device or a blank id it only toasts and returns, leaving the rows in their layout
     * state and bottomDialog unassigned.
     */
    override fun initViews() {
        if (mDevice == null || StringUtils.isBlank(mDevice?.id)) {
            ToastUtil.showToast(this, R.string.device_none_information)
            return
        }
        setTitle(R.string.title_device_setting)
        hideSetting()
        binding.deviceInfoTv.text = mDevice?.name
        binding.recordTimeRl.setOnClickListener {
            val intent = Intent(this, VideoRecordTimeActivity::class.java)
            intent.putExtra("data", mDevice as Serializable)
            startActivity(intent)
        }
        KLog.i(TAG, "initViews() accessType :" + mDevice?.accessType)

        // Encode parameters are requested only when thirdpartType is not "7" and the type is not
        // an EZUI player part; the device's isSlave flag is passed along.
        if ("7" != mDevice?.thirdpartType && !VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {

            mDevice?.let {

                presenter?.getEncodeParam(this, mDevice?.id, it.isSlave)

            }

        }

        // Always requested once the guard passes; its callback getRVCSuccess drives most of the
        // row visibility.
        presenter?.getVideoRVCInfo(mDevice?.id)

        if (showFormatGuide) {
            // 检查并显示格式化指引
            checkAndShowFormatGuide()
        }

    }

    /**
     * Runs on the main thread and keeps the new thumbnail URL, so later navigation to the
     * device-info screen carries it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSettingEvent?) {
        KLog.i(TAG, "set thumb success url:" + event?.thubnail)
        mDevice?.thumbUrl = event?.thubnail

    }

    /**
     * Makes a first visibility pass from the Device fields alone, before any RVC reply. With
     * supportPtzTourCtrl still at its initial 0, the preset chain here ends with the row hidden.
     */
    private fun hideSetting() {
        KLog.i(TAG, "hide setting ~third type:" + mDevice?.thirdpartType)
        // Video and audio rows are hidden for thirdpartType "51" or "3", accessType 3, EZUI player
        // parts, or a non-EZUI dtype that parses to 64; otherwise they keep their layout state.
        if ("51" == mDevice?.thirdpartType || "3" == mDevice?.thirdpartType) {
            binding.videoRl.visibility = View.GONE
            binding.audioRl.visibility = View.GONE
        } else if (mDevice?.accessType != null && 3 == mDevice?.accessType) {
            binding.videoRl.visibility = View.GONE
            binding.audioRl.visibility = View.GONE
        } else if (!VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {
            val dtype = mDevice?.dtype?.toIntOrNull()
            if (mDevice?.dtype != null && null != dtype && 64 == dtype) {
                binding.videoRl.visibility = View.GONE
                binding.audioRl.visibility = View.GONE
            }
        } else {
            binding.videoRl.visibility = View.GONE
            binding.audioRl.visibility = View.GONE
        }

        // Checked in order, and the first match decides; getRVCSuccess repeats the same chain once
        // supportPtzTourCtrl is known.
        if (("51" == mDevice?.thirdpartType)
            || ("3" == mDevice?.thirdpartType)
        ) {
            binding.presetRl.visibility = View.GONE
        } else if (mDevice?.accessType != null && 3 == mDevice?.accessType) {
            binding.presetRl.visibility = View.GONE
        } else if (("22" == mDevice?.dtype)) {
            binding.presetRl.visibility = View.GONE
        } else if (VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {
            binding.presetRl.visibility = View.GONE
        } else if (mDevice?.dtype != null && null != mDevice?.dtype?.toIntOrNull() &&
            64 == mDevice?.dtype?.toIntOrNull()
        ) {
            binding.presetRl.visibility = View.GONE
        } else if (supportPtzTourCtrl != null && supportPtzTourCtrl == 1) {
            binding.presetRl.visibility = View.VISIBLE
        } else {
            binding.presetRl.visibility = View.GONE
        }
        if ("51" == mDevice?.thirdpartType) {
            binding.recordTimeRl.visibility = View.GONE
        }

        // Restart and format rows exist only for dtype "22", and each is shown only when the user
        // holds the matching privilege.
        if (("22" == mDevice?.dtype)) {
            binding.tvRestart.visibility = if (LoginUtils.isPrivileges("DEVICE_MANAGEMENT_TAB_RESTART")) View.VISIBLE else View.GONE

            binding.rlMemory.visibility = if (LoginUtils.isPrivileges("DEVICE_MANAGEMENT_TAB_FORMATTING")) View.VISIBLE else View.GONE
        } else {
            binding.tvRestart.visibility = View.GONE
            binding.rlMemory.visibility = View.GONE
        }

        // 初始化格式化对话框并设置格式化回调
        bottomDialog =
            BottomFormatDialog(this, getString(R.string.please_input_name_and_password)) {
                mDevice?.deviceStatusId?.let { deviceStatusId ->
                    presenter?.deviceFormatStorage(
                        this,
                        this,
                        deviceStatusId.toInt(),
                        if (it != null) MD5.md5(it) else null
                    )
                }
            }

    }


    override fun createPresenter(): DeviceSettingPresenter {
        return DeviceSettingPresenter()
    }

    /**
     * "data" must hold a Device; SHOW_FORMAT_GUIDE and "boolean" default to false when absent.
     */
    override fun getIntentData(bundle: Bundle) {
        mDevice = bundle.getSerializable("data") as Device
        showFormatGuide = bundle.getBoolean("SHOW_FORMAT_GUIDE", false)
        KLog.d(TAG, "getIntentData: showFormatGuide=$showFormatGuide")
        isFromFlutter = bundle.getBoolean("boolean")
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun getvideoosdError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun getvideoosdSuccess(videoSubtitle: VideoSubtitle?) {
        subtitle = videoSubtitle?.name
    }

    @SuppressLint("SetTextI18n")
    override fun getRVCSuccess(rec: RvcVo?) {
        // The refreshed PTZ flag feeds the same preset chain as hideSetting, and the isCanptz
        // check further down can still hide the row.
        supportPtzTourCtrl = rec?.supportPtzTourCtrl
        if (("51" == mDevice?.thirdpartType)
            || ("3" == mDevice?.thirdpartType)
        ) {
            binding.presetRl.visibility = View.GONE
        } else if (mDevice?.accessType != null && 3 == mDevice?.accessType) {
            binding.presetRl.visibility = View.GONE
        } else if (("22" == mDevice?.dtype)) {
            binding.presetRl.visibility = View.GONE
        } else if (VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {
            binding.presetRl.visibility = View.GONE
        } else if (mDevice?.dtype != null && null != mDevice?.dtype?.toIntOrNull() &&
            64 == mDevice?.dtype?.toIntOrNull()
        ) {
            binding.presetRl.visibility = View.GONE
        } else if (supportPtzTourCtrl == 1) {
            binding.presetRl.visibility = View.VISIBLE
        } else {
            binding.presetRl.visibility = View.GONE
        }
        // Missing NVR fields become 0 and an empty name, so a later removal request sends nvrId 0.
        mDevice?.nvrId = rec?.nvrId ?: 0
        mDevice?.nvrName = rec?.nvrName ?: ""
        // For dtype "21" or "1", the NVR card appears when a name exists, removal of the relation
        // is offered by privilege and deletion is hidden. Inside this branch dtype is never "22",
        // so viewRelevance is always hidden.
        if (("21" == mDevice?.dtype) || "1" == mDevice?.dtype) {
            if (!mDevice?.nvrName.isNullOrEmpty()) {
                binding.relevancyNvrRl.visibility = View.VISIBLE
                binding.tvNvrName.text = mDevice?.nvrName
                binding.relevancyNvrCard.visibility = View.VISIBLE
            }

            binding.rlRelevance.visibility = if (LoginUtils.isPrivileges("DEVICE_MANAGEMENT_TAB_REMOVAL")) View.VISIBLE else View.GONE
            binding.rlDeleteDevice.visibility = View.GONE
            if ("22" != mDevice?.dtype) {
                binding.viewRelevance.visibility = View.GONE
            }
        } else {
            // Other types can be deleted with the removal privilege unless dtype is "3"; the
            // delete divider stays only for dtype "22".
            binding.rlRelevance.visibility = View.GONE
            binding.rlDeleteDevice.visibility = if (LoginUtils.isPrivileges("DEVICE_MANAGEMENT_TAB_REMOVAL") && "3" != mDevice?.dtype) View.VISIBLE else View.GONE
            if ("22" != mDevice?.dtype) {
                binding.viewDeleteDevice.visibility = View.GONE
            }
        }
        KLog.i(TAG, "get support flip result:" + rec?.supportFlip)
        // Replaces the thumbnail with the one in the reply, which becomes null when the reply has
        // no device.
        mDevice?.thumbUrl = rec?.device?.getThumbUrl()
        val supportFlip = rec?.supportFlip
        // Each optional feature below is shown only when its flag equals 1, and then its current
        // value is fetched using deviceStatusId, falling back to the reply's deviceinfoId. The
        // answers arrive in getFlipDirectionCallBack, getFlashCallBack and getDeviceNetLessCfg.
        if (rec != null && supportFlip != null && supportFlip == 1) {
            binding.transferPageRl.visibility = View.VISIBLE
            val deviceStatusId = mDevice?.deviceStatusId ?: rec.device?.deviceinfoId.toString()
            presenter?.getFlipDirection(deviceStatusId)
        } else {
            binding.transferPageRl.visibility = View.GONE
        }
        KLog.i(TAG, "rvc supportAntiScrnFlicker: " + rec?.supportAntiScrnFlicker)
        val supportAntiScrnFlicker = rec?.supportAntiScrnFlicker
        if (rec != null && supportAntiScrnFlicker != null && supportAntiScrnFlicker == 1) {
            binding.defeatFlashRl.visibility = View.VISIBLE
            val deviceStatusId = mDevice?.deviceStatusId ?: rec.device?.deviceinfoId.toString()
            presenter?.getDeviceFlash(deviceStatusId)
        } else {
            binding.defeatFlashRl.visibility = View.GONE
        }
        if (rec?.supportNetLossReboot != null && rec.supportNetLossReboot == 1) {
            binding.relDisconnectionRestart.visibility = View.VISIBLE
            val deviceStatusId = mDevice?.deviceStatusId ?: rec.device?.deviceinfoId.toString()
            presenter?.getNetLessRobotState(deviceStatusId)
        } else {
            binding.relDisconnectionRestart.visibility = View.GONE
        }

        KLog.i(TAG, "rvc supportStorage: " + rec?.dtype)
        // The storage row follows the dtype in the reply rather than the device's own dtype; an
        // empty id is sent when deviceStatusId is null.
        if ("22" == rec?.dtype) {
            binding.relStorageInfo.visibility = View.VISIBLE
            presenter?.getNvrStorageInfoReq(this, mDevice?.deviceStatusId?.toString() ?: "")
        } else {
            binding.relStorageInfo.visibility = View.GONE
        }

        if (rec?.supportSetTimerRecordTask != null && rec.supportSetTimerRecordTask == 1) {
            binding.recordTimeRl.visibility = View.VISIBLE
        } else {
            binding.recordTimeRl.visibility = View.GONE
        }

        // The then-branch is empty by design of the condition: the preset row is forced hidden
        // unless the reply's device has isCanptz equal to 1, overriding any VISIBLE set above.
        if (rec != null && rec.device != null && rec.device?.isCanptz != null && rec.device?.isCanptz == 1) {
        } else {
            binding.presetRl.visibility = View.GONE
        }

        // Each divider appears only when the row above it is visible, so the card never starts
        // with a separator.
        if (rec?.deviceType != null && !StringUtils.isBlank(rec.deviceType)) {
            binding.relevancyNvrCard.visibility = View.VISIBLE
            if (binding.relevancyNvrRl.visibility == View.VISIBLE) {
                binding.viewDivider1.visibility = View.VISIBLE
            }
            binding.rlNvrDevicetype.visibility = View.VISIBLE
            binding.tvNvrDevicetypeContent.text = rec.deviceType
        }

        if (rec?.mac != null && !StringUtils.isBlank(rec.mac)) {
            binding.relevancyNvrCard.visibility = View.VISIBLE
            if (binding.rlNvrDevicetype.visibility == View.VISIBLE) {
                binding.viewDivider2.visibility = View.VISIBLE
            }
            binding.rlNvrMac.visibility = View.VISIBLE
            binding.viewDivider3.visibility = View.VISIBLE
            // Inserts a colon after every two characters and drops the trailing one, for example
            // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6". Without a MAC, the third-party device id
            // fills the same row.
            binding.tvNvrMacContent.text = rec.mac!!.replace("(.{2})".toRegex(), "$1:").dropLast(1)
        } else if (rec?.device?.thirdpartDevId != null && !StringUtils.isBlank(rec.device?.thirdpartDevId)) {
            binding.relevancyNvrCard.visibility = View.VISIBLE
            if (binding.rlNvrDevicetype.visibility == View.VISIBLE) {
                binding.viewDivider2.visibility = View.VISIBLE
            }
            binding.rlNvrMac.visibility = View.VISIBLE
            binding.viewDivider3.visibility = View.VISIBLE
            binding.tvNvrMacContent.text = rec.device?.thirdpartDevId
        }
        // A missing device id is shown as the text "null".
        binding.tvIdContent.text = rec?.device?.id.toString()
        binding.tvIpContent.text = rec?.deviceIp

    }

    override fun getRVCError(errorMsg: String?) {

    }

    @SuppressLint("SetTextI18n")
    override fun getEncodeParamSuccess(data: DeviceEncodeParamModel?) {
        data?.let {
            mEncodeParam = it
            try {
                binding.audioStatusTv.text =
                    if ("0" == it.dumbstate) getString(R.string.text_open_simple) else getString(
                        R.string.text_close_simple
                    )

                KLog.i(TAG, " audio flag can set switch: " + it.audioSwitchFlag)
                // The audio row is enabled only when audioSwitchFlag is "1"; any other value hides
                // it, and "1" keeps the visibility set by hideSetting.
                binding.audioRl.isEnabled = "1" == it.audioSwitchFlag
                binding.audioRl.visibility = if ("1" == it.audioSwitchFlag) binding.audioRl.visibility else View.GONE

                KLog.i(TAG, "get encode result set preset btn check: " + ("1" == it.ptzStatus))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    override fun getEncodeParamError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun setEncodeParamError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun setEncodeParamSuccess() {
        ToastUtil.showToast(this, R.string.save_success)
        // After the success toast, a SweetAlertDialog of type 3 shows the reset notice, and its
        // confirm button only dismisses it.
        SweetAlertDialog(this, 3)
            .setTitleText(getString(R.string.device_setting_reset))
            .setConfirmText(getString(R.string.commit))
            .setConfirmClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
            .show()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }


    override fun getDeviceInfoError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun getDeviceInfoSuccess(device: Device?) {}

    override fun ptzCtrlAllSuccess(isOpen: Boolean) {

    }

    override fun ptzCtrlAllError(isOpen: Boolean, errorMsg: String?) {
    }

    override fun saveDeviceThumbnailError(errorMsg: String?) {
        ToastUtil.showToast(this, getString(R.string.audio_device_unsupport))
    }

    /**
     * Re-reads device info after a thumbnail upload; getDeviceInfoSuccess ignores the reply.
     */
    override fun saveDeviceThumbnailSuccess() {
        ToastUtil.showToast(this, R.string.message_upload_success)
        presenter?.getDeviceInfo(mDevice?.id)
    }

    override fun resetDeviceSuccess() {

    }

    /**
     * 检查条件后异步显示格式化指引
     */
    private fun checkAndShowFormatGuide() {
        // Needs both the flag and a visible memory row, that is dtype "22" with the formatting
        // privilege. The coroutine runs in lifecycleScope, so the one-second delay is cancelled if
        // the activity is destroyed first.
        if (showFormatGuide && binding.rlMemory.visibility == View.VISIBLE) {
            KLog.d(TAG, "准备显示格式化指引")
            // 使用lifecycleScope来管理协程
            lifecycleScope.launch(Dispatchers.Main) {
                delay(1000)
                // 显示格式化指引
                showFormatGuideWithFramework()
            }
        }
    }
    
    /**
     * 显示格式化指引 - 使用FormatGuideHelper辅助类
     */
    private fun showFormatGuideWithFramework() {
        // A failure is only logged, and showFormatGuide then stays true.
        try {
            // 使用FormatGuideHelper显示指引
            FormatGuideHelper.showFormatGuide(
                activity = this,
                targetView = binding.tvMemory,
                onGuideFinished = {
                    // 指引完成后更新状态
                    showFormatGuide = false
                    KLog.d(TAG, "格式化指引已结束")
                }
            )
        } catch (e: Exception) {
            KLog.e(TAG, "显示格式化指引失败", e)
        }
    }

    /**
     * Failed replies change nothing. For example, direction 1 with a four-entry array shows entry
     * 1, while a direction beyond the array keeps the previous label.
     */
    override fun getFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean) {
        if (success) {
            KLog.i(TAG, "getFlipDirectionCallBack success flip direct :$direction")
            val status = resources.getStringArray(R.array.o2mini_turn_over).toList()
            if (direction < status.size) {
                o2min_over_name = status[direction]
            }
            binding.transferPageTv.text = o2min_over_name
        }
    }

    override fun setFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean) {
        // Re-enables the row whether or not the change succeeded.
        binding.transferPageRl.isEnabled = true
    }

    override fun setFlashCallBack(result: Int, msg: String?, success: Boolean) {

    }

    @SuppressLint("SetTextI18n")
    override fun getFlashCallBack(model: Int, msg: String?, success: Boolean) {
        // For example, model 50 renders device_setting_hz with "50", while 0 shows the default
        // label.
        flash = model.toString()
        //0-获取设备默认闪烁，其他-设备实际闪烁频率
        binding.defeatFlashTv.text = if (flash?.toInt() == 0) getString(R.string.str_default) else {
            getString(R.string.device_setting_hz, flash)
        }
    }

    override fun setDeviceNetLessCfg(enable: Int) {
    }

    /**
     * Only enable is shown, with 1 meaning open; waitTime is not displayed.
     */
    override fun getDeviceNetLessCfg(
        enable: Int,
        waitTime: Int
    ) {
        binding.tvDisconnectionRestart.text =
            if (enable == 1) getString(R.string.text_open_simple) else getString(R.string.text_close_simple)
    }

    override fun formatStorageSuccess() {
        ToastUtil.showToast(this, getString(R.string.format_success))
    }

    override fun formatStorageError() {
        ToastUtil.showToast(this, getString(R.string.format_fail))
    }

    override fun getStorageInfoSuccess(deviceStorageInfo: DeviceStorageInfo?) {
        binding?.tvStorageInfo?.apply {
            // Status codes 0 to 4 each map to their own label; null or any other code shows the
            // unknown label.
            this.text = when (deviceStorageInfo?.storageStatus) {
                1 -> {
                    getString(R.string.str_storage_breakdown)
                }
                3 -> {
                    getString(R.string.str_storage_normal)
                }
                0 -> {
                    getString(R.string.str_storage_inexistence)
                }
                2 -> {
                    getString(R.string.str_storage_formatting)
                }
                4 -> {
                    getString(R.string.str_storage_uninit)
                }
                else -> {
                    getString(R.string.str_storage_unknow)
                }
            }
        }
    }

    override fun getStorageInfoError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun resetDeviceError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Only code 0 counts as success and closes the screen; any other code leaves it open with a
     * failure toast.
     */
    override fun removeDeviceRelationSuccess(code: Int) {
        closeDialog()
        if (code == 0) {
            ToastUtil.showToast(this, R.string.device_remove_relation_success)
            finish()
        } else {
            ToastUtil.showToast(this, R.string.device_remove_relation_failed)
        }
    }

    override fun removeDeviceRelationError(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    override fun deleteDeviceSuccess() {
        closeDialog()
        ToastUtil.showToast(this, R.string.device_delete_success)
        finish()
    }

    /**
     * Only the progress dialog is closed; no message is shown.
     */
    override fun deleteDeviceError(msg: String?) {
        closeDialog()
    }

    /**
     * Request 201 comes from the device-info screen and request 200 from DeviceSetting2Activity;
     * both are acted on only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == 201) {
            // Compared ignoring case; a missing extra compares as not equal, so nothing is
            // applied.
            val mFrom =
                data?.getStringExtra("MODIFY_INTENT_TAG_FROM").equals(
                    "INTENT_TAG_FROM_DVC_NAME",
                    true
                )
            if (mFrom) {
                val name = data?.getStringExtra("INTENT_TAG_FROM_DVC_NAME")
                val thumbUrl2 = data?.getStringExtra("INTENT_TAG_THUMB")
                subtitle = data?.getStringExtra("INTENT_SUBTITLE")
                subPos = data?.getIntExtra("INTENT_SUBTITLE_POSITION", -1)

                binding.deviceInfoTv.text = name

                mDevice?.name = name

                thumbUrl2?.let {
                    mDevice?.thumbUrl = it
                }
                // Other screens hear of the change through a CHANGE_INFO event carrying depId as
                // an Int, and only when the screen was not opened from Flutter and depId is
                // present.
                if (!isFromFlutter) {
                    mDevice?.depId?.let {
                        EventBus.getDefault().post(
                            DeviceStatusChangedEvent(
                                "CHANGE_INFO",
                                mDevice,
                                it.toInt()
                            )
                        )
                    }
                }
            }
        }  else if (resultCode == RESULT_OK && requestCode == 200) {
            // A missing type defaults to 0; types 0 and 2 refresh no label.
            val index = data?.getIntExtra("video_setting_type", 0)
            if (null != index && index == 0) {

            } else if (null != index && index == 1) {
                // Uses the same mapping as dumbstate: "0" means open.
                binding.audioStatusTv.text =
                    if ("0" == data?.getStringExtra("data")) getString(R.string.text_open_simple) else getString(
                        R.string.text_close_simple
                    )
            } else if (null != index && index == 2) {

            } else if (null != index && index == 3) {
                // Uses the same rule as getFlashCallBack, with the frequency arriving as text.
                binding.defeatFlashTv.text =
                    if ("0" == data?.getStringExtra("data")) getString(R.string.str_default) else {
                        getString(R.string.device_setting_hz, data?.getStringExtra("data"))
                    }
            } else if (null != index && index == 4) {
                binding.transferPageTv.text = data?.getStringExtra("data")
            } else if (null != index && index == 5) {
                // A missing value defaults to 0 and shows the closed label; only 1 shows open.
                val state = data?.getIntExtra("data", 0)
                binding.tvDisconnectionRestart.text =
                    if (null == state || state != 1) getString(R.string.text_close_simple) else getString(
                        R.string.text_open_simple
                    )
            }
        }
    }
}
