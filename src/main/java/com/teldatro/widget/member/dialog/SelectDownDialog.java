package com.teldatro.widget.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that rises from the bottom of the screen, full width: the subclass names its layout
 * (getLayoutId, inflated into mView before the subclass constructor runs on) and its height
 * (getHeight, WRAP_CONTENT unless overridden).
 */
public abstract class SelectDownDialog extends Dialog {

    protected Context mContext;
    protected View mView;

    public SelectDownDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeight());
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 0;
            window.setAttributes(lp);
        }
    }

    protected abstract int getLayoutId();

    /** Height of the dialog window; wraps its content unless the subclass says otherwise. */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
