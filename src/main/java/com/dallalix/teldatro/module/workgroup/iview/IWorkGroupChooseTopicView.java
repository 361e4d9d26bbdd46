/*
 * Callbacks for choosing a topic: the short topic list, which is null on a server error, or a
 * connection failure.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IWorkGroupChooseTopicView extends MvpView {
    /**
     * 获取含有简单内容的专题列表回调
     */
    void getSimpleListResult(List<TopicBean> topicBeans);

    /**
     * 网络请求失败
     */
    void connectFailure();
}
