package com.teldatro.linkage_recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.databinding.LayoutLinkageSwipeViewBinding;
import com.teldatro.linkage_recyclerview.adapter.LinkagePrimaryAdapter;
import com.teldatro.linkage_recyclerview.adapter.LinkageSecondaryAdapter;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig;
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig;
import com.teldatro.linkage_recyclerview.manager.RecyclerViewScrollHelper;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.recyclerview.SingleCardSnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动列表: a primary (left) list of the group headers and a secondary (right) list of the
 * template row, the group headers and their items (layout_linkage_swipe_view). Tapping a group
 * selects it and scrolls the right list to its header; scrolling the right list selects the group
 * of its first visible row and shows that group's header floating on top. Display modes: 0 classic
 * (both lists), 1 waterfall (right list only), 2 single card (right list sideways, one card a page).
 */
public class LinkageRecyclerView extends FrameLayout {

    public static final int DISPLAY_MODE_CLASSIC = 0;
    public static final int DISPLAY_MODE_WATERFALL = 1;
    public static final int DISPLAY_MODE_SINGLE_CARD = 2;

    private static final float PRIMARY_WIDTH_PERCENT = 0.22f;

    protected final LayoutLinkageSwipeViewBinding mBinding;

    /** The group list; null until init. */
    public LinkagePrimaryAdapter<BaseGroupedItem> primaryAdapter;

    /** The item list; null until init. */
    public LinkageSecondaryAdapter<BaseGroupedItem> secondaryAdapter;

    private ILinkagePrimaryAdapterConfig mPrimaryConfig;
    private ILinkageSecondaryAdapterConfig mSecondaryConfig;
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private LockableLinearLayoutManager mSecondaryLayoutManager;
    private final SingleCardSnapHelper mSnapHelper = new SingleCardSnapHelper();
    private boolean mSnapAttached;
    private View mFloatingHeader;
    private LinkagePrimaryAdapter.OnLinkageListener mLeftClickListener;

    private int mDisplayMode = DISPLAY_MODE_CLASSIC;
    private boolean mFixedSearch;
    private boolean mOpenSwipeMenu = true;
    private boolean mScrollSmoothly = true;
    private int mModelType;
    private int mSimpleMode = LinkagePrimaryAdapter.MODEL_RIGHT_FUNCTION;
    private boolean mIsTemplate;
    private boolean mAutoCloseCategory;
    private boolean mIsSimple;
    private boolean mTouchForbidden;
    private String mSearchText = "";
    private boolean mSettingSearchText;

