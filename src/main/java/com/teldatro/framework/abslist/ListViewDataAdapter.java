package com.teldatro.framework.abslist;

import android.content.Context;

import java.util.ArrayList;

/**
 * A ListViewDataAdapterBase over its own list: callers fill getDataList() and call
 * notifyDataSetChanged().
 */
public class ListViewDataAdapter<ItemDataType> extends ListViewDataAdapterBase<ItemDataType> {

    protected ArrayList<ItemDataType> mItemDataList = new ArrayList<ItemDataType>();

    public ListViewDataAdapter(ViewHolderCreator<ItemDataType> viewHolderCreator, Context context) {
        super(viewHolderCreator, context);
    }

    public ArrayList<ItemDataType> getDataList() {
        return mItemDataList;
    }

    @Override
    public int getCount() {
        return mItemDataList.size();
    }

    @Override
    public ItemDataType getItem(int position) {
        return mItemDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
