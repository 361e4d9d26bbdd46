/*
 * Binds the fragment_common_material_status layout by inflating it, finding four required child
 * views by ID and keeping them, with the RelativeLayout root, in final fields. Both inflate
 * overloads end in bind, and bind can also be called on a view already inflated from this layout.
 * If any child is absent, bind throws instead of returning a partly filled object.
 */
package com.teldatro.lib_base_webview.databinding;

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

import com.teldatro.lib_base_webview.R;

public final class FragmentCommonMaterialStatusBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind requires the inflated root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlDetailNavigator;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private FragmentCommonMaterialStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlDetailNavigator,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlDetailNavigator = rlDetailNavigator;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonMaterialStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonMaterialStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below instead, so the returned root is always this layout's own view. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_material_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonMaterialStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report after the block.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it still names the view that was not
      // found. Lookups stop at the first gap: if iv_back and stateview_text are both absent, only
      // iv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_detail_navigator;
      RelativeLayout rlDetailNavigator = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailNavigator == null) {
        break missingId;
      }

      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragmentCommonMaterialStatusBinding((RelativeLayout) rootView, ivBack,
          rlDetailNavigator, stateviewImage, stateviewText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
