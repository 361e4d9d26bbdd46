/*
 * Callback contract for events on work-circle items; most methods identify the item by
 * handoverBookId or by a HandoverBookBo with an index or position, letting implementations update
 * the affected row.
 */
package com.teldatro.libworkgroup.listener

import android.view.View
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookDialogModel
import com.teldatro.model.handover.PicBo

interface OnWorkCircleEventListener {

    fun OnDetailClicked(handoverBookBo: HandoverBookBo)

    /**
     * Unlike the detail listener, the view here is non-null and a canDownload flag is passed.
     */
    fun OnImageClicked(imagePaths: List<PicBo>?, position: Int, canDownload:Boolean, view: View)

    fun OnFavorClicked(isFavor: Boolean, position: Int, handoverBookId: Int)

    fun OnCommentClicked(handoverBookBo: HandoverBookBo, index: Int)

    fun OnUserImageClicked(userId: Int)

    fun OnProgressClicked(dialogModels: List<HandoverBookDialogModel>, type: Int)

    fun OnDeleteClicked(handoverBookId: Int, position: Int)

    fun OnConfirmRead(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo)

    fun OnGetWorkCircle(handoverBookId: Int)

    fun OnCopyClicked(content: String)

    fun onReadBackHandle(handoverBookId: Int, index: Int, handoverBookBo: HandoverBookBo)

    /**
     * Carries the target user name and id and the comment id, in addition to the item index and
     * position.
     */
    fun OnReplyClicked(
        userName: String,
        userId: Int,
        handoverBookBo: HandoverBookBo,
        index: Int,
        position: Int,
        commentId: Int
    )

    fun onViewUserClicked(handoverBookBo: HandoverBookBo, type: Int)

    fun onMoudleTypeSelect(position: Int, typeId: Int)

    fun onAppreciationClicked(handoverBookBo: HandoverBookBo)

    fun onTargetWorkCircleClicked(handoverBookId: Int)

    /**
     * isHide is typed as Int rather than Boolean.
     */
    fun onGroupHideOrShowComment(
        handoverBookBo: HandoverBookBo,
        index: Int,
        position: Int,
        commentId: Int,
        isHide: Int
    )
}
