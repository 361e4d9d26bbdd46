/*
 * Binds the dialog_item_course layout, whose root is a ConstraintLayout, to four typed fields: an
 * ImageView, a CardView and two TextViews. inflate builds the view tree and delegates to bind,
 * which resolves the children in a fixed order and gives up at the first absent one. A binding
 * object therefore exists only when all four views were found. The fields are final and set once
 * in the private constructor.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CardView storeHomeCardviewScore;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvContent;

  private DialogItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull CardView storeHomeCardviewScore, @NonNull TextView tvCatalogue,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.storeHomeCardviewScore = storeHomeCardviewScore;
    this.tvCatalogue = tvCatalogue;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root itself, and only a true
    // attachToParent adds it, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCourseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below; only a
    // full run of lookups reaches the return inside it.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.store_home_cardview_score;
      CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeCardviewScore == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogItemCourseBinding((ConstraintLayout) rootView, ivRight,
          storeHomeCardviewScore, tvCatalogue, tvContent);
    }
    // Because id is overwritten before each lookup, it names the view that failed: if tv_catalogue
    // is absent, id equals R.id.tv_catalogue and the message ends in 'id/tv_catalogue'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
