/*
 * Binds the activity_report_exam_static layout to typed references. inflate builds the view tree
 * from that resource and hands it to bind, which finds nineteen required children beneath the root
 * and passes them with the root to the private constructor. A missing child stops bind with a
 * NullPointerException naming that child's resource, so a returned object has every field set. The
 * references are final and the class keeps no other state.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

/**
 * Holds one final reference per required child plus the root; because the constructor is private,
 * instances come only from bind, called directly or through inflate.
 */
public final class ActivityReportExamStaticBinding implements ViewBinding {
    /**
     * Set from the View given to bind after a cast, so the layout's top element must be a
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The child fields, the constructor parameters and the lookups in bind follow one order. Keep
     * all three in step when adding a view: the arguments are positional, and two of the same
     * type, such as the three sort ImageViews, could be swapped without any compile error.
     */
    @NonNull
    public final RadioButton btnDepartment;

    @NonNull
    public final RadioButton btnPerson;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSortMember;

    @NonNull
    public final ImageView ivSortStatus;

    @NonNull
    public final ImageView ivSortTime;

    @NonNull
    public final LinearLayoutCompat llSortMember;

    @NonNull
    public final LinearLayoutCompat llSortStatus;

    @NonNull
    public final LinearLayoutCompat llSortTime;

    @NonNull
    public final RadioGroup modeSelect;

    @NonNull
    public final LinearLayoutCompat rlDetailNavigator;

    @NonNull
    public final LinearLayoutCompat rlReportFilter;

    @NonNull
    public final RelativeLayout rlReportManage;

    @NonNull
    public final CommonTabLayout tlReportManage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSortMember;

    @NonNull
    public final TextView tvSortStatus;

    @NonNull
    public final TextView tvSortTime;

    @NonNull
    public final ViewPager vpStaticPage;

