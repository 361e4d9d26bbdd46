/*
 * Binds the item_shotted_pic_adapter layout: a LinearLayout root holding one ImageView that is
 * found by id. inflate builds the view tree with the LayoutInflater and hands the root to bind,
 * which looks the image up and throws when it is absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemShottedPicAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShottedImg;

  private ItemShottedPicAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShottedImg) {
    this.rootView = rootView;
    this.ivShottedImg = ivShottedImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShottedPicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params. The
   * addView step then attaches the view only when asked, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemShottedPicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shotted_pic_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShottedPicAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.iv_shotted_img;
      ImageView ivShottedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShottedImg == null) {
        break missingId;
      }

      return new ItemShottedPicAdapterBinding((LinearLayout) rootView, ivShottedImg);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
