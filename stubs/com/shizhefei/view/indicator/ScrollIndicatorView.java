// Stand-in for com.shizhefei.view.indicator (ViewPagerIndicator by shizhefei), not served by any registry: only the members this project calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;

/** A horizontally scrolling tab strip: tapping a tab makes it current; the current one shows the bar. */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable rebuild = this::rebuild;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener itemSelectListener;
    private OnTransitionListener transitionListener;
    private ColorBar scrollBar;
    private int currentItem;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(rebuild);
        }
        rebuild();
    }

    @Override
    public IndicatorAdapter getAdapter() {
        return adapter;
    }

    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < tabs.getChildCount() ? tabs.getChildAt(i) : null;
            View view = adapter.getView(i, old, tabs);
            if (view != old) {
                if (old != null) {
                    tabs.removeViewAt(i);
                }
                if (view.getParent() != null) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                tabs.addView(view, i);
            }
            final int position = i;
            view.setOnClickListener(v -> select(position, true));
        }
        while (tabs.getChildCount() > count) {
            tabs.removeViewAt(tabs.getChildCount() - 1);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        updateTransitions();
    }

    private void select(int item, boolean notify) {
        int pre = currentItem;
        setCurrentItem(item, true);
        if (notify && itemSelectListener != null && item < tabs.getChildCount()) {
            itemSelectListener.onItemSelected(tabs.getChildAt(item), item, pre);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || (adapter != null && item >= adapter.getCount() && adapter.getCount() > 0)) {
            return;
        }
        currentItem = item;
        updateTransitions();
        View tab = tabs.getChildAt(item);
        if (tab != null) {
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (anim) {
                smoothScrollTo(Math.max(0, x), 0);
            } else {
                scrollTo(Math.max(0, x), 0);
            }
        }
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    private void updateTransitions() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, i == currentItem ? 1f : 0f);
            }
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        itemSelectListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTransitions();
    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return transitionListener;
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(currentItem);
        if (scrollBar == null || tab == null) {
            return;
        }
        barPaint.setColor(scrollBar.getColor());
        int width = scrollBar.getWidth(tab.getWidth());
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - scrollBar.getHeight(), left + width, getHeight(), barPaint);
    }
}
