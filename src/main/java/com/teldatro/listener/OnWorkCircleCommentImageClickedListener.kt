/*
 * Comment-image callbacks for a tap at an index and for deleting a PicBo together with its view.
 */
package com.teldatro.listener

import android.view.View

import com.teldatro.model.handover.PicBo
import com.teldatro.widget.WorkCircleImageView

interface OnWorkCircleCommentImageClickedListener {
    fun OnClicked(view: View?, index: Int)
    fun OnDelete(workCircleImageView: WorkCircleImageView?, picBo: PicBo?)
}
