package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * 任务列表 set
 */
public interface IAiTaskListView extends MvpView {

    /**
     * 设置列表
     */
    void setList(List<CheckTaskBean> checkTaskList, boolean hasMore);

    /**
     * 编辑框点击后返回数据
     * @param success 是否成功
     */
    void modifyResult(boolean success);
}
