/*
 * Collects a Wi-Fi SSID and password and passes them, as a JSON string, to a QR-code screen. Next
 * starts disabled, and checkEnable turns it on or off after every edit of either field and after a
 * Wi-Fi pick. Select Wi-Fi first asks for location and Wi-Fi-state permissions, then opens
 * WifiListActivity, whose returned SSID fills the name field. Next bundles the JSON with depId and
 * depName and starts GenerateQRCodeActivity. When that screen returns RESULT_OK, this one also
 * finishes with RESULT_OK, and depId can be replaced at any time by a ChooseStoreEvent.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityDeviceAccessWifiBinding
import com.teldatro.lib_robot.iview.IDeviceAccessWifiView
import com.teldatro.lib_robot.presenter.IDeviceAccessWifiPresenter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class DeviceAccessWifiActivity : BaseMvpActivity<IDeviceAccessWifiView, IDeviceAccessWifiPresenter>(), IDeviceAccessWifiView {

    /**
     * Assigned only in provideViewBindingView. Every other method reads it, so touching it before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityDeviceAccessWifiBinding

    /**
     * 选择门店的id
     */
    private var depId: Int = -1

    /**
     * 门店名称
     */
    private var depName: String = ""


    /**
     * onActivityResult uses these two codes to tell which screen returned, so they must stay
     * distinct.
     */
    companion object {
        /**
         * 用于跳转选择wifi界面的request code
         */
        private const val REQUEST_SELECT_WIFI = 2024002

        /**
         * 用于跳转生成二维码界面的request code
         */
        private const val REQUEST_GENERATE_QR_CODE = 2024001
    }


    override fun createPresenter() = IDeviceAccessWifiPresenter()

    override fun provideContentViewId(): Int {
        // the layout comes from view binding
        return -1
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityDeviceAccessWifiBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        // Both fields are empty at start, so Next begins in the same disabled, 0.3-alpha state
        // that checkEnable uses.
        viewBinding.tvNext.isEnabled = false
        viewBinding.tvNext.alpha = 0.3f
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvSelectWifi, viewBinding.tvNext)
        // Both watchers act only in afterTextChanged, re-checking Next after each keystroke, paste
        // or setText.
        viewBinding.etWifiName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkEnable()
            }

        })
        viewBinding.etWifiPwd.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkEnable()
            }

        })
    }

    /**
     * Values come only from the saved-state bundle. On a first launch it is null, so depName stays
     * "" and depId stays -1.
     */
    override fun getIntentData(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            depName = bundle.getString("SHOP_NAME", "")
            depId = bundle.getInt("DEP_ID", -1)
        }
    }

    override fun dealClickAction(view: View) {
        // The clicked view is matched by identity against the two views registered in addEvents.
        if (view === viewBinding.tvSelectWifi) {
            //选择wifi
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this,
                getString(R.string.str_request_wifi_list),
                "",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    // Runs only after all three permissions are granted. Cancel and refusal both
                    // end with the same toast and no navigation.
                    override fun permissionRequestSuccess(permissionName: String?) {
                        //前往列出可用的wifi列表
                        readyGoForResult(WifiListActivity::class.java, REQUEST_SELECT_WIFI)
                    }

                    override fun permissionRequestCancel() {
                        ToastUtil.showToast(
                            this@DeviceAccessWifiActivity,
                            getString(R.string.str_open_location_and_device)
                        )
                    }

                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        ToastUtil.showToast(
                            this@DeviceAccessWifiActivity,
                            getString(R.string.str_open_location_and_device)
                        )
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
            )

        } else if (view === viewBinding.tvNext) {
            //下一步
            val wifiName = viewBinding.etWifiName.text.toString()
            val wifiPassword = viewBinding.etWifiPwd.text.toString()
            // For name "Lab" and password "abc123", this yields {"ssid":"Lab","pswd":"abc123"}.
            val json = JSONObject()
                .put("ssid", wifiName)
                .put("pswd", wifiPassword)
                .toString()
            // Only the SSID is logged; the password stays out of the log.
            KLog.d("ToolbarActivity", "ssid: $wifiName")
            // The keys DEP_ID and SHOP_NAME match the ones getIntentData reads back.
            val bundle = Bundle().apply {
                putString("QR_CODE_JSON", json)
                putInt("DEP_ID", depId)
                putString("SHOP_NAME", depName)
            }
            readyGoForResult(GenerateQRCodeActivity::class.java, REQUEST_GENERATE_QR_CODE, bundle)
        }
    }

    /**
     * Results with any other code, or without RESULT_OK, change nothing here and go straight to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_WIFI) {
            // If the extra is missing, ssid is null and setText leaves the field empty, which
            // keeps Next disabled.
            val ssid = data?.getStringExtra("WIFI_SSID")
            viewBinding.etWifiName.setText(ssid)
            checkEnable()
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GENERATE_QR_CODE) {
            // Passes the success back to this screen's caller so the whole access flow closes
            // together.
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both fields must be non-empty, and whitespace counts as content. For example, "Lab" with an
     * empty password leaves Next disabled at 0.3 alpha.
     */
    private fun checkEnable() {
        if (viewBinding.etWifiName.text.toString().isNotEmpty()
            && viewBinding.etWifiPwd.text.isNotEmpty()
        ) {
            viewBinding.tvNext.isEnabled = true
            viewBinding.tvNext.alpha = 1f
        } else {
            viewBinding.tvNext.isEnabled = false
            viewBinding.tvNext.alpha = 0.3f
        }
    }

    /**
     * Delivered on the main thread because checkEnable changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        val selectedShop = event.favorShop
        // A null favorShop sets depId to 0, not the -1 default. Only depId changes here; depName
        // keeps its previous value.
        depId = selectedShop?.id ?: 0
        checkEnable()
    }

}
