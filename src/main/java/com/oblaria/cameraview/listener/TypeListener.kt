/*
 * Callbacks for cancel, confirm, edit and choose-video actions.
 */
package com.oblaria.cameraview.listener

interface TypeListener {
    fun cancel()
    fun confirm()
    fun edit()
    fun chooseVideo()
}
