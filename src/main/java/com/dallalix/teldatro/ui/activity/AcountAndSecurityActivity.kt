/*
 * Builds and runs the account and security settings screen: password and account-removal rows, a
 * set of on/off preferences, a language picker, cache size display and clearing, and log upload.
 * `addContentView` inflates `mBinding`; until then every `?.` call on it does nothing, so the
 * other setup methods depend on it having run first. `initViews` draws each row by filling the
 * shared scratch holders `mSettingData` and `mSettingViewItemData` and handing them to a
 * `SettingView` from the binding. Each switch reads its starting state from `EasyDataStore`, and
 * `addEvents` writes changes back under the same key. Log upload runs as size check, then
 * compress, then `uploadLogZip`, and `saveToServer` posts the stored URL and deletes the zip on
 * success.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAcountAndSecurityBinding
import com.dallalix.teldatro.utils.FlutterUtils
import com.dallalix.teldatro.widgets.SelectUseNetworkDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_base_setting.bean.LanguageModel
import com.teldatro.lib_base_setting.widgets.LanguageBottomSelectDialog
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.log.InternalLogRepository
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.teldatro.widget.settingview.item.SwitchItemView
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements `SettingView.onSettingViewItemClickListener` so that taps on the password and
 * account-removal rows both arrive at `onItemClick`, where they are told apart by `tagId`.
 */
class AcountAndSecurityActivity : ToolbarActivity(), SettingView.onSettingViewItemClickListener {

    /**
     * Serves both as the log tag and as the page name passed to `MobclickAgent` in `onResume` and
     * `onPause`, so start and end events are recorded under the same name.
     */
    val TAG = "AcountAndSecurityActivity"


    /**
     * Filled by `addLanguage` and handed to the language dialog. It holds only languages other
     * than the current one, and only entries whose `showLanguage` is set.
     */
    private var languageArray: MutableList<LanguageModel> = arrayListOf()
    private var mapArray: MutableMap<String, String>? = mutableMapOf()
    private var selectUseNetworkDialog: SelectUseNetworkDialog? = null
    private var languageDialog: LanguageBottomSelectDialog? = null
    /**
     * Stays null until `initViews` creates it. Size reads through it before then yield null, which
     * `getLogFile` turns into 0 and the upload click does not treat as 0L.
     */
    private var logRepository: InternalLogRepository? = null




    /**
     * Sets `RESULT_OK` for whichever screen started this one before the toolbar's back navigation
     * is handled, and returns true to `ToolbarActivity`.
     */
    override fun onNavigationClick(): Boolean {
        setResult(RESULT_OK)
        return true
    }

    /**
     * These four holders are reused for row after row, so after setup they point at whichever row
     * was built last. `getFileCache` also reassigns them later from its UI-thread block.
     */
    private var mSettingData: SettingData? = null
    private var mWiFiSettingData: SettingData? = null
    private var mWiFiSettingViewItemData: SettingViewItemData? = null
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * Shared row list for the two tag-id sections. `initSettingViewData` appends to it, and
     * `initViews` clears it after each `setAdapter`, so each section starts from an empty list.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()

    /**
     * Values stored in `SettingData.tagId` and matched in `onItemClick`. They must stay distinct
     * from each other, or both rows would open the same screen.
     */
    private val TAG_ID_MODIFY_PWD = 3
    private val TAG_ID_CANCELLATION = 4


    /**
     * Nullable because it is assigned only in `addContentView`. All later uses go through `?.`.
     */
    var mBinding: ActivityAcountAndSecurityBinding? = null

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onClick(v: View) {
    }

