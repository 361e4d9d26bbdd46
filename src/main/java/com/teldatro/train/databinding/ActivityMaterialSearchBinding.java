/*
 * Holds typed references to the seven required child views of the activity_material_search layout:
 * the search field, a Lottie animation, a loading row, the result list with its refresh container,
 * a state view and a cancel text. The inflate overloads create the tree and pass it to bind. bind
 * resolves each id in a fixed order and builds the object only when none is missing; otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMaterialSearchBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayoutCompat, so a root of another type fails with
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancel;

  private ActivityMaterialSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull XEditText etScreenTextWord, @NonNull LottieAnimationView lavAnimation,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.lavAnimation = lavAnimation;
    this.llLoading = llLoading;
    this.rvSearchList = rvSearchList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root has
   * no parent until the caller adds it to one.
   */
  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below with addView, so root stays
    // the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.activity_material_search, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSearchBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, and a break leaves it set to the first missing one.
    // For example, if ll_loading is absent, lav_animation has already been found and the later
    // lookups never run.
    int id;
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.lav_animation;
      LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimation == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityMaterialSearchBinding((LinearLayoutCompat) rootView, etScreenTextWord,
          lavAnimation, llLoading, rvSearchList, smartRefreshLayout, stateview, tvCancel);
    }
    // Converts the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
