/*
 * Binds the view_template_title layout, a RelativeLayout root with two ImageViews, two
 * LinearLayouts and three TextViews, to final fields. inflate creates the view tree and passes it
 * to bind. bind looks up all seven children by id in declaration order and constructs the binding
 * only when none is missing. A missing id ends bind with a NullPointerException that names the
 * first absent id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ViewTemplateTitleBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imgBack;

  @NonNull public final ImageView imgMore;

  @NonNull public final LinearLayout llMore;

  @NonNull public final LinearLayout llTitleBack;

  @NonNull public final TextView title;

  @NonNull public final TextView txtBack;

  @NonNull public final TextView txtMore;

  private ViewTemplateTitleBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull ImageView imgMore,
      @NonNull LinearLayout llMore,
      @NonNull LinearLayout llTitleBack,
      @NonNull TextView title,
      @NonNull TextView txtBack,
      @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.llMore = llMore;
    this.llTitleBack = llTitleBack;
    this.title = title;
    this.txtBack = txtBack;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTemplateTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so the returned view is the inflated root and not parent, which
    // keeps bind working on the right tree. parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_template_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out with id set to that child's id. All seven must succeed to reach
    // the return inside the block.
    missingId:
    {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_title_back;
      LinearLayout llTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBack == null) {
        break missingId;
      }

      // R.id.title is resolved as a TextView. A view with this id of another type fails the
      // assignment with ClassCastException rather than producing a missing-id report.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so with a non-RelativeLayout root the
      // lookups happen first and the cast fails last.
      return new ViewTemplateTitleBinding(
          (RelativeLayout) rootView,
          imgBack,
          imgMore,
          llMore,
          llTitleBack,
          title,
          txtBack,
          txtMore);
    }
    // Example: if ll_more is missing, id holds R.id.ll_more, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
