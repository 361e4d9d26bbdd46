/*
 * Inflates or wraps the fragment_task_list layout and exposes its RelativeLayout root with eleven
 * child views: two RecyclerViews, two StateViews, two SmartRefreshLayouts, two LinearLayouts, two
 * TextViews and an ImageView. Both inflate overloads reach bind, which checks the ids one after
 * another and builds the binding only when all eleven are found. Views of the same type are told
 * apart only by their ids, so swapping same-typed constructor arguments would still compile but
 * wire the wrong view to a field.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaskListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved from R.id.calendar_list_recyclerView, the same id name that fragment_calendar_list
     * uses. Ids are shared across layouts, but this lookup searches only the tree passed to bind.
     */
    @NonNull
    public final RecyclerView calendarListRecyclerView;

    @NonNull
    public final StateView dayWeekCalendarListStateview;

    @NonNull
    public final ImageView ivTagArrowLeft;

    @NonNull
    public final LinearLayout llTagArrowRight;

    @NonNull
    public final LinearLayout llTagList;

    @NonNull
    public final RecyclerView rcyTag;

    /**
     * smartRefreshLayout and srlTag share a type: the first comes from R.id.smart_refresh_layout
     * and the second from R.id.srl_tag.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final SmartRefreshLayout srlTag;

    /**
     * Shares its type with dayWeekCalendarListStateview; this one is bound to R.id.stateview_tag.
     */
    @NonNull
    public final StateView stateviewTag;

    @NonNull
    public final TextView tvShrink;

    @NonNull
    public final TextView tvSidebarFilterName;

    /**
     * The parameter order must match the order in which bind passes its values, because several
     * neighbouring parameters have the same type and the compiler cannot catch a swap.
     */
    private FragmentTaskListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView calendarListRecyclerView,
            @NonNull StateView dayWeekCalendarListStateview, @NonNull ImageView ivTagArrowLeft,
            @NonNull LinearLayout llTagArrowRight, @NonNull LinearLayout llTagList,
            @NonNull RecyclerView rcyTag, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull SmartRefreshLayout srlTag, @NonNull StateView stateviewTag,
            @NonNull TextView tvShrink, @NonNull TextView tvSidebarFilterName) {
        this.rootView = rootView;
        this.calendarListRecyclerView = calendarListRecyclerView;
        this.dayWeekCalendarListStateview = dayWeekCalendarListStateview;
        this.ivTagArrowLeft = ivTagArrowLeft;
        this.llTagArrowRight = llTagArrowRight;
        this.llTagList = llTagList;
        this.rcyTag = rcyTag;
        this.smartRefreshLayout = smartRefreshLayout;
        this.srlTag = srlTag;
        this.stateviewTag = stateviewTag;
        this.tvShrink = tvShrink;
        this.tvSidebarFilterName = tvSidebarFilterName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent, so no layout parameters are
        // generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Eleven lookups run in field order, and the first one that returns null leaves id set to
        // its own value and jumps past the return. Example: with ll_tag_list absent, the lookups
        // for calendar_list_recyclerView, day_week_calendar_list_stateview, iv_tag_arrow_left and
        // ll_tag_arrow_right succeed, the remaining six never run, and the exception names
        // ll_tag_list.
        missingId: {
            id = R.id.calendar_list_recyclerView;
            RecyclerView calendarListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (calendarListRecyclerView == null) {
                break missingId;
            }

            id = R.id.day_week_calendar_list_stateview;
            StateView dayWeekCalendarListStateview = ViewBindings.findChildViewById(rootView, id);
            if (dayWeekCalendarListStateview == null) {
                break missingId;
            }

            id = R.id.iv_tag_arrow_left;
            ImageView ivTagArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTagArrowLeft == null) {
                break missingId;
            }

            id = R.id.ll_tag_arrow_right;
            LinearLayout llTagArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (llTagArrowRight == null) {
                break missingId;
            }

            id = R.id.ll_tag_list;
            LinearLayout llTagList = ViewBindings.findChildViewById(rootView, id);
            if (llTagList == null) {
                break missingId;
            }

            id = R.id.rcy_tag;
            RecyclerView rcyTag = ViewBindings.findChildViewById(rootView, id);
            if (rcyTag == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.srl_tag;
            SmartRefreshLayout srlTag = ViewBindings.findChildViewById(rootView, id);
            if (srlTag == null) {
                break missingId;
            }

            id = R.id.stateview_tag;
            StateView stateviewTag = ViewBindings.findChildViewById(rootView, id);
            if (stateviewTag == null) {
                break missingId;
            }

            id = R.id.tv_shrink;
            TextView tvShrink = ViewBindings.findChildViewById(rootView, id);
            if (tvShrink == null) {
                break missingId;
            }

            id = R.id.tv_sidebar_filter_name;
            TextView tvSidebarFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvSidebarFilterName == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout for this cast to succeed.
            return new FragmentTaskListBinding((RelativeLayout) rootView, calendarListRecyclerView,
                    dayWeekCalendarListStateview, ivTagArrowLeft, llTagArrowRight, llTagList,
                    rcyTag, smartRefreshLayout, srlTag, stateviewTag, tvShrink, tvSidebarFilterName);
        }
        // The numeric id is turned back into its package:type/entry name so the message identifies
        // the layout child, for example <package>:id/ll_tag_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
