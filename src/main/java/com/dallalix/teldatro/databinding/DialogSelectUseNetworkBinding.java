/*
 * Binds dialog_select_use_network: a LinearLayout root with the ImageView iv_clean and the
 * RecyclerView rv_list. bind finds both, iv_clean first, and then builds the binding. inflate
 * reaches bind after creating the tree from the layout resource.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogSelectUseNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RecyclerView rvList;

  private DialogSelectUseNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClean,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUseNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as the LinearLayout root that bind
    // casts. The explicit addView handles attaching.
    View root = inflater.inflate(R.layout.dialog_select_use_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUseNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. If iv_clean is present and rv_list is not, the break
    // leaves id at R.id.rv_list, and the message names it.
    missingId: {
      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSelectUseNetworkBinding((LinearLayout) rootView, ivClean, rvList);
    }
    // Reached only after a failed lookup. The resource name replaces the integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
