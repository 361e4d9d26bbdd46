/*
 * Lets the user pick how a device joins the network, 4G or Wi-Fi, and then opens the matching
 * setup screen. The shop name and department id read from the launch intent are passed on to that
 * next screen. Choosing an option updates both option views and enables the Next button. Next then
 * opens a child screen with request code 2024001, and on the 4G path a camera permission check may
 * run first. When a child returns RESULT_OK, this screen passes RESULT_OK back to its own caller
 * and closes.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivitySelectDeviceAccessNetWorkMethodBinding
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.PermissionUtil

class SelectDeviceAccessNetWorkMethodActivity : ToolbarActivity() {

    /**
     * 绑定布局
     */
    private lateinit var viewBinding: ActivitySelectDeviceAccessNetWorkMethodBinding
    /**
     * Stays -1 until an option is tapped. 1 is the 4G path and 2 is the Wi-Fi path. A value of -1
     * matches no branch in the Next handler.
     */
    private var selectType = -1
    private var depName = ""
    /**
     * -1 is the value used when no DEP_ID came in. The 4G launch checks for it before deciding
     * whether to build a bundle.
     */
    private var depId = -1

    override fun provideViewBindingView(): View {
        viewBinding = ActivitySelectDeviceAccessNetWorkMethodBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        // If the intent has no extras, both fields keep their defaults, so the screen still works
        // when opened without a bundle.
        depName = intent.extras?.getString("SHOP_NAME", "") ?: ""
        depId = intent.extras?.getInt("DEP_ID", -1) ?: -1
        //如果想要自定义 title 的话需要先把宿主 的title给隐藏
        title = ""
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        //下一步不可用
        viewBinding.tvNext.isEnabled = false
        viewBinding.tvNext.alpha = 0.3f
    }

    /**
     * 权限请求对话框监听器
     */
    private val dialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionName: String?) {
            if (depId != -1) {
                val bundle = Bundle()
                bundle.putString("SHOP_NAME", depName)
                bundle.putInt("DEP_ID", depId)
                readyGoForResult(DeviceAccessNetworkActivity::class.java, 2024001, bundle)
            } else {
                readyGoForResult(
                    DeviceAccessNetworkActivity::class.java,
                    2024001
                )
            }
        }

        override fun permissionRequestCancel() {
            // ignore
        }

        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            // ignore
        }

    }

    override fun addEvents() {
        // One lambda handles all three views, and `it` is compared by reference to tell which view
        // was clicked.
        ClickUtil.setOnClickListener(viewBinding.ll4g, viewBinding.llWifi, viewBinding.tvNext) {
            when (it) {
                viewBinding.ll4g -> {
                    //选中4g网络
                    viewBinding.iv4gNetwork.setImageResource(R.mipmap.ic_selected_network_success)
                    viewBinding.ivWifiNetwork.setImageResource(R.mipmap.ic_network_fail)
                    viewBinding.ll4g.setBackgroundResource(R.drawable.bg_radius_8_border_half_1_45d483)
                    viewBinding.llWifi.setBackgroundResource(R.drawable.bg_radius_8_1affffff)
                    viewBinding.tvNext.isEnabled = true
                    viewBinding.tvNext.alpha = 1f
                    selectType = 1
                }

                viewBinding.llWifi -> {
                    //选中wifi
                    viewBinding.iv4gNetwork.setImageResource(R.mipmap.ic_network_success)
                    viewBinding.ivWifiNetwork.setImageResource(R.mipmap.ic_selected_network_fail)
                    viewBinding.ll4g.setBackgroundResource(R.drawable.bg_radius_8_1affffff)
                    viewBinding.llWifi.setBackgroundResource(R.drawable.bg_radius_8_border_half_1_ff3535)
                    viewBinding.tvNext.isEnabled = true
                    viewBinding.tvNext.alpha = 1f
                    selectType = 2
                }

                viewBinding.tvNext -> {
                    when (selectType) {
                        1 -> {
                            //下一步
                            val hasSelfPermission =
                                PermissionUtil.getInstance()?.checkPermissionType(this@SelectDeviceAccessNetWorkMethodActivity, "CAMERA")
                            // If checkPermissionType returns null or anything other than 0, the
                            // next screen opens at once. Only a result of 0 goes through
                            // requestPermissionAndShowDialog with dialogListener.
                            if (hasSelfPermission == null || hasSelfPermission != 0) {
                                // A depId of -1 opens the next screen with no extras at all, so it
                                // then gets no SHOP_NAME either.
                                if (depId != -1) {
                                    val bundle = Bundle()
                                    bundle.putString("SHOP_NAME", depName)
                                    bundle.putInt("DEP_ID", depId)
                                    readyGoForResult(DeviceAccessNetworkActivity::class.java, 2024001, bundle)

                                } else {
                                    readyGoForResult(
                                        DeviceAccessNetworkActivity::class.java,
                                        2024001
                                    )
                                }
                            } else {
                                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                                    this@SelectDeviceAccessNetWorkMethodActivity, getString(R.string.request_access_scan_reason),
                                    "CAMERA", dialogListener, "android.permission.CAMERA"
                                )
                            }
                        }

                        2 -> {
                            //wifi
                            val bundle = Bundle()
                            bundle.putString("SHOP_NAME", depName)
                            bundle.putInt("DEP_ID", depId)
                            readyGoForResult(DeviceAccessWifiActivity::class.java, 2024001, bundle)
                        }
                    }

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both child screens use request code 2024001. Their RESULT_OK is passed up so the whole
        // flow closes, while any other result keeps this screen open for another choice.
        if (resultCode == RESULT_OK && requestCode == 2024001) {
            setResult(RESULT_OK)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {}

}
