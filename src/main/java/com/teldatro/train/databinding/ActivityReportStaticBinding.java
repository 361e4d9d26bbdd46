/*
 * Binds the activity_report_static layout to typed references. inflate builds the view tree and
 * passes it to bind, which finds nine required children under the root and hands them with the
 * root to the private constructor. The first child not found ends bind with a NullPointerException
 * naming its resource, so a returned object has all fields set; they are final and the class holds
 * no other state.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.train.R;

/**
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private.
 */
public final class ActivityReportStaticBinding implements ViewBinding {
    /**
     * Comes from a cast in bind, so the layout's top element must be a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llTabCourse;

    @NonNull
    public final LinearLayoutCompat llTabLearn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTabCourse;

    @NonNull
    public final TextView tvTabLearn;

    /**
     * Typed as plain View, so the lookup in bind accepts an element of any class under this id.
     */
    @NonNull
    public final View viewTabCourseIndicator;

    @NonNull
    public final View viewTabLearnIndicator;

    @NonNull
    public final ViewPager2 vpReportContent;

    /**
     * Parameters are positional and follow the order of the fields and of the lookups in bind. The
     * two TextViews and the two indicator Views could be swapped unnoticed, so keep the orders
     * matched.
     */
    private ActivityReportStaticBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout llTabCourse,
            @NonNull LinearLayoutCompat llTabLearn, @NonNull Toolbar toolbar,
            @NonNull TextView tvTabCourse, @NonNull TextView tvTabLearn,
            @NonNull View viewTabCourseIndicator, @NonNull View viewTabLearnIndicator,
            @NonNull ViewPager2 vpReportContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTabCourse = llTabCourse;
        this.llTabLearn = llTabLearn;
        this.toolbar = toolbar;
        this.tvTabCourse = tvTabCourse;
        this.tvTabLearn = tvTabLearn;
        this.viewTabCourseIndicator = viewTabCourseIndicator;
        this.viewTabLearnIndicator = viewTabLearnIndicator;
        this.vpReportContent = vpReportContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, leaving the root without layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityReportStaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityReportStaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while not attaching lets the inflater derive layout parameters from it.
        // Adding is done just below, before bind, so a missing child throws with the root already
        // added.
        View root = inflater.inflate(R.layout.activity_report_static, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root's children and their descendants are searched. A view found under an id but of
     * a class other than the declared one throws ClassCastException on assignment.
     */
    @NonNull
    public static ActivityReportStaticBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_tab_course;
            LinearLayout llTabCourse = ViewBindings.findChildViewById(rootView, id);
            if (llTabCourse == null) {
                break missingId;
            }

            id = R.id.ll_tab_learn;
            LinearLayoutCompat llTabLearn = ViewBindings.findChildViewById(rootView, id);
            if (llTabLearn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_tab_course;
            TextView tvTabCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCourse == null) {
                break missingId;
            }

            id = R.id.tv_tab_learn;
            TextView tvTabLearn = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLearn == null) {
                break missingId;
            }

            id = R.id.view_tab_course_indicator;
            View viewTabCourseIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewTabCourseIndicator == null) {
                break missingId;
            }

            id = R.id.view_tab_learn_indicator;
            View viewTabLearnIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewTabLearnIndicator == null) {
                break missingId;
            }

            id = R.id.vp_report_content;
            ViewPager2 vpReportContent = ViewBindings.findChildViewById(rootView, id);
            if (vpReportContent == null) {
                break missingId;
            }

            // Reached only once all nine lookups found a view.
            return new ActivityReportStaticBinding((LinearLayoutCompat) rootView, ivBack, llTabCourse,
                    llTabLearn, toolbar, tvTabCourse, tvTabLearn, viewTabCourseIndicator,
                    viewTabLearnIndicator, vpReportContent);
        }
        // id still holds the failed lookup; for example, a missing ll_tab_learn yields a message
        // ending in :id/ll_tab_learn after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
