/*
 * Binds the alarm list layout, R.layout.activity_alarm_list_new, to twenty-one typed view fields.
 * These cover an app bar with a toolbar and title, a FrameLayout container, a check box, a
 * handle-alarm text view, and four groups named date, org, state and type, each with a
 * LinearLayout, a TextView and an ExpandIconView. inflate creates the tree and delegates to bind.
 * bind checks every required id in alphabetical order of id name and either returns a fully
 * populated binding or throws a NullPointerException for the first id that is absent.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.libalarm.R;
import com.teldatro.widget.ExpandIconView;

@SuppressWarnings("ALL")
public final class ActivityAlarmListNewBinding implements ViewBinding {
    /**
     * Held privately; getRoot returns it typed as RelativeLayout, and it is the same view that was
     * passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox alarmListCheckPage;

    @NonNull
    public final AppCompatTextView alarmListHandleAlarm;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A RelativeLayout child found by its own id, distinct from rootView even though both have the
     * same type.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView dateTv;

    /**
     * These views are only stored here; this class sets no listener, text or state on any of them.
     */
    @NonNull
    public final ExpandIconView eivDate;

    @NonNull
    public final ExpandIconView eivOrg;

    @NonNull
    public final ExpandIconView eivState;

    @NonNull
    public final ExpandIconView eivType;

    @NonNull
    public final FrameLayout fragmentContainerView;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llOrg;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final TextView orgTv;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final LinearLayout toolbarTitleLayout;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvType;

    /**
     * Parameter order must match the argument order in bind's single call. Several parameters
     * share a type, so a swap there would still compile and put the wrong view in a field.
     */
    private ActivityAlarmListNewBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox alarmListCheckPage,
            @NonNull AppCompatTextView alarmListHandleAlarm, @NonNull AppBarLayout appBarLayout,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView dateTv,
            @NonNull ExpandIconView eivDate, @NonNull ExpandIconView eivOrg,
            @NonNull ExpandIconView eivState, @NonNull ExpandIconView eivType,
            @NonNull FrameLayout fragmentContainerView, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llOrg, @NonNull LinearLayout llState, @NonNull LinearLayout llTop,
            @NonNull LinearLayout llType, @NonNull TextView orgTv, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTitle, @NonNull LinearLayout toolbarTitleLayout,
            @NonNull TextView tvState, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.alarmListCheckPage = alarmListCheckPage;
        this.alarmListHandleAlarm = alarmListHandleAlarm;
        this.appBarLayout = appBarLayout;
        this.bottomLayout = bottomLayout;
        this.dateTv = dateTv;
        this.eivDate = eivDate;
        this.eivOrg = eivOrg;
        this.eivState = eivState;
        this.eivType = eivType;
        this.fragmentContainerView = fragmentContainerView;
        this.llDate = llDate;
        this.llOrg = llOrg;
        this.llState = llState;
        this.llTop = llTop;
        this.llType = llType;
        this.orgTv = orgTv;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleLayout = toolbarTitleLayout;
        this.tvState = tvState;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmListNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false so that it returns the new root rather than
        // the parent. addView then attaches the root when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_alarm_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmListNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, and id is updated before each
            // lookup so that a break leaves it on the failing view.
            id = R.id.alarm_list_check_page;
            AppCompatCheckBox alarmListCheckPage = ViewBindings.findChildViewById(rootView, id);
            if (alarmListCheckPage == null) {
                break missingId;
            }

            id = R.id.alarm_list_handle_alarm;
            AppCompatTextView alarmListHandleAlarm = ViewBindings.findChildViewById(rootView, id);
            if (alarmListHandleAlarm == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            // Example: with both eiv_state and ll_state missing, the eiv_state check runs first,
            // so only eiv_state is reported and ll_state is never looked up.
            id = R.id.eiv_date;
            ExpandIconView eivDate = ViewBindings.findChildViewById(rootView, id);
            if (eivDate == null) {
                break missingId;
            }

            id = R.id.eiv_org;
            ExpandIconView eivOrg = ViewBindings.findChildViewById(rootView, id);
            if (eivOrg == null) {
                break missingId;
            }

            id = R.id.eiv_state;
            ExpandIconView eivState = ViewBindings.findChildViewById(rootView, id);
            if (eivState == null) {
                break missingId;
            }

            id = R.id.eiv_type;
            ExpandIconView eivType = ViewBindings.findChildViewById(rootView, id);
            if (eivType == null) {
                break missingId;
            }

            id = R.id.fragment_container_view;
            FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_org;
            LinearLayout llOrg = ViewBindings.findChildViewById(rootView, id);
            if (llOrg == null) {
                break missingId;
            }

            id = R.id.ll_state;
            LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.org_tv;
            TextView orgTv = ViewBindings.findChildViewById(rootView, id);
            if (orgTv == null) {
                break missingId;
            }

            // The field type is the AppCompat Toolbar, so the view under this id must be that
            // class. Otherwise the assignment from the generic lookup fails with
            // ClassCastException rather than a missing-view error.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the root cast throws
            // ClassCastException if the top-level view is not a RelativeLayout.
            return new ActivityAlarmListNewBinding((RelativeLayout) rootView, alarmListCheckPage,
                    alarmListHandleAlarm, appBarLayout, bottomLayout, dateTv, eivDate, eivOrg,
                    eivState, eivType, fragmentContainerView, llDate, llOrg, llState, llTop, llType,
                    orgTv, toolbar, toolbarTitle, toolbarTitleLayout, tvState, tvType);
        }
        // getResourceName turns the int id into its package:type/name form for the message, and
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
