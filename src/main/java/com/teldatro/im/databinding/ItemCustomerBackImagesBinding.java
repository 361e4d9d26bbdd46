/*
 * Wraps the item_customer_back_images layout, giving typed access to a ConstraintLayout, a
 * RecyclerView, a ShapeableImageView and two TextViews under a LinearLayout root. The inflate
 * overloads create the tree and hand its root to bind. bind resolves the five children by ID in a
 * fixed order and builds the instance only when each is found. Otherwise it throws with the first
 * missing ID's resource name, so a returned binding never holds a null field.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

public final class ItemCustomerBackImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvINeedAdjust;

  private ItemCustomerBackImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull RecyclerView recyclerview,
      @NonNull ShapeableImageView sivAvatar1, @NonNull TextView tvContent1,
      @NonNull TextView tvINeedAdjust) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.recyclerview = recyclerview;
    this.sivAvatar1 = sivAvatar1;
    this.tvContent1 = tvContent1;
    this.tvINeedAdjust = tvINeedAdjust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBackImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBackImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself for bind, and parent only
    // supplies layout params. addView below runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_customer_back_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBackImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic lookup result is cast to RecyclerView on assignment. A view with this ID of a
      // different class throws ClassCastException instead of breaking to the missing-view report.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.siv_avatar_1;
      ShapeableImageView sivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      // The last lookup in the chain. If both recyclerview and tv_i_need_adjust were missing, the
      // earlier recyclerview failure would already have ended the search.
      id = R.id.tv_i_need_adjust;
      TextView tvINeedAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvINeedAdjust == null) {
        break missingId;
      }

      return new ItemCustomerBackImagesBinding((LinearLayout) rootView, clLeft1, recyclerview,
          sivAvatar1, tvContent1, tvINeedAdjust);
    }
    // id holds whichever ID failed last, because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
