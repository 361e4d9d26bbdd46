/*
 * View contract for the robot settings screen, receiving the saved or updated detail list, the
 * getSnapPic result as a ShakeCheckEntity, and image detection results.
 */
package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * 安检机器人设置界面
 */
public interface IAiRobotSettingView extends MvpView {

    void saveOrUpdateRobotCheckerResult(List<AiRobotDetailBean> list);

    void getSnapPicResult(ShakeCheckEntity shakeCheckEntity);

    void detectImageResult(DetectImageBean detectImageBean);
}
