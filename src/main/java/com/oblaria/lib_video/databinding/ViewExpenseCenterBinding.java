/*
 * Binds the expense-center layout, a RelativeLayout root holding a countdown area, an
 * expense-center row, a service-expiry notice block, and their text and icon views. The two
 * inflate overloads inflate the layout unattached, attach it to a parent only on request, and hand
 * the root to bind. bind resolves eleven children one after another in a fixed order. The first
 * lookup that returns null stops the sequence and raises a NullPointerException naming that id, so
 * an instance is only ever built with all eleven views present.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * 计费中心View实例类
 */
public final class ViewExpenseCenterBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind casts rootView to RelativeLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 倒计时
     */
    @NonNull
    public final ConstraintLayout clCountDown;

    /**
     * 计费中心
     */
    @NonNull
    public final LinearLayout clExpenseCenter;

    /**
     * 到期提醒布局
     */
    @NonNull
    public final ConstraintLayout clServiceNotice;

    /**
     * 计费中心提醒内容
     */
    @NonNull
    public final TextView tvContent;

    /**
     * 计费中心
     */
    @NonNull
    public final TextView tvCostCenter;

    /**
     * 提醒
     */
    @NonNull
    public final TextView tvNotice;

    /**
     * 支付
     */
    @NonNull
    public final TextView tvPay;

    /**
     * 服务到期提醒操作
     */
    @NonNull
    public final TextView tvServiceNoticeAction;

    /**
     * 服务到期提醒关闭按钮
     */
    @NonNull
    public final ImageView tvServiceNoticeClose;

    /**
     * 服务到期提醒内容
     */
    @NonNull
    public final TextView tvServiceNoticeContent;

    /**
     * 服务到期提醒图标
     */
    @NonNull
    public final ImageView tvServiceNoticeIcon;

    /**
     * Private, so instances come only from bind, after every child has been checked non-null.
     */
    private ViewExpenseCenterBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clCountDown,
                                     @NonNull LinearLayout clExpenseCenter, @NonNull ConstraintLayout clServiceNotice,
                                     @NonNull TextView tvContent, @NonNull TextView tvCostCenter,
                                     @NonNull TextView tvNotice, @NonNull TextView tvPay,
                                     @NonNull TextView tvServiceNoticeAction, @NonNull ImageView tvServiceNoticeClose,
                                     @NonNull TextView tvServiceNoticeContent,
                                     @NonNull ImageView tvServiceNoticeIcon) {
        this.rootView = rootView;
        this.clCountDown = clCountDown;
        this.clExpenseCenter = clExpenseCenter;
        this.clServiceNotice = clServiceNotice;
        this.tvContent = tvContent;
        this.tvCostCenter = tvCostCenter;
        this.tvNotice = tvNotice;
        this.tvPay = tvPay;
        this.tvServiceNoticeAction = tvServiceNoticeAction;
        this.tvServiceNoticeClose = tvServiceNoticeClose;
        this.tvServiceNoticeContent = tvServiceNoticeContent;
        this.tvServiceNoticeIcon = tvServiceNoticeIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpenseCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: layout params from the XML root are not applied against a container, and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpenseCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is fixed to false; attachment, when asked for, is done by addView below, so
        // the same bind path handles both cases.
        View root = inflater.inflate(R.layout.view_expense_center, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExpenseCenterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The order of lookups decides which id is reported: only the first missing view is
            // named, and later ones are not checked.
            ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, R.id.cl_count_down);
            if (clCountDown == null) {
                id = R.id.cl_count_down;
                break missingId;
            }

            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. The child with this id must be a LinearLayout, even though the two
            // neighbouring cl fields are ConstraintLayout.
            LinearLayout clExpenseCenter = ViewBindings.findChildViewById(rootView, R.id.cl_expense_center);
            if (clExpenseCenter == null) {
                id = R.id.cl_expense_center;
                break missingId;
            }

            ConstraintLayout clServiceNotice = ViewBindings.findChildViewById(rootView, R.id.cl_service_notice);
            if (clServiceNotice == null) {
                id = R.id.cl_service_notice;
                break missingId;
            }

            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }

            TextView tvCostCenter = ViewBindings.findChildViewById(rootView, R.id.tv_cost_center);
            if (tvCostCenter == null) {
                id = R.id.tv_cost_center;
                break missingId;
            }

            TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
            if (tvNotice == null) {
                id = R.id.tv_notice;
                break missingId;
            }

            TextView tvPay = ViewBindings.findChildViewById(rootView, R.id.tv_pay);
            if (tvPay == null) {
                id = R.id.tv_pay;
                break missingId;
            }

            TextView tvServiceNoticeAction = ViewBindings.findChildViewById(rootView, R.id.tv_service_notice_action);
            if (tvServiceNoticeAction == null) {
                id = R.id.tv_service_notice_action;
                break missingId;
            }

            // Declared as ImageView, so the view with this id must be an image view, as must
            // tv_service_notice_icon below.
            ImageView tvServiceNoticeClose = ViewBindings.findChildViewById(rootView, R.id.tv_service_notice_close);
            if (tvServiceNoticeClose == null) {
                id = R.id.tv_service_notice_close;
                break missingId;
            }

            TextView tvServiceNoticeContent = ViewBindings.findChildViewById(rootView,
                    R.id.tv_service_notice_content);
            if (tvServiceNoticeContent == null) {
                id = R.id.tv_service_notice_content;
                break missingId;
            }

            ImageView tvServiceNoticeIcon = ViewBindings.findChildViewById(rootView, R.id.tv_service_notice_icon);
            if (tvServiceNoticeIcon == null) {
                id = R.id.tv_service_notice_icon;
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens only after all eleven lookups
            // succeed, so a wrong root type shows up as ClassCastException, not as a missing-view
            // error.
            return new ViewExpenseCenterBinding((RelativeLayout) rootView, clCountDown, clExpenseCenter,
                    clServiceNotice, tvContent, tvCostCenter, tvNotice, tvPay, tvServiceNoticeAction,
                    tvServiceNoticeClose, tvServiceNoticeContent, tvServiceNoticeIcon);
        }
        // Example: if tv_pay is absent, the lookups for cl_count_down through tv_notice have
        // already succeeded and id is set to tv_pay. The message ends with that resource's name,
        // and the four service-notice views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
