/*
 * Binds the views of the dialog_fragment_new_product_urging_task_select_config layout: a
 * LinearLayout root holding a selected-state ImageView, a LinearLayout, a RecyclerView and a
 * TextView. Callers use inflate to build the hierarchy or bind to wrap one that exists. Both paths
 * reach bind, which either returns a binding with all four children resolved or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

@SuppressWarnings("ALL")
public final class DialogFragmentNewProductUrgingTaskSelectConfigBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvConfigList;

  @NonNull
  public final TextView tvChooseItem;

  /**
   * Kept private so that construction happens only after bind has found every child.
   */
  private DialogFragmentNewProductUrgingTaskSelectConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvConfigList, @NonNull TextView tvChooseItem) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llSelectAll = llSelectAll;
    this.rvConfigList = rvConfigList;
    this.tvChooseItem = tvChooseItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewProductUrgingTaskSelectConfigBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewProductUrgingTaskSelectConfigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root and not parent, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_fragment_new_product_urging_task_select_config, parent, false);
    // Attaching is manual; a true flag with a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewProductUrgingTaskSelectConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_selected, ll_select_all, rv_config_list, tv_choose_item. id is
    // assigned before each lookup, so a break leaves it on the first ID that returned null.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      id = R.id.tv_choose_item;
      TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem == null) {
        break missingId;
      }

      // Only reachable once all four children were found; it casts the root to LinearLayout.
      return new DialogFragmentNewProductUrgingTaskSelectConfigBinding((LinearLayout) rootView,
          ivSelected, llSelectAll, rvConfigList, tvChooseItem);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
