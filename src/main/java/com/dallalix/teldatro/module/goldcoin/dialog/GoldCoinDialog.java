/*
 * Shows a gold-coin reward dialog with two frame animations, a title built from the day and coin
 * counts, and caller-supplied content text. The constructor only stores the values; onCreate
 * inflates the layout and applies them. Because of that, changing the fields after creation does
 * not reach the views. Touches outside the dialog do not dismiss it; the cancel icon calls
 * dismiss.
 */
package com.dallalix.teldatro.module.goldcoin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallalix.teldatro.R;

import java.text.MessageFormat;

public class GoldCoinDialog extends Dialog {
    /**
     * Chooses the coin animation: true selects goldcoin_getfive_anim, false selects
     * goldcoin_getone_anim.
     */
    private boolean isOneOrFive = false;
    private int dayNum;
    private int goldNum;
    private String content;

    public GoldCoinDialog(@NonNull Context context, boolean num, int dayNum, String content, int goldNum) {
        super(context);
        this.isOneOrFive = num;
        this.dayNum = dayNum;
        this.content = content;
        this.goldNum = goldNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_goldcoin, null);
        setContentView(view);
        // Alpha 0 hides the root's own background, and the transparent window drawable removes the
        // default dialog frame, so only the animated layers show.
        view.getBackground().setAlpha(0);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_goldcoin_bg);
        // The cast assumes rl_goldcoin_bg has an AnimationDrawable background in the layout; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) rlBg.getBackground();
        animationDrawable.start();

        RelativeLayout rlGetCoin = (RelativeLayout) view.findViewById(R.id.rl_goldcoin_getcoin);
        TextView tvGetCoinDialogGetCoinPeople = (TextView) view.findViewById(R.id.tv_goldcoin_title);
        TextView tvCoinContent = (TextView) view.findViewById(R.id.tv_goldcoin_content);
        tvCoinContent.setText(content);

        if (isOneOrFive) {
            rlGetCoin.setBackgroundResource(R.drawable.goldcoin_getfive_anim);
            // Both branches fill the same title. MessageFormat puts dayNum into {0} and goldNum
            // into {1}, and passing them as strings skips number grouping, so 1000 shows as 1000
            // rather than 1,000.
            tvGetCoinDialogGetCoinPeople.setText(MessageFormat.format(getContext().getString(R.string.goldcoin_title), String.valueOf(dayNum), String.valueOf(goldNum)));
        } else {
            rlGetCoin.setBackgroundResource(R.drawable.goldcoin_getone_anim);
            tvGetCoinDialogGetCoinPeople.setText(MessageFormat.format(getContext().getString(R.string.goldcoin_title), String.valueOf(dayNum), String.valueOf(goldNum)));
        }
        // Reads the background that either branch just set and starts it. Fetching it before
        // setBackgroundResource would animate the old drawable instead.
        animationDrawable = (AnimationDrawable) rlGetCoin.getBackground();
        animationDrawable.start();


        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_goldcoin_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
