/*
 * Presents a bottom-aligned, full-width picker wheel of colour names and hands the chosen entry
 * back through a callback. The constructor fills a fixed list whose first entry is the "nothing"
 * option with value -1, followed by eleven colours numbered 0 to 10, then builds the dialog and
 * wires its buttons. The wheel adapter reads from that list, and confirm maps the wheel's current
 * index back into it, so list order is also wheel order.
 */
package com.teldatro.aicheck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldatro.aicheck.R;
import com.teldatro.model.aicheck.AiColorBean;
import com.teldatro.widget.wheelview.WheelAdapter;
import com.teldatro.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选取颜色对话框
 */
public class SelectColorDialog {

    private Context context;
    private Dialog dialog;
    private View view;
    private TextView cancelTv;
    private TextView confirmTv;
    private WheelView wheelView;
    private Callback callback;
    private List<AiColorBean> list;

    public SelectColorDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        list = new ArrayList<>();
        // Wheel index equals list index, so each colour's number is its index minus one: wheel
        // position 3 returns the colour with value 2.
        list.add(new AiColorBean(this.context.getString(R.string.nothing), -1));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color1), 0));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color2), 1));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color3), 2));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color4), 3));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color5), 4));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color6), 5));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color7), 6));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color8), 7));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color9), 8));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color10), 9));
        list.add(new AiColorBean(this.context.getString(R.string.ai_color11), 10));
        initView();
        addEvent();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.SelectColorDialog); // 创建自定义样式dialog
        view = View.inflate(context, R.layout.dialog_select_color, null);
        dialog.setContentView(view);
        //		对话框大小设置，占手机屏宽度
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        confirmTv = view.findViewById(R.id.tv_confirm);
        cancelTv = view.findViewById(R.id.tv_cancel);
        wheelView = view.findViewById(R.id.wheelview);
        // Non-cyclic with five rows visible, so scrolling stops at the "nothing" entry at the top
        // and at the last colour at the bottom.
        wheelView.setCyclic(false);
        wheelView.setVisibleItems(5);
        wheelView.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public String getItem(int index) {
                return list.get(index).getName();
            }

            @Override
            public int getMaximumLength() {
                return list.size();
            }
        });
    }

    private void addEvent() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The selected bean is read at confirm time from the wheel's current position;
                    // the dialog is dismissed whether or not a callback was given.
                    callback.onConfirmClick(list.get(wheelView.getCurrentItem()));
                }
                dismissDialog();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Gravity, width and padding are applied after show() each time the dialog is displayed;
     * clearing the decor view padding lets the content reach the screen edges.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //		对话框大小设置，占手机屏宽度
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the AiColorBean taken from the list, including the "nothing" entry with value -1
     * when the top row is chosen.
     */
    public interface Callback {
        /**
         * 确认的时候回调
         */
        void onConfirmClick(AiColorBean selectColor);
    }

}
