/*
 * Shows a bottom sheet with delete and cancel buttons: the constructor builds the sheet and wires
 * both buttons, showDialog displays it, and pressing delete runs the caller's callback before the
 * sheet closes.
 */
package com.teldatro.aicheck.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatro.aicheck.R;

/**
 * 删除对话框
 */
public class AiDeleteDialog {

    private Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private View view;
    private TextView cancelTv;
    private TextView deleteTv;
    private Callback callback;

    /**
     * The layout is inflated and listeners attached once here, so the same instance can be shown
     * again after it is dismissed; a null callback is allowed.
     */
    public AiDeleteDialog(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        bottomSheetDialog = new BottomSheetDialog(activity);
        view = View.inflate(activity, R.layout.dialog_ai_delete_task, null);
        bottomSheetDialog.setContentView(view);
        deleteTv = view.findViewById(R.id.tv_ai_delete);
        cancelTv = view.findViewById(R.id.tv_ai_cancel);
        addEvent();
    }

    private void addEvent() {
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the caller's delete handling starts while
                // the sheet is still open; cancel only dismisses and never calls back.
                if (callback != null) {
                    callback.onItemDelete();
                }
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * 展示对话框
     */
    public void showDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public interface Callback {

        /**
         * 删除 条目
         */
        void onItemDelete();
    }


}
