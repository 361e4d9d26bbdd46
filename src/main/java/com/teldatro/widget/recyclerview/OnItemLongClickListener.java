package com.teldatro.widget.recyclerview;

import android.view.View;

/**
 * Called with the long-pressed item's view and its position.
 */
public interface OnItemLongClickListener {

    /**
     * Item long has been clicked.
     *
     * @param view     itemView.
     * @param position position.
     */
    void onItemLongClick(View view, int position);
}
