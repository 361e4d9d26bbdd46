/*
 * Wraps the layout activity_workcircle_data_summarize, whose root is a DrawerLayout, and exposes
 * typed references to twenty-six of its views. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds 25 children by id in a fixed order, takes the root itself as
 * the twenty-sixth, and only then calls the private constructor, so a returned instance never
 * holds a null view. The first child it cannot find stops binding with a NullPointerException that
 * names that id. The object keeps no other state: every field is final and fixed once bind
 * returns.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorkcircleDataSummarizeBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the given view to DrawerLayout, so a root of any other
     * class throws ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Each public field is filled from a generic lookup whose result is cast on assignment. A view
     * that has the right id but an incompatible class therefore makes bind throw
     * ClassCastException, not a null check failure.
     */
    @NonNull
    public final TextView cruiseRecordContact;

    @NonNull
    public final ImageView cruiseRecordContactClear;

    @NonNull
    public final TextView cruiseRecordEndTime;

    @NonNull
    public final TextView cruiseRecordSortReset;

    @NonNull
    public final TextView cruiseRecordSortSubmit;

    @NonNull
    public final TextView cruiseRecordStartTime;

    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivConfig;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llOrg;

    @NonNull
    public final LinearLayout llShopData;

    /**
     * rbAll, rbNotUpload and rbUpload are searched from the root like every other child, not from
     * inside rgReportStatus. Binding alone does not confirm that they sit in that group.
     */
    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbNotUpload;

    @NonNull
    public final RadioButton rbUpload;

    @NonNull
    public final RecyclerView rcyDetailList;

    @NonNull
    public final RadioGroup rgReportStatus;

    /**
     * Typed as the SmartRefreshLayout class from the refresh library, so the view declared under
     * smart_refresh_layout must be that class or a subclass of it.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvOrgName;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final LinearLayout workcircleReportDateSort;

    /**
     * Not found by id: bind stores the root view here, so this is the same DrawerLayout object
     * that getRoot returns.
     */
    @NonNull
    public final DrawerLayout workcircleReportDrawer;

    @NonNull
    public final StateView workcircleReportStateview;

    @NonNull
    public final LinearLayout workcircleSortViewLayout;

    @NonNull
    public final RelativeLayout workcirclereportLlDrawlayout;

    @NonNull
    public final TextView workcirclereportTvDate;

    /**
     * Private, so instances come only from bind, which has already rejected every null child. The
     * constructor only stores the references and does no lookups or casts of its own.
     */
    private ActivityWorkcircleDataSummarizeBinding(@NonNull DrawerLayout rootView,
            @NonNull TextView cruiseRecordContact, @NonNull ImageView cruiseRecordContactClear,
            @NonNull TextView cruiseRecordEndTime, @NonNull TextView cruiseRecordSortReset,
            @NonNull TextView cruiseRecordSortSubmit, @NonNull TextView cruiseRecordStartTime,
            @NonNull FrameLayout flBg, @NonNull ImageView ivBack, @NonNull ImageView ivConfig,
            @NonNull ImageView ivFilter, @NonNull LinearLayout llOrg, @NonNull LinearLayout llShopData,
            @NonNull RadioButton rbAll, @NonNull RadioButton rbNotUpload, @NonNull RadioButton rbUpload,
            @NonNull RecyclerView rcyDetailList, @NonNull RadioGroup rgReportStatus,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvOrgName,
            @NonNull TextView tvShopName, @NonNull LinearLayout workcircleReportDateSort,
            @NonNull DrawerLayout workcircleReportDrawer, @NonNull StateView workcircleReportStateview,
            @NonNull LinearLayout workcircleSortViewLayout, @NonNull RelativeLayout workcirclereportLlDrawlayout,
            @NonNull TextView workcirclereportTvDate) {
        this.rootView = rootView;
        this.cruiseRecordContact = cruiseRecordContact;
        this.cruiseRecordContactClear = cruiseRecordContactClear;
        this.cruiseRecordEndTime = cruiseRecordEndTime;
        this.cruiseRecordSortReset = cruiseRecordSortReset;
        this.cruiseRecordSortSubmit = cruiseRecordSortSubmit;
        this.cruiseRecordStartTime = cruiseRecordStartTime;
        this.flBg = flBg;
        this.ivBack = ivBack;
        this.ivConfig = ivConfig;
        this.ivFilter = ivFilter;
        this.llOrg = llOrg;
        this.llShopData = llShopData;
        this.rbAll = rbAll;
        this.rbNotUpload = rbNotUpload;
        this.rbUpload = rbUpload;
        this.rcyDetailList = rcyDetailList;
        this.rgReportStatus = rgReportStatus;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvOrgName = tvOrgName;
        this.tvShopName = tvShopName;
        this.workcircleReportDateSort = workcircleReportDateSort;
        this.workcircleReportDrawer = workcircleReportDrawer;
        this.workcircleReportStateview = workcircleReportStateview;
        this.workcircleSortViewLayout = workcircleSortViewLayout;
        this.workcirclereportLlDrawlayout = workcirclereportLlDrawlayout;
        this.workcirclereportTvDate = workcirclereportTvDate;
    }

    /**
     * Returns the DrawerLayout that was passed to bind. It is the same object as
     * workcircleReportDrawer.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container. No parent layout params are applied and nothing is
     * attached, so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityWorkcircleDataSummarizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkcircleDataSummarizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, because
        // LayoutInflater.inflate would otherwise return the parent instead of the layout root.
        // Passing parent still gives the root layout params suited to that container.
        View root = inflater.inflate(R.layout.activity_workcircle_data_summarize, parent, false);
        // Attaching is done by hand. When attachToParent is true, parent must be non-null, since
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree for this layout. Its root must be a DrawerLayout and must
     * contain every required id, otherwise an exception is thrown and no binding is produced.
     */
    @NonNull
    public static ActivityWorkcircleDataSummarizeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and is reported below.
        int id;
        // Worked case: if only R.id.iv_config is absent, the eight lookups before it succeed, id
        // is set to R.id.iv_config, and the null check breaks out. Later ids such as R.id.ll_org
        // are never searched, and the block's only normal exit is the return at its end.
        missingId: {
            id = R.id.cruise_record_contact;
            TextView cruiseRecordContact = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordContact == null) {
                break missingId;
            }

            id = R.id.cruise_record_contact_clear;
            ImageView cruiseRecordContactClear = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordContactClear == null) {
                break missingId;
            }

            id = R.id.cruise_record_end_time;
            TextView cruiseRecordEndTime = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordEndTime == null) {
                break missingId;
            }

            id = R.id.cruise_record_sort_reset;
            TextView cruiseRecordSortReset = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordSortReset == null) {
                break missingId;
            }

            id = R.id.cruise_record_sort_submit;
            TextView cruiseRecordSortSubmit = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordSortSubmit == null) {
                break missingId;
            }

            id = R.id.cruise_record_start_time;
            TextView cruiseRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (cruiseRecordStartTime == null) {
                break missingId;
            }

            id = R.id.fl_bg;
            FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_config;
            ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
            if (ivConfig == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_org;
            LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
            if (llOrg == null) {
                break missingId;
            }

            id = R.id.ll_shop_data;
            LinearLayout llShopData = ViewBindings.findChildViewById(rootView, id);
            if (llShopData == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_not_upload;
            RadioButton rbNotUpload = ViewBindings.findChildViewById(rootView, id);
            if (rbNotUpload == null) {
                break missingId;
            }

            id = R.id.rb_upload;
            RadioButton rbUpload = ViewBindings.findChildViewById(rootView, id);
            if (rbUpload == null) {
                break missingId;
            }

            id = R.id.rcy_detail_list;
            RecyclerView rcyDetailList = ViewBindings.findChildViewById(rootView, id);
            if (rcyDetailList == null) {
                break missingId;
            }

            id = R.id.rg_report_status;
            RadioGroup rgReportStatus = ViewBindings.findChildViewById(rootView, id);
            if (rgReportStatus == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.workcircle_report_date_sort;
            LinearLayout workcircleReportDateSort = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportDateSort == null) {
                break missingId;
            }

            // No lookup and no null check here, so id keeps R.id.workcircle_report_date_sort. This
            // step can fail only through the cast.
            DrawerLayout workcircleReportDrawer = (DrawerLayout) rootView;

            id = R.id.workcircle_report_stateview;
            StateView workcircleReportStateview = ViewBindings.findChildViewById(rootView, id);
            if (workcircleReportStateview == null) {
                break missingId;
            }

            id = R.id.workcircle_sort_view_layout;
            LinearLayout workcircleSortViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (workcircleSortViewLayout == null) {
                break missingId;
            }

            id = R.id.workcirclereport_ll_drawlayout;
            RelativeLayout workcirclereportLlDrawlayout = ViewBindings.findChildViewById(rootView, id);
            if (workcirclereportLlDrawlayout == null) {
                break missingId;
            }

            id = R.id.workcirclereport_tv_date;
            TextView workcirclereportTvDate = ViewBindings.findChildViewById(rootView, id);
            if (workcirclereportTvDate == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned views. The root is cast a second time for
            // the rootView parameter, so rootView and workcircleReportDrawer refer to one object.
            return new ActivityWorkcircleDataSummarizeBinding((DrawerLayout) rootView, cruiseRecordContact,
                    cruiseRecordContactClear, cruiseRecordEndTime, cruiseRecordSortReset, cruiseRecordSortSubmit,
                    cruiseRecordStartTime, flBg, ivBack, ivConfig, ivFilter, llOrg, llShopData, rbAll, rbNotUpload,
                    rbUpload, rcyDetailList, rgReportStatus, smartRefreshLayout, tvOrgName, tvShopName,
                    workcircleReportDateSort, workcircleReportDrawer, workcircleReportStateview, workcircleSortViewLayout,
                    workcirclereportLlDrawlayout, workcirclereportTvDate);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, in the form
        // package:id/entry (for example one ending in id/iv_config), so the message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails outright instead of returning a partly filled binding, which keeps the guarantee
        // that every public field is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
