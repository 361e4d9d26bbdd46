package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * 安检任务详情 view
 */
public interface IAiCheckTaskDetailView extends MvpView {

    /**
     * 加载任务信息
     * @param checkTaskBean 任务信息
     * @param needModify 任务信息是否需要更改
     */
    void setData(CheckTaskBean checkTaskBean, boolean needModify);

    /**
     * 删除任务结果
     *
     * @param success 是否成功
     */
    void deleteRobotCheckTaskResult(boolean success);

    /**
     * 修改任务执行状态
     */
    void modifyTaskState();
}
