/*
 * Callbacks for a sign detail screen: user info with a type code, and a sign count.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface ISignDetailView extends MvpView {
   void  doGetUserInfoRequestResult(int type, Object object);

   void getSignNum(int num);
}
