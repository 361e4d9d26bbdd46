/*
 * Wraps the activity_problem_quick_create layout, whose root is a LinearLayout, and exposes
 * nineteen required child views as final fields. Both inflate methods inflate the layout and
 * delegate to bind, which resolves each child by ID in the order of the fields. A holder is built
 * only when every lookup succeeds. Otherwise bind stops at the first absent view and throws
 * NullPointerException naming that resource entry, so the fields are never null once a holder
 * exists.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.libproblem.R;
import com.teldatro.libproblem.widgets.FixedTimebarView;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemQuickCreateBinding implements ViewBinding {
    /**
     * LinearLayout here, unlike the RelativeLayout roots of the sibling holders. bind's cast
     * depends on the layout keeping this root type.
     */
    private final LinearLayout rootView;

    /**
     * Like every child field, it is set once by the private constructor and holds a view already
     * found by bind.
     */
    public final BorderTextView btvCreate;

    public final RecyclerView createRecycle;

    public final FrameLayout flAiCheck;

    public final ImageView ivShop;

    public final FixedTimebarView layoutVideoTimeView;

    public final LinearLayout llAiSummary;

    public final LinearLayout llSelectShop;

    public final LinearLayout llShop;

    public final ImageButton problemAddPic;

    public final LinearLayout problemDotGroup;

    public final ViewPager problemViewPager;

    public final RadioButton rbPhoto;

    public final RadioButton rbVideo;

    public final RadioGroup rgVideoGroup;

    public final TextView tvAiSummary;

    public final TextView tvCheck;

    public final TextView tvMutPicDot;

    public final TextView tvShop;

    public final TextView tvStop;

    /**
     * Private, so the nineteen arguments always come from bind's successful lookups, in the same
     * order as the fields.
     */
    private ActivityProblemQuickCreateBinding(LinearLayout rootView, BorderTextView btvCreate,
            RecyclerView createRecycle, FrameLayout flAiCheck, ImageView ivShop, FixedTimebarView layoutVideoTimeView,
            LinearLayout llAiSummary, LinearLayout llSelectShop, LinearLayout llShop, ImageButton problemAddPic,
            LinearLayout problemDotGroup, ViewPager problemViewPager, RadioButton rbPhoto, RadioButton rbVideo,
            RadioGroup rgVideoGroup, TextView tvAiSummary, TextView tvCheck, TextView tvMutPicDot, TextView tvShop,
            TextView tvStop) {
        this.rootView = rootView;
        this.btvCreate = btvCreate;
        this.createRecycle = createRecycle;
        this.flAiCheck = flAiCheck;
        this.ivShop = ivShop;
        this.layoutVideoTimeView = layoutVideoTimeView;
        this.llAiSummary = llAiSummary;
        this.llSelectShop = llSelectShop;
        this.llShop = llShop;
        this.problemAddPic = problemAddPic;
        this.problemDotGroup = problemDotGroup;
        this.problemViewPager = problemViewPager;
        this.rbPhoto = rbPhoto;
        this.rbVideo = rbVideo;
        this.rgVideoGroup = rgVideoGroup;
        this.tvAiSummary = tvAiSummary;
        this.tvCheck = tvCheck;
        this.tvMutPicDot = tvMutPicDot;
        this.tvShop = tvShop;
        this.tvStop = tvStop;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemQuickCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers without a parent: no layout params from a parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemQuickCreateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root while still using parent for
        // layout params. The addView below handles attaching and throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_problem_quick_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemQuickCreateBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so at the error path it holds the ID of the view that was
        // not found.
        int id;
        // Any break leaves this block early and skips the constructor, so a partly resolved holder
        // is never created.
        missingId: {
            id = R.id.btv_create;
            // Returns null when nothing under rootView has this ID. A found view of a different
            // class throws ClassCastException on this assignment instead.
            BorderTextView btvCreate = ViewBindings.findChildViewById(rootView, id);
            if (btvCreate == null) {
                break missingId;
            }

            id = R.id.create_recycle;
            RecyclerView createRecycle = ViewBindings.findChildViewById(rootView, id);
            if (createRecycle == null) {
                break missingId;
            }

            id = R.id.fl_ai_check;
            FrameLayout flAiCheck = ViewBindings.findChildViewById(rootView, id);
            if (flAiCheck == null) {
                break missingId;
            }

            id = R.id.iv_shop;
            ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
            if (ivShop == null) {
                break missingId;
            }

            id = R.id.layout_video_time_view;
            FixedTimebarView layoutVideoTimeView = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoTimeView == null) {
                break missingId;
            }

            id = R.id.ll_ai_summary;
            LinearLayout llAiSummary = ViewBindings.findChildViewById(rootView, id);
            if (llAiSummary == null) {
                break missingId;
            }

            id = R.id.ll_select_shop;
            LinearLayout llSelectShop = ViewBindings.findChildViewById(rootView, id);
            if (llSelectShop == null) {
                break missingId;
            }

            id = R.id.ll_shop;
            LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
            if (llShop == null) {
                break missingId;
            }

            id = R.id.problem_add_pic;
            ImageButton problemAddPic = ViewBindings.findChildViewById(rootView, id);
            if (problemAddPic == null) {
                break missingId;
            }

            id = R.id.problem_dot_group;
            LinearLayout problemDotGroup = ViewBindings.findChildViewById(rootView, id);
            if (problemDotGroup == null) {
                break missingId;
            }

            // The ID entry mixes case (problem_viewPager), and this lookup must use it exactly as
            // the layout declares it.
            id = R.id.problem_viewPager;
            ViewPager problemViewPager = ViewBindings.findChildViewById(rootView, id);
            if (problemViewPager == null) {
                break missingId;
            }

            id = R.id.rb_photo;
            RadioButton rbPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rbPhoto == null) {
                break missingId;
            }

            id = R.id.rb_video;
            RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
            if (rbVideo == null) {
                break missingId;
            }

            id = R.id.rg_video_group;
            RadioGroup rgVideoGroup = ViewBindings.findChildViewById(rootView, id);
            if (rgVideoGroup == null) {
                break missingId;
            }

            id = R.id.tv_ai_summary;
            TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvAiSummary == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_mut_pic_dot;
            TextView tvMutPicDot = ViewBindings.findChildViewById(rootView, id);
            if (tvMutPicDot == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView tvShop = ViewBindings.findChildViewById(rootView, id);
            if (tvShop == null) {
                break missingId;
            }

            // The final lookup. If several IDs are absent, only the earliest in this order is ever
            // reported.
            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            // Every lookup succeeded. The root cast throws ClassCastException if the layout's root
            // is not a LinearLayout.
            return new ActivityProblemQuickCreateBinding((LinearLayout) rootView, btvCreate, createRecycle, flAiCheck,
                    ivShop, layoutVideoTimeView, llAiSummary, llSelectShop, llShop, problemAddPic, problemDotGroup,
                    problemViewPager, rbPhoto, rbVideo, rgVideoGroup, tvAiSummary, tvCheck, tvMutPicDot, tvShop,
                    tvStop);
        }
        // Example: with btv_create and create_recycle present but fl_ai_check absent, id equals
        // R.id.fl_ai_check. getResourceName turns it into the package:type/entry name that ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
