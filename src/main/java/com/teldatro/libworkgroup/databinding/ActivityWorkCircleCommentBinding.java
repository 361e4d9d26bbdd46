/*
 * Binds the activity_work_circle_comment layout to typed fields: two ImageViews, two LinearLayouts
 * and a RichEditText, under a LinearLayout root. The inflate overloads build the tree and pass it
 * to bind, which finds all five children by id in a fixed order before the private constructor
 * runs. If any id is missing, bind throws, naming the first one it could not find.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.shuyu.textutillib.RichEditText;

public final class ActivityWorkCircleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverCommentAt;

  @NonNull
  public final ImageView handoverCommentImage;

  @NonNull
  public final LinearLayout handoverCommentImageDisplayLayout;

  @NonNull
  public final LinearLayout handoverCommentImageDisplayLayoutTwo;

  @NonNull
  public final RichEditText handoverCommentInput;

  private ActivityWorkCircleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverCommentAt, @NonNull ImageView handoverCommentImage,
      @NonNull LinearLayout handoverCommentImageDisplayLayout,
      @NonNull LinearLayout handoverCommentImageDisplayLayoutTwo,
      @NonNull RichEditText handoverCommentInput) {
    this.rootView = rootView;
    this.handoverCommentAt = handoverCommentAt;
    this.handoverCommentImage = handoverCommentImage;
    this.handoverCommentImageDisplayLayout = handoverCommentImageDisplayLayout;
    this.handoverCommentImageDisplayLayoutTwo = handoverCommentImageDisplayLayoutTwo;
    this.handoverCommentInput = handoverCommentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the add below is the single attach, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_circle_comment, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the root is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw below, with id still holding the view that
    // was not found.
    missingId: {
      id = R.id.handover_comment_at;
      ImageView handoverCommentAt = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentAt == null) {
        break missingId;
      }

      id = R.id.handover_comment_image;
      ImageView handoverCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentImage == null) {
        break missingId;
      }

      id = R.id.handover_comment_image_display_layout;
      LinearLayout handoverCommentImageDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentImageDisplayLayout == null) {
        break missingId;
      }

      // Worked case: with the first display layout present but this second one absent, the first
      // three lookups succeed and id becomes handover_comment_image_display_layout_two. The input
      // lookup never runs.
      id = R.id.handover_comment_image_display_layout_two;
      LinearLayout handoverCommentImageDisplayLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentImageDisplayLayoutTwo == null) {
        break missingId;
      }

      id = R.id.handover_comment_input;
      RichEditText handoverCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentInput == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise the cast throws ClassCastException, and
      // only after all five children have been found.
      return new ActivityWorkCircleCommentBinding((LinearLayout) rootView, handoverCommentAt,
          handoverCommentImage, handoverCommentImageDisplayLayout,
          handoverCommentImageDisplayLayoutTwo, handoverCommentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
