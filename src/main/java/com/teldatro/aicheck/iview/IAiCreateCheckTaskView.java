package com.teldatro.aicheck.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * 创建安检任务
 */
public interface IAiCreateCheckTaskView extends MvpView {

    /**
     * 保存或更新任务
     *
     * @param success  是否成功
     * @param isUpdate 是否是更新操作
     * @param tips     错误提示
     */
    void saveOrUpdateRobotCheckTask(boolean success, boolean isUpdate, String tips);
}
