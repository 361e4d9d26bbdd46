/*
 * Gives typed access to the view_empty_task_detailed_list layout: its RelativeLayout root, an
 * image and a text view. Both inflate methods build the view tree and then call bind. bind can
 * also take a tree that is already inflated. Because bind resolves each child once, callers read
 * the fields instead of searching the tree again.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ViewEmptyTaskDetailedListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type. A layout whose top element
   * is of another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewEmptyTaskDetailedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyTaskDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, and that root is what bind needs. The parent only supplies layout parameters.
    // Attaching happens by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_empty_task_detailed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyTaskDetailedListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the child that was not
      // found. For example, if the image is found but the text is not, the message names
      // stateview_text.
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

      return new ViewEmptyTaskDetailedListBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
