/*
 * Binds view_empty_pending_filter: a RelativeLayout root holding one ImageView and three
 * TextViews. inflate builds the tree and calls bind. bind resolves the four children in the order
 * stateview_image, stateview_text, stateview_text_title, stateview_tv_create and hands them to the
 * private constructor. The binding keeps the root and children in final fields.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ViewEmptyPendingFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView stateviewTextTitle;

  @NonNull
  public final TextView stateviewTvCreate;

  private ViewEmptyPendingFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText,
      @NonNull TextView stateviewTextTitle, @NonNull TextView stateviewTvCreate) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.stateviewTextTitle = stateviewTextTitle;
    this.stateviewTvCreate = stateviewTvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyPendingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyPendingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only provides layout parameters. Attaching is a separate step below,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_pending_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyPendingFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With four lookups, only the first missing one is reported. For example, if both
    // stateview_text_title and stateview_tv_create are absent, the message names
    // stateview_text_title.
    missingId: {
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      id = R.id.stateview_text_title;
      TextView stateviewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateviewTextTitle == null) {
        break missingId;
      }

      id = R.id.stateview_tv_create;
      TextView stateviewTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (stateviewTvCreate == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. A root that is not a RelativeLayout still
      // fails on this cast.
      return new ViewEmptyPendingFilterBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText, stateviewTextTitle, stateviewTvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