    override fun addContentView() {
        // Inflating here, before `initViews` and `addEvents` touch the binding, is what makes
        // their row setup take effect.
        mBinding = ActivityAcountAndSecurityBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * Wires every row's listener. Each switch writes its new state to `EasyDataStore` under
     * exactly the key that `initViews` reads for its starting state, so renaming a key on one side
     * only would decouple the saved value from what is shown.
     */
    override fun addEvents() {
        mBinding?.mineSettingviewTop?.setOnSettingViewItemClickListener(this)
        mBinding?.mineSettingviewCancel?.setOnSettingViewItemClickListener(this)
        mBinding?.settingWifiBtn?.setOnSettingButtonSwitchListener { b -> EasyDataStore.putData(this, "WifiKey", b) }
        mBinding?.settingVibratorBtn?.setOnSettingButtonSwitchListener { b -> EasyDataStore.putData(this, "VibratorKey", b) }
        mBinding?.settingEncoderBtn?.setOnSettingButtonSwitchListener {
            EasyDataStore.putData(this, "hardware_decoding", it)

        }
        // Builds a fresh `LanguageBottomSelectDialog` from `languageArray` on every tap. The array
        // itself is filled only once, in `initViews`.
        mBinding?.settingChangeLanguage?.setOnSettingButtonClickListener {
            initListDialog()
        }
        // 截屏提示开关
        mBinding?.settingScreenshotPromptBtn?.setOnSettingButtonSwitchListener { isSwitch ->
            EasyDataStore.putData(this, "screenshot_prompt_switch", isSwitch)
        }
        mBinding?.settingClearCacheBtn?.setOnSettingButtonClickListener {
            // Ignores taps that come within 600 ms of the previous one, so repeated taps don't
            // start several clearing jobs at once.
            if (CommonUtils.isFastRepeatClick(600L))
                return@setOnSettingButtonClickListener
            // Clearing runs on the IO dispatcher within `lifecycleScope`, so file deletion stays
            // off the main thread and the job is cancelled along with the activity's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                clearCache(this@AcountAndSecurityActivity)
            }
        }
        mBinding?.settingMediaSaveBtn?.setOnSettingButtonSwitchListener {
            EasyDataStore.putData(this, "CRUISE_MEDIA_SAVE", it)
        }
        mBinding?.settingVideoBrowseHdBtn?.setOnSettingButtonSwitchListener {
            EasyDataStore.putData(this, "video_browse_hd_playback", it)
        }
        mBinding?.settingFourScreenHdBtn?.setOnSettingButtonSwitchListener {
            EasyDataStore.putData(this, "four_screen_hd_playback", it)
        }
        mBinding?.videoAccelerateBtn?.setOnSettingButtonSwitchListener {
            EasyDataStore.putData(this, "VIDEO_ACCELERATE", it)
        }
        mBinding?.settingUploadLogBtn?.setOnSettingButtonClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnSettingButtonClickListener
            }

