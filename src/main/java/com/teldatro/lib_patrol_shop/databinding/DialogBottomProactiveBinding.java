/*
 * Gives typed access to the dialog_bottom_proactive layout: a LinearLayout root with a
 * BorderTextView, a RecyclerView and three TextViews. inflate builds the tree and passes it to
 * bind. bind finds each child by id and constructs the binding only when all five exist; otherwise
 * it throws.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomProactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvReset;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The three TextView parameters share a type, so only their order in the call from bind keeps
   * each field on the right view.
   */
  private DialogBottomProactiveBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvReset, @NonNull RecyclerView recycle, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btvReset = btvReset;
    this.recycle = recycle;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomProactiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomProactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_proactive, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomProactiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked alphabetically: btv_reset, recycle, title_tv, tv_cancel, tv_save. If
      // recycle and tv_save are both absent, only recycle is reported.
      id = R.id.btv_reset;
      BorderTextView btvReset = ViewBindings.findChildViewById(rootView, id);
      if (btvReset == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogBottomProactiveBinding((LinearLayout) rootView, btvReset, recycle, titleTv,
          tvCancel, tvSave);
    }
    // getResourceName expands the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
