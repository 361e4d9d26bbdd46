package com.teldatro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Page holder that shows either its content (the children from the layout) or a state panel in
 * their place: empty (picture, title, description) or error (the same plus a button, e.g. retry).
 */
public class ProgressTypeLayout extends RelativeLayout {

    private LinearLayout mStatePanel;
    private ImageView mStateImage;
    private TextView mStateTitle;
    private TextView mStateDescription;
    private Button mStateButton;

    public ProgressTypeLayout(Context context) {
        this(context, null);
    }

    public ProgressTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensureStatePanel() {
        if (mStatePanel != null) {
            return;
        }
        Context context = getContext();
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mStatePanel = new LinearLayout(context);
        mStatePanel.setOrientation(LinearLayout.VERTICAL);
        mStatePanel.setGravity(Gravity.CENTER_HORIZONTAL);
        mStateImage = new ImageView(context);
        mStateTitle = new TextView(context);
        mStateDescription = new TextView(context);
        mStateButton = new Button(context);
        mStateTitle.setGravity(Gravity.CENTER);
        mStateDescription.setGravity(Gravity.CENTER);
        mStateTitle.setPadding(0, gap, 0, 0);
        mStateDescription.setPadding(gap, gap / 2, gap, gap);
        mStatePanel.addView(mStateImage);
        mStatePanel.addView(mStateTitle);
        mStatePanel.addView(mStateDescription);
        mStatePanel.addView(mStateButton);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mStatePanel, params);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStatePanel) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the content children and hides the state panel. */
    public void showContent() {
        setContentVisible(true);
        if (mStatePanel != null) {
            mStatePanel.setVisibility(View.GONE);
        }
    }

    public void showEmpty(Drawable drawable, String title, String description) {
        showState(drawable, title, description, null, null);
    }

    public void showError(Drawable drawable, String title, String description, String buttonText,
                          View.OnClickListener buttonClickListener) {
        showState(drawable, title, description, buttonText, buttonClickListener);
    }

    private void showState(Drawable drawable, String title, String description, String buttonText,
                           View.OnClickListener buttonClickListener) {
        ensureStatePanel();
        setContentVisible(false);
        mStateImage.setImageDrawable(drawable);
        mStateImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        setTextOrHide(mStateTitle, title);
        setTextOrHide(mStateDescription, description);
        setTextOrHide(mStateButton, buttonText);
        mStateButton.setOnClickListener(buttonClickListener);
        mStatePanel.setVisibility(View.VISIBLE);
    }
}
