/*
 * Pairs a sub-device through a gateway whose id arrives in the intent under "DEV_ID", and then
 * binds it to a shop. Unlike gateway pairing, no token is requested: initViews builds and starts
 * the activator directly. mDevId holds the gateway id until a successful pairing replaces it with
 * the sub-device id. From then on the bind, delete and retry flow works the same way as on the
 * gateway screen: a failed bind deletes the sub-device, and both delete outcomes finish the
 * screen.
 */
package com.teldatro.intelligentcontrol.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.dialog.TextListenerDialog
import com.teldatro.intelligentcontrol.iview.IWaitingConnectView
import com.teldatro.intelligentcontrol.presenter.IWaitingConnectPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class WaitingConnectSubActivity : BaseMvpActivity<IWaitingConnectView, IWaitingConnectPresenter>(), IWaitingConnectView {
    lateinit var tvConnectTip: TextView
    lateinit var llLoading: LinearLayout
    /**
     * Holds the gateway id from the intent until onActiveSuccess overwrites it with the paired
     * sub-device id.
     */
    private lateinit var mDevId: String
    private var shopId: Int = 0
    private var productId: Long = 0
    private lateinit var mActivator: ITuyaActivator

    override fun provideContentViewId(): Int = R.layout.activity_waiting_connect

    override fun createPresenter(): IWaitingConnectPresenter = IWaitingConnectPresenter()

    override fun getIntentData(bundle: Bundle) {
        // If "DEV_ID" is absent, an empty string is stored here and passed to setDevId.
        mDevId = bundle.getString("DEV_ID", "")
        shopId = bundle.getInt("SHOP_ID")
        productId = bundle.getLong("PRODUCE_ID")
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        tvConnectTip = findViewById(R.id.tv_connect_tip)
        llLoading = findViewById(R.id.ll_loading)

        setTitle(R.string.add_device)

        // The gateway id alone identifies where the sub-device joins; this builder takes no token
        // or context.
        val builder = TuyaGwSubDevActivatorBuilder()
                .setDevId(mDevId) // 网关的devID
                .setTimeOut(60)
                .setListener(object : ITuyaSmartActivatorListener {
                    override fun onError(errorCode: String, errorMsg: String) {
                        mActivator.stop()
                        llLoading.visibility = View.GONE
                        showError()
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        if(devResp.devId != null) {
                            mDevId = devResp.devId
                            // shopId is a non-null Int here, so a bind request is sent whenever
                            // the returned devId is present.
                            presenter.bindDevice(this@WaitingConnectSubActivity, shopId, devResp.devId, devResp.getName(), checkDeviceType(devResp))
                        }
                    }

                    override fun onStep(step: String, data: Any) {
                        ToastUtil.showToast(this@WaitingConnectSubActivity, R.string.str_find_device)
                    }

                })
        mActivator = TuyaHomeSdk.getActivatorInstance().newGwSubDevActivator(builder)
        mActivator.start()
    }

    private fun showError(){
        val dialog = TextListenerDialog(this, getString(R.string.str_not_find_device), getString(R.string.retry_connect))
        dialog.setListener(object : TextListenerDialog.RegisterListener{
            override fun commit(trim: String) {
                // Restarts the same activator, which is still tied to the gateway id given at
                // build time.
                mActivator.start()
                llLoading.visibility = View.VISIBLE
            }

            override fun cancel() {
                dialog.dismiss()
                llLoading.visibility = View.GONE
                finish()
            }
        })
        dialog.show()
    }

    /**
     * Both token callbacks stay empty because this screen never requests a token.
     */
    override fun getTokenSuccess(token: String) {

    }

    override fun getTokenError() {

    }

    override fun bindDeviceSuccess() {
        ToastUtil.showToast(this, R.string.bind_success)
        finish()
    }

    override fun bindDeviceError() {
        // By now mDevId holds the sub-device id, so the gateway itself is not deleted.
        presenter.deleteDevice(mDevId)
        ToastUtil.showToast(this, R.string.bind_fail)
    }

    override fun deleteSuccess() {
        // 返回绑定失败，删除涂鸦平台此设备成功
        KLog.d("deleteSuccess", "涂鸦设备入网成功，但是绑定到后台失败，所以要删除绑定的涂鸦设备，删除成功了")
        ToastUtil.showToast(this, "设备绑定失败！请重试")
        finish()
    }

    /**
     * A failed delete is not reissued; the screen finishes.
     */
    override fun deleteFailure() {
        ToastUtil.showToast(this, "设备绑定失败！请重试")
        finish()
    }

    private fun checkDeviceType(devResp: DeviceBean): Int{
        // Reads categoryCode instead of category but uses the same mapping; for example "wf_cz"
        // gives 1, and anything unmatched gives 0.
        when(devResp.categoryCode){
            "wf_zig_wfcon" -> {
                return 3
            }
            "zig_ywbj" -> {
                return 2
            }
            "wf_cz" -> {
                return 1
            }
        }
        return 0
    }

    override fun onDestroy() {
        // mActivator is assigned in initViews, so unlike the gateway screen, no isInitialized
        // check is done before stopping it.
        super.onDestroy()
        mActivator.stop()
        mActivator.onDestroy()
    }
}
