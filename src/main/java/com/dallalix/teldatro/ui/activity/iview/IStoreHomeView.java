package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.ShopStatus;
import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * The store's status for the store home; the error carries no message.
 */
public interface IStoreHomeView extends MvpView {
    void getStoreInfoSuccess(ShopStatus shopStatus);

    void getStoreInfoError();
}
