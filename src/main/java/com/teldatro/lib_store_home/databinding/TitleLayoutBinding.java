/*
 * Wraps the title_layout layout: inflate parses it and bind looks up an ImageView and a TextView
 * by id, then builds the binding with the RelativeLayout root. The root itself also fills
 * delegateTileLayout, so that field and getRoot return the same object. bind throws
 * NullPointerException naming the first id it cannot find.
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

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delegateNextIcon;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child; bind assigns it from
   * the root without any lookup.
   */
  @NonNull
  public final RelativeLayout delegateTileLayout;

  @NonNull
  public final TextView delegateTitle;

  private TitleLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id holding the id just tried.
    missingId: {
      id = R.id.delegate_next_icon;
      ImageView delegateNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (delegateNextIcon == null) {
        break missingId;
      }

      // No id is set or searched here, so this step cannot fail with a missing view; a root that
      // is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout delegateTileLayout = (RelativeLayout) rootView;

      id = R.id.delegate_title;
      TextView delegateTitle = ViewBindings.findChildViewById(rootView, id);
      if (delegateTitle == null) {
        break missingId;
      }

      // rootView and delegateTileLayout are passed the same object, so the binding holds two
      // references to one view.
      return new TitleLayoutBinding((RelativeLayout) rootView, delegateNextIcon,
          delegateTileLayout, delegateTitle);
    }
    // Example: if delegate_next_icon is found but delegate_title is not, id is R.id.delegate_title
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
