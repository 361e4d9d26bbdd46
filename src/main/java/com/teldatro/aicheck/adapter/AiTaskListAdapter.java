/*
 * Lists CheckTaskBean tasks in swipeable rows and supports a multi-select mode. In normal mode
 * rows can be swiped, a tap goes to onItemClick, and the start/stop and delete buttons pass the
 * bean on. A long press turns on select mode, tells the Callback, and redraws so every row shows
 * its checkbox and cannot be swiped. In select mode, taps toggle the selected flag stored on each
 * bean and report whether any bean is selected. The flag isSelect and the beans' selected flags
 * are the shared state that binding, the click handlers and getSelectIds all read.
 */
package com.teldatro.aicheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.common.AiUtils;
import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.SwipeItemLayout;

public class AiTaskListAdapter extends BaseRecyclerViewAdapter<CheckTaskBean> {

    /**
     * May be null. Clicks still toggle selection, but nothing is reported.
     */
    private Callback callback;
    /**
     * 是否进入选择状态
     */
    private boolean isSelect = false;

    public AiTaskListAdapter(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This only sets the flag and data, so the caller must refresh the list. When select mode is
     * turned off, every item's selection is cleared.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (!select && !ListUtils.isEmpty(mList)) {
            for (CheckTaskBean bean : mList) {
                bean.setSelected(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.item_ai_task_list, null);
        return new AiTaskListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        onBindContent((AiTaskListViewHolder) holder, mList.get(position), position);
    }

    private void onBindContent(AiTaskListViewHolder holder, CheckTaskBean checkTaskBean, int position) {

        // Closes any open swipe menu, so a recycled holder doesn't appear already swiped open.
        holder.swipeItemLayout.close();
        if (isSelect) {
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.swipeItemLayout.setSwipeAble(false);

        } else {
            holder.selectIv.setVisibility(View.GONE);
            holder.swipeItemLayout.setSwipeAble(true);
            // Binding in normal mode also clears the bean's flag, so a stale selection never shows
            // once select mode ends.
            checkTaskBean.setSelected(false);
        }

        // The icon is set even while it is hidden, so it is correct as soon as select mode makes
        // it visible.
        if (checkTaskBean.isSelected()) {
            holder.selectIv.setImageResource(R.drawable.ico_selected);
        } else {
            holder.selectIv.setImageResource(R.drawable.ico_unselected);
        }

        holder.deptNameTv.setText(checkTaskBean.getDeptName());
        holder.taskNameTv.setText(checkTaskBean.getTaskName());
        //  时间
        if (checkTaskBean.getFrequency() == 0) {
            //  每天
            holder.timeTv.setText(checkTaskBean.getExecutionTime() + "(" + checkTaskBean.getTaskDays() + ")");
        } else {
            // Frequency 0 shows taskDays as stored. Any other frequency passes it through
            // AiUtils.formatWeek.
            holder.timeTv.setText(checkTaskBean.getExecutionTime() + "(" + AiUtils.formatWeek(mActivity, checkTaskBean.getTaskDays()) + ")");
        }

        // isProcessing 0 shows the stop marker, a gray outlined background and the start button.
        // Anything else hides the marker (keeping its space) and shows the stop button.
        if (checkTaskBean.getIsProcessing() == 0) {
            holder.stopIv.setVisibility(View.VISIBLE);
            holder.rootLl.setBackgroundResource(R.drawable.bg_rect_gray_line_shape);
            holder.startOrStopIv.setImageResource(R.drawable.btn_start);
        } else {
            holder.stopIv.setVisibility(View.INVISIBLE);
            holder.rootLl.setBackgroundResource(R.drawable.bg_rect);
            holder.startOrStopIv.setImageResource(R.drawable.btn_stop);
        }

        // Returning true in both branches consumes the long press, so no ordinary click follows
        // it. Entering select mode sets the flag before the callbacks run, then redraws every row
        // to show checkboxes and turn off swiping.
        holder.rootLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isSelect) {
                    return true;
                } else {
                    //  设置进入选择状态
                    isSelect = true;
                    if (null != callback) {
                        callback.goToSelectMode();
                        callback.selectListener(checkHasItemSelect());
                    }
                    notifyDataSetChanged();
                }
                return true;
            }
        });

        // Toggles directly; the checkbox is only visible in select mode.
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectCheckBoxStatus(holder, checkTaskBean);

            }
        });
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In select mode a row tap toggles selection instead of opening the task.
                if (isSelect) {
                    changeSelectCheckBoxStatus(holder, checkTaskBean);
                } else {
                    if (null != callback) {
                        // The position is the one captured at bind time.
                        callback.onItemClick(checkTaskBean, position);
                    }
                }
            }
        });
        // Only passes the bean on; any change of state and the refresh are left to the callback.
        holder.startOrStopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onItemStartOrStop(checkTaskBean);
                }
            }
        });
        // Deletion is also left to the callback; the list is not changed here.
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onItemDelete(checkTaskBean);
                }
            }
        });
    }

    /**
     * Flips the bean's flag and its icon in place without a rebind. It then reports whether any
     * bean is selected after the change.
     */
    private void changeSelectCheckBoxStatus(AiTaskListViewHolder holder, CheckTaskBean checkTaskBean) {
        if (checkTaskBean.isSelected()) {
            checkTaskBean.setSelected(false);
            holder.selectIv.setImageResource(R.drawable.ico_unselected);
        } else {
            checkTaskBean.setSelected(true);
            holder.selectIv.setImageResource(R.drawable.ico_selected);
        }
        if (null != callback) {
            callback.selectListener(checkHasItemSelect());
        }
    }

    /**
     * 判断是否有item 选中
     *
     * @return
     */
    private boolean checkHasItemSelect() {
        // Stops at the first selected bean; an empty list gives false.
        if (!ListUtils.isEmpty(mList)) {
            for (CheckTaskBean bean : mList) {
                if (bean.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds a comma after every id, including the last. Ids 3 and 7 selected give "3,7,", and none
     * selected gives "".
     */
    public String getSelectIds() {
        StringBuilder ids = new StringBuilder();
        for (CheckTaskBean bean : mList) {
            if (bean.isSelected()) {
                ids.append(bean.getId()).append(",");
            }
        }
        return ids.toString();
    }

    /**
     * Holds the row's views, including the swipe container and the select, start/stop and delete
     * buttons.
     */
    public class AiTaskListViewHolder extends RecyclerView.ViewHolder {

        TextView deptNameTv;
        TextView taskNameTv;
        TextView timeTv;
        ImageView stopIv;
        LinearLayout rootLl;

        // 侧滑的布局
        SwipeItemLayout swipeItemLayout;
        // 选择的checkbox
        ImageView selectIv;

        // 开始停止的按钮
        ImageView startOrStopIv;
        // 删除按钮
        ImageView deleteIv;

        public AiTaskListViewHolder(@NonNull View itemView) {
            super(itemView);

            deptNameTv = itemView.findViewById(R.id.tv_ai_dept_name);
            taskNameTv = itemView.findViewById(R.id.tv_ai_task_name);
            timeTv = itemView.findViewById(R.id.tv_ai_time);
            stopIv = itemView.findViewById(R.id.iv_ai_stop);
            rootLl = itemView.findViewById(R.id.ll_ai_root);
            swipeItemLayout = itemView.findViewById(R.id.swipe_ai_layout);
            selectIv = itemView.findViewById(R.id.iv_ai_select);
            startOrStopIv = itemView.findViewById(R.id.iv_ai_start_or_stop);
            deleteIv = itemView.findViewById(R.id.iv_ai_delete);

        }
    }

    /**
     * Implemented by the host screen to act on row taps, selection changes, mode entry, start/stop
     * and delete.
     */
    public interface Callback {
        /**
         * 点击item 事件
         */
        void onItemClick(CheckTaskBean checkTaskBean, int position);

        /**
         * 监听选择状态
         * @param hasSelect
         */
        void selectListener(boolean hasSelect);

        /**
         * 进入到选择状态
         */
        void goToSelectMode();

        /**
         * 开启、停止
         */
        void onItemStartOrStop(CheckTaskBean checkTaskBean);


        /**
         * 删除
         */
        void onItemDelete(CheckTaskBean checkTaskBean);
    }
}
