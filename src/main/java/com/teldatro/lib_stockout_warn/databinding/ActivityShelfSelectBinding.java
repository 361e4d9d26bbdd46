/*
 * Gives typed access to the six child views of the activity_shelf_select layout together with its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves each ID in turn
 * and either returns a fully populated binding or throws on the first ID it cannot find. All
 * fields are final, so callers read the views but cannot swap them.
 */
package com.teldatro.lib_stockout_warn.databinding;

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

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityShelfSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvShelf;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvShelfNum;

  /**
   * Private, so every instance comes from bind, with all six views already checked to be non-null.
   */
  private ActivityShelfSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull ImageView ivAll,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvShelf, @NonNull TextView tvAll,
      @NonNull TextView tvShelfNum) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.ivAll = ivAll;
    this.llSelectAll = llSelectAll;
    this.rvShelf = rvShelf;
    this.tvAll = tvAll;
    this.tvShelfNum = tvShelfNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added manually afterwards. The caller gets a
    // binding on the layout root, while the parent's layout params are still applied.
    View root = inflater.inflate(R.layout.activity_shelf_select, parent, false);
    // A true flag with a null parent reaches addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Search order matters only for the error message. id always names the first of btv_confirm,
    // iv_all, ll_select_all, rv_shelf, tv_all and tv_shelf_num that is absent.
    missingId: {
      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_shelf;
      RecyclerView rvShelf = ViewBindings.findChildViewById(rootView, id);
      if (rvShelf == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_shelf_num;
      TextView tvShelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfNum == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a LinearLayout throws ClassCastException
      // instead of binding.
      return new ActivityShelfSelectBinding((LinearLayout) rootView, btvConfirm, ivAll,
          llSelectAll, rvShelf, tvAll, tvShelfNum);
    }
    // Converts the missing id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
