/*
 * Holds a typed reference to the single btvName BorderTextView inside the LinearLayout root of
 * item_ability_set. inflate builds the layout and passes the root to bind, which finds btvName by
 * id and throws if it is missing, so a returned binding always holds it.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAbilitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  private ItemAbilitySetBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvName) {
    this.rootView = rootView;
    this.btvName = btvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbilitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbilitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and throws a NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.item_ability_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbilitySetBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, when btv_name is missing, the code after the block can name
    // it in the exception.
    int id;
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemAbilitySetBinding((LinearLayout) rootView, btvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
