// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 3.x), not served by any registry: only the members this project calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a data row is tapped, with its position in the data. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
