/*
 * Two no-argument callbacks: a home flow click and a go-to-position request.
 */
package com.dallalix.teldatro.listener;

public interface OnHomeFlowListener {

    void onHomeFlowClick();

    void onGoToPos();

}
