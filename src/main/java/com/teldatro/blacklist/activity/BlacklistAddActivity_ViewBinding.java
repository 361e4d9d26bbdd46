/*
 * Connects the add-entry screen's views to fields on BlacklistAddActivity and routes taps on three
 * controls to its single onViewClicked handler. The constructor looks up each view by id in the
 * given root, assigns the typed fields, and keeps each clickable view in a private field. unbind
 * later uses those fields to null the activity's references and detach the listeners. Bind once
 * after the layout is inflated, and call unbind exactly once.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistAddActivity_ViewBinding implements Unbinder {
    private BlacklistAddActivity target;

    /**
     * Held only so unbind can detach the listeners; the reference-photo view has no activity
     * field, so this is its sole reference.
     */
    private View nextStepTvClickView;
    private View imgClickView;
    private View referencePhotoTvClickView;

    @UiThread
    public BlacklistAddActivity_ViewBinding(BlacklistAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistAddActivity_ViewBinding(final BlacklistAddActivity target, View source) {
        this.target = target;

        target.blacklistAddRemindTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_remind_count_tv, "field 'blacklistAddRemindTv'", TextView.class);
        View view;
        // The required lookup fails with an error naming this field and method if the id is
        // absent, and castView then checks that the view really is a TextView.
        view = Utils.findRequiredView(source, R.id.blacklist_add_next_step_tv, "field 'blacklistAddNextStepTv' and method 'onViewClicked'");
        target.blacklistAddNextStepTv = Utils.castView(view, R.id.blacklist_add_next_step_tv, "field 'blacklistAddNextStepTv'", TextView.class);
        nextStepTvClickView = view;
        // The debouncing listener filters rapid repeat taps before forwarding the clicked view, so
        // onViewClicked can tell the three controls apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.blacklistAddRv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_rv, "field 'blacklistAddRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.blacklist_add_img, "field 'blacklistAddImg' and method 'onViewClicked'");
        target.blacklistAddImg = Utils.castView(view, R.id.blacklist_add_img, "field 'blacklistAddImg'", FrameLayout.class);
        imgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.remindTv = Utils.findRequiredViewAsType(source, R.id.blacklist_add_reference_photo_remind_tv, "field 'remindTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blacklist_add_reference_photo_tv, "method 'onViewClicked'");
        referencePhotoTvClickView = view;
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
        BlacklistAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blacklistAddRemindTv = null;
        target.blacklistAddNextStepTv = null;
        target.blacklistAddRv = null;
        target.blacklistAddImg = null;
        target.remindTv = null;

        // Removing the listeners drops the anonymous objects that capture the activity, so these
        // views no longer reference it after unbind.
        nextStepTvClickView.setOnClickListener(null);
        nextStepTvClickView = null;
        imgClickView.setOnClickListener(null);
        imgClickView = null;
        referencePhotoTvClickView.setOnClickListener(null);
        referencePhotoTvClickView = null;
    }
}
