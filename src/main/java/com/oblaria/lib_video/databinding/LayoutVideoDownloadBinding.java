/*
 * Holds typed references to the views of the layout_video_download layout: a LinearLayout root
 * with radio buttons, a radio group, text views, two plain View elements, an image and two
 * AppCompat buttons. Callers either inflate, which builds the layout and passes its root to bind,
 * or call bind directly on an already inflated root. bind looks up the children one by one in a
 * fixed order and constructs the binding only when all seventeen lookups succeed. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

/**
 * Instances are created only through bind, so every public field is non-null and refers to a view
 * inside the bound root.
 */
public final class LayoutVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateTv;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View endDividerLine;

  @NonNull
  public final View endTimeBg;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView endTvTag;

  /**
   * Not a child: this refers to the same LinearLayout as the root view.
   */
  @NonNull
  public final LinearLayout layoutVideoDownloadLayout;

  @NonNull
  public final RadioButton layoutVideoSelectTimeFive;

  /**
   * The group and the radio buttons are bound as separate fields; bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup layoutVideoSelectTimeGroup;

  @NonNull
  public final RadioButton layoutVideoSelectTimeOne;

  @NonNull
  public final RadioButton layoutVideoSelectTimeTen;

  @NonNull
  public final RadioButton layoutVideoSelectTimeThree;

  @NonNull
  public final RadioButton period30Rb;

  @NonNull
  public final RadioButton periodHandleRb;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView startTvTag;

  @NonNull
  public final ImageView timeMiddleIv;

  @NonNull
  public final AppCompatButton videoCancelBtn;

  @NonNull
  public final AppCompatButton videoDownloadBtn;

  private LayoutVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView endDateTv,
      @NonNull View endDividerLine, @NonNull View endTimeBg, @NonNull TextView endTv,
      @NonNull TextView endTvTag, @NonNull LinearLayout layoutVideoDownloadLayout,
      @NonNull RadioButton layoutVideoSelectTimeFive, @NonNull RadioGroup layoutVideoSelectTimeGroup,
      @NonNull RadioButton layoutVideoSelectTimeOne,
      @NonNull RadioButton layoutVideoSelectTimeTen,
      @NonNull RadioButton layoutVideoSelectTimeThree, @NonNull RadioButton period30Rb,
      @NonNull RadioButton periodHandleRb, @NonNull TextView startTv,
      @NonNull TextView startTvTag, @NonNull ImageView timeMiddleIv,
      @NonNull AppCompatButton videoCancelBtn, @NonNull AppCompatButton videoDownloadBtn) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.endDividerLine = endDividerLine;
    this.endTimeBg = endTimeBg;
    this.endTv = endTv;
    this.endTvTag = endTvTag;
    this.layoutVideoDownloadLayout = layoutVideoDownloadLayout;
    this.layoutVideoSelectTimeFive = layoutVideoSelectTimeFive;
    this.layoutVideoSelectTimeGroup = layoutVideoSelectTimeGroup;
    this.layoutVideoSelectTimeOne = layoutVideoSelectTimeOne;
    this.layoutVideoSelectTimeTen = layoutVideoSelectTimeTen;
    this.layoutVideoSelectTimeThree = layoutVideoSelectTimeThree;
    this.period30Rb = period30Rb;
    this.periodHandleRb = periodHandleRb;
    this.startTv = startTv;
    this.startTvTag = startTvTag;
    this.timeMiddleIv = timeMiddleIv;
    this.videoCancelBtn = videoCancelBtn;
    this.videoDownloadBtn = videoDownloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params; attachment happens on the next
    // lines, which call addView on parent and so need it non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDownloadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below, and the
    // return inside it is reached only when nothing broke out. The String also named missingId is
    // a separate local, because Java keeps labels and variables in different namespaces.
    missingId: {
      id = R.id.end_date_tv;
      // findChildViewById searches the root's children and returns null when the id is absent; the
      // result is cast to the declared type, so a view of the wrong class fails with
      // ClassCastException instead of reaching this check.
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.end_divider_line;
      View endDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (endDividerLine == null) {
        break missingId;
      }

      id = R.id.end_time_bg;
      View endTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBg == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.end_tv_tag;
      TextView endTvTag = ViewBindings.findChildViewById(rootView, id);
      if (endTvTag == null) {
        break missingId;
      }

      // Taken from the root directly between two lookups, with no change to id, so it can never be
      // the view reported as missing.
      LinearLayout layoutVideoDownloadLayout = (LinearLayout) rootView;

      id = R.id.layout_video_select_time_five;
      RadioButton layoutVideoSelectTimeFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeFive == null) {
        break missingId;
      }

      id = R.id.layout_video_select_time_group;
      RadioGroup layoutVideoSelectTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeGroup == null) {
        break missingId;
      }

      id = R.id.layout_video_select_time_one;
      RadioButton layoutVideoSelectTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeOne == null) {
        break missingId;
      }

      id = R.id.layout_video_select_time_ten;
      RadioButton layoutVideoSelectTimeTen = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeTen == null) {
        break missingId;
      }

      id = R.id.layout_video_select_time_three;
      RadioButton layoutVideoSelectTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeThree == null) {
        break missingId;
      }

      id = R.id.period_30_rb;
      RadioButton period30Rb = ViewBindings.findChildViewById(rootView, id);
      if (period30Rb == null) {
        break missingId;
      }

      id = R.id.period_handle_rb;
      RadioButton periodHandleRb = ViewBindings.findChildViewById(rootView, id);
      if (periodHandleRb == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.start_tv_tag;
      TextView startTvTag = ViewBindings.findChildViewById(rootView, id);
      if (startTvTag == null) {
        break missingId;
      }

      id = R.id.time_middle_iv;
      ImageView timeMiddleIv = ViewBindings.findChildViewById(rootView, id);
      if (timeMiddleIv == null) {
        break missingId;
      }

      id = R.id.video_cancel_btn;
      AppCompatButton videoCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCancelBtn == null) {
        break missingId;
      }

      id = R.id.video_download_btn;
      AppCompatButton videoDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field; once the earlier cast has succeeded this one
      // cannot fail.
      return new LayoutVideoDownloadBinding((LinearLayout) rootView, endDateTv, endDividerLine,
          endTimeBg, endTv, endTvTag, layoutVideoDownloadLayout, layoutVideoSelectTimeFive,
          layoutVideoSelectTimeGroup, layoutVideoSelectTimeOne, layoutVideoSelectTimeTen,
          layoutVideoSelectTimeThree, period30Rb, periodHandleRb, startTv, startTvTag, timeMiddleIv,
          videoCancelBtn, videoDownloadBtn);
    }
    // Example: if start_tv is absent, id equals R.id.start_tv here, getResourceName gives its
    // package:type/name form for the message, and the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
