/*
 * Shows a popup menu below an anchor view, dims the host activity's window while it is open, and
 * passes taps on its entries to one listener. The constructor inflates the layout and calls init
 * once to wire the click and dismiss handlers. show positions the popup and lowers the window
 * alpha, and the dismiss handler restores it before telling the listener. Each handler reads the
 * listener field when it fires, so a null listener just skips the callbacks.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dallalix.teldatro.R;

public class MessagePopWindow {

    private Activity activity;

    private PopupWindow popupWindow;

    private IMessagePopActionListener listener;

    public void setListener(IMessagePopActionListener listener) {
        this.listener = listener;
    }

    public MessagePopWindow(Activity activity) {

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop_view = inflater.inflate(R.layout.pop_window_message, null);
        // The final true makes the popup focusable, so it takes key input, including back, while
        // shown.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets the popup be dismissed by an outside touch or a back press on
        // older platform versions; an empty BitmapDrawable draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        init(pop_view);
    }

    private void init(View view) {

        LinearLayout question = (LinearLayout) view.findViewById(R.id.message_pop_problem);
        LinearLayout task = (LinearLayout) view.findViewById(R.id.message_pop_task);
        LinearLayout refresh = (LinearLayout) view.findViewById(R.id.message_pop_refresh);

        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProblem();
                }
            }
        });

        task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTask();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.9 dim set in show, however the popup was closed.
                backgroundAlpha(1.0f);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void backgroundAlpha(float a) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = a;
        activity.getWindow().setAttributes(lp);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View view) {
        // Horizontal offset from the anchor is two thirds of the screen width minus the dp10
        // dimension, which getDimension already returns in pixels, so the PX conversion leaves it
        // unchanged; on a 1080 px screen with dp10 at 30 px this gives 720 - 30 = 690.
        int xpos = activity.getResources().getDisplayMetrics().widthPixels * 2 / 3 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dp10), activity.getResources().getDisplayMetrics());
        popupWindow.update();
        popupWindow.showAsDropDown(view, xpos, 0);
        backgroundAlpha(0.9f);
    }

    public interface IMessagePopActionListener {

        void onDismiss();

        void onProblem();

        void onTask();
    }
}
