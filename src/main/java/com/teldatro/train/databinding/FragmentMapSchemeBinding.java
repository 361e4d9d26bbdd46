/*
 * Binds fragment_map_scheme. inflate creates the view tree from that layout, and bind finds eleven
 * required children by id, failing on the first one absent. The SmartRefreshLayout root is not
 * looked up but cast, and that one object becomes both rootView and smartRefreshLayout. All fields
 * are final and filled once by the private constructor, so each binding refers to exactly one
 * inflated tree.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.SimpleProgressBar;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMapSchemeBinding implements ViewBinding {
  /**
   * The same object as smartRefreshLayout; getRoot returns it typed.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SimpleProgressBar barProgress;

  @NonNull
  public final CardView cvReportNumber;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llReportNumber;

  @NonNull
  public final RelativeLayout rlJoinScheme;

  @NonNull
  public final RecyclerView rvScheme;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvJoinScheme;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMapPostName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private FragmentMapSchemeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SimpleProgressBar barProgress, @NonNull CardView cvReportNumber,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayoutCompat llReportNumber,
      @NonNull RelativeLayout rlJoinScheme, @NonNull RecyclerView rvScheme,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvJoinScheme, @NonNull TextView tvLastTime, @NonNull TextView tvMapPostName,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.cvReportNumber = cvReportNumber;
    this.ivAvatar = ivAvatar;
    this.llReportNumber = llReportNumber;
    this.rlJoinScheme = rlJoinScheme;
    this.rvScheme = rvScheme;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvJoinScheme = tvJoinScheme;
    this.tvLastTime = tvLastTime;
    this.tvMapPostName = tvMapPostName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_map_scheme, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, appending the root after the parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSchemeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the exception naming its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. A layout missing both
      // bar_progress and tv_progress therefore reports only bar_progress.
      id = R.id.bar_progress;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // SimpleProgressBar fails with ClassCastException at this assignment, not with the
      // missing-view message.
      SimpleProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.cv_report_number;
      CardView cvReportNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvReportNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_report_number;
      LinearLayoutCompat llReportNumber = ViewBindings.findChildViewById(rootView, id);
      if (llReportNumber == null) {
        break missingId;
      }

      id = R.id.rl_join_scheme;
      RelativeLayout rlJoinScheme = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinScheme == null) {
        break missingId;
      }

      id = R.id.rv_scheme;
      RecyclerView rvScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvScheme == null) {
        break missingId;
      }

      // Cast only after the six lookups above succeed, so a missing earlier child is reported
      // before a wrong root type would be.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_join_scheme;
      TextView tvJoinScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinScheme == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_map_post_name;
      TextView tvMapPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPostName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView and once as the already-cast smartRefreshLayout.
      return new FragmentMapSchemeBinding((SmartRefreshLayout) rootView, barProgress, cvReportNumber,
          ivAvatar, llReportNumber, rlJoinScheme, rvScheme, smartRefreshLayout, stateview,
          tvJoinScheme, tvLastTime, tvMapPostName, tvProgress);
    }
    // id still holds the failed lookup. For example, a missing tv_last_time yields a message
    // ending in id/tv_last_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
