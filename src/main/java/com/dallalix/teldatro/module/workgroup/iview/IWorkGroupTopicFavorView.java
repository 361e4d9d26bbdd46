/*
 * Delivers paged lists of favors and of replies to the user, each with the isFresh flag of its
 * request.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.TopicFavorBean;
import com.teldatro.model.workgroup.TopicReplyBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupTopicFavorView extends MvpView {
    void getFavorListResult(List<TopicFavorBean> topicFavorBeans, boolean isFresh);

    void getReplyMeListResult(List<TopicReplyBean> topicReplyBeans, boolean isFresh);
}
