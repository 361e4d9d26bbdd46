/*
 * Binds fragment_crm_home_function_icon_list, a LinearLayout root holding one required GridView.
 * inflate creates the tree and passes it to bind, which throws if gv_function is absent and
 * otherwise wraps both views.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentCrmHomeFunctionIconListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvFunction;

  private FragmentCrmHomeFunctionIconListBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvFunction) {
    this.rootView = rootView;
    this.gvFunction = gvFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmHomeFunctionIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmHomeFunctionIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true. The explicit addView below
    // does that, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_crm_home_function_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmHomeFunctionIconListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_function;
      GridView gvFunction = ViewBindings.findChildViewById(rootView, id);
      // A missing GridView leaves id at R.id.gv_function, the only id this method can report.
      if (gvFunction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCrmHomeFunctionIconListBinding((LinearLayout) rootView, gvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
