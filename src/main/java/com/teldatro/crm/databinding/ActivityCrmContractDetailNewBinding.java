/*
 * Gives typed, final references to 28 views from the activity_crm_contract_detail_new layout, plus
 * its LinearLayout root, so callers reach them as fields instead of repeating id lookups. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor. It resolves
 * each id in a fixed order, then hands all references over at once. A layout lacking any of the
 * ids produces no binding at all: bind throws a NullPointerException naming the first id it could
 * not find. Each instance keeps the same views for its whole life.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.crm.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.textutillib.RichEditText;

/**
 * Every view field is non-null because bind builds an instance only after all 28 lookups succeed,
 * so callers never need to check a view field for null.
 */
public final class ActivityCrmContractDetailNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clTitle;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final RichEditText edtComment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llCancelAudit;

    @NonNull
    public final LinearLayout llCommentAndHandle;

    @NonNull
    public final LinearLayout llContractTop;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llDeleteEdit;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llTabLayout;

    @NonNull
    public final MultiFilesSelectView multiFileSelectComment;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final TextView tvAddFile;

    @NonNull
    public final TextView tvContractLimitPrice;

    @NonNull
    public final TextView tvContractNo;

    @NonNull
    public final TextView tvContractStatus;

    @NonNull
    public final TextView tvCustomerCompany;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvMaxFileCount;

    @NonNull
    public final TextView tvRespUsername;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so bind accepts any view class under v_edit, and callers need a cast
     * for anything beyond View methods; the same holds for vEdit2.
     */
    @NonNull
    public final View vEdit;

    @NonNull
    public final View vEdit2;

    @NonNull
    public final ViewPager vpOtherInfo;

    /**
     * Only stores what it receives and checks nothing; its sole caller is bind. Nine parameters
     * are LinearLayout and ten are TextView, so swapping two arguments in the bind call would
     * still compile but bind the wrong views; keep that call in step with this parameter order.
     */
    private ActivityCrmContractDetailNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull RichEditText edtComment, @NonNull ImageView ivBack,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llCancelAudit,
            @NonNull LinearLayout llCommentAndHandle, @NonNull LinearLayout llContractTop,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llDeleteEdit,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llTabLayout,
            @NonNull MultiFilesSelectView multiFileSelectComment,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CommonTabLayout tabLayout,
            @NonNull TextView tvAddFile, @NonNull TextView tvContractLimitPrice,
            @NonNull TextView tvContractNo, @NonNull TextView tvContractStatus,
            @NonNull TextView tvCustomerCompany, @NonNull TextView tvCustomerName,
            @NonNull TextView tvDownload, @NonNull TextView tvMaxFileCount,
            @NonNull TextView tvRespUsername, @NonNull TextView tvTitle, @NonNull View vEdit,
            @NonNull View vEdit2, @NonNull ViewPager vpOtherInfo) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.edtComment = edtComment;
        this.ivBack = ivBack;
        this.llBtn = llBtn;
        this.llCancelAudit = llCancelAudit;
        this.llCommentAndHandle = llCommentAndHandle;
        this.llContractTop = llContractTop;
        this.llDelete = llDelete;
        this.llDeleteEdit = llDeleteEdit;
        this.llEdit = llEdit;
        this.llTabLayout = llTabLayout;
        this.multiFileSelectComment = multiFileSelectComment;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvAddFile = tvAddFile;
        this.tvContractLimitPrice = tvContractLimitPrice;
        this.tvContractNo = tvContractNo;
        this.tvContractStatus = tvContractStatus;
        this.tvCustomerCompany = tvCustomerCompany;
        this.tvCustomerName = tvCustomerName;
        this.tvDownload = tvDownload;
        this.tvMaxFileCount = tvMaxFileCount;
        this.tvRespUsername = tvRespUsername;
        this.tvTitle = tvTitle;
        this.vEdit = vEdit;
        this.vEdit2 = vEdit2;
        this.vpOtherInfo = vpOtherInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container from which to build LayoutParams
     * for the root, and nothing is attached.
     */
    @NonNull
    public static ActivityCrmContractDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrmContractDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself rather than
        // parent, and parent only supplies LayoutParams. Attaching is done by addView below, which
        // throws a NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_crm_contract_detail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after any attachment but search only below root, so views already in parent
        // cannot satisfy or disturb them.
        return bind(root);
    }

    /**
     * Each id is searched among the descendants of rootView through
     * ViewBindings.findChildViewById, not on rootView itself, so the root cannot be one of the 28
     * required views. The search stops at the first miss, and the views found before it are
     * discarded.
     */
    @NonNull
    public static ActivityCrmContractDetailNewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is not found.
        int id;
        // The labelled block stands in for 28 nested ifs: any null lookup jumps past the return
        // with id still holding the id just tried. For example, with cl_title and
        // collapsing_toolbar_layout present but edt_comment absent, the third check breaks out,
        // the exception names edt_comment, and later ids such as iv_back are never searched.
        missingId: {
            id = R.id.cl_title;
            LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.edt_comment;
            RichEditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_cancel_audit;
            LinearLayout llCancelAudit = ViewBindings.findChildViewById(rootView, id);
            if (llCancelAudit == null) {
                break missingId;
            }

            id = R.id.ll_comment_and_handle;
            LinearLayout llCommentAndHandle = ViewBindings.findChildViewById(rootView, id);
            if (llCommentAndHandle == null) {
                break missingId;
            }

            id = R.id.ll_contract_top;
            LinearLayout llContractTop = ViewBindings.findChildViewById(rootView, id);
            if (llContractTop == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_delete_edit;
            LinearLayout llDeleteEdit = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteEdit == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_tab_layout;
            LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTabLayout == null) {
                break missingId;
            }

            id = R.id.multi_file_select_comment;
            MultiFilesSelectView multiFileSelectComment = ViewBindings.findChildViewById(rootView, id);
            if (multiFileSelectComment == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_file;
            TextView tvAddFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFile == null) {
                break missingId;
            }

            id = R.id.tv_contract_limit_price;
            TextView tvContractLimitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvContractLimitPrice == null) {
                break missingId;
            }

            id = R.id.tv_contract_no;
            TextView tvContractNo = ViewBindings.findChildViewById(rootView, id);
            if (tvContractNo == null) {
                break missingId;
            }

            id = R.id.tv_contract_status;
            TextView tvContractStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvContractStatus == null) {
                break missingId;
            }

            id = R.id.tv_customer_company;
            TextView tvCustomerCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCompany == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_max_file_count;
            TextView tvMaxFileCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxFileCount == null) {
                break missingId;
            }

            id = R.id.tv_resp_username;
            TextView tvRespUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvRespUsername == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_edit;
            View vEdit = ViewBindings.findChildViewById(rootView, id);
            if (vEdit == null) {
                break missingId;
            }

            id = R.id.v_edit_2;
            View vEdit2 = ViewBindings.findChildViewById(rootView, id);
            if (vEdit2 == null) {
                break missingId;
            }

            id = R.id.vp_other_info;
            ViewPager vpOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (vpOtherInfo == null) {
                break missingId;
            }

            // The cast runs only after every lookup has passed, so a root that is not a
            // LinearLayout fails with a ClassCastException rather than the missing-view message.
            return new ActivityCrmContractDetailNewBinding((LinearLayout) rootView, clTitle,
                    collapsingToolbarLayout, edtComment, ivBack, llBtn, llCancelAudit,
                    llCommentAndHandle, llContractTop, llDelete, llDeleteEdit, llEdit, llTabLayout,
                    multiFileSelectComment, smartRefreshLayout, tabLayout, tvAddFile,
                    tvContractLimitPrice, tvContractNo, tvContractStatus, tvCustomerCompany,
                    tvCustomerName, tvDownload, tvMaxFileCount, tvRespUsername, tvTitle, vEdit,
                    vEdit2, vpOtherInfo);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like id/edt_comment, which locates the view without decoding the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null upholds the @NonNull return: callers get either a
        // complete binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
