/*
 * Callback for a tap on one picture in a grid, passing its index, the whole PicBo list and the
 * tapped view.
 */
package com.dallalix.teldatro.listener;

import android.view.View;

import com.teldatro.model.handover.PicBo;

import java.util.List;

public interface OnNineGridClickedListener {
    void OnImageClicked(int position, List<PicBo> picList, View view);
}
