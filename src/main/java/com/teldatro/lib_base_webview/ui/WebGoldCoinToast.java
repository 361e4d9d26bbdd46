/*
 * Shows a short, centered toast with a custom layout whose text reports a gold coin count. The
 * count is fixed at construction and inserted into a format string. Each call to show inflates a
 * fresh view.
 */
package com.teldatro.lib_base_webview.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldatro.lib_base_webview.R;

import java.text.MessageFormat;

public class WebGoldCoinToast {

    private Context context;
    private Toast toast;
    private int goldNum = 1;

    public WebGoldCoinToast(Context context, int goldNum) {
        this.context = context;
        this.goldNum = goldNum;
        toast = new Toast(context);
    }


    public void show() {
        View view = View.inflate(context, R.layout.toast_goldcoin_get, null);
        ((AppCompatTextView) view.findViewById(R.id.tv_goldtoast_get)).setText(MessageFormat.format(context.getString(R.string.goldcoin_get), String.valueOf(goldNum)));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
