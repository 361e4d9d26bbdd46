/*
 * Binds the list_item_operate_people_select layout to a holder of five typed child views plus its
 * LinearLayout root. bind resolves the avatar, check box, container, name and letter views in that
 * order and builds the instance only when all five exist. The inflate overloads always pass
 * through bind. A failed lookup ends in a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ListItemOperatePeopleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemOperatePeopleSelectAvatar;

  /**
   * Typed as ImageView, so the layout entry under this id must be an ImageView or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final ImageView listItemOperatePeopleSelectCheckBox;

  @NonNull
  public final LinearLayout listItemOperatePeopleSelectContainer;

  @NonNull
  public final TextView listItemOperatePeopleSelectName;

  /**
   * Bound from list_item_shop_letter, the same id that ListItemShopBinding uses. R ids are
   * app-wide constants, but each binding searches only its own inflated tree, so the two do not
   * clash.
   */
  @NonNull
  public final TextView listItemShopLetter;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null.
   */
  private ListItemOperatePeopleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemOperatePeopleSelectAvatar,
      @NonNull ImageView listItemOperatePeopleSelectCheckBox,
      @NonNull LinearLayout listItemOperatePeopleSelectContainer,
      @NonNull TextView listItemOperatePeopleSelectName, @NonNull TextView listItemShopLetter) {
    this.rootView = rootView;
    this.listItemOperatePeopleSelectAvatar = listItemOperatePeopleSelectAvatar;
    this.listItemOperatePeopleSelectCheckBox = listItemOperatePeopleSelectCheckBox;
    this.listItemOperatePeopleSelectContainer = listItemOperatePeopleSelectContainer;
    this.listItemOperatePeopleSelectName = listItemOperatePeopleSelectName;
    this.listItemShopLetter = listItemShopLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOperatePeopleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOperatePeopleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for that
    // parent's type while leaving the add to the next step.
    View root = inflater.inflate(R.layout.list_item_operate_people_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOperatePeopleSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: if both the avatar
    // and the name are absent, the message names the avatar.
    missingId: {
      id = R.id.list_item_operate_people_select_avatar;
      ImageView listItemOperatePeopleSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listItemOperatePeopleSelectAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_operate_people_select_check_box;
      ImageView listItemOperatePeopleSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (listItemOperatePeopleSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.list_item_operate_people_select_container;
      LinearLayout listItemOperatePeopleSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemOperatePeopleSelectContainer == null) {
        break missingId;
      }

      id = R.id.list_item_operate_people_select_name;
      TextView listItemOperatePeopleSelectName = ViewBindings.findChildViewById(rootView, id);
      if (listItemOperatePeopleSelectName == null) {
        break missingId;
      }

      id = R.id.list_item_shop_letter;
      TextView listItemShopLetter = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopLetter == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout but holds all five children
      // fails here with ClassCastException.
      return new ListItemOperatePeopleSelectBinding((LinearLayout) rootView,
          listItemOperatePeopleSelectAvatar, listItemOperatePeopleSelectCheckBox,
          listItemOperatePeopleSelectContainer, listItemOperatePeopleSelectName, listItemShopLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
