/*
 * Wraps the title_layout_new layout with the same shape as the older title binding: bind finds an
 * ImageView and a TextView by id, and the RelativeLayout root serves both as getRoot's value and
 * as delegateTileLayout. Both inflate overloads parse the layout and hand it to bind. A missing
 * child makes bind throw NullPointerException naming the first absent id.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class TitleLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delegateNextIcon;

  /**
   * Holds the root RelativeLayout itself, assigned in bind without a lookup, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout delegateTileLayout;

  @NonNull
  public final TextView delegateTitle;

  private TitleLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delegateNextIcon, @NonNull RelativeLayout delegateTileLayout,
      @NonNull TextView delegateTitle) {
    this.rootView = rootView;
    this.delegateNextIcon = delegateNextIcon;
    this.delegateTileLayout = delegateTileLayout;
    this.delegateTitle = delegateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.title_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, leaving id at the id just tried.
    missingId: {
      id = R.id.delegate_next_icon;
      ImageView delegateNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (delegateNextIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so it cannot trigger the missing-view
      // error; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout delegateTileLayout = (RelativeLayout) rootView;

      id = R.id.delegate_title;
      TextView delegateTitle = ViewBindings.findChildViewById(rootView, id);
      if (delegateTitle == null) {
        break missingId;
      }

      // The same root object fills both the root and the delegateTileLayout parameter.
      return new TitleLayoutNewBinding((RelativeLayout) rootView, delegateNextIcon,
          delegateTileLayout, delegateTitle);
    }
    // Example: if delegate_next_icon is absent, the first break leaves id at
    // R.id.delegate_next_icon and delegate_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
