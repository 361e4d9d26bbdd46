/*
 * Binds the three text views of the popupwindow_resolution layout, labeled auto, smooth and
 * tandarddefinition, under a LinearLayout root. inflate creates the root and passes it to bind.
 * bind looks up the three ids in order and throws on the first one it cannot find, or returns an
 * instance that keeps all three.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * The constructor is private, so bind is the only source of instances and no public field is left
 * null.
 */
public final class PopupwindowResolutionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView resolutionAuto;

    @NonNull
    public final TextView resolutionSmooth;

    @NonNull
    public final TextView resolutionTandarddefinition;

    private PopupwindowResolutionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView resolutionAuto, @NonNull TextView resolutionSmooth,
            @NonNull TextView resolutionTandarddefinition) {
        this.rootView = rootView;
        this.resolutionAuto = resolutionAuto;
        this.resolutionSmooth = resolutionSmooth;
        this.resolutionTandarddefinition = resolutionTandarddefinition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowResolutionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the root is returned, and it is added to parent
        // below only on request.
        View root = inflater.inflate(R.layout.popupwindow_resolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowResolutionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block past the return, leaving id on the missing
        // view. If resolution_auto is found but resolution_smooth is not, id ends as
        // R.id.resolution_smooth.
        missingId: {
            id = R.id.resolution_auto;
            TextView resolutionAuto = ViewBindings.findChildViewById(rootView, id);
            if (resolutionAuto == null) {
                break missingId;
            }

            id = R.id.resolution_smooth;
            TextView resolutionSmooth = ViewBindings.findChildViewById(rootView, id);
            if (resolutionSmooth == null) {
                break missingId;
            }

            id = R.id.resolution_tandarddefinition;
            TextView resolutionTandarddefinition = ViewBindings.findChildViewById(rootView, id);
            if (resolutionTandarddefinition == null) {
                break missingId;
            }

            // All three views were found; the root is cast to LinearLayout, and any other type
            // throws ClassCastException.
            return new PopupwindowResolutionBinding((LinearLayout) rootView, resolutionAuto,
                    resolutionSmooth, resolutionTandarddefinition);
        }
        // The failed id becomes a full resource name, such as "package:id/resolution_smooth", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
