/*
 * Binds the view_node_group layout: a LinearLayout root that also serves as the header, an
 * ExpandIconView arrow, an items container and a title. bind finds three children by id and reuses
 * the root for the header, so llHead and getRoot() return the same object. inflate creates the
 * layout and delegates to bind, the only place where views are checked.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;
import com.teldatro.widget.ExpandIconView;

public final class ViewNodeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView expandArrow;

  /**
   * This is the root view itself, not a separate child, so changes made through llHead affect the
   * whole node group.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView tvTitle;

  private ViewNodeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView expandArrow, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandArrow = expandArrow;
    this.llHead = llHead;
    this.llItems = llItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNodeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNodeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_node_group, parent, false);
    // With attachToParent true, this calls addView on parent, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNodeGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order expand_arrow, ll_items, tv_title decides which id is reported when more
    // than one is absent. For example, with both ll_items and tv_title gone, the message names
    // ll_items.
    missingId: {
      id = R.id.expand_arrow;
      ExpandIconView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      // llHead is taken from the root instead of being searched for, so it never sets id and can
      // never be reported as missing. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llHead = (LinearLayout) rootView;

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewNodeGroupBinding((LinearLayout) rootView, expandArrow, llHead, llItems,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
