/*
 * Binds the item_unlock_part_table layout, a LinearLayout root with one nested LinearLayout,
 * through inflate methods that end in bind. bind throws if that inner layout is absent.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemUnlockPartTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unlockLinearlayout;

  /**
   * Holds the root and its one inner layout.
   */
  private ItemUnlockPartTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout unlockLinearlayout) {
    this.rootView = rootView;
    this.unlockLinearlayout = unlockLinearlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnlockPartTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnlockPartTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, and any parent only supplies layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_unlock_part_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnlockPartTableBinding bind(@NonNull View rootView) {
    // With one required child, the check and throw are inline rather than in a labeled block; the
    // message carries the full resource name of unlock_linearlayout.
    int id = R.id.unlock_linearlayout;
    LinearLayout unlockLinearlayout = ViewBindings.findChildViewById(rootView, id);
    if (unlockLinearlayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the lookup, so a non-LinearLayout root throws ClassCastException only when the
    // child was found.
    return new ItemUnlockPartTableBinding((LinearLayout) rootView, unlockLinearlayout);
  }
}
