/*
 * Binds the fragment_device_snapshot_more layout to typed references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id, then
 * either returns an instance holding them all or throws naming the first id it could not find. The
 * root must be a RelativeLayout, since bind casts it. Every field is set once in the private
 * constructor, so a binding stays tied to one inflated tree, and callers who inflated the tree
 * themselves can call bind directly.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDeviceSnapshotMoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot with its RelativeLayout type; every
     * child field below was found by searching under it.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final CardView cardView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RelativeLayout relChooseMultiPic;

    @NonNull public final SmartRefreshLayout smartRefreshLayout;

    @NonNull public final StateView stateview;

    @NonNull public final TextView tvCancelChooseMultiPic;

    @NonNull public final TextView tvChooseMultiPic;

    @NonNull public final TextView tvChooseMultiPicCount;

    @NonNull public final TextView tvSendToProblem;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling.
     */
    private FragmentDeviceSnapshotMoreBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout relChooseMultiPic,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
            @NonNull TextView tvCancelChooseMultiPic, @NonNull TextView tvChooseMultiPic,
            @NonNull TextView tvChooseMultiPicCount, @NonNull TextView tvSendToProblem) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.relChooseMultiPic = relChooseMultiPic;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvCancelChooseMultiPic = tvCancelChooseMultiPic;
        this.tvChooseMultiPic = tvChooseMultiPic;
        this.tvChooseMultiPicCount = tvChooseMultiPicCount;
        this.tvSendToProblem = tvSendToProblem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceSnapshotMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; use the
        // three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceSnapshotMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from parent
        // without attaching it. Attaching is done separately below, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_snapshot_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceSnapshotMoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is then reported.
        int id;
        // Lookups run in the fixed order below and stop at the first null. If both recycler_view
        // and stateview are absent, only recycler_view is reported.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rel_choose_multi_pic;
            RelativeLayout relChooseMultiPic = ViewBindings.findChildViewById(rootView, id);
            if (relChooseMultiPic == null) {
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

            id = R.id.tv_cancel_choose_multi_pic;
            TextView tvCancelChooseMultiPic = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelChooseMultiPic == null) {
                break missingId;
            }

            id = R.id.tv_choose_multi_pic;
            TextView tvChooseMultiPic = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseMultiPic == null) {
                break missingId;
            }

            id = R.id.tv_choose_multi_pic_count;
            TextView tvChooseMultiPicCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseMultiPicCount == null) {
                break missingId;
            }

            id = R.id.tv_send_to_problem;
            TextView tvSendToProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvSendToProblem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout, for
            // example a view inflated from another layout.
            return new FragmentDeviceSnapshotMoreBinding((RelativeLayout) rootView, cardView,
                    recyclerView, relChooseMultiPic, smartRefreshLayout, stateview,
                    tvCancelChooseMultiPic, tvChooseMultiPic, tvChooseMultiPicCount, tvSendToProblem);
        }
        // Reached only through a break, so id still holds the failing lookup; getResourceName
        // turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
