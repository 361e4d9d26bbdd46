/*
 * Callbacks through which WorkGroupCircleDetailPresenter reports circle articles, membership
 * changes, likes, comment deletions and member lists.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.CircleArticleBean;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupCircleDetailView extends MvpView {

    /**
     * On a refresh the first item is a head entry holding the circle detail; on an error or
     * failure the list is null.
     */
    void getCircleArticleResult(List<CircleArticleBean> circleArticleBeans, boolean isHead);

    void like(String type, String id);

    //加入圈子
    void joinWorkGroupCircle(int id);

    //退出圈子
    void quitWorkGroupCircle(int id);

    //删除评论
    void deleteCircleComment(int id, CircleReply circleReply);

    void getUserList(List<UserBo> list, boolean like);
}
