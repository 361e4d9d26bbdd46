/*
 * Binds the layout_video_download_progress layout, whose LinearLayout root is exposed both through
 * getRoot and as layoutVideoDownloadLayout, together with a NumberProgressBar and seven
 * AppCompatTextView children. Both inflate overloads funnel into bind, which resolves each child
 * by id in field order. The binding is constructed only after every lookup returns a view. The
 * first lookup that returns null ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.NumberProgressBar;

/**
 * The only constructor is private, so bind is the sole way to obtain an instance, and its fields
 * are set once and never reassigned.
 */
public final class LayoutVideoDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutVideoDownloadLayout;

  @NonNull
  public final AppCompatTextView layoutVideoProgressBackground;

  /**
   * The lookup below accepts the view with this id only if it is a NumberProgressBar; any other
   * class fails the cast.
   */
  @NonNull
  public final NumberProgressBar layoutVideoProgressBar;

  @NonNull
  public final AppCompatTextView layoutVideoProgressCancel;

  @NonNull
  public final AppCompatTextView layoutVideoProgressDownloadInfo;

  @NonNull
  public final AppCompatTextView layoutVideoProgressPlay;

  @NonNull
  public final AppCompatTextView layoutVideoProgressStartTime;

  @NonNull
  public final AppCompatTextView layoutVideoProgressTime;

  @NonNull
  public final AppCompatTextView layoutVideoProgressVideoInfo;

  private LayoutVideoDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideoDownloadLayout,
      @NonNull AppCompatTextView layoutVideoProgressBackground,
      @NonNull NumberProgressBar layoutVideoProgressBar,
      @NonNull AppCompatTextView layoutVideoProgressCancel,
      @NonNull AppCompatTextView layoutVideoProgressDownloadInfo,
      @NonNull AppCompatTextView layoutVideoProgressPlay,
      @NonNull AppCompatTextView layoutVideoProgressStartTime,
      @NonNull AppCompatTextView layoutVideoProgressTime,
      @NonNull AppCompatTextView layoutVideoProgressVideoInfo) {
    this.rootView = rootView;
    this.layoutVideoDownloadLayout = layoutVideoDownloadLayout;
    this.layoutVideoProgressBackground = layoutVideoProgressBackground;
    this.layoutVideoProgressBar = layoutVideoProgressBar;
    this.layoutVideoProgressCancel = layoutVideoProgressCancel;
    this.layoutVideoProgressDownloadInfo = layoutVideoProgressDownloadInfo;
    this.layoutVideoProgressPlay = layoutVideoProgressPlay;
    this.layoutVideoProgressStartTime = layoutVideoProgressStartTime;
    this.layoutVideoProgressTime = layoutVideoProgressTime;
    this.layoutVideoProgressVideoInfo = layoutVideoProgressVideoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout's own root with layout params from the parent,
    // rather than returning the parent itself.
    View root = inflater.inflate(R.layout.layout_video_download_progress, parent, false);
    // addView is called on parent, so a true flag is valid only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Here the root cast comes first, before id is ever assigned; the error path still compiles
    // because every break follows an assignment to id.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // looked up.
      LinearLayout layoutVideoDownloadLayout = (LinearLayout) rootView;

      id = R.id.layout_video_progress_background;
      // A view found under this id but of another class fails the implicit cast on assignment
      // instead of reaching the null check.
      AppCompatTextView layoutVideoProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressBackground == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_bar;
      NumberProgressBar layoutVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_cancel;
      AppCompatTextView layoutVideoProgressCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressCancel == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_download_info;
      AppCompatTextView layoutVideoProgressDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressDownloadInfo == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_play;
      AppCompatTextView layoutVideoProgressPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressPlay == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_start_time;
      AppCompatTextView layoutVideoProgressStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressStartTime == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_time;
      AppCompatTextView layoutVideoProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressTime == null) {
        break missingId;
      }

      id = R.id.layout_video_progress_video_info;
      AppCompatTextView layoutVideoProgressVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressVideoInfo == null) {
        break missingId;
      }

      // The repeated cast of rootView yields the same instance already held in
      // layoutVideoDownloadLayout, so the root and that field are identical.
      return new LayoutVideoDownloadProgressBinding((LinearLayout) rootView,
          layoutVideoDownloadLayout, layoutVideoProgressBackground, layoutVideoProgressBar,
          layoutVideoProgressCancel, layoutVideoProgressDownloadInfo, layoutVideoProgressPlay,
          layoutVideoProgressStartTime, layoutVideoProgressTime, layoutVideoProgressVideoInfo);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
