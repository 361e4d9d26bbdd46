/*
 * Binds the activity_file_select layout to seven typed children under a RelativeLayout root: two
 * RecyclerViews, a bottom RelativeLayout, a SmartRefreshLayout, a StateView, a TextView and a
 * plain View. inflate creates the tree, optionally attaches it, and calls bind. bind resolves each
 * child in field order, then builds the binding or throws naming the first one absent. Once
 * created, a binding's fields never change and are never null.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFileSelectBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this type; a layout with another root class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFileSelectList;

  @NonNull
  public final RecyclerView recyclerviewFileSelectNavigation;

  @NonNull
  public final RelativeLayout rlFileSelectBottom;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFileSelectConfirm;

  /**
   * Held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewFileSelectLine;

  /**
   * Only bind calls this, after all seven lookups return views.
   */
  private ActivityFileSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewFileSelectList,
      @NonNull RecyclerView recyclerviewFileSelectNavigation,
      @NonNull RelativeLayout rlFileSelectBottom, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvFileSelectConfirm,
      @NonNull View viewFileSelectLine) {
    this.rootView = rootView;
    this.recyclerviewFileSelectList = recyclerviewFileSelectList;
    this.recyclerviewFileSelectNavigation = recyclerviewFileSelectNavigation;
    this.rlFileSelectBottom = rlFileSelectBottom;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFileSelectConfirm = tvFileSelectConfirm;
    this.viewFileSelectLine = viewFileSelectLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind requires. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_file_select, parent, false);
    // Adding the root here needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectBinding bind(@NonNull View rootView) {
    // Each step records the field name first, so the error names the view that was not found.
    String missingId;
    // Each failed lookup breaks to the throw, so later views are never searched. With both
    // rlFileSelectBottom and stateview absent, the error names rlFileSelectBottom because it comes
    // first.
    missingId: {
      missingId = "recyclerviewFileSelectList";
      RecyclerView recyclerviewFileSelectList = rootView.findViewById(R.id.recyclerview_file_select_list);
      if (recyclerviewFileSelectList == null) {
        break missingId;
      }

      missingId = "recyclerviewFileSelectNavigation";
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment
      // rather than reaching the break.
      RecyclerView recyclerviewFileSelectNavigation = rootView.findViewById(R.id.recyclerview_file_select_navigation);
      if (recyclerviewFileSelectNavigation == null) {
        break missingId;
      }

      missingId = "rlFileSelectBottom";
      RelativeLayout rlFileSelectBottom = rootView.findViewById(R.id.rl_file_select_bottom);
      if (rlFileSelectBottom == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      missingId = "tvFileSelectConfirm";
      TextView tvFileSelectConfirm = rootView.findViewById(R.id.tv_file_select_confirm);
      if (tvFileSelectConfirm == null) {
        break missingId;
      }

      missingId = "viewFileSelectLine";
      View viewFileSelectLine = rootView.findViewById(R.id.view_file_select_line);
      if (viewFileSelectLine == null) {
        break missingId;
      }

      // The root cast can still fail with ClassCastException even though all seven children were
      // found.
      return new ActivityFileSelectBinding((RelativeLayout) rootView, recyclerviewFileSelectList,
          recyclerviewFileSelectNavigation, rlFileSelectBottom, smartRefreshLayout, stateview,
          tvFileSelectConfirm, viewFileSelectLine);
    }
    // Reached only via break, for example "Missing required view with ID: tvFileSelectConfirm"
    // when that TextView is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
