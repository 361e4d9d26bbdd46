/*
 * Starts a compression job and defines how its batch result and progress are reported.
 */
package com.teldatro.compress.callback

import com.teldatro.compress.model.CompressImageModel

interface CompressImage {
    fun compress()

    /**
     * Both result methods receive the whole model list, not a single item.
     */
    interface CompressListener {
        fun onCompressSuccess(images: ArrayList<CompressImageModel>?)
        fun onCompressFailed(images: ArrayList<CompressImageModel>?, error: String?)

        fun onCompressProgress(progress: Float)
    }
}
