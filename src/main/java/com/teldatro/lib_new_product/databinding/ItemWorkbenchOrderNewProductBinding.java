/*
 * Binds the item_workbench_order_new_product layout, exposing an order image and an order name
 * label. inflate creates the tree and forwards it to bind, which finds both views by ID and throws
 * naming the first one missing.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;

public final class ItemWorkbenchOrderNewProductBinding implements ViewBinding {
    /**
     * Row root, a LinearLayout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final ImageView imgOrder;
    @NonNull
    public final TextView tvOrderName;
    
    private ItemWorkbenchOrderNewProductBinding(@NonNull LinearLayout rootView,
                @NonNull ImageView imgOrder, @NonNull TextView tvOrderName) {
        this.rootView = rootView;
    
        this.imgOrder = imgOrder;
        this.tvOrderName = tvOrderName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkbenchOrderNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes go unresolved and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkbenchOrderNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this row's root; with true it would return
        // the parent, which bind would then search.
        View root = inflater.inflate(R.layout.item_workbench_order_new_product, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkbenchOrderNewProductBinding bind(@NonNull View rootView) {
                int id;
                // A failed lookup breaks out to the throw, where id still holds the missing view's
                // ID.
                missingId:
        {
            id = R.id.img_order;
            // A view of a class other than ImageView under img_order throws ClassCastException
            // here.
            ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
            if (imgOrder == null) {
                                break missingId;
                            }

            id = R.id.tv_order_name;
            TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                                break missingId;
                            }

            return new ItemWorkbenchOrderNewProductBinding((LinearLayout) rootView, imgOrder, tvOrderName);
        }
                // The message uses the package:type/entry name, for example ending in
                // :id/img_order.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
