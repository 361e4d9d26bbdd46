/*
 * Binds the popup_cruise_shop_live_more layout to typed fields under a ConstraintLayout root,
 * covering 26 children: four SwitchButtons, three CircleImageViews, a CircleTextView, eight
 * TextViews, two LinearLayouts, two ConstraintLayouts, an ImageView and five plain Views. Both
 * inflate overloads build the view tree and hand its root to bind, which looks each child up by id
 * in field order and only then calls the private constructor. Callers therefore receive either a
 * binding with every field set or a NullPointerException naming the first absent id; the fields
 * are final, so a binding stays tied to one inflated tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.SwitchButton;

public final class PopupCruiseShopLiveMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as ConstraintLayout so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, as is collaborativePatrolRl; a child of another type under this
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout autoCloseCategoryLl;

  @NonNull
  public final SwitchButton autoCloseSb;

  @NonNull
  public final TextView autoCloseTv;

  @NonNull
  public final TextView cleanTv;

  @NonNull
  public final ConstraintLayout collaborativePatrolRl;

  @NonNull
  public final CircleImageView firstIv;

  @NonNull
  public final SwitchButton fixedSearchSb;

  @NonNull
  public final TextView fixedSearchTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View lineSimpleModel;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewVideo;

  @NonNull
  public final CircleTextView moreTv;

  @NonNull
  public final View sceneAssociationCheckItemsLineView;

  @NonNull
  public final SwitchButton sceneAssociationCheckItemsSb;

  @NonNull
  public final TextView sceneAssociationCheckItemsTv;

  @NonNull
  public final View searchLineView;

  @NonNull
  public final CircleImageView secondIv;

  /**
   * shopDescIv is a plain ImageView, unlike the three CircleImageView fields, so the layout may
   * use any ImageView subclass under shop_desc_iv.
   */
  @NonNull
  public final ImageView shopDescIv;

  @NonNull
  public final LinearLayout shopDescLl;

  @NonNull
  public final TextView shopDescTv;

  @NonNull
  public final TextView simpleModelDescTv;

  @NonNull
  public final TextView simpleModelTv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final CircleImageView thirdIv;

  @NonNull
  public final TextView unionTv;

  /**
   * Private, so bind is the only way to create an instance; it assigns references without any
   * checks, relying on bind to pass only non-null views.
   */
  private PopupCruiseShopLiveMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoCloseCategoryLl, @NonNull SwitchButton autoCloseSb,
      @NonNull TextView autoCloseTv, @NonNull TextView cleanTv,
      @NonNull ConstraintLayout collaborativePatrolRl, @NonNull CircleImageView firstIv,
      @NonNull SwitchButton fixedSearchSb, @NonNull TextView fixedSearchTv,
      @NonNull LinearLayout headerLayout, @NonNull View lineSimpleModel, @NonNull View lineView,
      @NonNull View lineViewVideo, @NonNull CircleTextView moreTv,
      @NonNull View sceneAssociationCheckItemsLineView,
      @NonNull SwitchButton sceneAssociationCheckItemsSb,
      @NonNull TextView sceneAssociationCheckItemsTv, @NonNull View searchLineView,
      @NonNull CircleImageView secondIv, @NonNull ImageView shopDescIv,
      @NonNull LinearLayout shopDescLl, @NonNull TextView shopDescTv,
      @NonNull TextView simpleModelDescTv, @NonNull TextView simpleModelTv,
      @NonNull SwitchButton switchButton, @NonNull CircleImageView thirdIv,
      @NonNull TextView unionTv) {
    this.rootView = rootView;
    this.autoCloseCategoryLl = autoCloseCategoryLl;
    this.autoCloseSb = autoCloseSb;
    this.autoCloseTv = autoCloseTv;
    this.cleanTv = cleanTv;
    this.collaborativePatrolRl = collaborativePatrolRl;
    this.firstIv = firstIv;
    this.fixedSearchSb = fixedSearchSb;
    this.fixedSearchTv = fixedSearchTv;
    this.headerLayout = headerLayout;
    this.lineSimpleModel = lineSimpleModel;
    this.lineView = lineView;
    this.lineViewVideo = lineViewVideo;
    this.moreTv = moreTv;
    this.sceneAssociationCheckItemsLineView = sceneAssociationCheckItemsLineView;
    this.sceneAssociationCheckItemsSb = sceneAssociationCheckItemsSb;
    this.sceneAssociationCheckItemsTv = sceneAssociationCheckItemsTv;
    this.searchLineView = searchLineView;
    this.secondIv = secondIv;
    this.shopDescIv = shopDescIv;
    this.shopDescLl = shopDescLl;
    this.shopDescTv = shopDescTv;
    this.simpleModelDescTv = simpleModelDescTv;
    this.simpleModelTv = simpleModelTv;
    this.switchButton = switchButton;
    this.thirdIv = thirdIv;
    this.unionTv = unionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCruiseShopLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_* attributes then have no
    // container to resolve against, and the caller must place getRoot() in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCruiseShopLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: with true it would return the parent rather
    // than the layout root, which bind could not cast to ConstraintLayout. Attaching is done by
    // addView instead, so attach true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_cruise_shop_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCruiseShopLiveMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found;
    // e.g. if the first twelve children through line_view_video are found and more_tv is missing,
    // the message names more_tv and the thirteen later ids are never searched.
    missingId: {
      id = R.id.auto_close_category_ll;
      // The generic lookup infers the target type from this variable, so a child with this id but
      // another view class throws ClassCastException here instead of reaching the null check.
      ConstraintLayout autoCloseCategoryLl = ViewBindings.findChildViewById(rootView, id);
      if (autoCloseCategoryLl == null) {
        break missingId;
      }

      id = R.id.auto_close_sb;
      SwitchButton autoCloseSb = ViewBindings.findChildViewById(rootView, id);
      if (autoCloseSb == null) {
        break missingId;
      }

      id = R.id.auto_close_tv;
      TextView autoCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (autoCloseTv == null) {
        break missingId;
      }

      id = R.id.clean_tv;
      TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTv == null) {
        break missingId;
      }

      id = R.id.collaborative_patrol_rl;
      ConstraintLayout collaborativePatrolRl = ViewBindings.findChildViewById(rootView, id);
      if (collaborativePatrolRl == null) {
        break missingId;
      }

      id = R.id.first_iv;
      CircleImageView firstIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.fixed_search_sb;
      SwitchButton fixedSearchSb = ViewBindings.findChildViewById(rootView, id);
      if (fixedSearchSb == null) {
        break missingId;
      }

      id = R.id.fixed_search_tv;
      TextView fixedSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (fixedSearchTv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.line_simple_model;
      View lineSimpleModel = ViewBindings.findChildViewById(rootView, id);
      if (lineSimpleModel == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_video;
      View lineViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineViewVideo == null) {
        break missingId;
      }

      id = R.id.more_tv;
      // moreTv is typed as CircleTextView, so the layout must declare that widget class or a
      // subclass of it under more_tv.
      CircleTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.scene_association_check_items_line_view;
      View sceneAssociationCheckItemsLineView = ViewBindings.findChildViewById(rootView, id);
      if (sceneAssociationCheckItemsLineView == null) {
        break missingId;
      }

      id = R.id.scene_association_check_items_sb;
      SwitchButton sceneAssociationCheckItemsSb = ViewBindings.findChildViewById(rootView, id);
      if (sceneAssociationCheckItemsSb == null) {
        break missingId;
      }

      id = R.id.scene_association_check_items_tv;
      TextView sceneAssociationCheckItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (sceneAssociationCheckItemsTv == null) {
        break missingId;
      }

      id = R.id.search_line_view;
      View searchLineView = ViewBindings.findChildViewById(rootView, id);
      if (searchLineView == null) {
        break missingId;
      }

      id = R.id.second_iv;
      CircleImageView secondIv = ViewBindings.findChildViewById(rootView, id);
      if (secondIv == null) {
        break missingId;
      }

      id = R.id.shop_desc_iv;
      ImageView shopDescIv = ViewBindings.findChildViewById(rootView, id);
      if (shopDescIv == null) {
        break missingId;
      }

      id = R.id.shop_desc_ll;
      LinearLayout shopDescLl = ViewBindings.findChildViewById(rootView, id);
      if (shopDescLl == null) {
        break missingId;
      }

      id = R.id.shop_desc_tv;
      TextView shopDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopDescTv == null) {
        break missingId;
      }

      id = R.id.simple_model_desc_tv;
      TextView simpleModelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleModelDescTv == null) {
        break missingId;
      }

      id = R.id.simple_model_tv;
      TextView simpleModelTv = ViewBindings.findChildViewById(rootView, id);
      if (simpleModelTv == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // switchButton is the fourth SwitchButton looked up, after auto_close_sb, fixed_search_sb
      // and scene_association_check_items_sb; each is a separate required child.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.third_iv;
      CircleImageView thirdIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdIv == null) {
        break missingId;
      }

      // union_tv is the last lookup, so reaching the constructor below means all 26 ids resolved
      // to views of the declared types.
      id = R.id.union_tv;
      TextView unionTv = ViewBindings.findChildViewById(rootView, id);
      if (unionTv == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a ConstraintLayout; argument order must
      // match the constructor's parameter order, since several neighbouring parameters share a
      // type and a swap would still compile.
      return new PopupCruiseShopLiveMoreBinding((ConstraintLayout) rootView, autoCloseCategoryLl,
          autoCloseSb, autoCloseTv, cleanTv, collaborativePatrolRl, firstIv, fixedSearchSb,
          fixedSearchTv, headerLayout, lineSimpleModel, lineView, lineViewVideo, moreTv,
          sceneAssociationCheckItemsLineView, sceneAssociationCheckItemsSb,
          sceneAssociationCheckItemsTv, searchLineView, secondIv, shopDescIv, shopDescLl,
          shopDescTv, simpleModelDescTv, simpleModelTv, switchButton, thirdIv, unionTv);
    }
    // getResourceName returns the package:type/entry name of the failing id, e.g. a name ending in
    // id/more_tv for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to recover from a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
