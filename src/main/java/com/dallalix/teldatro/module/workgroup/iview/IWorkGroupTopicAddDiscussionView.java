/*
 * Returns the newly added discussion reply, or signals that adding it failed.
 */
package com.dallalix.teldatro.module.workgroup.iview;

import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.ui.base.mvp.view.MvpView;

public interface IWorkGroupTopicAddDiscussionView extends MvpView {
    void addTopicDiscussion(CircleReply reply);

    void addError();
}
