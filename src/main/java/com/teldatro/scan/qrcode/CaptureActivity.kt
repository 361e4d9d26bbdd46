/*
 * Runs a camera QR scanning screen and routes each decoded text, by its shape, to a web page, a
 * device registration screen or a Flutter page, or returns it to the caller. Launch extras read in
 * initToolBar decide where results go and which buttons show. addEvents binds the views, and the
 * scanner view reports to this class as its delegate. Every decode, whether from the camera or
 * from a gallery image that getPath resolves to a file path, ends in handleResult. handleResult
 * tries its format checks in a fixed order, then either leaves the screen or restarts spotting. A
 * device ADD event closes the screen once registration finishes elsewhere.
 */
package com.teldatro.scan.qrcode

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckedTextView

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.common.Constants
import com.teldatro.common.TestingSwitch
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.toolsfinal.DeviceUtils
import com.teldatro.model.ungroup.DeviceMacEntity
import com.teldatro.scan.R
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.HeaderLayout
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the scanner view's delegate, so camera and gallery decodes and brightness changes arrive
 * in the overriding callbacks below; clicks on the bound buttons go through onClick.
 */
class CaptureActivity : BaseActivity(), QRCodeView.Delegate {

    // UI组件
    private lateinit var mHeaderLayout: HeaderLayout
    /**
     * Nullable so that every scanner call can be skipped with ?. while the view is unbound; it is
     * looked up and given this delegate in initViews.
     */
    private var mZXingView: ZXingView? = null
    private lateinit var mFlashlightBtn: AppCompatCheckedTextView
    private lateinit var mManualBtn: Button
    private lateinit var mGalleryBtn: View
    private lateinit var mFlashlightIcon: ImageView
    
    // 业务相关
    private var mCommonDialog: CommonDialog? = null
    /**
     * Path of the last gallery image picked, as resolved by getPath; it stays null when the URI
     * cannot be mapped to a path.
     */
    private var mPhotoPath: String? = null
    /**
     * Caller marker from the launch extras, compared case-insensitively with the INTENT_FROM_ and
     * SCAN_INTENT_FROM_ constants to choose button visibility and whether results are handed back
     * instead of handled.
     */
    private var mWhichFrom: String? = null
    /**
     * Destination marker forwarded to the next screens; when it is null or empty, device-code
     * scans show a dialog instead of opening the registration screen.
     */
    private var mWhichTo: String? = null
    /**
     * Root id forwarded to every registration screen; the Flutter routes convert it with toInt, so
     * a present value must be numeric.
     */
    private var mRootId: String? = null
    private var mShopName: String? = null
    private var mDeviceRegisterType: String? = null
    
    // 状态相关
    private var isFlashlightOn = false

    override fun addContentView() {
        setContentView(R.layout.activity_capture)
    }

