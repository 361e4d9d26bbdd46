/*
 * Wraps the item_com_fun layout, a LinearLayout root containing an ImageView and a TextView. bind
 * resolves those two children by ID and then reuses the root as itemComFuncRoot, so that field and
 * getRoot refer to the same view. inflate only creates the tree and delegates to bind.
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

public final class ItemComFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homev2ComfunItemIvIcon;

  @NonNull
  public final TextView homev2ComfunItemTvName;

  @NonNull
  public final LinearLayout itemComFuncRoot;

  private ItemComFunBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homev2ComfunItemIvIcon, @NonNull TextView homev2ComfunItemTvName,
      @NonNull LinearLayout itemComFuncRoot) {
    this.rootView = rootView;
    this.homev2ComfunItemIvIcon = homev2ComfunItemIvIcon;
    this.homev2ComfunItemTvName = homev2ComfunItemTvName;
    this.itemComFuncRoot = itemComFuncRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so when attachToParent is false parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.item_com_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComFunBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // The icon is looked up before the name; a layout lacking both reports
      // homev2_comfun_item_iv_icon, since the break happens before id changes.
      id = R.id.homev2_comfun_item_iv_icon;
      ImageView homev2ComfunItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (homev2ComfunItemIvIcon == null) {
        break missingId;
      }

      id = R.id.homev2_comfun_item_tv_name;
      TextView homev2ComfunItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (homev2ComfunItemTvName == null) {
        break missingId;
      }

      // No id is set here because the root cannot be missing; the cast is the only way this step
      // can fail.
      LinearLayout itemComFuncRoot = (LinearLayout) rootView;

      return new ItemComFunBinding((LinearLayout) rootView, homev2ComfunItemIvIcon,
          homev2ComfunItemTvName, itemComFuncRoot);
    }
    // Only the break paths reach here, and id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
