package com.teldatro.widget.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.TableGroupLayoutBinding;
import com.teldatro.utils.DensityUtils;
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter;
import com.teldatro.widget.tabview.base.BaseContentAdapter;
import com.teldatro.widget.tabview.base.ITableContent;
import com.teldatro.widget.tabview.base.ITableHeader;
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: a fixed title column on the left (header title, then each row's title) and columns of
 * 100dp on the right that scroll sideways together, header and rows alike. A header column that
 * sorts shows its order (sortType -1 none, 0 descending, 1 ascending); tapping it flips the order
 * (descending first) and reports the column index and the new order.
 */
public class TableGroupLayout extends LinearLayout {

    private final TableGroupLayoutBinding binding;
    private final LinearLayout headerRow;
    private final LinearLayoutManager layoutManager;
    private final List<ITableHeader> headerList = new ArrayList<>();
    private BaseContentAdapter<?> contentAdapter;
    private OnTableClickListener onTableClickListener;
    private boolean showSerialNumber;
    private int headerTitleTextSize;
    /** Sideways offset shared by the header and every row. */
    private int scrollX;
    private boolean syncing;

    public TableGroupLayout(Context context) {
        this(context, null);
    }

    public TableGroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = TableGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        binding.tableScrollView.addView(headerRow, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.tableScrollView.setHorizontalScrollBarEnabled(false);
        binding.tableScrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> syncScroll(x));
        binding.tvHeaderTitle.setOnClickListener(v -> {
            if (onTableClickListener != null) {
                onTableClickListener.onHeaderTitleClick();
            }
        });
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.tableRecyclerView.setLayoutManager(layoutManager);
        binding.tableRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                TableScrollView row = view.findViewById(R.id.table_content);
                if (row != null) {
                    row.setHorizontalScrollBarEnabled(false);
                    row.setOnScrollChangeListener((v, x, y, oldX, oldY) -> syncScroll(x));
                    row.post(() -> row.scrollTo(scrollX, 0));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        binding.tvHeaderSerialNumber.setVisibility(GONE);
    }

    /** Moves the header and all shown rows to the sideways offset x. */
    private void syncScroll(int x) {
        if (syncing) {
            return;
        }
        syncing = true;
        scrollX = x;
        if (binding.tableScrollView.getScrollX() != x) {
            binding.tableScrollView.scrollTo(x, 0);
        }
        for (int i = 0; i < binding.tableRecyclerView.getChildCount(); i++) {
            TableScrollView row = binding.tableRecyclerView.getChildAt(i).findViewById(R.id.table_content);
            if (row != null && row.getScrollX() != x) {
                row.scrollTo(x, 0);
            }
        }
        syncing = false;
    }

    /** One header cell per entry, 100dp wide like the row cells. */
    public void setHeaderData(List<? extends ITableHeader> list, Context context) {
        headerList.clear();
        if (list != null) {
            headerList.addAll(list);
        }
        headerRow.removeAllViews();
        for (int i = 0; i < headerList.size(); i++) {
            final int index = i;
            ITableHeader header = headerList.get(i);
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(headerText(header));
            headerRow.addView(cell, new LinearLayout.LayoutParams(DensityUtils.dp2px(100.0F),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            cell.setOnClickListener(v -> onHeaderCellClick(index));
        }
    }

    private static String headerText(ITableHeader header) {
        String title = header.getHeaderTitle() == null ? "" : header.getHeaderTitle();
        if (!header.needSort()) {
            return title;
        }
        switch (header.sortType()) {
            case 0:
                return title + " ↓";
            case 1:
                return title + " ↑";
            default:
                return title + " ↕";
        }
    }

    private void onHeaderCellClick(int index) {
        ITableHeader header = headerList.get(index);
        if (!header.needSort()) {
            return;
        }
        int sortType = header.sortType() == 0 ? 1 : 0;
        for (int i = 0; i < headerList.size(); i++) {
            ITableHeader h = headerList.get(i);
            if (h instanceof TableGroupHeaderEntity) {
                ((TableGroupHeaderEntity) h).setSortType(i == index ? sortType : -1);
            }
            ((TextView) headerRow.getChildAt(i)).setText(headerText(h));
        }
        if (onTableClickListener != null) {
            onTableClickListener.onHeaderItemClick(index, sortType);
        }
    }

    public void setHeaderTitle(String title) {
        binding.tvHeaderTitle.setText(title);
    }

    public String getHeaderTitle() {
        return binding.tvHeaderTitle.getText().toString();
    }

    /** Text size in sp. */
    public void setHeaderTitleTextSize(int size) {
        headerTitleTextSize = size;
        binding.tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public int getHeaderTitleTextSize() {
        return headerTitleTextSize;
    }

    public void setHeaderTitleTextColor(int color) {
        binding.tvHeaderTitle.setTextColor(color);
    }

    public void setContentAdapter(BaseContentAdapter<?> adapter) {
        contentAdapter = adapter;
        if (adapter instanceof TableGroupContentAdapter) {
            ((TableGroupContentAdapter) adapter).setShowSerialNumber(showSerialNumber);
        }
        binding.tableRecyclerView.setAdapter(adapter);
    }

    public BaseContentAdapter<?> getContentAdapter() {
        return contentAdapter;
    }

    /** Replaces the rows shown by the content adapter. */
    public void refreshContentData(List<? extends ITableContent> list) {
        if (contentAdapter != null) {
            contentAdapter.setData(list);
        }
    }

    /** Shows the serial-number column (header and rows). */
    public void setShowSerialNumber(boolean show) {
        showSerialNumber = show;
        binding.tvHeaderSerialNumber.setVisibility(show ? VISIBLE : GONE);
        if (contentAdapter instanceof TableGroupContentAdapter) {
            ((TableGroupContentAdapter) contentAdapter).setShowSerialNumber(show);
            contentAdapter.notifyDataSetChanged();
        }
    }

    public boolean isShowSerialNumber() {
        return showSerialNumber;
    }

    /** Adapter position of the first row shown. */
    public int getScrollPosition() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    /** Top of the first row shown, relative to the list's top (0 or less). */
    public int getScrollOffset() {
        View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        return first == null ? 0 : first.getTop() - binding.tableRecyclerView.getPaddingTop();
    }

    /** Puts row position at offset from the list's top (as getScrollPosition/getScrollOffset read). */
    public void scrollToPosition(int position, int offset) {
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    public void setOnTableClickListener(OnTableClickListener listener) {
        onTableClickListener = listener;
    }

    /**
     * onHeaderItemClick: index of the header column and its new order (0 descending, 1 ascending);
     * onHeaderTitleClick: the fixed title cell.
     */
    public interface OnTableClickListener {
        void onHeaderItemClick(int index, int sortType);

        void onHeaderTitleClick();
    }
}
