/*
 * Gives typed access to the crm_push_detail_layout views: a LinearLayout root with a content
 * TextView and a time TextView. inflate produces the tree detached unless asked to attach, then
 * calls bind. bind finds both text views below the root and builds the binding only when both are
 * found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class CrmPushDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrmPushContent;

  @NonNull
  public final TextView tvCrmPushTime;

  private CrmPushDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCrmPushContent, @NonNull TextView tvCrmPushTime) {
    this.rootView = rootView;
    this.tvCrmPushContent = tvCrmPushContent;
    this.tvCrmPushTime = tvCrmPushTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmPushDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmPushDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root for bind; parent, when given, only
    // supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.crm_push_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmPushDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Content is looked up before time; if both are missing, the exception reports
    // tv_crm_push_content only.
    missingId: {
      id = R.id.tv_crm_push_content;
      TextView tvCrmPushContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPushContent == null) {
        break missingId;
      }

      id = R.id.tv_crm_push_time;
      TextView tvCrmPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmPushTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new CrmPushDetailLayoutBinding((LinearLayout) rootView, tvCrmPushContent,
          tvCrmPushTime);
    }
    // Reached only through a break, so id holds the id of the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
