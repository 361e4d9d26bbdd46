package com.oblaria.stickyrecyclerview;

/**
 * StickyRecyclerHeadersDecoration for a grid of spanCount columns: every item of a group's first row
 * leaves room for the group's header.
 */
public class StickyRecyclerGridHeadersDecoration extends StickyRecyclerHeadersDecoration {
    private final int spanCount;

    public StickyRecyclerGridHeadersDecoration(StickyRecyclerHeadersAdapter adapter, int spanCount) {
        super(adapter);
        this.spanCount = spanCount;
    }

    @Override
    protected boolean isFirstRowOfGroup(int position) {
        long id = getAdapter().getHeaderId(position);
        int indexInGroup = 0;
        while (position - indexInGroup > 0 && getAdapter().getHeaderId(position - indexInGroup - 1) == id) {
            indexInGroup++;
            if (indexInGroup >= spanCount) {
                return false;
            }
        }
        return true;
    }
}
