/*
 * Wraps a MonthSelectView picker inside a SweetAlertDialog so a caller can pick a date or a time.
 * The constructor stores the activity, callback, type code, minGranularity and limit flag, then
 * calls init, which builds the picker for that type, attaches the callback and sets the picker's
 * root view as the dialog's custom view. After construction, callers may preset the picker with
 * setPointTimeMills or setTitle, then open or close the dialog through show and dismiss, which
 * both go through DialogUtil.
 */
package com.teldatro.widget.dialog;

import android.app.Activity;

import com.teldatro.utils.DialogUtil;
import com.teldatro.widget.MonthSelectView;

public class SweetYMDHMDialog {

    /**
     * Type codes passed to the constructor; init maps each one to a single MonthSelectView
     * constructor call, and any other value matches no case.
     */
    public static final int TYPE_YM                          =0;
    public static final int TYPE_YMD                         =1;
    public static final int TYPE_YMDHM                       =2;
    public static final int TYPE_TIME                        =3;
    public static final int TYPE_YMDHMS                      =4;
    public static final int TYPE_YMDHMSM                     =5;
    public static final int TYPE_HM                          =6;
    public static final int TYPE_YMD_L                       =7;
    public static final int TYPE_HMS                         =8;
    public static final int TYPE_H                           =9;
    public static final int TYPE_MD                           =10;



    private Activity mActivity;
    private SweetAlertDialog mSweetDialog;
    private MonthSelectView.CallBack callBack;
    private int type;
    /**
     * Forwarded to the picker for every type except TYPE_YM and TYPE_YMD, whose constructors do
     * not take it.
     */
    private int minGranularity;
    /**
     * Read only by the TYPE_YMD_L and TYPE_YMDHM cases in init.
     */
    private boolean limit;
    private MonthSelectView monthSelectView;
    /**
     * Delegates with minGranularity 1 and limit false.
     */
    public SweetYMDHMDialog(Activity activity, MonthSelectView.CallBack callBack, int type) {
        this(activity,callBack,type,1);
    }

    /**
     * Delegates with limit false.
     */
    public SweetYMDHMDialog(Activity activity, MonthSelectView.CallBack callBack, int type,int minGranularity) {
        this(activity,callBack,type,minGranularity,false);
    }

    public SweetYMDHMDialog(Activity activity, MonthSelectView.CallBack callBack, int type,int minGranularity,boolean limit) {
        this.callBack = callBack;
        this.mActivity = activity;
        this.type = type;
        this.minGranularity =minGranularity;
        this.limit = limit;
        init();
    }

    /**
     * Runs as the constructor's last step, so it relies on type, limit, minGranularity, callBack
     * and mActivity already being assigned.
     */
    private void init(){
        switch (type){
            case TYPE_YM:
                monthSelectView = new MonthSelectView(mActivity);
                break;
            case TYPE_YMD:
                monthSelectView = new MonthSelectView(mActivity,true);
                break;
            case TYPE_YMD_L:
                monthSelectView = new MonthSelectView(mActivity,true,false,limit,minGranularity);
                break;
            case TYPE_YMDHM:
                monthSelectView = new MonthSelectView(mActivity,true,true,limit,minGranularity);
                break;
            case TYPE_TIME:
                monthSelectView = new MonthSelectView(mActivity,false,false,false,true,minGranularity);
                break;
            case TYPE_YMDHMS:
                monthSelectView = new MonthSelectView(mActivity,true,true,true,true,true,minGranularity);
                break;
            case TYPE_YMDHMSM:
                monthSelectView = new MonthSelectView(mActivity,true,true,true,true,true,true,minGranularity);
                break;
            case TYPE_HM:
                monthSelectView = new MonthSelectView(mActivity,false,false,false,true,false,false,minGranularity);
                break;
            case TYPE_HMS:
                monthSelectView = new MonthSelectView(mActivity,false,false,false,true,true,false,minGranularity);
                break;
            case TYPE_H:
                monthSelectView = new MonthSelectView(mActivity,false,false,false,true,false,false,true,minGranularity);
                break;
            case TYPE_MD:
                monthSelectView = new MonthSelectView(mActivity,false,true,true,false,false,false,minGranularity);
                break;
            default:
                break;
        }
        // The callback is attached after the switch, so every built picker reports through the
        // same callback.
        monthSelectView.setCallBack(callBack);
        // The dialog is created only when absent, and the picker's root view then becomes its
        // custom view.
        if(mSweetDialog == null){
            mSweetDialog = new SweetAlertDialog(mActivity,6);
        }
        mSweetDialog.setCustomView(monthSelectView.getRoot());
    }

    /**
     * Presets the value the picker shows; it does nothing when no picker was built.
     */
    public void setPointTimeMills(long date_time){
        if(monthSelectView != null){
            monthSelectView.setPointDate(date_time);
        }
    }

    /**
     * Show and dismiss both pass the dialog and activity to DialogUtil and differ only in the
     * boolean flag.
     */
    public void show(){
        DialogUtil.controlDialogShow(mSweetDialog,mActivity,true);
    }

    public void dismiss(){
        DialogUtil.controlDialogShow(mSweetDialog,mActivity,false);
    }

    /**
     * The title goes to the picker view, not to the dialog.
     */
    public void setTitle(String title) {
        monthSelectView.setTitle(title);
    }
}
