/*
 * Wraps a platform Dialog that shows one message in a transparent window sized from the screen
 * width. Both constructors build the same dialog and differ only in what a cancel does: the first
 * finishes the host activity, the second calls an optional listener. show, dismiss, setMessage and
 * isCanCancel then act on the one dialog created in the constructor.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dallalix.teldatro.R;

public class OperateDialog {

    protected Dialog mDialog;
    protected LayoutInflater mInflater;
    protected TextView mMessageText;

    private onDialogCancelListener mDialogCancelListener = null;

    public OperateDialog(final Activity activity, String message) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mDialog = new Dialog(activity);
        mDialog.setCancelable(true);
        // Outside touches never cancel, so while the dialog is cancelable a back press is what
        // cancels it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Dismisses, then finishes the activity, so cancelling this variant closes the
                // host screen; setOnDialogCancelListener has no effect here because this handler
                // never reads the listener field.
                dialogInterface.dismiss();
                activity.finish();
            }
        });

        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.operate_dialog, null);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The size is half by a third of the screen width, e.g. 540 x 360 px on a 1080 px wide
        // screen. It is computed once here, so a later rotation or a longer message does not
        // resize it.
        window.setContentView(v, new ViewGroup.LayoutParams(dm.widthPixels / 2, dm.widthPixels / 3));
        mMessageText = (TextView) v.findViewById(R.id.loading_msg);
        mMessageText.setText(message);
    }

    public OperateDialog(final Activity activity, String message, onDialogCancelListener dialogCancelListener) {
        mDialogCancelListener = dialogCancelListener;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mDialog = new Dialog(activity);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The field is read when the cancel happens, so a listener set later through
                // setOnDialogCancelListener is the one used; with none, cancelling only closes the
                // dialog.
                if (mDialogCancelListener != null) {
                    mDialogCancelListener.onCancel();
                }
            }
        });

        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = mInflater.inflate(R.layout.operate_dialog, null);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v, new ViewGroup.LayoutParams(dm.widthPixels / 2, dm.widthPixels / 3));
        mMessageText = (TextView) v.findViewById(R.id.loading_msg);
        mMessageText.setText(message);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Passing false makes back presses ignored; outside touches never cancel either way.
     */
    public void isCanCancel(boolean isCanCancel) {
        if (isCanCancel) {
            mDialog.setCancelable(true);
        } else {
            mDialog.setCancelable(false);
        }
    }


    public void setOnDialogCancelListener(onDialogCancelListener dialogCancelListener) {
        mDialogCancelListener = dialogCancelListener;
    }

    public void setMessage(String message) {
        mMessageText.setText(message);
    }

    public interface onDialogCancelListener {

        void onCancel();

    }


}
