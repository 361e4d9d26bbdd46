/*
 * Binds the item_water_camera_txt layout, a LinearLayout root around one TextView for watermark
 * camera text. inflate hands the new root to bind. bind finds that TextView by ID and builds the
 * binding, or throws naming the ID.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * 水印相机的文字展示
 */
public final class ItemWaterCameraTxtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child found by ID below the root, not the root itself.
     */
    @NonNull
    public final TextView itemWaterCameraTxtTv;

    private ItemWaterCameraTxtBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemWaterCameraTxtTv) {
        this.rootView = rootView;
        this.itemWaterCameraTxtTv = itemWaterCameraTxtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaterCameraTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterCameraTxtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. addView runs next only if attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_water_camera_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaterCameraTxtBinding bind(@NonNull View rootView) {
        int id;
        // break leaves this block when the TextView is absent, skipping the return and falling
        // into the throw below.
        missingId: {
            id = R.id.item_water_camera_txt_tv;
            TextView itemWaterCameraTxtTv = ViewBindings.findChildViewById(rootView, id);
            if (itemWaterCameraTxtTv == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a missing text view is reported before a
            // wrong root type.
            return new ItemWaterCameraTxtBinding((LinearLayout) rootView, itemWaterCameraTxtTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
