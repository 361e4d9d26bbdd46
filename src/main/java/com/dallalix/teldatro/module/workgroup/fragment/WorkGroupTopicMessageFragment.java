/*
 * Shows the reply count and grade count as badges on two rows that open the favor list and the
 * reply-me list. Counts arrive two ways: from an IndexCountEvent on the EventBus, handled on the
 * main thread, or from the presenter's getIndexCountResult, which is requested whenever a launched
 * activity returns. getIndexCountResult updates the badges and then posts the same counts as an
 * event, so other subscribers and this fragment's own handleEvent see them too. The fragment
 * registers with the EventBus in initialize and unregisters in onDestroy.
 */
package com.dallalix.teldatro.module.workgroup.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.activity.WorkGroupTopicFavorActivity;
import com.dallalix.teldatro.module.workgroup.activity.WorkGroupTopicReplyMeActivity;
import com.dallalix.teldatro.module.workgroup.event.IndexCountEvent;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicMessageView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupTopicMessagePresenter;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkGroupTopicMessageFragment extends BaseMvpFragment<IWorkGroupTopicMessageView, WorkGroupTopicMessagePresenter> implements IWorkGroupTopicMessageView {

    private RelativeLayout commentRl;
    private RelativeLayout favorRl;
    private TextView commentNumTv;
    private TextView gradeNumTv;

    public static WorkGroupTopicMessageFragment getInstance() {
        return new WorkGroupTopicMessageFragment();
    }

    @Override
    public WorkGroupTopicMessagePresenter createPresenter() {
        return new WorkGroupTopicMessagePresenter();
    }

    @Override
    protected void initialize() {
        commentRl = (RelativeLayout) rootView.findViewById(R.id.rl_topic_comment);
        favorRl = (RelativeLayout) rootView.findViewById(R.id.rl_topic_favor);
        commentNumTv = (TextView) rootView.findViewById(R.id.tv_reply_num);
        gradeNumTv = (TextView) rootView.findViewById(R.id.tv_grade_num);
        // Registration comes after the views are looked up, so an event delivered right away
        // cannot meet null TextViews; onDestroy undoes it.
        EventBus.getDefault().register(this);
        favorRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WorkGroupTopicFavorActivity.class);
                // Both rows use request code 1, and onActivityResult ignores the code and the
                // result, so returning from either screen, even cancelled, refreshes the counts.
                startActivityForResult(intent,1);
            }
        });
        commentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WorkGroupTopicReplyMeActivity.class);
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_topic_message;
    }

    @Override
    protected boolean forceFetchData() {
        // With no forced fetch and an empty fetchData, this fragment requests nothing when first
        // shown; its counts come from events or from the refresh after a launched activity
        // returns.
        return false;
    }

    @Override
    protected void fetchData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(IndexCountEvent event) {
        IndexCountBean indexCountBean = event.getCountBean();
        if (indexCountBean != null) {
            // A zero count hides the badge instead of showing 0; for example replyNum 3 shows "3",
            // while replyNum 0 sets the view to GONE.
            if (indexCountBean.getReplyNum() != 0) {
                commentNumTv.setVisibility(View.VISIBLE);
                commentNumTv.setText(String.valueOf(indexCountBean.getReplyNum()));
            } else {
                commentNumTv.setVisibility(View.GONE);
            }

            if (indexCountBean.getGradeNum() != 0) {
                gradeNumTv.setVisibility(View.VISIBLE);
                gradeNumTv.setText(String.valueOf(indexCountBean.getGradeNum()));
            } else {
                gradeNumTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches the counts; the presenter answers through getIndexCountResult.
        getPresenter().getIndexCount(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getIndexCountResult(IndexCountBean indexCountBean) {
        // A null bean leaves both badges as they were and posts no event.
        if (indexCountBean != null) {
            if (indexCountBean.getReplyNum() != 0) {
                commentNumTv.setVisibility(View.VISIBLE);
                commentNumTv.setText(String.valueOf(indexCountBean.getReplyNum()));
            } else {
                commentNumTv.setVisibility(View.GONE);
            }

            if (indexCountBean.getGradeNum() != 0) {
                gradeNumTv.setVisibility(View.VISIBLE);
                gradeNumTv.setText(String.valueOf(indexCountBean.getGradeNum()));
            } else {
                gradeNumTv.setVisibility(View.GONE);
            }
            // Reposting shares the fresh counts; since this fragment is registered, its
            // handleEvent runs too and applies the same values a second time.
            EventBus.getDefault().post(new IndexCountEvent(indexCountBean));
        }
    }
}
