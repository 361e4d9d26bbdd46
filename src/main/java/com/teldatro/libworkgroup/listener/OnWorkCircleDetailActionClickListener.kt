/*
 * Click callbacks for a work-circle detail item: image clicks pass a nullable PicBo list with an
 * index and a nullable view, while user and gold-reward clicks pass only a user id.
 */
package com.teldatro.libworkgroup.listener

import android.view.View
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo

/**
 * @Title: OnWorkCircleDetailActionClickListener
 * @Package com.teldatro.libworkgroup.listener
 */
interface OnWorkCircleDetailActionClickListener {

    fun OnImageClicked(picBos: List<PicBo>?, index: Int, view: View?)

    fun OnActionClicked(subItemBo: HandoverBookSubItemBo?)

    fun OnUserImageClicked(userId: Int)

    fun OnGoldRewardClicked(userId: Int)

    fun OnProgressClicked(dialogModels: List<HandoverBookDialogModel>?, type: Int)
}
