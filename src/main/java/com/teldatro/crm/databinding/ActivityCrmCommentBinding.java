/*
 * Binds the activity_crm_comment layout to typed fields beneath a LinearLayout root: two
 * ImageViews, two LinearLayouts and a RichEditText from the com.shuyu.textutillib library. inflate
 * creates the tree and hands it to bind. bind checks the five ids in order and builds the binding
 * through its private constructor only when all are present. A missing id raises a
 * NullPointerException carrying that id's resource name, so no partially filled binding is ever
 * returned.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.shuyu.textutillib.RichEditText;

public final class ActivityCrmCommentBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout because bind casts the root to that class.
   */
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

  /**
   * bind assigns the found view to this type, so the view with id handover_comment_input must be a
   * RichEditText or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final RichEditText handoverCommentInput;

  /**
   * Only bind calls this, and only after all five lookups succeeded, so every field is non-null.
   */
  private ActivityCrmCommentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCrmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root suitable layout parameters; attaching happens below
    // via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crm_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so the break leaves id on the first missing view; if
    // handover_comment_image and handover_comment_input were both absent, only
    // handover_comment_image, second of five, would be named.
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

      // Reached only when all five lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityCrmCommentBinding((LinearLayout) rootView, handoverCommentAt,
          handoverCommentImage, handoverCommentImageDisplayLayout,
          handoverCommentImageDisplayLayoutTwo, handoverCommentInput);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
