/*
 * Binds the view_guide_dynamic_form_step3 layout to typed references: a RelativeLayout root, one
 * LinearLayout and four TextViews, two of them named textView and textView2. inflate builds the
 * tree from the layout resource and hands the root to bind. bind looks up the five children in a
 * fixed order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class ViewGuideDynamicFormStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGuideMaskHide;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is the only caller. textView, textView2, tvGuideMaskHide and tvTips are all
   * TextViews, so the parameter order here and the argument order in bind must stay in step or
   * views land in the wrong fields without any compile error.
   */
  private ViewGuideDynamicFormStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLine, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvGuideMaskHide, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvGuideMaskHide = tvGuideMaskHide;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDynamicFormStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDynamicFormStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_dynamic_form_step3, parent, false);
    // attachToParent true relies on a non-null parent to add the root into; the returned binding
    // still wraps the layout's own root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDynamicFormStep3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      // textView and textView2 are checked second and third. If only textView2 is absent, id ends
      // as R.id.textView2 and the message ends in id/textView2.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_mask_hide;
      TextView tvGuideMaskHide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMaskHide == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewGuideDynamicFormStep3Binding((RelativeLayout) rootView, llLine, textView,
          textView2, tvGuideMaskHide, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
