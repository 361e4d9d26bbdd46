/*
 * Binds the small item_list_store_tag_group_2 layout, a LinearLayout holding one required
 * TextView, tvNonGroupName. Both inflate overloads end in bind, which finds that view under the
 * root or throws a NullPointerException naming its id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemListStoreTagGroup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNonGroupName;

  private ItemListStoreTagGroup2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNonGroupName) {
    this.rootView = rootView;
    this.tvNonGroupName = tvNonGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreTagGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreTagGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that inflate returns the row root for bind; the parent
    // is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.item_list_store_tag_group_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreTagGroup2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // With a single required child the block can exit only when tv_non_group_name is absent, so
    // the error always names that id.
    missingId: {
      id = R.id.tv_non_group_name;
      TextView tvNonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvNonGroupName == null) {
        break missingId;
      }

      // The root is cast after the lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemListStoreTagGroup2Binding((LinearLayout) rootView, tvNonGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
