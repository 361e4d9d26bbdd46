/*
 * Callback for a tapped grid image with its index, the full PicBo list and the tapped view.
 */
package com.teldatro.listener

import android.view.View

import com.teldatro.model.handover.PicBo

interface OnNineGridClickedListener {
    fun OnImageClicked(
        index: Int,
        list: MutableList<out PicBo?>?,
        view: View?
    )
}
