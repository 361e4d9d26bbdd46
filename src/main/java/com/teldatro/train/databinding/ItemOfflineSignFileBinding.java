/*
 * Binds the item_offline_sign_file layout, a LinearLayout row with a file icon and a file name, to
 * typed fields. inflate inflates detached, attaches to parent only when asked, and delegates to
 * bind, which checks the icon first and then the name and throws on the first one missing.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

// Binding for item_offline_sign_file.xml
public final class ItemOfflineSignFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final TextView tvFileName;

    private ItemOfflineSignFileBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivFileIcon,
                                       @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.ivFileIcon = ivFileIcon;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineSignFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the root's layout_ attributes are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineSignFileBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is fixed at false; the parent only shapes layout params, and addView below
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offline_sign_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineSignFileBinding bind(@NonNull View rootView) {
        int id;

        // iv_file_icon
        id = R.id.iv_file_icon;
        // Returns null when rootView is not a ViewGroup or none of its descendants has
        // iv_file_icon; rootView itself is not checked.
        ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);

        if (ivFileIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tv_file_name
        id = R.id.tv_file_name;
        TextView tvFileName = ViewBindings.findChildViewById(rootView, id);

        if (tvFileName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both children are known non-null; casting the root throws ClassCastException if the
        // layout's root is not a LinearLayout.
        return new ItemOfflineSignFileBinding((LinearLayout) rootView, ivFileIcon, tvFileName);
    }
}
