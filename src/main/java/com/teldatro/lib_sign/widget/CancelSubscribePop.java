/*
 * Wraps a PopupWindow that shows a text layout below an anchor view and dims the host activity
 * while the popup is up. The constructor builds and configures the popup once. setText fills its
 * text view. show sets the animation, places the popup 30 pixels to the right of the anchor's
 * bottom edge and lowers the activity window's alpha to 0.82. The dismiss listener puts the alpha
 * back to 1 on every dismissal, whether it comes from dismiss() or from an outside touch.
 */
package com.teldatro.lib_sign.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldatro.lib_sign.R;
import com.teldatro.utils.StringUtils;

public class CancelSubscribePop {

    private PopupWindow mPopupWindow;
    private Activity mContext;
    private CancelSubPopListener cancelSubPopListener;
    private TextView tvInfo;


    public CancelSubscribePop(Activity context, CancelSubPopListener cancelSubPopListener) {
        this.mContext = context;
        this.cancelSubPopListener = cancelSubPopListener;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.pop_window_cancelsubscribe, null);
        mPopupWindow = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // A background drawable, even a fully transparent one, is set so that outside touches and
        // the back key can dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvInfo = layout.findViewById(R.id.tvinfo);
        tvInfo.setPadding(5, 15, 5, 5);
        tvInfo.setGravity(Gravity.CENTER);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置文字
     */
    public void setText(int resId) {
        // Zero stands for "no resource" here and leaves the current text unchanged.
        if (resId != 0) {
            tvInfo.setText(resId);
        }
    }

    /**
     * 设置文字
     */
    public void setText(String info) {
        // Text that StringUtils.isBlank rejects keeps whatever text was shown before.
        if (!StringUtils.isBlank(info)) {
            tvInfo.setText(info);
        }
    }

    /**
     * 关闭弹出
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * 是否显示
     */
    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * 在控件下方显示提示
     */
    public void show(View anchor) {
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(anchor, 30, 0);
        backgroundAlpha(0.82f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the activity's own window. The popup lives in a separate
        // window, so only the screen behind the popup is dimmed.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    public interface CancelSubPopListener {
        void onCancelSubscribeClick();
    }

}
