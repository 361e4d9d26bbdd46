/*
 * Shows a list of strings as a single-choice AlertDialog and reports the chosen index, the
 * caller's tag position and the chosen string. Options come from a list or an array, at
 * construction or through setArrays. Each showDialog call builds a new dialog from the current
 * options with the given item preselected. Tapping an item closes the dialog before the callback
 * runs, and dialogs with more than six options are resized to half the screen height.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.teldatro.utils.DialogUtil;

import java.util.List;

public class SingleChoiceDialog {
    public Activity mActivity;
    private onSingleChoiceDialogClickListen callback;
    private String[] arrays;
    private AlertDialog mAlertDialog;
    /**
     * Echoed back unchanged in onSingleChoiceDialogClick, and 0 unless set.
     */
    private int tagPosition;

    /**
     * The list is copied into a new array once, so later changes to the list do not reach the
     * dialog.
     */
    public SingleChoiceDialog(Activity activity, List<String> arrays, onSingleChoiceDialogClickListen callback) {
        this.mActivity = activity;
        this.arrays = arrays.toArray(new String[arrays.size()]);
        this.callback = callback;
    }

    /**
     * The array is kept by reference, so edits to its elements appear the next time showDialog
     * runs.
     */
    public SingleChoiceDialog(Activity activity, String[] arrays, onSingleChoiceDialogClickListen callback) {
        this.mActivity = activity;
        this.arrays = arrays;
        this.callback = callback;
    }

    public void setArrays(List<String> array){
        this.arrays = array.toArray(new String[array.size()]);
    }

    public void setArrays(String[] arrays) {
        this.arrays = arrays;
    }

    public void setTagPosition(int position){
        this.tagPosition = position;
    }

    /**
     * posotion is the index to preselect; -1 preselects nothing, as AlertDialog allows for
     * single-choice lists.
     */
    public void showDialog(int posotion) {
        // Captured so the click reports a string from the array this dialog shows, even if
        // setArrays replaces the options while it is open.
        final String[] shownArrays = arrays;
        mAlertDialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(arrays, posotion, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(callback!=null){
                            callback.onSingleChoiceDialogClick(which,tagPosition,shownArrays[which]);
                        }
                    }
                })
                .create();
        DialogUtil.controlDialogShow(mAlertDialog, mActivity, true);
        // With more than six rows, the window height is set after the show call to half the real
        // display height; a display 1920 px tall gives 960 px.
        if (arrays.length > 6) {
            Window window = mAlertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Display display = mActivity.getWindowManager().getDefaultDisplay();
                Point outSize = new Point();
                display.getRealSize(outSize);
                layoutParams.height = outSize.y / 2;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Acts on the dialog built by the most recent showDialog call.
     */
    public void dismiss() {
        DialogUtil.controlDialogShow(mAlertDialog, mActivity, false);
    }

    public interface onSingleChoiceDialogClickListen {
        void onSingleChoiceDialogClick(int which,int tagPosition, String key);
    }
}
