/*
 * Binds the home_item_store_rank_3 layout to typed references: a ConstraintLayout root holding a
 * CircleImageView, a LinearLayout and four TextViews. Both inflate overloads create the view and
 * end in bind, and bind can also wrap a view inflated elsewhere. bind resolves every child once,
 * so the public fields are fixed at construction and never looked up again.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;
import com.teldatro.widget.CircleImageView;

public final class HomeItemStoreRank3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imStuHead;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePercent;

  @NonNull
  public final TextView tvStuCom;

  private HomeItemStoreRank3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imStuHead, @NonNull LinearLayout linContent,
      @NonNull TextView tvRank1, @NonNull TextView tvStoreName, @NonNull TextView tvStorePercent,
      @NonNull TextView tvStuCom) {
    this.rootView = rootView;
    this.imStuHead = imStuHead;
    this.linContent = linContent;
    this.tvRank1 = tvRank1;
    this.tvStoreName = tvStoreName;
    this.tvStorePercent = tvStorePercent;
    this.tvStuCom = tvStuCom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreRank3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreRank3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the returned view is the item root itself, which bind needs, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.home_item_store_rank_3, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreRank3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks past the constructor with id still holding the value set just
    // before it, so the exception names that child; if lin_content and tv_stu_com are both absent,
    // lin_content is reported because it is checked second and tv_stu_com last.
    missingId: {
      id = R.id.im_stu_head;
      CircleImageView imStuHead = ViewBindings.findChildViewById(rootView, id);
      if (imStuHead == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_percent;
      TextView tvStorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePercent == null) {
        break missingId;
      }

      id = R.id.tv_stu_com;
      TextView tvStuCom = ViewBindings.findChildViewById(rootView, id);
      if (tvStuCom == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new HomeItemStoreRank3Binding((ConstraintLayout) rootView, imStuHead, linContent,
          tvRank1, tvStoreName, tvStorePercent, tvStuCom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