    override fun initToolBar() {
        super.initToolBar()
        // Extras are read only when present; without them every field stays null, which hides the
        // manual button and sends device codes to the dialog path.
        val extras = intent.extras
        if (extras != null) {
            mWhichFrom = extras.getString(SCAN_INTENT_TAG_FROM)
            mWhichTo = extras.getString(SCAN_INTENT_TAG_TO)
            mRootId = extras.getString("INTENT_ROOT_ID_TAG")
            mShopName = extras.getString("INTENT_SHOP_NAME")
            mDeviceRegisterType = extras.getString("INTENT_TAG_TYPE")
        }
        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViews() {
        initHeaderLayout()

        // 手动输入按钮显示逻辑
        if (!StringUtils.isBlank(mWhichFrom)) {
            // Example: launched from the more menu, the web view or device register, the manual
            // entry button is hidden; from mine it is hidden too; any other non-blank caller
            // leaves it visible.
            if (mWhichFrom.equals(
                    SCAN_INTENT_FROM_MORE,
                    ignoreCase = true
                ) || mWhichFrom.equals(
                    INTENT_FROM_WEB_VIEW,
                    ignoreCase = true
                ) || mWhichFrom.equals(
                    INTENT_FROM_DEVICE_REGISTER,
                    ignoreCase = true
                )
            ) {
                mManualBtn.visibility = View.GONE
            } else if (mWhichFrom.equals(
                    SCAN_INTENT_FROM_MINE,
                    ignoreCase = true
                )
            ) {
                mManualBtn.visibility = View.GONE
            }
        } else {
            // A blank or missing caller also hides manual entry.
            mManualBtn.visibility = View.GONE
        }

        // 初始化ZXingView
        mManualBtn = findViewById<Button>(R.id.manual_btn)
        // Registering this activity as delegate is what routes decode results and brightness
        // changes into the callbacks below.
        mZXingView = findViewById<ZXingView>(R.id.zxingview)
        mZXingView?.setDelegate(this)
    }

    private fun initHeaderLayout() {
        mHeaderLayout.setBackgroudResource(R.color.color_80191919)
        mHeaderLayout.setDefaultTitleColor(R.color.white)
        mHeaderLayout.initLeftRightIbStyle(
            R.drawable.ico_back_white,
            R.drawable.ico_edit_white,
            getString(R.string.title_scan)
        )

        // Only two header buttons act: the right image button opens the Flutter MAC input page and
        // the left image button closes the screen; the other callbacks are empty.
        mHeaderLayout.setOnHeaderClickListener(object : HeaderLayout.onHeaderClickListener {
            override fun onLeftButtonClick() {}
            override fun onRightButtonClick() {}
            override fun onRightImgBtnClick() {
                navigateToFlutterMacInputPage()
            }

            override fun onLeftImgBtnClick() {
                finish()
            }

            override fun onCenterDtClick() {}
            override fun onTitleClick() {}
            override fun onLeftDtClick() {}
            override fun onRightDtClick() {}
            override fun onDoubleClick() {}
        })

        // 根据开关控制右侧按钮显示
        if (!TestingSwitch.isFlutterDevRegisterOpen) {
            // With the Flutter registration switch off, the right button is hidden, so the Flutter
            // input page is reachable only while the switch is on.
            mHeaderLayout.setRightImageBtnVisible(false)
        }
    }

    /**
     * These lateinit views are read by initViews and initHeaderLayout, so they must be bound here
     * before those run, since reading an unassigned lateinit field throws.
     */
    override fun addEvents() {
        // 初始化UI组件
        mHeaderLayout = findViewById(R.id.common_header_layout)
        mManualBtn = findViewById(R.id.manual_btn)
        mGalleryBtn = findViewById(R.id.gallery_btn)
        mFlashlightBtn = findViewById(R.id.flashlight_btn)
        mFlashlightIcon = findViewById(R.id.flashlight_icon)
        
        // 设置点击事件
        mManualBtn.setOnClickListener(this)
        mGalleryBtn.setOnClickListener(this)
        mFlashlightBtn.setOnClickListener(this)
    }

    /**
     * Manual entry forwards only the destination and the root id, not the caller marker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.manual_btn -> {
                val bundle = Bundle()
                bundle.putString(SCAN_INTENT_TAG_TO, mWhichTo)
                bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                readyGo(ManualRegisterActivity::class.java, bundle)
            }
            R.id.gallery_btn -> openGallery()
            R.id.flashlight_btn -> toggleFlashlight()
        }
    }

    /**
     * Camera and spotting start on every onStart, and the camera stops in onStop, so coming back
     * from another screen resumes scanning.
     */
    override fun onStart() {
        super.onStart()
        mZXingView?.startCamera()
        mZXingView?.startSpotAndShowRect()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onStop() {
        mZXingView?.stopCamera()
        super.onStop()
    }

    override fun handlerLocalMessage(message: Message) {}

    override fun onNetConnected(type: NetUtils.NetType) {}

    override fun onNetDisconnected() {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onDestroy() {
        // The scanner view releases its resources before the activity's own teardown.
        mZXingView?.onDestroy()
        super.onDestroy()
    }
    
    /**
     * 跳转到Flutter MAC输入页面
     */
    private fun navigateToFlutterMacInputPage() {
        // Any failure, including a root id that toInt cannot parse, is caught and reported with a
        // toast, and the screen stays open.
        try {
            val map = linkedMapOf<String, Any?>()
            // A null root id gives a null storeId entry rather than an error.
            map["storeId"] = mRootId?.toInt()
            map["storeName"] = mShopName
            map["deviceType"] = mDeviceRegisterType
            
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .url("/nvrMacInputPage") // 确保这个路由在Flutter中存在
                .urlParams(map)
                .build(this)
            
            startActivity(intent)
            KLog.i(TAG, "跳转到Flutter MAC输入页面")
        } catch (e: Exception) {
            KLog.e(TAG, "跳转Flutter页面失败", e)
            ToastUtil.showToast(this, "跳转失败，请重试")
        }
    }
    
    /**
     * 打开相册
     */
    private fun openGallery() {
        // Opens the system content picker limited to openable images; the chosen image comes back
        // in onActivityResult under RESULT_IMAGE_CODE.
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(intent, RESULT_IMAGE_CODE)
        } catch (e: Exception) {
            KLog.e(TAG, "打开相册失败", e)
            ToastUtil.showToast(this, "打开相册失败")
        }
    }
    
    /**
     * 切换闪光灯
     */
    private fun toggleFlashlight() {
        // The local flag, not the hardware, decides which way to toggle; it starts false for each
        // new activity, and the icon and checked state follow it.
        try {
            if (isFlashlightOn) {
                mZXingView?.closeFlashlight()
                mFlashlightIcon.setImageResource(R.drawable.ico_flashlight_off)
                isFlashlightOn = false
                KLog.i(TAG, "闪光灯已关闭")
            } else {
                mZXingView?.openFlashlight()
                mFlashlightIcon.setImageResource(R.drawable.ico_flashlight)
                isFlashlightOn = true
                KLog.i(TAG, "闪光灯已打开")
            }
            // Kept in step with isFlashlightOn so that the button's checked look matches the icon.
            mFlashlightBtn.isChecked = isFlashlightOn
        } catch (e: Exception) {
            KLog.e(TAG, "切换闪光灯失败", e)
            ToastUtil.showToast(this, "闪光灯功能异常")
        }
    }

    /**
     * Spotting stops before routing, so no further codes are reported while this one is handled;
     * branches that stay on this screen call startSpotAndShowRect to resume.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        KLog.i(TAG, "result:$result")
        DeviceUtils.vibrate(this, 200)
        mZXingView?.stopSpot()
        handleResult(result)
    }

    /**
     * Adds or removes a dark-scene hint on the scan box text, and does so only when a VersionUtil
     * instance exists and its isOpretail flag is false.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val versionUtil = VersionUtil.getInstance(this)
        if (versionUtil != null && !versionUtil.isOpretail) {
            val tipText = mZXingView?.scanBoxView?.tipText
            if (isDark) {
                // Checking for the hint first keeps repeated dark callbacks from appending it
                // twice.
                if (tipText != null && tipText.contains("\n" + "环境过暗，请打开闪光灯")) {
                    return
                }
                mZXingView?.scanBoxView?.tipText = tipText + "\n" + "环境过暗，请打开闪光灯"
            } else {
                if (tipText != null && tipText.contains("\n" + "环境过暗，请打开闪光灯")) {
                    // Example: a tip that reads as the base text, a newline and then the hint is
                    // cut at the first occurrence of that newline and hint, which restores the
                    // base text.
                    val tip = tipText.substring(0, tipText.indexOf("\n" + "环境过暗，请打开闪光灯"))
                    mZXingView?.scanBoxView?.tipText = tip
                }
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        KLog.e(TAG, "打开相机出错")
    }

    /**
     * Public entry point that swaps an empty result for a fixed unrecognized-code text, then
     * routes it like a camera scan.
     */
    fun handleDecode(result: String) {
        KLog.i(TAG, "handleDecode($result) and play di~!")
        handleResult(if (TextUtils.isEmpty(result)) "无法识别" else result)
    }

    /**
     * Checks run in a fixed order and the first match wins: web view caller, URL schemes, bare
     * host prefixes, 16-character prefixed code, 12-character MAC, 14-character code,
     * marker-wrapped mac;type, then DeviceMacEntity parsing. A null result fails every check
     * before the last.
     */
    private fun handleResult(result: String?) {
        KLog.i(TAG, "handleResult($result)!")

        // 特殊 web view 处理
        if (mWhichFrom.equals(INTENT_FROM_WEB_VIEW, ignoreCase = true)) {
            // A web view caller gets the raw text back under the INTENT_FROM_WEB_VIEW key, before
            // any URL or device-code check, so even URLs are returned unopened.
            val intent = Intent()
            intent.putExtra(INTENT_FROM_WEB_VIEW, result)
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // http、ftp 协议处理
        if (result?.startsWith("http://") == true || result?.startsWith("https://") == true || result?.startsWith("ftp://") == true) {
            CommonIntentUtils.startWebActivity(this, result)
            return
        }

        // www、wap 开头的，加上http跳转
        if (result?.startsWith("www.") == true || result?.startsWith("wap.") == true || result?.startsWith("mail.") == true) {
            CommonIntentUtils.startWebActivity(this, "http://$result")
            return
        }

        // 16位、以 #$%& 开头的设备码
        val len = result?.length
        // Needs exactly 16 characters that start with the four-character prefix, which leaves 12
        // characters for the MAC.
        if (len == 16 && result.orEmpty().startsWith("#\$%&")) {
            if (mWhichTo != null && !TextUtils.isEmpty(mWhichTo)) {
                // Example: #$%&A1B2C3D4E5F6 splits on & into #$% and A1B2C3D4E5F6, so tokens[1] is
                // the MAC.
                val tokens: Array<String> = result.orEmpty().split("&".toRegex()).toTypedArray()
                val bundle = Bundle()
                bundle.putString("INTENT_TAG_MAC", tokens[1])
                bundle.putString(SCAN_INTENT_TAG_TO, mWhichTo)
                bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                readyGo(DeviceEnterModeActivity::class.java, bundle)
                return
            } else {
                // Without a destination the code is not registered; the dialog's positive button
                // or a cancel resumes scanning, and the negative button closes the screen.
                val dialog = CommonDialog(
                    this,
                    CommonDialog.DlgStyle.TWO_BTN,
                    getString(R.string.app_name),
                    getString(R.string.str_dialog_capture_message),
                    object : CommonDialog.OnDlgClkListener {
                        override fun onDlgPositiveBtnClk() {
                            mZXingView?.startSpotAndShowRect()
                        }

                        override fun onDlgNegativeBtnClk() {
                            finish()
                        }

                        override fun onDlgOneBtnClk() {}
                        override fun onCancel() {
                            mZXingView?.startSpotAndShowRect()
                        }
                    })
                // Only the latest dialog is kept in mCommonDialog.
                mCommonDialog = dialog
                dialog.show()
            }
            return
        }

        // 12位 MAC，跳转到Flutter NVR 注册确认页面
        if (len == 12 && TestingSwitch.isFlutterDevRegisterOpen) {
            KLog.i(TAG, "nvr 注册mac :|$result|")
            val map = linkedMapOf<String, Any?>() 
            map["storeId"] = mRootId?.toInt()
            map["storeName"] = mShopName
            map["macAddress"] = result
            map["deviceType"] = mDeviceRegisterType

            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .url("/NvrMacConfirmPage") 
                .urlParams(map)
                .build(this)
            startActivity(intent)
            return
        }

        // 14位设备码处理
        if (len == 14) {
            if (mWhichTo != null && !TextUtils.isEmpty(mWhichTo)) {
                try {
                    // Example: 2PA1B2C3D4E5F6 has '2' first and type 'P', leaving A1B2C3D4E5F6 as
                    // 12 hex digits; that bare MAC, with no prefix, is registered as CloudPos-V1.
                    if (result!![0] == '2') {
                        // 获取第二个字符
                        val dataType = result[1]
                        // 后12个字符就是 CloudPos的mac地址
                        val macAddress = result.substring(2)
                        if (dataType == 'P' && macAddress.matches("[0-9a-fA-F]{12}".toRegex())) {
                            // 保持原有格式，添加前缀
                            val fullMacAddress = "#$%&" + macAddress
                            val bundle = Bundle()
                            bundle.putString("INTENT_TAG_MAC", macAddress)
                            bundle.putString("INTENT_TAG_TYPE", "CloudPos-V1")
                            bundle.putString(SCAN_INTENT_TAG_TO, mWhichTo)
                            bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                            readyGo(DeviceEnterModeActivity::class.java, bundle)
                            return
                        } else {
                            // MAC地址格式错误
                            KLog.e(TAG, "14位二维码MAC地址格式错误: $macAddress 或当前type不为Pos机: $dataType")
                        }
                    } else if(result.startsWith("C16F",ignoreCase = true)){
                        // A code that starts with C16F, in any case, is passed whole, all 14
                        // characters, as the MAC with type L3.
                        val bundle = Bundle()
                        bundle.putString("INTENT_TAG_MAC", result)
                        bundle.putString("INTENT_TAG_TYPE", "L3")
                        bundle.putString(SCAN_INTENT_TAG_TO, mWhichTo)
                        bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                        readyGo(DeviceEnterModeActivity::class.java, bundle)
                        return
                    }
                    // Reached when the first character is '2' but the type or hex check fails, or
                    // when neither shape matches; the toast shows the raw text and scanning
                    // resumes.
                    ToastUtil.showToast(
                        this@CaptureActivity,
                        getString(R.string.tips_scan_mac_error) + result
                    )
                    mZXingView?.startSpotAndShowRect()
                    return
                } catch (e: Exception) {
                    // Any exception while parsing is logged and shown as a toast, then scanning
                    // resumes, so the user stays on the scanner.
                    KLog.e(TAG, "14位二维码解析失败: $result", e)
                    ToastUtil.showToast(this, "二维码格式错误：解析失败")
                    mZXingView?.startSpotAndShowRect()
                    return
                }
            } else {
                val dialog =
                    CommonDialog(
                        this,
                        CommonDialog.DlgStyle.TWO_BTN,
                        getString(R.string.app_name),
                        getString(R.string.str_dialog_capture_message),
                        object : CommonDialog.OnDlgClkListener {
                            override fun onDlgPositiveBtnClk() {
                                mZXingView?.startSpotAndShowRect()
                            }

                            override fun onDlgNegativeBtnClk() {
                                finish()
                            }

                            override fun onDlgOneBtnClk() {}
                            override fun onCancel() {
                                mZXingView?.startSpotAndShowRect()
                            }
                        })
                mCommonDialog = dialog
                dialog.show()
            }
            return
        }

        // 以 @#$% 包裹的 mac;type 格式
        if (result?.startsWith("@#\$%") == true && result.endsWith("@#\$%")) {
            // replace strips every marker, not only the outer pair. Example:
            // @#$%AABBCCDDEEFF;TV@#$% becomes AABBCCDDEEFF;TV and splits into a MAC and a type.
            val mac = result.replace("@#\$%", "")
            val split = mac.split(";".toRegex()).toTypedArray()
            // Anything other than exactly one semicolon is rejected with a toast, and scanning
            // resumes.
            if (split.size == 2) {
                // mac,type
                val bundle = Bundle()
                bundle.putString("INTENT_TAG_MAC", split[0])
                bundle.putString("INTENT_TAG_TYPE", split[1])
                bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                // INTENT_FROM is 1 for this wrapped format and 2 for the DeviceMacEntity format
                // below, which tells the two scan sources apart.
                bundle.putString("INTENT_FROM", "1")
                readyGo(RegisterTvDeviceActivity::class.java, bundle)
            } else {
                ToastUtil.showToast(
                    this@CaptureActivity,
                    getString(R.string.tips_scan_mac_error) + result
                )
                mZXingView?.startSpotAndShowRect()
            }
            return
        }

        // 可解析为 DeviceMacEntity 的设备码
        val deviceEntity = DeviceMacEntity.stringToBean(result)
        if (deviceEntity != null) {
            val bean = DeviceMacEntity.stringToBean(result)
            val bundle = Bundle()
            bundle.putString("INTENT_TAG_MAC", bean.mac)
            bundle.putString("INTENT_TAG_TYPE", bean.type)
            bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
            bundle.putString("INTENT_FROM", "2")
            readyGo(RegisterTvDeviceActivity::class.java, bundle)
        } else {
            ToastUtil.showToast(this@CaptureActivity, getString(R.string.tips_scan_mac_error) + result)
            mZXingView?.startSpotAndShowRect()
        }
    }

    /**
     * Spotting restarts on every returned result, including cancelled picks and other request
     * codes, before any image is decoded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mZXingView?.startSpotAndShowRect()

        // ------------选择系统图片并解析
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_IMAGE_CODE) {
                val uri = data?.data
                // When the URI cannot be resolved to a path, mPhotoPath is null and that null is
                // passed to the decoder.
                mPhotoPath = uri?.let { getPath(this, it) }
                mZXingView?.decodeQRCode(mPhotoPath)
            }
        }
    }

    /**
     * Delivered on the main thread. An ADD tag means a device was added, so this scanner closes;
     * when the destination is the cloud POS marker, it first opens the web page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        if (event == null) return
        if (event.tag == "ADD") {
            // 来自云POS扫码时，添加完成后打开对应网页
            if (mWhichTo == SCAN_INTENT_TAG_TO_CLOUD_POS) {
                WebViewIntentUtils.startWebView(this, 225, -1, -1, "", "")
            }
            finish()
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult for gallery picks.
         */
        private const val RESULT_IMAGE_CODE = 100
        const val TAG: String = "CaptureActivity"
        const val SCAN_INTENT_TAG_FROM: String = "SCAN_INTENT_TAG_FROM"
        const val SCAN_INTENT_TAG_TO: String = "SCAN_INTENT_TAG_TO"
        const val SCAN_INTENT_TAG_TO_LINE: String = "SCAN_INTENT_TAG_TO_LINE"
        const val SCAN_INTENT_TAG_TO_WIFI: String = "SCAN_INTENT_TAG_TO_WIFI"
        const val SCAN_INTENT_TAG_TO_CLOUD_POS: String = "SCAN_INTENT_TAG_TO_CL"
        const val SCAN_INTENT_FROM_MORE: String = "SCAN_INTENT_FROM_MORE"
        const val SCAN_INTENT_FROM_MINE: String = "SCAN_INTENT_FROM_MINE"
        const val SCAN_INTENT_TAG_TO_DEVICE_REGISTER: String = "SCAN_INTENT_TAG_TO_DEVICE_REGISTER"
        const val SCAN_INTENT_DEVICE_TYPE: String = "SCAN_INTENT_DEVICE_TYPE"
        const val INTENT_FROM_WEB_VIEW: String = "INTENT_FROM_WEB_VIEW"
        const val INTENT_FROM_DEVICE_REGISTER: String = "INTENT_FROM_DEVICE_REGISTER"

        /**
         * 根据Uri返回文件的绝对路径
         */
        fun getPath(context: Context, uri: Uri): String? {
            // DocumentProvider 
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // Document URIs are mapped by provider authority; an external storage id whose
                // volume is not primary falls out of this block and returns null.
                if (isExternalStorageDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    // Example: document id primary:DCIM/a.jpg splits into primary and DCIM/a.jpg,
                    // which gives the sandbox path plus /DCIM/a.jpg.
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Constants.Path.SANDBOX_PATH + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) {
                    // The downloads document id is parsed as a Long; a non-numeric id gives a
                    // null path.
                    val id = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    // Example: media id image:42 selects the image table and queries _id=42; an
                    // unknown type leaves contentUri null, and getDataColumn then returns null
                    // without querying.
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Content URIs from the photos authority checked by isGooglePhotosUri return their
                // last path segment instead of being queried.
                if (isGooglePhotosUri(uri)) {
                    return uri.lastPathSegment
                }
                return getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File URIs already carry the path.
                return uri.path
            }
            return null
        }

        /**
         * 获取数据库表中的_data列，返回Uri对应的文件路径
         */
        private fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // Queries only the _data column and reads the first row; the cursor is closed in
            // finally, even when getColumnIndexOrThrow throws for a missing column.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(
                column
            )
            try {
                cursor = uri?.let {
                    context.contentResolver.query(
                        it, projection, selection, selectionArgs,
                        null
                    )
                }
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
            // A null URI, a null cursor or an empty result yields null.
            return null
        }

        /**
         * @return Whether the Uri authority is ExternalStorageProvider.
         */
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @return Whether the Uri authority is DownloadsProvider.
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * @return Whether the Uri authority is MediaProvider.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * @return Whether the Uri authority is Google Photos.
         */
        fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }
    }
}
