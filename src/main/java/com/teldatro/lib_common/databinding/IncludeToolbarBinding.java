/*
 * Binds the include_toolbar layout, which is inflated directly into a caller's container, to typed
 * fields. The fields are a Toolbar and six more controls: a back button, left and right image
 * buttons, left and right text buttons and a title. inflate attaches the views to parent and binds
 * parent itself, so getRoot returns that container. bind may also be called on any view that
 * already holds these children. Each child is required, and bind throws, naming the first one it
 * cannot find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class IncludeToolbarBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever container was passed in, not a type fixed by
   * the layout.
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

  private IncludeToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarBack, @NonNull ImageButton toolbarLeftImageBtn,
      @NonNull TextView toolbarLeftTextBtn, @NonNull ImageButton toolbarRightImageBtn,
      @NonNull TextView toolbarRightTextBtn, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLeftImageBtn = toolbarLeftImageBtn;
    this.toolbarLeftTextBtn = toolbarLeftTextBtn;
    this.toolbarRightImageBtn = toolbarRightImageBtn;
    this.toolbarRightTextBtn = toolbarRightTextBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, so a null parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind must then search from
    // parent, and parent becomes the binding's root.
    inflater.inflate(R.layout.include_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are checked in order: toolbar, back, left image, left text, right image, right
      // text, title. If toolbar_back and toolbar_title were both missing, for example, the message
      // names toolbar_back.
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

      // The root is passed without a cast, so any View holding the seven children is accepted,
      // unlike the bindings that require a specific root type.
      return new IncludeToolbarBinding(rootView, toolbar, toolbarBack, toolbarLeftImageBtn,
          toolbarLeftTextBtn, toolbarRightImageBtn, toolbarRightTextBtn, toolbarTitle);
    }
    // id still holds the id whose lookup failed. getResourceName makes it readable before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
