/*
 * Behaves like AppCompatTextView, except that setFilters does nothing. Any input filters passed by
 * callers, including ones set while the superclass constructor runs, are dropped.
 */
package com.teldatro.widget.im;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {


    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
    }

    /**
     * 忽略所有输入过滤器
     */
    @Override
    public void setFilters(InputFilter[] filters) {

    }

}
