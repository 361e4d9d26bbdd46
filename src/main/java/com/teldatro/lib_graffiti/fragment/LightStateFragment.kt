/*
 * Bottom-sheet dialog that offers two pairing modes as image rows and requests a Tuya registration
 * token for the chosen mode. Tapping the slow row requests an "AP" token and tapping the fast row
 * requests an "EZ" token, both through registrationEzToken. The close icon dismisses the sheet.
 */
package com.teldatro.lib_graffiti.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.teldatro.lib_graffiti.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.RatioImageView
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.common.kv.KvManager
import com.tuya.iotapp.common.utils.IoTCommonUtil
import com.tuya.iotapp.network.response.ResultListener

/**
 * 灯的状态对话框
 */
class LightStateFragment(
    context: Context,
) : TeldaTroBottomSheetDialogFragment() {
    override fun getDialogContentResId(): Int = R.layout.fragment_light_state
    lateinit var svLightFast: RatioImageView
    lateinit var svLightSlow: RatioImageView
    lateinit var llLightSlow: LinearLayout
    lateinit var llLightFast: LinearLayout
    lateinit var ivClose: ImageView

    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    /**
     * Left empty, because this dialog's closing is wired to ivClose in initContentView.
     */
    override fun onCancelClick() {

    }

    override fun onSureClick() {
    }

    /**
     * Together with the two overrides below, this returns true for each of the base sheet's
     * in-visibility hooks.
     */
    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    override fun initContentView(view: View) {
        svLightSlow = view.findViewById(R.id.sv_light_slow)
        svLightFast = view.findViewById(R.id.sv_light_fast)
        llLightSlow = view.findViewById(R.id.ll_light_slow)
        llLightFast = view.findViewById(R.id.ll_light_fast)
        ivClose = view.findViewById(R.id.iv_close)
        // Both images are loaded from bundled drawables, with each view's own context.
        ImageLoader.load(svLightFast.context, R.drawable.fast, svLightFast)
        ImageLoader.load(svLightSlow.context, R.drawable.slow, svLightSlow)
        ivClose.setOnClickListener {
            dismiss()
        }
        // The mode string goes straight to the activator, so these literals must match what the
        // Tuya SDK expects.
        llLightSlow.setOnClickListener {
            registrationEzToken("AP")
        }
        llLightFast.setOnClickListener {
            registrationEzToken("EZ")
        }
    }


    /**
     * The assetId is read from KvManager and asserted non-null with !!, so a missing key throws
     * before any request. The empty string is sent as-is in the fourth argument.
     */
    fun registrationEzToken(type: String) {
        TYActivatorManager.getActivator().getRegistrationToken(
            KvManager.getString("assetId")!!,
            type,
            IoTCommonUtil.getTimeZoneId(),
            "",
            object : ResultListener<RegistrationTokenBean?> {
                override fun onFailure(
                    errorCode: String,
                    errorMsg: String
                ) {
                    // This context is the fragment's own, not the constructor argument. It is null
                    // after detach, and then no toast is shown.
                    ToastUtil.showCenterToast(context as? Activity ?: return, errorMsg)
                }

                // The returned token is not stored or shown, and the dialog stays open after
                // success.
                override fun onSuccess(bizResult: RegistrationTokenBean?) {
                }
            })
    }
}
