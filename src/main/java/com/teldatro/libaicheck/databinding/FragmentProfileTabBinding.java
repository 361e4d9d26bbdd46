/*
 * Binds the fragment_profile_tab layout, whose root is a SwipeRefreshLayout wrapping a back
 * button, an avatar, rank, score and AI-suggestion blocks, a history list and ten text views.
 * inflate creates the tree and passes its root to bind, which looks up each child by id in a fixed
 * order and then calls the private constructor with all seventeen views. The root appears twice:
 * as rootView behind getRoot and as the public swipeRefreshProfile field, both the same object.
 * The first missing child ends bind with a NullPointerException naming its id.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentProfileTabBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshProfile. getRoot returns it typed as SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView btnProfileBack;

  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout layoutProfileAiSuggestion;

  @NonNull
  public final LinearLayout llProfileRank;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView rvHomeHistory;

  /**
   * Not looked up by id: bind sets it by casting the root, so this is the root view itself, not a
   * child of it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshProfile;

  @NonNull
  public final TextView tvHomeAllRecords;

  @NonNull
  public final TextView tvProfileAiTips;

  @NonNull
  public final TextView tvProfileCount;

  @NonNull
  public final TextView tvProfileHistoryTitle;

  @NonNull
  public final TextView tvProfileMonthLabel;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileRank;

  @NonNull
  public final TextView tvProfileScore;

  @NonNull
  public final TextView tvProfileStore;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * Receives the root twice, as rootView and as swipeRefreshProfile. Only bind calls it, after all
   * lookups succeed.
   */
  private FragmentProfileTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView btnProfileBack, @NonNull CircleImageView ivProfileAvatar,
      @NonNull LinearLayout layoutProfileAiSuggestion, @NonNull LinearLayout llProfileRank,
      @NonNull LinearLayout llScore, @NonNull RecyclerView rvHomeHistory,
      @NonNull SwipeRefreshLayout swipeRefreshProfile, @NonNull TextView tvHomeAllRecords,
      @NonNull TextView tvProfileAiTips, @NonNull TextView tvProfileCount,
      @NonNull TextView tvProfileHistoryTitle, @NonNull TextView tvProfileMonthLabel,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileRank,
      @NonNull TextView tvProfileScore, @NonNull TextView tvProfileStore,
      @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.btnProfileBack = btnProfileBack;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layoutProfileAiSuggestion = layoutProfileAiSuggestion;
    this.llProfileRank = llProfileRank;
    this.llScore = llScore;
    this.rvHomeHistory = rvHomeHistory;
    this.swipeRefreshProfile = swipeRefreshProfile;
    this.tvHomeAllRecords = tvHomeAllRecords;
    this.tvProfileAiTips = tvProfileAiTips;
    this.tvProfileCount = tvProfileCount;
    this.tvProfileHistoryTitle = tvProfileHistoryTitle;
    this.tvProfileMonthLabel = tvProfileMonthLabel;
    this.tvProfileName = tvProfileName;
    this.tvProfileRank = tvProfileRank;
    this.tvProfileScore = tvProfileScore;
    this.tvProfileStore = tvProfileStore;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the SwipeRefreshLayout root, not the parent.
    // When attachToParent is true, addView is called on parent, so a parent is required then.
    View root = inflater.inflate(R.layout.fragment_profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and id tracks the one in progress. For example, if ll_score
    // is missing, the break leaves id at R.id.ll_score and the four views found before it are
    // dropped.
    missingId: {
      id = R.id.btn_profile_back;
      ImageView btnProfileBack = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      CircleImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.layout_profile_ai_suggestion;
      LinearLayout layoutProfileAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAiSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_profile_rank;
      LinearLayout llProfileRank = ViewBindings.findChildViewById(rootView, id);
      if (llProfileRank == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rv_home_history;
      RecyclerView rvHomeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeHistory == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by a cast instead of a child lookup
      // and cannot trigger a break. A root of another type throws ClassCastException here, before
      // any later lookup.
      SwipeRefreshLayout swipeRefreshProfile = (SwipeRefreshLayout) rootView;

      id = R.id.tv_home_all_records;
      TextView tvHomeAllRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAllRecords == null) {
        break missingId;
      }

      id = R.id.tv_profile_ai_tips;
      TextView tvProfileAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAiTips == null) {
        break missingId;
      }

      id = R.id.tv_profile_count;
      TextView tvProfileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCount == null) {
        break missingId;
      }

      id = R.id.tv_profile_history_title;
      TextView tvProfileHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_month_label;
      TextView tvProfileMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMonthLabel == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_rank;
      TextView tvProfileRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRank == null) {
        break missingId;
      }

      id = R.id.tv_profile_score;
      TextView tvProfileScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScore == null) {
        break missingId;
      }

      id = R.id.tv_profile_store;
      TextView tvProfileStore = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileStore == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Casting the root again yields the same object as swipeRefreshProfile.
      return new FragmentProfileTabBinding((SwipeRefreshLayout) rootView, btnProfileBack,
          ivProfileAvatar, layoutProfileAiSuggestion, llProfileRank, llScore, rvHomeHistory,
          swipeRefreshProfile, tvHomeAllRecords, tvProfileAiTips, tvProfileCount,
          tvProfileHistoryTitle, tvProfileMonthLabel, tvProfileName, tvProfileRank, tvProfileScore,
          tvProfileStore, tvProfileTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
