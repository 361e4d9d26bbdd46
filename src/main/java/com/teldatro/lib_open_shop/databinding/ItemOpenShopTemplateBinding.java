/*
 * Binds the item_open_shop_template layout, a LinearLayout root with a TextView and an ImageView.
 * bind looks up the text view, takes the root itself as itemView, then looks up the icon. If
 * either lookup fails it throws a NullPointerException that names the id. getRoot() and itemView
 * return the same object, so either can be used where the whole item view is needed.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;

/**
 * Layout binding cho item_open_shop_template.xml.
 */
public final class ItemOpenShopTemplateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCruiseTemplateName;
    /**
     * Assigned from the root in bind rather than found by id, so it is the root view itself.
     */
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final ImageView ivTemplateIcon;

    private ItemOpenShopTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCruiseTemplateName, @NonNull LinearLayout itemView, @NonNull ImageView ivTemplateIcon) {
        this.rootView = rootView;
        this.itemCruiseTemplateName = itemCruiseTemplateName;
        this.itemView = itemView;
        this.ivTemplateIcon = ivTemplateIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpenShopTemplateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent params to
        // resolve against.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpenShopTemplateBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies only layout params; addView below attaches when asked and
        // needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_open_shop_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenShopTemplateBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // id tracks the id being looked up, so a break leaves the missing view's id for the error
        // below.
        missingId:
        {
            id = R.id.item_cruise_template_name;
            TextView itemCruiseTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (itemCruiseTemplateName == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so the root is cast instead; a
            // non-LinearLayout root throws ClassCastException here, after the name view has been
            // found.
            LinearLayout itemView = (LinearLayout) rootView;

            id = R.id.iv_template_icon;
            ImageView ivTemplateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTemplateIcon == null) {
                break missingId;
            }

            return new ItemOpenShopTemplateBinding((LinearLayout) rootView, itemCruiseTemplateName,
                    itemView, ivTemplateIcon);
        }
        // Builds the message from the full resource name of the id that failed, e.g. ending
        // ":id/iv_template_icon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
