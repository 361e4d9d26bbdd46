package com.dallalix.teldatro.listener;

/**
 * The Interface ConversationFragOnItemNumShowCallback.
 */
public interface ConversationFragOnItemNumShowCallback {

    /**
     * Show num when you picked items
     *
     * @param mode       the mode
     * @param items_nums the items_nums
     */
    public void showNum(int mode, int items_nums);

    /**
     * Show bottom layout when the
     * edit be pressed and select all
     *
     * @param show      the show
     * @param selectAll the select all
     */
    public void showSelectStatusBar(boolean show, boolean selectAll);

    /**
     * 选择模式
     */
    public void selectMode(boolean isSelectMode);

    /**
     * 隐藏群发条
     */
    public void hideBeatch();
}
