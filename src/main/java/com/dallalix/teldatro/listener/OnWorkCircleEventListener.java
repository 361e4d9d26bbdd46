/*
 * Callback contract for interactions on HandoverBookBo entries. Most methods carry an item
 * position so the host can find the affected entry. None of the twelve methods has a default, so
 * every implementer must supply all of them.
 */
package com.dallalix.teldatro.listener;

import android.view.View;

import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.handover.HandoverBookDialogModel;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.handover.UserBo;

import java.util.List;

public interface OnWorkCircleEventListener {

    /**
     * isVideo tells a video tap apart from a still-image tap on the same PicBo list.
     */
    void OnImageClicked(List<PicBo> url, int position, boolean isVideo, View view);

    /**
     * The HandoverBookBo parameter is named list but holds a single entry.
     */
    void OnReplyClicked(String createrName, int position, HandoverBookBo list, int userId, int subUserId, int viewTag);

    void OnUserImageClicked(int userid);

    void OnDetailClicked(HandoverBookBo bo);

    void OnCommentClicked(HandoverBookBo bo,int position);

    void OnConfirmRead(int type, int position);

    void OnFavorClicked(boolean isFavor, int position, int id);

    void OnDeleteClicked(int position);

    void OnProgressClicked(List<HandoverBookDialogModel> list, int selectPosition);

    void onMoudleTypeSelect(int type,int position);

    void onViewUserClicked(List<UserBo> users);

    void OnCopyClicked(String content);

}
