/*
 * Exposes the state label, logo image and name text of the item_bartender_dvice layout, whose root
 * is a LinearLayout, as non-null final fields. inflate builds the view tree and passes its root to
 * bind, and bind can also wrap a tree inflated elsewhere. Lookups run in field order, and the
 * first missing id aborts construction with a NullPointerException.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemBartenderDviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final ImageFilterView ifvLogo;

  @NonNull
  public final TextView tvDepName;

  private ItemBartenderDviceBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvState, @NonNull ImageFilterView ifvLogo,
      @NonNull TextView tvDepName) {
    this.rootView = rootView;
    this.btvState = btvState;
    this.ifvLogo = ifvLogo;
    this.tvDepName = tvDepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBartenderDviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBartenderDviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the root, not parent, is what gets bound;
    // it is attached by hand only when requested.
    View root = inflater.inflate(R.layout.item_bartender_dvice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBartenderDviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btv_state;
      BorderTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      id = R.id.ifv_logo;
      // The generic lookup is assigned straight to ImageFilterView, so a view with this id of
      // another class would throw ClassCastException here rather than report a missing id.
      ImageFilterView ifvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ifvLogo == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      return new ItemBartenderDviceBinding((LinearLayout) rootView, btvState, ifvLogo, tvDepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException that carries the resource name, so the stack
    // trace points at the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
