/*
 * Wraps the item_organization_name layout so callers get its root ConstraintLayout plus an
 * ImageView and a TextView as typed fields, exposed as tvArrow and tvOrganizationName, instead of
 * looking them up by ID. The inflate overloads build the view tree and then hand it to bind, which
 * finds both children and throws if either is absent. bind can also wrap a view inflated
 * elsewhere. Fields are final and set once in the private constructor, so an instance always holds
 * references from a single tree.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemOrganizationNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvOrganizationName;

  private ItemOrganizationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvArrow, @NonNull TextView tvOrganizationName) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvOrganizationName = tvOrganizationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's params are resolved against it; attachment happens
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_organization_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found; only a full pass reaches the return.
    missingId: {
      id = R.id.tv_arrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      return new ItemOrganizationNameBinding((ConstraintLayout) rootView, tvArrow,
          tvOrganizationName);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
