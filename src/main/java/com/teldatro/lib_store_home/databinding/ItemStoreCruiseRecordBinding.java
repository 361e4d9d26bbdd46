/*
 * Wraps the item_store_cruise_record layout. Its LinearLayout root holds twenty-two required child
 * views: images, a plain divider View, layouts and text views. inflate builds the tree from the
 * layout and hands the root to bind. bind resolves each id in a fixed order and, only if all are
 * found, builds an instance whose public final fields expose them. A caller keeps one instance per
 * inflated tree and reaches the views through its fields instead of repeated searches.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreCruiseRecordBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cruiseTypeTv;

  /**
   * Declared as plain View, so bind accepts whatever view type carries divider_bottom in the
   * layout.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout qualifiedLayout;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout sumLayout;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView tagFourTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagOneTv;

  @NonNull
  public final TextView tagThreeTv;

  @NonNull
  public final TextView tagTwoTv;

  @NonNull
  public final TextView templateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topTagLayout;

  @NonNull
  public final LinearLayout unfitLayout;

  @NonNull
  public final TextView unfitTv;

  /**
   * Every argument comes from a successful lookup in bind. The constructor is private so that no
   * instance can hold a null view.
   */
  private ItemStoreCruiseRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cruiseTypeTv,
      @NonNull View dividerBottom, @NonNull LinearLayout errorLayout, @NonNull TextView errorTv,
      @NonNull LinearLayout qualifiedLayout, @NonNull TextView qualifiedTv,
      @NonNull LinearLayout scoreLayout, @NonNull TextView scoreTv, @NonNull LinearLayout sumLayout,
      @NonNull TextView sumTv, @NonNull TextView tagFourTv, @NonNull ImageView tagIv,
      @NonNull TextView tagOneTv, @NonNull TextView tagThreeTv, @NonNull TextView tagTwoTv,
      @NonNull TextView templateTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topTagLayout, @NonNull LinearLayout unfitLayout,
      @NonNull TextView unfitTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bottomLayout = bottomLayout;
    this.cruiseTypeTv = cruiseTypeTv;
    this.dividerBottom = dividerBottom;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.qualifiedLayout = qualifiedLayout;
    this.qualifiedTv = qualifiedTv;
    this.scoreLayout = scoreLayout;
    this.scoreTv = scoreTv;
    this.sumLayout = sumLayout;
    this.sumTv = sumTv;
    this.tagFourTv = tagFourTv;
    this.tagIv = tagIv;
    this.tagOneTv = tagOneTv;
    this.tagThreeTv = tagThreeTv;
    this.tagTwoTv = tagTwoTv;
    this.templateTv = templateTv;
    this.titleTv = titleTv;
    this.topTagLayout = topTagLayout;
    this.unfitLayout = unfitLayout;
    this.unfitTv = unfitTv;
  }

  /**
   * Gives back the root that bind was called with, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form that inflates with no parent and no attaching. The root then has no layout
   * params from a container until it is added somewhere.
   */
  @NonNull
  public static ItemStoreCruiseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCruiseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs. With true, it would return parent instead. The parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.item_store_cruise_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCruiseRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block is the single exit for failures. Any null lookup breaks out with id still
    // holding that view's id, and the code after the block reports it.
    missingId: {
      id = R.id.arrow_iv;
      // findChildViewById is generic, so the result is cast to ImageView here. A view of another
      // type under arrow_iv would throw ClassCastException rather than yield null.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Several ids here, such as bottom_layout, title_tv and unfit_tv, are the same R.id
      // constants the issue item's binding uses. Each lookup is scoped to this rootView, so the
      // two layouts do not interfere.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cruise_type_tv;
      TextView cruiseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTypeTv == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.qualified_layout;
      LinearLayout qualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedLayout == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      LinearLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }

      id = R.id.sum_tv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.tag_four_tv;
      TextView tagFourTv = ViewBindings.findChildViewById(rootView, id);
      if (tagFourTv == null) {
        break missingId;
      }

      // tag_iv is resolved between tag_four_tv and tag_one_tv, following the alphabetical order of
      // the id names. That order decides which id is reported when several are missing.
      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tag_one_tv;
      TextView tagOneTv = ViewBindings.findChildViewById(rootView, id);
      if (tagOneTv == null) {
        break missingId;
      }

      id = R.id.tag_three_tv;
      TextView tagThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (tagThreeTv == null) {
        break missingId;
      }

      id = R.id.tag_two_tv;
      TextView tagTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoTv == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_tag_layout;
      ConstraintLayout topTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTagLayout == null) {
        break missingId;
      }

      id = R.id.unfit_layout;
      LinearLayout unfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfitLayout == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      TextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemStoreCruiseRecordBinding((LinearLayout) rootView, arrowIv, bottomLayout,
          cruiseTypeTv, dividerBottom, errorLayout, errorTv, qualifiedLayout, qualifiedTv,
          scoreLayout, scoreTv, sumLayout, sumTv, tagFourTv, tagIv, tagOneTv, tagThreeTv, tagTwoTv,
          templateTv, titleTv, topTagLayout, unfitLayout, unfitTv);
    }
    // The numeric id is converted to its resource name for the message. A failure here surfaces as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
