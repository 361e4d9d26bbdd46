/*
 * Connects the remind-history screen's views to BlacklistArriveRemindHistoryActivity: shop and
 * date labels, a type label, the history list and an empty-today layout. Taps on the type label
 * and on the shop and data containers all go to the activity's onViewClicked, which receives the
 * tapped view. Each clickable view is also kept here so unbind can detach its listener and drop
 * the reference. unbind runs only once.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistArriveRemindHistoryActivity_ViewBinding implements Unbinder {
    private BlacklistArriveRemindHistoryActivity target;

    /**
     * The shop and data containers are reachable only through these fields, because they are bound
     * for clicks but not assigned to the activity.
     */
    private View typeTvClickView;
    private View shopLlClickView;
    private View dataLlClickView;

    @UiThread
    public BlacklistArriveRemindHistoryActivity_ViewBinding(BlacklistArriveRemindHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistArriveRemindHistoryActivity_ViewBinding(final BlacklistArriveRemindHistoryActivity target, View source) {
        this.target = target;

        target.mShopTv = Utils.findRequiredViewAsType(source, R.id.ay_black_list_history_shop_tv, "field 'mShopTv'", TextView.class);
        target.mDataTv = Utils.findRequiredViewAsType(source, R.id.ay_black_list_history_data_tv, "field 'mDataTv'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing id
        // reports everything that depended on it.
        view = Utils.findRequiredView(source, R.id.ay_black_list_history_type_tv, "field 'mTypeTv' and method 'onViewClicked'");
        target.mTypeTv = Utils.castView(view, R.id.ay_black_list_history_type_tv, "field 'mTypeTv'", TextView.class);
        typeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_remind_history_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mTodayNotDataLl = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_remind_history_today_not_data_ll, "field 'mTodayNotDataLl'", LinearLayout.class);
        // Only the container gets a listener here; the mShopTv label bound above has none of its
        // own.
        view = Utils.findRequiredView(source, R.id.ay_black_list_history_shop_ll, "method 'onViewClicked'");
        shopLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_black_list_history_data_ll, "method 'onViewClicked'");
        dataLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistArriveRemindHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopTv = null;
        target.mDataTv = null;
        target.mTypeTv = null;
        target.mListRv = null;
        target.mTodayNotDataLl = null;

        // Clearing the listeners removes the anonymous objects that hold the activity, so the
        // views cannot keep it reachable through them after unbind.
        typeTvClickView.setOnClickListener(null);
        typeTvClickView = null;
        shopLlClickView.setOnClickListener(null);
        shopLlClickView = null;
        dataLlClickView.setOnClickListener(null);
        dataLlClickView = null;
    }
}
