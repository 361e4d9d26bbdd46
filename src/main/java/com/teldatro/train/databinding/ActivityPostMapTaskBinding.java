/*
 * Holds direct references to the views of the activity_post_map_task layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child by ID, builds the holder, and throws if any child is
 * absent. The SmartRefreshLayout root is stored twice: as the private rootView returned by
 * getRoot, and as the public smartRefreshLayout field. The constructor is private, so every
 * instance comes from bind.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldatro.widget.SimpleProgressBar;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostMapTaskBinding implements ViewBinding {
  /**
   * Top view of the layout and the same object as smartRefreshLayout; callers reach it through
   * getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView cvProjectCover;

  @NonNull
  public final ImageView ivMapCover;

  @NonNull
  public final ImageView ivProjectPass;

  @NonNull
  public final LinearLayout llMapProgress;

  @NonNull
  public final LinearLayoutCompat llTitleHeader;

  @NonNull
  public final RecyclerView rvRankDec;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvMapParticipate;

  @NonNull
  public final TextView tvMapProgress;

  @NonNull
  public final TextView tvMyCer;

  @NonNull
  public final TextView tvProjectNotPass;

  /**
   * Every argument has already been found by bind; rootView and smartRefreshLayout receive the
   * same object.
   */
  private ActivityPostMapTaskBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cvProjectCover, @NonNull ImageView ivMapCover,
      @NonNull ImageView ivProjectPass, @NonNull LinearLayout llMapProgress,
      @NonNull LinearLayoutCompat llTitleHeader, @NonNull RecyclerView rvRankDec,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SimpleProgressBar spbProject,
      @NonNull StateView stateview, @NonNull Toolbar toolbar, @NonNull TextView tvMapName,
      @NonNull TextView tvMapParticipate, @NonNull TextView tvMapProgress,
      @NonNull TextView tvMyCer, @NonNull TextView tvProjectNotPass) {
    this.rootView = rootView;
    this.cvProjectCover = cvProjectCover;
    this.ivMapCover = ivMapCover;
    this.ivProjectPass = ivProjectPass;
    this.llMapProgress = llMapProgress;
    this.llTitleHeader = llTitleHeader;
    this.rvRankDec = rvRankDec;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spbProject = spbProject;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.tvMapName = tvMapName;
    this.tvMapParticipate = tvMapParticipate;
    this.tvMapProgress = tvMapProgress;
    this.tvMyCer = tvMyCer;
    this.tvProjectNotPass = tvProjectNotPass;
  }

  /**
   * Narrows the View type that ViewBinding declares, so callers get the SmartRefreshLayout without
   * a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityPostMapTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMapTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout params suited to parent,
    // while the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_post_map_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block. The first lookup that returns
   * null breaks out with id still set to that view's ID, so only the first missing view is
   * reported and later ones are not checked.
   */
  @NonNull
  public static ActivityPostMapTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_project_cover;
      CardView cvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_map_cover;
      ImageView ivMapCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCover == null) {
        break missingId;
      }

      id = R.id.iv_project_pass;
      ImageView ivProjectPass = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectPass == null) {
        break missingId;
      }

      id = R.id.ll_map_progress;
      LinearLayout llMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMapProgress == null) {
        break missingId;
      }

      id = R.id.ll_title_header;
      LinearLayoutCompat llTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHeader == null) {
        break missingId;
      }

      id = R.id.rv_rank_dec;
      RecyclerView rvRankDec = ViewBindings.findChildViewById(rootView, id);
      if (rvRankDec == null) {
        break missingId;
      }

      // The refresh layout is the root itself, and findChildViewById searches only below rootView,
      // so the root is taken by cast; a root of another type throws ClassCastException here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_participate;
      TextView tvMapParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapParticipate == null) {
        break missingId;
      }

      id = R.id.tv_map_progress;
      TextView tvMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapProgress == null) {
        break missingId;
      }

      id = R.id.tv_my_cer;
      TextView tvMyCer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCer == null) {
        break missingId;
      }

      id = R.id.tv_project_not_pass;
      TextView tvProjectNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNotPass == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private field, so
      // both root references point at one object.
      return new ActivityPostMapTaskBinding((SmartRefreshLayout) rootView, cvProjectCover,
          ivMapCover, ivProjectPass, llMapProgress, llTitleHeader, rvRankDec, smartRefreshLayout,
          spbProject, stateview, toolbar, tvMapName, tvMapParticipate, tvMapProgress, tvMyCer,
          tvProjectNotPass);
    }
    // Turns the numeric ID into a readable resource name. For example, if tv_map_name were absent,
    // the earlier lookups succeed, id equals R.id.tv_map_name, and the message ends with
    // id/tv_map_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