            // The size is read again on each tap, not taken from the subtitle, so a log written
            // since the screen opened is still counted.
            val fileSize = logRepository?.getLogDirSize()
            // An exactly-zero size shows a toast and stops here, so an empty directory is never
            // compressed or uploaded.
            if (fileSize == 0L) {
                ToastUtil.showToast(this, R.string.str_no_log_to_upload)
                return@setOnSettingButtonClickListener
            }
            // Compression runs asynchronously. Only a successful zip goes on to `uploadLogZip`,
            // and a failure is just logged with no message to the user.
            logRepository?.compressAllAsync(
                onComplete = { zip: File ->
                    uploadLogZip(zip)
                },
                onError = { throwable ->
                    KLog.e(TAG, "压缩日志失败", throwable)
                }
            )
        }
    }

    private fun openLogVisualization(activity: AcountAndSecurityActivity, view: View?) {
        activity.readyGo(LogVisualizationActivity::class.java)
    }
    /**
     * Turns each entry of `system_language_array` into a `LanguageModel` by resolving it to a
     * `Locale` and switching on the upper-cased language code. An entry whose code matches no
     * branch keeps a null `showLanguage`, and the null check at the end drops it.
     */
    private fun addLanguage() {
        languageArray.clear()
        for (s in resources.getStringArray(R.array.system_language_array)) {
            val model = LanguageModel()
            val locale = LanguageUtils.display2Locale(this, s)
            when (locale.language.uppercase()) {
                "EN" -> {
                    model.languageCode = "en"
                    model.showLanguage = "English"
                    model.showLanguageSystem = getString(R.string.language_english)
                }
                "FR" -> {
                    model.languageCode = "fr"
                    model.showLanguage = "français"
                    model.showLanguageSystem = getString(R.string.language_fr)
                }
                "ES" -> {
                    model.languageCode = "es"
                    model.showLanguage = "Español"
                    model.showLanguageSystem = getString(R.string.language_spanish)
                }
                "IT" -> {
                    model.languageCode = "it"
                    model.showLanguage = "Italiano"
                    model.showLanguageSystem = getString(R.string.language_italiano)
                }
                "ZH" -> {
                    // Chinese is split by country and script. For example, zh with country CN and
                    // no script, or with script Hans, gives code "zh". zh with country CN and
                    // script Hant gives "tw", and zh with country TW gives "tw" as well.
                    when {
                        locale.country.equals("cn", true) -> {
                            val script = locale.script
                            if (StringUtils.isBlank(script)) {
                                model.languageCode = "zh"
                                model.showLanguage = "简体中文"
                                model.showLanguageSystem = getString(R.string.language_chinese)
                            } else {
                                when {
                                    script.equals("hans", ignoreCase = true) -> {
                                        model.languageCode = "zh"
                                        model.showLanguage = "简体中文"
                                        model.showLanguageSystem = getString(R.string.language_chinese)
                                    }
                                    else -> {
                                        model.languageCode = "tw"
                                        model.showLanguage = "繁體中文"
                                        model.showLanguageSystem = getString(R.string.language_traditional_chinese)
                                    }
                                }
                            }
                        }
                        else -> {
                            model.languageCode = "tw"
                            model.showLanguage = "繁體中文"
                            model.showLanguageSystem = getString(R.string.language_traditional_chinese)
                        }
                    }

                }
                "JA" -> {
                    model.languageCode = "ja"
                    model.showLanguage = "日本語"
                    model.showLanguageSystem = getString(R.string.language_japanese)
                }
                "ID" -> {
                    // Both "ID" and "IN" map to code "in", so either form of the Indonesian locale
                    // yields the same model.
                    model.languageCode = "in"
                    model.showLanguage = "Indonesia"
                    model.showLanguageSystem = getString(R.string.language_indonesia)
                }
                "IN" -> {
                    model.languageCode = "in"
                    model.showLanguage = "Indonesia"
                    model.showLanguageSystem = getString(R.string.language_indonesia)
                }
                "VI" -> {
                    model.languageCode = "vi"
                    model.showLanguage = "Tiếng Việt"
                    model.showLanguageSystem = getString(R.string.language_Vietnamese)
                }
                "TH" -> {
                    model.languageCode = "th"
                    model.showLanguage = "ไทย"
                    model.showLanguageSystem = getString(R.string.language_Thai)
                }
                "MS" -> {
                    model.languageCode = "ms"
                    model.showLanguage = "Bahasa Melayu"
                    model.showLanguageSystem = getString(R.string.language_ml)
                }
                "CA" -> {
                    model.languageCode = "ca"
                    model.showLanguage = "Català"
                    model.showLanguageSystem = getString(R.string.language_catalan)
                }
            }

            // Leaves out the language currently in use by comparing display text. This works only
            // while the `showLanguage` strings above match what `getCurrentLanguage` returns for
            // that locale.
            if(model.showLanguage!=getCurrentLanguage()){

                if(model.showLanguage != null){
                    languageArray.add(model)
                }

            }
        }
    }

    /**
     * Wraps the current `mSettingData` as a clickable `BasicItemViewH` row, built with the
     * application context, and appends it to `mSettingList`. The caller must set `mSettingData`
     * first and clear the list after using it.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setClickable(true)
        mSettingViewItemData?.setItemView(
            BasicItemViewH(
                BaseApplication.getContext()
            )
        )
        mSettingList.add(mSettingViewItemData as SettingViewItemData)
    }

    /**
     * Builds the language row with the current language's display name as subtitle. Its taps are
     * handled by the click listener set in `addEvents`, not by `onItemClick`.
     */
    private fun setCurrentLanguage() {
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.str_language)
        mSettingData?.drawable = ContextCompat.getDrawable(this, R.drawable.ico_language)
        mSettingData?.subTitle = getCurrentLanguage()
        mSettingData?.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(BasicItemViewH(this))
        mBinding?.settingChangeLanguage?.setAdapter(mSettingViewItemData, false)
    }

    /**
     * Display name of the system language as resolved by `LanguageUtils`. It is used both as the
     * language row's subtitle and as the exclusion key in `addLanguage`.
     */
    private fun getCurrentLanguage(): String? {
        return LanguageUtils.local2Display(this, LanguageUtils.getSysLanguage(this))
    }



    /**
     * Draws all rows in a fixed sequence, each one overwriting the scratch holders before passing
     * them to its own `SettingView`. The default passed to `EasyDataStore.getData` decides a
     * switch's state on first launch. `WifiKey`, `VIDEO_ACCELERATE`, `hardware_decoding`,
     * `CRUISE_MEDIA_SAVE` and `screenshot_prompt_switch` default on; `VibratorKey` and the two HD
     * playback keys default off.
     */
    override fun initViews() {
        setTitle(R.string.acount_and_security)
        val context = this

//绘制修改密码行
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.title_modify_pwd)
        mSettingData?.tagId = TAG_ID_MODIFY_PWD
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_password)
        initSettingViewData()
        mBinding?.mineSettingviewTop?.setAdapter(mSettingList, false)
        // Cleared right after the password row is handed over, so the account-removal section
        // built next receives only its own row.
        mSettingList.clear()


