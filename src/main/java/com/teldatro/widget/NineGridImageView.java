package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.teldatro.ui.adapter.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine item views laid out in a square grid (one item fills it, two to four make 2 columns,
 * more make 3), as for a group portrait. The adapter makes each item view and shows its data.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private NineGridImageViewAdapter<T> adapter;
    private final List<T> images = new ArrayList<>();
    private final int gap;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public NineGridImageViewAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Shows the first nine of [data] through the adapter. */
    public void setImagesData(List<T> data) {
        removeAllViews();
        images.clear();
        if (data == null || adapter == null) {
            return;
        }
        images.addAll(data.subList(0, Math.min(MAX_COUNT, data.size())));
        for (int i = 0; i < images.size(); i++) {
            View item = adapter.generateItemView(getContext(), images, i);
            addView(item);
            adapter.onDisplayImage(getContext(), item, images.get(i));
        }
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        return n <= 1 ? 1 : n <= 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int cols = columns();
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (cols - 1)) / cols);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (110 * getResources().getDisplayMetrics().density);
        }
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // The grid is square: its height equals its width.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (n == 0) {
            return;
        }
        int cols = columns();
        int rows = (n + cols - 1) / cols;
        int cell = cellSize(r - l);
        // Rows are centred vertically in the square.
        int top = getPaddingTop() + ((b - t - getPaddingTop() - getPaddingBottom()) - (rows * cell + (rows - 1) * gap)) / 2;
        // The first row takes the remainder (n not filling the grid) and is centred horizontally.
        int first = n - (rows - 1) * cols;
        for (int i = 0; i < n; i++) {
            int row = i < first ? 0 : 1 + (i - first) / cols;
            int col = i < first ? i : (i - first) % cols;
            int inRow = row == 0 ? first : cols;
            int rowWidth = inRow * cell + (inRow - 1) * gap;
            int left = getPaddingLeft() + ((r - l - getPaddingLeft() - getPaddingRight()) - rowWidth) / 2;
            int x = left + col * (cell + gap);
            int y = top + row * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
