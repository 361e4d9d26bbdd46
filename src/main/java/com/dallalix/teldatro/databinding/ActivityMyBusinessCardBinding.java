/*
 * Gives typed, non-null access to twenty-one views of the activity_my_business_card layout, rooted
 * at a LinearLayoutCompat. The views include card views, a FlowLayout, image views, nested
 * LinearLayoutCompat containers, a RelativeLayout, a RecyclerView and text views. The inflate
 * overloads inflate the layout, attach the root to a parent only when asked, and pass the root to
 * bind. bind searches for each view by id in field order and stops at the first one it cannot
 * find, reporting it by resource name. Only a complete set reaches the private constructor, so
 * every public field stays non-null for the binding's lifetime.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.FlowLayout;

/**
 * Each view reference is final and assigned once, so a new view tree needs a new call to bind
 * rather than changes to this object.
 */
public final class ActivityMyBusinessCardBinding implements ViewBinding {
    /**
     * The root is typed LinearLayoutCompat both here and in getRoot, so the layout's top element
     * must be that class or a subclass of it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Two CardView fields are bound from cv_empower_area and cv_enterprise_info; a different
     * element type under either id makes bind throw ClassCastException.
     */
    @NonNull
    public final CardView cvEmpowerArea;

    @NonNull
    public final CardView cvEnterpriseInfo;

    /**
     * The fl_user_position element must be a FlowLayout, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FlowLayout flUserPosition;

    @NonNull
    public final ImageView ivAreaExpand;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEnterpriseAvatar;

    /**
     * ivUserBusinessAvatar is the only image field typed as CircleImageView; the other four image
     * fields use plain ImageView.
     */
    @NonNull
    public final CircleImageView ivUserBusinessAvatar;

    @NonNull
    public final ImageView ivUserInfoHead;

    /**
     * llContent, llUserEmail and llUserPhone are found among the root's descendants;
     * findChildViewById never matches the root itself, so none of them can be the root view.
     */
    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final LinearLayoutCompat llUserEmail;

    @NonNull
    public final LinearLayoutCompat llUserPhone;

    @NonNull
    public final RelativeLayout rlAreaExpand;

