/*
 * Binds a list, a count text and its container in MemberReceptionDeskReportActivity, and routes
 * clicks on the view with id ay_member_desk_report_confirm_tv to the activity's onViewClicked().
 * That clickable view is kept only in this binding, not in an activity field, so unbind can still
 * reach it to detach its listener. Unbind nulls the three fields, then removes the listener, and
 * throws if run twice.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskReportActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskReportActivity target;

    /**
     * Reference to the clickable view, kept so unbind can remove its click listener; null after
     * unbind.
     */
    private View view7f0b0074;

    @UiThread
    public MemberReceptionDeskReportActivity_ViewBinding(MemberReceptionDeskReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskReportActivity_ViewBinding(final MemberReceptionDeskReportActivity target, View source) {
        this.target = target;

        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_desk_report_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_desk_report_num_tv, "field 'mNumTv'", TextView.class);
        target.mNumFl = Utils.findRequiredViewAsType(source, R.id.ay_member_desk_report_num_fl, "field 'mNumFl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ay_member_desk_report_confirm_tv, "method 'onViewClicked'");
        view7f0b0074 = view;
        // The debouncing listener drops clicks that arrive before the re-enable it posts to the
        // main thread has run, so a quick double tap runs onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mNumTv = null;
        target.mNumFl = null;

        view7f0b0074.setOnClickListener(null);
        view7f0b0074 = null;
    }
}
