package com.teldatro.ui.adapter.recyclerview.delegate;

import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

/**
 * RecyclerView  的 加载条目实体
 */
public interface ItemViewDelegate<T> {
    /***自定义加载加载布局**/
    int getItemViewLayoutId();
    /**加载数据**/
    void convert(BaseRecyclerViewHolder baseRecyclerViewHolder, T item, int position);

    /**确定是哪种类型**/
    boolean isForViewType(T item, int position);
}
