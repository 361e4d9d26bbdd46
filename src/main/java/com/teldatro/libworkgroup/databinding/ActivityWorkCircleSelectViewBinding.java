/*
 * Gives typed access to the views of the activity_work_circle_select_view layout: a LinearLayout
 * root with three ImageViews, three LinearLayouts and one TextView. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up the seven children by id in
 * a fixed order and, if every one exists, builds the binding through the private constructor. The
 * first missing id stops the lookups and ends in a NullPointerException that names it.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ActivityWorkCircleSelectViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverViewIconPart;

  @NonNull
  public final ImageView handoverViewIconPublic;

  @NonNull
  public final ImageView handoverViewIconSecret;

  @NonNull
  public final LinearLayout handoverViewPart;

  @NonNull
  public final TextView handoverViewPartText;

  @NonNull
  public final LinearLayout handoverViewPublic;

  @NonNull
  public final LinearLayout handoverViewSecret;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityWorkCircleSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverViewIconPart, @NonNull ImageView handoverViewIconPublic,
      @NonNull ImageView handoverViewIconSecret, @NonNull LinearLayout handoverViewPart,
      @NonNull TextView handoverViewPartText, @NonNull LinearLayout handoverViewPublic,
      @NonNull LinearLayout handoverViewSecret) {
    this.rootView = rootView;
    this.handoverViewIconPart = handoverViewIconPart;
    this.handoverViewIconPublic = handoverViewIconPublic;
    this.handoverViewIconSecret = handoverViewIconSecret;
    this.handoverViewPart = handoverViewPart;
    this.handoverViewPartText = handoverViewPartText;
    this.handoverViewPublic = handoverViewPublic;
    this.handoverViewSecret = handoverViewSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCircleSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for adding getRoot() to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCircleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater only so the root gets matching layout params;
    // attachment is left to the explicit addView below so the return value is always the layout
    // root.
    View root = inflater.inflate(R.layout.activity_work_circle_select_view, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCircleSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the return, so control reaches the throw below
    // with id still set to the lookup that failed; for example, a layout lacking
    // handover_view_part reports that id even if later views are also missing.
    missingId: {
      id = R.id.handover_view_icon_part;
      // The result is cast to the declared type on assignment, so a view under this id with an
      // incompatible class raises ClassCastException instead of a null result.
      ImageView handoverViewIconPart = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewIconPart == null) {
        break missingId;
      }

      id = R.id.handover_view_icon_public;
      ImageView handoverViewIconPublic = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewIconPublic == null) {
        break missingId;
      }

      id = R.id.handover_view_icon_secret;
      ImageView handoverViewIconSecret = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewIconSecret == null) {
        break missingId;
      }

      id = R.id.handover_view_part;
      LinearLayout handoverViewPart = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewPart == null) {
        break missingId;
      }

      id = R.id.handover_view_part_text;
      TextView handoverViewPartText = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewPartText == null) {
        break missingId;
      }

      id = R.id.handover_view_public;
      LinearLayout handoverViewPublic = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewPublic == null) {
        break missingId;
      }

      id = R.id.handover_view_secret;
      LinearLayout handoverViewSecret = ViewBindings.findChildViewById(rootView, id);
      if (handoverViewSecret == null) {
        break missingId;
      }

      // Runs only after all seven checks pass; the root cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityWorkCircleSelectViewBinding((LinearLayout) rootView, handoverViewIconPart,
          handoverViewIconPublic, handoverViewIconSecret, handoverViewPart, handoverViewPartText,
          handoverViewPublic, handoverViewSecret);
    }
    // getResourceName gives the readable package:id/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
