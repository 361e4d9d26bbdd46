/*
 * Binds the item_wifi layout, a CardView root containing an ImageView and a TextView, into a
 * holder with final fields. Both inflate overloads create the view tree and pass it to bind, which
 * looks up the two children by id. The holder is built only when both lookups succeed; otherwise
 * bind throws a NullPointerException naming the missing view's resource.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

@SuppressWarnings("unused")
public final class ItemWifiBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvDeviceName;

    private ItemWifiBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView runs only when
        // attachToParent is true, so that flag must come with a non-null parent.
        View view = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemWifiBinding bind(@NonNull View rootView) {
        int id;
        // iv_arrow is checked before tv_device_name, and id always holds the id being searched; if
        // iv_arrow is missing, tv_device_name is never looked up and the message names iv_arrow.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The root must be a CardView or this cast throws ClassCastException after both
            // children are found.
            return new ItemWifiBinding((CardView) rootView, ivArrow, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
