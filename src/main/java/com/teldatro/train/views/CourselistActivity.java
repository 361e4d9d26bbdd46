/*
 * Lists training courses under one navigation entry, with a horizontal label tab row above a
 * vertical, paged course list. It first asks for the labels of the navId taken from the intent;
 * setLabel then starts the first course load. After that, label clicks, pull-to-refresh and
 * load-more each send a new request through CourseListPresenter. The fields page, currentLabelId
 * and isAll together choose which presenter query runs and which page it asks for. Results come
 * back through setList, where the boolean decides between replacing and appending.
 */
package com.teldatro.train.views;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.train.TrainSecondLabelsBean;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.train.R;
import com.teldatro.train.adapters.LabelAdapter;
import com.teldatro.train.adapters.MineCourseListAdapter;
import com.teldatro.train.iview.ICourseListView;
import com.teldatro.train.presenters.CourseListPresenter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.lib_utils.ListUtils;

import java.util.List;

public class CourselistActivity extends BaseRefreshMvpActivity<ICourseListView, CourseListPresenter> implements ICourseListView {

    @BindView(R.id.recyclerview_course_list_tab)
    RecyclerView tabRecyclerview;
    @BindView(R.id.recyclerview_course_list)
    RecyclerView recyclerView;
    private MineCourseListAdapter mineCourseListAdapter;
    private LabelAdapter labelAdapter;
    /**
     * 当前课程标签
     */
    private int currentLabelId = 0;
    /**
     * 是否全部展示
     */
    private boolean isAll = false;
    /**
     * Page number, starting at 1. It returns to 1 on every full reload and is incremented by
     * loadMoreData, giving 2, then 3, as the user keeps scrolling.
     */
    private int page = 1;
    /**
     * Navigation id from the TYPE_ID extra, 0 when the extra is absent. It is used to load the
     * labels and the first all-courses page.
     */
    private int navId;

    @Override
    protected void initViews() {
        super.initViews();
        enableRefresh(true, true);
        mStateView.showContent();
        navId = getIntent().getIntExtra("TYPE_ID", 0);
        setTitle(getIntent().getStringExtra("TYPE_NAME"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerview.setLayoutManager(linearLayoutManager);
        // A label click goes back to page 1 and picks the query. Type 0 switches to all-courses
        // mode and calls getTrainingByNavId with the clicked id; any other type calls
        // getTrainingByLabelIdByPage for that label. Like every page-1 request here, it passes
        // true, while load-more passes false.
        labelAdapter = new LabelAdapter(this, new LabelAdapter.LabelCallback() {
            @Override
            public void refreshList(int type, int id) {
                page = 1;
                currentLabelId = id;
                if (type == 0) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                setRefresh(true);
                mStateView.showContent();
                if (isAll) {
                    getPresenter().getTrainingByNavId(CourselistActivity.this, currentLabelId + "", page, true);
                } else {
                    getPresenter().getTrainingByLabelIdByPage(CourselistActivity.this, currentLabelId + "", page, true);
                }
            }
        });
        tabRecyclerview.setAdapter(labelAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        mineCourseListAdapter = new MineCourseListAdapter(this);
        recyclerView.setAdapter(mineCourseListAdapter);
        // Only the labels are requested at this point; the course list is loaded by setLabel once
        // the labels arrive.
        getPresenter().getLabel(this, this, navId + "");
    }

    /**
     * Pull-to-refresh reloads page 1 using the mode and label id left by the last label choice or
     * by setLabel.
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        page = 1;
        if (isAll) {
            getPresenter().getTrainingByNavId(this, currentLabelId + "", page, true);
        } else {
            getPresenter().getTrainingByLabelIdByPage(this, currentLabelId + "", page, true);
        }
    }

    /**
     * Advances the page and passes false, so the presenter's answer reaches setList without
     * clearing the existing rows.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        page++;
        if (isAll) {
            getPresenter().getTrainingByNavId(this, currentLabelId + "", page, false);
        } else {
            getPresenter().getTrainingByLabelIdByPage(this, currentLabelId + "", page, false);
        }
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course;
    }

    @Override
    public void setUpdaterefresh(boolean updaterefresh) {
        setRefresh(updaterefresh);
    }

    /**
     * Replaces the label tabs. An empty label list shows the no-content message and loads no
     * courses. Otherwise it enters all-courses mode on page 1, makes the first label current and
     * loads by navId. Later refreshes in this mode pass currentLabelId, the first label's id,
     * instead.
     */
    @Override
    public void setLabel(List<TrainSecondLabelsBean> labels) {
        labelAdapter.clearList();
        labelAdapter.setList(labels);
        labelAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(labels)) {
            mStateView.showEmptyWithMsg(getString(R.string.train_label_no_content));
        } else {
            isAll = true;
            page = 1;
            if (!ListUtils.isEmpty(labels) && isAll) {
                currentLabelId = labels.get(0).id;
                mStateView.showContent();
                setRefresh(true);
                getPresenter().getTrainingByNavId(CourselistActivity.this, navId + "", page, true);
            }
        }
    }

    /**
     * A true flag clears the adapter first, so page 1 replaces the list, while false appends to
     * it. The empty view appears only when the adapter holds nothing after the merge, so an empty
     * later page keeps the rows already shown.
     */
    @Override
    public void setList(List<CourseInfor> list, boolean isconfercordResetdata) {
        if (isconfercordResetdata) {
            mineCourseListAdapter.clearList();
        }
        mineCourseListAdapter.setList(list);
        mineCourseListAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mineCourseListAdapter.getList())) {
            mStateView.showEmpty();
        }
    }

}
