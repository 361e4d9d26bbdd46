/*
 * Inflates or wraps the view_retry_calendar_list layout and exposes its three child views as typed
 * fields. Both inflate overloads end in bind, which looks the children up by id in a fixed order
 * and either builds an instance or throws naming the first id it could not find. The root and
 * fields are final, so one instance stays tied to one view tree.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ViewRetryCalendarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView stateviewTvRetry;

  private ViewRetryCalendarListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText,
      @NonNull TextView stateviewTvRetry) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.stateviewTvRetry = stateviewTvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRetryCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRetryCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_retry_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRetryCalendarListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // Lookups run image, text, retry. If several are missing, the message names the earliest in
    // this order, e.g. stateview_image when all three are absent.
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

      id = R.id.stateview_tv_retry;
      TextView stateviewTvRetry = ViewBindings.findChildViewById(rootView, id);
      if (stateviewTvRetry == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view of another type throws ClassCastException
      // even when all three children exist.
      return new ViewRetryCalendarListBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText, stateviewTvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
