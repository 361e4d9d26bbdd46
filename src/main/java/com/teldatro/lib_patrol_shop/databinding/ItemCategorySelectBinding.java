/*
 * Wraps the item_category_select layout, a RelativeLayout with a status image, a category name
 * label and a plain View line, in typed references. The inflate overloads produce the root and
 * delegate to bind. bind checks the three children in order and returns a new instance only if
 * none is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCategorySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvCheckCategoryName;

  /**
   * This is typed as a plain View, so the lookup accepts any widget carrying the view_line id.
   */
  @NonNull
  public final View viewLine;

  private ItemCategorySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectStatus, @NonNull TextView tvCheckCategoryName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.tvCheckCategoryName = tvCheckCategoryName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, in which case no layout params are taken
    // from it. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_category_name;
      TextView tvCheckCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCategoryName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the error path below. The cast requires the
      // layout root to be a RelativeLayout, matching getRoot's declared type.
      return new ItemCategorySelectBinding((RelativeLayout) rootView, ivSelectStatus,
          tvCheckCategoryName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
