/*
 * Binds the layout_top_tab layout, a LinearLayout root with four ConstraintLayout sections. For
 * each of the all, expired, finished and process groups it also holds a title TextView, a line
 * View and a shop-count TextView. The inflate overloads create the hierarchy and pass the root to
 * bind. bind looks up all sixteen child ids in a fixed order, throws a NullPointerException naming
 * the first one missing, and then builds the instance. The linearLayout field is not looked up by
 * id: bind stores the root itself in it, so it and getRoot() return the same object.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutTopTabBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The four ConstraintLayout sections are resolved first in bind, before any TextView.
     */
    @NonNull
    public final ConstraintLayout clAll;

    @NonNull
    public final ConstraintLayout clExpired;

    @NonNull
    public final ConstraintLayout clFinished;

    @NonNull
    public final ConstraintLayout clProcess;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Each group keeps three fields with a shared prefix: a TextView, a plain View ending in Line
     * and a TextView ending in ShopCount.
     */
    @NonNull
    public final TextView tvAll;

    /**
     * Held as a plain View, so bind casts nothing for the Line ids.
     */
    @NonNull
    public final View tvAllLine;

    @NonNull
    public final TextView tvAllShopCount;

    @NonNull
    public final TextView tvExpired;

    @NonNull
    public final View tvExpiredLine;

    @NonNull
    public final TextView tvExpiredShopCount;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final View tvFinishedLine;

    @NonNull
    public final TextView tvFinishedShopCount;

    @NonNull
    public final TextView tvProcess;

    @NonNull
    public final View tvProcessLine;

    @NonNull
    public final TextView tvProcessShopCount;

    /**
     * Receives the root twice, once as rootView and once as linearLayout, with the remaining views
     * in the order bind resolves them.
     */
    private LayoutTopTabBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAll,
            @NonNull ConstraintLayout clExpired, @NonNull ConstraintLayout clFinished,
            @NonNull ConstraintLayout clProcess, @NonNull LinearLayout linearLayout,
            @NonNull TextView tvAll, @NonNull View tvAllLine, @NonNull TextView tvAllShopCount,
            @NonNull TextView tvExpired, @NonNull View tvExpiredLine,
            @NonNull TextView tvExpiredShopCount, @NonNull TextView tvFinished,
            @NonNull View tvFinishedLine, @NonNull TextView tvFinishedShopCount,
            @NonNull TextView tvProcess, @NonNull View tvProcessLine,
            @NonNull TextView tvProcessShopCount) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.clExpired = clExpired;
        this.clFinished = clFinished;
        this.clProcess = clProcess;
        this.linearLayout = linearLayout;
        this.tvAll = tvAll;
        this.tvAllLine = tvAllLine;
        this.tvAllShopCount = tvAllShopCount;
        this.tvExpired = tvExpired;
        this.tvExpiredLine = tvExpiredLine;
        this.tvExpiredShopCount = tvExpiredShopCount;
        this.tvFinished = tvFinished;
        this.tvFinishedLine = tvFinishedLine;
        this.tvFinishedShopCount = tvFinishedShopCount;
        this.tvProcess = tvProcess;
        this.tvProcessLine = tvProcessLine;
        this.tvProcessShopCount = tvProcessShopCount;
    }

    /**
     * Returns the LinearLayout given to bind, the same object as linearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given LayoutParams from a container.
     */
    @NonNull
    public static LayoutTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, the LinearLayout that
        // bind needs; true would return parent instead.
        View view = inflater.inflate(R.layout.layout_top_tab, parent, false);
        // When this is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutTopTabBinding bind(@NonNull View rootView) {
        // Each lookup stops bind with a NullPointerException built from the resource name of the
        // missing id; if cl_expired and tv_all are both absent, only cl_expired is reported
        // because it is checked earlier.
        int id = R.id.cl_all;
        ConstraintLayout clAll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.cl_expired;
        ConstraintLayout clExpired = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clExpired == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.cl_finished;
        ConstraintLayout clFinished = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clFinished == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.cl_process;
        ConstraintLayout clProcess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clProcess == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root is cast without a lookup; a root that is not a LinearLayout throws
        // ClassCastException here, before any TextView is searched for.
        LinearLayout linearLayout = (LinearLayout) rootView;
        id = R.id.tv_all;
        // The groups are then resolved in the order all, expired, finished, process, each as
        // title, Line, then ShopCount.
        TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_all_line;
        // Line views are kept as View, so only their presence is checked, not their class.
        View tvAllLine = ViewBindings.findChildViewById(rootView, id);
        if (tvAllLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_all_shop_count;
        // A view with this id that is not a TextView throws ClassCastException instead of the
        // NullPointerException below.
        TextView tvAllShopCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAllShopCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_expired;
        TextView tvExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvExpired == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_expired_line;
        View tvExpiredLine = ViewBindings.findChildViewById(rootView, id);
        if (tvExpiredLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_expired_shop_count;
        TextView tvExpiredShopCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvExpiredShopCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_finished;
        TextView tvFinished = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvFinished == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_finished_line;
        View tvFinishedLine = ViewBindings.findChildViewById(rootView, id);
        if (tvFinishedLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_finished_shop_count;
        TextView tvFinishedShopCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvFinishedShopCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_process;
        TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProcess == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_process_line;
        View tvProcessLine = ViewBindings.findChildViewById(rootView, id);
        if (tvProcessLine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.tv_process_shop_count;
        TextView tvProcessShopCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProcessShopCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // This second cast of rootView matches the one made for linearLayout, so it cannot fail by
        // this point.
        return new LayoutTopTabBinding((LinearLayout) rootView, clAll, clExpired, clFinished,
                clProcess, linearLayout, tvAll, tvAllLine, tvAllShopCount, tvExpired, tvExpiredLine,
                tvExpiredShopCount, tvFinished, tvFinishedLine, tvFinishedShopCount, tvProcess,
                tvProcessLine, tvProcessShopCount);
    }
}
