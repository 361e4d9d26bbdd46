/*
 * Lists the occurrences of a repeating task in a RecyclerView. The task comes in the intent;
 * initViews sets up the list and, only when a task was given, opens a wait dialog and calls
 * getTaskList. getTaskList asks CalendarApi for the occurrences. Its callback replaces the
 * adapter's list on success, and on a TASK_NOT_EXIST error it closes the screen. Tapping a row
 * opens TaskDetailActivity for that occurrence.
 */
package com.teldatro.libtask.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.calendar.CalendarApi;
import com.teldatro.api.calendar.CalendarParamsSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.libtask.R;
import com.teldatro.libtask.R2;
import com.teldatro.libtask.adapter.TaskListAdapter;
import com.teldatro.libtask.iview.TaskCallback;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.HotFgItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RepeatTaskListActivity extends ToolbarActivity implements TaskCallback {
    @BindView(R2.id.ll_root)
    LinearLayout llRoot;

    @BindView(R2.id.rv_task)
    RecyclerView rvRepeatTask;

    /**
     * Replaced by the server's list on each successful response, not merged with it.
     */
    private List<TaskVo> mTaskVoList = new ArrayList<>();
    private TaskVo mTask;
    private TaskListAdapter mTaskListAdapter;
    /**
     * Read from the "boolean" extra, but getTaskList sets it to true before checking it.
     */
    private boolean isMonth = false;

    @Override
    protected void initViews() {
        // Without a "data" extra no request is made and the list stays empty.
        mTask = (TaskVo) getIntent().getSerializableExtra("data");
        isMonth = getIntent().getBooleanExtra("boolean", false);
        setTitle(R.string.title_repeat_task);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRepeatTask.setLayoutManager(linearLayoutManager);
        // The adapter calls back into this activity through TaskCallback, for example
        // onTaskClicked.
        mTaskListAdapter = new TaskListAdapter(this, this, 1);
        mTaskListAdapter.setList(mTaskVoList);
        HotFgItemDecoration hotFgItemDecoration = new HotFgItemDecoration();
        rvRepeatTask.addItemDecoration(hotFgItemDecoration);
        rvRepeatTask.setAdapter(mTaskListAdapter);
        if (mTask != null) {
            startDialog(getResources().getString(R.string.please_wait));
            getTaskList();
        }
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repeat_task;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onTaskClicked(int position) {
        Bundle bundle = new Bundle();
        // The adapter item at the tapped position, a whole TaskVo, is passed to TaskDetailActivity
        // under "data".
        bundle.putSerializable("data", mTaskListAdapter.getItem(position));
        IntentUtils.readyGo(this, TaskDetailActivity.class, bundle);
    }

    /**
     * 获取重复任务列表
     */
    private void getTaskList() {
        isMonth = true;
        // Because isMonth is set to true just above, this branch runs on every call and the
        // requested period runs from the task's start time to thirty days later.
        if (isMonth) {
            // 30 days after the start time
            long time = Long.parseLong(mTask.getStartTime()) + 60 * 60 * 24 * 1000 * 30L;
            // getStartTime is parsed as epoch milliseconds: 60·60·24·1000 = 86,400,000 ms per day,
            // and × 30L makes it a long sum of 2,592,000,000 ms, so the int product cannot
            // overflow.
            CalendarApi.getInstance().getRepeatTaskListById(CalendarParamsSet.getPeriodMid(this, mTask.getStartTime(), "" + time, mTask.getId()), new OnResponseCallback2<List<TaskVo>>() {
                @Override
                protected void onSuccess(List<TaskVo> taskVoList) {
                    super.onSuccess(taskVoList);
                    closeDialog();
                    // The list reference is swapped and then handed to the adapter before
                    // notifyDataSetChanged, so the adapter and the activity share the same list.
                    mTaskVoList = taskVoList;
                    mTaskListAdapter.setList(mTaskVoList);
                    mTaskListAdapter.notifyDataSetChanged();
                }

                @Override
                protected void onSuccessError(String errorCode, String displayMsg) {
                    super.onSuccessError(errorCode, displayMsg);
                    closeDialog();
                    // A task that no longer exists closes the screen after the toast. Any other
                    // server error only shows the generic message and keeps the screen open.
                    if (!StringUtils.isBlank(errorCode) && errorCode.equals("TASK_NOT_EXIST")) {
                        CommonUtils.showToast(RepeatTaskListActivity.this, getResources().getString(R.string.taks_not_exist));
                        finish();
                    } else {
                        CommonUtils.showToast(RepeatTaskListActivity.this, getResources().getString(R.string.get_data_exception));
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    // The dialog is closed before the base class handles the network failure.
                    closeDialog();
                    super.onFailure(errorNo, strMsg);
                }
            });
        } else {
            // Here the period is the task's own start and end time instead of a fixed thirty days.
            CalendarApi.getInstance().getRepeatTaskListById(CalendarParamsSet.getPeriodMid(this, mTask.getStartTime(), mTask.getEndTime(), mTask.getId()), new OnResponseCallback2<List<TaskVo>>() {
                @Override
                protected void onSuccess(List<TaskVo> taskVoList) {
                    super.onSuccess(taskVoList);
                    closeDialog();
                    mTaskVoList = taskVoList;
                    mTaskListAdapter.setList(mTaskVoList);
                    mTaskListAdapter.notifyDataSetChanged();
                }

                @Override
                protected void onSuccessError(String errorCode, String displayMsg) {
                    super.onSuccessError(errorCode, displayMsg);
                    closeDialog();
                    if (!StringUtils.isBlank(errorCode) && errorCode.equals("TASK_NOT_EXIST")) {
                        CommonUtils.showToast(RepeatTaskListActivity.this, getResources().getString(R.string.taks_not_exist));
                        finish();
                    } else {
                        CommonUtils.showToast(RepeatTaskListActivity.this, getResources().getString(R.string.get_data_exception));
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    closeDialog();
                    super.onFailure(errorNo, strMsg);
                }
            });
        }
    }
}
