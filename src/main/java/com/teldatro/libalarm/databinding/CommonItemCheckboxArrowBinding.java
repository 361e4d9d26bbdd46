/*
 * Binds the common_item_checkbox_arrow layout, whose top-level LinearLayout holds a checked title
 * text and a subtitle text. inflate builds the layout detached and hands its root to bind. bind
 * finds the two children by id and then either builds the instance or throws, naming the missing
 * id. getRoot returns that LinearLayout.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;

public final class CommonItemCheckboxArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonItemLayout;

  @NonNull
  public final AppCompatTextView commonItemSubtitle;

  @NonNull
  public final AppCompatCheckedTextView commonItemTitle;

  private CommonItemCheckboxArrowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonItemLayout, @NonNull AppCompatTextView commonItemSubtitle,
      @NonNull AppCompatCheckedTextView commonItemTitle) {
    this.rootView = rootView;
    this.commonItemLayout = commonItemLayout;
    this.commonItemSubtitle = commonItemSubtitle;
    this.commonItemTitle = commonItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCheckboxArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCheckboxArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the LinearLayout itself. A true attachToParent then
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.common_item_checkbox_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCheckboxArrowBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // The subtitle is searched first. If it is missing, id still holds common_item_subtitle at the
    // break, and the title is never looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout commonItemLayout = (LinearLayout) rootView;

      id = R.id.common_item_subtitle;
      AppCompatTextView commonItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (commonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.common_item_title;
      AppCompatCheckedTextView commonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitle == null) {
        break missingId;
      }

      return new CommonItemCheckboxArrowBinding((LinearLayout) rootView, commonItemLayout,
          commonItemSubtitle, commonItemTitle);
    }
    // Turns the id left by the break into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
