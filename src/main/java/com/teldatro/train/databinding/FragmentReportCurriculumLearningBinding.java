/*
 * Binds the views of the fragment_report_curriculum_learning layout to typed, final fields so
 * callers can reach them without repeated lookups. Callers either call inflate, which builds the
 * tree from the layout resource and hands it to bind, or call bind directly on a tree they already
 * have. bind looks up each required child by ID in a fixed order and fails on the first one that
 * is absent. The private constructor only stores what bind found. The root must be a
 * SmartRefreshLayout, and that same object is exposed both through getRoot and through the
 * smartRefreshLayout field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, since the constructor is private, so every field below refers
 * to a view that bind found in one inflated tree. The object keeps no other state, and none of its
 * fields change after construction.
 */
public final class FragmentReportCurriculumLearningBinding implements ViewBinding {
    /**
     * Top of the bound tree, cast from the View passed to bind; getRoot hands back this reference.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RadioButton btnDepartment;

    @NonNull
    public final RadioButton btnPerson;

    @NonNull
    public final CardView cardLearningSummary;

    @NonNull
    public final ImageView ivArrowRight;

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
    public final RelativeLayout rlGrowth;

    /**
     * Typed as LinearLayoutCompat although its name starts with rl; the view carrying
     * R.id.rl_report_filter must be of that class for bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat rlReportFilter;

    /**
     * Same object as rootView, not a separate child: bind fills it by casting the root instead of
     * looking up an ID, so calls on this field act on the whole layout's root.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    /**
     * Typed as LinearLayoutCompat despite the tv prefix, so TextView methods such as setText are
     * not available on it.
     */
    @NonNull
    public final LinearLayoutCompat tvChartEntry;

    @NonNull
    public final TextView tvCurriculumCount;

    @NonNull
    public final TextView tvCurriculumCountShowName;

    @NonNull
    public final TextView tvCurriculumLearnTime;

    @NonNull
    public final TextView tvCurriculumLearnTimeShowName;

    @NonNull
    public final TextView tvCurriculumPersonCount;

    @NonNull
    public final TextView tvCurriculumPersonCountShowName;

    @NonNull
    public final TextView tvCurriculumPersonLearnCount;

    @NonNull
    public final TextView tvCurriculumPersonLearnCountShowName;

    @NonNull
    public final TextView tvCurriculumTimeAvg;

    @NonNull
    public final TextView tvCurriculumTimeAvgShowName;

    @NonNull
    public final TextView tvDisplayName01;

    @NonNull
    public final TextView tvDisplayName02;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSortMember;

    @NonNull
    public final TextView tvSortStatus;

    @NonNull
    public final TextView tvSortTime;

