/*
 * Binds the video-download layout's single pager to a typed field. inflate builds the tree and
 * passes its root to bind. bind either finds the pager and returns the binding with the root cast
 * to LinearLayout, or throws a NullPointerException naming the missing ID.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.framework.widgets.NoneScrollPager;

public final class ActivityVideoDownLoadBinding implements ViewBinding {
  /**
   * Any root that is not a LinearLayout fails the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoneScrollPager commonViewpager;

  private ActivityVideoDownLoadBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollPager commonViewpager) {
    this.rootView = rootView;
    this.commonViewpager = commonViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so a null parent with attachToParent set throws on
   * addView.
   */
  @NonNull
  public static ActivityVideoDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child, the only way to reach the throw is for common_viewpager to be absent.
   */
  @NonNull
  public static ActivityVideoDownLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_viewpager;
      NoneScrollPager commonViewpager = ViewBindings.findChildViewById(rootView, id);
      if (commonViewpager == null) {
        break missingId;
      }

      return new ActivityVideoDownLoadBinding((LinearLayout) rootView, commonViewpager);
    }
    // Produces the package:type/entry name of common_viewpager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
