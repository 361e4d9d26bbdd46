/*
 * Settings screen for recording recognition: each time it resumes it reads the chosen store from
 * EasyDataStore and four recorder options from the shared VoiceWebConfig singleton into labels,
 * and shows free storage. Tapping an option opens one reused ConfigSelectFragment with a type code
 * and that option's current content. The fragment's confirm callback writes the choice back into
 * VoiceWebConfig under the matching key, then posts the whole config to the server. onClick and
 * the callback must share the same codes: 0 fileTimeLength, 1 minLength, 2 traffic, 3 deleteWay.
 */
package com.teldatro.lib_recognition_recorder.activity

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.lib_recognition_recorder.constant.Constant
import com.teldatro.lib_recognition_recorder.fragment.ConfigSelectFragment
import com.teldatro.lib_recognition_recorder.service.VoiceWebConfig
import com.teldatro.lib_recognition_recorder.util.MemoryUtil
import com.teldatro.model.voice.VoiceContentModel
import com.teldatro.model.voice.VoiceResponse
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * @Description:录音识别设置
 */
class RecognitionSettingActivity : ToolbarActivity() {
    private var tvLocalSurplusSize: TextView? = null
    private var tvSingleMaxTime: TextView? = null
    private var tvSingleMinTime: TextView? = null
    private var tvRecordFileSaveTime: TextView? = null
    private var tvAllowUploadByNet: TextView? = null
    private var tvCurrentStoreName: TextView? = null
    private var shopId: Int = 0
    private var maxTime: String = ""
    private var minTime: String = ""
    private var uploadType: String = ""
    private var saveTime: String = ""
    private var shopName :String = ""
    /**
     * A single dialog instance serves all four options; its arguments are replaced before every
     * show.
     */
    private var dialogConfig: ConfigSelectFragment? = null
    private var configCallback: ConfigSelectFragment.OnConfirmClickListener? = null

    override fun initViews() {
        setTitle(getString(R.string.str_recorder_setting))
        tvLocalSurplusSize = findViewById(R.id.tv_local_surplus_size)
        tvSingleMaxTime = findViewById(R.id.tv_single_max_time)
        tvSingleMinTime = findViewById(R.id.tv_single_min_time)
        tvRecordFileSaveTime = findViewById(R.id.tv_record_file_save_time)
        tvAllowUploadByNet = findViewById(R.id.tv_allow_upload_by_net)
        tvCurrentStoreName = findViewById(R.id.tv_current_store_name)

        tvSingleMaxTime?.setOnClickListener(this)
        tvSingleMinTime?.setOnClickListener(this)
        tvRecordFileSaveTime?.setOnClickListener(this)
        tvAllowUploadByNet?.setOnClickListener(this)
        tvCurrentStoreName?.setOnClickListener(this)

        // Each branch updates its label and then stores the picked model before calling
        // setAppConfig, so the uploaded JSON already holds the new choice. A typeConfig outside
        // 0..3 changes nothing and sends nothing.
        configCallback = object : ConfigSelectFragment.OnConfirmClickListener {
            override fun onConfirm(config: VoiceContentModel, typeConfig: Int) {
                when (typeConfig) {
                    0 -> {
                        tvSingleMaxTime?.text = config.string
                        VoiceWebConfig.instance.setTypeData("fileTimeLength",config)
                        setAppConfig()
                    }
                    1 -> {
                        tvSingleMinTime?.text = config.string
                        VoiceWebConfig.instance.setTypeData("minLength",config)
                        setAppConfig()
                    }
                    2 -> {
                        tvAllowUploadByNet?.text = config.string
                        VoiceWebConfig.instance.setTypeData("traffic",config)
                        setAppConfig()
                    }
                    3 -> {
                        tvRecordFileSaveTime?.text = config.string
                        VoiceWebConfig.instance.setTypeData("deleteWay",config)
                        setAppConfig()
                    }
                }
            }
        }
        // Built after configCallback is assigned, because the constructor takes the listener;
        // created earlier, it would receive null.
        dialogConfig = ConfigSelectFragment(configCallback)
    }

    override fun addEvents() {}

