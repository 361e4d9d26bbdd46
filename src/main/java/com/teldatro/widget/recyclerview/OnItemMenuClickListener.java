package com.teldatro.widget.recyclerview;

/**
 * Callback for a swipe menu click, given the menu bridge and a position.
 */
public interface OnItemMenuClickListener {

    /**
     * Item menu has been clicked.
     *
     * @param menuBridge menu bridge.
     * @param position   position.
     */
    void onItemClick(SwipeMenuBridge menuBridge, int position);

}
