package com.teldatro.widget.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One side's menu of a SwipeMenuLayout: one button per SwipeMenuItem. */
public class SwipeMenuView extends LinearLayout {

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Builds the buttons of menu. A click gives listener a bridge (layout, direction, item index) and
     * the holder's adapter position (-1 without a holder).
     */
    public void createMenu(RecyclerView.ViewHolder holder, SwipeMenu menu, SwipeMenuLayout layout, int direction,
                           OnItemMenuClickListener listener) {
        removeAllViews();
        setOrientation(menu.getOrientation());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            int width = item.getWidth() != 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = item.getHeight() != 0 ? item.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
            LayoutParams params = new LayoutParams(width, height);
            if (menu.getOrientation() == VERTICAL) {
                params.weight = 1;
            }
            if (item.getImage() != null) {
                ImageView image = new ImageView(getContext());
                image.setImageDrawable(item.getImage());
                button.addView(image);
            }
            if (!TextUtils.isEmpty(item.getText())) {
                TextView text = new TextView(getContext());
                text.setText(item.getText());
                text.setGravity(Gravity.CENTER);
                text.setTextColor(item.getTextColor());
                button.addView(text);
            }
            final int index = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(new SwipeMenuBridge(layout, direction, index),
                            holder != null ? holder.getAdapterPosition() : -1);
                }
            });
            addView(button, params);
        }
    }
}