//绘制注销账户行
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.cancellation)
        mSettingData?.tagId = TAG_ID_CANCELLATION
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_ban_black)
        initSettingViewData()
        mBinding?.mineSettingviewCancel?.setAdapter(mSettingList, false)
        mSettingList.clear()


        //设置语言
        addLanguage()


        //播放wifi提醒
        mBinding?.settingWifiInfo?.visibility = View.GONE
        mBinding?.settingWifiBtn?.visibility = View.VISIBLE
        mWiFiSettingData = SettingData()
        mWiFiSettingData?.title = getString(R.string.setting_is_wifi_play)
        mWiFiSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_net)
        mWiFiSettingViewItemData = SettingViewItemData()
        mWiFiSettingViewItemData?.setData(mWiFiSettingData)
        mWiFiSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingWifiBtn?.setAdapter(mWiFiSettingViewItemData, false)
        // Comparing with `== true` means anything other than a stored Boolean true, including
        // null, leaves the switch off.
        if (EasyDataStore.getData(
                context,
                "WifiKey",
                true
            ) == true
        ) {
            mBinding?.settingWifiBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingWifiBtn?.modifySwitchNoTopBottomDivider(false)
        }


        //绘制震动提醒
        mBinding?.settingVibratorBtn?.visibility = View.VISIBLE
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.vibrator_switch)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_video2_black)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingVibratorBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "VibratorKey",
                false
            ) == true
        ) {
            mBinding?.settingVibratorBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingVibratorBtn?.modifySwitchNoTopBottomDivider(false)
        }

        //绘制视频压缩加速开关
        mBinding?.videoAccelerateBtn?.visibility = View.VISIBLE
        mSettingData =
            SettingData().apply {
                title = getString(R.string.video_compression_acceleration)
                drawable =
                    ContextCompat.getDrawable(context, R.drawable.ico_chip)
            }
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.videoAccelerateBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "VIDEO_ACCELERATE",
                true
            ) == true
        ) {
            mBinding?.videoAccelerateBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.videoAccelerateBtn?.modifySwitchNoTopBottomDivider(false)
        }

        //绘制录像高清回放开关
        mBinding?.settingVideoBrowseHdBtn?.visibility = View.VISIBLE
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.video_browse_hd_playback)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_video2_black)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingVideoBrowseHdBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "video_browse_hd_playback",
                false
            ) == true
        ) {
            mBinding?.settingVideoBrowseHdBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingVideoBrowseHdBtn?.modifySwitchNoTopBottomDivider(false)
        }

        mBinding?.settingFourScreenHdBtn?.visibility = View.VISIBLE
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.four_screen_hd_playback)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_module_black)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingFourScreenHdBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "four_screen_hd_playback",
                false
            ) == true
        ) {
            mBinding?.settingFourScreenHdBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingFourScreenHdBtn?.modifySwitchNoTopBottomDivider(false)
        }
        //绘制ijkplayer解码器开关
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.switch_ijk_player)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_video2_black)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingEncoderBtn?.visibility = View.VISIBLE
        mBinding?.settingDecoderInfo?.visibility = View.VISIBLE

