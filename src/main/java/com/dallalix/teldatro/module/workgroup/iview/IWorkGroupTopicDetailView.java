/*
 * Callbacks for a topic detail screen: the detail, paged replies, likes, comment deletion, joined
 * users, a close confirmation and failures that carry a response string.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.model.workgroup.ReplyBodyBean;
import com.teldatro.model.workgroup.TopicDetailBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupTopicDetailView extends MvpView {
    void getTopicDetail(TopicDetailBean topicDetailBean);

    void connectFailure(String strResponse);

    void getTopicDetailResult(List<ReplyBodyBean> replyBodyBeans, boolean isFresh);

    void like();

    void deleteCircleComment(int id, CircleReply circleReply);

    void getJoinUserListResult(List<UserBo> list, boolean like);

    void closeSuccess();
}
