/*
 * Callbacks that a secondary-list adapter uses to get layout resource ids and to bind header,
 * real-header, content, footer and floating-header rows for items of payload type T. Optional
 * layouts default to 0. Optional binders, fling callbacks and the mode and search setters default
 * to doing nothing. An implementation therefore has to supply only the context, the linear and
 * header layouts, the header text view id and the four abstract binders.
 */
package com.teldatro.linkage_recyclerview.contract;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;

/**
 * T ties every binder's BaseGroupedItem argument to one payload type, so an implementation can
 * read info as T without a cast.
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {
    /**
     * 设置上下文
     *
     * @param context
     */
    void setContext(Context context);


    /**
     * 设置 item 布局
     */
    int getLinearLayoutId();

    /**
     * 设置网格布局
     */
    default int getGridLayoutId() {
        // Returns 0, which Android never assigns as a resource id, when no grid layout is given.
        return 0;
    }

    /**
     * 获取真实数据表头布局
     */
    default int getRealHeaderLayoutId() {
        // Also 0 unless overridden, meaning no separate layout for real-data headers.
        return 0;
    }

    /**
     * 获取表头布局
     */
    int getHeaderLayoutId();

    /**
     * 设置网格模式的列数
     */
    default int getSpanCountOfGridMode() {
        // Two columns per grid row unless overridden.
        return 2;
    }

    /**
     * 获取表头文字view
     */
    int getHeaderTextViewId();

    /***
     * 设置模式
     *
     */
    default void setModelType(int modelType) {
    }
    /***
     * 绑定表头
     *
     */
    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    /***
     * 绑定真实数据表头
     *
     */
    void onBindRealHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    /***
     * 监听数据
     *
     */
    void onBindViewHolder(LinkageSecondaryViewHolder holder,
                          BaseGroupedItem<T> item);


    /**
     * 设置脚部布局
     */
    default int getFooterLayoutId() {
        // 0 when the list supplies no footer layout.
        return 0;
    }

    /*****
     * 绑定脚部样式
     *
     */
    default void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder,
                                        BaseGroupedItem<T> item) {
    }

    /**
     * 左滑动的回调
     *
     * @param position
     * @param holder
     * @param item
     */
    default void onFlingLeft(final int position, final RecyclerView.ViewHolder holder,
                             final BaseGroupedItem<T> item) {
    }

    /**
     * 右滑动的回调
     *
     * @param position
     * @param holder
     * @param item
     */
    default void onFlingRight(final int position, final RecyclerView.ViewHolder holder,
                              final BaseGroupedItem<T> item) {
    }

    /***
     * 设置首部悬浮
     *
     */
    void onBindHeaderFloatingView(View headerView, BaseGroupedItem<T> item, boolean isHeadTitleVisible);

    /**
     * 搜索栏目的显示隐藏
     *
     * @param isShow 是否显示
     */
    default void setSearchItemVisible(boolean isShow) {
    }
}