//绘制硬件解码开关
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.hardware_decoding)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_chip)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingEncoderBtn?.setAdapter(mSettingViewItemData, false)
        // Unlike the other switches, this value is cast straight to `Boolean` and used as is.
        val isHardwareDecode = EasyDataStore.getData(context, "hardware_decoding", true) as Boolean
        if (isHardwareDecode) {
            mBinding?.settingEncoderBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingEncoderBtn?.modifySwitchNoTopBottomDivider(false)
        }

//绘制保存来源开关
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.str_save_photo_video_to)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_saveas)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingMediaSaveBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "CRUISE_MEDIA_SAVE",
                true
            ) == true
        ) {
            mBinding?.settingMediaSaveBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingMediaSaveBtn?.modifySwitchNoTopBottomDivider(false)
        }

        //绘制截屏提醒开关
        mBinding?.settingScreenshotPromptBtn?.visibility = View.VISIBLE
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.setting_screenshot_prompt_window)
        mSettingData?.drawable = ContextCompat.getDrawable(context, R.drawable.ico_promot_capture)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(SwitchItemView(context))
        mBinding?.settingScreenshotPromptBtn?.setAdapter(mSettingViewItemData, false)
        if (EasyDataStore.getData(
                context,
                "screenshot_prompt_switch",
                true
            ) == true
        ) {
            mBinding?.settingScreenshotPromptBtn?.modifySwitchNoTopBottomDivider(true)
        } else {
            mBinding?.settingScreenshotPromptBtn?.modifySwitchNoTopBottomDivider(false)
        }

        //miniSo版本不显示语言设置
        if (VersionUtil.getInstance(this)?.isMiniSo != true) {
            setCurrentLanguage()
        }

        // Returns at once; the cache row appears only after the directory size has been computed
        // in the background.
        getFileCache()

        // Must be created before `getLogFile`, which reads the log directory size through it for
        // the upload row's subtitle.
        logRepository = InternalLogRepository(this)
        getLogFile()
        //隐藏上报日志界面
        mBinding?.llSeeUploadLogView?.visibility = View.GONE

        // 测试跳转AI例子
        mBinding?.llAiExampleEntry?.visibility = View.GONE

        // 测试跳转AI商城列表
        mBinding?.llAiStoreListEntry?.visibility = View.GONE
    }

    /**
     * Paired with `onPageEnd` in `onPause`, so each visible period of the screen is recorded once
     * under `TAG`.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    /**
     * `index` is not used; `tagId` alone picks the destination, and any other id is ignored.
     */
    override fun onItemClick(index: Int, tagId: Int) {
        when (tagId) {
            TAG_ID_MODIFY_PWD -> {
                // Passes the flag `INTENT_VALUE` = true to `ModifyPwdActivity` in a `Bundle`,
                // despite the variable's name.
                val intent = Bundle()
                intent.putBoolean(
                    "INTENT_VALUE",
                    true
                )
                readyGo(ModifyPwdActivity::class.java, intent)
            }
            TAG_ID_CANCELLATION -> {
                IntentUtils.readyGo(this, CancellationStepActivity::class.java);

            }
        }
    }



    /**
     * On confirm, saves the chosen display name, switches the application language, refreshes the
     * registration header info and clears the enterprise config cache. It then resends the cached
     * user's token to Flutter with the new language and restarts the app, in that order.
     */
    private fun initListDialog() {
        languageDialog = LanguageBottomSelectDialog(languageArray, object : LanguageBottomSelectDialog.OnConfirmClickListener {
            override fun onConfirm(choose: LanguageModel) {

                // The `!!` holds because `addLanguage` adds only models whose `showLanguage` is
                // non-null.
                EasyDataStore.putData(this@AcountAndSecurityActivity, "language", choose.showLanguage!!)


                (application as BaseApplication).selectLanguage(choose.showLanguage)
                NetHeaderHelper.initRegisterInfo(this@AcountAndSecurityActivity, "5.51.01")
                CompanyConfigUtils.clearEnterpriseCache(this@AcountAndSecurityActivity)

                // Clears FlutterUtils' recorded last token and language before
                // `sendTokenToFlutter`, so the values recorded under the old language are not left
                // in place.
                FlutterUtils.lastSentToken = null
                FlutterUtils.lastLanguage = null

                val user = LoginUtils.getCachedUser()
                // Skipped when there is no cached user or no token info, in which case only the
                // restart follows.
                user?.tokenInfo?.let { token ->
                    FlutterUtils.sendTokenToFlutter(token, this@AcountAndSecurityActivity, choose.showLanguage)
                }

                restartApplication()
            }
        })
            languageDialog!!.show(supportFragmentManager, "LanguageBottomSelectDialog")

    }

    /**
     * Restarts by finishing every activity in this task's affinity and then starting the package's
     * launch activity with `CLEAR_TOP` and `NEW_TASK`. This makes the new language apply to
     * screens built from scratch.
     */
    fun restartApplication() {
        val intent: Intent? = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)

        // 设置 FLAG_ACTIVITY_CLEAR_TOP 标志位，清除目标活动之上的活动
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // 设置 FLAG_ACTIVITY_NEW_TASK 标志位，以确保创建新的任务栈
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // 通过结束当前任务栈的所有活动来重启应用程序
        finishAffinity()
        startActivity(intent)
    }

    /**
     * Sums the size of `SANDBOX_PATH` on the IO dispatcher. A missing directory counts as 0.0, and
     * the clear-cache row is then built on the UI thread with that total.
     */
    private fun getFileCache() {
        lifecycleScope.launch(Dispatchers.IO){

            //缓存文件夹
            var cacheSize = 0.0
            // The pattern `##0.00` always gives two decimals, for example 0.0 becomes "0.00" and
            // 3.14159 becomes "3.14". The result fills the placeholder in `setting_cache_now`.
            val format = DecimalFormat("##0.00")
            val videoFile = File(Constants.Path.SANDBOX_PATH)
            if (videoFile.exists()) {
                cacheSize += StorageUtils.getDirSize(videoFile)
            }

            // View creation and `setAdapter` must happen on the UI thread, so the coroutine
            // switches back here. This block also overwrites the shared scratch holders.
            runOnUiThread {
                mSettingData = SettingData()
                mSettingData?.title = getString(R.string.setting_clear_cache)
                mSettingData?.drawable = ContextCompat.getDrawable(this@AcountAndSecurityActivity, R.drawable.ico_clean)
                mSettingData?.subTitle = String.format(getString(R.string.setting_cache_now), format.format(cacheSize))
                mSettingData?.subTitleColor = ContextCompat.getColor(this@AcountAndSecurityActivity, R.color.color_7F7F7F)
                mSettingViewItemData = SettingViewItemData()
                mSettingViewItemData?.setData(mSettingData)
                mSettingViewItemData?.setItemView(BasicItemViewH(this@AcountAndSecurityActivity))
                mBinding?.settingClearCacheBtn?.setAdapter(mSettingViewItemData, false)
                mBinding?.settingClearCacheBtn?.setArrowVisible(false)
            }
        }
    }

    /**
     * Reads the log directory size synchronously and shows it as the upload row's subtitle. A null
     * size from the repository is shown as "0 B".
     */
    private fun getLogFile() {
        val fileSize = logRepository?.getLogDirSize()

        KLog.d(TAG, "logFileSize = $fileSize")
        mSettingData = SettingData()
        mSettingData?.title = getString(R.string.str_upload_log)
        mSettingData?.subTitle = formatFileSize(fileSize ?: 0L)
        mSettingData?.drawable = ContextCompat.getDrawable(this, R.drawable.ico_report_black2)
        mSettingData?.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setItemView(BasicItemViewH(this))
        mBinding?.settingUploadLogBtn?.setAdapter(mSettingViewItemData, false)
        mBinding?.settingUploadLogBtn?.setArrowVisible(false)
    }

    /**
     * Starts `uploadLog` for the compressed zip on the main dispatcher, tied to this activity's
     * `lifecycleScope`.
     */
    private fun uploadLogZip(file: File) {
        lifecycleScope.launch (Dispatchers.Main){
            uploadLog(file, this@AcountAndSecurityActivity)
        }
    }

    /**
     * Records an uploaded zip on the server by posting a JSON body with a fixed `description` and
     * the given `url`. A null or empty `url` sends nothing and gives the user no message.
     */
    fun saveToServer(file: File, url: String?) {


        if (!url.isNullOrEmpty()) {
            val oKHttpRequestParams = OkHttpRequestParams()
            val jSONObject = JSONObject()
            jSONObject["description"] = "Android Log Zip"
            jSONObject["url"] = url
            oKHttpRequestParams.applicationJson(jSONObject)
            OkHttpRequest.post(
                "teldatro-log/logManagement/saveLocalLog",
                oKHttpRequestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(response: String?) {
                        super.onSuccess(response)
                        // A body that is null or not valid JSON yields null here instead of
                        // throwing, and is then treated like a failure that shows no toast.
                        val jsonObject = runCatching { JSONObject.parseObject(response) }.getOrNull()
                        val isError = jsonObject?.getBoolean("isError")
                        // Only an explicit `isError` of false counts as success. Both true and a
                        // missing key skip the toast and leave the zip in place.
                        if (isError == false) {
                            ToastUtil.showToast(
                                this@AcountAndSecurityActivity,
                                R.string.str_upload_log_success
                            )
                            // After a confirmed upload the local zip is deleted. Only if
                            // `safeDelete` reports true is the subtitle reset, by writing "0 B"
                            // into the last child of the upload row when that child is a
                            // `BasicItemViewH`.
                            val isSuccess = logRepository?.safeDelete(file)
                            if (isSuccess == true) {
                                KLog.d(TAG, "删除本地日志文件成功 = ${file.absolutePath}")
                                (mBinding?.settingUploadLogBtn?.getChildAt(
                                    mBinding?.settingUploadLogBtn?.childCount!! - 1
                                ) as? BasicItemViewH)?.mSubTitle?.text = "0 B"
                            } else {
                                KLog.e(TAG, "删除本地日志文件失败 = ${file.absolutePath}")
                            }
                        }
                    }

                    // A transport or HTTP failure logs the message and shows the failure toast,
                    // and the zip is kept.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.e(TAG, "上传日志失败 = $msg")
                        ToastUtil.showToast(
                            this@AcountAndSecurityActivity,
                            R.string.str_upload_log_failed
                        )
                    }
                })
        }
    }

    /**
     * Scales a byte count to the largest unit from B to GB that keeps the value at 1 or more. For
     * example, 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, which truncates to group 1, and
     * 1536/1024 = 1.5 gives "1.5 KB".
     */
    private fun formatFileSize(sizeBytes: Long): String {
        if (sizeBytes <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB")
        // Dividing logarithms gives the base-1024 exponent, and truncating it picks the unit
        // index. For example, 1,048,576 bytes gives exactly 2, shown as "1 MB".
        val digitGroups = (log10(sizeBytes.toDouble()) / log10(1024.0)).toInt()
        val value = sizeBytes / 1024.0.pow(digitGroups.toDouble())
        // The pattern `#,##0.##` adds grouping separators and drops trailing zeros, for example
        // 1.5 becomes "1.5" and 2.0 becomes "2".
        val df = DecimalFormat("#,##0.##")
        return "${df.format(value)} ${units[digitGroups]}"
    }
}
