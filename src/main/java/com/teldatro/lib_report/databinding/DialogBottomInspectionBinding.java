/*
 * Binds the dialog_bottom_inspection layout, a LinearLayout root with a RecyclerView and two
 * TextViews. inflate builds the tree and passes it to bind, which finds the three children by id
 * in a fixed order and creates the instance only after all three are found. The fields are
 * therefore final and non-null for the life of the object. The first child that is not found ends
 * binding with a NullPointerException naming its id.
 */
package com.teldatro.lib_report.databinding;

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

import com.teldatro.lib_report.R;

public final class DialogBottomInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so that bind, with its lookups and checks, is the only way to get an instance.
   */
  private DialogBottomInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSubscribe, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvSubscribe = rvSubscribe;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters; attachToParent true requires a non-null parent, because
    // the addView call below uses it directly.
    View root = inflater.inflate(R.layout.dialog_bottom_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInspectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named below.
    int id;
    // Each break leaves id holding the id that failed. If tv_cancel is absent, rv_subscribe has
    // already been found, tv_confirm is never searched, and the message names tv_cancel.
    missingId: {
      id = R.id.rv_subscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribe == null) {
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

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout, and any other type throws ClassCastException here.
      return new DialogBottomInspectionBinding((LinearLayout) rootView, rvSubscribe, tvCancel,
          tvConfirm);
    }
    // The resource name is the package:type/entry form of the failed id, which is easier to act on
    // in a crash log than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