    /**
     * Only stores its arguments; bind checks every child for null before calling it, so the
     * non-null marks hold on each built instance.
     */
    private ActivityReportExamStaticBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RadioButton btnDepartment, @NonNull RadioButton btnPerson,
            @NonNull ImageView ivBack, @NonNull ImageView ivSortMember,
            @NonNull ImageView ivSortStatus, @NonNull ImageView ivSortTime,
            @NonNull LinearLayoutCompat llSortMember, @NonNull LinearLayoutCompat llSortStatus,
            @NonNull LinearLayoutCompat llSortTime, @NonNull RadioGroup modeSelect,
            @NonNull LinearLayoutCompat rlDetailNavigator, @NonNull LinearLayoutCompat rlReportFilter,
            @NonNull RelativeLayout rlReportManage, @NonNull CommonTabLayout tlReportManage,
            @NonNull Toolbar toolbar, @NonNull TextView tvSortMember,
            @NonNull TextView tvSortStatus, @NonNull TextView tvSortTime,
            @NonNull ViewPager vpStaticPage) {
        this.rootView = rootView;
        this.btnDepartment = btnDepartment;
        this.btnPerson = btnPerson;
        this.ivBack = ivBack;
        this.ivSortMember = ivSortMember;
        this.ivSortStatus = ivSortStatus;
        this.ivSortTime = ivSortTime;
        this.llSortMember = llSortMember;
        this.llSortStatus = llSortStatus;
        this.llSortTime = llSortTime;
        this.modeSelect = modeSelect;
        this.rlDetailNavigator = rlDetailNavigator;
        this.rlReportFilter = rlReportFilter;
        this.rlReportManage = rlReportManage;
        this.tlReportManage = tlReportManage;
        this.toolbar = toolbar;
        this.tvSortMember = tvSortMember;
        this.tvSortStatus = tvSortStatus;
        this.tvSortTime = tvSortTime;
        this.vpStaticPage = vpStaticPage;
    }

    /**
     * Returns the root passed to bind, typed narrower than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * parameters from a container.
     */
    @NonNull
    public static ActivityReportExamStaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityReportExamStaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets LayoutInflater build layout parameters suited to
        // the parent without adding the view; when adding is wanted, it follows as a separate
        // step.
        View root = inflater.inflate(R.layout.activity_report_exam_static, parent, false);
        // The root is added before bind runs, so if a required child is missing, the exception
        // comes after the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a View inflated elsewhere. Only the root's children and their descendants are
     * searched, never the root itself, and a root that is not a ViewGroup finds nothing, so the
     * first lookup fails.
     */
    @NonNull
    public static ActivityReportExamStaticBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labelled block skips the constructor call and lands on the error
        // path, with id still holding the resource that was not found.
        missingId: {
            id = R.id.btn_department;
            // The found view is cast to the declared type on assignment, so a view with this id of
            // another class throws ClassCastException. If two views share an id, the first one met
            // while walking the root's children in order is bound.
            RadioButton btnDepartment = ViewBindings.findChildViewById(rootView, id);
            if (btnDepartment == null) {
                break missingId;
            }

            id = R.id.btn_person;
            RadioButton btnPerson = ViewBindings.findChildViewById(rootView, id);
            if (btnPerson == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_sort_member;
            ImageView ivSortMember = ViewBindings.findChildViewById(rootView, id);
            if (ivSortMember == null) {
                break missingId;
            }

            id = R.id.iv_sort_status;
            ImageView ivSortStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSortStatus == null) {
                break missingId;
            }

            id = R.id.iv_sort_time;
            ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
            if (ivSortTime == null) {
                break missingId;
            }

            id = R.id.ll_sort_member;
            LinearLayoutCompat llSortMember = ViewBindings.findChildViewById(rootView, id);
            if (llSortMember == null) {
                break missingId;
            }

            id = R.id.ll_sort_status;
            LinearLayoutCompat llSortStatus = ViewBindings.findChildViewById(rootView, id);
            if (llSortStatus == null) {
                break missingId;
            }

            id = R.id.ll_sort_time;
            LinearLayoutCompat llSortTime = ViewBindings.findChildViewById(rootView, id);
            if (llSortTime == null) {
                break missingId;
            }

            id = R.id.mode_select;
            RadioGroup modeSelect = ViewBindings.findChildViewById(rootView, id);
            if (modeSelect == null) {
                break missingId;
            }

            id = R.id.rl_detail_navigator;
            LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
            if (rlDetailNavigator == null) {
                break missingId;
            }

            id = R.id.rl_report_filter;
            LinearLayoutCompat rlReportFilter = ViewBindings.findChildViewById(rootView, id);
            if (rlReportFilter == null) {
                break missingId;
            }

            id = R.id.rl_report_manage;
            RelativeLayout rlReportManage = ViewBindings.findChildViewById(rootView, id);
            if (rlReportManage == null) {
                break missingId;
            }

            id = R.id.tl_report_manage;
            CommonTabLayout tlReportManage = ViewBindings.findChildViewById(rootView, id);
            if (tlReportManage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_sort_member;
            TextView tvSortMember = ViewBindings.findChildViewById(rootView, id);
            if (tvSortMember == null) {
                break missingId;
            }

            id = R.id.tv_sort_status;
            TextView tvSortStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSortStatus == null) {
                break missingId;
            }

            id = R.id.tv_sort_time;
            TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSortTime == null) {
                break missingId;
            }

            id = R.id.vp_static_page;
            ViewPager vpStaticPage = ViewBindings.findChildViewById(rootView, id);
            if (vpStaticPage == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded.
            return new ActivityReportExamStaticBinding((LinearLayoutCompat) rootView,
                    btnDepartment, btnPerson, ivBack, ivSortMember, ivSortStatus, ivSortTime,
                    llSortMember, llSortStatus, llSortTime, modeSelect, rlDetailNavigator,
                    rlReportFilter, rlReportManage, tlReportManage, toolbar, tvSortMember,
                    tvSortStatus, tvSortTime, vpStaticPage);
        }
        // getResourceName returns the full package:type/entry name, so a missing tv_sort_time is
        // reported as the app's package followed by :id/tv_sort_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
