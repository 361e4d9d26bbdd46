/*
 * View callback that receives the list of KickUser entries once they are loaded.
 */
package com.dallalix.teldatro.module.im.iview;

import com.dallalix.teldatro.module.im.model.KickUser;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface KickGroupView extends MvpView{

    void getSuccess(List<KickUser> list);
}
