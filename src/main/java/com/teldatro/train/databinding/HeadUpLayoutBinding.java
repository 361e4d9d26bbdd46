/*
 * Binds the head_up_layout view tree and gives typed access to a horizontal member list, a
 * broadcasting-time label, a circular head image and an uncommitted-member count label. Callers
 * either go through the inflate overloads, which end in bind, or call bind on a root they already
 * hold. bind checks the four children in declaration order and stops at the first one that is
 * absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.gallery.gallery.widget.HorizontalListView;
import com.teldatro.train.R;

public final class HeadUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalListView activityLiveMemberlistHlv;

  @NonNull
  public final TextView broadcastingTime;

  @NonNull
  public final CircularImageView headIcon;

  @NonNull
  public final TextView uncommittedMemberCounts;

  private HeadUpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalListView activityLiveMemberlistHlv,
      @NonNull TextView broadcastingTime, @NonNull CircularImageView headIcon,
      @NonNull TextView uncommittedMemberCounts) {
    this.rootView = rootView;
    this.activityLiveMemberlistHlv = activityLiveMemberlistHlv;
    this.broadcastingTime = broadcastingTime;
    this.headIcon = headIcon;
    this.uncommittedMemberCounts = uncommittedMemberCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to the parent afterwards only when attachToParent
    // is true; a null parent is acceptable only when that flag is false.
    View root = inflater.inflate(R.layout.head_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadUpLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets the field name before its lookup, so the exception names the view that
    // failed: with broadcasting_time absent the message ends in "broadcastingTime", and head_icon
    // and uncommitted_member_counts are never searched.
    missingId: {
      missingId = "activityLiveMemberlistHlv";
      HorizontalListView activityLiveMemberlistHlv =
          (HorizontalListView) rootView.findViewById(R.id.activity_live_memberlist_hlv);
      if (activityLiveMemberlistHlv == null) {
        break missingId;
      }

      missingId = "broadcastingTime";
      TextView broadcastingTime = (TextView) rootView.findViewById(R.id.broadcasting_time);
      if (broadcastingTime == null) {
        break missingId;
      }

      missingId = "headIcon";
      CircularImageView headIcon = (CircularImageView) rootView.findViewById(R.id.head_icon);
      if (headIcon == null) {
        break missingId;
      }

      missingId = "uncommittedMemberCounts";
      TextView uncommittedMemberCounts =
          (TextView) rootView.findViewById(R.id.uncommitted_member_counts);
      if (uncommittedMemberCounts == null) {
        break missingId;
      }

      // All four references are non-null here, which is what the @NonNull fields rely on; the root
      // must be a LinearLayout or the cast throws.
      return new HeadUpLayoutBinding((LinearLayout) rootView, activityLiveMemberlistHlv,
          broadcastingTime, headIcon, uncommittedMemberCounts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
