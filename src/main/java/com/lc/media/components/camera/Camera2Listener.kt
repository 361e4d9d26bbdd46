/*
 * Interface through which camera code hands each preview frame to a consumer as a byte array; an
 * implementation may throw InterruptedException.
 */
package com.lc.media.components.camera

interface Camera2Listener {

    @Throws(InterruptedException::class)
    fun onPreview(data: ByteArray)

}
