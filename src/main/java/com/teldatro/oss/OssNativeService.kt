/*
 * Uploads local files to one bucket through the OSS SDK client, and reports each outcome either as
 * an OssUploadEvent on the default EventBus or through an UploadCallback. Each upload checks its
 * input, builds an object key from a caller prefix plus the file name with spaces turned to
 * underscores, turns on CRC64 checking, and posts PerCentBean progress events while the transfer
 * runs. The public URL is OssConfig.OSSSERVER_INTERNATIONAL followed by the key. HEIC files are
 * first decoded through ImageLoader and rewritten as JPEG before they take the event-bus path. The
 * two generic upload methods delete files under the temp directory once the upload ends, whether
 * it succeeded or failed.
 */
package com.teldatro.oss

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.watercamera.WaterCameraEnum
import com.teldatro.api.watercamera.WaterCameraParamsSet
import com.teldatro.common.Constants
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.oss.event.OssUploadEvent
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.StringUtils

import java.io.File
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * 原生oss 实现类
 */
class OssNativeService(var mOss: OSS, private val mBucket: String, val mContext: Context) : IOssService {

    /**
     * 异步 上传 指定路径的文件，包括了 需要转换 heic 文件 成jpg 后再上传的情况
     */
    override fun asyncPutImageEventBusNeedTransferHEIC(context: Context?, any: String, localFile: String?, businessCode: String?, enterpriseId: String?, timeOut: Long?) {
        localFile?.let {
            // The extension check ignores case, so "photo.HEIC" is converted while every other
            // file is uploaded as it is. A null localFile falls through the let and posts no event
            // at all.
            if (it.lowercase(Locale.getDefault()).endsWith(".heic")) {//需要转换一下  才能传上去
                // The bitmap is delivered later through the callback, so the upload starts only
                // after decoding has finished.
                ImageLoader.download(context, localFile,  object : ImageDownloadCallback {
                    override fun onError(e: Exception?) {
                        // A decode error posts a failed OssUploadEvent, so listeners get a result
                        // for this file.
                        super.onError(e)
                        EventBus.getDefault().post(OssUploadEvent(false))
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        // A null bitmap is reported as a failed upload, the same way a decode
                        // error is.
                        bitmap?.let {
                            // The current time in milliseconds names the JPEG, so each conversion
                            // gets its own file unless two of them happen in the same millisecond.
                            val path = Constants.Path.UPLOAD_DIR + System.currentTimeMillis() + ".jpg"
                            BitmapUtils.writeImage2SD(it, path)
                            // The converted copy is uploaded with the caller's prefix, so the
                            // object key is built from the generated JPEG name and not from the
                            // HEIC name.
                            asyncPutImageEventBus(any, path, businessCode, enterpriseId, false, false, "")
                        } ?: EventBus.getDefault().post(OssUploadEvent(false))

                    }
                })
            } else {
                asyncPutImageEventBus(any, it, businessCode, enterpriseId, false, false,"")
            }
        }
    }
    /**
     * 异步 上传 指定路径的文件
     * any : 上传到oss 的文件名前缀
     * localFile : 本地路径
     * indexProgress : 上传进度事件中带回的唯一序列 index
     */
    override fun asyncPutImageEventBus(any: String, localFile: String?, businessCode: String?, enterpriseId: String?, isThumbInvoked: Boolean, needRemoveFileNameBlank: Boolean,  indexProgress: String?,form: Int, timeOut: Long?) {
        // Both the prefix and the path must be non-blank; otherwise the else branch posts a
        // failure with the empty-path message.
        if (!StringUtils.isBlank(any) && !StringUtils.isBlank(localFile)) {
            val file = File(localFile)
            if (!file.exists()) {
                EventBus.getDefault().post(OssUploadEvent(false).apply {
                    errorMsg = mContext.getString(R.string.upload_fail_file_is_not_exists)
                })
                return
            }
            val name = file.name
            // Example: prefix "abc" and file "my pic.jpg" give the key "abc_my_pic.jpg". Only
            // spaces are replaced, whatever needRemoveFileNameBlank says.
            val objectKey = any + "_" + name.replace(" ", "_")
            val put = PutObjectRequest(mBucket, objectKey, localFile)
            // With CRC64 on, the SDK checks the uploaded data against a checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES)
            // Each progress event carries indexProgress, so a listener following several uploads
            // can tell which one it belongs to.
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                EventBus.getDefault().post(PerCentBean(0, currentSize, totalSize).apply {
                    this.indexProgress = indexProgress
                })
            }
            mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // The temp copy is removed before the result is posted, on success and on
                    // failure alike.
                    deleteTempFile(localFile)
                    // The success event carries both the bare key and the full URL made by
                    // prefixing the server address.
                    EventBus.getDefault().post(OssUploadEvent(true, objectKey, OssConfig.OSSSERVER_INTERNATIONAL + objectKey))
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException, serviceException: ServiceException) {
                    deleteTempFile(localFile)
                    val errorInfo = "clientExcepion:${clientExcepion.message}  serviceException:${serviceException.message}"
                    // This failure event carries the client and service error text.
                    EventBus.getDefault().post(OssUploadEvent(false).apply {
                        errorMsg = errorInfo
                    })
                }
            })

        } else {
            EventBus.getDefault().post(OssUploadEvent(false).apply {
                errorMsg = mContext.getString(R.string.upload_fail_file_path_is_empty)
            })
        }
    }

    /**
     * 异步 上传 指定路径的文件, 结果通过 uploadCallback 回传
     */
    override fun asyncPutImageCallback(any: String?, localFile: String?, businessCode: String?, enterpriseId: String?, uploadCallback: UploadCallback,form: Int,) {
        // A null or blank prefix or path fails at once through the callback; nothing is posted on
        // the bus.
        if (!StringUtils.isBlank(any) && !StringUtils.isBlank(localFile)) {
            val file = File(localFile)
            if (!file.exists()) {
                // Every failure in this method calls onFail with two empty strings, so the
                // callback never learns the cause.
                uploadCallback.onFail("", "")
                return
            }
            val name = file.name
            val objectKey = any + "_" + name.replace(" ", "_")
            val put = PutObjectRequest(mBucket, objectKey, localFile)
            put.setCRC64(OSSRequest.CRC64Config.YES)
            // Progress events here carry no indexProgress, unlike those of the event-bus variant.
            put.progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
                //progressCallback
                EventBus.getDefault().post(PerCentBean(0, currentSize, totalSize))
            }
            mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    deleteTempFile(localFile)
                    // The result reaches the caller in a Bundle under the keys "url" and "name".
                    val data = Bundle()
                    data.putString("url", OssConfig.OSSSERVER_INTERNATIONAL + objectKey)
                    data.putString("name", objectKey)
                    uploadCallback.onSuccess("", data, 0)
                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException, serviceException: ServiceException) {
                    deleteTempFile(localFile)
                    uploadCallback.onFail("", "")
                }
            }
            )

        } else {
            uploadCallback.onFail("", "")
        }

    }

    /**
     * 水印相机 上传图片到oss, 成功后上报拍照记录
     * imageName: 图片的名称
     * fileSize : 图片的大小
     * localFile : 本地路径
     */
    override fun uploadWaterCameraPic(imageName: String?, fileSize: Int, businessCode: String?, enterpriseId: String?, localFile: String?,form: Int) {
        // The check is on enterpriseId and the path, not on imageName. A null imageName therefore
        // still produces a key, beginning with "null_" through Kotlin's nullable string
        // concatenation.
        if (!StringUtils.isBlank(enterpriseId) && !StringUtils.isBlank(localFile)) {
            val file = File(localFile)
            if (!file.exists()) {
                EventBus.getDefault().post(OssUploadEvent(false).apply {
                    errorMsg = mContext.getString(R.string.upload_fail_file_is_not_exists)
                })
                return
            }
            val name = file.name
            val objectKey = imageName + "_" + name.replace(" ", "_")
            val put = PutObjectRequest(mBucket, objectKey, localFile)
            put.setCRC64(OSSRequest.CRC64Config.YES)
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                EventBus.getDefault().post(PerCentBean(0, currentSize, totalSize))
            }
            mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                // On success no OssUploadEvent is posted and the local file is kept; the only step
                // is reporting the photo record with its name, URL and size.
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    //上传拍照记录
                    WaterCameraEnum.INSTANCE.getInstance().patting(WaterCameraParamsSet.patting(null, imageName, OssConfig.OSSSERVER_INTERNATIONAL + objectKey, fileSize), OnResponseCallback<Any>())

                }

                override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException, serviceException: ServiceException) {
                    val errorInfo = "clientExcepion:${clientExcepion.message}  serviceException:${serviceException.message}"
                    // This failure event has no errorMsg set, so listeners get only the false
                    // flag.
                    EventBus.getDefault().post(OssUploadEvent(false))
                }
            })

        } else {
            EventBus.getDefault().post(OssUploadEvent(false).apply {
                errorMsg = mContext.getString(R.string.upload_fail_file_path_is_empty)
            })
        }
    }

    /**
     * 删除本地 的临时文件
     * 只删除位于 tmp 文件夹下面的文件
     */
    private fun deleteTempFile(localFile: String?) {
        // Only paths containing Constants.Path.TEMP_DIR are deleted, so files the caller passed in
        // from elsewhere, such as a gallery picture, are kept.
        if (File(localFile).exists()) {
            if (localFile!!.contains(Constants.Path.TEMP_DIR)) {
                File(localFile).delete()
            }
        }
    }
}
