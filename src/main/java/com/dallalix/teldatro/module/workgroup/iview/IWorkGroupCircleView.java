/*
 * Callbacks for a circle article feed with paging, likes, comment deletion and member lists, plus
 * an error message when loading fails.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.CircleArticleBean;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupCircleView extends MvpView {

    void getWorkWorldCircleArticlePageListResult(List<CircleArticleBean> circleArticleBeans, boolean isFresh);

    void connectError(String errorMsg);

    void deleteCircleComment(int id, CircleReply circleReply);

    void like(String type, String id);

    void getUserList(List<UserBo> list, boolean like);
}
