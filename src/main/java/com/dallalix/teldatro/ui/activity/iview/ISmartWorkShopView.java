package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.smartworkshop.SmartWorkShop;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ISmartWorkShopView extends MvpView {
    /** The workshop's messages; null when the request failed. */
    void querySmartInfo(List<SmartWorkShop> smartWorkShop);

    /** The result of marking a message processed: true when the server refused it. */
    void processedSmartInfo(boolean isError);
}
