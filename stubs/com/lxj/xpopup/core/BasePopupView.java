// Stand-in for com.lxj.xpopup (XPopup), not served by any registry: only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** A popup: its content is the layout getImplLayoutId names, shown in a dialog; onCreate runs once it is built. */
public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private boolean created;
    private boolean autoOpenSoftInput;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Set by XPopup.Builder: whether the keyboard opens with the popup. */
    public void setAutoOpenSoftInput(boolean autoOpenSoftInput) {
        this.autoOpenSoftInput = autoOpenSoftInput;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            if (autoOpenSoftInput && dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
