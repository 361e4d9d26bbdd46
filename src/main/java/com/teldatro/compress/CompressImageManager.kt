/*
 * Compresses a batch of media models one at a time and reports one overall result. The public
 * compress() checks the list, resets index and starts the chain. Each item is handed to
 * CompressImageUtil, and its success or failure callback calls continueCompress, which marks the
 * model and either starts the next item or, on the last index, calls callback. The shared index
 * field is the only progress marker, so calls for different items never overlap. The final outcome
 * and all progress updates go to the supplied CompressListener.
 */
package com.teldatro.compress

import android.content.Context
import android.text.TextUtils
import com.teldatro.compress.callback.CompressImage
import com.teldatro.compress.callback.CompressResultCallback
import com.teldatro.compress.core.CompressImageUtil
import com.teldatro.compress.model.CompressImageModel
import com.teldatro.utils.FileUtils
import com.socks.library.KLog
import kotlin.jvm.JvmStatic

class CompressImageManager private constructor(context: Context, private val config : CompressConfig?,
                                               private val images: ArrayList<CompressImageModel>?,
                                               private val waterPic: String? = null,
                                               private val compressListener: CompressImage.CompressListener) : CompressImage {

    private val mCompressImageUtil : CompressImageUtil = CompressImageUtil(context, config)
    val TAG: String = "CompressImageManager"
    /**
     * Position of the model now being compressed; continueCompress compares it to the last index
     * to decide whether the batch is done.
     */
    private var index: Int = 0

    companion object {
        @JvmStatic
        fun build(context: Context, config: CompressConfig?,
                  images: ArrayList<CompressImageModel>,
                  waterPic: String? = null,
                  compressListener: CompressImage.CompressListener): CompressImage {
            return CompressImageManager(context, config,images, waterPic,compressListener)
        }
    }

    override fun compress() {
        KLog.i(TAG, "compress()~images size: ${images?.size}" )

        when {
            images != null && !images.isEmpty() -> {
                // A single null entry fails the whole batch before any item is compressed.
                for (model in images) {
                    if (model == null) {
                        compressListener.onCompressFailed(images, "image null。。。")
                        return
                    }
                }

                // Resetting here lets a repeated compress() call start again from the first model.
                index = 0
                compress(images[0])
            }
            else -> compressListener.onCompressFailed(images, "null images")
        }
    }

    private fun compress(image: CompressImageModel?) {
        KLog.i(TAG, "compress(image: CompressImageModel?) ~origin path:"+ image?.originalPath )
        // A missing path or missing file does not stop the batch; the model is marked uncompressed
        // and the chain moves on.
        if (TextUtils.isEmpty(image?.originalPath)) {
            KLog.e(TAG, "originalPath is NULL ~!，继续下一个~")
            continueCompress(image, false)
        } else {
            if (!FileUtils.isFileExist(image?.originalPath)) {
                KLog.e(TAG, "文件不存在: false，继续下一个~")
                continueCompress(image, false)
            } else {


                KLog.i(TAG, "compress start~waterPic:"+ waterPic)
                // The call returns at once and the next item is started only from inside these
                // callbacks, so the batch advances one result at a time.
                mCompressImageUtil.compress(image?.originalPath, image?.isVideo == true, waterPic,object: CompressResultCallback {

                    override fun onCompressSuccess(imagePath: String?) {
                        KLog.d(TAG, "onCompressSuccess :"+ imagePath)
                        // The compressed output path is stored on the model itself, which is what
                        // the listener receives at the end.
                        image?.compressPath = imagePath
                        continueCompress(image, true)
                    }

                    override fun onCompressFailed(imagePath: String?, error: String?) {
                        KLog.d(TAG, "compress failed")
                        if (error != null) {
                            // The error text reaches the listener only when this is the last item;
                            // for earlier items continueCompress drops it.
                            continueCompress(image, false, error)
                        } else {
                            continueCompress(image, false)
                        }
                    }

                    override fun onCompressProgress(progress: Float) {
                        compressListener.onCompressProgress(progress)
                    }
                })
            }
        }
    }

    private fun continueCompress(image: CompressImageModel?, bool: Boolean, vararg error: String?) {
        KLog.i(TAG, "continueCompress()~index:" + index + " ,images?.size " + images?.size + " isCompressed:" + bool + ",last index :" + ((if (images == null) 0 else images.size) - 1))
        image?.isCompressed = bool
        // With 3 images the last index is 2, so the callback fires only after the third result; an
        // empty or null list gives -1, which index never equals.
        if (index == ((if (images == null) 0 else images.size) - 1)) {
            KLog.i(TAG, "不需要压缩了，告知activity界面callback(" + error + ")!")
            callback(*error)
        } else {
            KLog.i(TAG, "index +1 contiure compress!")
            ++index
            // The bounds check keeps get() from running past the list.
            if (index < if (images == null) 0 else images.size) compress(images?.get(index))
        }
    }

    private fun callback(vararg error: String?) {
        KLog.i(TAG, "callback(vararg error: String) ~")

        when {
            // A non-empty vararg means the last item failed with a message, and that message is
            // reported as the batch failure.
            error.isNotEmpty() -> compressListener.onCompressFailed(images, error[0])
            else -> {
                // With no message, the batch succeeds only if every model has isCompressed true;
                // for example, 3 images where the second failed still report failure with a
                // generic message.
                images?.let { it.forEach { model ->
                    if (model?.isCompressed != true) {
                        compressListener.onCompressFailed(images, "............")
                        return
                    }
                }}
                compressListener.onCompressSuccess(images)
            }
        }
    }

}
