/*
 * Shows a dialog holding a circular progress view from the dialog_task_comment layout, with
 * setters that pass colours, text sizes, a maximum value and a title straight through to that
 * view. Dialog calls onCreate on the first show() or create(), and the progress view field is null
 * until then, so the setters only work after the dialog has been shown or created.
 */
package com.dallalix.teldatro.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dallalix.teldatro.R;
import com.teldatro.widget.newCicleProgressView.NewCircleprogressView;

public class TaskUploadDialog extends Dialog {

    /**
     * Kept so that onCreate can inflate the layout with the context the dialog was built with.
     */
    private Context context;
    private View   view;
    /**
     * Public and filled only in onCreate; callers reading it earlier get null.
     */
    public NewCircleprogressView newCircleprogressView;

    protected TaskUploadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public TaskUploadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TaskUploadDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then set as the whole content view.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_task_comment, null);
        newCircleprogressView = (NewCircleprogressView)view.findViewById(R.id.newCircleprogressView);
        setContentView(view);
    }

    /**设置dialog 显示的progress进度
     */
    public void setDialogShowProgress(int progressBgColor, int progressColorM, int progressColorMu,int progressColorMCurrent, int progressColorMuCurrent) {
        // The five ints are forwarded in the same order; their meaning is defined by
        // NewCircleprogressView.
        newCircleprogressView.setProgressBarSize(progressBgColor, progressColorM, progressColorMu,progressColorMCurrent, progressColorMuCurrent);
    }
    
    /** 设置圆环进度
     * @param progressBgColor
     * @param progressColormCurrent
     * @param progressColormCurrent_new
     */
    public void setDialogShowProgressCircle(int progressBgColor,int progressColormCurrent ,int progressColormCurrent_new,int maxValue){
    	// Forwards the background colour, the two current-progress colours and maxValue, which
    	// sets the ring's full scale.
    	newCircleprogressView.setProgressBarSizeCircle(progressBgColor, progressColormCurrent, progressColormCurrent_new,maxValue);
    }

    //用来设置文字的颜色大小
    public void setDialogShowProgressText(int progressTextColorM, int progressTextColorMu, int progressMTextSize, int processMuTextSize, int procressTextSizeB) {
        // Text colours and sizes are forwarded unchanged, in the units the progress view expects.
        newCircleprogressView.setProgressBarSizeText(progressTextColorM, progressTextColorMu, progressMTextSize, processMuTextSize, procressTextSizeB);
    }

    public void setNewCircleprogressViewProgressTitle(String string) {
        newCircleprogressView.setmProgressTitle(string);
    }
}
