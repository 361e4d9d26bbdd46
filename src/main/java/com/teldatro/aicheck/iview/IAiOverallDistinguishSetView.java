/*
 * View contract through which a presenter delivers a list of RobotDbViewBean shop entries.
 */
package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.RobotDbViewBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * ai整体识别 set
 */
public interface IAiOverallDistinguishSetView extends MvpView {

    void getRobotDbViewShopsResult(List<RobotDbViewBean> list);
}
