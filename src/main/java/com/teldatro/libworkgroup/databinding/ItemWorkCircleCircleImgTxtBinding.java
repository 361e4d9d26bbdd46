/*
 * Binds the item_work_circle_circle_img_txt layout, a LinearLayout root with an image and a name
 * text. inflate builds the tree and bind looks up both children. An instance is created only after
 * both are found, so neither field is ever null.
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

public final class ItemWorkCircleCircleImgTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCircleImg;

  @NonNull
  public final TextView tvCircleName;

  private ItemWorkCircleCircleImgTxtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCircleImg, @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.imgCircleImg = imgCircleImg;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkCircleCircleImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkCircleCircleImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, which makes root the layout itself; the parent, if any, supplies
    // layout parameters and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_circle_circle_img_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkCircleCircleImgTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the text, so if both views are absent, img_circle_img is the one reported.
      id = R.id.img_circle_img;
      ImageView imgCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleImg == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemWorkCircleCircleImgTxtBinding((LinearLayout) rootView, imgCircleImg,
          tvCircleName);
    }
    // Reached only after a break, so id names the missing child in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
