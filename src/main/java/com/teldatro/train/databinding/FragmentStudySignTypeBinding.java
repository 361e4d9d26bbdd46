/*
 * Binds the fragment_study_sign_type layout into a holder for a RecyclerView, a SmartRefreshLayout
 * and a StateView under a ConstraintLayout root. The inflate overloads create the tree and hand it
 * to bind. bind collects the three children or throws naming the first one it could not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudySignTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTypeTaskItem;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentStudySignTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTypeTaskItem, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvTypeTaskItem = rvTypeTaskItem;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySignTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so no parent LayoutParams are produced for the
    // root here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySignTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. The optional attach
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_sign_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySignTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order fixes which id is reported. A missing rv_type_task_item is reported even when
    // the other two are also absent, because the search stops at the first failure.
    missingId: {
      id = R.id.rv_type_task_item;
      RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTaskItem == null) {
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

      // Casting the root happens last, so a layout whose top view is not a ConstraintLayout fails
      // with ClassCastException only after all children were found.
      return new FragmentStudySignTypeBinding((ConstraintLayout) rootView, rvTypeTaskItem,
          smartRefreshLayout, stateview);
    }
    // Builds the message from the resource name of whichever id was assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
