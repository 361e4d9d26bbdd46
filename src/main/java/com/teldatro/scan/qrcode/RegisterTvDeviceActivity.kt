/*
 * Registers a device whose MAC address comes from the launching intent, under a shop id passed
 * along with it. initViews reads the extras, shows the MAC and prefills the name field with it.
 * The button handler checks the MAC and then calls onSubmit. onSubmit opens a cancellable loading
 * dialog, then chooses the API call by the origin extra: origin "1" opens the device list on
 * success, and origin "2" shows a success toast. Every error callback goes through registerError.
 * initViews uses the views bound in addEvents, so addEvents has to run first.
 */
package com.teldatro.scan.qrcode

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.api.tvmession.TvMessionApi
import com.teldatro.api.tvmession.TvMessionParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.XEditText

class RegisterTvDeviceActivity : ToolbarActivity() {

    private lateinit var tvMac: TextView
    private lateinit var etDevName: XEditText
    private lateinit var btnReg: Button

    /**
     * Read from "INTENT_ROOT_ID_TAG" and forwarded under the same key to TvDeviceListActivity
     * after a successful origin "1" registration.
     */
    private var shopId: String? = null
    private var mMacStr: String? = null
    private var mDeviceType: String? = null
    /**
     * Read from "INTENT_FROM"; onSubmit only sends a request when this is "1" or "2".
     */
    private var fromType: String? = null


    /**
     * Created lazily by startDialogFinish and reused; the callbacks and registerError dereference
     * it with !!, relying on onSubmit having opened it first.
     */
    private var mMaterialDialogFinish: MaterialLoadingDialog? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_register_tv_device
    }

    override fun addEvents() {
        tvMac = findViewById<TextView>(R.id.register_tv_device_tv_mac)
        etDevName = findViewById(R.id.register_tv_device_et_name)
        btnReg = findViewById(R.id.register_tv_device_btn_reg)
        btnReg.setOnClickListener {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing MAC extra gives the
            // "not empty" toast.
            if (!TextUtils.isEmpty(mMacStr)) {
                // Xiaowan devices skip the MAC format check
                if (TYPE_FROM_XIAOWAN == fromType) {
                    onSubmit()
                } else {
                    if (PatternUtils.isMacAddr(mMacStr)) {
                        onSubmit()
                    } else {
                        CommonUtils.showToast(this, getString(R.string.enter_the_correct_mac_address))
                    }
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.mac_address_not_be_empty))
            }
        }
    }

    override fun initViews() {
        setTitle(R.string.add_device)
        val bundle = intent.extras
        if (bundle != null) {
            mMacStr = bundle.getString("INTENT_TAG_MAC")
            shopId = bundle.getString("INTENT_ROOT_ID_TAG")
            mDeviceType = bundle.getString("INTENT_TAG_TYPE");
            fromType = bundle.getString("INTENT_FROM");
        }
        tvMac.text = mMacStr
        // The name defaults to the MAC; the value sent is whatever the field holds when the button
        // is pressed.
        etDevName.setXEditTextContent(mMacStr)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }

    private fun onSubmit() {
        // The path is appended to the base URL so cancelling the dialog cancels this request;
        // false keeps the screen open on cancel.
        startDialogFinish(
            getString(R.string.message_register_ing),
            "api.marketing.mobilescreen.equipmentInNetwork",
            false
        )

        // Same value as TYPE_FROM_XINFA.
        if ("1" == fromType) {
            TvMessionApi().registerTvDevice(
                TvMessionParamSet.getRegisterParams(
                    this,
                    shopId,
                    mMacStr,
                    etDevName.xEditTextContent,
                    mDeviceType
                ),
                object : OnResponseCallback<Any>() {

                    override fun onSuccess(data: Any?) {
                        // The list screen reads the shop id in getIntentData under this same key.
                        mMaterialDialogFinish!!.dismiss()
                        val intent = Intent(this@RegisterTvDeviceActivity, TvDeviceListActivity::class.java)
                        intent.putExtra("INTENT_ROOT_ID_TAG", shopId)
                        startActivity(intent)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        // registerError runs before super, so the dialog closes and the failure
                        // toast shows whatever the base callback then does.
                        registerError()
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        registerError()
                        super.onFailure(errorCode, msg)
                    }
                })
        } else if (TYPE_FROM_XIAOWAN == fromType) {
            TvMessionApi().registerXiaoWanDevice(
                TvMessionParamSet.getRegisterXiaoWanDeviceParams(
                    this,
                    shopId,
                    mMacStr,
                    etDevName.xEditTextContent,
                    mDeviceType
                ),
                object : OnPlatformCallback<Any>() {

                    // This branch stays on the current screen after success.
                    override fun onSuccess(data: Any?, stat: Stat?) {
                        mMaterialDialogFinish!!.dismiss()
                        CommonUtils.showToast(this@RegisterTvDeviceActivity, getString(R.string.register_success))
                        super.onSuccess(data, stat)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        registerError()
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    // Both onSuccessError overloads and onFailure lead to the same
                    // dismiss-and-toast path.
                    override fun onSuccessError(stat: Stat?) {
                        registerError()
                        super.onSuccessError(stat)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        registerError()
                        super.onFailure(errorCode, msg)
                    }
                })
        }
    }

    private fun registerError() {
        mMaterialDialogFinish!!.dismiss()
        CommonUtils.showToast(this, getString(R.string.register_tv_dev_fail))
    }

    /**
     * Each call replaces the message and the cancel listener on the shared dialog, so cancelling
     * acts on the url and isFinish of the latest call.
     */
    fun startDialogFinish(message: String?, url: String?, isFinish: Boolean) {
        try {
            if (mMaterialDialogFinish == null) {
                mMaterialDialogFinish = MaterialLoadingDialog(this)
                // Cancelable is set only when the dialog is first created.
                mMaterialDialogFinish!!.setCancelable(true)
            }

            mMaterialDialogFinish!!.setMessage(message).setOnCancelListener { dialog ->
                if (url != null) {
                    OkHttpRequest.cancelUrl(DataManager.getInstance()?.baseUrl + url)
                }

                if (isFinish) {
                    finish()
                }
            }
            mMaterialDialogFinish!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Values expected in the "INTENT_FROM" extra; "2" skips the MAC format check and uses the
         * Xiaowan API.
         */
        const val TYPE_FROM_XINFA="1";
        const val TYPE_FROM_XIAOWAN="2";
    }
}
