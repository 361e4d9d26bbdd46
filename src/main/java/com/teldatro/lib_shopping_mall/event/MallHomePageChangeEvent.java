/*
 * Carries a page index and a refresh flag together as one event object. Both are set by the
 * constructor and can be changed through setters.
 */
package com.teldatro.lib_shopping_mall.event;

public class MallHomePageChangeEvent {

    private int pageIndex;
    /**
     * The only constructor always overwrites this false initializer.
     */
    private boolean refresh = false;

    public MallHomePageChangeEvent(int index, boolean refresh) {
        this.pageIndex = index;
        this.refresh = refresh;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
