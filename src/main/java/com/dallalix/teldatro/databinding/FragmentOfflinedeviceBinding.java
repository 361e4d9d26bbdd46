/*
 * Gives typed access to the three views of the fragment_offlinedevice layout. Both inflate
 * overloads pass the freshly inflated root to bind, which looks up a RecyclerView, a DrawableText
 * and a MultiSwipeRefreshLayout by id. The first lookup that returns null ends the search and
 * raises an exception naming that id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.MultiSwipeRefreshLayout;

public final class FragmentOfflinedeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView offlinedeviceList;

    @NonNull
    public final DrawableText stupidHeaderLayoutLeftDt;

    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private: bind is the only caller, after all three lookups succeed.
     */
    private FragmentOfflinedeviceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView offlinedeviceList,
            @NonNull DrawableText stupidHeaderLayoutLeftDt,
            @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.offlinedeviceList = offlinedeviceList;
        this.stupidHeaderLayoutLeftDt = stupidHeaderLayoutLeftDt;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflinedeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflinedeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below, since inflating with
        // attach set to true returns the parent rather than the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_offlinedevice, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search beneath the root only. A root that is not a ViewGroup fails at the first
     * id, offlinedevice_list.
     */
    @NonNull
    public static FragmentOfflinedeviceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.offlinedevice_list;
            RecyclerView offlinedeviceList = ViewBindings.findChildViewById(rootView, id);
            if (offlinedeviceList == null) {
                break missingId;
            }

            id = R.id.stupid_header_layout_left_dt;
            DrawableText stupidHeaderLayoutLeftDt = ViewBindings.findChildViewById(rootView, id);
            if (stupidHeaderLayoutLeftDt == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentOfflinedeviceBinding((LinearLayout) rootView, offlinedeviceList,
                    stupidHeaderLayoutLeftDt, swipeRefreshLayout);
        }
        // id is the lookup that broke out. For example, R.id.swipe_refresh_layout is reported when
        // the first two views exist but that one does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
