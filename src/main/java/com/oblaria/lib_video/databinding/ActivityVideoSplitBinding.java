/*
 * Wraps an inflated activity_video_split layout with a RelativeLayout root, exposing three
 * required views and two optional ones as final fields. inflate passes the tree to bind, which
 * checks the required views in order and throws a NullPointerException naming the first one
 * missing. The optional views are stored as whatever the lookup returned, so callers must
 * null-check tvConfirm and xeditTitleSearch before use.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.oblaria.lib_video.R;
import com.teldatro.widget.XEditText;

public final class ActivityVideoSplitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Null when the layout in use has no tv_confirm view; bind never rejects its absence.
   */
  @Nullable
  public final TextView tvConfirm;

  @NonNull
  public final RecyclerView videoPlayRecyclerview;

  /**
   * Null when no xedit_title_search view exists; like tvConfirm it is stored without a check.
   */
  @Nullable
  public final XEditText xeditTitleSearch;

  @NonNull
  public final ViewPager xvpPager;

  private ActivityVideoSplitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @Nullable TextView tvConfirm, @NonNull RecyclerView videoPlayRecyclerview,
      @Nullable XEditText xeditTitleSearch, @NonNull ViewPager xvpPager) {
    this.rootView = rootView;
    this.back = back;
    this.tvConfirm = tvConfirm;
    this.videoPlayRecyclerview = videoPlayRecyclerview;
    this.xeditTitleSearch = xeditTitleSearch;
    this.xvpPager = xvpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root that bind must search; a non-null parent only
    // supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSplitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);

      // The optional lookups above never touch id, so id only ever holds required ids and the
      // error message can never name tv_confirm or xedit_title_search.
      id = R.id.video_play_recyclerview;
      RecyclerView videoPlayRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayRecyclerview == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      XEditText xeditTitleSearch = ViewBindings.findChildViewById(rootView, R.id.xedit_title_search);

      id = R.id.xvp_pager;
      ViewPager xvpPager = ViewBindings.findChildViewById(rootView, id);
      if (xvpPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the two optional arguments may be null
      // here.
      return new ActivityVideoSplitBinding((RelativeLayout) rootView, back, tvConfirm,
          videoPlayRecyclerview, xeditTitleSearch, xvpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
