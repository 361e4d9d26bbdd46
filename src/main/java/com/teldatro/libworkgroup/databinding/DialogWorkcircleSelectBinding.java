/*
 * Binds the dialog_workcircle_select layout: a list plus cancel, confirm and title labels under a
 * RelativeLayout root. inflate creates the view and hands it to bind. bind resolves the four
 * children by id and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent id. getRoot gives the view to place in the dialog.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * @Description 工作圈选择dialog
 */
public final class DialogWorkcircleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewWorkcircleSelect;

  @NonNull
  public final TextView tvWorkcircleCancel;

  @NonNull
  public final TextView tvWorkcircleSure;

  @NonNull
  public final TextView tvWorkcircleTitle;

  private DialogWorkcircleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewWorkcircleSelect, @NonNull TextView tvWorkcircleCancel,
      @NonNull TextView tvWorkcircleSure, @NonNull TextView tvWorkcircleTitle) {
    this.rootView = rootView;
    this.recyclerviewWorkcircleSelect = recyclerviewWorkcircleSelect;
    this.tvWorkcircleCancel = tvWorkcircleCancel;
    this.tvWorkcircleSure = tvWorkcircleSure;
    this.tvWorkcircleTitle = tvWorkcircleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkcircleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root lacks
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkcircleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from the parent. When attachToParent is true, the root is added to parent
    // as its last child before binding.
    View root = inflater.inflate(R.layout.dialog_workcircle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkcircleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these ids must belong
      // to descendants of the root.
      id = R.id.recyclerview_workcircle_select;
      RecyclerView recyclerviewWorkcircleSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWorkcircleSelect == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_cancel;
      TextView tvWorkcircleCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleCancel == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_sure;
      TextView tvWorkcircleSure = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleSure == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_title;
      TextView tvWorkcircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Binding a view of another type
      // throws ClassCastException here, after all four lookups have succeeded.
      return new DialogWorkcircleSelectBinding((RelativeLayout) rootView, recyclerviewWorkcircleSelect,
          tvWorkcircleCancel, tvWorkcircleSure, tvWorkcircleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
