/*
 * Gives typed, non-null access to the views of the fragment_complete_share layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the result to bind.
 * bind looks up each required child by id in a fixed order and either builds the binding or throws
 * an exception naming the first id it could not find. Callers then read the public final fields
 * and use getRoot as the fragment's view. The fields never change after construction.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class FragmentCompleteShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as
   * cruiseShopLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeIv;

  /**
   * Typed only as View, so calling widget-specific methods on it needs a cast.
   */
  @NonNull
  public final View bgScore;

  /**
   * bind does not look this up as a child. It assigns the root view itself here, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cruiseShopLayout;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView middleIv;

  @NonNull
  public final TextView scoreRateTag;

  @NonNull
  public final TextView scoreRateTv;

  @NonNull
  public final TextView scoreTag;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final Button shareCancelBtn;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  @NonNull
  public final RecyclerView shareRecyclerview;

  @NonNull
  public final TextView shopNameTv;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private FragmentCompleteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeIv, @NonNull View bgScore,
      @NonNull ConstraintLayout cruiseShopLayout, @NonNull TextView descriptionTv,
      @NonNull ImageView middleIv, @NonNull TextView scoreRateTag, @NonNull TextView scoreRateTv,
      @NonNull TextView scoreTag, @NonNull TextView scoreTv, @NonNull Button shareCancelBtn,
      @NonNull ConstraintLayout shareContentLayout, @NonNull RecyclerView shareRecyclerview,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.barcodeIv = barcodeIv;
    this.bgScore = bgScore;
    this.cruiseShopLayout = cruiseShopLayout;
    this.descriptionTv = descriptionTv;
    this.middleIv = middleIv;
    this.scoreRateTag = scoreRateTag;
    this.scoreRateTv = scoreRateTv;
    this.scoreTag = scoreTag;
    this.scoreTv = scoreTv;
    this.shareCancelBtn = shareCancelBtn;
    this.shareContentLayout = shareContentLayout;
    this.shareRecyclerview = shareRecyclerview;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * else adds it.
   */
  @NonNull
  public static FragmentCompleteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so that the root's layout params are built for it;
   * attaching is done separately by addView. Passing true needs a non-null parent, because addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentCompleteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complete_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteShareBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, and only a full run reaches the
    // return. The code after the block therefore runs only on failure. Because lookups go in a
    // fixed order, if several views are missing, the first one listed is the one reported.
    missingId: {
      id = R.id.barcode_iv;
      ImageView barcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIv == null) {
        break missingId;
      }

      id = R.id.bg_score;
      View bgScore = ViewBindings.findChildViewById(rootView, id);
      if (bgScore == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so it needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cruiseShopLayout = (ConstraintLayout) rootView;

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.middle_iv;
      ImageView middleIv = ViewBindings.findChildViewById(rootView, id);
      if (middleIv == null) {
        break missingId;
      }

      id = R.id.score_rate_tag;
      TextView scoreRateTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreRateTag == null) {
        break missingId;
      }

      id = R.id.score_rate_tv;
      TextView scoreRateTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRateTv == null) {
        break missingId;
      }

      id = R.id.score_tag;
      TextView scoreTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreTag == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.share_cancel_btn;
      Button shareCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelBtn == null) {
        break missingId;
      }

      id = R.id.share_content_layout;
      ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_recyclerview;
      RecyclerView shareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerview == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and cruiseShopLayout end up as
      // the same object.
      return new FragmentCompleteShareBinding((ConstraintLayout) rootView, barcodeIv, bgScore,
          cruiseShopLayout, descriptionTv, middleIv, scoreRateTag, scoreRateTv, scoreTag, scoreTv,
          shareCancelBtn, shareContentLayout, shareRecyclerview, shopNameTv);
    }
    // Turns the numeric id into its resource name. If shop_name_tv were absent, for example, the
    // message would end in id/shop_name_tv rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here with NullPointerException and no partial binding is returned. A
    // layout edit that drops or renames one of these ids therefore fails at bind time, not at the
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
