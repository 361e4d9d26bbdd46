/*
 * Wraps the views of the fragment_category_params_choose layout in typed fields so callers need no
 * lookups of their own. Both inflate variants end in bind, which casts the root and then looks up
 * the single child by id. A binding is built only once that lookup succeeds. The root doubles as
 * llChooseList, so getRoot and that field return the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;

public final class FragmentCategoryParamsChooseBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final MaxHeightLinearLayout llChooseList;

  @NonNull
  public final RecyclerView rvChooseList;

  private FragmentCategoryParamsChooseBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull MaxHeightLinearLayout llChooseList, @NonNull RecyclerView rvChooseList) {
    this.rootView = rootView;
    this.llChooseList = llChooseList;
    this.rvChooseList = rvChooseList;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryParamsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryParamsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for that
    // parent, and attaching is then done by hand. So attachToParent true needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_category_params_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryParamsChooseBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    MaxHeightLinearLayout llChooseList = (MaxHeightLinearLayout) rootView;

    // The root cast above runs before any lookup, so a root of another type fails with
    // ClassCastException instead of the missing-view message.
    int id;
    missingId: {
      id = R.id.rv_choose_list;
      RecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      return new FragmentCategoryParamsChooseBinding((MaxHeightLinearLayout) rootView, llChooseList,
          rvChooseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
