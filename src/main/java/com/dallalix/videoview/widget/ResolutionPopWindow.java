/*
 * Shows a popup of three resolution options above a given view and reports which one was tapped.
 * The constructor inflates the layout, wires each option to the callback and sizes the PopupWindow
 * from the content's measured size. setCallback may be called later, because clicks made with no
 * callback are ignored. show places the window centred over its anchor.
 */
package com.dallalix.videoview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallalix.videoview.R;

public class ResolutionPopWindow {

    private PopupWindow mPopupWindow;
    private IResolutionCallback mCallback;

    public ResolutionPopWindow(Activity context) {
        super();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.popupwindow_resolution, null);
        initView(contentView);
    }

    public void setCallback(IResolutionCallback callback) {
        mCallback = callback;
    }

    private void initView(View contentView) {
        TextView smooth = (TextView) contentView.findViewById(R.id.resolution_smooth);

        TextView auto = (TextView) contentView.findViewById(R.id.resolution_auto);
        // The view with id resolution_tandarddefinition reports onHigh.
        TextView high = (TextView) contentView.findViewById(R.id.resolution_tandarddefinition);

        auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onAuto();
                }
            }
        });

        smooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onSmooth();
                }
            }
        });

        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onHigh();
                }
            }
        });


        // Measuring with unspecified specs gives the content's natural size, which the window then
        // uses as its fixed width and height; without it, both would read 0.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 计算弹窗高度
        final int popupHeight = contentView.getMeasuredHeight();
        // 计算弹窗宽度
        final int popupWidth = contentView.getMeasuredWidth();

        mPopupWindow = new PopupWindow(contentView, popupWidth, popupHeight);
        // Focusable lets the window take key events such as back.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 点back键和其他地方使其消失，设置了这个才能触发OnDismisslistener
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show(View parent) {
        int[] pos = new int[2];
        parent.getLocationOnScreen(pos);
        // Gravity 0 makes the offsets absolute screen coordinates: an anchor at (100, 800) with
        // width 200 and a 120×300 window gives x = 100 + 100 − 60 = 140 and y = 800 − 300 = 500,
        // so the window sits centred just above the anchor.
        mPopupWindow.showAtLocation(parent, 0, pos[0] + parent.getWidth() / 2 - mPopupWindow.getWidth() / 2,
                pos[1] - mPopupWindow.getHeight());
    }

    public interface IResolutionCallback {
        void onAuto();

        void onSmooth();

        void onHigh();
    }
}
