package com.teldatro.ui.adapter.recyclerview.delegate;

import androidx.collection.SparseArrayCompat;

import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

/**
 * The row kinds of a multi-type list: each delegate added gets the next view type; an item's type
 * is that of the first delegate that accepts it, and that delegate binds it.
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    /** The view type of the first delegate accepting [item]; throws when none does. */
    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /** Binds [item] with the first delegate that accepts it. */
    public void convert(BaseRecyclerViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }
}
