/*
 * Holds typed references into the dialog_bottom_tempdb_select layout. Callers obtain it through
 * inflate, or through bind on a view they already have. bind checks five required children: three
 * BorderTextViews and two TextViews. It returns an instance only when all five are present and
 * otherwise throws, so none of the public fields can be null.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomTempdbSelectBinding implements ViewBinding {
  /**
   * The bind argument cast to LinearLayout, returned by getRoot for use as the dialog's content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvCover;

  @NonNull
  public final BorderTextView btvNewCruise;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind alone builds instances, after each argument has passed its null check.
   */
  private DialogBottomTempdbSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvCover,
      @NonNull BorderTextView btvNewCruise, @NonNull TextView otherTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvCover = btvCover;
    this.btvNewCruise = btvNewCruise;
    this.otherTv = otherTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTempdbSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTempdbSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches afterwards only on request; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_tempdb_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTempdbSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView and not rootView itself; if rootView is not a
      // ViewGroup, it returns null and btv_cancel is reported as missing.
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_cover;
      BorderTextView btvCover = ViewBindings.findChildViewById(rootView, id);
      if (btvCover == null) {
        break missingId;
      }

      id = R.id.btv_new_cruise;
      BorderTextView btvNewCruise = ViewBindings.findChildViewById(rootView, id);
      if (btvNewCruise == null) {
        break missingId;
      }

      id = R.id.other_tv;
      TextView otherTv = ViewBindings.findChildViewById(rootView, id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomTempdbSelectBinding((LinearLayout) rootView, btvCancel, btvCover,
          btvNewCruise, otherTv, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // other_tv gives a message ending in id/other_tv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
