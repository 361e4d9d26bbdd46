/*
 * Gives typed access to the view_toolbar_white layout's app bar, toolbar, title text, title action
 * icon and title container. inflate attaches the layout's views straight into a required parent
 * and binds that parent, which therefore serves as the binding's root. bind searches the root for
 * the five children by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_common.R;
import com.teldatro.widget.ExpandIconView;

public final class ViewToolbarWhiteBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns a view the layout did not
   * create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  private ViewToolbarWhiteBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ExpandIconView toolbarTitleAction, @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleAction = toolbarTitleAction;
    this.toolbarTitleLayout = toolbarTitleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the search root, so it is checked before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent; the result is not kept because bind starts from
    // parent.
    inflater.inflate(R.layout.view_toolbar_white, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarWhiteBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    // With the app bar, toolbar and title found but toolbar_title_action absent, the block is left
    // with id set to R.id.toolbar_title_action.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_action;
      ExpandIconView toolbarTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleAction == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      // All five views exist at this point, so the binding's fields are never null.
      return new ViewToolbarWhiteBinding(rootView, appBarLayout, toolbar, toolbarTitle,
          toolbarTitleAction, toolbarTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
