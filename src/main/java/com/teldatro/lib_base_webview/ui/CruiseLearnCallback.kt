/*
 * Opens the material detail screen once the training material request succeeds. It shows a toast
 * with the server or network message when the request fails. Every override calls the base
 * callback first.
 */
package com.teldatro.lib_base_webview.ui

import android.os.Bundle
import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.utils.CommonUtils

class CruiseLearnCallback(
    private val activity: BaseWebViewActivity<*, *>
) : OnResponseCallback2<TrainMaterialBean>(activity) {

    override fun onSuccess(fileManageBean: TrainMaterialBean?) {
        super.onSuccess(fileManageBean)
        // A null bean skips navigation without any message. A null id is sent as 0, and progress
        // 0, learn type 5 and bind type 1 are the same on every launch.
        fileManageBean?.let {bean->
            val bundle = Bundle()
            bundle.run {
                putInt("MATERIAL_ID", bean.id?:0)
                putInt("MATERIAL_PROGRESS", 0)
                putInt("MATERIAL_LEARN_TYPE", 5)
                putInt("MATERIAL_BIND_TYPE", 1)
            }
            OvoRouter.build("/train/MaterialInfoActivity")
                .with(bundle).navigation()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        CommonUtils.showToast(activity, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        CommonUtils.showToast(activity, msg)
    }
}
