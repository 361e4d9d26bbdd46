/*
 * Callbacks for the paged topic list, its joined users and likes, plus a connection failure
 * signal.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupTopicAllView extends MvpView {
    void getTopicPageList(List<TopicBean> list, boolean isFresh);

    void connectFailure();

    void getJoinUserListResult(List<UserBo> list, boolean isFresh);

    void like(String type, String id);
}
