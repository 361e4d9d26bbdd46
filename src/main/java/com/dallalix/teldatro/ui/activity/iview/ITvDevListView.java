/*
 * Single callback delivering a TV device list together with a flag saying whether the request
 * succeeded.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.TvDeviceModel;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ITvDevListView extends MvpView {
    void onGetDeviceList(boolean isSuccess, List<TvDeviceModel> list);
}
