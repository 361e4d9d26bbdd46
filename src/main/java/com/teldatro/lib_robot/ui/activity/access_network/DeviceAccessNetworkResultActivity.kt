/*
 * Collects a device name and shop for a found device and registers it through the presenter. The
 * mac, shop id and name, and device type arrive in the intent bundle, and the mac is both shown
 * and prefilled as the editable name. The shop can be changed through a store picker whose choice
 * comes back as a ChooseStoreEvent on the main thread. Confirming checks the shop and name, then
 * calls registerDevice. Success sets RESULT_OK and closes, which makes the scanning screen close
 * as well, while failure only shows a toast.
 */
package com.teldatro.lib_robot.ui.activity.access_network

import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityDeviceAccessNetworkResultBinding
import com.teldatro.lib_robot.iview.IDeviceAccessNetworkResultView
import com.teldatro.lib_robot.presenter.IDeviceAccessNetworkResultPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceAccessNetworkResultActivity :
    BaseMvpActivity<IDeviceAccessNetworkResultView, IDeviceAccessNetworkResultPresenter>(),
    IDeviceAccessNetworkResultView {
    private var mac: String? = ""
    private var depName: String? = ""
    private var depId = -1
    private var deviceType: String? = ""
    private lateinit var viewBinding: ActivityDeviceAccessNetworkResultBinding
    /**
     * platformId and areaId are never reassigned in this class, so registerDevice always receives
     * 0 for both.
     */
    private var platformId = 0
    private var areaId = 0
    override fun createPresenter(): IDeviceAccessNetworkResultPresenter {
        return IDeviceAccessNetworkResultPresenter()
    }

    override fun provideViewBindingView(): View {
        viewBinding = ActivityDeviceAccessNetworkResultBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        // This relies on getIntentData having filled mac first; for example, a scanned mac appears
        // both as the label and as the default device name.
        viewBinding.tvDeviceMac.text = mac
        viewBinding.etDeviceName.setText(mac)
    }

    override fun addEvents() {
        setSomeOnClickListeners(viewBinding.tvSelectShop, viewBinding.tvSure)
    }

    override fun getIntentData(bundle: Bundle?) {
        if (bundle != null) {
            mac = bundle.getString("SCAN_RESULT_MAC", "")
            depName = bundle.getString("SHOP_NAME", "")
            // A missing DEP_ID reads as 0 here, which the -1 check in dealClickAction does not
            // block.
            depId = bundle.getInt("DEP_ID", 0)
            deviceType = bundle.getString("SCAN_RESULT_DEVICE_TYPE", "")
        }
    }

    override fun dealClickAction(view: View) {
        when (view) {
            viewBinding.tvSelectShop -> {
                // The store choice is not returned through onActivityResult; it arrives in
                // onEventMainThread.
                CommonIntentUtils.goToStoreChoose(
                    this,
                    99,
                    "DeviceAccessNetworkResultActivity"
                )
            }
            viewBinding.tvSure -> {
                // -1 is the "no shop" value forwarded by the scanning screen, so registration
                // waits until a shop is picked.
                if (depId == -1) {
                    ToastUtil.showToast(this, getString(R.string.select_store))
                    return
                }
                // Only an empty name is rejected; a name of spaces passes.
                if (viewBinding.etDeviceName.text.toString().isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.str_plz_enter_device_name))
                    return
                }
                // A null mac or type is sent as "".
                presenter.registerDevice(this@DeviceAccessNetworkResultActivity, depId, mac ?: "", viewBinding.etDeviceName.text.toString(),deviceType ?: "",platformId,areaId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        // A null favorShop sets depId to 0 and clears the shop label.
        depId = event.favorShop?.id?:0
        viewBinding.tvSelectShop.text = event.favorShop?.name?:""
    }

    override fun registerDeviceFail(errorMessage: String?) {
        ToastUtil.showToast(this, errorMessage)
    }

    override fun registerDeviceSuccess() {
        // The scanning screen receives RESULT_OK for its request code and then finishes too.
        setResult(RESULT_OK)
        finish()
    }
}
