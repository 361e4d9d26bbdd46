/*
 * Requests a registration token for the asset id stored in KvManager under "assetId" and forwards
 * either the token or the error message to the view.
 */
package com.teldatro.lib_graffiti.Presenter

import android.content.Context
import com.teldatro.lib_graffiti.View.IZigbeeResertDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.common.kv.KvManager
import com.tuya.iotapp.common.utils.IoTCommonUtil
import com.tuya.iotapp.network.response.ResultListener

class ZigbeeResertDevicePresenter : BaseMvpPresenter<IZigbeeResertDeviceView>() {
    override fun initialize() {
    }


    fun registrationWiredToken(context: Context, type: String) {
        TYActivatorManager.getActivator().getRegistrationToken(
            KvManager.getString("assetId")!!,
            type,
            IoTCommonUtil.getTimeZoneId(),
            "",
            object : ResultListener<RegistrationTokenBean?> {
                override fun onSuccess(bizResult: RegistrationTokenBean?) {
                    // A successful call that returns a null token notifies the view of neither
                    // success nor failure.
                    bizResult?.let {
                        view?.registrationWiredTokenSuccess(bizResult)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    view?.registrationWiredTokenFailed(errorMsg)
                }
            }
        )

    }

}
