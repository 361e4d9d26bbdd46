/*
 * Shows a modal expiry notice with a title, a message, an OK button and a pay button. The buttons
 * are looked up once in the constructor; each click handler calls the listener set by the caller
 * if there is one, otherwise the OK button dismisses and the pay button routes to the cost-center
 * page and then dismisses. The style methods fill the views from string resources, and the pay
 * button is revealed only by showGotoPayBtn or by shopExpiredStyleWithCostCenterBtn when a stored
 * privilege flag is true.
 */
package com.teldatro.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.utils.EasyDataStore;

/**
 * 过期提示对话框
 */

public class ExpiredDialog extends Dialog {
    private String titleStr;
    private SpannableString messageStr;
    private TextView titleTv;
    private TextView messageTv;
    private Button okBtn;
    private Button gotoPayBtn;

    private View.OnClickListener customOkBtnListener;
    private View.OnClickListener customGotoPayBtnListener;

    public ExpiredDialog(Context context) {
        // setContentView must run before initData, whose findViewById calls need the inflated
        // layout; touches outside the dialog do not close it.
        super(context, R.style.ExpiredDialog);
        setContentView(R.layout.view_expired_dialog);
        setCanceledOnTouchOutside(false);
        initData();
    }

    private void initData() {
        titleTv = (TextView) getWindow().findViewById(R.id.expired_dialog_title);
        messageTv = (TextView) getWindow().findViewById(R.id.expired_dialog_message);
        okBtn = (Button) getWindow().findViewById(R.id.expired_dialog_ok_btn);
        gotoPayBtn = (Button) getWindow().findViewById(R.id.expired_dialog_cost_center_btn);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customOkBtnListener != null) {
                    customOkBtnListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });

        gotoPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A custom listener replaces the default entirely, so it must dismiss the dialog
                // itself if that is wanted.
                if (customGotoPayBtnListener != null) {
                    customGotoPayBtnListener.onClick(v);
                } else {
                    //默认是跳转到费用中心，这里使用的是新的费用中心页面
                    OvoRouter.build("/crm/CrmCostCenterActivityNew").navigation();
                    dismiss();
                }
            }
        });

    }

    public void setTheTitle(String titleStr) {
        // The value is also kept in a field, but only the text view shows it; setTheMessage works
        // the same way.
        this.titleStr = titleStr;
        if (null != titleTv) {
            titleTv.setText(titleStr);
        }
    }

    public void setTheMessage(SpannableString messageStr) {
        this.messageStr = messageStr;
        if (null != messageTv) {
            messageTv.setText(messageStr);
        }
    }

    public void setOkBtnText(String message) {
        if (null != okBtn)
            okBtn.setText(message);
    }

    /**
     * 使用店铺过期的信息样式
     */
    public void shopExpiredStyle() {
        // Back presses can no longer cancel, and the resource texts overwrite anything set earlier
        // through setTheTitle, setTheMessage or setOkBtnText.
        setCancelable(false);
        if (null != titleTv) {
            titleTv.setText(getContext().getResources().getString(R.string.message_reminder));
        }

        if (null != messageTv) {
            messageTv.setText(getContext().getResources().getString(R.string.shop_status_expired_tip));
        }

        if (null != okBtn) {
            okBtn.setText(getContext().getResources().getString(R.string.homev2_dialog_neg));
        }
    }

    /**
     * 使用店铺过期的信息样式，有费用中心权限时显示前往付费按钮
     */
    public void shopExpiredStyleWithCostCenterBtn() {
        shopExpiredStyle();

        // With no stored value the flag reads false, so the pay button keeps the visibility from
        // the layout.
        if (EasyDataStore.INSTANCE.getData(getContext(), "BOOLEN_PRIVILEGE_COST_CENTER", false)) {
            gotoPayBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setOkBtnClickListener(View.OnClickListener customOkBtnListener) {
        this.customOkBtnListener = customOkBtnListener;
    }

    public void setGotoPayBtnClickListener(View.OnClickListener customGotoPayBtnListener) {
        this.customGotoPayBtnListener = customGotoPayBtnListener;
    }

    public void showGotoPayBtn() {
        if (null != gotoPayBtn) {
            gotoPayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Showing is skipped when the window or context is missing, and any exception from
        // super.show is printed instead of propagating.
        try {
            if (this.getWindow() == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chainable wrapper around setOkBtnClickListener; withGotoPayBtnClickListener does the same
     * for the pay button.
     */
    public ExpiredDialog withOkBtnClickListener(View.OnClickListener listener) {
        this.setOkBtnClickListener(listener);
        return this;
    }

    public ExpiredDialog withGotoPayBtnClickListener(View.OnClickListener listener) {
        this.setGotoPayBtnClickListener(listener);
        return this;
    }
}
