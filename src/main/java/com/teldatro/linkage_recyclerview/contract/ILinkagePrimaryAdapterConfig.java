package com.teldatro.linkage_recyclerview.contract;

import android.content.Context;
import android.view.View;

import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkagePrimaryViewHolder;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;

/**
 * Supplies layout and view ids for primary items. onItemClick and setModelType default to no-ops,
 * so implementers need only the abstract methods.
 */
public interface ILinkagePrimaryAdapterConfig {
    /**
     * 设置上下文
     *
     * @param context
     */
    void setContext(Context context);

    /**
     * 设置item 布局
     */
    int getLayoutId();

    /**
     * 设置根view
     */
    int getRootViewId();

    /**
     * 设置标题view
     */
    int getGroupTitleViewId();

    /**
     * 监听绑定
     *
     * @param holder
     * @param isChecked
     * @param groupedItem
     * @param position
     */
    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isChecked, BaseGroupedItem groupedItem, final int position);

    /**
     * item 点击事件
     *
     * @param holder
     * @param normalView
     * @param groupedItem
     */
    default void onItemClick(LinkagePrimaryViewHolder holder, View normalView,
                             BaseGroupedItem groupedItem) {
    }

    /**
     * 设置模式
     *
     * @param modelType
     */
    default void setModelType(int modelType) {
    }
}
