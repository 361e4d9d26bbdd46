// Stand-in for com.shizhefei.view.indicator (ViewPagerIndicator by shizhefei), not served by any registry: only the members this project calls.
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/** Colours (and sizes) a tab's text between its unselected and selected look. */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;
    private float selectSize = -1;
    private float unSelectSize = -1;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Text sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView text = findTextView(view);
        if (text == null) {
            return;
        }
        text.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        if (selectSize > 0 && unSelectSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float percent) {
        float p = Math.max(0f, Math.min(1f, percent));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * p);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p);
        return Color.argb(a, r, g, b);
    }
}
