/*
 * Holds typed references to the views of the activity_shelf_detail layout, so callers can reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up all twelve child views by ID and throws if any one is absent. bind can
 * also be called directly on a tree that was inflated elsewhere. Every field is final and is set
 * only by the private constructor, which only bind calls, so an instance never changes after it is
 * created.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityShelfDetailBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvBdState;

  @NonNull
  public final BorderTextView btvFrequency;

  @NonNull
  public final CardView cvShelfImg;

  @NonNull
  public final CardView cvShelfResult;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llDisplayStandard;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvLackVariety;

  @NonNull
  public final TextView tvShelfName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVacancyRate;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view.
   */
  private ActivityShelfDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvBdState, @NonNull BorderTextView btvFrequency,
      @NonNull CardView cvShelfImg, @NonNull CardView cvShelfResult, @NonNull ImageView img,
      @NonNull LinearLayout llDisplayStandard, @NonNull RecyclerView recycle,
      @NonNull TextView tvLackVariety, @NonNull TextView tvShelfName,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime, @NonNull TextView tvVacancyRate) {
    this.rootView = rootView;
    this.btvBdState = btvBdState;
    this.btvFrequency = btvFrequency;
    this.cvShelfImg = cvShelfImg;
    this.cvShelfResult = cvShelfResult;
    this.img = img;
    this.llDisplayStandard = llDisplayStandard;
    this.recycle = recycle;
    this.tvLackVariety = tvLackVariety;
    this.tvShelfName = tvShelfName;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvVacancyRate = tvVacancyRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, and the root is then
    // added by hand. This keeps the returned binding rooted at the layout's own root instead of
    // the parent, which inflate returns when it attaches the view itself. Passing the parent still
    // lets its layout params be applied.
    View root = inflater.inflate(R.layout.activity_shelf_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before it searches, so a break leaves id holding the first view that
    // could not be found and jumps to the error path below. Views are checked in this fixed order.
    // If both img and tv_time are missing, for example, the message names img.
    missingId: {
      id = R.id.btv_bd_state;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      BorderTextView btvBdState = ViewBindings.findChildViewById(rootView, id);
      if (btvBdState == null) {
        break missingId;
      }

      id = R.id.btv_frequency;
      BorderTextView btvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (btvFrequency == null) {
        break missingId;
      }

      id = R.id.cv_shelf_img;
      CardView cvShelfImg = ViewBindings.findChildViewById(rootView, id);
      if (cvShelfImg == null) {
        break missingId;
      }

      id = R.id.cv_shelf_result;
      CardView cvShelfResult = ViewBindings.findChildViewById(rootView, id);
      if (cvShelfResult == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_display_standard;
      LinearLayout llDisplayStandard = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayStandard == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_lack_variety;
      TextView tvLackVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvLackVariety == null) {
        break missingId;
      }

      id = R.id.tv_shelf_name;
      TextView tvShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfName == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_rate;
      TextView tvVacancyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyRate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityShelfDetailBinding((LinearLayout) rootView, btvBdState, btvFrequency,
          cvShelfImg, cvShelfResult, img, llDisplayStandard, recycle, tvLackVariety, tvShelfName,
          tvStoreName, tvTime, tvVacancyRate);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull promise on bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
