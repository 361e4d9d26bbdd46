/*
 * Binds the activity_modify_common_module layout, a RecyclerView and a StateView under a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind finds both children by
 * id and builds the instance through the private constructor, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityModifyCommonModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewModifyCommonModule;

  @NonNull
  public final StateView stateviewModifyCommonModule;

  private ActivityModifyCommonModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewModifyCommonModule,
      @NonNull StateView stateviewModifyCommonModule) {
    this.rootView = rootView;
    this.recyclerviewModifyCommonModule = recyclerviewModifyCommonModule;
    this.stateviewModifyCommonModule = stateviewModifyCommonModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCommonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    // The caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCommonModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater returns the layout root. Attaching, when asked, happens
    // next through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_modify_common_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCommonModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The recycler view is looked up first, so when both views are missing it is the one named in
    // the exception.
    missingId: {
      id = R.id.recyclerview_modify_common_module;
      RecyclerView recyclerviewModifyCommonModule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewModifyCommonModule == null) {
        break missingId;
      }

      id = R.id.stateview_modify_common_module;
      StateView stateviewModifyCommonModule = ViewBindings.findChildViewById(rootView, id);
      if (stateviewModifyCommonModule == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ActivityModifyCommonModuleBinding((RelativeLayout) rootView,
          recyclerviewModifyCommonModule, stateviewModifyCommonModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
