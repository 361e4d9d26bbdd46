/*
 * Dialog that asks whether to add by unit or by total, with a service phone line underneath. The
 * two choices call onDlgPositiveBtnClk and onDlgNegativeBtnClk. Both the phone row and the phone
 * text call onClickRecommendType. All callbacks go through the single OnDlgClkListener passed to
 * setOnDlgBtnClkListener.
 */
package com.teldatro.lib_pos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatro.api.data.DataManager;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.SplashTextView;

public class PosSelectAddTypeDialog extends Dialog {
    protected TextView mTvByUnit;
    protected TextView mTvByTotal;
    private SplashTextView tvPhone;
    private LinearLayout llRecommendType;
    private LinearLayout llPhone;
    protected OnDlgClkListener mOnDlgClkListener = null;
    private Context context;

    /**
     * 布局填充器
     */
    protected LayoutInflater mInflater;

    public PosSelectAddTypeDialog(@NonNull Context context) {
        // Content and views are set up in the constructor, so the listener can be attached at any
        // point before the first tap.
        super(context, R.style.pos_changesavemode_dialog);
        this.context = context;
        setContentView(R.layout.pos_select_add_type_dialog);
        initView();
        setListener();
    }

    private void initView() {
        mTvByUnit = findViewById(R.id.tv_by_unit);
        mTvByTotal = findViewById(R.id.tv_by_total);
        llRecommendType = findViewById(R.id.ll_recommend_type);
        llPhone = findViewById(R.id.pos_tip_ll_phone);
        tvPhone = findViewById(R.id.pos_tip_tv_servicephone);
        tvPhone.setText(DataManager.SERVICE_PHONE);
    }

    private void setListener() {
        mTvByUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal sits inside the null check, so with no listener set, tapping either
                // choice leaves the dialog open.
                if (mOnDlgClkListener != null) {
                    mOnDlgClkListener.onDlgPositiveBtnClk();
                    dismiss();
                }
            }
        });
        mTvByTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener != null) {
                    mOnDlgClkListener.onDlgNegativeBtnClk();
                    dismiss();
                }
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call();
            }
        });
    }

    /**
     * The phone row and its text both lead here. Nothing is dialled in this class; the listener
     * decides what happens.
     */
    private void call() {
        if (mOnDlgClkListener != null) {
            mOnDlgClkListener.onClickRecommendType();
        }
    }


    public void setOnDlgBtnClkListener(OnDlgClkListener listener)
    {
        mOnDlgClkListener = listener;
    }

    public interface OnDlgClkListener
    {
        void onDlgPositiveBtnClk();

        void onDlgNegativeBtnClk();

        void onClickRecommendType();//点击客服电话区域时回调
    }
}
