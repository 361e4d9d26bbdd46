/*
 * Gives typed access to the views of the fragment_homepage_new layout through final fields. Both
 * inflate overloads inflate the layout and hand the new root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one it cannot find, and otherwise passes every
 * view to the private constructor. Since bind is the only caller of that constructor, every field
 * of an instance refers to a view that was actually found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CommonDragView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.gesture.CustomGestureDetectorView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomepageNewBinding implements ViewBinding {
    /**
     * The top of the tree, typed as RelativeLayout because bind casts the root to that type;
     * getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonDragView dragviewNotice;

    @NonNull
    public final CustomGestureDetectorView gestureView;

    @NonNull
    public final ConstraintLayout homev2Head;

    @NonNull
    public final ImageView homev2IvMall;

    @NonNull
    public final ImageView homev2IvSetting;

    /**
     * Not looked up by id: bind stores the root view itself here, so this field and getRoot refer
     * to the same object.
     */
    @NonNull
    public final RelativeLayout homev2Root;

    @NonNull
    public final ImageView homev2WaterCamera;

    @NonNull
    public final ImageView ivNewHomePage;

    @NonNull
    public final RelativeLayout ivSecondFloor;

    @NonNull
    public final ImageView ivSecondFloorImage;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TwoLevelHeader twoLevelHeader;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup returned
     * non-null.
     */
    private FragmentHomepageNewBinding(@NonNull RelativeLayout rootView, @NonNull CommonDragView dragviewNotice,
            @NonNull CustomGestureDetectorView gestureView, @NonNull ConstraintLayout homev2Head,
            @NonNull ImageView homev2IvMall, @NonNull ImageView homev2IvSetting,
            @NonNull RelativeLayout homev2Root, @NonNull ImageView homev2WaterCamera,
            @NonNull ImageView ivNewHomePage, @NonNull RelativeLayout ivSecondFloor,
            @NonNull ImageView ivSecondFloorImage, @NonNull RecyclerView recycleview,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
            @NonNull TwoLevelHeader twoLevelHeader) {
        this.rootView = rootView;
        this.dragviewNotice = dragviewNotice;
        this.gestureView = gestureView;
        this.homev2Head = homev2Head;
        this.homev2IvMall = homev2IvMall;
        this.homev2IvSetting = homev2IvSetting;
        this.homev2Root = homev2Root;
        this.homev2WaterCamera = homev2WaterCamera;
        this.ivNewHomePage = ivNewHomePage;
        this.ivSecondFloor = ivSecondFloor;
        this.ivSecondFloorImage = ivSecondFloorImage;
        this.recycleview = recycleview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.twoLevelHeader = twoLevelHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root and attaches it nowhere.
     */
    @NonNull
    public static FragmentHomepageNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomepageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from the
        // parent's type. Attaching is done by hand below, because inflating with attach set to
        // true returns the parent instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_homepage_new, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere, provided it is a RelativeLayout holding every required
     * child id.
     */
    @NonNull
    public static FragmentHomepageNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dragview_notice;
            // findChildViewById searches only the root's children and their descendants, never the
            // root itself, and returns null when the root is not a ViewGroup. A view that has this
            // id but a different class fails the implicit cast with ClassCastException, not with
            // the missing-view exception.
            CommonDragView dragviewNotice = ViewBindings.findChildViewById(rootView, id);
            if (dragviewNotice == null) {
                break missingId;
            }

            id = R.id.gesture_view;
            CustomGestureDetectorView gestureView = ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
                break missingId;
            }

            id = R.id.homev2_head;
            ConstraintLayout homev2Head = ViewBindings.findChildViewById(rootView, id);
            if (homev2Head == null) {
                break missingId;
            }

            id = R.id.homev2_iv_mall;
            ImageView homev2IvMall = ViewBindings.findChildViewById(rootView, id);
            if (homev2IvMall == null) {
                break missingId;
            }

            id = R.id.homev2_iv_setting;
            ImageView homev2IvSetting = ViewBindings.findChildViewById(rootView, id);
            if (homev2IvSetting == null) {
                break missingId;
            }

            // The cast throws ClassCastException here if the root is not a RelativeLayout, after
            // the five lookups above have already passed.
            RelativeLayout homev2Root = (RelativeLayout) rootView;

            id = R.id.homev2_water_camera;
            ImageView homev2WaterCamera = ViewBindings.findChildViewById(rootView, id);
            if (homev2WaterCamera == null) {
                break missingId;
            }

            id = R.id.iv_new_home_page;
            ImageView ivNewHomePage = ViewBindings.findChildViewById(rootView, id);
            if (ivNewHomePage == null) {
                break missingId;
            }

            id = R.id.iv_second_floor;
            RelativeLayout ivSecondFloor = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondFloor == null) {
                break missingId;
            }

            id = R.id.iv_second_floor_image;
            ImageView ivSecondFloorImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondFloorImage == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.two_level_header;
            TwoLevelHeader twoLevelHeader = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelHeader == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed.
            return new FragmentHomepageNewBinding((RelativeLayout) rootView, dragviewNotice,
                    gestureView, homev2Head, homev2IvMall, homev2IvSetting, homev2Root,
                    homev2WaterCamera, ivNewHomePage, ivSecondFloor, ivSecondFloorImage, recycleview,
                    smartRefreshLayout, stateview, twoLevelHeader);
        }
        // Reached only through a break, so id holds the lookup that failed. For example, if
        // dragview_notice is found but gesture_view is not, id is R.id.gesture_view, and
        // getResourceName yields a name of the form package:id/gesture_view for the message. When
        // several views are absent, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
