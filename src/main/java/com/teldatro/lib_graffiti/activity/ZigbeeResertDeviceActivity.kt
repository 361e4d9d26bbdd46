/*
 * Shows a confirmation step before Zigbee pairing. The state flag is shared between the confirm
 * image, which toggles it, and the next button, which acts only while it is true. When the flag is
 * set, next asks the presenter for a registration token and writes connectType into the SHARE_WIFI
 * preferences. On success, the region, token and secret are stored in the same preferences and the
 * search screen opens.
 */
package com.teldatro.lib_graffiti.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.ZigbeeResertDevicePresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.IZigbeeResertDeviceView
import com.teldatro.lib_graffiti.databinding.ActivityZigbeeResertDeviceBinding
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.tuya.iotapp.activator.bean.RegistrationTokenBean

class ZigbeeResertDeviceActivity : BaseMvpBindingActivity<IZigbeeResertDeviceView, ZigbeeResertDevicePresenter,ActivityZigbeeResertDeviceBinding>(),IZigbeeResertDeviceView {

    /**
     * Starts false, so next does nothing until the confirm image has been tapped an odd number of
     * times.
     */
    var state : Boolean =false
    lateinit var ivZigbeeConfirmLight:ImageView
    lateinit var tvNext:TextView

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        // The title comes from the "device_name" extra.
        binding.tvTitle.setText(intent.getStringExtra("device_name"))
        ivZigbeeConfirmLight = binding.ivZigbeeConfirmLight
        tvNext = binding.tvNext

        ivZigbeeConfirmLight.setOnClickListener {
            state = !state;
            confirmSelected()
        }
        tvNext.setOnClickListener{
            if (state){
                // connectType is written whether or not the token request later succeeds.
                presenter.registrationWiredToken(this,"EZ")
                SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
                    ?.setParam(this, "connectType", "Zigbee")
            }
        }

        binding.ivHomeBack.setOnClickListener {
            finish()
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun createPresenter(): ZigbeeResertDevicePresenter {
        return ZigbeeResertDevicePresenter()
    }

    /**
     * Keeps both images in step with state. For example, one tap sets it true and shows
     * ico_selected with bg_radius_ff9900, and a second tap switches back to ico_unselect with
     * bg_radius_66ff9900.
     */
    fun confirmSelected() {
        if (state){
            ivZigbeeConfirmLight.setBackground(ContextCompat.getDrawable(this, R.mipmap.ico_selected))
            tvNext.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_radius_ff9900))
        }else{
            ivZigbeeConfirmLight.setBackground(ContextCompat.getDrawable(this, R.mipmap.ico_unselect))
            tvNext.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_radius_66ff9900))
        }
    }

    /**
     * If bizResult is null, null is passed for all three values and the search screen still opens.
     */
    override fun registrationWiredTokenSuccess(bizResult: RegistrationTokenBean?) {
        SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
            ?.setParam(this, "region", bizResult?.region)
        SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
            ?.setParam(this, "token", bizResult?.token)
        SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
            ?.setParam(this, "secret", bizResult?.secret)
        readyGo(ZigbeeSearchDeviceActivity::class.java)
    }

    override fun registrationWiredTokenFailed(errorMsg: String?) {

    }
}
