package com.teldatro.widget.recyclerview;

/**
 * Fills the left and right menus. viewType allows a different menu per item type.
 */
public interface SwipeMenuCreator {

    /**
     * Start to create menu.
     *
     * @param leftMenu  left menu.
     * @param rightMenu right menu.
     * @param viewType  view type.
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
