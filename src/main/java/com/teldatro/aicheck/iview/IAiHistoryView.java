/*
 * View contract for history records; setList receives one batch plus whether more can be loaded.
 */
package com.teldatro.aicheck.iview;

import com.teldatro.model.aicheck.AiHistoryBean;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * 历史记录
 */
public interface IAiHistoryView extends MvpView {

    void setList(List<AiHistoryBean> list, boolean hasMore);
}
