/*
 * Listener for sign detail requests: a start notice, success callbacks for the sign list and the
 * sign times, and an error text.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.sign.SignInfor;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface  SignDetailListener extends MvpView {
    void onRequestStart();

    void  signListSuccess(List<SignInfor> signInfors);

    void  signTimeSuccess(SignTimes signTimes);

    void errorTip(String result);
}
