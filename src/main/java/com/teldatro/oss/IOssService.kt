/*
 * Declares the image-upload entry points: a plain upload, one reporting through an UploadCallback,
 * and variants posting through EventBus.
 */
package com.teldatro.oss

import android.content.Context

interface IOssService {

    /**
     * Defaults declared here apply to every implementation, since Kotlin overrides cannot declare
     * their own default values.
     */
    fun uploadWaterCameraPic(imageName : String?,fileSize: Int, businessCode : String?, enterpriseId : String?, localFile : String?, form: Int = 0)

    fun asyncPutImageCallback(any: String?, localFile: String?, businessCode: String?, enterpriseId: String?, uploadCallback : UploadCallback,  form : Int = 0)

    fun asyncPutImageEventBus(any: String, localFile: String?, businessCode: String?, enterpriseId: String?, isThumbInvoked : Boolean,needRemoveFileNameBlank: Boolean,   indexProgress : String? = null,   form : Int = 0, timeOut: Long? = null)

    fun asyncPutImageEventBusNeedTransferHEIC(context: Context?,any: String,      localFile: String?, businessCode: String?, enterpriseId: String?,   timeOut: Long? = null)
}
