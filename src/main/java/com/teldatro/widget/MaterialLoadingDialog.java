package com.teldatro.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldatro.utils.DialogUtil;

/**
 * A small "please wait" dialog: a spinner with a message below it.
 */
public class MaterialLoadingDialog extends Dialog {

    private final TextView messageView;

    public MaterialLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(box);
    }

    public MaterialLoadingDialog setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public MaterialLoadingDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    /**
     * Shows the dialog while the activity is in the foreground, or dismisses it, as
     * DialogUtil.controlDialogShow does.
     */
    public static void controlDialogShow(MaterialLoadingDialog dialog, Activity activity, boolean show) {
        DialogUtil.controlDialogShow(dialog, activity, show);
    }
}
