/*
 * View contract for a robot position detail screen: receives the loaded detail, a boolean update
 * outcome, and image detection results.
 */
package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * 安检机器人点位信息详情
 */
public interface IAiRobotDetailView extends MvpView {

    void findRobotCheckerByIdResult(AiRobotDetailBean bean);

    void updateRobotCheckerResult(boolean b);

    void detectImageResult(DetectImageBean detectImageBean);
}
