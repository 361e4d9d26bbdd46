/*
 * Pairs a gateway device and then binds it to a shop through the presenter. initViews asks the
 * presenter for a pairing token for productId, and getTokenSuccess uses that token to build and
 * start the activator. A successful pairing sends the device id, name and mapped type to
 * presenter.bindDevice. If binding fails, bindDeviceError asks the presenter to delete the newly
 * paired device, and both delete outcomes then close the screen. A pairing error stops the
 * activator and offers a retry dialog that either restarts the same activator or finishes the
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
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class WaitingConnectActivity : BaseMvpActivity<IWaitingConnectView, IWaitingConnectPresenter>(), IWaitingConnectView {

    lateinit var tvConnectTip: TextView
    lateinit var llLoading: LinearLayout
    /**
     * Assigned only in getTokenSuccess, so it does not exist until a token arrives; onError, the
     * retry dialog and onDestroy all reuse this one instance.
     */
    private lateinit var mITuyaActivator: ITuyaActivator

    private var shopId: Int? = null
    private var productId: Long = 0
    /**
     * Set in onActiveSuccess and read by bindDeviceError, so a failed bind deletes the device that
     * just paired.
     */
    private lateinit var mDevId: String

    override fun provideContentViewId(): Int = R.layout.activity_waiting_connect

    override fun createPresenter(): IWaitingConnectPresenter = IWaitingConnectPresenter()

    override fun getIntentData(bundle: Bundle) {
        // 获取数据
        shopId = bundle.getInt("SHOP_ID")
        // The product id is the only input to the token request made in initViews.
        productId = bundle.getLong("PRODUCE_ID")
    }

    override fun initViews() {
        setTitle(R.string.add_device)

        tvConnectTip = findViewById(R.id.tv_connect_tip)
        llLoading = findViewById(R.id.ll_loading)

        // Pairing cannot start until the presenter answers through getTokenSuccess or
        // getTokenError.
        presenter.getToken(productId)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(view: View) {

    }

    /**
     *  token拿到后的处理逻辑，用这个token开始添加设备
     */
    override fun getTokenSuccess(token: String) {
        // The token from the presenter authorizes this pairing session, which uses a timeout value
        // of 60.
        val builder = TuyaGwActivatorBuilder()
                .setToken(token)
                .setTimeOut(60) // 设置配网超时时间
                .setContext(mContext)
                .setListener(object : ITuyaSmartActivatorListener {
                    override fun onError(errorCode: String, errorMsg: String) {
                        // 配网出错时回调
                        mITuyaActivator.stop()
                        llLoading.visibility = View.GONE
                        showError()
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        // 设备配网成功，同时返回设备信息可以进行一些其他业务操作
                        if(devResp.devId != null) {
                            mDevId = devResp.devId

                            // If shopId is null, pairing ends without any bind request, and the
                            // screen stays open.
                            if(shopId != null) {
                                // 调用后台绑定设备的逻辑
                                presenter.bindDevice(this@WaitingConnectActivity, shopId!!, devResp.devId, devResp.getName(), checkDeviceType(devResp))

                            }
                        }
                    }

                    // Every step shows the same toast, whatever step or data is reported.
                    override fun onStep(step: String, data: Any) {
                        // 设备配网过程的步骤回调
                        ToastUtil.showToast(this@WaitingConnectActivity, R.string.str_find_device)
                    }
                })
        mITuyaActivator = TuyaHomeSdk.getActivatorInstance().newGwActivator(builder)
        mITuyaActivator.start()
    }

    /**
     * 根据涂鸦返回的设备类别得到设备类型
     */
    private fun checkDeviceType(devResp: DeviceBean): Int{
        // Maps the category string to a device type; for example "zig_ywbj" gives 2, and any
        // unmatched or null category falls through to 0.
        when(devResp.category){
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

    /**
     * token请求失败
     */
    override fun getTokenError() {
        ToastUtil.showToast(this,"Token fail")
    }

    /**
     * 绑定成功
     */
    override fun bindDeviceSuccess() {
        ToastUtil.showToast(this, R.string.bind_success)
        finish()
    }

    /**
     * 绑定失败，删除涂鸦设备
     */
    override fun bindDeviceError() {
        // The deletion result comes back through deleteSuccess or deleteFailure, and both of them
        // finish the screen.
        presenter.deleteDevice(mDevId)
        ToastUtil.showToast(this, R.string.bind_fail)
    }

    /**
     * 绑定失败后，删除涂鸦平台的此设备成功后
     */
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

    /**
     *  配网失败逻辑
     */
    private fun showError(){
        val dialog = TextListenerDialog(this, getString(R.string.str_not_find_device), getString(R.string.retry_connect))
        dialog.setListener(object : TextListenerDialog.RegisterListener{
            override fun commit(trim: String) {
                // Restarts the existing activator with the original token; no new token is
                // requested.
                mITuyaActivator.start()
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

    override fun onDestroy() {
        // token请求失败时配网器还未创建
        if (::mITuyaActivator.isInitialized) {
            mITuyaActivator.stop()
            mITuyaActivator.onDestroy()
        }
        super.onDestroy()
    }
}
