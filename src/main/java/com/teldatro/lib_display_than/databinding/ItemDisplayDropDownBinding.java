/*
 * Binds the entry layout of the display function list, a LinearLayout root holding one TextView
 * found under tv_func_name. inflate creates the layout, and bind throws with the resource name if
 * that view is absent.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

/**
 * 陈列功能列表
 */
public final class ItemDisplayDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFuncName;

  /**
   * Only bind constructs this, after tv_func_name was found.
   */
  private ItemDisplayDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFuncName) {
    this.rootView = rootView;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached here, so bind receives the entry's root instead of the parent.
    View root = inflater.inflate(R.layout.item_display_drop_down, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the exception after the block can name the missing view.
      id = R.id.tv_func_name;
      TextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ItemDisplayDropDownBinding((LinearLayout) rootView, tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
