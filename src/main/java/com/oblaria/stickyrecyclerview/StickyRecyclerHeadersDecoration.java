package com.oblaria.stickyrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws each group's header above the group's first item, and keeps the header of the group at the top of
 * the list stuck there until the next group's header pushes it up. Headers are made once per header id;
 * invalidateHeaders() drops them (after the data changed).
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final Map<Long, View> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /** Forgets the headers made so far; they are made again from the adapter when next drawn. */
    public void invalidateHeaders() {
        headers.clear();
    }

    /** Whether the item at position is in its group's first row (1 item a row here). */
    protected boolean isFirstRowOfGroup(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, 0);
        if (position == RecyclerView.NO_POSITION || !isFirstRowOfGroup(position)) {
            return;
        }
        View header = getHeader(parent, position);
        if (header != null) {
            outRect.top = header.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long stuckId = Long.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            boolean first = stuckId == Long.MIN_VALUE;
            if (!first && (id == stuckId || !isGroupStart(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            if (header == null) {
                continue;
            }
            int top = child.getTop() - header.getHeight();
            if (first) {
                // the topmost group's header stays at the top, pushed up by the next group's header
                top = Math.max(parent.getPaddingTop(), top);
                int nextTop = nextHeaderTop(parent, i, id);
                if (nextTop < top + header.getHeight()) {
                    top = nextTop - header.getHeight();
                }
                stuckId = id;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean isGroupStart(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    /** Top of the next group's header below the child at index, or MAX_VALUE when none is shown. */
    private int nextHeaderTop(RecyclerView parent, int index, long id) {
        for (int j = index + 1; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != id && isGroupStart(position)) {
                View header = getHeader(parent, position);
                return header == null ? Integer.MAX_VALUE : child.getTop() - header.getHeight();
            }
        }
        return Integer.MAX_VALUE;
    }

    /** The header view of the item's group, made, bound and laid out at the list's width; null if none. */
    @SuppressWarnings("unchecked")
    protected View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return null;
        }
        View header = headers.get(id);
        if (header != null) {
            return header;
        }
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
        if (holder == null) {
            return null;
        }
        adapter.onBindHeaderViewHolder(holder, groupStart(position));
        header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        headers.put(id, header);
        return header;
    }

    private int groupStart(int position) {
        while (position > 0 && adapter.getHeaderId(position - 1) == adapter.getHeaderId(position)) {
            position--;
        }
        return position;
    }

    protected StickyRecyclerHeadersAdapter getAdapter() {
        return adapter;
    }
}
