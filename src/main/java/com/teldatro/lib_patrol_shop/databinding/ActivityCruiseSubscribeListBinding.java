/*
 * Gives typed access to the nine required child views of the activity_cruise_subscribe_list
 * layout. These include a RecyclerView, a SmartRefreshLayout, a StateView and four views whose ids
 * contain empty. Callers either inflate the layout, which hands the new root to bind, or call bind
 * on an existing tree. bind checks the nine ids one after another and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first absent id. The root
 * is cast to LinearLayout, the type getRoot returns.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCruiseSubscribeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ayCruiseSubscribeEmptyAddTv;

    @NonNull
    public final FrameLayout ayCruiseSubscribeEmptyFl;

    @NonNull
    public final ImageView ayCruiseSubscribeEmptyIv;

    @NonNull
    public final TextView ayCruiseSubscribeEmptyTv;

    @NonNull
    public final FrameLayout ayCruiseSubscribeListFl;

    @NonNull
    public final RecyclerView ayCruiseSubscribeListRv;

    @NonNull
    public final View cruisePresentationCover;

    /**
     * A view from the SmartRefresh library; bind only requires that a view of this type exists
     * under smart_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    /**
     * Reached only from bind after all nine lookups succeed, so no field can be null. Two
     * FrameLayout, two TextView and two ImageView-or-View style parameters sit close together.
     * Swapping same-typed arguments here or in bind still compiles but binds the wrong views.
     */
    private ActivityCruiseSubscribeListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ayCruiseSubscribeEmptyAddTv,
            @NonNull FrameLayout ayCruiseSubscribeEmptyFl, @NonNull ImageView ayCruiseSubscribeEmptyIv,
            @NonNull TextView ayCruiseSubscribeEmptyTv, @NonNull FrameLayout ayCruiseSubscribeListFl,
            @NonNull RecyclerView ayCruiseSubscribeListRv, @NonNull View cruisePresentationCover,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
        this.rootView = rootView;
        this.ayCruiseSubscribeEmptyAddTv = ayCruiseSubscribeEmptyAddTv;
        this.ayCruiseSubscribeEmptyFl = ayCruiseSubscribeEmptyFl;
        this.ayCruiseSubscribeEmptyIv = ayCruiseSubscribeEmptyIv;
        this.ayCruiseSubscribeEmptyTv = ayCruiseSubscribeEmptyTv;
        this.ayCruiseSubscribeListFl = ayCruiseSubscribeListFl;
        this.ayCruiseSubscribeListRv = ayCruiseSubscribeListRv;
        this.cruisePresentationCover = cruisePresentationCover;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCruiseSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout attributes are not turned into
        // LayoutParams for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruiseSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the LinearLayout root itself for bind.
        // When attachToParent is true, the root is added with addView afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_cruise_subscribe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCruiseSubscribeListBinding bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups follow alphabetical field order, so the four empty ids are checked first. If
            // both ay_cruise_subscribe_empty_tv and stateview were absent, the message would name
            // ay_cruise_subscribe_empty_tv.
            id = R.id.ay_cruise_subscribe_empty_add_tv;
            TextView ayCruiseSubscribeEmptyAddTv = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeEmptyAddTv == null) {
                break missingId;
            }

            id = R.id.ay_cruise_subscribe_empty_fl;
            FrameLayout ayCruiseSubscribeEmptyFl = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeEmptyFl == null) {
                break missingId;
            }

            id = R.id.ay_cruise_subscribe_empty_iv;
            ImageView ayCruiseSubscribeEmptyIv = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeEmptyIv == null) {
                break missingId;
            }

            id = R.id.ay_cruise_subscribe_empty_tv;
            TextView ayCruiseSubscribeEmptyTv = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeEmptyTv == null) {
                break missingId;
            }

            id = R.id.ay_cruise_subscribe_list_fl;
            FrameLayout ayCruiseSubscribeListFl = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeListFl == null) {
                break missingId;
            }

            id = R.id.ay_cruise_subscribe_list_rv;
            RecyclerView ayCruiseSubscribeListRv = ViewBindings.findChildViewById(rootView, id);
            if (ayCruiseSubscribeListRv == null) {
                break missingId;
            }

            id = R.id.cruise_presentation_cover;
            // Typed as plain View, so any kind of view carrying cruise_presentation_cover passes,
            // provided it exists.
            View cruisePresentationCover = ViewBindings.findChildViewById(rootView, id);
            if (cruisePresentationCover == null) {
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

            // Each break above skips this return. The root cast throws ClassCastException if bind
            // received something other than a LinearLayout.
            return new ActivityCruiseSubscribeListBinding((LinearLayout) rootView,
                    ayCruiseSubscribeEmptyAddTv, ayCruiseSubscribeEmptyFl, ayCruiseSubscribeEmptyIv,
                    ayCruiseSubscribeEmptyTv, ayCruiseSubscribeListFl, ayCruiseSubscribeListRv,
                    cruisePresentationCover, smartRefreshLayout, stateview);
        }
        // id still holds the value assigned just before the failing lookup. getResourceName turns
        // it into the full package:type/entry name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
