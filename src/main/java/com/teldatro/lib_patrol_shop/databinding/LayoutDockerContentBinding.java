/*
 * Maps the layout_docker_content layout onto typed fields, for a layout whose views are inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * calls bind on the parent itself, so the parent becomes the binding's root. bind looks up
 * twenty-one required views in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Only when all are found does it build the binding. Because the root is the
 * shared parent, any views the parent already held also sit under the root the binding reports.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

/**
 * The root is typed as plain View rather than a layout class, because it is whatever view was
 * bound. Neither bind nor the constructor casts it.
 */
public final class LayoutDockerContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final TextView commitTv;

  /**
   * Declared as StateView from the shared widget package. A view of another class under
   * docker_view_load makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final StateView dockerViewLoad;

  /**
   * The binding only holds this RecyclerView. Nothing here sets an adapter or layout manager, so
   * that setup falls to the code using the binding.
   */
  @NonNull
  public final RecyclerView expandedContentContainer;

  @NonNull
  public final View handleBar;

  @NonNull
  public final LinearLayout llSingleCard;

  /**
   * Found by id and typed as ConstraintLayout, unlike the root, which is never cast.
   */
  @NonNull
  public final ConstraintLayout peekViewContainer;

  @NonNull
  public final TextView progressTv;

  /**
   * The progress, rate and score groups each bind four TextViews (value, header, label and label
   * header), looked up in that order within each group.
   */
  @NonNull
  public final TextView tvProgressHeader;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvProgressLabelHeader;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateHeader;

  @NonNull
  public final TextView tvRateLabel;

  @NonNull
  public final TextView tvRateLabelHeader;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreHeader;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScoreLabelHeader;

  @NonNull
  public final TextView tvSingleCardIndex;

  /**
   * Arguments follow field declaration order. Most are TextViews, so swapping two of them would
   * still compile and silently bind the wrong views.
   */
  private LayoutDockerContentBinding(@NonNull View rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrev, @NonNull TextView commitTv, @NonNull StateView dockerViewLoad,
      @NonNull RecyclerView expandedContentContainer, @NonNull View handleBar,
      @NonNull LinearLayout llSingleCard, @NonNull ConstraintLayout peekViewContainer,
      @NonNull TextView progressTv, @NonNull TextView tvProgressHeader,
      @NonNull TextView tvProgressLabel, @NonNull TextView tvProgressLabelHeader,
      @NonNull TextView tvRate, @NonNull TextView tvRateHeader, @NonNull TextView tvRateLabel,
      @NonNull TextView tvRateLabelHeader, @NonNull TextView tvScore,
      @NonNull TextView tvScoreHeader, @NonNull TextView tvScoreLabel,
      @NonNull TextView tvScoreLabelHeader, @NonNull TextView tvSingleCardIndex) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.commitTv = commitTv;
    this.dockerViewLoad = dockerViewLoad;
    this.expandedContentContainer = expandedContentContainer;
    this.handleBar = handleBar;
    this.llSingleCard = llSingleCard;
    this.peekViewContainer = peekViewContainer;
    this.progressTv = progressTv;
    this.tvProgressHeader = tvProgressHeader;
    this.tvProgressLabel = tvProgressLabel;
    this.tvProgressLabelHeader = tvProgressLabelHeader;
    this.tvRate = tvRate;
    this.tvRateHeader = tvRateHeader;
    this.tvRateLabel = tvRateLabel;
    this.tvRateLabelHeader = tvRateLabelHeader;
    this.tvScore = tvScore;
    this.tvScoreHeader = tvScoreHeader;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScoreLabelHeader = tvScoreLabelHeader;
    this.tvSingleCardIndex = tvSingleCardIndex;
  }

  /**
   * Returns the parent given to inflate, or whatever view was passed to bind directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static LayoutDockerContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it and returns the
    // parent. The result is dropped, and the parent is bound instead.
    inflater.inflate(R.layout.layout_docker_content, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDockerContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return, so the throw after it runs only
    // when a lookup fails.
    missingId: {
      // The first missing view ends the walk. Ids after it are not checked, so supplying one
      // missing view can reveal the next one on the following run.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.docker_view_load;
      StateView dockerViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (dockerViewLoad == null) {
        break missingId;
      }

      id = R.id.expanded_content_container;
      RecyclerView expandedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentContainer == null) {
        break missingId;
      }

      id = R.id.handle_bar;
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = R.id.ll_single_card;
      LinearLayout llSingleCard = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCard == null) {
        break missingId;
      }

      id = R.id.peek_view_container;
      ConstraintLayout peekViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (peekViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv_progress_header;
      TextView tvProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHeader == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress_label_header;
      TextView tvProgressLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabelHeader == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_header;
      TextView tvRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRateHeader == null) {
        break missingId;
      }

      id = R.id.tv_rate_label;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_rate_label_header;
      TextView tvRateLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabelHeader == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_header;
      TextView tvScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHeader == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_label_header;
      TextView tvScoreLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabelHeader == null) {
        break missingId;
      }

      id = R.id.tv_single_card_index;
      TextView tvSingleCardIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCardIndex == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the very object the caller passed in.
      return new LayoutDockerContentBinding(rootView, btnNext, btnPrev, commitTv, dockerViewLoad,
          expandedContentContainer, handleBar, llSingleCard, peekViewContainer, progressTv,
          tvProgressHeader, tvProgressLabel, tvProgressLabelHeader, tvRate, tvRateHeader,
          tvRateLabel, tvRateLabelHeader, tvScore, tvScoreHeader, tvScoreLabel,
          tvScoreLabelHeader, tvSingleCardIndex);
    }
    // A missing tv_single_card_index produces a message ending in ":id/tv_single_card_index".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
