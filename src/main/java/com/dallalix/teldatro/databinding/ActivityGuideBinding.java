/*
 * Gives typed access to the views of the activity_guide layout. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the ready-go text, the pager, the
 * progress list and the skip text by id and stores them in final fields. A binding is returned
 * only once all four children have been found. The first absent child ends the lookup with an
 * exception naming its id, so callers never get a half-filled binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.teldatro.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView guidePageVerticalReadyGo;

  @NonNull
  public final ViewPager guideViewpager;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvSkip;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView guidePageVerticalReadyGo, @NonNull ViewPager guideViewpager,
      @NonNull RecyclerView rvProgress, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.guidePageVerticalReadyGo = guidePageVerticalReadyGo;
    this.guideViewpager = guideViewpager;
    this.rvProgress = rvProgress;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and addView below does the attaching, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guide_page_vertical_ready_go;
      AppCompatTextView guidePageVerticalReadyGo = ViewBindings.findChildViewById(rootView, id);
      if (guidePageVerticalReadyGo == null) {
        break missingId;
      }

      id = R.id.guide_viewpager;
      ViewPager guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, for instance
      // when bind is handed a view from another layout.
      return new ActivityGuideBinding((RelativeLayout) rootView, guidePageVerticalReadyGo,
          guideViewpager, rvProgress, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
