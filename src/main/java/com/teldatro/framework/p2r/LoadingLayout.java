package com.teldatro.framework.p2r;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The strip shown above (or below) a pulled list: what releasing will do, and when it was last refreshed. */
public class LoadingLayout extends LinearLayout {
    private final TextView label;
    private final TextView lastUpdatedLabel;

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lastUpdatedLabel = new TextView(context);
        lastUpdatedLabel.setVisibility(View.GONE);
        addView(lastUpdatedLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLastUpdatedLabel(CharSequence text) {
        lastUpdatedLabel.setText(text);
        lastUpdatedLabel.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    void setLabel(int textId) {
        label.setText(textId);
    }
}
