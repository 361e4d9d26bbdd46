package com.teldatro.framework.xpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.teldatro.framework.xpager.indicator.slidebar.ColorSlideBar;

/**
 * The framework's copy of the indicator library's tab strip (stubs/com/shizhefei/view/indicator), fixed:
 * the tabs share the strip's width equally instead of scrolling.
 */
public class FixedIndicatorView extends ScrollIndicatorView {

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideBar(ColorSlideBar slideBar) {
        setScrollBar(slideBar);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
            LinearLayout tabs = (LinearLayout) getChildAt(0);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabs.getChildAt(i).getLayoutParams();
                if (lp.weight != 1f || lp.width != 0) {
                    tabs.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
