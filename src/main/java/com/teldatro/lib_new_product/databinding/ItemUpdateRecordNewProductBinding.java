/*
 * Binds the item_update_record_new_product layout, exposing a creation time label and a file name
 * label. inflate builds the tree and passes it to bind, which finds both labels by ID and throws
 * naming the first one absent.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemUpdateRecordNewProductBinding implements ViewBinding {
    /**
     * Row root, a LinearLayout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvFileName;
    
    private ItemUpdateRecordNewProductBinding(@NonNull LinearLayout rootView,
                @NonNull TextView tvCreateTime, @NonNull TextView tvFileName) {
        this.rootView = rootView;
    
        this.tvCreateTime = tvCreateTime;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateRecordNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row's root layout_ attributes are ignored and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateRecordNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row root, not parent, reaches bind; attaching is handled
        // separately below.
        View root = inflater.inflate(R.layout.item_update_record_new_product, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateRecordNewProductBinding bind(@NonNull View rootView) {
                int id;
                // The first missing label breaks here to the throw, with id naming it.
                missingId:
        {
            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                                break missingId;
                            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                                break missingId;
                            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemUpdateRecordNewProductBinding((LinearLayout) rootView, tvCreateTime, tvFileName);
        }
                // If tv_file_name is absent, the message ends in :id/tv_file_name.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
