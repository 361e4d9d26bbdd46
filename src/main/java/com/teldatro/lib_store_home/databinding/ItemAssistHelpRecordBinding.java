/*
 * Binds the item_assist_help_record layout: a LinearLayout root with an image view, a nested
 * LinearLayout and three text views. inflate builds the tree and passes the root to bind. bind
 * looks up each child by id in a fixed order. It returns a holder only when all five are found and
 * otherwise throws a NullPointerException naming the first id missing.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemAssistHelpRecordBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Bound as an empty container reference; this class adds no child views to it.
     */
    @NonNull
    public final LinearLayout llImages;

    @NonNull
    public final TextView tvHelpContent;

    @NonNull
    public final TextView tvHelpTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found in the
     * tree.
     */
    private ItemAssistHelpRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llImages,
            @NonNull TextView tvHelpContent, @NonNull TextView tvHelpTime,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llImages = llImages;
        this.tvHelpContent = tvHelpContent;
        this.tvHelpTime = tvHelpTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistHelpRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistHelpRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false. Attaching is done by addView
        // below, so a true attachToParent with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_assist_help_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistHelpRecordBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The order is iv_avatar, ll_images, tv_help_content, tv_help_time, tv_user_name. If
        // ll_images were missing, the three text views would never be looked up, and the message
        // would name ll_images.
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById walks the root's descendants and casts the match to the declared
            // type. A view of the wrong class under this id therefore throws ClassCastException,
            // not the missing-view NullPointerException.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_images;
            LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
            if (llImages == null) {
                break missingId;
            }

            id = R.id.tv_help_content;
            TextView tvHelpContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpContent == null) {
                break missingId;
            }

            id = R.id.tv_help_time;
            TextView tvHelpTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Casting the root limits bind to trees whose root is a LinearLayout.
            return new ItemAssistHelpRecordBinding((LinearLayout) rootView, ivAvatar, llImages,
                tvHelpContent, tvHelpTime, tvUserName);
        }
        // Reached only by a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
