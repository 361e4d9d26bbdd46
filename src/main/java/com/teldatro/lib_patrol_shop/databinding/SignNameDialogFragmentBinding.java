/*
 * Binds the sign_name_dialog_fragment layout, rooted in a ScrollView, to fields for two ImageViews
 * and one AppCompatTextView. Both inflate overloads build the tree and pass it to bind. bind looks
 * up the three ids in alphabetical order and throws with the first missing id's resource name.
 * Otherwise it creates an instance whose final fields are all non-null.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class SignNameDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * cruiseShopPersonSign and shopManagerSign are both ImageViews; only cruiseShopSignSubmit is a
   * text view.
   */
  @NonNull
  public final ImageView cruiseShopPersonSign;

  @NonNull
  public final AppCompatTextView cruiseShopSignSubmit;

  @NonNull
  public final ImageView shopManagerSign;

  /**
   * Private, so bind is the only creator and every argument has already passed its null check.
   */
  private SignNameDialogFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cruiseShopPersonSign, @NonNull AppCompatTextView cruiseShopSignSubmit,
      @NonNull ImageView shopManagerSign) {
    this.rootView = rootView;
    this.cruiseShopPersonSign = cruiseShopPersonSign;
    this.cruiseShopSignSubmit = cruiseShopSignSubmit;
    this.shopManagerSign = shopManagerSign;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignNameDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignNameDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the result;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.sign_name_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignNameDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id at the first lookup that found
    // nothing.
    missingId: {
      id = R.id.cruise_shop_person_sign;
      ImageView cruiseShopPersonSign = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopPersonSign == null) {
        break missingId;
      }

      id = R.id.cruise_shop_sign_submit;
      // A view under this id that is not an AppCompatTextView makes the assignment throw
      // ClassCastException.
      AppCompatTextView cruiseShopSignSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopSignSubmit == null) {
        break missingId;
      }

      id = R.id.shop_manager_sign;
      ImageView shopManagerSign = ViewBindings.findChildViewById(rootView, id);
      if (shopManagerSign == null) {
        break missingId;
      }

      // All three views exist; rootView must be a ScrollView or the cast throws.
      return new SignNameDialogFragmentBinding((ScrollView) rootView, cruiseShopPersonSign,
          cruiseShopSignSubmit, shopManagerSign);
    }
    // Example: if cruise_shop_person_sign is found but cruise_shop_sign_submit is not, id holds
    // R.id.cruise_shop_sign_submit and shop_manager_sign is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
