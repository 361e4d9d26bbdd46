/*
 * Sets a channel's splash image from a bitmap. The bitmap is cropped and encoded to JPEG while an
 * upload token is fetched at the same time. The JPEG is then posted as a multipart form signed
 * with the token's policy and signature, and the resulting URL is written into the channel's basic
 * settings. All of this runs in one blocking coroutine inside an Observable, which either emits
 * the URL once and completes or reports the first failure. The settings update runs only after the
 * upload has succeeded.
 */
package com.pelrinex.livescenes.streamer.manager

import android.graphics.Bitmap
import android.util.Pair
import com.pelrinex.foundationsdk.component.coroutine.subscribeAsResult
import com.pelrinex.foundationsdk.rx.PLVRxEncryptDataFunction
import com.pelrinex.foundationsdk.sign.PLVKeyTag
import com.pelrinex.foundationsdk.sign.PLVSignCreator
import com.pelrinex.livescenes.model.PLVChannelSettingReqVO
import com.pelrinex.livescenes.model.PLVUploadTokenVO
import com.pelrinex.livescenes.net.PLVApiManager
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

object PLVStreamerManagerKt {

    // Center-crops to 16:9 within 1920x1080 when needed, then encodes as JPEG
    internal suspend fun resampleSplashImage(source: Bitmap): ByteArray {
        // Target ratio is about 1.778; an image that matches it within a tiny tolerance and fits
        // in 1920x1080 is encoded as is.
        val aspect = 1920f / 1080
        val image = if (abs(source.width.toFloat() / source.height - aspect) < 0.000001 && source.width <= 1920 && source.height <= 1080) source else {
            val width = source.width.coerceAtMost(1920)
            val height = source.height.coerceAtMost(1080)
            val newWidth: Int
            val newHeight: Int
            // Example: a 1920x1440 source is clamped to 1920x1080, whose ratio is not greater than
            // the target, so the crop is 1920x1080 at x=0, y=720-540=180.
            if (width.toFloat() / height > aspect) {
                newWidth = (aspect * height).toInt()
                newHeight = height
            } else {
                newWidth = width
                newHeight = (width.toFloat() / aspect).toInt()
            }
            // The region is taken from the source centre with no scaling, so a large photo keeps
            // only its central clamped area.
            Bitmap.createBitmap(source, source.width / 2 - newWidth / 2, source.height / 2 - newHeight / 2, newWidth, newHeight)
        }
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        baos.flush()
        val ba = baos.toByteArray()
        baos.close()
        return ba
    }

    private suspend fun requestUploadToken(appId: String, appSecret: String, channelId: String): Result<PLVUploadTokenVO> {
        val timestamp = System.currentTimeMillis().toString()
        // The timestamp is signed together with appId and channelId, and the same string is sent
        // with the request so the two match.
        val signatures = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, mapOf("appId" to appId, "channelId" to channelId, "timestamp" to timestamp))
        val signatureMethod = PLVSignCreator.signatureMethod
        return PLVApiManager.getPlvLiveStatusApi().getUploadToken2(appId, timestamp, signatures[0], channelId, signatureMethod, signatures[1], signatures[2])
            .map(object : PLVRxEncryptDataFunction<PLVUploadTokenVO>(PLVUploadTokenVO.DataBean::class.java) {
                override fun accept(vo: PLVUploadTokenVO): Pair<Any, Boolean> {
                    return Pair(vo.dataObj, vo.isEncryption)
                }
            }).subscribeAsResult()
    }

    private suspend fun uploadImageBody(body: MultipartBody): Result<ResponseBody> {
        // The upload progress callback is ignored.
        return PLVApiManager.getPlvLiveImagesApi(body) { _, _ -> }.uploadLiveImages(body).subscribeAsResult()
    }

    @JvmStatic
    fun updateChannelSplashImage(appId: String, appSecret: String, channelId: String, splashImage: Bitmap): Observable<String> {
        return Observable.create<String> { emitter ->
            runCatching {
                // runBlocking blocks whichever thread subscribes, so subscription belongs on a
                // background scheduler.
                emitter.onNext(runBlocking {
                    val resampleJob = async(Dispatchers.Default) { resampleSplashImage(splashImage) }
                    val uploadTokenJob = async(Dispatchers.IO) { requestUploadToken(appId, appSecret, channelId) }
                    val imageArray = resampleJob.await()
                    // The image is awaited first, but a failed token still throws here, and
                    // runCatching turns that into an error.
                    val uploadToken = uploadTokenJob.await().getOrThrow()
                    // The millisecond timestamp gives each call a distinct object key.
                    val fileName = "splashImg_Android_${channelId}_${System.currentTimeMillis()}.jpg"
                    val key = uploadToken.data.dir + fileName
                    val body = MultipartBody.Builder().run {
                        setType(MultipartBody.FORM)
                        addFormDataPart("key", key)
                        addFormDataPart("policy", uploadToken.data.policy)
                        addFormDataPart("OSSAccessKeyId", uploadToken.data.accessid)
                        addFormDataPart("signature", uploadToken.data.signature)
                        // Asks the storage endpoint to answer a successful upload with status 200.
                        addFormDataPart("success_action_status", "200")
                        addFormDataPart("callback", uploadToken.data.encodedCallback)
                        addFormDataPart("file", fileName, imageArray.toRequestBody("image/jpeg".toMediaType()))
                        build()
                    }
                    val splashImageUrl = withContext(Dispatchers.IO) {
                        // Only success is checked; the public URL is built from the key, not read
                        // from the response.
                        uploadImageBody(body).getOrThrow()
                        "https://liveimages.videocc.net/" + key
                    }
                    withContext(Dispatchers.IO) {
                        val req = PLVChannelSettingReqVO().also {
                            it.basicSetting = PLVChannelSettingReqVO.BasicSettingBean().also {
                                it.splashImg = splashImageUrl
                            }
                        }
                        // A fresh timestamp and signature are made, because the token request used
                        // its own.
                        val timestamp = System.currentTimeMillis()
                        val signatures = PLVSignCreator.createSignWithSignatureNonceEncrypt(appSecret, mapOf("appId" to appId, "channelId" to channelId, "timestamp" to timestamp.toString()))
                        // The response body is discarded, and only a failure matters, through
                        // getOrThrow.
                        PLVApiManager.getPlvLiveStatusApi().updateChannelSetting(PLVKeyTag.createKey(appSecret), channelId, timestamp, appId, signatures[0], req, PLVSignCreator.getSignatureMethod(),
                            signatures[1], signatures[2]).subscribeAsResult().getOrThrow()
                    }
                    splashImageUrl
                })
                emitter.onComplete()
            }.onFailure {
                // tryOnError does not raise a delivery error when the subscriber has already been
                // disposed.
                emitter.tryOnError(it)
            }
        }
    }
}
