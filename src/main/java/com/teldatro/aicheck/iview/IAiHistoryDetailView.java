package com.teldatro.aicheck.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

/**
 * 历史识别结果 view
 */
public interface IAiHistoryDetailView extends MvpView {

}
