/*
 * Gives callers typed access to the toolbar layout's child views: a toolbar, a back button, left
 * and right image and text buttons, a title text, an expand icon and the title layout. inflate
 * adds the layout's views straight into the given parent and then hands that parent to bind, so
 * the parent itself becomes the binding's root. bind looks up each child in a fixed order and
 * either returns a binding holding all nine views or throws. A constructed instance therefore
 * never holds a missing view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.ExpandIconView;

public final class IncludeToolbarMessageBinding implements ViewBinding {
  /**
   * The view the children were found under; when built through inflate this is the parent that was
   * passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final ImageButton toolbarLeftImageBtn;

  @NonNull
  public final TextView toolbarLeftTextBtn;

  @NonNull
  public final ImageButton toolbarRightImageBtn;

  @NonNull
  public final TextView toolbarRightTextBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ExpandIconView toolbarTitleAction;

  @NonNull
  public final LinearLayout toolbarTitleLayout;

  private IncludeToolbarMessageBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarLeftImageBtn,
      @NonNull TextView toolbarLeftTextBtn, @NonNull ImageButton toolbarRightImageBtn,
      @NonNull TextView toolbarRightTextBtn, @NonNull TextView toolbarTitle,
      @NonNull ExpandIconView toolbarTitleAction, @NonNull LinearLayout toolbarTitleLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLeftImageBtn = toolbarLeftImageBtn;
    this.toolbarLeftTextBtn = toolbarLeftTextBtn;
    this.toolbarRightImageBtn = toolbarRightImageBtn;
    this.toolbarRightTextBtn = toolbarRightTextBtn;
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
  public static IncludeToolbarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated directly into it and then searched for
    // the child views; without it there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate call attaches the new views to parent,
    // so the binding's root is parent rather than a fresh view.
    inflater.inflate(R.layout.include_toolbar_message, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id still naming that
    // view; e.g. if toolbar and toolbar_back are found but toolbar_left_image_btn is not, id is
    // R.id.toolbar_left_image_btn and only that one is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_left_image_btn;
      ImageButton toolbarLeftImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftImageBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_left_text_btn;
      TextView toolbarLeftTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftTextBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_right_image_btn;
      ImageButton toolbarRightImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImageBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text_btn;
      TextView toolbarRightTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightTextBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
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

      return new IncludeToolbarMessageBinding(rootView, toolbar, toolbarBack, toolbarLeftImageBtn,
          toolbarLeftTextBtn, toolbarRightImageBtn, toolbarRightTextBtn, toolbarTitle,
          toolbarTitleAction, toolbarTitleLayout);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
