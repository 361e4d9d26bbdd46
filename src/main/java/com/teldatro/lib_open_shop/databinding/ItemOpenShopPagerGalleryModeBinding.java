/*
 * Binds the item_open_shop_pager_gallery_mode layout: a RelativeLayout root holding a PhotoView, a
 * download ImageView, a ProgressBar and a StateView. inflate always goes through bind, which finds
 * the four children by id in field order and checks each for null before it casts the root. The
 * result is either a complete binding or no binding and an exception. Callers reach the children
 * through the public final fields for as long as the view tree lives.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;

/**
 * Layout binding cho item_open_shop_pager_gallery_mode.xml.
 */
public final class ItemOpenShopPagerGalleryModeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * commonLoadingProgress and pagerItemGalleryProgress are separate views, and bind requires
     * both ids to be present in the layout.
     */
    @NonNull
    public final ProgressBar commonLoadingProgress;
    @NonNull
    public final ImageView ivDownload;
    /**
     * bind only checks that a view with this id exists and can be assigned to PhotoView; no setup
     * of the view happens here.
     */
    @NonNull
    public final PhotoView pagerItemGalleryImage;
    @NonNull
    public final StateView pagerItemGalleryProgress;

    private ItemOpenShopPagerGalleryModeBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar commonLoadingProgress, @NonNull ImageView ivDownload, @NonNull PhotoView pagerItemGalleryImage, @NonNull StateView pagerItemGalleryProgress) {
        this.rootView = rootView;
        this.commonLoadingProgress = commonLoadingProgress;
        this.ivDownload = ivDownload;
        this.pagerItemGalleryImage = pagerItemGalleryImage;
        this.pagerItemGalleryProgress = pagerItemGalleryProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpenShopPagerGalleryModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the root is returned unattached and without
        // parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpenShopPagerGalleryModeBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the root itself is returned; attaching happens separately below, and
        // only with a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_open_shop_pager_gallery_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenShopPagerGalleryModeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Every lookup sets id before it can break, so the message after the block always names
        // the failing view.
        missingId:
        {
            id = R.id.common_loading_progress;
            ProgressBar commonLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (commonLoadingProgress == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.pager_item_gallery_image;
            // A view with this id that is not a PhotoView passes the null check but throws
            // ClassCastException here, because the generic return is cast on assignment.
            PhotoView pagerItemGalleryImage = ViewBindings.findChildViewById(rootView, id);
            if (pagerItemGalleryImage == null) {
                break missingId;
            }

            id = R.id.pager_item_gallery_progress;
            StateView pagerItemGalleryProgress = ViewBindings.findChildViewById(rootView, id);
            if (pagerItemGalleryProgress == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type is noticed only after all four children
            // were found.
            return new ItemOpenShopPagerGalleryModeBinding((RelativeLayout) rootView,
                    commonLoadingProgress, ivDownload, pagerItemGalleryImage,
                    pagerItemGalleryProgress);
        }
        // Converts the int id into its full resource name for the message, for example
        // ":id/iv_download" at the end.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
