/*
 * Lists a given set of tasks in a RecyclerView, or shows an empty view with a create-task button
 * when there are none. getInstance stores the tasks in the fragment arguments, and addEvents reads
 * them back and builds the adapter over them. It then checks the adapter's count, so the list must
 * be set before initStateView runs. Tapping a task opens the detail screen with that task.
 */
package com.teldatro.libtask.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.libtask.R;
import com.teldatro.libtask.activity.TaskCreateActivity;
import com.teldatro.libtask.activity.TaskDetailActivity;
import com.teldatro.libtask.adapter.TaskListAdapter;
import com.teldatro.libtask.adapter.TaskOverviewAdapter;
import com.teldatro.libtask.iview.TaskCallback;
import com.teldatro.model.calendar.TaskUsersVo;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.widget.HotFgItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarListFragment extends BaseChangeFragment implements TaskCallback {

    /**
     * The list is cast to Serializable, so a list type that is not Serializable throws
     * ClassCastException here.
     */
    public static CalendarListFragment getInstance(Integer id,List<TaskVo> taskVos) {
        CalendarListFragment fragment = new CalendarListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putSerializable("data",(Serializable) taskVos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.calendar_list_recyclerView)
    RecyclerView recyclerView;

    private TaskListAdapter taskListAdapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.create_task)
    TextView mCreate;

    private List<TaskVo> taskVoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_list;
    }

    @Override
    protected void initViews() {

    }

    private void initRecyclerView(){
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        taskListAdapter = new TaskListAdapter(getActivity(),this);
        taskListAdapter.setList(taskVoList);
        final HotFgItemDecoration decoration = new HotFgItemDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(taskListAdapter);
    }


    private void initStateView(){
        // With no items the RecyclerView is hidden and the empty view is shown, with its create
        // button opening TaskCreateActivity; with items nothing changes.
        if (taskListAdapter.getItemCount() == 0){
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            mCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(TaskCreateActivity.class);
                }
            });
        }
    }


    @Override
    protected void onRealResume() {

    }

    @Override
    protected void onRealPause() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void addEvents() {
        // The cast is unchecked; whatever getInstance stored under data is used as the task list.
        taskVoList = (List<TaskVo>) getArguments().getSerializable("data");
        initRecyclerView();
        initStateView();
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    public void onTaskClicked(int position) {
        Bundle bundle = new Bundle();
        // The clicked task is passed to TaskDetailActivity under the key data.
        bundle.putSerializable("data",taskListAdapter.getItem(position));
        readyGo(TaskDetailActivity.class,bundle);
    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onTaskExecutorClicked(TaskUsersVo taskUsersVo) {

    }

    @Override
    public void onShowShrinkButton(TaskOverviewAdapter.TaskOverviewHolder holder) {

    }
}
