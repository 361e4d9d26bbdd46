/*
 * Wraps the view_item_im_text layout, whose root is a ShimmerFrameLayout holding a
 * ControlClickSpanTextView. bind reuses the root as the shimmer field and looks up only the text
 * view by id, so that one missing view is the only lookup that can make it throw.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldatro.im.R;
import com.teldatro.im.widgets.ControlClickSpanTextView;

public final class ViewItemImTextBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ControlClickSpanTextView tvText;

  private ViewItemImTextBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ControlClickSpanTextView tvText) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.tvText = tvText;
  }

  /**
   * Returns the same ShimmerFrameLayout instance as the shimmer field.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemImTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_im_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemImTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // No lookup is needed because the root itself is the shimmer view. A root of another type
      // fails this cast with ClassCastException before any id check.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.tv_text;
      ControlClickSpanTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing shimmer, but both refer to the one object.
      return new ViewItemImTextBinding((ShimmerFrameLayout) rootView, shimmer, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
