/*
 * Binds the item_popup_rand_arrow layout, a LinearLayout root holding an icon and a name text, to
 * typed fields. inflate builds the view tree, and bind checks both children before creating the
 * binding, throwing when either is absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemPopupRandArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView nameTv;

  private ItemPopupRandArrowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView leftIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.leftIv = leftIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupRandArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupRandArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Calling with attachToParent true and a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_popup_rand_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupRandArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is left_iv, then name_tv, and id keeps the last id tried. So when left_iv is
    // missing the exception names left_iv, and name_tv is never checked.
    missingId: {
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemPopupRandArrowBinding((LinearLayout) rootView, contentView, leftIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
