/*
 * Edits one group of device settings, picked by the VIDEO_SETTING_TYPE intent extra: video
 * encoding, audio mute, preset tour, anti-flicker mode, image flip, or reboot on network loss.
 * initViews shows only the matching card and loads current values, either through the presenter
 * (encode parameters) or through direct HTTP GETs whose callbacks reuse the view callbacks the
 * presenter also calls. Edits update fields and set isChanged. Back and navigation go through
 * onSubmit, which finishes at once when nothing changed, or sends the matching save. The save
 * callback then sets an OK result carrying the setting type and finishes.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceSettingMoreBinding
import com.dallalix.teldatro.module.videosetting.iview.IDeviceSettingView
import com.dallalix.teldatro.module.videosetting.presenter.DeviceSettingPresenter
import com.dallalix.teldatro.widgets.SingleChoiceDialog
import com.teldatro.api.OkHttpApiManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.model.videosetting.DeviceEncodeParamModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.json.JSONObject
import java.util.ArrayList
import java.util.Objects

/**
 * Implements IDeviceSettingView so the presenter's results land here; many of those callbacks have
 * empty bodies because this screen does not use them.
 */
class DeviceSetting2Activity : BaseMvpBindingActivity<IDeviceSettingView, DeviceSettingPresenter, ActivityDeviceSettingMoreBinding>(), IDeviceSettingView {


    /**
     * Stores the Device under "data", the same key that getIntentData and onRestoreInstanceState
     * read back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("data", mDevice)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The non-null cast needs the bundle to hold a Device under "data".
        mDevice = savedInstanceState.getSerializable("data") as Device
    }

    /**
     * Tag ids for the single-choice dialog. They are passed as its tag position and matched again
     * in the click listener and in getKey. They are a separate numbering from the SETTING_TYPE_*
     * constants.
     */
    object DeviceSettingEnum {
        val DEVICE_SETTING_RESOLUTION = 0
        val DEVICE_SETTING_BITRATE = 1
        val DEVICE_SETTING_FRAME = 2
        val DEVICE_SETTING_KEY_FRAME = 3
        val DEVICE_SETTING_TURN_AROUND = 4
        val DEVICE_SETTING_FLASH_ENFORCE = 5

    }

    /**
     * malv, zhenlv and important hold the selected values exactly as the dialog shows them, so
     * they can be compared with the option text and sent back unchanged.
     */
    private var malv: String? = null
    private var zhenlv: String? = null
    private var important: String? = null
    /**
     * Display name of the chosen resolution; resolutionId is the id that is sent when saving.
     */
    private var resolution: String? = null
    private var resolutionId: String? = null
    /**
     * One-based quality value that is sent when saving; the SeekBar position is one lower.
     */
    private var qualityProgress: Int = 0
    private var mDevice: Device? = null
    /**
     * Last encode parameters from the server. On save, their volume, audioEncType and dumbstate
     * are sent again unchanged.
     */
    private var mEncodeParam: DeviceEncodeParamModel? = null
    private val TAG = "DeviceSetting2Activity"
    private var mSingleChoiceDialog: SingleChoiceDialog? = null
    /**
     * Its order matches the resolution dialog, so a dialog position indexes straight into this
     * list.
     */
    private var supportResolution: List<DeviceEncodeParamModel.ResolutionBean> = ArrayList()
    /**
     * Only true after a user edit; it decides whether leaving the screen sends a save request.
     */
    private var isChanged = false
    private var o2min_over_name: String? = "不翻转"
    /**
     * Anti-flicker mode as a string; "0" stands for the default option and any other value is
     * parsed as an integer on save.
     */
    private var flash: String? = null
    private var settingType: Int = 0
    /**
     * Index into the o2mini_turn_over string array, both when loaded and when sent.
     */
    private var direction: Int = 0

    private var isMiddleDisable: Boolean = false

    /**
     * Back does not finish directly; onSubmit decides whether to save first.
     */
    override fun onBackPressed() {
        onSubmit()
    }

    override fun onNavigationClick(): Boolean {
        onSubmit()
        return false
    }

