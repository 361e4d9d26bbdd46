/*
 * Holds the views of the activity_store_business_times layout: a LinearLayoutCompat root, a
 * Button, a CardView and a RecyclerView. The inflate overloads build the view tree and call bind,
 * which resolves the three ids in order. It returns a binding only when all three are present;
 * otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ActivityStoreBusinessTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvNewItemPeriod;

  @NonNull
  public final RecyclerView rvBusinessTimesMain;

  private ActivityStoreBusinessTimesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvNewItemPeriod,
      @NonNull RecyclerView rvBusinessTimesMain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvNewItemPeriod = cvNewItemPeriod;
    this.rvBusinessTimesMain = rvBusinessTimesMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBusinessTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBusinessTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView dereferences it right
    // after inflation.
    View root = inflater.inflate(R.layout.activity_store_business_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBusinessTimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // If btn_submit was found but cv_new_item_period is missing, the block exits here with id
      // set to R.id.cv_new_item_period and rv_business_times_main is skipped.
      id = R.id.cv_new_item_period;
      CardView cvNewItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cvNewItemPeriod == null) {
        break missingId;
      }

      id = R.id.rv_business_times_main;
      RecyclerView rvBusinessTimesMain = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTimesMain == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ActivityStoreBusinessTimesBinding((LinearLayoutCompat) rootView, btnSubmit,
          cvNewItemPeriod, rvBusinessTimesMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