    public LinkageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutLinkageSwipeViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.rvPrimary.setLayoutManager(new LinearLayoutManager(context));
        mSecondaryLayoutManager = new LockableLinearLayoutManager(context, RecyclerView.VERTICAL);
        mBinding.rvSecondary.setLayoutManager(mSecondaryLayoutManager);
        mBinding.rvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                syncWithSecondary();
            }
        });
        mBinding.etScreenTextWord.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (mSettingSearchText) {
                    return;
                }
                mSearchText = s == null ? "" : s.toString();
                onSearchTextChanged(mSearchText);
            }
        });
        mBinding.searchIv.setOnClickListener(v -> {
            // 左侧搜索：回到列表顶部的搜索栏
            if (secondaryAdapter != null && secondaryAdapter.getItemCount() > 0) {
                scrollToPosition(0);
            }
            if (mLeftClickListener != null) {
                mLeftClickListener.onSearchClick();
            }
        });
        applyDisplayMode();
    }

    /**
     * Fills both lists. Group headers (isHeader) make the primary list; every item makes the
     * secondary list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init(List items, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig secondaryConfig, boolean isTemplate,
                     boolean autoCloseCategory, boolean isSimple, boolean fixedSearch) {
        mPrimaryConfig = primaryConfig;
        mSecondaryConfig = secondaryConfig;
        mIsTemplate = isTemplate;
        mIsSimple = isSimple;
        List<BaseGroupedItem> list = items == null ? new ArrayList<>() : (List<BaseGroupedItem>) items;
        primaryAdapter = new LinkagePrimaryAdapter<>(collectHeaders(list), primaryConfig, mInnerListener);
        mBinding.rvPrimary.setAdapter(primaryAdapter);
        secondaryAdapter = new LinkageSecondaryAdapter<>(list, secondaryConfig);
        secondaryAdapter.setSwipeMenuOpen(mOpenSwipeMenu && mDisplayMode != DISPLAY_MODE_SINGLE_CARD);
        mBinding.rvSecondary.setAdapter(secondaryAdapter);
        mFloatingHeader = null;
        mBinding.headerContainer.removeAllViews();
        setAutoCloseCategory(autoCloseCategory);
        setFixedSearch(fixedSearch);
        post(this::syncWithSecondary);
    }

    private List<BaseGroupedItem> collectHeaders(List<BaseGroupedItem> list) {
        mHeaderPositions.clear();
        List<BaseGroupedItem> headers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BaseGroupedItem item = list.get(i);
            if (item != null && item.isHeader) {
                headers.add(item);
                mHeaderPositions.add(i);
            }
        }
        return headers;
    }

    private final LinkagePrimaryAdapter.OnLinkageListener mInnerListener = new LinkagePrimaryAdapter.OnLinkageListener() {
        @Override
        public void onClickItem(int position) {
            selectGroup(position);
            if (mLeftClickListener != null) {
                mLeftClickListener.onClickItem(position);
            }
        }

        @Override
        public void onDoubleClickItem(int position) {
            if (mLeftClickListener != null) {
                mLeftClickListener.onDoubleClickItem(position);
            }
        }

        @Override
        public void onLongClickItem(int position) {
            if (mLeftClickListener != null) {
                mLeftClickListener.onLongClickItem(position);
            }
        }

        @Override
        public void onSearchClick() {
            if (mLeftClickListener != null) {
                mLeftClickListener.onSearchClick();
            }
        }
    };

    /** Selects group position on the left and brings its header to the top on the right. */
    private void selectGroup(int position) {
        if (primaryAdapter == null || position < 0 || position >= mHeaderPositions.size()) {
            return;
        }
        primaryAdapter.setSelectedPosition(position);
        scrollSecondaryTo(mHeaderPositions.get(position));
    }

    /** 双击分类：左右联动到该分类 */
    public void handlerDoubleClick(int position) {
        selectGroup(position);
    }

    /** Replaces the secondary rows (e.g. after a search) and rebuilds the group positions. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateSecondList(List items) {
        if (secondaryAdapter == null) {
            return;
        }
        List<BaseGroupedItem> list = items == null ? new ArrayList<>() : (List<BaseGroupedItem>) items;
        List<BaseGroupedItem> headers = collectHeaders(list);
        if (primaryAdapter != null) {
            int selected = primaryAdapter.getSelectedPosition();
            primaryAdapter.initData(headers);
            if (selected >= headers.size()) {
                primaryAdapter.setSelectedPosition(Math.max(0, headers.size() - 1));
            }
        }
        secondaryAdapter.initData(list);
        post(this::syncWithSecondary);
    }

    /** Puts item at position (when given) and redraws that row. */
    public void updateSecondListAt(@Nullable BaseGroupedItem item, int position) {
        if (secondaryAdapter == null || position < 0 || position >= secondaryAdapter.getItems().size()) {
            return;
        }
        if (item != null) {
            secondaryAdapter.getItems().set(position, item);
        }
        secondaryAdapter.notifyItemChanged(position);
        if (primaryAdapter != null) {
            primaryAdapter.notifyDataSetChanged();
        }
    }

    /** Scrolls the right list to position and selects its group on the left. */
    public void scrollToPosition(int position) {
        if (secondaryAdapter == null || position < 0 || position >= secondaryAdapter.getItemCount()) {
            return;
        }
        scrollSecondaryTo(position);
        int group = groupOf(position);
        if (primaryAdapter != null && group >= 0 && group != primaryAdapter.getSelectedPosition()) {
            primaryAdapter.setSelectedPosition(group);
        }
    }

    private void scrollSecondaryTo(int position) {
        if (mScrollSmoothly) {
            RecyclerViewScrollHelper.smoothScrollToPosition(mBinding.rvSecondary, -1, position);
        } else {
            mSecondaryLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** The index of the group holding the row at position (0 for rows before the first header). */
    private int groupOf(int position) {
        int group = 0;
        for (int i = 0; i < mHeaderPositions.size(); i++) {
            if (mHeaderPositions.get(i) <= position) {
                group = i;
            } else {
                break;
            }
        }
        return mHeaderPositions.isEmpty() ? -1 : group;
    }

    /** Left selection and floating header follow the first visible row of the right list. */
    @SuppressWarnings("unchecked")
    private void syncWithSecondary() {
        if (secondaryAdapter == null) {
            return;
        }
        int first = mSecondaryLayoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            mBinding.headerContainer.setVisibility(GONE);
            return;
        }
        int group = groupOf(first);
        if (primaryAdapter != null && group >= 0 && group != primaryAdapter.getSelectedPosition()) {
            primaryAdapter.setSelectedPosition(group);
            mBinding.rvPrimary.scrollToPosition(group);
        }
        boolean showFloating = mDisplayMode != DISPLAY_MODE_SINGLE_CARD && mSecondaryConfig != null
                && !mHeaderPositions.isEmpty() && first >= mHeaderPositions.get(0)
                && first < secondaryAdapter.getItems().size();
        if (!showFloating) {
            mBinding.headerContainer.setVisibility(GONE);
            return;
        }
        if (mFloatingHeader == null) {
            mFloatingHeader = LayoutInflater.from(getContext())
                    .inflate(mSecondaryConfig.getHeaderLayoutId(), mBinding.headerContainer, false);
            mBinding.headerContainer.addView(mFloatingHeader);
        }
        mSecondaryConfig.onBindHeaderFloatingView(mFloatingHeader, secondaryAdapter.getItems().get(first), false);
        mBinding.headerContainer.setVisibility(VISIBLE);
    }

    public List<Integer> getHeaderPositions() {
        return mHeaderPositions;
    }

    @SuppressWarnings("unchecked")
    public <A extends RecyclerView.Adapter<?>> A getSecondaryAdapter() {
        return (A) secondaryAdapter;
    }

    public RecyclerView getSecondaryRecyclerView() {
        return mBinding.rvSecondary;
    }

    public LinearLayoutManager getSecondaryLayoutManager() {
        return mSecondaryLayoutManager;
    }

    @Nullable
    public RecyclerView.ViewHolder getSecondaryViewHolder(int position) {
        return mBinding.rvSecondary.findViewHolderForAdapterPosition(position);
    }

    public void setRightScrollListener(RecyclerView.OnScrollListener listener) {
        mBinding.rvSecondary.addOnScrollListener(listener);
    }

    /** 禁用/启用右侧列表的滑动 */
    public void interruptTouchRightRv(boolean forbidden) {
        mTouchForbidden = forbidden;
        mSecondaryLayoutManager.locked = forbidden;
    }

    /** True when the right list cannot scroll further up. */
    public boolean isTopVisible() {
        return !mBinding.rvSecondary.canScrollVertically(-1);
    }

    /** view's bounds in this view's coordinates (empty when view is null). */
    @NonNull
    public Rect getViewLocalRect(@Nullable View view) {
        Rect rect = new Rect();
        if (view == null) {
            return rect;
        }
        view.getDrawingRect(rect);
        try {
            offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException notDescendant) {
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationOnScreen(mine);
            view.getLocationOnScreen(theirs);
            rect.offsetTo(theirs[0] - mine[0], theirs[1] - mine[1]);
        }
        return rect;
    }

    /** 左侧分类是否自动收起 (the primary config's model type 1) */
    public void setAutoCloseCategory(boolean autoClose) {
        mAutoCloseCategory = autoClose;
        if (primaryAdapter != null) {
            primaryAdapter.setModelType(autoClose ? 1 : 0);
        }
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayMode(int displayMode) {
        if (mDisplayMode == displayMode) {
            return;
        }
        mDisplayMode = displayMode;
        applyDisplayMode();
        if (secondaryAdapter != null) {
            setOpenSwipeMenu(mOpenSwipeMenu);
        }
    }

    private void applyDisplayMode() {
        boolean singleCard = mDisplayMode == DISPLAY_MODE_SINGLE_CARD;
        boolean classic = mDisplayMode == DISPLAY_MODE_CLASSIC;
        mBinding.guideline.setGuidelinePercent(classic ? PRIMARY_WIDTH_PERCENT : 0f);
        mBinding.rvPrimary.setVisibility(classic ? VISIBLE : GONE);
        mBinding.searchIv.setVisibility(classic && !mFixedSearch ? VISIBLE : GONE);
        int orientation = singleCard ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        if (mSecondaryLayoutManager.getOrientation() != orientation) {
            mSecondaryLayoutManager.setOrientation(orientation);
        }
        if (singleCard && !mSnapAttached) {
            mSnapHelper.attachToRecyclerView(mBinding.rvSecondary);
            mSnapAttached = true;
        } else if (!singleCard && mSnapAttached) {
            mSnapHelper.attachToRecyclerView(null);
            mSnapAttached = false;
        }
        if (singleCard) {
            mBinding.headerContainer.setVisibility(GONE);
        }
    }

    /** A search field fixed above the lists (instead of the one in the list's first row). */
    public boolean getFixedSearch() {
        return mFixedSearch;
    }

    public void setFixedSearch(boolean fixedSearch) {
        mFixedSearch = fixedSearch;
        mBinding.etScreenTextWord.setVisibility(fixedSearch ? VISIBLE : GONE);
        mBinding.searchIv.setVisibility(mDisplayMode == DISPLAY_MODE_CLASSIC && !fixedSearch ? VISIBLE : GONE);
        if (mSecondaryConfig != null) {
            mSecondaryConfig.setSearchItemVisible(!fixedSearch);
        }
    }

    public String getSearchText() {
        return mSearchText;
    }

    /** Shows text in the fixed search field without reporting it as a new search. */
    public void setSearchText(String text) {
        mSearchText = text == null ? "" : text;
        if (!mSearchText.equals(mBinding.etScreenTextWord.getXEditTextContent())) {
            mSettingSearchText = true;
            mBinding.etScreenTextWord.setXEditTextContent(mSearchText);
            mSettingSearchText = false;
        }
    }

    /** Called when the fixed search field's text was changed by the user. */
    protected void onSearchTextChanged(String text) {
    }

    public boolean getOpenSwipeMenu() {
        return mOpenSwipeMenu;
    }

    /** Swipe menus (qualified / unqualified) on the right list's items; never in single card mode. */
    public void setOpenSwipeMenu(boolean open) {
        mOpenSwipeMenu = open;
        if (secondaryAdapter != null) {
            boolean effective = open && mDisplayMode != DISPLAY_MODE_SINGLE_CARD;
            if (secondaryAdapter.isSwipeMenuOpen() != effective) {
                secondaryAdapter.setSwipeMenuOpen(effective);
                // rows are rebuilt so that they get (or lose) their menu
                mBinding.rvSecondary.setAdapter(secondaryAdapter);
            }
        }
    }

    public boolean getScrollSmoothly() {
        return mScrollSmoothly;
    }

    public void setScrollSmoothly(boolean scrollSmoothly) {
        mScrollSmoothly = scrollSmoothly;
    }

    public int getModel_type() {
        return mModelType;
    }

    public void setModel_type(int modelType) {
        mModelType = modelType;
    }

    /** The right list's item mode (LinkagePrimaryAdapter.MODEL_RIGHT_*), handed to its config. */
    public int getSimpleMode() {
        return mSimpleMode;
    }

    public void setSimpleMode(int simpleMode) {
        mSimpleMode = simpleMode;
        mIsSimple = simpleMode != LinkagePrimaryAdapter.MODEL_RIGHT_FUNCTION;
        if (mSecondaryConfig != null) {
            mSecondaryConfig.setModelType(simpleMode);
        }
        if (secondaryAdapter != null) {
            // item layouts differ between modes, so rows are rebuilt
            mBinding.rvSecondary.setAdapter(secondaryAdapter);
        }
    }

    public LinkagePrimaryAdapter.OnLinkageListener getLeftClickListener() {
        return mLeftClickListener;
    }

    public void setLeftClickListener(LinkagePrimaryAdapter.OnLinkageListener listener) {
        mLeftClickListener = listener;
    }

    public boolean isTemplate() {
        return mIsTemplate;
    }

    /** A vertical or horizontal list whose scrolling can be switched off. */
    static class LockableLinearLayoutManager extends LinearLayoutManager {
        boolean locked;

        LockableLinearLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

        @Override
        public boolean canScrollVertically() {
            return !locked && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return !locked && super.canScrollHorizontally();
        }
    }
}
