/*
 * Gives typed access to the four child views of the item_device_preset_scene layout, whose top
 * element is a RelativeLayout. bind looks the children up by ID in a fixed order, stops at the
 * first one missing with a NullPointerException naming it, and otherwise builds the binding
 * through the private constructor. Both inflate overloads inflate the layout and end in bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDevicePresetSceneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSceneDuration;

    /**
     * The view under tv_scene_check must be an ImageView or subclass, because bind assigns the
     * lookup result to this type and a mismatch throws ClassCastException.
     */
    @NonNull
    public final ImageView tvSceneCheck;

    @NonNull
    public final TextView tvSceneName;

    @NonNull
    public final TextView tvSceneSecond;

    /**
     * Called only from bind once all four lookups have returned non-null views.
     */
    private ItemDevicePresetSceneBinding(@NonNull RelativeLayout rootView,
                                         @NonNull EditText etSceneDuration, @NonNull ImageView tvSceneCheck,
                                         @NonNull TextView tvSceneName, @NonNull TextView tvSceneSecond) {
        this.rootView = rootView;
        this.etSceneDuration = etSceneDuration;
        this.tvSceneCheck = tvSceneCheck;
        this.tvSceneName = tvSceneName;
        this.tvSceneSecond = tvSceneSecond;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicePresetSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicePresetSceneBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind gets the RelativeLayout root instead of the
        // parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.item_device_preset_scene, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicePresetSceneBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the error path; falling through to the
        // return means all four views exist.
        missingId: {
            id = R.id.et_scene_duration;
            EditText etSceneDuration = ViewBindings.findChildViewById(rootView, id);
            if (etSceneDuration == null) {
                break missingId;
            }

            id = R.id.tv_scene_check;
            ImageView tvSceneCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneCheck == null) {
                break missingId;
            }

            id = R.id.tv_scene_name;
            TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneName == null) {
                break missingId;
            }

            id = R.id.tv_scene_second;
            TextView tvSceneSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneSecond == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type.
            return new ItemDevicePresetSceneBinding((RelativeLayout) rootView, etSceneDuration,
                    tvSceneCheck, tvSceneName, tvSceneSecond);
        }
        // id still holds the lookup that failed, so the message names that view; if only
        // tv_scene_second is absent, it is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
