/*
 * View contract for task creation; its presenter delivers the loaded shop scenes through
 * getScenesResult.
 */
package com.teldatro.aicheck.iview;

import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * 创建任务 view
 */
public interface IAiCreateView extends MvpView {

    void getScenesResult(List<ShopSceneModel> result);
}
