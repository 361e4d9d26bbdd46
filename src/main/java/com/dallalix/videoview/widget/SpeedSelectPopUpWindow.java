/*
 * Offers five playback speeds in a scrollable popup above an anchor and reports a changed choice.
 * Rows are wired to positions 0 to 4. Each tap goes through toSelect, which fires the callback
 * only when the position differs from currentPosition, and then closes the window.
 * setCurrentPosition can change that shared state without a callback. The first showWindow also
 * scrolls the list to its bottom.
 */
package com.dallalix.videoview.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallalix.videoview.R;
import com.teldatro.widget.CommonPopupWindow;

public class SpeedSelectPopUpWindow {


    int measuredWidth;
    int measuredHeight;
    private View rootView;
    private CommonPopupWindow commonPopupWindow;

    private TextView x1Tv;
    private TextView x2Tv;
    private TextView x4Tv;
    private TextView x8Tv;
    private TextView x16Tv;
    private boolean isFirst = false;
    private Callback callback;

    /**
     * Starts at 0, so tapping the first row before any other change fires no callback.
     */
    private int currentPosition = 0;
    private ScrollView scrollView;

    public SpeedSelectPopUpWindow(Context context, Callback cb) {
        callback = cb;
        rootView = View.inflate(context, R.layout.view_speed_select, null);
        // Passing UNSPECIFIED, which is 0, as each spec measures the layout at its natural size.
        // These sizes are kept because the popup uses WRAP_CONTENT and its own size is unknown
        // before it is shown.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        measuredWidth = rootView.getMeasuredWidth();
        measuredHeight = rootView.getMeasuredHeight();
        commonPopupWindow = new CommonPopupWindow.Builder(context)
                .setView(rootView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        scrollView = rootView.findViewById(R.id.scrollview);
        x1Tv = rootView.findViewById(R.id.tv_1x);
        x2Tv = rootView.findViewById(R.id.tv_2x);
        x4Tv = rootView.findViewById(R.id.tv_4x);
        x8Tv = rootView.findViewById(R.id.tv_8x);
        x16Tv = rootView.findViewById(R.id.tv_16x);
        isFirst = true;
        x1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelect(0);
                dismissWindow();
            }
        });
        x2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelect(1);
                dismissWindow();
            }
        });
        x4Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelect(2);
                dismissWindow();
            }
        });
        x8Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelect(3);
                dismissWindow();
            }
        });
        x16Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSelect(4);
                dismissWindow();
            }
        });
    }

    private void toSelect(int position) {
        // Repeated taps on the current speed are ignored. With no callback the position is not
        // updated either.
        if (currentPosition == position) {
            return;
        }
        if (callback != null) {
            currentPosition = position;
            callback.onItemSelect(position);
        }
    }


    public void showWindow(View parent) {
        if (commonPopupWindow != null && !commonPopupWindow.isShowing()) {
            int[] pos = new int[2];
            parent.getLocationOnScreen(pos);
            // Centres the popup horizontally on the anchor with its bottom at the anchor's top,
            // using the constructor's measured sizes; a window that is already showing is not
            // moved.
            commonPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                    pos[0] + parent.getWidth() / 2 - measuredWidth / 2, pos[1] - measuredHeight);
        }

        if (isFirst) {
            isFirst = false;
            if (scrollView != null) {
                // Posting defers the scroll until the popup has been laid out, so fullScroll sees
                // the content height; isFirst limits this to the first call.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
    }


    public void dismissWindow() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Syncs the shown speed from outside without calling the callback; it changes which tap
     * toSelect treats as a repeat.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface Callback {
        void onItemSelect(int position);
    }
}