    /**
     * Values are reread every time the screen returns to the foreground, so a store picked in the
     * chooser opened from onClick appears here without extra handling.
     */
    override fun onResume() {
        super.onResume()
        // Falls back to 0 and an empty name when nothing is stored; the casts expect the stored
        // values to be an Int and a String.
        shopId = EasyDataStore
                .getData(this, "DEVICE_ID", 0) as Int
        shopName = EasyDataStore
            .getData(this, "DEVICE_NAME", "") as String
        tvCurrentStoreName?.text = shopName
        maxTime = VoiceWebConfig.getContentStr(VoiceWebConfig.instance.getTypeItem("fileTimeLength"))
        minTime = VoiceWebConfig.getContentStr(VoiceWebConfig.instance.getTypeItem("minLength"))
        uploadType = VoiceWebConfig.getContentStr(VoiceWebConfig.instance.getTypeItem("traffic"))
        saveTime  = VoiceWebConfig.getContentStr(VoiceWebConfig.instance.getTypeItem("deleteWay"))
        tvSingleMaxTime?.text = maxTime
        tvSingleMinTime?.text = minTime
        tvAllowUploadByNet?.text = uploadType
        tvRecordFileSaveTime?.text = saveTime
        // Turns a byte count into a readable size, e.g. 1500000 bytes shows as roughly 1.5 MB.
        tvLocalSurplusSize?.text = Formatter.formatFileSize(this, MemoryUtil.availableMemorySize)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_record_setting
    }

    override fun onClick(v: View?) {
        // A fresh Bundle per click keeps one option's type and content from carrying into the next
        // dialog.
        val bundle = Bundle()
        when (v?.id) {
            R.id.tv_single_max_time -> {
                // The dialog hands this code back as typeConfig in onConfirm, which picks the
                // label and key to update.
                bundle.putInt("CONFIG_TYPE", 0)
                bundle.putSerializable("CONFIG_NAME",VoiceWebConfig.instance.getTypeItem("fileTimeLength").content)
                dialogConfig?.arguments = bundle
                dialogConfig?.show(supportFragmentManager, Constant.FragmentTag.CONFIG_PICKUP_FRAGMENT)
            }
            R.id.tv_single_min_time -> {
                bundle.putInt("CONFIG_TYPE", 1)
                bundle.putSerializable("CONFIG_NAME",VoiceWebConfig.instance.getTypeItem("minLength").content)
                dialogConfig?.arguments = bundle
                dialogConfig?.show(supportFragmentManager, Constant.FragmentTag.CONFIG_PICKUP_FRAGMENT)
            }
            R.id.tv_allow_upload_by_net -> {
                bundle.putInt("CONFIG_TYPE", 2)
                bundle.putSerializable("CONFIG_NAME",VoiceWebConfig.instance.getTypeItem("traffic").content)
                dialogConfig?.arguments = bundle
                dialogConfig?.show(supportFragmentManager, Constant.FragmentTag.CONFIG_PICKUP_FRAGMENT)
            }
            R.id.tv_record_file_save_time -> {
                bundle.putInt("CONFIG_TYPE", 3)
                bundle.putSerializable("CONFIG_NAME",VoiceWebConfig.instance.getTypeItem("deleteWay").content)
                dialogConfig?.arguments = bundle
                dialogConfig?.show(supportFragmentManager, Constant.FragmentTag.CONFIG_PICKUP_FRAGMENT)
            }
            // Opens the store chooser rather than the dialog; the chosen store is read back in
            // onResume.
            R.id.tv_current_store_name -> IntentUtils.goToStoreChoose(this, 12, null)
        }
    }
    /**
     * Sends the full VoiceWebConfig data, not only the changed item, as one JSON string in the
     * "json" form field. The same JSON is logged first.
     */
    private fun setAppConfig(){
        KLog.i("testJson",GsonUtils.toJson(VoiceWebConfig.instance.getData()))
        val params = OkHttpRequestParams()
        params.addBodyParameter("json", GsonUtils.toJson(VoiceWebConfig.instance.getData()))
        OkHttpRequest.post(false, "/shopweb-core/voice/addVoiceAppSetup", params, object : StringHttpRequestCallback() {

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // A blank body shows no toast at all. A body that parses to null is reported as
                // success, because only a parsed response with isError set shows the failure
                // message.
                if (!StringUtils.isBlank(result)) {
                    val response: VoiceResponse<*>? = GsonUtils.fromJson(result, object : TypeToken<VoiceResponse<*>>() {}.type)
                    if (response != null && response.isError) {
                        ToastUtil.showToast(this@RecognitionSettingActivity,resources.getString(R.string.save_fail))
                    } else ToastUtil.showToast(this@RecognitionSettingActivity,resources.getString(R.string.save_success))
                }
            }

            // On a network or HTTP failure only a toast appears. The new value stays in
            // VoiceWebConfig and on the label, so the device and the server can disagree until a
            // later save succeeds.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@RecognitionSettingActivity,resources.getString(R.string.service_error))
            }
        })
    }
}
