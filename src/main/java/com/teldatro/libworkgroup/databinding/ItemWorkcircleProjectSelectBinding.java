/*
 * Binds the item_workcircle_project_select layout, a RelativeLayout root with one ImageView and
 * four TextViews, to public final fields. inflate builds the tree from the layout resource and
 * hands it to bind. bind checks five ids in a fixed order, assigning each to id before its lookup,
 * and throws a NullPointerException naming the first one it cannot find. Only a tree holding all
 * five reaches the private constructor.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Instances come only from bind, through either inflate overload or directly on an existing tree,
 * because the constructor is private.
 */
public final class ItemWorkcircleProjectSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProjectSelect;

  @NonNull
  public final TextView tvProjectHour;

  @NonNull
  public final TextView tvProjectManager;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectStarttime;

  /**
   * Takes already-found views; it performs no checks itself and relies on bind having rejected any
   * null lookup.
   */
  private ItemWorkcircleProjectSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProjectSelect, @NonNull TextView tvProjectHour,
      @NonNull TextView tvProjectManager, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectStarttime) {
    this.rootView = rootView;
    this.ivProjectSelect = ivProjectSelect;
    this.tvProjectHour = tvProjectHour;
    this.tvProjectManager = tvProjectManager;
    this.tvProjectName = tvProjectName;
    this.tvProjectStarttime = tvProjectStarttime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkcircleProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkcircleProjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the returned binding wraps the layout root and
    // never the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_workcircle_project_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkcircleProjectSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with the selection image. For example, if
      // tv_project_manager and tv_project_starttime are both absent, the exception names
      // tv_project_manager.
      id = R.id.iv_project_select;
      ImageView ivProjectSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectSelect == null) {
        break missingId;
      }

      id = R.id.tv_project_hour;
      TextView tvProjectHour = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectHour == null) {
        break missingId;
      }

      id = R.id.tv_project_manager;
      TextView tvProjectManager = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectManager == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_starttime;
      TextView tvProjectStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectStarttime == null) {
        break missingId;
      }

      // The four TextViews share a type, so passing them out of the constructor's order would
      // compile yet bind, say, the hour text to the name field.
      return new ItemWorkcircleProjectSelectBinding((RelativeLayout) rootView, ivProjectSelect,
          tvProjectHour, tvProjectManager, tvProjectName, tvProjectStarttime);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
