package com.teldatro.widget.guide.listener;

/**
 * The interface On page changed listener.
 */
public interface OnPageChangedListener {
    /**
     * On page changed.
     *
     * @param page the page
     */
    void onPageChanged(int page);
}
