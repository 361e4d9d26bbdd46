/*
 * A refresh-list fragment with its own presenter and view interface whose every hook is empty: it
 * inflates the topic-list layout but sets no adapter and requests no data. The attend page of the
 * talk screen uses WorkGroupTopicAllFragment with type 1 instead of this class.
 */
package com.dallalix.teldatro.module.workgroup.fragment;

import android.view.View;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicAttendView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupTopicAttendPresenter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;

public class WorkGroupTopicAttendFragment extends BaseRefreshMvpFragment<IWorkGroupTopicAttendView, WorkGroupTopicAttendPresenter> implements IWorkGroupTopicAttendView {


    public static WorkGroupTopicAttendFragment getInstance() {
        return new WorkGroupTopicAttendFragment();
    }

    @Override
    protected void initView() {

    }

    @Override
    public WorkGroupTopicAttendPresenter createPresenter() {
        return new WorkGroupTopicAttendPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        // Shares its layout with WorkGroupTopicAllFragment, but as initView binds nothing, the
        // list in that layout stays empty.
        return R.layout.fragment_work_group_topic_all;
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void requestDataRefresh() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void dealClickAction(View view) {

    }
}
