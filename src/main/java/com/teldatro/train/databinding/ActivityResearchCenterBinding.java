/*
 * Binds the activity_research_center layout to typed references, including a widget of type
 * XEditText. inflate builds the view tree and passes it to bind, which finds eleven required
 * children under the root and hands them with the root to the private constructor. The first child
 * not found ends bind with a NullPointerException naming its resource, so a returned object has
 * every field set. The fields are final and no other state is kept.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;
import com.teldatro.widget.XEditText;

/**
 * The private constructor leaves bind, called alone or through inflate, as the only way to create
 * one.
 */
public final class ActivityResearchCenterBinding implements ViewBinding {
    /**
     * Cast from the View given to bind, so the layout's top element must be a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final XEditText etScreenTextWord;

    @NonNull
    public final FrameLayout flSearchInactive;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llSearchActive;

    @NonNull
    public final LinearLayoutCompat rlDetailNavigator;

    @NonNull
    public final RelativeLayout rlSurveyManage;

    @NonNull
    public final CommonTabLayout tlSurveyManage;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGlobalSearch;

    @NonNull
    public final ViewPager vpSurveyPage;

    /**
     * Arguments are positional, in the order of the fields and of the lookups in bind. ivBack and
     * ivFilter, or tvCancel and tvGlobalSearch, share a type and could be swapped without a
     * compile error.
     */
    private ActivityResearchCenterBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flSearchInactive,
            @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
            @NonNull LinearLayout llSearchActive, @NonNull LinearLayoutCompat rlDetailNavigator,
            @NonNull RelativeLayout rlSurveyManage, @NonNull CommonTabLayout tlSurveyManage,
            @NonNull TextView tvCancel, @NonNull TextView tvGlobalSearch,
            @NonNull ViewPager vpSurveyPage) {
        this.rootView = rootView;
        this.etScreenTextWord = etScreenTextWord;
        this.flSearchInactive = flSearchInactive;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.llSearchActive = llSearchActive;
        this.rlDetailNavigator = rlDetailNavigator;
        this.rlSurveyManage = rlSurveyManage;
        this.tlSurveyManage = tlSurveyManage;
        this.tvCancel = tvCancel;
        this.tvGlobalSearch = tvGlobalSearch;
        this.vpSurveyPage = vpSurveyPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as passing no parent and false, so the root is neither attached nor given layout
     * parameters from a container.
     */
    @NonNull
    public static ActivityResearchCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails when the root is added.
     */
    @NonNull
    public static ActivityResearchCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given but attaching off, the inflater still builds the root's layout
        // parameters for that parent. The add below happens before bind, so a missing child throws
        // after the root is already in parent.
        View root = inflater.inflate(R.layout.activity_research_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks only below the root, in its children and their descendants. With duplicate ids, the
     * first match met while walking the children in order wins.
     */
    @NonNull
    public static ActivityResearchCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.et_screen_text_word;
            // The match is cast to XEditText on assignment, so a view with this id of any other
            // class throws ClassCastException rather than reaching the null check.
            XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
            if (etScreenTextWord == null) {
                break missingId;
            }

            id = R.id.fl_search_inactive;
            FrameLayout flSearchInactive = ViewBindings.findChildViewById(rootView, id);
            if (flSearchInactive == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_search_active;
            LinearLayout llSearchActive = ViewBindings.findChildViewById(rootView, id);
            if (llSearchActive == null) {
                break missingId;
            }

            id = R.id.rl_detail_navigator;
            LinearLayoutCompat rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
            if (rlDetailNavigator == null) {
                break missingId;
            }

            id = R.id.rl_survey_manage;
            RelativeLayout rlSurveyManage = ViewBindings.findChildViewById(rootView, id);
            if (rlSurveyManage == null) {
                break missingId;
            }

            id = R.id.tl_survey_manage;
            CommonTabLayout tlSurveyManage = ViewBindings.findChildViewById(rootView, id);
            if (tlSurveyManage == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_global_search;
            TextView tvGlobalSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvGlobalSearch == null) {
                break missingId;
            }

            id = R.id.vp_survey_page;
            ViewPager vpSurveyPage = ViewBindings.findChildViewById(rootView, id);
            if (vpSurveyPage == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; a root of a class other than
            // LinearLayoutCompat throws ClassCastException here.
            return new ActivityResearchCenterBinding((LinearLayoutCompat) rootView, etScreenTextWord,
                    flSearchInactive, ivBack, ivFilter, llSearchActive, rlDetailNavigator,
                    rlSurveyManage, tlSurveyManage, tvCancel, tvGlobalSearch, vpSurveyPage);
        }
        // id holds the lookup that failed; for example, a missing tv_global_search gives a message
        // ending in :id/tv_global_search after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
