/*
 * Renames a device through the Tuya commercial lighting SDK. updateName sends the new name for
 * devId, and the SDK callback reports the outcome to IUpdateNameView as renameSuccess or as
 * renameFailure carrying the error text.
 */
package com.teldatro.intelligentcontrol.presenter

import com.teldatro.intelligentcontrol.iview.IUpdateNameView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tuya.smart.lighting.sdk.TuyaCommercialLightingSdk
import com.tuya.smart.sdk.api.IResultCallback

class IUpdateNamePresenter:BaseMvpPresenter<IUpdateNameView>() {
    override fun initialize() {

    }

    fun updateName(name: String?,devId: String?){
        TuyaCommercialLightingSdk.newDeviceInstance(devId).renameDevice(name, object : IResultCallback{
            override fun onError(code: String, error: String) {
                try {
                    // In both callbacks a null view makes !! throw. The catch only prints the
                    // stack trace, so the result is dropped and nothing crashes.
                    view!!.renameFailure(error)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccess() {
                try {
                    view!!.renameSuccess()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }
}
