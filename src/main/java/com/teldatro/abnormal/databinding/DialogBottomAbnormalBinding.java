/*
 * Turns the dialog_bottom_abnormal layout into typed view references: a RecyclerView and two
 * TextViews, held under a LinearLayout root. inflate builds the tree and bind fetches the three
 * children by id, in a fixed order. The first missing child aborts with a NullPointerException
 * naming its resource, so a returned binding always has every field set.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class DialogBottomAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCategory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind calls it only after all three lookups are non-null, so callers can use the
   * fields without null checks.
   */
  private DialogBottomAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCategory, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recycleCategory = recycleCategory;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the caller must place the returned root itself, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView runs only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAbnormalBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break keeps the id of the first missing view; for
    // example, a missing tv_cancel stops the search before tv_confirm is checked.
    missingId: {
      id = R.id.recycle_category;
      RecyclerView recycleCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleCategory == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogBottomAbnormalBinding((LinearLayout) rootView, recycleCategory, tvCancel,
          tvConfirm);
    }
    // The stored id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
