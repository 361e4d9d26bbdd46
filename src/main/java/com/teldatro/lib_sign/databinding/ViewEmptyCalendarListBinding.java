/*
 * Binds the empty-calendar-list layout, holding its RelativeLayout root, one ImageView and two
 * TextViews as typed fields. The two inflate methods inflate the layout and pass its root to bind,
 * which is also the entry point for a view that is already inflated. bind looks up the three
 * children by id and builds the holder only when all of them are found. Otherwise it throws,
 * naming the resource of the first id that was missing.
 */
package com.teldatro.lib_sign.databinding;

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

import com.teldatro.lib_sign.R;

public final class ViewEmptyCalendarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView stateviewTvCreate;

  private ViewEmptyCalendarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText,
      @NonNull TextView stateviewTvCreate) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.stateviewTvCreate = stateviewTvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflating with true would
    // return the parent instead of the layout root. The parent only supplies layout params here,
    // and addView below does the attaching, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_empty_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyCalendarListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the view that was missing.
    int id;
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

      id = R.id.stateview_tv_create;
      TextView stateviewTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (stateviewTvCreate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ViewEmptyCalendarListBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText, stateviewTvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
