/*
 * Inflates the activity_generate_image_preview layout, or wraps a given root, and keeps typed
 * references to eight views: two ImageViews, two LinearLayouts, a RecyclerView and three
 * TextViews. Both inflate overloads funnel into bind, which looks each ID up in a fixed order. It
 * builds the instance through the private constructor only when all eight views are found. A
 * missing ID produces a NullPointerException naming that ID, instead of a binding with null
 * fields.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ActivityGenerateImagePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvShare;

    /**
     * Private and called only from bind, so every argument has already been checked for null.
     */
    private ActivityGenerateImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivMore, @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
            @NonNull RecyclerView rv, @NonNull TextView tvDownload, @NonNull TextView tvIndex,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.llContent = llContent;
        this.llTop = llTop;
        this.rv = rv;
        this.tvDownload = tvDownload;
        this.tvIndex = tvIndex;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here; a non-null parent only gives it layout
        // parameters. Attaching is done by the addView below, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_generate_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from anywhere, not only from inflate; the views are found under rootView with
     * ViewBindings.findChildViewById.
     */
    @NonNull
    public static ActivityGenerateImagePreviewBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is then reported.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // bind sets no adapter or layout manager on the RecyclerView; it only finds it by ID.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new ActivityGenerateImagePreviewBinding((LinearLayout) rootView, ivBack, ivMore, llContent, llTop,
                    rv, tvDownload, tvIndex, tvShare);
        }
        // id still holds the first ID that was not found, and that is the name resolved into the
        // message. For example, if ll_top was found but the RecyclerView was not, the ID is
        // R.id.rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
