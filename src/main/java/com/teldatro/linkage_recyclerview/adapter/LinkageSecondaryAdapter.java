package com.teldatro.linkage_recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig;
import com.teldatro.widget.recyclerview.SwipeMenu;
import com.teldatro.widget.recyclerview.SwipeMenuItem;
import com.teldatro.widget.recyclerview.SwipeMenuLayout;
import com.teldatro.widget.recyclerview.SwipeMenuView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The secondary (right) list of a linkage view: the template row (isRealHeader), group headers
 * (isHeader) and the check items of each group, each bound by the config. With the swipe menu on,
 * an item row whose isOpenSwipeMenu is true sits in a SwipeMenuLayout (its content in
 * swipe_content): opening the left menu (a drag to the right) calls the config's onFlingRight,
 * opening the right menu (a drag to the left) its onFlingLeft, and the menu closes again.
 *
 * @param <T> 分组数据类型
 */
public class LinkageSecondaryAdapter<T extends BaseGroupedItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_LINEAR = 1;
    public static final int VIEW_TYPE_GRID = 2;
    public static final int VIEW_TYPE_REAL_HEADER = 3;
    public static final int VIEW_TYPE_FOOTER = 4;

    private List<T> mItems;
    private final ILinkageSecondaryAdapterConfig mConfig;
    private boolean mGridMode;
    private boolean mSwipeMenuOpen;

    public LinkageSecondaryAdapter(List<T> items, ILinkageSecondaryAdapterConfig config) {
        mItems = items == null ? new ArrayList<>() : items;
        mConfig = config;
    }

    public List<T> getItems() {
        return mItems;
    }

    /** Replaces the rows (kept by reference) and redraws the list. */
    public void initData(List<T> items) {
        mItems = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public ILinkageSecondaryAdapterConfig getConfig() {
        return mConfig;
    }

    public boolean isGridMode() {
        return mGridMode;
    }

    public void setGridMode(boolean gridMode) {
        mGridMode = gridMode;
    }

    public boolean isSwipeMenuOpen() {
        return mSwipeMenuOpen;
    }

    /** Rows made after this call get (or lose) the swipe menu; callers rebuild the rows. */
    public void setSwipeMenuOpen(boolean open) {
        mSwipeMenuOpen = open;
    }

    private boolean hasFooter() {
        return mConfig != null && mConfig.getFooterLayoutId() != 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mItems.size()) {
            return VIEW_TYPE_FOOTER;
        }
        T item = mItems.get(position);
        if (item != null && item.isRealHeader && mConfig.getRealHeaderLayoutId() != 0) {
            return VIEW_TYPE_REAL_HEADER;
        }
        if (item != null && item.isHeader) {
            return VIEW_TYPE_HEADER;
        }
        return mGridMode && mConfig.getGridLayoutId() != 0 ? VIEW_TYPE_GRID : VIEW_TYPE_LINEAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mConfig.setContext(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
            case VIEW_TYPE_REAL_HEADER:
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getRealHeaderLayoutId(), parent, false));
            case VIEW_TYPE_FOOTER:
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(mConfig.getFooterLayoutId(), parent, false));
            case VIEW_TYPE_GRID:
                return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getGridLayoutId(), parent, false));
            default:
                View row = inflater.inflate(mConfig.getLinearLayoutId(), parent, false);
                LinkageSecondaryViewHolder holder = new LinkageSecondaryViewHolder(row);
                if (mSwipeMenuOpen) {
                    wrapInSwipeMenu(holder, row, parent);
                }
                return holder;
        }
    }

    /**
     * Puts the row into swipe_content of a SwipeMenuLayout (x_recycler_view_item) and makes that
     * layout the holder's itemView; mConvertView stays the row, so the config binds it as before.
     */
    private void wrapInSwipeMenu(LinkageSecondaryViewHolder holder, View row, ViewGroup parent) {
        SwipeMenuLayout layout = (SwipeMenuLayout) LayoutInflater.from(parent.getContext())
                .inflate(com.teldatro.lib_common.R.layout.x_recycler_view_item, parent, false);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout content = layout.findViewById(com.teldatro.lib_common.R.id.swipe_content);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot wrap the row in its swipe menu", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LinkageSecondaryFooterViewHolder) {
            mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder,
                    mItems.isEmpty() ? null : mItems.get(mItems.size() - 1));
            return;
        }
        T item = mItems.get(position);
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            if (getItemViewType(position) == VIEW_TYPE_REAL_HEADER) {
                mConfig.onBindRealHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
            } else {
                mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
            }
            return;
        }
        if (holder.itemView instanceof SwipeMenuLayout) {
            bindSwipeMenu(holder, (SwipeMenuLayout) holder.itemView, item);
        }
        mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
    }

    private void bindSwipeMenu(RecyclerView.ViewHolder holder, SwipeMenuLayout layout, T item) {
        layout.scrollTo(0, 0);
        boolean enable = mSwipeMenuOpen && item != null && item.isOpenSwipeMenu;
        layout.setSwipeEnable(enable);
        Context context = layout.getContext();
        SwipeMenu left = new SwipeMenu(layout);
        SwipeMenu right = new SwipeMenu(layout);
        if (enable) {
            int width = (int) (80 * context.getResources().getDisplayMetrics().density);
            left.addMenuItem(new SwipeMenuItem(context).setText(com.teldatro.lib_common.R.string.qualified)
                    .setTextColor(0xFFFFFFFF).setWidth(width));
            right.addMenuItem(new SwipeMenuItem(context).setText(com.teldatro.lib_common.R.string.unqualified)
                    .setTextColor(0xFFFFFFFF).setWidth(width));
        }
        SwipeMenuView leftView = layout.findViewById(com.teldatro.lib_common.R.id.swipe_left);
        SwipeMenuView rightView = layout.findViewById(com.teldatro.lib_common.R.id.swipe_right);
        leftView.setBackgroundColor(0xFF2DBE60);
        rightView.setBackgroundColor(0xFFF5504E);
        leftView.createMenu(holder, left, layout, SwipeMenuLayout.LEFT_DIRECTION, null);
        rightView.createMenu(holder, right, layout, SwipeMenuLayout.RIGHT_DIRECTION, null);
        layout.setStateChangeListener(new SwipeMenuLayout.IStateChangeListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onMenuOpenLeft(SwipeMenuLayout menuLayout, int unused) {
                int pos = holder.getBindingAdapterPosition();
                menuLayout.smoothCloseMenu();
                if (pos >= 0 && pos < mItems.size()) {
                    // 右滑：打开左侧菜单
                    mConfig.onFlingRight(pos, holder, mItems.get(pos));
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onMenuOpenRight(SwipeMenuLayout menuLayout, int unused) {
                int pos = holder.getBindingAdapterPosition();
                menuLayout.smoothCloseMenu();
                if (pos >= 0 && pos < mItems.size()) {
                    // 左滑：打开右侧菜单
                    mConfig.onFlingLeft(pos, holder, mItems.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (hasFooter() ? 1 : 0);
    }
}
