package com.teldatro.framework.abslist;

/**
 * Makes a new holder for each row view ListViewDataAdapterBase creates.
 */
public interface ViewHolderCreator<ItemDataType> {
    ViewHolderBase<ItemDataType> createViewHolder();
}
