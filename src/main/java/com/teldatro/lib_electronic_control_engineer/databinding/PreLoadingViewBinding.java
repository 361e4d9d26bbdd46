/*
 * Binds the pre_loading_view layout: a button, two status TextViews, a Lottie animation view and a
 * nested LinearLayout, all under a LinearLayout root. inflate creates the layout and hands its
 * root to bind, and callers with an existing root call bind directly. bind resolves the five
 * children in a fixed order and either returns a binding with all fields set or throws, naming the
 * first absent id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.lib_electronic_control_engineer.R;

public final class PreLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPreDetail;

  /**
   * A LinearLayout nested in the layout, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llPreLoading;

  @NonNull
  public final TextView tvStatusFailed;

  @NonNull
  public final TextView tvStatusSuccess;

  /**
   * Uses the Lottie library's animation view, so the layout and this binding depend on that
   * library being on the classpath.
   */
  @NonNull
  public final LottieAnimationView viewLoading;

  private PreLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPreDetail,
      @NonNull LinearLayout llPreLoading, @NonNull TextView tvStatusFailed,
      @NonNull TextView tvStatusSuccess, @NonNull LottieAnimationView viewLoading) {
    this.rootView = rootView;
    this.btnPreDetail = btnPreDetail;
    this.llPreLoading = llPreLoading;
    this.tvStatusFailed = tvStatusFailed;
    this.tvStatusSuccess = tvStatusSuccess;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the addView below attaches
    // the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pre_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each lookup, and the first null breaks out with id still set. For
    // example, if tv_status_failed is missing, view_loading and tv_status_success are never
    // checked.
    missingId: {
      id = R.id.btn_pre_detail;
      Button btnPreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPreDetail == null) {
        break missingId;
      }

      id = R.id.ll_pre_loading;
      LinearLayout llPreLoading = ViewBindings.findChildViewById(rootView, id);
      if (llPreLoading == null) {
        break missingId;
      }

      id = R.id.tv_status_failed;
      TextView tvStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailed == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LottieAnimationView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all five views are present; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PreLoadingViewBinding((LinearLayout) rootView, btnPreDetail, llPreLoading,
          tvStatusFailed, tvStatusSuccess, viewLoading);
    }
    // The resource name is in package:id/entry form, so the message shows which named view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
