/*
 * Binds the view_handover_detail_head_module layout, a RelativeLayout root with one required
 * TextView, tvWorkcircleDetailTitle; both inflate overloads end in bind, which throws when that
 * child is missing.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewHandoverDetailHeadModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWorkcircleDetailTitle;

  private ViewHandoverDetailHeadModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWorkcircleDetailTitle) {
    this.rootView = rootView;
    this.tvWorkcircleDetailTitle = tvWorkcircleDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandoverDetailHeadModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverDetailHeadModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; attachToParent true adds it to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_handover_detail_head_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandoverDetailHeadModuleBinding bind(@NonNull View rootView) {
    // With a single lookup, id always holds R.id.tv_workcircle_detail_title when the error below
    // fires, so the message always names that resource.
    int id;
    missingId: {
      id = R.id.tv_workcircle_detail_title;
      TextView tvWorkcircleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleDetailTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even though the child was
      // found.
      return new ViewHandoverDetailHeadModuleBinding((RelativeLayout) rootView,
          tvWorkcircleDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
