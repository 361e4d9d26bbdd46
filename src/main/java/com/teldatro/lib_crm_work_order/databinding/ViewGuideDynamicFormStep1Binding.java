/*
 * Binds the view_guide_dynamic_form_step1 layout to typed view references. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up four required
 * children by id, casts the root to RelativeLayout and stores all five in final fields. Callers
 * may also call bind directly on a tree they already hold; either way a missing child ends in a
 * NullPointerException naming its id, so any returned instance has every field non-null.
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

public final class ViewGuideDynamicFormStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvGuideMaskHide;

  @NonNull
  public final TextView tvJump;

  /**
   * Private, so instances come only from bind after every lookup has passed. llLine and llTips
   * share a type, so swapping their order here or in bind would still compile but bind the wrong
   * views.
   */
  private ViewGuideDynamicFormStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llTips,
      @NonNull TextView tvGuideMaskHide, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.llTips = llTips;
    this.tvGuideMaskHide = tvGuideMaskHide;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDynamicFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDynamicFormStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_guide_dynamic_form_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDynamicFormStep1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null: if ll_line is found but ll_tips is not, id stays
      // R.id.ll_tips and only that name is reported, whatever else is absent.
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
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

      return new ViewGuideDynamicFormStep1Binding((RelativeLayout) rootView, llLine, llTips,
          tvGuideMaskHide, tvJump);
    }
    // Turns the int id into its full resource name, ending in id/ll_tips in the case above; the
    // label and this local may share a name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
