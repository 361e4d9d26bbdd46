/*
 * Base view callbacks for one day's recorded time segments; both have empty defaults, so only
 * views that show recordings need to override them.
 */
package com.dallalix.videoview.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.ArrayList;

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment;

public interface IVideoView extends MvpView {
    default void getDayDataSuccess(int downloadDeviceId, ArrayList<RecordDataExistTimeSegment> segment) {

    }

    default void getDayDataError(String info) {

    }
}
