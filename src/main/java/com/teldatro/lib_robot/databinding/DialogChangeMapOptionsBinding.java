/*
 * Builds the view binding for the dialog_change_map_options layout. The inflate overloads create
 * the view tree and pass it to bind. bind looks up the title and the four option rows by id and
 * keeps them, with the root, in final fields. Callers show getRoot and attach text or listeners
 * through the public fields.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogChangeMapOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linExtendMap;

  @NonNull
  public final LinearLayout linPlusMap;

  @NonNull
  public final LinearLayout linRebuildMap;

  @NonNull
  public final LinearLayout linRenameMap;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogChangeMapOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linExtendMap, @NonNull LinearLayout linPlusMap,
      @NonNull LinearLayout linRebuildMap, @NonNull LinearLayout linRenameMap,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.linExtendMap = linExtendMap;
    this.linPlusMap = linPlusMap;
    this.linRebuildMap = linRebuildMap;
    this.linRenameMap = linRenameMap;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeMapOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeMapOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its layout
    // attributes. Attaching is done separately below, so bind always gets the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_change_map_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeMapOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each step writes its id into id before searching. After a break, id names the view that was
    // missing. For example, if lin_rebuild_map is absent, the message names it, and lin_rename_map
    // and tv_dialog_title are never searched.
    missingId: {
      id = R.id.lin_extend_map;
      LinearLayout linExtendMap = ViewBindings.findChildViewById(rootView, id);
      if (linExtendMap == null) {
        break missingId;
      }

      id = R.id.lin_plus_map;
      LinearLayout linPlusMap = ViewBindings.findChildViewById(rootView, id);
      if (linPlusMap == null) {
        break missingId;
      }

      id = R.id.lin_rebuild_map;
      LinearLayout linRebuildMap = ViewBindings.findChildViewById(rootView, id);
      if (linRebuildMap == null) {
        break missingId;
      }

      id = R.id.lin_rename_map;
      LinearLayout linRenameMap = ViewBindings.findChildViewById(rootView, id);
      if (linRenameMap == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, such
      // as the root of another layout.
      return new DialogChangeMapOptionsBinding((ConstraintLayout) rootView, linExtendMap,
          linPlusMap, linRebuildMap, linRenameMap, tvDialogTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
