/*
 * Binds the views of the problem_operate_popupwindow layout into typed final fields under a
 * LinearLayout root. inflate runs the inflated layout through bind, which checks each view in turn
 * and throws on the first one not found. A returned instance therefore has every field set, and
 * getRoot gives the root for showing the popup content.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;
import com.youth.banner.Banner;

public final class ProblemOperatePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailDescTag;

  @NonNull
  public final ImageButton popupCloseButton;

  @NonNull
  public final Banner problemOperateDetailStandardBanner;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView standerTitle;

  /**
   * Private; reached only after bind has found all five views.
   */
  private ProblemOperatePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailDescTag, @NonNull ImageButton popupCloseButton,
      @NonNull Banner problemOperateDetailStandardBanner, @NonNull RecyclerView recycleView,
      @NonNull TextView standerTitle) {
    this.rootView = rootView;
    this.detailDescTag = detailDescTag;
    this.popupCloseButton = popupCloseButton;
    this.problemOperateDetailStandardBanner = problemOperateDetailStandardBanner;
    this.recycleView = recycleView;
    this.standerTitle = standerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemOperatePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemOperatePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the inflated root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.problem_operate_popupwindow, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemOperatePopupwindowBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and break out at the first null, leaving missingId on that
    // field's name.
    missingId: {
      missingId = "detailDescTag";
      TextView detailDescTag = rootView.findViewById(R.id.detail_desc_tag);
      if (detailDescTag == null) {
        break missingId;
      }

      missingId = "popupCloseButton";
      ImageButton popupCloseButton = rootView.findViewById(R.id.popup_close_button);
      if (popupCloseButton == null) {
        break missingId;
      }

      missingId = "problemOperateDetailStandardBanner";
      Banner problemOperateDetailStandardBanner = rootView.findViewById(R.id.problem_operate_detail_standard_banner);
      if (problemOperateDetailStandardBanner == null) {
        break missingId;
      }

      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "standerTitle";
      TextView standerTitle = rootView.findViewById(R.id.stander_title);
      if (standerTitle == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ProblemOperatePopupwindowBinding((LinearLayout) rootView, detailDescTag,
          popupCloseButton, problemOperateDetailStandardBanner, recycleView, standerTitle);
    }
    // Example: with recycle_view absent, the first three lookups succeed, the fourth breaks, and
    // the message ends with recycleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
