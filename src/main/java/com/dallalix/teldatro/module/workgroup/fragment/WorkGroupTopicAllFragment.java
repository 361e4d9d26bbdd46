/*
 * A topic list that is filled page by page from a presenter and that changes entries in place
 * after user actions. Refresh and retry reset the page to 1 and ask for a replacing load, while
 * load-more asks for the next page to be appended; the presenter answers through getTopicPageList
 * or connectFailure. Row taps go through clickListener: they open the detail or comment screens,
 * toggle a like locally before telling the presenter, or ask for the joiners to show in a dialog.
 * The fragment registers with EventBus in initView and unregisters in onDestroy, and reloads when
 * a RefreshEvent arrives.
 */
package com.dallalix.teldatro.module.workgroup.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.activity.WorkGroupTopicAddDiscussionActivity;
import com.dallalix.teldatro.module.workgroup.activity.WorkGroupTopicDetailActivity;
import com.dallalix.teldatro.module.workgroup.activity.WorkGroupTopicPersonalActivity;
import com.dallalix.teldatro.module.workgroup.adapter.WorkGroupTopicAllAdapter;
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog;
import com.dallalix.teldatro.module.workgroup.event.RefreshEvent;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicAllView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupTopicAllPresenter;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment;
import com.teldatro.lib_utils.ListUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single paged topic list whose type is set in getInstance. Type is also kept in the
 * arguments, so an instance recreated by the system keeps its type.
 */
