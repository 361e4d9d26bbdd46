/*
 * Binds the view_handover_module layout, whose LinearLayout root must hold one child with id
 * handover_module_sub_layout. inflate loads the layout and hands the root to bind, which builds
 * the binding only if that child is found and otherwise throws a NullPointerException naming the
 * id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewHandoverModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handoverModuleSubLayout;

  private ViewHandoverModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handoverModuleSubLayout) {
    this.rootView = rootView;
    this.handoverModuleSubLayout = handoverModuleSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandoverModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_handover_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandoverModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view the labeled block holds one check, and a failed lookup leaves this
      // id for the message below.
      id = R.id.handover_module_sub_layout;
      LinearLayout handoverModuleSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverModuleSubLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewHandoverModuleBinding((LinearLayout) rootView, handoverModuleSubLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
