/*
 * Wraps the views of the activity_file_move_or_copy layout in typed final fields, so callers do
 * not repeat findViewById. An instance comes either from inflate, which builds the view tree and
 * passes its root to bind, or from bind on a tree inflated elsewhere. bind looks up each required
 * child in a fixed order and returns a fully populated binding or throws. Every field is set once
 * in the private constructor and holds the same view objects for the binding's lifetime.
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

public final class ActivityFileMoveOrCopyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RelativeLayout, so binding a tree
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFileList;

  @NonNull
  public final RecyclerView recyclerviewFileNavigation;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFilemanageCreate;

  @NonNull
  public final TextView tvFilemanageMove;

  @NonNull
  public final View viewFileLine;

  /**
   * Private, so an instance exists only after bind has found every child; none of the fields can
   * be null.
   */
  private ActivityFileMoveOrCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewFileList, @NonNull RecyclerView recyclerviewFileNavigation,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFilemanageCreate, @NonNull TextView tvFilemanageMove,
      @NonNull View viewFileLine) {
    this.rootView = rootView;
    this.recyclerviewFileList = recyclerviewFileList;
    this.recyclerviewFileNavigation = recyclerviewFileNavigation;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFilemanageCreate = tvFilemanageCreate;
    this.tvFilemanageMove = tvFilemanageMove;
    this.viewFileLine = viewFileLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityFileMoveOrCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileMoveOrCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false so that inflate returns the layout root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_file_move_or_copy, parent, false);
    // Attaching here, not through the inflater, keeps root pointing at the layout root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileMoveOrCopyBinding bind(@NonNull View rootView) {
    // Each step records the field name first, so the error names the view that was not found.
    String missingId;
    // A null lookup breaks out of this labeled block straight to the throw below and skips the
    // later lookups; reaching the return means all seven children were found.
    missingId: {
      missingId = "recyclerviewFileList";
      // findViewById searches the root and its descendants and yields null when no view carries
      // the ID.
      RecyclerView recyclerviewFileList = rootView.findViewById(R.id.recyclerview_file_list);
      if (recyclerviewFileList == null) {
        break missingId;
      }

      missingId = "recyclerviewFileNavigation";
      RecyclerView recyclerviewFileNavigation = rootView.findViewById(R.id.recyclerview_file_navigation);
      if (recyclerviewFileNavigation == null) {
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

      missingId = "tvFilemanageCreate";
      TextView tvFilemanageCreate = rootView.findViewById(R.id.tv_filemanage_create);
      if (tvFilemanageCreate == null) {
        break missingId;
      }

      missingId = "tvFilemanageMove";
      TextView tvFilemanageMove = rootView.findViewById(R.id.tv_filemanage_move);
      if (tvFilemanageMove == null) {
        break missingId;
      }

      missingId = "viewFileLine";
      View viewFileLine = rootView.findViewById(R.id.view_file_line);
      if (viewFileLine == null) {
        break missingId;
      }

      return new ActivityFileMoveOrCopyBinding((RelativeLayout) rootView, recyclerviewFileList,
          recyclerviewFileNavigation, smartRefreshLayout, stateview, tvFilemanageCreate,
          tvFilemanageMove, viewFileLine);
    }
    // The message carries the field name, not the resource name: if only R.id.tv_filemanage_move
    // is absent, it reads "Missing required view with ID: tvFilemanageMove".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
