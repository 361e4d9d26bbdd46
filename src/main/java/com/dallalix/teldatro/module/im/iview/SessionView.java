/*
 * View callbacks for the session list: one delivers the full loaded list, the other confirms a
 * deletion by list position.
 */
package com.dallalix.teldatro.module.im.iview;

import com.dallalix.teldatro.module.im.model.SessionBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface SessionView extends MvpView{

    void getSessionResult(List<SessionBean> list);

    void deleteSuccess(int position);
}
