/*
 * Binds the view_handover_detail_approve layout: a RelativeLayout root with eleven required
 * children, namely two FrameLayouts, two CircleTextViews, an AppCompatImageView, four TextViews
 * and two plain Views. Both inflate overloads end in bind, which resolves each child id in field
 * order. It then either passes them all to the private constructor or throws naming the first
 * absent id. Fields are final and never reassigned.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

public final class ViewHandoverDetailApproveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * handoverDetailCircle and handoverDetailCircle1 are distinct views with different ids and
   * types: a FrameLayout here and a CircleTextView in the next field.
   */
  @NonNull
  public final FrameLayout handoverDetailCircle;

  @NonNull
  public final CircleTextView handoverDetailCircle1;

  @NonNull
  public final AppCompatImageView handoverDetailPersonImage;

  @NonNull
  public final FrameLayout handoverDetailPersonLayout;

  @NonNull
  public final CircleTextView handoverDetailPersonText;

  @NonNull
  public final TextView tvHandoverApproveComment;

  @NonNull
  public final TextView tvHandoverApproveCreatetime;

  @NonNull
  public final TextView tvHandoverApproveName;

  @NonNull
  public final TextView tvHandoverApproveStatus;

  /**
   * viewBottomLine and viewLine are typed only as View, so any view class under their ids
   * satisfies bind.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLine;

  /**
   * Private; reached only from bind after every lookup has returned non-null.
   */
  private ViewHandoverDetailApproveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout handoverDetailCircle, @NonNull CircleTextView handoverDetailCircle1,
      @NonNull AppCompatImageView handoverDetailPersonImage,
      @NonNull FrameLayout handoverDetailPersonLayout,
      @NonNull CircleTextView handoverDetailPersonText,
      @NonNull TextView tvHandoverApproveComment,
      @NonNull TextView tvHandoverApproveCreatetime,
      @NonNull TextView tvHandoverApproveName,
      @NonNull TextView tvHandoverApproveStatus,
      @NonNull View viewBottomLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.handoverDetailCircle = handoverDetailCircle;
    this.handoverDetailCircle1 = handoverDetailCircle1;
    this.handoverDetailPersonImage = handoverDetailPersonImage;
    this.handoverDetailPersonLayout = handoverDetailPersonLayout;
    this.handoverDetailPersonText = handoverDetailPersonText;
    this.tvHandoverApproveComment = tvHandoverApproveComment;
    this.tvHandoverApproveCreatetime = tvHandoverApproveCreatetime;
    this.tvHandoverApproveName = tvHandoverApproveName;
    this.tvHandoverApproveStatus = tvHandoverApproveStatus;
    this.viewBottomLine = viewBottomLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandoverDetailApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverDetailApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned; attachToParent true then adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_handover_detail_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the eleven ids in the same order as the fields; the first null result stops the search,
   * so later ids are never looked up.
   */
  @NonNull
  public static ViewHandoverDetailApproveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.handover_detail_circle;
      FrameLayout handoverDetailCircle = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCircle == null) {
        break missingId;
      }

      id = R.id.handover_detail_circle1;
      CircleTextView handoverDetailCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCircle1 == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_image;
      // The lookup result is assigned as AppCompatImageView; a view of another class under this id
      // throws ClassCastException here rather than reporting a missing id.
      AppCompatImageView handoverDetailPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonImage == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_layout;
      FrameLayout handoverDetailPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonLayout == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_text;
      CircleTextView handoverDetailPersonText = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonText == null) {
        break missingId;
      }

      id = R.id.tv_handover_approve_comment;
      TextView tvHandoverApproveComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverApproveComment == null) {
        break missingId;
      }

      id = R.id.tv_handover_approve_createtime;
      TextView tvHandoverApproveCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverApproveCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_handover_approve_name;
      TextView tvHandoverApproveName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverApproveName == null) {
        break missingId;
      }

      id = R.id.tv_handover_approve_status;
      TextView tvHandoverApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverApproveStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Any View subclass fits this lookup, so only an absent id can make it fail.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new ViewHandoverDetailApproveBinding((RelativeLayout) rootView, handoverDetailCircle,
          handoverDetailCircle1, handoverDetailPersonImage, handoverDetailPersonLayout,
          handoverDetailPersonText, tvHandoverApproveComment, tvHandoverApproveCreatetime,
          tvHandoverApproveName, tvHandoverApproveStatus, viewBottomLine, viewLine);
    }
    // Worked case: if every view through tv_handover_approve_status is found but view_bottom_line
    // is absent, id holds R.id.view_bottom_line, the message names that resource, and view_line is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
