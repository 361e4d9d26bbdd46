/*
 * Binds the share layout, an image, a button and a tip text view, to typed fields. inflate expands
 * R.layout.activity_share and passes the root to bind. bind resolves the three ids in order and
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView shareTips;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull Button shareBtn, @NonNull TextView shareTips) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.shareBtn = shareBtn;
    this.shareTips = shareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; attachment is done separately so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A miss at any of the three lookups breaks out, leaving that lookup's id in id.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_tips;
      TextView shareTips = ViewBindings.findChildViewById(rootView, id);
      if (shareTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root passed to bind is a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, ivShare, shareBtn, shareTips);
    }
    // If share_btn were absent, id would hold R.id.share_btn here and the message would end with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
