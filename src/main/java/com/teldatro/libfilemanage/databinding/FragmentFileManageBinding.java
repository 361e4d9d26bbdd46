/*
 * Binds the fragment_file_manage layout: a RelativeLayout root that holds a draggable create
 * button, two RecyclerViews, a SmartRefreshLayout, a StateView, a TextView and a plain View. Code
 * that owns the screen gets an instance through inflate or bind, then reaches each child through
 * the public final fields. bind searches for all seven children in a fixed order and throws on the
 * first absent one, naming its field. A layout edit that drops or renames one of these IDs
 * therefore fails as soon as the screen binds.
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
import com.teldatro.widget.DragFloatActionButton;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFileManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view with this ID to DragFloatActionButton, so the layout must use that class
   * or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final DragFloatActionButton btnFileCreate;

  @NonNull
  public final RecyclerView recyclerviewFileList;

  @NonNull
  public final RecyclerView recyclerviewFileNavigation;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFilemanageMoveCopyInfo;

  @NonNull
  public final View viewFileLine;

  private FragmentFileManageBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton btnFileCreate, @NonNull RecyclerView recyclerviewFileList,
      @NonNull RecyclerView recyclerviewFileNavigation,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvFilemanageMoveCopyInfo, @NonNull View viewFileLine) {
    this.rootView = rootView;
    this.btnFileCreate = btnFileCreate;
    this.recyclerviewFileList = recyclerviewFileList;
    this.recyclerviewFileNavigation = recyclerviewFileNavigation;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFilemanageMoveCopyInfo = tvFilemanageMoveCopyInfo;
    this.viewFileLine = viewFileLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root view comes back detached, ready
    // to be handed to whatever hosts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attaching stays
    // false so that only the flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_file_manage, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileManageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // missingId is reassigned before every lookup, so at a break it always holds the name of the
    // view that was just found null.
    missingId: {
      missingId = "btnFileCreate";
      DragFloatActionButton btnFileCreate = (DragFloatActionButton) rootView.findViewById(R.id.btn_file_create);
      if (btnFileCreate == null) {
        break missingId;
      }

      missingId = "recyclerviewFileList";
      RecyclerView recyclerviewFileList = (RecyclerView) rootView.findViewById(R.id.recyclerview_file_list);
      if (recyclerviewFileList == null) {
        break missingId;
      }

      missingId = "recyclerviewFileNavigation";
      RecyclerView recyclerviewFileNavigation = (RecyclerView) rootView.findViewById(R.id.recyclerview_file_navigation);
      if (recyclerviewFileNavigation == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = (StateView) rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      missingId = "tvFilemanageMoveCopyInfo";
      TextView tvFilemanageMoveCopyInfo = (TextView) rootView.findViewById(R.id.tv_filemanage_move_copy_info);
      if (tvFilemanageMoveCopyInfo == null) {
        break missingId;
      }

      missingId = "viewFileLine";
      // Unlike the other lookups there is no cast, so a view of any type with this ID is accepted.
      View viewFileLine = rootView.findViewById(R.id.view_file_line);
      if (viewFileLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The order of the arguments must match the
      // constructor's parameters, because several of them share a type, such as the two
      // RecyclerViews.
      return new FragmentFileManageBinding((RelativeLayout) rootView, btnFileCreate,
          recyclerviewFileList, recyclerviewFileNavigation, smartRefreshLayout, stateview,
          tvFilemanageMoveCopyInfo, viewFileLine);
    }
    // For example, a layout missing both RecyclerViews reports only "recyclerviewFileList",
    // because the search stops at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
