package com.teldatro.blacklist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.blacklist.R;

/**
 * 可折叠文本：描述超过 DEFAULT_MAX_LINE_COUNT 行时收起，下方显示“展开/收起”按钮切换。
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINE_COUNT = 3;

    private static final int COLLAPSIBLE_STATE_NONE = 0;
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;

    private final TextView desc;
    private final TextView descOp;

    private int mState = COLLAPSIBLE_STATE_SPREAD;
    /** 文本已按当前内容测量过，不再重新判断行数 */
    private boolean measured;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        desc = new TextView(context);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        desc.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        descOp = new TextView(context);
        descOp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descOp.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
        descOp.setVisibility(GONE);
        descOp.setOnClickListener(this);
        addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(descOp, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setDesc(CharSequence charSequence, TextView.BufferType bufferType) {
        desc.setText(charSequence, bufferType);
        mState = COLLAPSIBLE_STATE_SPREAD;
        measured = false;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        measured = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!measured) {
            measured = true;
            if (desc.getLineCount() <= DEFAULT_MAX_LINE_COUNT) {
                mState = COLLAPSIBLE_STATE_NONE;
                descOp.setVisibility(GONE);
                desc.setMaxLines(DEFAULT_MAX_LINE_COUNT + 1);
            } else {
                post(this::toggle);
            }
        }
    }

    private void toggle() {
        if (mState == COLLAPSIBLE_STATE_SPREAD) {
            desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);
            descOp.setVisibility(VISIBLE);
            descOp.setText(R.string.collapsible_text_spread);
            mState = COLLAPSIBLE_STATE_SHRINKUP;
        } else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
            desc.setMaxLines(Integer.MAX_VALUE);
            descOp.setVisibility(VISIBLE);
            descOp.setText(R.string.collapsible_text_shrink_up);
            mState = COLLAPSIBLE_STATE_SPREAD;
        }
    }
}
