/*
 * Binds the item_abnormal_data_dialog layout: a LinearLayout root with one required TextView.
 * inflate builds the tree and passes its root to bind. bind looks up the text view by id and
 * returns a holder for both views, or throws a NullPointerException naming the id when the view is
 * absent.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemAbnormalDataDialogBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemAbnormalDataDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAbnormalDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAbnormalDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. When attachToParent
        // is true it is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_abnormal_data_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAbnormalDataDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_content;
            // findChildViewById searches below the root, not the root itself. Its result is cast
            // to TextView, so a view of another class under this id throws ClassCastException
            // instead of reaching the missing-view path.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // bind accepts only a tree whose root is a LinearLayout; any other root class fails at
            // this cast.
            return new ItemAbnormalDataDialogBinding((LinearLayout) rootView, tvContent);
        }
        // Only a failed lookup reaches this point, so the message always names tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
