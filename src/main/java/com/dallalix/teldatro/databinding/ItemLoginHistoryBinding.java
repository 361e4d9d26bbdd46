/*
 * Binds the dated history row item_login_history, a ConstraintLayout with a date label and a
 * nested RecyclerView. bind resolves both children by id and returns them together with the root.
 * Both inflate overloads go through bind, so a returned instance always holds both children.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets a layout manager or adapter on this list, and RecyclerView shows nothing
   * until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvLoginDate;

  private ItemLoginHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvLoginDate) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.tvLoginDate = tvLoginDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while not attaching, so the returned root is the
    // row, never the parent.
    View root = inflater.inflate(R.layout.item_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_device;
      // Checked first, so a layout missing both ids reports rv_device.
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_login_date;
      TextView tvLoginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDate == null) {
        break missingId;
      }

      // The cast is unchecked: a different top-level view type throws ClassCastException here.
      return new ItemLoginHistoryBinding((ConstraintLayout) rootView, rvDevice, tvLoginDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
