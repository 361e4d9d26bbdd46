package com.teldatro.listener

/**
 * Parameterless callback, so no image data travels with the event.
 */
interface OnWorkCircleGridViewTempClickListener {
    fun onTempImageCallback()
}
