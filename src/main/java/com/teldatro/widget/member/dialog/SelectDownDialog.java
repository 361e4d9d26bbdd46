package com.teldatro.widget.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A choice sheet at the bottom of the screen, full width: the subclass's getLayoutId() is inflated
 * into mView before the subclass's own constructor code runs, so it can look its views up there.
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
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeight());
        }
    }

    protected abstract int getLayoutId();

    /** The sheet's height (pixels or a LayoutParams constant): as high as its content. */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
