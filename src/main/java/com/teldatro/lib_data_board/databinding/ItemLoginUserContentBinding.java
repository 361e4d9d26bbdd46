/*
 * Inflates or wraps the item_login_user_content layout and exposes its LinearLayout root, seven
 * ImageViews stored under ids tv_item_1 to tv_item_7, and one TextView. bind searches for
 * tv_item_1 through tv_item_7 and then tv_title_user, in that order. It throws a
 * NullPointerException naming the first id that is missing, and otherwise passes all eight views
 * with the root to the private constructor. The binding stores references only; reading or filling
 * the views is left to its callers.
 */
package com.teldatro.lib_data_board.databinding;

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

import com.teldatro.lib_data_board.R;

public final class ItemLoginUserContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found at R.id.tv_item_1 is assigned to an ImageView, so it must be one or a subclass,
   * or bind fails with ClassCastException; the same holds for tvItem2 to tvItem7.
   */
  @NonNull
  public final ImageView tvItem1;

  @NonNull
  public final ImageView tvItem2;

  @NonNull
  public final ImageView tvItem3;

  @NonNull
  public final ImageView tvItem4;

  @NonNull
  public final ImageView tvItem5;

  @NonNull
  public final ImageView tvItem6;

  @NonNull
  public final ImageView tvItem7;

  @NonNull
  public final TextView tvTitleUser;

  /**
   * Called only from bind with all nine references non-null; the seven ImageViews arrive in the
   * same order they are looked up.
   */
  private ItemLoginUserContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvItem1,
      @NonNull ImageView tvItem2, @NonNull ImageView tvItem3, @NonNull ImageView tvItem4,
      @NonNull ImageView tvItem5, @NonNull ImageView tvItem6, @NonNull ImageView tvItem7,
      @NonNull TextView tvTitleUser) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvTitleUser = tvTitleUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root is returned; a non-null parent supplies its
    // layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_login_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginUserContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: with tv_item_1 to tv_item_3 present and tv_item_4 absent, the fourth check breaks
      // with id equal to R.id.tv_item_4, so items 5 to 7 and the title are never searched.
      id = R.id.tv_item_1;
      ImageView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      ImageView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      ImageView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_4;
      ImageView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tv_item_5;
      ImageView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      id = R.id.tv_item_6;
      ImageView tvItem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_item_7;
      ImageView tvItem7 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem7 == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView tvTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUser == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight children are found; a root of any other
      // type fails here with ClassCastException.
      return new ItemLoginUserContentBinding((LinearLayout) rootView, tvItem1, tvItem2, tvItem3,
          tvItem4, tvItem5, tvItem6, tvItem7, tvTitleUser);
    }
    // The message carries the resource name of the id that caused the break, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