    /**
     * With no change the screen finishes without a result. Otherwise a progress dialog opens and
     * the save for settingType is sent. Finishing then waits for that save's callback, and some
     * error callbacks only close the dialog, which leaves the screen open with isChanged still
     * true.
     */
    private fun onSubmit() {
        KLog.i(TAG, "onSubmit() settingType:" + settingType + " , isChanged:" + isChanged)
        if (isChanged) {
            startDialog(getString(R.string.device_setting_reset))

            when (settingType) {
                SETTING_TYPE_VIDEO, SETTING_TYPE_AUDIO -> {
                    presenter?.setEncodeParam(this, this,
                            mDevice?.id,
                            resolutionId,
                            malv,
                            zhenlv,
                            important,
                            qualityProgress,
                            if (settingType == SETTING_TYPE_AUDIO) {
                                // Audio screen: a checked switch sends 0 and an unchecked one
                                // sends 1, matching the load, where dumbstate "0" checks the
                                // switch.
                                if (binding.audioSwitchBtn.isChecked) 0 else 1
                            } else {
                                // Video screen: the loaded dumbstate is sent back, or 1 if it is
                                // blank, so saving video settings keeps the audio state.
                                if (StringUtils.isBlank(mEncodeParam?.dumbstate)) 1 else Integer.parseInt(mEncodeParam?.dumbstate)
                            },
                            mEncodeParam?.volume,
                            mDevice?.isSlave.toString(),
                            mEncodeParam?.audioEncType,
                            mEncodeParam
                            )
                }

                SETTING_TYPE_PRESET -> presenter?.ptzCtrlAll(this, this, mDevice?.id, binding.presetSwitchBtn.isChecked)
                // A null flash sends 0; any other value must be numeric text for parseInt.
                SETTING_TYPE_FLASH -> presenter?.setDefeatFlash(mDevice?.deviceStatusId, if (flash != null) Integer.parseInt(flash!!) else 0)
                SETTING_TYPE_REVERSE -> presenter?.setFlipDirection(mDevice?.deviceStatusId, direction)
                // Sends waitTime as last loaded, or -200 if the config load has not yet written
                // it.
                SETTING_TYPE_DISCONNECTION_RESTART -> presenter?.setNetLessRobotState(mDevice?.deviceStatusId, binding.sbDisconnectionRestart.isChecked, waitTime)
            }

        } else {
            finish()
        }
    }

    /**
     * Stays -200 until getDeviceNetLessCfg stores the server's value.
     */
    private var waitTime: Int = -200

