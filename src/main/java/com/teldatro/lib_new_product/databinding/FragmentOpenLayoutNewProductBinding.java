/*
 * Wraps the views of the fragment_open_layout_new_product layout. The inflate methods build the
 * view tree and hand its root to bind, which finds the list, the refresh layout and the state view
 * by id. Every field is set once in the private constructor, so a binding exists only when all
 * three children were found. Callers reach the layout through getRoot and the public fields.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOpenLayoutNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvOpen;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentOpenLayoutNewProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvOpen, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvOpen = rvOpen;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when a parent is given, so the root still gets layout params
   * from that parent, and adding it is left to the addView below. Passing true with a null parent
   * fails at parent.addView.
   */
  @NonNull
  public static FragmentOpenLayoutNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_layout_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenLayoutNewProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child not found.
    // For example, if rv_open is found but smart_refresh_layout is not, the message carries the
    // resource name of smart_refresh_layout and stateview is never searched.
    int id;
    missingId: {
      id = R.id.rv_open;
      RecyclerView rvOpen = ViewBindings.findChildViewById(rootView, id);
      if (rvOpen == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view exception.
      return new FragmentOpenLayoutNewProductBinding((LinearLayoutCompat) rootView, rvOpen,
          smartRefreshLayout, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
