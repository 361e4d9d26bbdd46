package com.teldatro.listener

/**
 * Parameterless callback, so no image data travels with the event.
 */
interface OnWorkCircleGridViewTempClickListener {
    fun onTempImageCallback()

    /** The dialog's "file" entry (the system file picker). Optional. */
    fun onSelectPhotoFile() {}
}
