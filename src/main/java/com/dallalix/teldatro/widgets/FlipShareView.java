package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu that unfolds under an anchor view (e.g. a header's "more" button) over a dimmed
 * screen: one row per ShareItem, separated by thin lines. A tap on a row reports its position and
 * closes the menu; a tap outside closes it.
 */
public class FlipShareView extends FrameLayout {

    public interface OnFlipClickListener {
        void onItemClick(int position);

        void dismiss();
    }

    private final Activity activity;
    private final View anchor;
    private final List<ShareItem> items;
    private final int separateLineColor;
    private final int itemDuration;
    private final int animType;
    private OnFlipClickListener listener;

    private FlipShareView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.anchor = builder.anchor;
        this.items = builder.items;
        this.separateLineColor = builder.separateLineColor;
        this.itemDuration = builder.itemDuration;
        this.animType = builder.animType;
        setBackgroundColor(builder.backgroundColor);
        setOnClickListener(v -> dismiss());
    }

    public void setOnFlipClickListener(OnFlipClickListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void show() {
        Context context = getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            ShareItem item = items.get(i);
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(separateLineColor);
                menu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(item.bgColor);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (item.icon != null) {
                ImageView icon = new ImageView(context);
                icon.setImageBitmap(item.icon);
                row.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));
            }
            TextView title = new TextView(context);
            title.setText(item.title);
            title.setTextColor(item.titleColor);
            title.setPadding(dp(8), 0, 0, 0);
            row.addView(title);
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
                dismiss();
            });
            menu.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        if (anchor != null) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            lp.topMargin = rect.bottom;
        }
        addView(menu, lp);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // animType 1 fades the menu in; any other type unfolds it from the top.
        if (animType == 1) {
            menu.setAlpha(0f);
            menu.animate().alpha(1f).setDuration(itemDuration).start();
        } else {
            menu.setPivotY(0f);
            menu.setScaleY(0f);
            menu.animate().scaleY(1f).setDuration(itemDuration).start();
        }
    }

    /** Closes the menu and tells the listener. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (listener != null) {
                listener.dismiss();
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private final View anchor;
        private final List<ShareItem> items = new ArrayList<>();
        private int backgroundColor = 0x60000000;
        private int itemDuration = 300;
        private int separateLineColor = 0x30000000;
        private int animType = 1;

        public Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public Builder addItem(ShareItem item) {
            items.add(item);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setItemDuration(int duration) {
            itemDuration = duration;
            return this;
        }

        public Builder setSeparateLineColor(int color) {
            separateLineColor = color;
            return this;
        }

        public Builder setAnimType(int type) {
            animType = type;
            return this;
        }

        /** Builds the menu and shows it. */
        public FlipShareView create() {
            FlipShareView view = new FlipShareView(this);
            view.show();
            return view;
        }
    }
}
