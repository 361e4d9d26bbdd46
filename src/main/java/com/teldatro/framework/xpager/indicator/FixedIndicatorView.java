package com.teldatro.framework.xpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.teldatro.framework.xpager.indicator.slidebar.ColorSlideBar;
import com.teldatro.framework.xpager.indicator.transition.OnTextTransitionListener;

/**
 * Tabs of equal width in one row (no scrolling). The selected tab is coloured by the transition
 * listener and underlined by the slide bar; a tab tap goes to the item-click listener (IndicatorPager
 * turns the pager to it).
 */
public class FixedIndicatorView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnTextTransitionListener transitionListener;
    private ColorSlideBar slideBar;
    private OnItemClickListener itemClickListener;
    private int currentItem;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
    }

    public void setOnTransitionListener(OnTextTransitionListener listener) {
        this.transitionListener = listener;
        refreshTabs();
    }

    public void setSlideBar(ColorSlideBar slideBar) {
        this.slideBar = slideBar;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Puts in the tabs (one per page), equal width. */
    public void setTabs(View[] tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            addView(tabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshTabs();
    }

    public View getTab(int position) {
        return getChildAt(position);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        refreshTabs();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, i == currentItem);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItem);
        if (slideBar != null && tab != null) {
            slideBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
