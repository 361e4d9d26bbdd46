/*
 * Binds the item_config_yellow_setting layout, a row with a switch, a content text and a divider,
 * to typed fields. inflate builds the tree and hands it to bind. bind finds the three children by
 * id and reuses the root itself as rlRoot. If a child is missing, it throws a NullPointerException
 * that names the first missing id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.SwitchButton;

public final class ItemConfigYellowSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton btnSwitch;

    /**
     * rlRoot and the value returned by getRoot are the same LinearLayout object. rlRoot is not a
     * separate child.
     */
    @NonNull
    public final LinearLayout rlRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View viewDivide;

    private ItemConfigYellowSettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton btnSwitch, @NonNull LinearLayout rlRoot,
            @NonNull TextView tvContent, @NonNull View viewDivide) {
        this.rootView = rootView;
        this.btnSwitch = btnSwitch;
        this.rlRoot = rlRoot;
        this.tvContent = tvContent;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigYellowSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigYellowSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so bind receives the layout's root rather than the
        // parent. Any parent only contributes layout params.
        View root = inflater.inflate(R.layout.item_config_yellow_setting, parent, false);
        // When attachToParent is true, a non-null parent is required, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigYellowSettingBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Every failed lookup jumps to the throw below while id still holds the id that was
        // sought.
        missingId: {
            id = R.id.btn_switch;
            SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            // rlRoot is taken from rootView instead of being looked up, because findChildViewById
            // searches only below the root and never matches the root itself. A root that is not a
            // LinearLayout throws ClassCastException here, before tv_content is checked.
            LinearLayout rlRoot = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewDivide == null) {
                break missingId;
            }

            return new ItemConfigYellowSettingBinding((LinearLayout) rootView, btnSwitch, rlRoot,
                    tvContent, viewDivide);
        }
        // The message names the first id, in lookup order, that had no matching view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
