/*
 * Shows a focusable popup explaining a cancelled subscription, with the shop title highlighted in
 * yellow inside the description. show() anchors it below a view and dims the host Activity window.
 * Every dismissal, whether from the "know" button or from the system, goes through the dismiss
 * listener, which undims the window and then notifies CloseTipListener.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dallalix.teldatro.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TipCancelSubscribePop {

    private Activity        mContext;
    private PopupWindow     mPopupWindow;
    private TextView        tvKnow;
    private TextView        tvDescription;
    private CloseTipListener closeTipListener;

    public TipCancelSubscribePop(Activity context, CloseTipListener closeTipListener, String shopTitle){
        this.mContext =context;
        this.closeTipListener =closeTipListener;
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_window_tipcancelsubscribe, null);
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Touches outside do not dismiss it; the "know" button or a back press does.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        tvKnow = (TextView) contentView.findViewById(R.id.tvknow);
        // throttleFirst passes the first click and drops the rest for two seconds, so a fast
        // double tap dismisses only once.
        RxView.clicks(tvKnow).throttleFirst(2,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        tvDescription = (TextView) contentView.findViewById(R.id.tipcancelsub_tv_des);
        // With a null title the description keeps the text from the layout.
        if (shopTitle!=null){
            String format = String.format(mContext.getResources().getString(R.string.homepage_tip_des1), shopTitle);
            StringBuilder builder = new StringBuilder(format);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder);
            // The span runs from the first occurrence of the title in the formatted string to its
            // end; e.g. for "Shop A" found at index 5 it covers 5 to 11.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_yellow_color)),builder.indexOf(shopTitle),builder.indexOf(shopTitle)+shopTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDescription.setText(spannableStringBuilder);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity here instead of in dismiss(), so any dismissal path undims
                // the window.
                backgroundAlpha(1f);
                if (TipCancelSubscribePop.this.closeTipListener !=null)
                    TipCancelSubscribePop.this.closeTipListener.onCloseTip();
            }
        });
    }

    public void dismiss(){
        // Safe to call repeatedly or when not shown, since it only dismisses a visible popup.
        if (mPopupWindow!=null) {
            if (mPopupWindow.isShowing())
                mPopupWindow.dismiss();
        }
    }
    
    public boolean isShowing(){
    	return mPopupWindow.isShowing();
    }
    
    public void show(View view){
        int width = mContext.getResources().getDisplayMetrics().widthPixels *2/3;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.dp10), dm);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.update();
        // Shown directly below the anchor at its left edge with no offset.
        mPopupWindow.showAsDropDown(view,0,0);
        //设置背景半透明
        backgroundAlpha(0.82f);
    }
    
    public interface CloseTipListener{
        void onCloseTip();
    }
    /**
     * Changes the alpha of the whole Activity window; the popup has its own window and stays
     * opaque.
     */
    private void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        mContext.getWindow().setAttributes(lp);
    }
}
