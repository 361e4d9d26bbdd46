/*
 * Gives typed access to the views of the view_toolbar layout: app bar, toolbar, title text, title
 * action icon, title container and a right-side option text. inflate adds the layout's views into
 * a caller-supplied parent and then binds that parent, so the parent, not a view from the layout,
 * becomes the binding's root. bind looks up the six children by ID in a fixed order and stops at
 * the first one missing, naming it in a NullPointerException. The fields are final, so a binding
 * keeps the views found at bind time.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_common.R;
import com.teldatro.widget.ExpandIconView;

public final class ViewToolbarBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightOptionTv;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private ViewToolbarBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarRightOptionTv,
      @NonNull AppCompatTextView toolbarTitle, @NonNull ExpandIconView toolbarTitleAction,
      @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarRightOptionTv = toolbarRightOptionTv;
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
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the layout's views are attached to parent and parent is then
    // searched as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is dropped since bind works
    // from parent.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    // For example, if the app bar and toolbar are found but toolbar_right_option_tv is not, id
    // holds R.id.toolbar_right_option_tv when the block is left.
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

      id = R.id.toolbar_right_option_tv;
      TextView toolbarRightOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightOptionTv == null) {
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

      return new ViewToolbarBinding(rootView, appBarLayout, toolbar, toolbarRightOptionTv,
          toolbarTitle, toolbarTitleAction, toolbarTitleLayout);
    }
    // getResourceName gives the ID's package:type/name for the message and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