    /**
     * Bound without an adapter or layout manager; this class sets neither and only hands over the
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView rvEmpowerArea;

    @NonNull
    public final TextView tvAreaTips;

    @NonNull
    public final TextView tvEnterpriseCode;

    @NonNull
    public final TextView tvEnterpriseName;

    @NonNull
    public final TextView tvPageName;

    @NonNull
    public final TextView tvSystemTime;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    /**
     * Parameter order matches field order and the order of the call in bind. Swapping two
     * arguments of the same type, such as two TextViews, would compile and bind the wrong view.
     */
    private ActivityMyBusinessCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CardView cvEmpowerArea, @NonNull CardView cvEnterpriseInfo,
            @NonNull FlowLayout flUserPosition, @NonNull ImageView ivAreaExpand,
            @NonNull ImageView ivBack, @NonNull ImageView ivEnterpriseAvatar,
            @NonNull CircleImageView ivUserBusinessAvatar, @NonNull ImageView ivUserInfoHead,
            @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llUserEmail,
            @NonNull LinearLayoutCompat llUserPhone, @NonNull RelativeLayout rlAreaExpand,
            @NonNull RecyclerView rvEmpowerArea, @NonNull TextView tvAreaTips,
            @NonNull TextView tvEnterpriseCode, @NonNull TextView tvEnterpriseName,
            @NonNull TextView tvPageName, @NonNull TextView tvSystemTime,
            @NonNull TextView tvUserEmail, @NonNull TextView tvUserName,
            @NonNull TextView tvUserPhone) {
        this.rootView = rootView;
        this.cvEmpowerArea = cvEmpowerArea;
        this.cvEnterpriseInfo = cvEnterpriseInfo;
        this.flUserPosition = flUserPosition;
        this.ivAreaExpand = ivAreaExpand;
        this.ivBack = ivBack;
        this.ivEnterpriseAvatar = ivEnterpriseAvatar;
        this.ivUserBusinessAvatar = ivUserBusinessAvatar;
        this.ivUserInfoHead = ivUserInfoHead;
        this.llContent = llContent;
        this.llUserEmail = llUserEmail;
        this.llUserPhone = llUserPhone;
        this.rlAreaExpand = rlAreaExpand;
        this.rvEmpowerArea = rvEmpowerArea;
        this.tvAreaTips = tvAreaTips;
        this.tvEnterpriseCode = tvEnterpriseCode;
        this.tvEnterpriseName = tvEnterpriseName;
        this.tvPageName = tvPageName;
        this.tvSystemTime = tvSystemTime;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
    }

    /**
     * Returns the same LinearLayoutCompat instance bind was given, and all twenty-one bound views
     * lie below it.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is not attached and gets no layout parameters from a
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout parameters for the root; attaching
        // is left to the branch below.
        View root = inflater.inflate(R.layout.activity_my_business_card, parent, false);
        // attachToParent true with a null parent throws NullPointerException here. Because bind
        // runs afterwards, a missing view is reported only after the root has already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBusinessCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if tv_system_time is absent, the lookups for tv_user_email,
        // tv_user_name and tv_user_phone never run.
        missingId: {
            id = R.id.cv_empower_area;
            // findChildViewById returns null when no child of rootView carries the id, which is
            // the only case that leaves the block early.
            CardView cvEmpowerArea = ViewBindings.findChildViewById(rootView, id);
            if (cvEmpowerArea == null) {
                break missingId;
            }

            id = R.id.cv_enterprise_info;
            CardView cvEnterpriseInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvEnterpriseInfo == null) {
                break missingId;
            }

            id = R.id.fl_user_position;
            FlowLayout flUserPosition = ViewBindings.findChildViewById(rootView, id);
            if (flUserPosition == null) {
                break missingId;
            }

            id = R.id.iv_area_expand;
            ImageView ivAreaExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivAreaExpand == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_enterprise_avatar;
            ImageView ivEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivEnterpriseAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_business_avatar;
            // The target variable is typed CircleImageView, so an iv_user_business_avatar element
            // of another class fails with ClassCastException rather than a null result.
            CircleImageView ivUserBusinessAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserBusinessAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_info_head;
            ImageView ivUserInfoHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserInfoHead == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_user_email;
            LinearLayoutCompat llUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (llUserEmail == null) {
                break missingId;
            }

            id = R.id.ll_user_phone;
            LinearLayoutCompat llUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (llUserPhone == null) {
                break missingId;
            }

            id = R.id.rl_area_expand;
            RelativeLayout rlAreaExpand = ViewBindings.findChildViewById(rootView, id);
            if (rlAreaExpand == null) {
                break missingId;
            }

            id = R.id.rv_empower_area;
            RecyclerView rvEmpowerArea = ViewBindings.findChildViewById(rootView, id);
            if (rvEmpowerArea == null) {
                break missingId;
            }

            id = R.id.tv_area_tips;
            TextView tvAreaTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaTips == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_code;
            TextView tvEnterpriseCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseCode == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_name;
            TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseName == null) {
                break missingId;
            }

            id = R.id.tv_page_name;
            TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPageName == null) {
                break missingId;
            }

            id = R.id.tv_system_time;
            TextView tvSystemTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemTime == null) {
                break missingId;
            }

            id = R.id.tv_user_email;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            // This line is reached only when all twenty-one lookups succeeded; the cast throws
            // ClassCastException unless the root is a LinearLayoutCompat.
            return new ActivityMyBusinessCardBinding((LinearLayoutCompat) rootView, cvEmpowerArea,
                    cvEnterpriseInfo, flUserPosition, ivAreaExpand, ivBack, ivEnterpriseAvatar,
                    ivUserBusinessAvatar, ivUserInfoHead, llContent, llUserEmail, llUserPhone,
                    rlAreaExpand, rvEmpowerArea, tvAreaTips, tvEnterpriseCode, tvEnterpriseName,
                    tvPageName, tvSystemTime, tvUserEmail, tvUserName, tvUserPhone);
        }
        // getResourceName turns the failing numeric id into a package:id/entry name; in the
        // earlier example the message would end with id/tv_system_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a layout-specific exception, whenever the layout
        // lacks one of these ids, so code catching bind failures must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
