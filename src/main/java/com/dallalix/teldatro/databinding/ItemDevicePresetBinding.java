/*
 * Gives typed access to the views of the item_device_preset layout, whose top element is a
 * SwipeItemLayout. bind first takes the root as the swipe layout, then looks up six child views in
 * a fixed order and hands everything to a private constructor. The inflate overloads inflate the
 * layout and finish in bind, so every instance went through the same checks. The first missing
 * child aborts construction with a NullPointerException naming its ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwipeItemLayout;
import com.teldatro.widget.SwitchButton;

public final class ItemDevicePresetBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete SwipeItemLayout type, so callers can use that widget's
     * own methods without casting.
     */
    @NonNull
    private final SwipeItemLayout rootView;

    /**
     * Same object as rootView; it is not looked up, so it cannot be reported missing.
     */
    @NonNull
    public final SwipeItemLayout itemPresetSwipeLayout;

    @NonNull
    public final SwitchButton sbPresetStatus;

    @NonNull
    public final TextView tvPresetDelete;

    @NonNull
    public final TextView tvPresetEdit;

    @NonNull
    public final TextView tvPresetName;

    @NonNull
    public final LinearLayout viewPresetActions;

    @NonNull
    public final RelativeLayout viewPresetContent;

    /**
     * Only bind calls this, with every argument already checked for null.
     */
    private ItemDevicePresetBinding(@NonNull SwipeItemLayout rootView,
                                    @NonNull SwipeItemLayout itemPresetSwipeLayout,
                                    @NonNull SwitchButton sbPresetStatus, @NonNull TextView tvPresetDelete,
                                    @NonNull TextView tvPresetEdit, @NonNull TextView tvPresetName,
                                    @NonNull LinearLayout viewPresetActions,
                                    @NonNull RelativeLayout viewPresetContent) {
        this.rootView = rootView;
        this.itemPresetSwipeLayout = itemPresetSwipeLayout;
        this.sbPresetStatus = sbPresetStatus;
        this.tvPresetDelete = tvPresetDelete;
        this.tvPresetEdit = tvPresetEdit;
        this.tvPresetName = tvPresetName;
        this.viewPresetActions = viewPresetActions;
        this.viewPresetContent = viewPresetContent;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicePresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicePresetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the SwipeItemLayout itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_device_preset, parent, false);
        // Requires a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicePresetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before any lookup, so a root that is not a SwipeItemLayout throws
            // ClassCastException before any child is checked.
            SwipeItemLayout itemPresetSwipeLayout = (SwipeItemLayout) rootView;

            // Lookups stop at the first miss: if tv_preset_edit is absent, the status and delete
            // views resolve, id stays at R.id.tv_preset_edit, and that ID is reported.
            id = R.id.sb_preset_status;
            SwitchButton sbPresetStatus = ViewBindings.findChildViewById(rootView, id);
            if (sbPresetStatus == null) {
                break missingId;
            }

            id = R.id.tv_preset_delete;
            TextView tvPresetDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetDelete == null) {
                break missingId;
            }

            id = R.id.tv_preset_edit;
            TextView tvPresetEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetEdit == null) {
                break missingId;
            }

            id = R.id.tv_preset_name;
            TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetName == null) {
                break missingId;
            }

            id = R.id.view_preset_actions;
            LinearLayout viewPresetActions = ViewBindings.findChildViewById(rootView, id);
            if (viewPresetActions == null) {
                break missingId;
            }

            id = R.id.view_preset_content;
            RelativeLayout viewPresetContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPresetContent == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root behind getRoot and once as the
            // public swipe-layout field.
            return new ItemDevicePresetBinding((SwipeItemLayout) rootView, itemPresetSwipeLayout,
                    sbPresetStatus, tvPresetDelete, tvPresetEdit, tvPresetName, viewPresetActions,
                    viewPresetContent);
        }
        // getResourceName maps the stored ID to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
