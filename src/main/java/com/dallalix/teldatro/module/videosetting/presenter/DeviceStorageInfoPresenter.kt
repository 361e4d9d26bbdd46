/*
 * Requests storage information for one device status id through VideoSettingApi and passes the
 * outcome to an IDeviceStorageInfoView. A successful reply delivers the parsed DeviceStorageInfo,
 * which may be null. Server-reported errors and transport failures both go to getStorageInfoError
 * with their message. Each callback calls its super implementation before notifying the view.
 */
package com.dallalix.teldatro.module.videosetting.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.module.videosetting.iview.IDeviceStorageInfoView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DeviceStorageInfoPresenter : BaseMvpPresenter<IDeviceStorageInfoView>() {

    override fun initialize() {

    }

    fun getNvrStorageInfoReq(httpCycleContext: HttpCycleContext, deviceStatusId: String) {
        VideoSettingApi.getInstance().getStorageInfo(
            VideoSettingParamsSet.getStorageInfo(httpCycleContext, deviceStatusId),
            object : OnResponseCallback<DeviceStorageInfo>() {
                override fun onSuccess(data: DeviceStorageInfo?) {
                    super.onSuccess(data)
                    view!!.getStorageInfoSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view!!.getStorageInfoError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view!!.getStorageInfoError(msg)
                }
            }
        )
    }

}