    /**
     * Takes views that bind has already checked, so all fields can stay final and a bad tree is
     * rejected before any object exists.
     */
    private FragmentReportCurriculumLearningBinding(@NonNull SmartRefreshLayout rootView,
                                                    @NonNull RadioButton btnDepartment, @NonNull RadioButton btnPerson,
                                                    @NonNull CardView cardLearningSummary, @NonNull ImageView ivArrowRight,
                                                    @NonNull ImageView ivSortMember, @NonNull ImageView ivSortStatus,
                                                    @NonNull ImageView ivSortTime, @NonNull LinearLayoutCompat llSortMember,
                                                    @NonNull LinearLayoutCompat llSortStatus,
                                                    @NonNull LinearLayoutCompat llSortTime, @NonNull RadioGroup modeSelect,
                                                    @NonNull RelativeLayout rlGrowth,
                                                    @NonNull LinearLayoutCompat rlReportFilter,
                                                    @NonNull SmartRefreshLayout smartRefreshLayout,
                                                    @NonNull StateView stateview, @NonNull LinearLayoutCompat tvChartEntry,
                                                    @NonNull TextView tvCurriculumCount,
                                                    @NonNull TextView tvCurriculumCountShowName,
                                                    @NonNull TextView tvCurriculumLearnTime,
                                                    @NonNull TextView tvCurriculumLearnTimeShowName,
                                                    @NonNull TextView tvCurriculumPersonCount,
                                                    @NonNull TextView tvCurriculumPersonCountShowName,
                                                    @NonNull TextView tvCurriculumPersonLearnCount,
                                                    @NonNull TextView tvCurriculumPersonLearnCountShowName,
                                                    @NonNull TextView tvCurriculumTimeAvg,
                                                    @NonNull TextView tvCurriculumTimeAvgShowName,
                                                    @NonNull TextView tvDisplayName01, @NonNull TextView tvDisplayName02,
                                                    @NonNull TextView tvMore, @NonNull TextView tvSortMember,
                                                    @NonNull TextView tvSortStatus, @NonNull TextView tvSortTime) {
        this.rootView = rootView;
        this.btnDepartment = btnDepartment;
        this.btnPerson = btnPerson;
        this.cardLearningSummary = cardLearningSummary;
        this.ivArrowRight = ivArrowRight;
        this.ivSortMember = ivSortMember;
        this.ivSortStatus = ivSortStatus;
        this.ivSortTime = ivSortTime;
        this.llSortMember = llSortMember;
        this.llSortStatus = llSortStatus;
        this.llSortTime = llSortTime;
        this.modeSelect = modeSelect;
        this.rlGrowth = rlGrowth;
        this.rlReportFilter = rlReportFilter;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvChartEntry = tvChartEntry;
        this.tvCurriculumCount = tvCurriculumCount;
        this.tvCurriculumCountShowName = tvCurriculumCountShowName;
        this.tvCurriculumLearnTime = tvCurriculumLearnTime;
        this.tvCurriculumLearnTimeShowName = tvCurriculumLearnTimeShowName;
        this.tvCurriculumPersonCount = tvCurriculumPersonCount;
        this.tvCurriculumPersonCountShowName = tvCurriculumPersonCountShowName;
        this.tvCurriculumPersonLearnCount = tvCurriculumPersonLearnCount;
        this.tvCurriculumPersonLearnCountShowName = tvCurriculumPersonLearnCountShowName;
        this.tvCurriculumTimeAvg = tvCurriculumTimeAvg;
        this.tvCurriculumTimeAvgShowName = tvCurriculumTimeAvgShowName;
        this.tvDisplayName01 = tvDisplayName01;
        this.tvDisplayName02 = tvDisplayName02;
        this.tvMore = tvMore;
        this.tvSortMember = tvSortMember;
        this.tvSortStatus = tvSortStatus;
        this.tvSortTime = tvSortTime;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower SmartRefreshLayout return type, so callers
     * get the refresh API without a cast.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
     * generate layout params from, so the root element's layout_ attributes in the XML are not
     * applied.
     */
    @NonNull
    public static FragmentReportCurriculumLearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the view is then added to
     * it through parent.addView.
     */
    @NonNull
    public static FragmentReportCurriculumLearningBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag so inflate returns the layout's own root rather
        // than parent. A non-null parent is still used to build the root's layout params from its
        // XML attributes.
        View root = inflater.inflate(R.layout.fragment_report_curriculum_learning, parent, false);
        // Attaching by hand after inflation keeps root as the layout's top view, which bind needs
        // to cast to SmartRefreshLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here, after the root may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, including one inflated elsewhere. Each required ID
     * is looked up under rootView in a fixed order. The first lookup that returns null leaves the
     * labeled block with id still holding that ID, and the method throws naming it. For example,
     * if R.id.card_learning_summary is absent, the two RadioButton lookups succeed, id is then set
     * to card_learning_summary, that lookup returns null, and the message names that resource.
     */
    @NonNull
    public static FragmentReportCurriculumLearningBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, the code below still knows
        // which ID failed.
        int id;
        // Labeled block used as a single failure exit: every break jumps past the return to the
        // error path, so no lookup needs its own throw.
        missingId: {
            id = R.id.btn_department;
            // The view's class is inferred from the declared local type. A view with this ID but a
            // different class fails with ClassCastException rather than taking the missing-view
            // path.
            RadioButton btnDepartment = ViewBindings.findChildViewById(rootView, id);
            if (btnDepartment == null) {
                break missingId;
            }

            id = R.id.btn_person;
            RadioButton btnPerson = ViewBindings.findChildViewById(rootView, id);
            if (btnPerson == null) {
                break missingId;
            }

            id = R.id.card_learning_summary;
            CardView cardLearningSummary = ViewBindings.findChildViewById(rootView, id);
            if (cardLearningSummary == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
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

            id = R.id.rl_growth;
            RelativeLayout rlGrowth = ViewBindings.findChildViewById(rootView, id);
            if (rlGrowth == null) {
                break missingId;
            }

            id = R.id.rl_report_filter;
            LinearLayoutCompat rlReportFilter = ViewBindings.findChildViewById(rootView, id);
            if (rlReportFilter == null) {
                break missingId;
            }

            // Uses the root itself rather than an ID lookup, because findChildViewById searches
            // only views below rootView. This cast throws ClassCastException if the root is not a
            // SmartRefreshLayout, and it runs only after the thirteen lookups before it have
            // succeeded.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_chart_entry;
            LinearLayoutCompat tvChartEntry = ViewBindings.findChildViewById(rootView, id);
            if (tvChartEntry == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_count;
            TextView tvCurriculumCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumCount == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_count_show_name;
            TextView tvCurriculumCountShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumCountShowName == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_learn_time;
            TextView tvCurriculumLearnTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumLearnTime == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_learn_time_show_name;
            TextView tvCurriculumLearnTimeShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumLearnTimeShowName == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_person_count;
            TextView tvCurriculumPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumPersonCount == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_person_count_show_name;
            TextView tvCurriculumPersonCountShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumPersonCountShowName == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_person_learn_count;
            TextView tvCurriculumPersonLearnCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumPersonLearnCount == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_person_learn_count_show_name;
            TextView tvCurriculumPersonLearnCountShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumPersonLearnCountShowName == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_time_avg;
            TextView tvCurriculumTimeAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumTimeAvg == null) {
                break missingId;
            }

            id = R.id.tv_curriculum_time_avg_show_name;
            TextView tvCurriculumTimeAvgShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurriculumTimeAvgShowName == null) {
                break missingId;
            }

            id = R.id.tv_display_name01;
            TextView tvDisplayName01 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName01 == null) {
                break missingId;
            }

            id = R.id.tv_display_name02;
            TextView tvDisplayName02 = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName02 == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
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

            // rootView is passed twice, once as the root and once as smartRefreshLayout, so both
            // fields refer to one object.
            return new FragmentReportCurriculumLearningBinding((SmartRefreshLayout) rootView, btnDepartment,
                    btnPerson, cardLearningSummary, ivArrowRight, ivSortMember, ivSortStatus, ivSortTime,
                    llSortMember, llSortStatus, llSortTime, modeSelect, rlGrowth, rlReportFilter, smartRefreshLayout,
                    stateview, tvChartEntry, tvCurriculumCount, tvCurriculumCountShowName, tvCurriculumLearnTime,
                    tvCurriculumLearnTimeShowName, tvCurriculumPersonCount, tvCurriculumPersonCountShowName,
                    tvCurriculumPersonLearnCount, tvCurriculumPersonLearnCountShowName, tvCurriculumTimeAvg,
                    tvCurriculumTimeAvgShowName, tvDisplayName01, tvDisplayName02, tvMore, tvSortMember, tvSortStatus,
                    tvSortTime);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // An ID the resources cannot resolve makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no throws clause. Nothing
        // in this class catches it, and the message carries the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
