/*
 * Callback contract through which a detail screen reports taps to its host. Each method passes the
 * ids, the list or the position the host needs in order to act.
 */
package com.dallalix.teldatro.listener;

import android.view.View;

import com.teldatro.model.handover.HandoverBookDialogModel;
import com.teldatro.model.handover.PicBo;

import java.util.List;

public interface OnWorkCircleDetailActionClickListener {

    void OnActionClicked(int viewTag, int workCircleId,int userId,int subUserId);

    void OnImageClicked(List<PicBo> url, int position, View view);

    void OnUserImageClicked(int userId);

    void OnProgressClicked(List<HandoverBookDialogModel> list, int selectPosition);
}
