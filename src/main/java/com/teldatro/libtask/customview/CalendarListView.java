/*
 * Lists the tasks of one period, or of several periods merged, in a RecyclerView, and switches a
 * StateView between its empty and content states. Only the (Activity, viewType) constructor
 * inflates the layout and builds the adapter, so the setters need a view made that way. Retry and
 * create taps are posted as events on the default EventBus. A task tap opens a repeat-list or
 * detail screen with the task in a Bundle under "data".
 */
package com.teldatro.libtask.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.libtask.R;
import com.teldatro.libtask.R2;
import com.teldatro.libtask.activity.RepeatTaskListActivity;
import com.teldatro.libtask.activity.TaskDetailActivity;
import com.teldatro.libtask.adapter.TaskListAdapter;
import com.teldatro.libtask.event.CreateTaskEvent;
import com.teldatro.libtask.event.ReLoadTaskEvent;
import com.teldatro.libtask.iview.TaskCallback;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.utils.IntentUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.HotFgItemDecoration;
import com.teldatro.widget.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarListView extends LinearLayout implements TaskCallback {

    @BindView(R2.id.calendar_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.calendar_list_stateview)
    StateView calendarListStateview;

    private Activity mActivity;
    private int mViewType;

    /**
     * The initial empty list handed to the adapter; the setters give the adapter their own lists
     * and never update this field.
     */
    private List<TaskVo> taskVoList = new ArrayList<>();
    private TaskListAdapter taskListAdapter;

    /**
     * Last period passed to setAdapterList or setTaskPeriod; setAdapterListSimple leaves it
     * unchanged.
     */
    public TaskPeriod taskPeriod;

    public CalendarListView(Context context) {
        this(context,null);
    }

    public CalendarListView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CalendarListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalendarListView(Activity activity, int viewType) {
        // Chains to the two-argument constructor first and then runs initView, so inflation and
        // binding happen only on this path.
        this(activity,null);
        initView(activity,viewType);
    }



    private void initView(Activity activity,int viewType) {
        mActivity = activity;
        mViewType = viewType;
        ButterKnife.bind(View.inflate(activity, R.layout.view_calendar_list, CalendarListView.this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // This view is handed to the adapter as its TaskCallback, together with viewType.
        taskListAdapter = new TaskListAdapter(activity, CalendarListView.this,viewType);
        taskListAdapter.setList(taskVoList);
        HotFgItemDecoration hotFgItemDecoration = new HotFgItemDecoration();
        recyclerView.addItemDecoration(hotFgItemDecoration);
        recyclerView.setAdapter(taskListAdapter);

        calendarListStateview.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry loads nothing here; it only posts an event for a subscriber to act on.
                EventBus.getDefault().post(new ReLoadTaskEvent(false));
            }
        });

        calendarListStateview.setOnCreateClickListener(new StateView.OnCreateClickListener() {
            @Override
            public void onCreateClick() {
                EventBus.getDefault().post(new CreateTaskEvent());
            }
        });
    }


    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onTaskClicked(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",taskListAdapter.getItem(position));
        // getIsPeriod is a nullable Integer, so the null check must come first or unboxing for ==
        // 1 would throw; only exactly 1 opens the repeat list, and null or any other value opens
        // task detail.
        if (taskListAdapter.getItem(position).getIsPeriod()!=null&&taskListAdapter.getItem(position).getIsPeriod()==1) {
            IntentUtils.readyGo(mActivity, RepeatTaskListActivity.class,bundle);
        } else {
            IntentUtils.readyGo(mActivity, TaskDetailActivity.class,bundle);
        }
    }

    public void setAdapterList(TaskPeriod taskPeriod) {
        if (taskPeriod == null)
            return;
        this.taskPeriod = taskPeriod;
        List<TaskVo> listData = taskPeriod.getListData();
        // For an empty list the adapter keeps its old rows, but the RecyclerView is hidden behind
        // the empty state.
        if (ListUtils.isEmpty(listData)) {
            calendarListStateview.showEmptyStatus();
            recyclerView.setVisibility(GONE);
        } else {
            taskListAdapter.setList(listData);
            taskListAdapter.notifyDataSetChanged();
            calendarListStateview.showContent();
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setAdapterListSimple(List<TaskPeriod> list) {
        // A null list goes straight to the empty state, the same as periods that hold no tasks.
        if (list == null) {
            calendarListStateview.showEmptyStatus();
            recyclerView.setVisibility(GONE);
            return;
        }
        // Gathers the tasks of all periods into a new list, in list order; periods with empty task
        // lists add nothing.
        List<TaskVo> taskVoList = new ArrayList<>();
        for (TaskPeriod taskPeriod:list) {
            if (!ListUtils.isEmpty(taskPeriod.getListData()))
                taskVoList.addAll(taskPeriod.getListData());
        }
        if (ListUtils.isEmpty(taskVoList)) {
            calendarListStateview.showEmptyStatus();
            recyclerView.setVisibility(GONE);
        } else {
            taskListAdapter.setList(taskVoList);
            taskListAdapter.notifyDataSetChanged();
            calendarListStateview.showContent();
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public TaskPeriod getTaskPeriod() {
        return taskPeriod;
    }

    public void setTaskPeriod(TaskPeriod taskPeriod) {
        this.taskPeriod = taskPeriod;
    }
}
