/*
 * Single callback taking an adapter position, delivered through onClickTxVideo.
 */
package com.teldatro.train.presenters.viewinface;

public interface OnDeleteServer {
    void onClickTxVideo(int position);
}
