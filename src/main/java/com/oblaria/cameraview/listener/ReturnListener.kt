/*
 * Single-method callback for a return or back action.
 */
package com.oblaria.cameraview.listener

interface ReturnListener {
    fun onReturn()
}
