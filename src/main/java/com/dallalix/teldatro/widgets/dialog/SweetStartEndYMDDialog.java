/*
 * Puts a ChooseStartAndEndDateView inside a SweetAlertDialog that opens from the bottom, so the
 * user can pick a start and an end date. The constructor builds the view and the dialog at once.
 * setPointTimeMills then preselects the dates, and show and dismiss switch visibility through
 * DialogUtil. Picked dates reach the caller only through the callback handed to the view; this
 * class never calls it itself.
 */
package com.dallalix.teldatro.widgets.dialog;

import android.app.Activity;

import com.dallalix.teldatro.widgets.ChooseStartAndEndDateView;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.utils.DialogUtil;

public class SweetStartEndYMDDialog {

    private Activity mActivity;

    private SweetAlertDialog mSweetDialog;

    private ChooseStartAndEndDateView.CallBack callBack;

    private ChooseStartAndEndDateView chooseStartAndEndDateView;

    public SweetStartEndYMDDialog(Activity activity, ChooseStartAndEndDateView.CallBack callBack) {
        this.callBack = callBack;
        this.mActivity = activity;
        init();
    }

    private void init() {
        chooseStartAndEndDateView = new ChooseStartAndEndDateView(mActivity);
        chooseStartAndEndDateView.setCallBack(callBack);

        // init runs only from the constructor, so the dialog is always null here; the guard just
        // keeps a second call from rebuilding the dialog.
        if (mSweetDialog == null) {
            mSweetDialog = new SweetAlertDialog(mActivity, 6);
            mSweetDialog.setFullBotomStyle(true);
            mSweetDialog.setCanceledOnTouchOutside(true);
        }
        // This runs outside the guard so the current view is attached even when the dialog already
        // exists.
        mSweetDialog.setCustomView(this.chooseStartAndEndDateView.getRoot());

        DialogUtil.setDialogShowFromBottom(mSweetDialog);
    }

    /**
     * 设置已选中的时间
     *
     * @param startPointTime 开始时间
     * @param endPointTime   结束时间
     */
    public void setPointTimeMills(long startPointTime, long endPointTime) {
        // Zero means "no selection" and becomes the current moment, e.g. setPointTimeMills(0, t)
        // preselects now through t; negative values pass through unchanged.
        if (startPointTime == 0) {
            startPointTime = System.currentTimeMillis();
        }
        if (endPointTime == 0) {
            endPointTime = System.currentTimeMillis();
        }
        // The constructor always creates the view, so this check only matters if the field is
        // cleared later.
        if (this.chooseStartAndEndDateView != null) {
            this.chooseStartAndEndDateView.setPointDate(startPointTime, endPointTime);
        }
    }

    public void show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true);
    }

    public void dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false);
    }


}
