/*
 * Modal dialog showing an animated circular progress view, a title and a count label, all reached
 * through a view binding made in onCreate. Because binding is only set there, setTitle,
 * setProgress, showProgress and showCurrentNum must run after the dialog has been created, for
 * instance by show(). setProgress drives the other two.
 */
package com.teldatro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.CircleProgressDialogBinding;

public class CircleProgressDialog extends Dialog {
    private CircleProgressDialogBinding binding;


    public CircleProgressDialog(Context context) {
        super(context, R.style.ExpiredDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CircleProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private static final int TYPE_FRACTION = 0;//2/3
    private static final int TYPE_PERCENTAGE = 1;//66%

    /**
     * Set the current progress
     *
     * @param from  start
     * @param to    end
     * @param total total
     * @param time  time
     */
    public void setProgress(int from, int to, int total, int time, int type) {
        // Either endpoint above total drops the whole update; negative values are not checked.
        if (from > total || to > total) {
            return;
        }
        showProgress(from, to, total, time);
        showCurrentNum(to, total, type);
    }

    public void setTitle(String progressText) {
        binding.progressDialogTitle.setText(progressText);
    }

    public void showProgress(int from, int to, int total, int time) {
        //计算起始点目标点百分比。
        int endPercentage1 = (int) (to / (float) total * 100);
        int startPercentage1 = (int) (from / (float) total * 100);
        //设置动画
        binding.circleProgressDialogCircleView.setProgressInTime(startPercentage1, endPercentage1, time);
    }

    public void showCurrentNum(int to, int total, int type) {
        if (type == TYPE_FRACTION) {
            // to + 1 is evaluated before the string join, so to = 2 of total 3 shows "3" over "3".
            binding.circleProgressCurrentNumTv.setText(to + 1 + "");
            binding.circleProgressSummaryNumTv.setText("" + total);
            binding.circleProgressSemicolonTv.setText("/");
        } else if (type == TYPE_PERCENTAGE) {
            int endPercentage1 = (int) (to / (float) total * 100);
            binding.circleProgressCurrentNumTv.setText(endPercentage1 + "");
            binding.circleProgressSummaryNumTv.setText("%");
        }
    }

}
