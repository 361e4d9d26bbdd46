/*
 * Binds the fragment_speech_more layout, whose root must be a LinearLayout, to five required child
 * views. Both inflate overloads end in bind, which checks each id in turn. It then either builds
 * the holder with fields that never change or throws naming the first id that is missing.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpeechMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; it is the view that all five child lookups search
     * under.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView recycler;

    @NonNull public final XEditText searchEdittext;

    @NonNull public final SmartRefreshLayout smartRefreshLayout;

    @NonNull public final StateView stateview;

    @NonNull public final TextView tvCancel;

    private FragmentSpeechMoreBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler, @NonNull XEditText searchEdittext,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.searchEdittext = searchEdittext;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpeechMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and false, so the root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeechMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only for layout params. The root is added to it below when
        // attachToParent is true, which therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_speech_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpeechMoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is then reported.
        int id;
        // Order matters only for the error: the first absent id among the five stops the block and
        // is the one named.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search_edittext;
            XEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
            if (searchEdittext == null) {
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

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-view error if rootView is not a
            // LinearLayout.
            return new FragmentSpeechMoreBinding((LinearLayout) rootView, recycler, searchEdittext,
                    smartRefreshLayout, stateview, tvCancel);
        }
        // Only reached through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
