/*
 * Binds the item_work_circle_chose_circle layout, a LinearLayout holding a button, an image and a
 * name text. inflate creates the view tree and passes it to bind. bind finds the three children in
 * a fixed order and constructs the binding only when all three are present, so its fields are
 * never null.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemWorkCircleChoseCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCircleChooseOrQuit;

  @NonNull
  public final ImageView imgCircleImg;

  @NonNull
  public final TextView tvCircleName;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ItemWorkCircleChoseCircleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCircleChooseOrQuit, @NonNull ImageView imgCircleImg,
      @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.btnCircleChooseOrQuit = btnCircleChooseOrQuit;
    this.imgCircleImg = imgCircleImg;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkCircleChoseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkCircleChoseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that root is the inflated layout; the parent contributes
    // only layout parameters, and attaching happens on the next line if requested.
    View root = inflater.inflate(R.layout.item_work_circle_chose_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkCircleChoseCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups sets which id the exception names: if both the button and
      // tv_circle_name are missing, btn_circle_choose_or_quit is reported.
      id = R.id.btn_circle_choose_or_quit;
      Button btnCircleChooseOrQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnCircleChooseOrQuit == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new ItemWorkCircleChoseCircleBinding((LinearLayout) rootView, btnCircleChooseOrQuit,
          imgCircleImg, tvCircleName);
    }
    // id still holds the failed lookup, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
