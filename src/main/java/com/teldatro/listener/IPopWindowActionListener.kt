/*
 * Popup callback for the chosen item's name and position, and for dismissal.
 */
package com.teldatro.listener

interface IPopWindowActionListener {
    fun onGetInfoItem(name: String, position: Int)
    fun onDismiss()
}
