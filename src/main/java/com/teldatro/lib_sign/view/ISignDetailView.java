/*
 * MVP view contract that receives the user-info request result as a status and payload, and a sign
 * count.
 */
package com.teldatro.lib_sign.view;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISignDetailView extends MvpView {
    void doGetUserInfoRequestResult(int status, Object obj);

    void getSignNum(int num);
}
