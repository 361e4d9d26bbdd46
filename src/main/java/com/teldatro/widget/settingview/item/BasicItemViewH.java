package com.teldatro.widget.settingview.item;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.widget.settingview.entity.SettingData;

/**
 * A horizontal settings row: icon, title, sub title on the right and an arrow. It is a FrameLayout
 * (callers store it as one in SettingViewItemData) holding the horizontal row.
 */
public class BasicItemViewH extends FrameLayout {

    /** The horizontal row inside this frame; subclasses add their extra views to it. */
    protected final LinearLayout rowView;

    protected final ImageView iconView;
    protected final TextView titleView;
    protected final TextView subTitleView;
    protected final ImageView arrowView;

    public BasicItemViewH(Context context) {
        this(context, null);
    }

    public BasicItemViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        rowView.setPadding(padding, padding, padding, padding);
        addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        rowView.addView(iconView);
        titleView = new TextView(context);
        titleView.setPadding(padding / 2, 0, padding / 2, 0);
        rowView.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        subTitleView = new TextView(context);
        rowView.addView(subTitleView);
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.ic_media_play);
        rowView.addView(arrowView);
    }

    /** Shows what the row's data says. */
    public void fillData(SettingData data) {
        if (data == null) {
            return;
        }
        iconView.setImageDrawable(data.getDrawable());
        iconView.setVisibility(data.getDrawable() == null ? GONE : VISIBLE);
        if (data.getIconColor() != 0) {
            iconView.setColorFilter(data.getIconColor(), PorterDuff.Mode.SRC_IN);
        }
        titleView.setText(data.getTitle());
        if (data.getTitleColor() != 0) {
            titleView.setTextColor(data.getTitleColor());
        }
        setSubTitle(data.getSubTitle());
        if (data.getSubTitleColor() != 0) {
            subTitleView.setTextColor(data.getSubTitleColor());
        }
        if (data.getSubTitleSize() > 0) {
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getSubTitleSize());
        }
        if (data.getArrow() != null) {
            arrowView.setImageDrawable(data.getArrow());
        }
        arrowView.setVisibility(data.isArrowVisible() ? VISIBLE : GONE);
        if (data.getBackground() != null) {
            setBackground(data.getBackground());
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setSubTitleColor(int color) {
        subTitleView.setTextColor(color);
    }

    /** The sub title view; callers set its text directly (e.g. the cache size). */
    public TextView getmSubTitle() {
        return subTitleView;
    }

    /** Same as {@link #getmSubTitle()}; lets Kotlin read it as {@code mSubTitle}. */
    public TextView getMSubTitle() {
        return subTitleView;
    }

    /** The sub title as shown, "" when there is none. */
    public String getSubTitle() {
        CharSequence text = subTitleView.getText();
        return text == null ? "" : text.toString();
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void hideArrow() {
        arrowView.setVisibility(View.GONE);
    }
}
