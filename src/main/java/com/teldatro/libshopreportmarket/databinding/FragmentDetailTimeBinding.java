/*
 * Wraps the fragment_detail_time layout, whose root is a LinearLayout, so callers reach its radio
 * group and five radio buttons through typed final fields instead of repeated lookups. A caller
 * can inflate the layout through either inflate method, and both finish in bind, or a caller can
 * pass an already inflated view to bind directly. bind resolves all six children before the
 * constructor runs, and the constructor only stores them, so a binding is created only after every
 * lookup has returned a view.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;

public final class FragmentDetailTimeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; the public fields are views
   * found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnAll;

  @NonNull
  public final RadioButton btnComment;

  @NonNull
  public final RadioButton btnFavor;

  @NonNull
  public final RadioButton btnRead;

  @NonNull
  public final RadioButton btnShare;

  @NonNull
  public final RadioGroup groupSelect;

  private FragmentDetailTimeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnAll,
      @NonNull RadioButton btnComment, @NonNull RadioButton btnFavor,
      @NonNull RadioButton btnRead, @NonNull RadioButton btnShare,
      @NonNull RadioGroup groupSelect) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnComment = btnComment;
    this.btnFavor = btnFavor;
    this.btnRead = btnRead;
    this.btnShare = btnShare;
    this.groupSelect = groupSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because with attach true
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_all;
      RadioButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      RadioButton btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_favor;
      RadioButton btnFavor = ViewBindings.findChildViewById(rootView, id);
      if (btnFavor == null) {
        break missingId;
      }

      id = R.id.btn_read;
      RadioButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_share;
      RadioButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.group_select;
      RadioGroup groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      return new FragmentDetailTimeBinding((LinearLayout) rootView, btnAll, btnComment, btnFavor,
          btnRead, btnShare, groupSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
