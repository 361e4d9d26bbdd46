package com.teldatro.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow made by its Builder: content from a layout (handed to the ViewInterface to bind
 * its views) or a ready view, a size, animation and outside-touch behaviour, and optionally a
 * dimmed screen behind it that is brightened again on dismiss.
 */
public class CommonPopupWindow extends PopupWindow {

    /** Binds the views of the popup's content; layoutResId is 0 when a ready view was given. */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /** The same callback, for callers that pass it as a lambda. */
    public interface ViewClickListener extends ViewInterface {
    }

    final PopupController controller;

    private CommonPopupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public int getWidth() {
        View view = controller.getmPopupView();
        return view == null ? super.getWidth() : view.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        View view = controller.getmPopupView();
        return view == null ? super.getHeight() : view.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        controller.setBackGroundLevel(1.0f);
    }

    public static class Builder {
        private final PopupController.PopupParams params;
        private ViewInterface listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public Builder setView(int layoutResId) {
            params.mView = null;
            params.layoutResId = layoutResId;
            return this;
        }

        public Builder setView(View view) {
            params.mView = view;
            params.layoutResId = 0;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.mWidth = width;
            params.mHeight = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            params.isShowBg = true;
            params.bg_level = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            params.isTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.isShowAnim = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.mContext);
            params.apply(popupWindow.controller);
            View view = popupWindow.controller.getmPopupView();
            if (listener != null && view != null) {
                listener.getChildView(view, params.layoutResId);
            }
            if (view != null) {
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            return popupWindow;
        }
    }
}
