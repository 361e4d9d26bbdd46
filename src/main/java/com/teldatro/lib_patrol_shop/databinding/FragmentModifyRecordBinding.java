/*
 * Holds typed references to the ConstraintLayout root of fragment_modify_record and to the views
 * inside it. bind looks up build_tv, delete_iv, delete_tv and recycle_view in that order and
 * throws a NullPointerException naming the first id not found. The inflate overloads build the
 * tree and delegate to bind.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class FragmentModifyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildTv;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root layout.
   */
  @NonNull
  public final ConstraintLayout cruiseShopLayout;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentModifyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildTv, @NonNull ConstraintLayout cruiseShopLayout,
      @NonNull ImageView deleteIv, @NonNull TextView deleteTv,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.buildTv = buildTv;
    this.cruiseShopLayout = cruiseShopLayout;
    this.deleteIv = deleteIv;
    this.deleteTv = deleteTv;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, the explicit addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_modify_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyRecordBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.build_tv;
      TextView buildTv = ViewBindings.findChildViewById(rootView, id);
      if (buildTv == null) {
        break missingId;
      }

      // No lookup is done for this field because the root itself is used, so id still holds
      // build_tv and this step cannot produce a missing-id error.
      ConstraintLayout cruiseShopLayout = (ConstraintLayout) rootView;

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object for both the root and
      // cruiseShopLayout.
      return new FragmentModifyRecordBinding((ConstraintLayout) rootView, buildTv,
          cruiseShopLayout, deleteIv, deleteTv, recycleView);
    }
    // The name comes from the id assigned last; for example, if delete_iv was found but delete_tv
    // is missing, the message names delete_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
