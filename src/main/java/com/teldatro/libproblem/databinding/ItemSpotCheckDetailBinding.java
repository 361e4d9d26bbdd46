/*
 * Gives typed access to the item_spot_check_detail layout, a LinearLayout with a user image, an
 * attachment RecyclerView, and name and remark texts. inflate builds the tree and calls bind,
 * which finds the four children by id in order and returns a binding or throws naming the first
 * absent one.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;

public final class ItemSpotCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  /**
   * Only the reference is bound; no layout manager or adapter is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private and called only from bind after all four lookups succeed, so no field is ever null.
   */
  private ItemSpotCheckDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser,
      @NonNull RecyclerView rvAttach, @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.rvAttach = rvAttach;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the addView in the next
    // lines attaches the root, otherwise the caller must add it.
    View root = inflater.inflate(R.layout.item_spot_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotCheckDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run iv_user, rv_attach, tv_name, tv_remark; a break at any step skips the rest and
    // jumps to the throw after this block.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
      if (rvAttach == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemSpotCheckDetailBinding((LinearLayout) rootView, ivUser, rvAttach, tvName,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
