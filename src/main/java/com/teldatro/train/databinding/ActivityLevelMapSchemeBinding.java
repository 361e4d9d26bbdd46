/*
 * Gives typed access to the activity_level_map_scheme views. The inflate overloads create the tree
 * from that layout and hand its root to bind. bind resolves each view ID beneath the root,
 * stopping at the first one that is absent. When all are present, it builds an instance whose
 * public final fields, together with the root kept for getRoot, are the class's whole state. No
 * method changes a field after construction, so one instance stays tied to the tree it was bound
 * to.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.SimpleProgressBar;

/**
 * Typed handles to the eighteen views of activity_level_map_scheme, mixing platform, AndroidX and
 * com.teldatro.widget types. Every field is non-null once bind returns, so removing any of these
 * IDs from the layout makes bind throw.
 */
public final class ActivityLevelMapSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleProgressBar barProgress;

  @NonNull
  public final CardView cvReportNumber;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final LinearLayoutCompat llEmptyView;

  @NonNull
  public final LinearLayoutCompat llReportNumber;

  @NonNull
  public final LinearLayoutCompat llSchemeView;

  @NonNull
  public final RelativeLayout rlJoinScheme;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvScheme;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJoinScheme;

  @NonNull
  public final TextView tvMapPostName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSchemeCount;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind only gets here once every
   * lookup has returned a view.
   */
  private ActivityLevelMapSchemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleProgressBar barProgress, @NonNull CardView cvReportNumber,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatusImg, @NonNull LinearLayoutCompat llEmptyView,
      @NonNull LinearLayoutCompat llReportNumber, @NonNull LinearLayoutCompat llSchemeView,
      @NonNull RelativeLayout rlJoinScheme, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvScheme, @NonNull Toolbar toolbar, @NonNull TextView tvJoinScheme,
      @NonNull TextView tvMapPostName, @NonNull TextView tvProgress,
      @NonNull TextView tvSchemeCount, @NonNull TextView tvStatusText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.cvReportNumber = cvReportNumber;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivStatusImg = ivStatusImg;
    this.llEmptyView = llEmptyView;
    this.llReportNumber = llReportNumber;
    this.llSchemeView = llSchemeView;
    this.rlJoinScheme = rlJoinScheme;
    this.rlTagHeader = rlTagHeader;
    this.rvScheme = rvScheme;
    this.toolbar = toolbar;
    this.tvJoinScheme = tvJoinScheme;
    this.tvMapPostName = tvMapPostName;
    this.tvProgress = tvProgress;
    this.tvSchemeCount = tvSchemeCount;
    this.tvStatusText = tvStatusText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached; the caller attaches getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and only borrows parent,
    // when there is one, to build layout parameters.
    View root = inflater.inflate(R.layout.activity_level_map_scheme, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout's top view. A
      // null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapSchemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, and a null result breaks straight to the
    // code after this block, which then names that ID. The order is fixed, so with both
    // rl_join_scheme and tv_title missing, only rl_join_scheme is reported.
    missingId: {
      id = R.id.bar_progress;
      // findChildViewById is generic, so this assignment carries an implicit cast. A view with
      // this ID of another type throws ClassCastException at this point rather than being reported
      // as missing.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      // Required like every other view here. Whether it is shown does not matter to bind; its
      // absence from the layout alone makes bind throw.
      id = R.id.ll_empty_view;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_report_number;
      LinearLayoutCompat llReportNumber = ViewBindings.findChildViewById(rootView, id);
      if (llReportNumber == null) {
        break missingId;
      }

      id = R.id.ll_scheme_view;
      LinearLayoutCompat llSchemeView = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeView == null) {
        break missingId;
      }

      id = R.id.rl_join_scheme;
      RelativeLayout rlJoinScheme = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinScheme == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_scheme;
      RecyclerView rvScheme = ViewBindings.findChildViewById(rootView, id);
      if (rvScheme == null) {
        break missingId;
      }

      // The same toolbar ID name appears in other layouts. Because lookups search only under
      // rootView, views from another tree with that ID are never picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_join_scheme;
      TextView tvJoinScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinScheme == null) {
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

      id = R.id.tv_scheme_count;
      TextView tvSchemeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeCount == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Six parameters are TextView and three are LinearLayoutCompat, so swapping two same-typed
      // arguments here still compiles but silently binds the wrong view to a field. This order
      // must match the constructor's parameter list.
      return new ActivityLevelMapSchemeBinding((LinearLayoutCompat) rootView, barProgress,
          cvReportNumber, ivAvatar, ivBack, ivStatusImg, llEmptyView, llReportNumber, llSchemeView,
          rlJoinScheme, rlTagHeader, rvScheme, toolbar, tvJoinScheme, tvMapPostName, tvProgress,
          tvSchemeCount, tvStatusText, tvTitle);
    }
    // Reached only by a break, when id holds the ID that came back null. getResourceName gives it
    // in package:id/entry form, such as one ending in id/bar_progress if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
