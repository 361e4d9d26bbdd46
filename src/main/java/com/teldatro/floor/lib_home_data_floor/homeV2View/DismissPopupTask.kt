/*
 * Closes the given PopupWindow by calling its dismiss method.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.widget.PopupWindow

/**
 * 消失popup
 */
fun dismissPopupTask(
    popupWindow: PopupWindow
) {
    popupWindow.dismiss()
}
