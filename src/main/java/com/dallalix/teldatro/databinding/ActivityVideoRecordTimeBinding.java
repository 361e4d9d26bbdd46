/*
 * Connects the activity_video_record_time layout to code, exposing eleven views: two CardViews, an
 * AppBarLayout, a Toolbar, a RelativeLayout, two TextViews, an AppCompatTextView, an
 * ExpandIconView, a LinearLayout and a RecyclerView. inflate builds the tree and passes its root
 * to bind, which resolves each id in a fixed order and returns an instance holding every view plus
 * the LinearLayout root. If any id resolves to nothing, bind throws instead, so a returned binding
 * never holds a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.ExpandIconView;

/**
 * Instances are immutable holders: all fields are final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityVideoRecordTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView addCardView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CardView memoryCard;

    @NonNull
    public final RelativeLayout recordTimeRl;

    @NonNull
    public final TextView recordTimeTv;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarRightOptionTv;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final ExpandIconView toolbarTitleAction;

    @NonNull
    public final LinearLayout toolbarTitleLayout;

    /**
     * Arguments must follow the field order; swapping two of the same type, such as addCardView
     * and memoryCard, would still compile but bind the wrong views.
     */
    private ActivityVideoRecordTimeBinding(@NonNull LinearLayout rootView,
            @NonNull CardView addCardView, @NonNull AppBarLayout appBarLayout,
            @NonNull CardView memoryCard, @NonNull RelativeLayout recordTimeRl,
            @NonNull TextView recordTimeTv, @NonNull RecyclerView recyclerview,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarRightOptionTv,
            @NonNull AppCompatTextView toolbarTitle, @NonNull ExpandIconView toolbarTitleAction,
            @NonNull LinearLayout toolbarTitleLayout) {
        this.rootView = rootView;
        this.addCardView = addCardView;
        this.appBarLayout = appBarLayout;
        this.memoryCard = memoryCard;
        this.recordTimeRl = recordTimeRl;
        this.recordTimeTv = recordTimeTv;
        this.recyclerview = recyclerview;
        this.toolbar = toolbar;
        this.toolbarRightOptionTv = toolbarRightOptionTv;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleAction = toolbarTitleAction;
        this.toolbarTitleLayout = toolbarTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated with attachToRoot false, so the returned view is that root
        // and not parent; when attachToParent is true, parent must be non-null for the addView
        // that follows.
        View root = inflater.inflate(R.layout.activity_video_record_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoRecordTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before the lookup, so breaking out of this labelled block leaves id
        // on the failing view. With eleven checks and a stop at the first miss, a layout lacking
        // record_time_tv and toolbar reports only record_time_tv, since it is checked fifth and
        // toolbar seventh.
        missingId: {
            id = R.id.add_card_view;
            CardView addCardView = ViewBindings.findChildViewById(rootView, id);
            if (addCardView == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.memory_card;
            CardView memoryCard = ViewBindings.findChildViewById(rootView, id);
            if (memoryCard == null) {
                break missingId;
            }

            id = R.id.record_time_rl;
            RelativeLayout recordTimeRl = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeRl == null) {
                break missingId;
            }

            id = R.id.record_time_tv;
            TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (recordTimeTv == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_right_option_tv;
            TextView toolbarRightOptionTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRightOptionTv == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_action;
            ExpandIconView toolbarTitleAction = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleAction == null) {
                break missingId;
            }

            // Last of the eleven checks; only when it passes does control reach the constructor
            // call.
            id = R.id.toolbar_title_layout;
            LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleLayout == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if rootView has another type, even
            // though every child was found.
            return new ActivityVideoRecordTimeBinding((LinearLayout) rootView, addCardView,
                    appBarLayout, memoryCard, recordTimeRl, recordTimeTv, recyclerview, toolbar,
                    toolbarRightOptionTv, toolbarTitle, toolbarTitleAction, toolbarTitleLayout);
        }
        // Runs only after a break; getResourceName converts id to its package:type/entry name, and
        // throws Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
