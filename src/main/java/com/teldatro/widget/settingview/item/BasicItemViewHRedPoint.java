package com.teldatro.widget.settingview.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * A settings row with a small red dot before the arrow, hidden until the caller shows it.
 */
public class BasicItemViewHRedPoint extends BasicItemViewH {

    private final ImageView ivRedPoint;

    public BasicItemViewHRedPoint(Context context) {
        super(context);
        ivRedPoint = new ImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        int size = Math.round(8 * context.getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        ivRedPoint.setImageDrawable(dot);
        ivRedPoint.setVisibility(GONE);
        rowView.addView(ivRedPoint, rowView.indexOfChild(arrowView));
    }

    public ImageView getIvRedPoint() {
        return ivRedPoint;
    }
}
