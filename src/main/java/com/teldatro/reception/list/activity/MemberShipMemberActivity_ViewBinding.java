/*
 * Connects MemberShipMemberActivity to its layout: twelve fields are filled from views found under
 * a root, and six views get debounced click listeners that all call the activity's onViewClicked.
 * Two of those six, the archives and similar-face texts, get no field and reach the activity only
 * as the handler's view argument. unbind nulls each field, removes each listener and can run only
 * once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MemberShipMemberActivity_ViewBinding implements Unbinder {
    private MemberShipMemberActivity target;

    /**
     * Each of these six holds a clickable view so unbind can detach its listener; the activity's
     * fields are nulled separately.
     */
    private View headIvView;

    private View memberTagsRvView;

    private View menuCbView;

    private View maskVvView;

    private View archivesTvView;

    private View similarFaceTvView;

    @UiThread
    public MemberShipMemberActivity_ViewBinding(MemberShipMemberActivity target) {
        // The window's decor view is the search root, so every bound id must be present in the
        // content set on that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipMemberActivity_ViewBinding(final MemberShipMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when an id is missing, naming the
        // field or method in the message.
        target.mFaceIdTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_member_face_id_tv, "field 'mFaceIdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_head_iv, "field 'mHeadIv' and method 'onViewClicked'");
        target.mHeadIv = Utils.castView(view, R.id.ay_member_ship_member_head_iv, "field 'mHeadIv'", ImageView.class);
        headIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_member_name_tv, "field 'mNameTv'", TextView.class);
        // The tags RecyclerView is both a field and a click target; its listener is set on the
        // list view itself, not on its items.
        view = Utils.findRequiredView(source, R.id.view_member_ship_member_tags_rv, "field 'mMemberTagsRv' and method 'onViewClicked'");
        target.mMemberTagsRv = Utils.castView(view, R.id.view_member_ship_member_tags_rv, "field 'mMemberTagsRv'", RecyclerView.class);
        memberTagsRvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are found and cast in a single call.
        target.mArchivesRl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_member_archives_layout, "field 'mArchivesRl'", RelativeLayout.class);
        target.mSelectTabSiv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_details_member_select_tab_siv, "field 'mSelectTabSiv'", ScrollIndicatorView.class);
        target.mPageVp = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_details_member_select_fragment_vp, "field 'mPageVp'", ViewPager.class);
        // The checkbox's click also goes to onViewClicked through the debouncing listener, not
        // through a checked-change listener.
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_details_menu_cb, "field 'mMenuCb' and method 'onViewClicked'");
        target.mMenuCb = Utils.castView(view, R.id.ay_member_ship_member_details_menu_cb, "field 'mMenuCb'", CheckBox.class);
        menuCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMoreRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_details_more_rv, "field 'mMoreRv'", RecyclerView.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_details_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mEnterTimeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_member_enter_time_tv, "field 'mEnterTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ay_member_ship_member_details_mask, "field 'mMaskVv' and method 'onViewClicked'");
        // The mask is stored as a plain View, so no cast is needed.
        target.mMaskVv = view;
        maskVvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound here, as the description naming just the method shows; the
        // activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.view_member_ship_member_archives_tv, "method 'onViewClicked'");
        archivesTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_member_ship_member_similar_face_tv, "method 'onViewClicked'");
        similarFaceTvView = view;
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
        MemberShipMemberActivity target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFaceIdTv = null;
        target.mHeadIv = null;
        target.mNameTv = null;
        target.mMemberTagsRv = null;
        target.mArchivesRl = null;
        target.mSelectTabSiv = null;
        target.mPageVp = null;
        target.mMenuCb = null;
        target.mMoreRv = null;
        target.mBottomLl = null;
        target.mEnterTimeTv = null;
        target.mMaskVv = null;

        // Listeners are removed from the held views so they no longer call into the released
        // activity.
        headIvView.setOnClickListener(null);
        headIvView = null;
        memberTagsRvView.setOnClickListener(null);
        memberTagsRvView = null;
        menuCbView.setOnClickListener(null);
        menuCbView = null;
        maskVvView.setOnClickListener(null);
        maskVvView = null;
        archivesTvView.setOnClickListener(null);
        archivesTvView = null;
        similarFaceTvView.setOnClickListener(null);
        similarFaceTvView = null;
    }
}
