package com.teldatro.widget.recyclerview;

import android.view.View;

/**
 * Called with the clicked item's view and its position.
 */
public interface OnItemClickListener {

    /**
     * Item has been clicked.
     *
     * @param view     itemView.
     * @param position position.
     */
    void onItemClick(View view, int position);

}
