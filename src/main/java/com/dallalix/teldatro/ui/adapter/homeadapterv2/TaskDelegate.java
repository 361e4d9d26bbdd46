/*
 * Renders a home card for items whose tag type is 12. It lists up to three tasks from the first
 * period's first date and shows a count of all qualifying tasks on that date. bindCustomView casts
 * the item's payload to TaskStatisticsVo2 and reads the date reported by the first TaskPeriod. It
 * filters that date's tasks by status, puts the kept ones in a fresh MonthTaskListAdapter inside
 * the nested RecyclerView, and routes item taps to the task detail screen. Everything runs inside
 * one try block, so any failure leaves the card with whatever was set before the throw.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.libtask.adapter.MonthTaskListAdapter;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.model.calendar.TaskStatisticsVo2;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskDelegate extends HomeCommonDelegate {

    private onTaskItemCallback onTaskItemCallback;
    private TextView mAll;
    private TextView mProcess;

    private Context context;

    /**
     * Keeps the context for building the nested adapter and layout manager; the swipe item list
     * goes into the inherited ItemList field.
     */
    public TaskDelegate(Context context, List<SwipeItemLayout> ItemList, onTaskItemCallback onTaskItemCallback) {
        super(context);
        this.context=context;
        this.ItemList = ItemList;
        this.onTaskItemCallback = onTaskItemCallback;
    }

    @Override
    protected int getContentView() {
        return R.layout.item_task_delegate;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // Claims only items whose tag type is 12.
        return item.getTagType()==12;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel userShopTagModel, int position) {
        TextView tvTaskTodayNum = holder.getView(R.id.tv_task_today_num);
        // Set to "0" before any parsing, so a recycled holder does not keep an earlier count when
        // the payload is missing or a later step throws.
        tvTaskTodayNum.setText("0");
        try{
            // If the payload is some other type, this cast throws ClassCastException; the catch
            // below then leaves the count at "0", and no list adapter is set.
            TaskStatisticsVo2 homeBaseModel = (TaskStatisticsVo2) userShopTagModel.getHomeBaseModel();
            // With a null or empty period list, only the zero count is shown.
            if (homeBaseModel.getTaskPeriods() != null && homeBaseModel.getTaskPeriods().size() > 0){
                List<TaskPeriod> taskPeriodList = homeBaseModel.getTaskPeriods();
                // Only the first period is used, and its data map is looked up with the date
                // string that period itself reports.
                String dateString = taskPeriodList.get(0).getDate();
                //当天最多3个未完成的任务
                List<TaskVo> taskVoList = new ArrayList<>();
                taskVoList.clear();
                // Tasks with a null status or status 3 are skipped, and of the rest the first
                // three in list order are kept. For example, five qualifying tasks give only items
                // 0 to 2, and the loop still walks the whole list.
                if(!ListUtils.isEmpty(homeBaseModel.getTaskPeriods().get(0).getData().get(dateString))) {
                    for (int i = 0; i < (homeBaseModel.getTaskPeriods().get(0).getData().get(dateString)).size(); i++) {
                        if (homeBaseModel.getTaskPeriods().get(0).getData().get(dateString).get(i).getTaskStatus() != null &&
                                homeBaseModel.getTaskPeriods().get(0).getData().get(dateString).get(i).getTaskStatus() != 3) {
                            if (taskVoList.size() < 3) {
                                taskVoList.add(homeBaseModel.getTaskPeriods().get(0).getData().get(dateString).get(i));
                            }
                        }
                    }
                }
                // A new adapter is built on every bind, so the click listener below always reads
                // this bind's filtered list.
                final MonthTaskListAdapter taskListAdapter = new MonthTaskListAdapter(context, R.layout.item_home_task_list, taskVoList);
                RecyclerView recyclerView = holder.getView(R.id.recyclerview_delegate_task);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(taskListAdapter);

                // Unlike the list, the count has no cap: five qualifying tasks show three rows and
                // the text "5".
                int todayNum = 0;
                //统计当天未完成的任务数
                for (TaskVo taskVo : homeBaseModel.getTaskPeriods().get(0).getData().get(dateString)) {
                    if (taskVo.getTaskStatus() != null && taskVo.getTaskStatus() != 3) {
                        todayNum++;
                    }
                }
                tvTaskTodayNum.setText(todayNum + "");
                taskListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position indexes the adapter's own data, which holds at most the three
                        // filtered tasks.
                        TaskVo noFinishTaskVo = taskListAdapter.getDatas().get(position);
                         // Uses taskId if present, then id, then 0, so unboxing to int never meets
                         // null.
                         int taskId =noFinishTaskVo.getTaskId()!=null?noFinishTaskVo.getTaskId():(noFinishTaskVo.getId()==null?0:noFinishTaskVo.getId());
                        // Null start and end times are sent as empty strings.
                        OvoRouter.build("/lib_task/TaskDetailActivity")
                                .withInt("INTENT_TASK_ID", taskId)
                                .withString("INTENT_TASK_START_TIME",noFinishTaskVo.getStartTime()==null?"":noFinishTaskVo.getStartTime())
                                .withString("INTENT_TASK_END_TIME",noFinishTaskVo.getEndTime()==null?"":noFinishTaskVo.getEndTime())
                                .navigation();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
            }
        }catch (Exception e){
            // Exceptions are only printed, so binding stops part way without any error shown on
            // the card.
            e.printStackTrace();
        }

    }

    /**
     * Callback type taken by the constructor, which receives a task id.
     */
    public interface onTaskItemCallback {
        void onTaskClick(int taskId);
    }
}
