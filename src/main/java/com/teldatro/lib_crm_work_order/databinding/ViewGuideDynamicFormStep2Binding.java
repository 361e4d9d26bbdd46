/*
 * Binds the view_guide_dynamic_form_step2 layout to typed references to its RelativeLayout root,
 * one LinearLayout and three TextViews. Both inflate overloads build the tree and delegate to
 * bind. bind checks each required child in turn and either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ViewGuideDynamicFormStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvGuideMaskHide;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTips;

  /**
   * Three of the parameters are TextViews, so their order must match the argument list in bind
   * exactly; a swap still compiles yet binds, say, tvTips to the tv_jump widget.
   */
  private ViewGuideDynamicFormStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLine, @NonNull TextView tvGuideMaskHide, @NonNull TextView tvJump,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvGuideMaskHide = tvGuideMaskHide;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDynamicFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from the root's layout_ attributes;
    // they take effect only once a container adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDynamicFormStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_dynamic_form_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDynamicFormStep2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_guide_mask_hide;
      TextView tvGuideMaskHide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMaskHide == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // tv_tips is checked last, so a layout lacking both tv_jump and tv_tips reports tv_jump.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast expects the layout's RelativeLayout root; binding a tree whose root is any other
      // type fails here with ClassCastException, after all four lookups have succeeded.
      return new ViewGuideDynamicFormStep2Binding((RelativeLayout) rootView, llLine,
          tvGuideMaskHide, tvJump, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
