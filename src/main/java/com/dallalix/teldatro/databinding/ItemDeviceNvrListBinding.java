/*
 * Gives typed, named access to the views of the item_device_nvr_list row layout, so callers read
 * fields instead of searching the view tree each time. Both inflate overloads inflate the layout
 * and end in bind, and bind also accepts a row that was inflated elsewhere. bind resolves thirteen
 * child views in a fixed order and passes them, together with the LinearLayout root, to the
 * private constructor, so each public field is set once. If any child is absent, no binding is
 * built and a NullPointerException naming the first missing ID is thrown.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.DrawableText;

/**
 * Implementing ViewBinding lets generic code reach the row's top view through getRoot without
 * knowing this concrete class.
 */
public final class ItemDeviceNvrListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the root it is given to
     * LinearLayout, so a layout with another top element type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView activityDeviceNeedSdState;

    @NonNull
    public final CircleImageView isSdCardHealth;

    @NonNull
    public final View itemDeviceListDivider;

    @NonNull
    public final TextView itemDeviceListName;

    @NonNull
    public final TextView itemDeviceListOrder;

    @NonNull
    public final DrawableText itemDeviceListRelated;

    @NonNull
    public final DrawableText itemDeviceListRestart;

    @NonNull
    public final TextView itemDeviceListType;

    @NonNull
    public final TextView itemDeviceListUpdateAble;

    @NonNull
    public final TextView itemDeviceListUpdateBtn;

    @NonNull
    public final TextView itemDeviceListVersion;

    @NonNull
    public final LinearLayout operateLayout;

    @NonNull
    public final RelativeLayout relSdState;

    private ItemDeviceNvrListBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView activityDeviceNeedSdState, @NonNull CircleImageView isSdCardHealth,
                                     @NonNull View itemDeviceListDivider, @NonNull TextView itemDeviceListName,
                                     @NonNull TextView itemDeviceListOrder, @NonNull DrawableText itemDeviceListRelated,
                                     @NonNull DrawableText itemDeviceListRestart,
                                     @NonNull TextView itemDeviceListType, @NonNull TextView itemDeviceListUpdateAble,
                                     @NonNull TextView itemDeviceListUpdateBtn, @NonNull TextView itemDeviceListVersion,
                                     @NonNull LinearLayout operateLayout, @NonNull RelativeLayout relSdState) {
        this.rootView = rootView;
        this.activityDeviceNeedSdState = activityDeviceNeedSdState;
        this.isSdCardHealth = isSdCardHealth;
        this.itemDeviceListDivider = itemDeviceListDivider;
        this.itemDeviceListName = itemDeviceListName;
        this.itemDeviceListOrder = itemDeviceListOrder;
        this.itemDeviceListRelated = itemDeviceListRelated;
        this.itemDeviceListRestart = itemDeviceListRestart;
        this.itemDeviceListType = itemDeviceListType;
        this.itemDeviceListUpdateAble = itemDeviceListUpdateAble;
        this.itemDeviceListUpdateBtn = itemDeviceListUpdateBtn;
        this.itemDeviceListVersion = itemDeviceListVersion;
        this.operateLayout = operateLayout;
        this.relSdState = relSdState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root's layout_* attributes are not resolved against any
     * container, so the three-argument form suits rows placed inside a list.
     */
    @NonNull
    public static ItemDeviceNvrListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceNvrListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching that way would make inflate return the parent, and bind would then be handed
        // the wrong root.
        View root = inflater.inflate(R.layout.item_device_nvr_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceNvrListBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; only
        // falling through to the return means every view was found.
        missingId: {
            // Lookups run in this order and stop at the first missing view: if
            // item_device_list_name is absent, the three earlier lookups succeed, id is left at
            // R.id.item_device_list_name, and that ID is the one reported.
            id = R.id.activity_device_need_sd_state;
            ImageView activityDeviceNeedSdState = ViewBindings.findChildViewById(rootView, id);
            if (activityDeviceNeedSdState == null) {
                break missingId;
            }

            id = R.id.is_sd_card_health;
            // The lookup's generic result is cast on assignment, so a view with this ID that is
            // not a CircleImageView throws ClassCastException here rather than a
            // NullPointerException.
            CircleImageView isSdCardHealth = ViewBindings.findChildViewById(rootView, id);
            if (isSdCardHealth == null) {
                break missingId;
            }

            id = R.id.item_device_list_divider;
            View itemDeviceListDivider = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListDivider == null) {
                break missingId;
            }

            id = R.id.item_device_list_name;
            TextView itemDeviceListName = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListName == null) {
                break missingId;
            }

            id = R.id.item_device_list_order;
            TextView itemDeviceListOrder = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListOrder == null) {
                break missingId;
            }

            id = R.id.item_device_list_related;
            DrawableText itemDeviceListRelated = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListRelated == null) {
                break missingId;
            }

            id = R.id.item_device_list_restart;
            DrawableText itemDeviceListRestart = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListRestart == null) {
                break missingId;
            }

            id = R.id.item_device_list_type;
            TextView itemDeviceListType = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListType == null) {
                break missingId;
            }

            id = R.id.item_device_list_update_able;
            TextView itemDeviceListUpdateAble = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListUpdateAble == null) {
                break missingId;
            }

            id = R.id.item_device_list_update_btn;
            TextView itemDeviceListUpdateBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListUpdateBtn == null) {
                break missingId;
            }

            id = R.id.item_device_list_version;
            TextView itemDeviceListVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceListVersion == null) {
                break missingId;
            }

            id = R.id.operate_layout;
            LinearLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }

            id = R.id.rel_sd_state;
            RelativeLayout relSdState = ViewBindings.findChildViewById(rootView, id);
            if (relSdState == null) {
                break missingId;
            }

            // The root cast happens only after all children are found, so a missing child is
            // reported before a wrong root type would be.
            return new ItemDeviceNvrListBinding((LinearLayout) rootView, activityDeviceNeedSdState,
                    isSdCardHealth, itemDeviceListDivider, itemDeviceListName, itemDeviceListOrder,
                    itemDeviceListRelated, itemDeviceListRestart, itemDeviceListType,
                    itemDeviceListUpdateAble, itemDeviceListUpdateBtn, itemDeviceListVersion,
                    operateLayout, relSdState);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, for example one
        // ending in id/item_device_list_order, so the message names the view rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
