/*
 * Binds the activity_file_record layout, the largest here, to fourteen typed fields under a
 * RelativeLayout root, covering an app bar with toolbar and title parts, a refresh container with
 * a list and a StateView, and a row of TextViews. inflate builds the tree and passes the root to
 * bind. bind resolves the fourteen children one after another and either builds the binding or
 * throws naming the first absent one. Because the constructor is private and bind rejects any null
 * child, holders of an instance can use every field without null checks.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.libfilemanage.R;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFileRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a RelativeLayout regardless of its name; bind assigns the findViewById result to
   * this type, so a view of an unrelated class under this ID throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flFilemanageBottom;

  @NonNull
  public final RecyclerView recyclerviewFileRecord;

  @NonNull
  public final RelativeLayout rlFilemanageHead;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatTextView, so it exposes that class's API rather than only TextView's.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only the type ExpandIconView is fixed here; what the view does is defined by that class.
   */
  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  @NonNull
  public final TextView tvFilemanageDelete;

  @NonNull
  public final TextView tvFilemanageSelectall;

  @NonNull
  public final TextView tvFilemanageSelectcancel;

  @NonNull
  public final TextView tvFilemanageSelectednum;

  /**
   * Fourteen child references plus the root, filled in the same order bind looks them up; only
   * bind calls it.
   */
  private ActivityFileRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout flFilemanageBottom,
      @NonNull RecyclerView recyclerviewFileRecord, @NonNull RelativeLayout rlFilemanageHead,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ExpandIconView toolbarTitleAction, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull TextView tvFilemanageDelete, @NonNull TextView tvFilemanageSelectall,
      @NonNull TextView tvFilemanageSelectcancel, @NonNull TextView tvFilemanageSelectednum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flFilemanageBottom = flFilemanageBottom;
    this.recyclerviewFileRecord = recyclerviewFileRecord;
    this.rlFilemanageHead = rlFilemanageHead;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleAction = toolbarTitleAction;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvFilemanageDelete = tvFilemanageDelete;
    this.tvFilemanageSelectall = tvFilemanageSelectall;
    this.tvFilemanageSelectcancel = tvFilemanageSelectcancel;
    this.tvFilemanageSelectednum = tvFilemanageSelectednum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself; a non-null parent is
    // used only to generate matching layout params.
    View root = inflater.inflate(R.layout.activity_file_record, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileRecordBinding bind(@NonNull View rootView) {
    // Each step records the field name first, so the error names the view that was not found.
    String missingId;
    // The labeled block turns fourteen null checks into one exit path. The first break leaves the
    // block with missingId still naming that field, and control lands on the throw.
    missingId: {
      missingId = "appBarLayout";
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, for instance inside the app bar.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "flFilemanageBottom";
      RelativeLayout flFilemanageBottom = rootView.findViewById(R.id.fl_filemanage_bottom);
      if (flFilemanageBottom == null) {
        break missingId;
      }

      missingId = "recyclerviewFileRecord";
      RecyclerView recyclerviewFileRecord = rootView.findViewById(R.id.recyclerview_file_record);
      if (recyclerviewFileRecord == null) {
        break missingId;
      }

      missingId = "rlFilemanageHead";
      RelativeLayout rlFilemanageHead = rootView.findViewById(R.id.rl_filemanage_head);
      if (rlFilemanageHead == null) {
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

      missingId = "toolbar";
      // Toolbar is androidx.appcompat's class, so the view with this ID must be that class or a
      // subclass for the assignment to succeed.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      AppCompatTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      missingId = "toolbarTitleAction";
      ExpandIconView toolbarTitleAction = rootView.findViewById(R.id.toolbar_title_action);
      if (toolbarTitleAction == null) {
        break missingId;
      }

      missingId = "toolbarTitleLayout";
      LinearLayout toolbarTitleLayout = rootView.findViewById(R.id.toolbar_title_layout);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      missingId = "tvFilemanageDelete";
      // The four TextViews at the end are checked last. If the layout omits both
      // tvFilemanageDelete and tvFilemanageSelectednum, the error names only tvFilemanageDelete.
      TextView tvFilemanageDelete = rootView.findViewById(R.id.tv_filemanage_delete);
      if (tvFilemanageDelete == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectall";
      TextView tvFilemanageSelectall = rootView.findViewById(R.id.tv_filemanage_selectall);
      if (tvFilemanageSelectall == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectcancel";
      TextView tvFilemanageSelectcancel = rootView.findViewById(R.id.tv_filemanage_selectcancel);
      if (tvFilemanageSelectcancel == null) {
        break missingId;
      }

      missingId = "tvFilemanageSelectednum";
      TextView tvFilemanageSelectednum = rootView.findViewById(R.id.tv_filemanage_selectednum);
      if (tvFilemanageSelectednum == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup either succeeded or broke out. The root
      // cast remains the one step that can still fail.
      return new ActivityFileRecordBinding((RelativeLayout) rootView, appBarLayout,
          flFilemanageBottom, recyclerviewFileRecord, rlFilemanageHead, smartRefreshLayout,
          stateview, toolbar, toolbarTitle, toolbarTitleAction, toolbarTitleLayout,
          tvFilemanageDelete, tvFilemanageSelectall, tvFilemanageSelectcancel, tvFilemanageSelectednum);
    }
    // The text is the Java field name, not the XML ID; a missing R.id.toolbar_title_layout appears
    // as "Missing required view with ID: toolbarTitleLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