    override fun addEvents() {
        // Each video row opens the dialog with its current value preselected through getKey.
        binding.displayRl.setOnClickListener { showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_RESOLUTION, getKey(DeviceSettingEnum.DEVICE_SETTING_RESOLUTION)) }
        binding.bitrateRl.setOnClickListener { showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_BITRATE, getKey(DeviceSettingEnum.DEVICE_SETTING_BITRATE)) }
        binding.decodeRateRl.setOnClickListener { showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_FRAME, getKey(DeviceSettingEnum.DEVICE_SETTING_FRAME)) }
        binding.keyFrameRl.setOnClickListener { showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_KEY_FRAME, getKey(DeviceSettingEnum.DEVICE_SETTING_KEY_FRAME)) }
        binding.settingQualityProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                KLog.i(TAG, "onProgressChanged() progress:" + progress + ", qualityProgress:" + qualityProgress + " set change true!")
                // SeekBar progress starts at 0, but the stored quality starts at 1, so progress 0
                // is sent as 1 and progress 4 as 5. A move by the user sets isChanged.
                qualityProgress = progress + 1
                if (fromUser) {
                    isChanged = true
                }
                binding.settingQualityTv?.text = "" + qualityProgress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Edits count only while the switch is enabled. getEncodeParamSuccess enables it only when
        // audioSwitchFlag is "1".
        binding.audioSwitchBtn.setOnCheckedChangeListener { btn, isCheck ->
            if (binding.audioSwitchBtn.isEnabled){
                KLog.i(TAG, "audioSwitchBtn onclick isCheck: " + binding.audioSwitchBtn.isChecked)
                isChanged = true
                showSwitchText()
            }
        }

        // initViews disables this switch, and only the encode-parameter callbacks enable it again,
        // so toggles before the load ends are ignored.
        binding.presetSwitchBtn.setOnCheckedChangeListener { btn, isCheck ->
            if (binding.presetSwitchBtn.isEnabled){
                isChanged = true
                KLog.i(TAG, "mSettingPresetBtn onclick isCheck: " + binding.presetSwitchBtn.isChecked)
            }
        }

        binding.defeatFlashRl.setOnClickListener {
            if (binding.defeatFlashRl.isEnabled){
                KLog.i(TAG, "defaultFlashBtn onclick isCheck: " + binding.defeatFlashTv.text)
                // Preselects the current flash value in the dialog; if it is not in the list, the
                // first entry is chosen.
                showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_FLASH_ENFORCE, flash)
            }
        }

        binding.transferPageRl.setOnClickListener {
            if (binding.transferPageRl.isEnabled){
                showSingleDialog(DeviceSettingEnum.DEVICE_SETTING_TURN_AROUND, o2min_over_name)
            }
        }

        // getDeviceNetLessCfg sets this switch from code, which also runs this listener.
        binding.sbDisconnectionRestart.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.sbDisconnectionRestart.isEnabled) {
                isChanged = true
                KLog.i(TAG, "sbDisconnectionRestart onclick isCheck: " + binding.sbDisconnectionRestart.isChecked)
            }
        }
    }

    /**
     * Without a device id, the screen only shows a toast and loads nothing. settingType defaults
     * to the video screen when the extra is missing.
     */
    override fun initViews() {
        if (mDevice == null || StringUtils.isBlank(mDevice?.id)) {
            ToastUtil.showToast(this, R.string.device_none_information)
            return
        }
        settingType = intent.getIntExtra(VIDEO_SETTING_TYPE, SETTING_TYPE_VIDEO)
        KLog.i(TAG, "initViews() settingType:" + settingType + ", accessType :" + mDevice?.accessType.toString())
        when (settingType) {
            SETTING_TYPE_AUDIO -> {
                setTitle(R.string.device_stting_audio)
            }

            SETTING_TYPE_VIDEO -> {
                setTitle(R.string.str_device_video_info)
            }

            SETTING_TYPE_PRESET -> {
                setTitle(R.string.device_preset_round)
            }

            SETTING_TYPE_FLASH -> {
                setTitle(R.string.defeat_flash)
            }

            SETTING_TYPE_REVERSE -> {
                setTitle(R.string.video_source_reverse)
            }
            SETTING_TYPE_DISCONNECTION_RESTART -> {
                setTitle(R.string.disconnection_restart)
            }
        }

        // The preset switch stays disabled until the encode-parameter request reports back in
        // getEncodeParamSuccess or getEncodeParamError.
        binding.audioSwitchBtn.isChecked = false
        binding.presetSwitchBtn.isEnabled = false
        hideSetting()
        // Encode parameters are only fetched when thirdpartType is neither "51" nor "7",
        // accessType is not 3, and isEZUIPlayerPart rejects the type. Otherwise the video values
        // stay empty and supportResolution stays empty, so the resolution row only shows the
        // device_no_resolution toast.
        if ("51" != mDevice?.thirdpartType && (mDevice?.accessType == null || 3 != mDevice?.accessType?.toInt())
                && "7" != mDevice?.thirdpartType && !VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {
            if (mDevice == null) {
                return
            }
            presenter?.getEncodeParam(this, mDevice?.id, mDevice!!.isSlave)
        }
    }

    /**
     * Shows one card for settingType and hides the others. For the flash, reverse and
     * disconnection types, it also starts the direct GET that loads the card's current value.
     */
    private fun hideSetting() {
        when (settingType) {
            SETTING_TYPE_VIDEO -> {
                binding.videoCv.visibility = View.VISIBLE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.GONE
                binding.cardDisconnectionRestart.visibility = View.GONE
            }
            SETTING_TYPE_AUDIO -> {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.VISIBLE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.GONE
                binding.cardDisconnectionRestart.visibility = View.GONE
            }
            SETTING_TYPE_PRESET -> {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.VISIBLE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.GONE
                binding.cardDisconnectionRestart.visibility = View.GONE
            }

            SETTING_TYPE_FLASH -> {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.VISIBLE
                binding.transferPageCv.visibility = View.GONE
                binding.cardDisconnectionRestart.visibility = View.GONE
                // A missing deviceStatusId is sent as an empty string.
                getDeviceFlash(mDevice?.deviceStatusId ?: "")
            }
            SETTING_TYPE_REVERSE -> {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.VISIBLE
                binding.cardDisconnectionRestart.visibility = View.GONE
                getFlipDirection(mDevice?.deviceStatusId ?: "")
            }
            SETTING_TYPE_DISCONNECTION_RESTART -> {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.GONE
                binding.cardDisconnectionRestart.visibility = View.VISIBLE
                getDisconnectionRestart(mDevice?.deviceStatusId ?: "")
            }
        }
        // Type "7" hides every card except the disconnection-restart card, which this list leaves
        // alone.
        if ("7" == mDevice?.thirdpartType) {
            binding.videoCv.visibility = View.GONE
            binding.audioCv.visibility = View.GONE
            binding.presetCv.visibility = View.GONE
            binding.defeatFlashCv.visibility = View.GONE
            binding.transferPageCv.visibility = View.GONE
        }
        // thirdpartType is parsed with toInt, so a non-numeric value throws; a null type counts as
        // 0.
        if (VideoViewUtils.isULUPlayerPart(mDevice?.thirdpartType?.toInt() ?: 0) || VideoViewUtils.isEZUIPlayerPart(mDevice?.thirdpartType.toString())) {
            // Types "11" and "0" keep their card even when one of the two player checks matches.
            if ("11" != mDevice?.thirdpartType && "0" != mDevice?.thirdpartType) {
                binding.videoCv.visibility = View.GONE
                binding.audioCv.visibility = View.GONE
                binding.presetCv.visibility = View.GONE
                binding.defeatFlashCv.visibility = View.GONE
                binding.transferPageCv.visibility = View.GONE
            }
        }

    }

    /**
     * GETs the reboot-on-network-loss config for deviceStatusId and passes data.enable and
     * data.waitTime to getDeviceNetLessCfg. A response without "data", a server error or a network
     * failure all report (0, 0), so the switch turns off and waitTime becomes 0.
     */
    private fun getDisconnectionRestart(deviceStatusId: String?){
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("deviceStatusId", deviceStatusId)
        okHttpRequestParams.addHeader("Content-Type","application/json")
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(okHttpRequestParams)
                .setUrl("/teldatro-device/device-status/getNetLossRebootCfg")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        try {
                            // A parse exception goes to the empty catch, so no callback runs and
                            // waitTime stays -200.
                            val object1 = if (result != null) JSONObject(result) else null
                            var enable = 0
                            // Local values only; getDeviceNetLessCfg writes the field.
                            var waitTime = 0
                            if (object1?.optJSONObject("data") != null){
                                enable = Objects.requireNonNull(object1.optJSONObject("data")).optInt("enable")
                                waitTime = Objects.requireNonNull(object1.optJSONObject("data")).optInt("waitTime")
                            }

                            getDeviceNetLessCfg(enable, waitTime )

                        } catch (e: Exception) {

                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            getDeviceNetLessCfg( 0, 0 )
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            getDeviceNetLessCfg( 0, 0 )
                        } catch (e: Exception) {

                        }
                    }
                }).build().start()
    }

    /**
     * Swaps in the disabled text when the device does not allow audio switching; nothing here puts
     * back the original text.
     */
    private fun showSwitchText() {
        if (!binding.audioSwitchBtn.isEnabled){
            binding.audioSwitchBtn.setText(R.string.text_disable)
        }
    }

    /**
     * Builds the option list for tagId and opens the shared dialog with the current value
     * selected. For example, zhenlv "25" in the 1..30 frame list gives index 24; a null, blank or
     * unknown value gives index 0. Devices of type "7" get a toast and no dialog.
     */
    private fun showSingleDialog(tagId: Int, name: String?) {
        if ("7" == mDevice?.thirdpartType) {
            ToastUtil.showToast(this, getString(R.string.audio_device_unsupport))
            return
        }
        // The empty ArrayList can be cast to MutableList in the loops below; the array-backed
        // branches replace it instead.
        var list: List<String?> = ArrayList()
        if (tagId == DeviceSettingEnum.DEVICE_SETTING_RESOLUTION) {
            if (ListUtils.isEmpty(supportResolution)) {
                ToastUtil.showToast(this, R.string.device_no_resolution)
                return
            }
            // Names are added in supportResolution order, so the click listener can use the chosen
            // position to look up the id.
            for (i in supportResolution.indices) {
                (list as MutableList<String?>).add(supportResolution[i].name)
            }
        } else if (tagId == DeviceSettingEnum.DEVICE_SETTING_BITRATE) {
            list = resources.getStringArray(R.array.device_bitrate).asList()
        } else if (tagId == DeviceSettingEnum.DEVICE_SETTING_FRAME) {
            for (i in 1..30) {
                (list as MutableList<String?>).add("" + i)
            }
        } else if (tagId == DeviceSettingEnum.DEVICE_SETTING_KEY_FRAME) {
            for (i in 1..10) {
                (list as MutableList<String?>).add("" + i)
            }
        } else if (tagId == DeviceSettingEnum.DEVICE_SETTING_TURN_AROUND) {
            list = resources.getStringArray(R.array.o2mini_turn_over).asList()
        } else if (tagId == DeviceSettingEnum.DEVICE_SETTING_FLASH_ENFORCE) {
            list = resources.getStringArray(R.array.device_flash_enforce).asList()
        }
        var keyIndex = 0
        if (name != null) {
            keyIndex = list.indexOf(name)
            if (keyIndex < 0)
                keyIndex = 0
        }
        // The dialog and its listener are created once. Later calls only change the tag and the
        // list, so the listener tells the settings apart by tagPosition and not by which row
        // created it.
        if (mSingleChoiceDialog == null) {
            mSingleChoiceDialog = SingleChoiceDialog(this, list, object : SingleChoiceDialog.onSingleChoiceDialogClickListen {
                // Each branch sets isChanged only when the chosen text differs from the stored
                // value. The label is refreshed either way.
                override fun onSingleChoiceDialogClick(position: Int, tagPosition: Int, name: String?) {
                    KLog.i(TAG, "onSingleChoiceDialogClick() position:" + position + ", tagPosition:" + tagPosition + ", name:" + name + "  ,set change true!")
                    if (DeviceSettingEnum.DEVICE_SETTING_RESOLUTION == tagPosition) {
                        if (resolution != name) {
                            isChanged = true
                            resolution = name
                            resolutionId = supportResolution[position].id
                        }
                        binding.displayTv?.text = resolution
                    } else if (tagPosition == DeviceSettingEnum.DEVICE_SETTING_BITRATE) {
                        if (malv != name) {
                            isChanged = true
                            malv = name
                        }
                        binding.bitrateTv?.text = getString(R.string.device_setting_bitrate, name)
                    } else if (tagPosition == DeviceSettingEnum.DEVICE_SETTING_FRAME) {
                        if (zhenlv != name) {
                            isChanged = true
                            zhenlv = name
                        }
                        binding.decodeRateTv?.text = getString(R.string.device_setting_decode, name)
                    } else if (tagPosition == DeviceSettingEnum.DEVICE_SETTING_KEY_FRAME) {
                        if (important != name) {
                            isChanged = true
                            important = name
                        }
                        binding.keyFrameTv?.text = getString(R.string.device_setting_duration, name)
                    } else if (tagPosition == DeviceSettingEnum.DEVICE_SETTING_TURN_AROUND) {
                        if (o2min_over_name != name) {
                            isChanged = true
                            o2min_over_name = name
                        }
                        binding.transferPageTv?.text = o2min_over_name
                        // The position is the flip value that is sent, and it uses the same array
                        // order as getFlipDirectionCallBack.
                        direction = position
                    } else if (tagPosition == DeviceSettingEnum.DEVICE_SETTING_FLASH_ENFORCE) {
                        // The default option is stored as "0"; any other option text is kept as is
                        // and must be numeric for the parseInt in onSubmit.
                        val tName = if (name == getString(R.string.str_default)) "0" else name
                        if (flash != tName) {
                            isChanged = true
                            flash = tName
                            binding.defeatFlashTv.text = if (flash == "0") getString(R.string.str_default) else getString(R.string.device_setting_hz, flash)
                        }

                    }
                }
            })
        }
        mSingleChoiceDialog?.setTagPosition(tagId)
        mSingleChoiceDialog?.setArrays(list)
        mSingleChoiceDialog?.showDialog(keyIndex)
    }


    /**
     * Returns the stored value for the four video tags and "" for the others. "" matches no
     * option, so the dialog falls back to index 0.
     */
    private fun getKey(tagId: Int): String? {
        when (tagId) {
            DeviceSettingEnum.DEVICE_SETTING_RESOLUTION -> return resolution
            DeviceSettingEnum.DEVICE_SETTING_BITRATE -> return malv
            DeviceSettingEnum.DEVICE_SETTING_FRAME -> return zhenlv
            DeviceSettingEnum.DEVICE_SETTING_KEY_FRAME -> return important
        }
        return ""
    }

    override fun createPresenter(): DeviceSettingPresenter = DeviceSettingPresenter()


    /**
     * Reads the Device from the same "data" key that onSaveInstanceState writes.
     */
    override fun getIntentData(savedInstanceState: Bundle) {
        mDevice = savedInstanceState.getSerializable("data") as Device
    }

    /**
     * The commit action sends encode parameters whatever the settingType and isChanged are, and
     * takes the mute value straight from the audio switch. Taps within 600 ms of the last one are
     * ignored.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return true
                }

                if (mDevice != null) {
                    presenter?.setEncodeParam(this, this,
                            mDevice?.id,
                            resolutionId,
                            malv,
                            zhenlv,
                            important,
                            qualityProgress,
                            if (binding.audioSwitchBtn.isChecked) 0 else 1,
                            mEncodeParam?.volume,
                            mDevice?.isSlave.toString(),
                            mEncodeParam?.audioEncType,
                            mEncodeParam)
                } else {
                    ToastUtil.showToast(this, R.string.device_none_information)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The screen stays open and the switch is enabled again. An unchecked switch is set back to
     * checked; a checked one stays as it is.
     */
    override fun ptzCtrlAllError(isOpen: Boolean, errorMsg: String?) {
        closeDialog()
        binding.presetSwitchBtn.isEnabled = true
        if (!binding.presetSwitchBtn.isChecked) {
            binding.presetSwitchBtn.isChecked = !binding.presetSwitchBtn.isChecked
        }
        ToastUtil.showToast(this, if (isOpen) R.string.open_preset_round_failed else R.string.close_preset_round_failed)
    }

    /**
     * The result carries the new preset-tour state under "boolean" together with the setting type.
     */
    override fun ptzCtrlAllSuccess(isOpen: Boolean) {
        closeDialog()
        ToastUtil.showToast(this, if (isOpen) R.string.open_preset_round_success else R.string.close_preset_round_success)
        val data = Intent()
        data.putExtra("boolean", isOpen)
        data.putExtra(VIDEO_SETTING_TYPE, settingType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun getvideoosdError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Enables the preset switch even on failure, so it can still be toggled and saved.
     */
    override fun getEncodeParamError(errorMsg: String?) {
        binding.presetSwitchBtn.isEnabled = true
        if (!StringUtils.isBlank(errorMsg)) {
            CommonUtils.showToast(mContext, errorMsg)
        }
    }

    override fun getRVCSuccess(rec : RvcVo?) {
        KLog.i(TAG, "get support flip result:" + rec?.supportFlip.toString())
    }

    override fun getRVCError(errorMsg: String?) {

    }

    /**
     * Copies the server values into the fields and labels. important is guanjianzhen divided by
     * zhenlv, truncated and at least 1. For example, "50" and "25" give 2, and "10" and "25" give
     * 0.4, which becomes 0 and then 1. A blank or unparsable value gives "".
     */
    override fun getEncodeParamSuccess(data: DeviceEncodeParamModel?) {
        binding.presetSwitchBtn.isEnabled = true
        if (data != null) {
            mEncodeParam = data
            resolution = if (data.resolution != null) data.resolution.name else ""
            resolutionId = if (data.resolution != null) data.resolution.id else ""
            malv = data.malv
            zhenlv = data.zhenlv
            try {
                if (!StringUtils.isBlank(data.guanjianzhen) && !StringUtils.isBlank(data.zhenlv)) {
                    important = Math.max((java.lang.Double.parseDouble(data.guanjianzhen) / java.lang.Double.parseDouble(data.zhenlv)).toInt(), 1).toString()
                } else {
                    important = ""
                }

            } catch (e: Exception) {
                important = ""
                e.printStackTrace()
            }

            // Replaces the resolution options, and with them the positions the resolution dialog
            // uses.
            supportResolution = data.supportResolution
            try {
                binding.settingQualityTv.text = data.mpvalue
                // If mpvalue is not an integer, the catch skips the audio and preset updates below
                // and the isChanged reset.
                qualityProgress = Integer.parseInt(data.mpvalue)
                if (settingType == SETTING_TYPE_AUDIO) {
                    binding.audioSwitchBtn.isChecked = "0" == data.dumbstate
                    KLog.i(TAG, " audio flag can set switch: " + data.audioSwitchFlag)
                    // Only audioSwitchFlag "1" lets the user change mute; otherwise showSwitchText
                    // shows the disabled text.
                    binding.audioSwitchBtn.isEnabled = "1" == data.audioSwitchFlag
                    KLog.i(TAG, "get encode result set preset btn check: " + ("1" == data.ptzStatus))
                    showSwitchText()
                }
                if (settingType == SETTING_TYPE_PRESET) {
                    binding.presetSwitchBtn.isChecked = "1" == data.ptzStatus
                    KLog.i(TAG, "after set tag is checked: " + binding.presetSwitchBtn.isChecked)
                }
                // Setting switches from code above can run their listeners and set isChanged.
                // Clearing it 100 ms later keeps loaded values from counting as edits.
                mHandler.postDelayed({ isChanged = false }, 100)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Labels are only overwritten for non-blank values, so missing fields keep their
            // layout text.
            if (!StringUtils.isBlank(resolution)) {
                binding.displayTv?.text = resolution
            }
            if (!StringUtils.isBlank(malv)) {
                binding.bitrateTv?.text = getString(R.string.device_setting_bitrate, malv)
            }
            if (!StringUtils.isBlank(zhenlv)) {
                binding.decodeRateTv?.text = getString(R.string.device_setting_decode, zhenlv)
            }
            if (!StringUtils.isBlank(important)) {
                binding.keyFrameTv?.text = getString(R.string.device_setting_duration, important)
            }
        }
    }

    /**
     * GETs the flip direction; a missing data.direction counts as 0. A parse exception is only
     * logged and no callback runs, so the label keeps its initial text. Server errors and failures
     * call back with success false, which changes nothing.
     */
    private fun getFlipDirection(deviceStatusId: String?) {
        KLog.i(TAG, "getFlipDirection(" + deviceStatusId + ")~")
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("deviceStatusId", deviceStatusId)
        okHttpRequestParams.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(okHttpRequestParams)
                .setUrl("/teldatro-device/device-status/getFlipDirection")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        KLog.i(TAG, "onSuccess direct result:" + result)
                        try {
                            val object1 = JSONObject(result)
                            val direct = object1.optJSONObject("data")?.optInt("direction") ?: 0
                            getFlipDirectionCallBack(direct, "", true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            KLog.i(TAG, "onSuccessError direct 0!")
                            getFlipDirectionCallBack(0, "", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            KLog.i(TAG, "onFailure direct 0!")
                            getFlipDirectionCallBack(0, "", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).build().start()
    }

    /**
     * Only a successful load updates direction. An index past the array end keeps the previous
     * label but still stores the number; for example, direction 5 with four entries leaves the
     * text unchanged.
     */
    override fun getFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean) {
        if (success) {
            KLog.i(TAG, "getFlipDirectionCallBack success flip direct :" + direction)
            this.direction = direction
            val list = resources.getStringArray(R.array.o2mini_turn_over).asList()
            if (direction < list.size)
                o2min_over_name = list[direction]
            binding.transferPageTv.text = o2min_over_name
        }

    }

    /**
     * Success and failure both toast, set an OK result with the current direction label under
     * "data", and finish.
     */
    override fun setFlipDirectionCallBack(direction: Int, msg: String?, success: Boolean) {
        closeDialog()
        ToastUtil.showToast(this, if (success) R.string.save_success else R.string.save_fail)
        val data = Intent()
        data.putExtra("data", o2min_over_name)
        data.putExtra(VIDEO_SETTING_TYPE, settingType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * GETs the anti-flicker mode; a missing data.mode counts as 0. Server errors and network
     * failures report mode 0.
     */
    private fun getDeviceFlash(deviceStatusId: String?) {
        KLog.i(TAG, "getDeviceFlash(" + deviceStatusId + ")~")
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("deviceStatusId", deviceStatusId)
        okHttpRequestParams.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(okHttpRequestParams)
                .setUrl("/teldatro-device/device-status/getAntiScrnFlickerMode")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        KLog.i(TAG, "getDeviceFlash success:" + result)
                        try {
                            val object1 = JSONObject(result)
                            val mode = object1.optJSONObject("data")?.optInt("mode") ?: 0
                            KLog.i(TAG, "getDeviceFlash model: " + mode)
                            getFlashCallBack(mode, "", true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            KLog.i(TAG, "onSuccessError direct 0!")
                            getFlashCallBack(0, "", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            KLog.i(TAG, "onFailure direct 0!")
                            getFlashCallBack(0, "", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).build().start()
    }

    /**
     * The success flag is ignored, so a failed load also sets flash to "0" and shows the default
     * label.
     */
    override fun getFlashCallBack(model: Int, msg: String?, success: Boolean) {
        flash = model.toString()
        binding.defeatFlashTv.text = if (flash == "0") getString(R.string.str_default) else getString(R.string.device_setting_hz, flash)
    }

    override fun setFlashCallBack(result: Int, msg: String?, success: Boolean) {
        closeDialog()
        // Only a result of exactly 200000 counts as saved. Either way the screen returns OK with
        // the flash string and finishes.
        if (result == 200000) {
            binding.defeatFlashTv.text = if (flash == "0") getString(R.string.str_default) else getString(R.string.device_setting_hz, flash)
            ToastUtil.showToast(this, R.string.save_success)
        } else {
            ToastUtil.showToast(this, R.string.save_fail)
        }
        val data = Intent()
        data.putExtra("data", flash)
        data.putExtra(VIDEO_SETTING_TYPE, settingType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Closes the progress dialog but stays open; isChanged is still true, so the next back sends
     * the save again.
     */
    override fun setEncodeParamError(errorMsg: String?) {
        closeDialog()
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Returns the mute state under "data" as "0" for checked and "1" for unchecked, the same
     * mapping used when saving.
     */
    override fun setEncodeParamSuccess() {
        closeDialog()
        ToastUtil.showToast(this, R.string.save_success)
        val data = Intent()
        data.putExtra("data", if (binding.audioSwitchBtn.isChecked) "0" else "1")
        data.putExtra(VIDEO_SETTING_TYPE, settingType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun getDeviceInfoSuccess(device: Device?) {
    }

    override fun getDeviceInfoError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun removeDeviceRelationSuccess(code: Int) {
    }

    override fun removeDeviceRelationError(msg: String?) {
    }

    override fun resetDeviceError(msg: String?) {
    }

    override fun resetDeviceSuccess() {
    }

    override fun deleteDeviceError(msg: String?) {

    }

    override fun deleteDeviceSuccess() {
    }

    override fun getStorageInfoError(msg: String?) {
    }

    override fun getStorageInfoSuccess(deviceStorageInfo: DeviceStorageInfo?) {
    }

    override fun getvideoosdSuccess(videoSubtitle: VideoSubtitle?) {
    }

    override fun saveDeviceThumbnailError(errorMsg: String?) {
        ToastUtil.showToast(this, getString(R.string.audio_device_unsupport))
    }

    /**
     * After a thumbnail upload, device info is requested again through the presenter.
     */
    override fun saveDeviceThumbnailSuccess() {
        ToastUtil.showToast(this, R.string.message_upload_success)
        presenter?.getDeviceInfo(mDevice?.id)
    }


    override fun formatStorageSuccess() {
        ToastUtil.showToast(this, getString(R.string.format_success))
    }

    override fun formatStorageError() {
        ToastUtil.showToast(this, getString(R.string.format_fail))
    }


    /**
     * Only enable 1 checks the switch. waitTime is kept so that onSubmit can send it back
     * unchanged.
     */
    override fun getDeviceNetLessCfg(enable: Int, waitTime: Int) {
        binding.sbDisconnectionRestart.setChecked(enable == 1)
        this.waitTime = waitTime
    }

    /**
     * Returns the saved enable value under "data" as an Int along with the setting type.
     */
    override fun setDeviceNetLessCfg(enable: Int) {
        closeDialog()
        ToastUtil.showToast(this, R.string.save_success)
        val data = Intent()
        data.putExtra("data", enable)
        data.putExtra(VIDEO_SETTING_TYPE, settingType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * VIDEO_SETTING_TYPE is the extra that initViews reads and that every result Intent sends
     * back. Its values choose the title, the visible card and the save path.
     */
    companion object {

        const val VIDEO_SETTING_TYPE = "video_setting_type"
        const val SETTING_TYPE_VIDEO = 0x00
        const val SETTING_TYPE_AUDIO = 0x01
        const val SETTING_TYPE_PRESET = 0x02
        const val SETTING_TYPE_FLASH = 0x03
        const val SETTING_TYPE_REVERSE = 0x04
        const val SETTING_TYPE_DISCONNECTION_RESTART = 0x05
    }

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {
    }

    /**
     * Network state changes are not acted on here.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

}
