/*
 * Binds the fragment_check_tab layout: a LinearLayout root with a start button, a room-number
 * field, a store logo in a CircleImageView, two texts and the shared toolbar. inflate builds the
 * tree and hands its root to bind, which looks up six views in order, wraps the toolbar view in
 * ViewAicheckToolbarBinding and passes everything to the private constructor. Any missing view
 * stops bind with a NullPointerException naming that id, so the constructor only receives non-null
 * views.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentCheckTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnHomeStart;

  @NonNull
  public final EditText etHomeRoomNumber;

  @NonNull
  public final CircleImageView ivHomeStoreLogo;

  @NonNull
  public final TextView tvBtnHomeStartText;

  @NonNull
  public final TextView tvHomeStore;

  /**
   * Toolbar children are reached through this nested binding rather than as fields of this class.
   */
  @NonNull
  public final ViewAicheckToolbarBinding viewToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentCheckTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnHomeStart, @NonNull EditText etHomeRoomNumber,
      @NonNull CircleImageView ivHomeStoreLogo, @NonNull TextView tvBtnHomeStartText,
      @NonNull TextView tvHomeStore, @NonNull ViewAicheckToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnHomeStart = btnHomeStart;
    this.etHomeRoomNumber = etHomeRoomNumber;
    this.ivHomeStoreLogo = ivHomeStoreLogo;
    this.tvBtnHomeStartText = tvBtnHomeStartText;
    this.tvHomeStore = tvHomeStore;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root comes back. attachToParent then adds it via
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_home_start;
      FrameLayout btnHomeStart = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeStart == null) {
        break missingId;
      }

      id = R.id.et_home_room_number;
      EditText etHomeRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHomeRoomNumber == null) {
        break missingId;
      }

      id = R.id.iv_home_store_logo;
      // Found like the platform widgets. The generic lookup is assigned to a CircleImageView, so a
      // different view type under this id would fail with ClassCastException at this assignment.
      CircleImageView ivHomeStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeStoreLogo == null) {
        break missingId;
      }

      id = R.id.tv_btn_home_start_text;
      TextView tvBtnHomeStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHomeStartText == null) {
        break missingId;
      }

      id = R.id.tv_home_store;
      TextView tvHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStore == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built only after all other lookups pass, and an exception
      // from it propagates out of this bind.
      ViewAicheckToolbarBinding binding_viewToolbar = ViewAicheckToolbarBinding.bind(viewToolbar);

      return new FragmentCheckTabBinding((LinearLayout) rootView, btnHomeStart, etHomeRoomNumber,
          ivHomeStoreLogo, tvBtnHomeStartText, tvHomeStore, binding_viewToolbar);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