@SuppressLint("ValidFragment")
public class WorkGroupTopicAllFragment extends BaseRefreshMvpFragment<IWorkGroupTopicAllView, WorkGroupTopicAllPresenter>
        implements IWorkGroupTopicAllView {

    private RecyclerView showCardRv;
    private WorkGroupTopicAllAdapter workGroupTopicAllAdapter;
    /**
     * Number of the page last requested; 0 until the first refresh sets it to 1.
     */
    private int pageNum;
    /**
     * Null until setSearchContent is called, and sent as-is with every request.
     */
    private String searchContent;
    private int type;

    public static WorkGroupTopicAllFragment getInstance(int type) {
        WorkGroupTopicAllFragment workGroupTopicAllFragment = new WorkGroupTopicAllFragment();
        workGroupTopicAllFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        workGroupTopicAllFragment.setArguments(args);
        return workGroupTopicAllFragment;
    }

    /**
     * Stores the term and reloads from page 1. Refresh, retry and load-more send the term.
     */
    public void setSearchContent(String searchount) {
        this.searchContent = searchount;
        setRefresh(true, REFRESH_DELAY);
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_work_group_topic_all;
    }


    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            // The field is the default, so an instance whose arguments lack the key keeps whatever
            // type it was given.
            type = getArguments().getInt("type", type);
        }
        showCardRv = (RecyclerView) rootView.findViewById(R.id.rv_topic_show_card);
        workGroupTopicAllAdapter = new WorkGroupTopicAllAdapter(mActivity, clickListener);
        showCardRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        showCardRv.setAdapter(workGroupTopicAllAdapter);
        // Starts the first load as soon as the list is ready, after the base class's refresh
        // delay.
        setRefresh(true, REFRESH_DELAY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(RefreshEvent RefreshEvent) {
        // Only a true flag reloads, and it reloads at once without the delay.
        if (RefreshEvent.isRefresh()) {
            setRefresh(true);
        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void like(String from, String favorStr) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2)// 评论
        {
            // Relies on the returned Intent carrying the row position; the reply count of that row
            // goes up by one, for example 4 becomes 5, without asking the server again.
            int position = data.getIntExtra("position", -1);
            // 更新前台局部评论数值
            TopicBean topic = (TopicBean) workGroupTopicAllAdapter.getList().get(position);
            topic.setReplyNum(topic.getReplyNum() + 1);
            workGroupTopicAllAdapter.getList().set(position, topic);
            workGroupTopicAllAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the row at once, before the server call: liking a topic with 3 likes sets its flag
     * to 1 and shows 4, and unliking it sets the flag to 0 and shows 2. Then the presenter is sent
     * the topic id together with "2".
     */
    public void doFavor(boolean isFavor, int position) {
        ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).setGradeFlag(isFavor ? 1 : 0);

        int num = ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).getGradeNum();

        ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).setGradeNum(isFavor ? (num + 1) : (num - 1));
        workGroupTopicAllAdapter.notifyDataSetChanged();
        getPresenter().grade(this, "2", workGroupTopicAllAdapter.mList.get(position).getId() + "");
    }

    @Override
    protected void requestDataRefresh() {
        pageNum = 1;
        getPresenter().getTopicPageList(this, searchContent, type, pageNum, true);
    }

    @Override
    protected void loadMoreData() {
        // Pages count up from the last request; load-more requests pass the current search term.
        pageNum++;
        getPresenter().getTopicPageList(this, searchContent, type, pageNum, false);
    }

    @Override
    protected void onRetry() {
        pageNum = 1;
        getPresenter().getTopicPageList(this, searchContent, type, pageNum, true);
    }

    @Override
    public WorkGroupTopicAllPresenter createPresenter() {
        return new WorkGroupTopicAllPresenter();
    }

    /**
     * A refresh result clears the adapter first, so it replaces the rows; a load-more result keeps
     * them. The empty state is shown only when the adapter holds nothing after that, so an empty
     * later page leaves the rows in view.
     */
    @Override
    public void getTopicPageList(List<TopicBean> list, boolean refresh) {
        setRefresh(false);
        mStateView.showContent();
        if (refresh) {
            workGroupTopicAllAdapter.clearList();
        }
        workGroupTopicAllAdapter.setList(list);
        workGroupTopicAllAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(workGroupTopicAllAdapter.getList())) {
            mStateView.showEmpty();
        }

    }

    @Override
    public void getJoinUserListResult(List<UserBo> userList, boolean refresh) {
        // A new dialog is built for each result; tapping a user opens that user's personal screen.
        new ShowJoinerDialog(mActivity, userList, new ShowJoinerDialog.OnShowJoinerListener() {
            @Override
            public void onUserClick(UserBo user) {
                Intent intent = new Intent(mActivity, WorkGroupTopicPersonalActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * The detail screen is started with request code 1 and the comment screen with 2; only code 2
     * is handled in onActivityResult.
     */
    WorkGroupTopicAllAdapter.OnTopicClickListener clickListener = new WorkGroupTopicAllAdapter.OnTopicClickListener() {

        @Override
        public void onItemClick(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("topicId", ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).getId());
            Intent intent = new Intent(mActivity, WorkGroupTopicDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onComment(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("from", 1);
            bundle.putString("topicName", ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).getName());
            // The topic id is sent as a Serializable extra under "id", while the detail screen
            // gets it as an int under "topicId".
            bundle.putSerializable("id", ((TopicBean) workGroupTopicAllAdapter.getList().get(position)).getId());
            Intent intent = new Intent(mActivity, WorkGroupTopicAddDiscussionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        }

        @Override
        public void onLikeClick(boolean isLike, int position, int id) {
            doFavor(isLike, position);
        }

        @Override
        public void onHeadClick(UserBo bo) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", bo);
            IntentUtils.readyGo(mActivity, WorkGroupTopicPersonalActivity.class, bundle);

        }

        @Override
        public void onJoinerClick(Integer id) {
            // The joiners arrive later through getJoinUserListResult, which opens the dialog.
            getPresenter().getJoinUserList(WorkGroupTopicAllFragment.this, 1, id, true);
        }

    };

    @Override
    public void connectFailure() {
        setRefresh(false);
        ToastUtils.showShort(getString(R.string.network_bad));
        mStateView.showRetry();
    }

    @Override
    protected void dealClickAction(View view) {

    }
}
