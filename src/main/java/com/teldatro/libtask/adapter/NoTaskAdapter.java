/*
 * Always reports exactly one row of the given layout, whatever the list holds, and convert fills
 * nothing, so the row shows the layout as inflated.
 */
package com.teldatro.libtask.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public  class NoTaskAdapter extends CommonAdapter<String> {


    public NoTaskAdapter(final Context mContext, int layoutId, final List<String> mDataForCompleted) {
        super(mContext, layoutId, mDataForCompleted);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {

    }
}
