/*
 * Binds the header row item_manage_head_label, a LinearLayout with three text views and two plain
 * views. bind looks up each id under the given root in a fixed order and builds the binding only
 * when all five exist; the inflate overloads supply that root from the layout. The setting header
 * binding uses the same five-lookup pattern. It shares the ids tv_manage_asc, tv_manage_des and
 * tv_manage_label but is built from its own layout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * 管理头部
 */
public final class ItemManageHeadLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManageAsc;

  @NonNull
  public final TextView tvManageDes;

  @NonNull
  public final TextView tvManageLabel;

  /**
   * A plain View: any view type with this id passes the lookup, and only its presence is checked.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private ItemManageHeadLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvManageAsc, @NonNull TextView tvManageDes, @NonNull TextView tvManageLabel,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvManageAsc = tvManageAsc;
    this.tvManageDes = tvManageDes;
    this.tvManageLabel = tvManageLabel;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageHeadLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageHeadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_head_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageHeadLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_manage_asc;
      // Ids are resolved only within this root, so the same ids used by another layout do not
      // interfere.
      TextView tvManageAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAsc == null) {
        break missingId;
      }

      id = R.id.tv_manage_des;
      TextView tvManageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDes == null) {
        break missingId;
      }

      id = R.id.tv_manage_label;
      TextView tvManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLabel == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // viewBottom and viewTop are both of type View, so swapping them here would compile and bind
      // each one to the other's view.
      return new ItemManageHeadLabelBinding((LinearLayout) rootView, tvManageAsc, tvManageDes,
          tvManageLabel, viewBottom, viewTop);
    }
    // Reached only when a lookup returned null, with id holding that lookup's id. For example, it
    // holds R.id.view_bottom when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
