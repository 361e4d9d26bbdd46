package com.teldatro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets up a PopupWindow from PopupParams: its content view (a layout or a view), size,
 * animation, whether touches outside close it, and how far the screen behind it is dimmed.
 */
public class PopupController {

    private final Context context;
    private final PopupWindow popupWindow;
    private View mPopupView;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setView(int layoutResId) {
        setView(LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public void setView(View view) {
        mPopupView = view;
        popupWindow.setContentView(view);
    }

    public View getmPopupView() {
        return mPopupView;
    }

    public void setWidthAndHeight(int width, int height) {
        popupWindow.setWidth(width == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width);
        popupWindow.setHeight(height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height);
    }

    /** Dims the screen behind the popup: 1 is not dimmed, 0 black. */
    public void setBackGroundLevel(float level) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = level;
        window.setAttributes(params);
    }

    public void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setOutsideTouchable(boolean touchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** What a popup builder collects before it creates the popup. */
    public static class PopupParams {
        public Context mContext;
        public int layoutResId;
        public View mView;
        public int mWidth;
        public int mHeight;
        public boolean isShowBg;
        public float bg_level;
        public boolean isShowAnim;
        public int animationStyle;
        public boolean isTouchable = true;

        public PopupParams(Context context) {
            this.mContext = context;
        }

        public void apply(PopupController controller) {
            if (mView != null) {
                controller.setView(mView);
            } else if (layoutResId != 0) {
                controller.setView(layoutResId);
            }
            controller.setWidthAndHeight(mWidth, mHeight);
            controller.setOutsideTouchable(isTouchable);
            if (isShowBg) {
                controller.setBackGroundLevel(bg_level);
            }
            if (isShowAnim) {
                controller.setAnimationStyle(animationStyle);
            }
        }
    }
}
