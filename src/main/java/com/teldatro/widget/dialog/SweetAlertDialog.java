package com.teldatro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.framework.widgets.dialog.ProgressHelper;

/**
 * A confirm dialog: title, content text or a custom view, a confirm button and an optional
 * cancel button. The cancel button shows once it has a text or a listener, unless
 * showCancelButton(false). A button without a listener closes the dialog. The alert type is
 * kept for callers (WARNING_TYPE and others); the dialog looks the same for all of them, except
 * PROGRESS_TYPE, which shows its ProgressHelper's spinning wheel above the title.
 */
public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final int alertType;
    private final ProgressHelper progressHelper;
    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout customContainer;
    private FrameLayout customViewParent;
    private final Button confirmButton;
    private final Button cancelButton;
    private boolean cancelButtonWanted;
    private Boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        progressHelper = new ProgressHelper(context);
        if (alertType == PROGRESS_TYPE) {
            root.addView(progressHelper.getProgressWheel());
        }
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);
        customContainer = new FrameLayout(context);
        root.addView(customContainer);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        });
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    private boolean isFullBotomStyle;

    public boolean isFullBotomStyle() {
        return isFullBotomStyle;
    }

    /** Full screen width at the bottom of the screen; set before show(). */
    public void setFullBotomStyle(boolean fullBotomStyle) {
        isFullBotomStyle = fullBotomStyle;
        android.view.Window window = getWindow();
        if (fullBotomStyle && window != null) {
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(android.view.Gravity.BOTTOM);
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Shows or hides the title row; setTitleText shows it whenever its text is not empty. */
    public SweetAlertDialog showTitleText(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setContentText(CharSequence text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * A holder to inflate a custom layout into (inflate(layout, holder) returns the holder); hand
     * it to setCustomView to show it.
     */
    public FrameLayout getCustomViewParent() {
        if (customViewParent == null) {
            customViewParent = new FrameLayout(getContext());
        }
        return customViewParent;
    }

    public SweetAlertDialog setCustomView(View view) {
        customContainer.removeAllViews();
        if (view != null) {
            customContainer.addView(view);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButtonWanted = true;
        updateCancel();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        updateCancel();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        cancelButtonWanted = true;
        updateCancel();
        return this;
    }

    private void updateCancel() {
        boolean visible = showCancel != null ? showCancel : cancelButtonWanted;
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void dismissWithAnimation() {
        dismiss();
    }
}
