/*
 * Gives typed access to the views of the fragment_message_change layout: a RecyclerView, a
 * ScrollView, a TextView with a LinearLayout, and a SmartRefreshLayout. Callers inflate through
 * either overload or pass an existing root to bind. bind finds each child by id in turn, stops at
 * the first one missing, and otherwise builds the instance through the private constructor, so no
 * field of an instance is ever null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView fragmentMessageList;

    @NonNull
    public final ScrollView fragmentMessageNone;

    @NonNull
    public final TextView fragmentMessageNotice;

    @NonNull
    public final LinearLayout fragmentMessageNoticeLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Private, so an instance exists only after bind has found all five views.
     */
    private FragmentMessageChangeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView fragmentMessageList, @NonNull ScrollView fragmentMessageNone,
            @NonNull TextView fragmentMessageNotice,
            @NonNull LinearLayout fragmentMessageNoticeLayout,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.fragmentMessageList = fragmentMessageList;
        this.fragmentMessageNone = fragmentMessageNone;
        this.fragmentMessageNotice = fragmentMessageNotice;
        this.fragmentMessageNoticeLayout = fragmentMessageNoticeLayout;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflater builds no layout params for the root and attaches it nowhere.
     */
    @NonNull
    public static FragmentMessageChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params suited to the container. Attach stays
        // false so the call returns the root itself for bind, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_message_change, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ViewGroup whose descendants hold all five ids. Otherwise
     * findChildViewById returns null and the first failed id is reported.
     */
    @NonNull
    public static FragmentMessageChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fragment_message_list;
            RecyclerView fragmentMessageList = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessageList == null) {
                break missingId;
            }

            id = R.id.fragment_message_none;
            ScrollView fragmentMessageNone = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessageNone == null) {
                break missingId;
            }

            id = R.id.fragment_message_notice;
            TextView fragmentMessageNotice = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessageNotice == null) {
                break missingId;
            }

            id = R.id.fragment_message_notice_layout;
            // findChildViewById searches only beneath the root, so the root LinearLayout itself
            // can never be returned for this id.
            LinearLayout fragmentMessageNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessageNoticeLayout == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new FragmentMessageChangeBinding((LinearLayout) rootView, fragmentMessageList,
                    fragmentMessageNone, fragmentMessageNotice, fragmentMessageNoticeLayout,
                    smartRefreshLayout);
        }
        // id is left at the failed lookup. For example, if only smart_refresh_layout is absent,
        // the message names that id in the form package:id/smart_refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
