/*
 * Binds the views of the fragment_list_device layout to typed final fields, so callers reach them
 * without their own lookups. Callers either use one of the two inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind finds the seven required
 * children in a fixed order and builds the instance only when all of them are present. Otherwise
 * it throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class FragmentListDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allRl;

  @NonNull
  public final AppCompatTextView allTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView leftCircleIv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private FragmentListDeviceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout allRl,
      @NonNull AppCompatTextView allTv, @NonNull TextView cancelTv,
      @NonNull ImageView leftCircleIv, @NonNull RecyclerView recycleView,
      @NonNull TextView saveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.allTv = allTv;
    this.cancelTv = cancelTv;
    this.leftCircleIv = leftCircleIv;
    this.recycleView = recycleView;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the view to hand to a fragment or
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentListDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand, so a given parent still supplies
    // layout params and bind receives the layout root. If attachToParent is true while parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_list_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path while id still holds
    // the id that failed. Reaching the return inside the block means all seven views were found.
    missingId: {
      id = R.id.all_rl;
      RelativeLayout allRl = ViewBindings.findChildViewById(rootView, id);
      if (allRl == null) {
        break missingId;
      }

      id = R.id.all_tv;
      AppCompatTextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.left_circle_iv;
      ImageView leftCircleIv = ViewBindings.findChildViewById(rootView, id);
      if (leftCircleIv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentListDeviceBinding((LinearLayout) rootView, allRl, allTv, cancelTv,
          leftCircleIv, recycleView, saveTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form. If save_tv is missing,
    // for example, the message ends in id/save_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
