package com.teldatro.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatro.lib_common.R;

/**
 * Bottom sheet asking to confirm a removal: title, confirm and cancel texts set by the caller.
 * Confirm reports {@link OnDialogClickListener#onDeleteClick()} (the caller dismisses); cancel
 * just closes the sheet.
 */
public class BottomDeleteDialog {

    private final BottomSheetDialog mDialog;
    private final TextView mTitle;
    private final TextView mConfirm;
    private final TextView mCancel;

    public BottomDeleteDialog(Activity activity, OnDialogClickListener listener) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_delete, null);
        mTitle = root.findViewById(R.id.tv_title);
        mConfirm = root.findViewById(R.id.btv_delete);
        mCancel = root.findViewById(R.id.btv_cancle);
        mDialog = new BottomSheetDialog(activity, R.style.Translucent_NoTitle);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        mConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick();
            }
        });
        mCancel.setOnClickListener(v -> dismissDialog());
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setConfirmText(String text) {
        mConfirm.setText(text);
    }

    public void setCancelText(String text) {
        mCancel.setText(text);
    }

    public void showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnDialogClickListener {
        void onDeleteClick();
    }
}
