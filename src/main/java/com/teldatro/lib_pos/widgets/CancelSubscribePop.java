/*
 * Shows a focusable popup with a transparent background and a single cancel area, and dims the
 * host activity's window while it is open. The constructor inflates the layout and wires the click
 * handler and the dismiss listener. show anchors the popup below a given view and sets the window
 * alpha to 0.82. Every way the popup can close, whether a cancel click, dismiss() or a touch
 * outside, resets alpha to 1 through the dismiss listener.
 */
package com.teldatro.lib_pos.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.teldatro.lib_pos.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 取消订阅的弹窗
 */
public class CancelSubscribePop {
    /**
     * Host activity, used for inflation, resources and the window whose alpha is changed.
     */
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private LinearLayout tvCancle;
    private TextView tvInfo;
    public interface CancelSubPopListener{
        void onCancelSubscribeClick();
    }
    private CancelSubscribePop.CancelSubPopListener cancelSubPopListener;

    public CancelSubscribePop(Activity context, CancelSubscribePop.CancelSubPopListener cancelSubPopListener) {
        this.mContext = context;
        this.cancelSubPopListener=cancelSubPopListener;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View  view = inflater.inflate(R.layout.pop_window_cancelsubscribe, null, false);
        mPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        tvCancle=(LinearLayout) view.findViewById(R.id.llCancel);
        tvInfo=(TextView)view.findViewById(R.id.tvinfo);
        // throttleFirst passes the first click and drops any others in the next two seconds, so a
        // double tap cannot notify the listener twice. Without a listener the click is ignored and
        // the popup stays open.
        RxView.clicks(tvCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(cancelSubPopListener!=null){
                    dismiss();
                    cancelSubPopListener.onCancelSubscribeClick();
                }
            }
        });

        // Runs on every dismissal, including outside touches, so the dim set in show is undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * num is used as a string resource id; 0 leaves the current text as it is.
     */
    public void setText(int num){
        if(num!=0){
            tvInfo.setText(num);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void show(View decorView) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = 2 * dm.widthPixels / 3;
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.dp10), mContext.getResources().getDisplayMetrics());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(decorView,0,0);
        backgroundAlpha(0.82f);
    }

    /**
     * 设置窗口背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the popup, and writes the
        // attributes back so the change takes effect.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }


}
