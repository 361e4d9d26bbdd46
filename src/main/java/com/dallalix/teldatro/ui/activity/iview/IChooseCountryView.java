package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.Country;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IChooseCountryView extends MvpView {
    /**
     * The enterprise's countries; null when the request failed, with needRetry true when it did not
     * reach the server.
     */
    void getCountrysList(List<Country> list, boolean needRetry);
}
