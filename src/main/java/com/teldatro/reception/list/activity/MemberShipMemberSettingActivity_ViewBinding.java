/*
 * Wires the five option rows of the member settings screen to
 * MemberShipMemberSettingActivity.onViewClicked using ButterKnife. The constructor looks up each
 * row under a root view, keeps it in a field and attaches a debouncing click listener that passes
 * on the clicked view. Because every row calls the same method, the activity tells the options
 * apart by the view it receives. unbind undoes this once: it drops the activity reference and
 * removes every listener, and a second call throws.
 */
package com.teldatro.reception.list.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

/**
 * 会员选项
 */
public class MemberShipMemberSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks this binding as already
     * released.
     */
    private MemberShipMemberSettingActivity target;

    /**
     * The five clickable rows are kept only so unbind can remove their listeners; none of them is
     * stored on the activity.
     */
    private View view2131689817;
    private View view2131689819;
    private View view2131689821;
    private View view2131689823;
    private View view2131689825;

    @UiThread
    public MemberShipMemberSettingActivity_ViewBinding(MemberShipMemberSettingActivity target) {
        // Searches the activity's decor view, so the rows are found only after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipMemberSettingActivity_ViewBinding(final MemberShipMemberSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted method, if no view with
        // this id exists under source.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_setting_set_tag_ll, "method 'onViewClicked'");
        view2131689817 = view;
        // Debounced: after one click, further clicks on debouncing listeners are ignored until a
        // re-enable task posted to the main thread runs, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_setting_similar_face_ll, "method 'onViewClicked'");
        view2131689819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_setting_archives_ll, "method 'onViewClicked'");
        view2131689821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_setting_not_member_tv, "method 'onViewClicked'");
        view2131689823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_setting_sequential_ll, "method 'onViewClicked'");
        view2131689825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against releasing twice; the target is cleared right after, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners drops the anonymous classes that captured the final target, so
        // the rows no longer keep the activity reachable.
        view2131689817.setOnClickListener(null);
        view2131689817 = null;
        view2131689819.setOnClickListener(null);
        view2131689819 = null;
        view2131689821.setOnClickListener(null);
        view2131689821 = null;
        view2131689823.setOnClickListener(null);
        view2131689823 = null;
        view2131689825.setOnClickListener(null);
        view2131689825 = null;
    }
}
