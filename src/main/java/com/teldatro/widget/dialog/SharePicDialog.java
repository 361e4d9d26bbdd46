package com.teldatro.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.teldatro.lib_common.R;

/**
 * The picture centre's share chooser (dialog_share_pic): share the selected pictures to a
 * problem or to the work circle. Without needShowDialog the problem choice is hidden and only
 * the work circle is offered (those callers have no problem to share to). A choice closes the
 * dialog and calls the listener; cancel only closes it.
 */
public class SharePicDialog extends Dialog {

    public interface OnShareClickListener {
        void onShareProblem();

        void onShareWorkCricle();
    }

    TextView tvShareProblem;
    TextView tvShareWorkcircle;
    TextView tvCancel;

    public SharePicDialog(Context context, boolean needShowDialog, OnShareClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_share_pic, null);
        setContentView(view);
        new SharePicDialog_ViewBinding(this, view);
        tvShareProblem.setVisibility(needShowDialog ? View.VISIBLE : View.GONE);
        tvShareProblem.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onShareProblem();
        });
        tvShareWorkcircle.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onShareWorkCricle();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }
}
