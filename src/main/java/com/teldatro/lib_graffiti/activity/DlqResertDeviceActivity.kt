/*
 * Lets the user enter a MAC address and asks the presenter to add the device with it. Input that
 * is blank after trimming is rejected with a toast before the presenter is called. On success a
 * toast is shown and the screen closes; on failure the screen stays open and shows the error
 * message.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.teldatro.lib_graffiti.Presenter.DlqResertDevicePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IDlqResertDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityDlqResertDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean

/**
 * 通过MAC地址添加设备页面
 */
class DlqResertDeviceActivity : BaseMvpBindingActivity<IDlqResertDeviceView, DlqResertDevicePresenter, ActivityDlqResertDeviceBinding>(), IDlqResertDeviceView {

    private lateinit var etDeviceMac: EditText
    private lateinit var btnConfirm: Button

    /**
     * Companion members exist once per process, so every instance of this activity shares these
     * four values.
     */
    companion object{
     var mTokenBean:TokenBean?=null
     var mToken: String?=null
     var mSecret: String?=null
     var mRegion: String? =null
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        etDeviceMac = binding.etDeviceMac
        btnConfirm = binding.btnConfirm
        
        binding.ivBack.setOnClickListener {
            finish()
        }
        
        btnConfirm.setOnClickListener {
            addDlqDevice()
        }
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): DlqResertDevicePresenter {
        return DlqResertDevicePresenter()
    }

    private fun addDlqDevice() {
        // Trimming means whitespace-only input, such as "  ", becomes empty and is rejected below.
        val macAddress = etDeviceMac.text.toString().trim()
        
        if (TextUtils.isEmpty(macAddress)) {
            Toast.makeText(this, mContext.getString(R.string.graffiti_please_input_mac), Toast.LENGTH_SHORT).show()
            return
        }
        
        // Only non-empty trimmed text reaches the presenter, and the format is not checked here.
        presenter.addDlqDevice(macAddress)
    }

    override fun addDeviceSuccess() {
        Toast.makeText(this, mContext.getString(R.string.graffiti_add_success), Toast.LENGTH_SHORT).show()
        // The activity closes only on success, so the user can correct the address and retry after
        // a failure.
        finish()
    }

    override fun addDeviceFailed(errorMsg: String) {
        Toast.makeText(this, errorMsg ?: mContext.getString(R.string.graffiti_add_failed), Toast.LENGTH_SHORT).show()
    }
}
