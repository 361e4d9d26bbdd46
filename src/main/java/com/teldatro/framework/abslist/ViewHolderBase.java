package com.teldatro.framework.abslist;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One row of a ListViewDataAdapterBase list: creates its view once and shows the item of each
 * position it is bound to.
 */
public abstract class ViewHolderBase<ItemDataType> {
    /**
     * The position the row was last bound to.
     */
    protected int mLastPosition = -1;

    public abstract View createView(LayoutInflater layoutInflater);

    public abstract void showData(int position, ItemDataType itemData);

    public void setItemData(int position) {
        mLastPosition = position;
    }
}
