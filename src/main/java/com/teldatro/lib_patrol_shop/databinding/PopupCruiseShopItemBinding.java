/*
 * Binds the popup_cruise_shop_item layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which looks up three RadioButtons, a RadioGroup and a plain View by id and
 * hands them, with the CardView root, to the private constructor. Since a binding is returned only
 * after every lookup succeeds, its public fields can be read without null checks.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopupCruiseShopItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final RadioButton positiveRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View rectBgView;

  @NonNull
  public final RadioButton unfitRb;

  private PopupCruiseShopItemBinding(@NonNull CardView rootView, @NonNull RadioButton negativeRb,
      @NonNull RadioButton positiveRb, @NonNull RadioGroup radioGroup, @NonNull View rectBgView,
      @NonNull RadioButton unfitRb) {
    this.rootView = rootView;
    this.negativeRb = negativeRb;
    this.positiveRb = positiveRb;
    this.radioGroup = radioGroup;
    this.rectBgView = rectBgView;
    this.unfitRb = unfitRb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCruiseShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_*
    // attributes are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCruiseShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_cruise_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCruiseShopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to the id just tried: if negative_rb is found
    // but positive_rb is not, the message names positive_rb and the last three ids are never
    // searched.
    missingId: {
      id = R.id.negative_rb;
      RadioButton negativeRb = ViewBindings.findChildViewById(rootView, id);
      if (negativeRb == null) {
        break missingId;
      }

      id = R.id.positive_rb;
      RadioButton positiveRb = ViewBindings.findChildViewById(rootView, id);
      if (positiveRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rect_bg_view;
      View rectBgView = ViewBindings.findChildViewById(rootView, id);
      if (rectBgView == null) {
        break missingId;
      }

      id = R.id.unfit_rb;
      RadioButton unfitRb = ViewBindings.findChildViewById(rootView, id);
      if (unfitRb == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root throws
      // ClassCastException.
      return new PopupCruiseShopItemBinding((CardView) rootView, negativeRb, positiveRb, radioGroup,
          rectBgView, unfitRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
