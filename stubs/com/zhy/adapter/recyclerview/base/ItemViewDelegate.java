// Stand-in for com.zhy.adapter (hongyang base-rvadapter), not served by any registry: only the members this project calls.
package com.zhy.adapter.recyclerview.base;

/** One kind of row of a MultiItemTypeAdapter: its layout, which items it takes, and how it binds one. */
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
